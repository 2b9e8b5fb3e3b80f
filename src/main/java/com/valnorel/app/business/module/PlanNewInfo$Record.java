package com.valnorel.app.business.module;

import java.io.Serializable;

public class PlanNewInfo$Record implements Serializable {
   /**
    * The owning PlanNewInfo is fixed at construction and is serialized along with the record.
    */
   final PlanNewInfo planNewInfo;
   public String date;
   public String content;

   public PlanNewInfo$Record(PlanNewInfo info) {
      this.planNewInfo = info;
   }
}
