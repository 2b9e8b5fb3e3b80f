/*
 * Serializable read and doubt flags for one bulletin; both start false and the owning bulletin
 * reference never changes.
 */
package com.valnorel.app.business.module;

import java.io.Serializable;

public class BulletinInfo$Mark implements Serializable
  {
    final BulletinInfo bulletin;
    public boolean is_read;
    public boolean is_doubt;

    public BulletinInfo$Mark(BulletinInfo b)
    {
      this.bulletin = b;
      is_doubt = false;
      is_read = false;
    }
  }
