/*
 * Serializable model of one plan entry. Dates, areas and budget arrive as strings and are not
 * parsed. Related enterprise, designer and construct data are lists of untyped maps, and the
 * entry's history is a list of Record objects.
 */
package com.valnorel.app.business.module;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PlanNewInfo implements Serializable {
    public String id ;
    public String engineering_type;
    public String occupation_area;
    public String bulletin_project ;
    public String construction_floors ;
    public String project_address;
    public String finish_date ;
    public String release_date ;
    public String open_date ;
    public String update_date ;
    public String construction_area  ;
    public String location  ;
    public String released  ;
    public String title  ;
    public String modify_time  ;
    public String owner_type  ;
    public String project_description  ;
    public String create_time ;
    public String budget_description ;
    public String project_budget;
    /**
     * Values are typed as Object, so readers must cast each entry themselves.
     */
    public List<Map<String, Object>> enterprise;
    public String project_level  ;
    public String project_phase;
    public String project_serial_number;
    public List<PlanNewInfo.Record> record;
    public List<Map<String, Object>> designer;
    public List<Map<String, Object>> construct;
    public String requirements ;

    /**
     * Starts false, and no code in this class changes it.
     */
    public boolean completed = false;

    public static class Record implements Serializable {
        /**
         * Each Record keeps a final reference to its parent PlanNewInfo, so serializing a Record
         * also writes the parent and its whole record list.
         */
        final PlanNewInfo planNewInfo;
        public String date;
        public String content;

        public Record(PlanNewInfo info) {
            this.planNewInfo = info;
        }
    }
}
