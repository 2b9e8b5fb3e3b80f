/*
 * Serializable holder that keeps only a fixed reference to the BulletinInfo it belongs to.
 */
package com.valnorel.app.business.module;

import java.io.Serializable;

public class BulletinInfo$WinnerInfo implements Serializable
  {
    final BulletinInfo bulletin;

    public BulletinInfo$WinnerInfo(BulletinInfo b)
    {
      this.bulletin = b;
    }
  }
