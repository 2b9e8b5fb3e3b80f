/*
 * Serializable record of a person who can be selected, holding an avatar URL, a numeric id and a
 * full name.
 */
package com.valnorel.app.business.module;

import java.io.Serializable;

public class ChargePerson implements Serializable {
   public String avatar_url;
   public int id;
   /**
    * The selection flag starts false, and the constructor does not set it.
    */
   public boolean isChecked = false;
   public String fullname;

   public ChargePerson(String avatarUrl, int id, String fullname) {
      this.avatar_url = avatarUrl;
      this.id = id;
      this.fullname = fullname;
   }

}
