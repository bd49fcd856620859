/*
 * Wraps a list of entries with link, title, id, time, count, file and description strings, all
 * public and stored without checks.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class InfomationBean implements Serializable {

    public ArrayList<InfoBean> list;

    /**
     * InfoBean is an inner class, so creating one in code needs an enclosing instance, as in
     * outer.new InfoBean().
     */
    public class InfoBean implements Serializable{

        public String jump_url;
        public String title;
        public String articleId;
        public String addTime;
        public String visitCount;
        public String fileUrl;
        public String isOpen;
        public String description;

    }
}
