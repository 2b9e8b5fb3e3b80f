/*
 * Statistics reply filled by Gson in PushModule.review: detail, yestday and bulletin each list
 * Detail rows, whose date and counts are all kept as strings.
 */
package com.valnorel.app.business.module;

import java.io.Serializable;
import java.util.List;

public class ReviewInfo implements Serializable {
    public class Detail implements Serializable {
        public String bulletin_number;
        public String contacter_number;
        public String date;
        public String dig_number;
        public String read_number;
        public String converted_number;
        public String bulletinwin_number;
        public String bulletinabd_number;
    }
    public List<Detail> detail;
    public List<Detail> yestday;//昨日
    public List<Detail> bulletin;//公告
}
