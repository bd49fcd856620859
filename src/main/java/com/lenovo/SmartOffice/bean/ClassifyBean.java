/*
 * Holds a category list result: a status string, a time value and a list of Classify entries, each
 * giving one category's ids, display flags, icons, title and keyword text, and child entries.
 * toString on the outer class prints the list through List's own toString, which calls
 * Classify.toString on each element, so logging one ClassifyBean prints every field of every
 * category.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class ClassifyBean {

    /**
     * Stored as received with no check; any string, null included, is accepted, and no method here
     * decides what counts as success.
     */
    private String status;
    /**
     * setData keeps the caller's list reference itself, not a copy, so later changes to that list
     * show through getData.
     */
    private List<Classify> data;
    /**
     * Held as a long with no unit fixed here; it defaults to 0 when never set.
     */
    private long time;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<Classify> data) {
        this.data = data;
    }

    public List<Classify> getData() {
        return data;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    /**
     * status is wrapped in single quotes while data and time are printed bare; string
     * concatenation turns a null status or list into the text null rather than throwing.
     */
    @Override
    public String toString() {
        return "ClassifyBean{" +
                "status='" + status + '\'' +
                ", data=" + data +
                ", time=" + time +
                '}';
    }

    /**
     * Static nested class, so a Classify can be created without any ClassifyBean instance.
     */
    public static class Classify {

        /**
         * Every int field defaults to 0 when unset, so a cat_id or parent_id of 0 reads the same
         * as one that was never provided.
         */
        private int cat_id;
        private String cat_name;
        private String keywords;
        private String cat_desc;
        /**
         * parent_id and cat_id are both plain ints with no link enforced between them; nothing
         * here checks that a parent exists or that an entry is not its own parent.
         */
        private int parent_id;
        private int sort_order;
        private String template_file;
        private String measure_unit;
        /**
         * show_in_nav, is_show, is_top_style and is_top_show are plain ints, so any value is
         * stored, not only 0 or 1.
         */
        private int show_in_nav;
        private String style;
        private int is_show;
        /**
         * grade is an int with no range check; negative or very large values are kept as given.
         */
        private int grade;
        /**
         * filter_attr is kept as one raw String; nothing in this class splits or parses it.
         */
        private String filter_attr;
        private int is_top_style;
        private String top_style_tpl;
        private String style_icon;
        /**
         * cat_icon, style_icon and touch_icon are three independent image fields; each has its own
         * setter and none falls back to another when null.
         */
        private String cat_icon;
        /**
         * touch_catads and touch_catads_url are stored separately, so setting one leaves the other
         * unchanged.
         */
        private String touch_catads;
        private int is_top_show;
        private String category_links;
        private String category_topic;
        /**
         * pinyin_keyword sits alongside keywords and cate_keywords; all three are independent
         * Strings with no shared value.
         */
        private String pinyin_keyword;
        private String cat_alias_name;
        /**
         * commission_rate is an int while rate is a String, so the two can hold different values
         * and are never compared here.
         */
        private int commission_rate;
        private String touch_icon;
        /**
         * cate_title, cate_keywords and cate_description form their own text group, separate from
         * cat_name, keywords and cat_desc.
         */
        private String cate_title;
        private String cate_keywords;
        private String cate_description;
        private String rate;
        private String touch_catads_url;
        private String url;
        /**
         * Elements are typed only as Object, so nested entries carry no Classify type here;
         * callers check and cast each element before using it as a category.
         */
        private List<Object> child;

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public int getCat_id() {
            return cat_id;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setCat_desc(String cat_desc) {
            this.cat_desc = cat_desc;
        }

        /**
         * The label reads Data, not Classify. String fields are wrapped in single quotes except
         * url, which is printed bare like the numbers; for example cat_id 5 and url null appear as
         * cat_id=5 and url=null, and child is printed through List's toString.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "cat_id=" + cat_id +
                    ", cat_name='" + cat_name + '\'' +
                    ", keywords='" + keywords + '\'' +
                    ", cat_desc='" + cat_desc + '\'' +
                    ", parent_id=" + parent_id +
                    ", sort_order=" + sort_order +
                    ", template_file='" + template_file + '\'' +
                    ", measure_unit='" + measure_unit + '\'' +
                    ", show_in_nav=" + show_in_nav +
                    ", style='" + style + '\'' +
                    ", is_show=" + is_show +
                    ", grade=" + grade +
                    ", filter_attr='" + filter_attr + '\'' +
                    ", is_top_style=" + is_top_style +
                    ", top_style_tpl='" + top_style_tpl + '\'' +
                    ", style_icon='" + style_icon + '\'' +
                    ", cat_icon='" + cat_icon + '\'' +
                    ", touch_catads='" + touch_catads + '\'' +
                    ", is_top_show=" + is_top_show +
                    ", category_links='" + category_links + '\'' +
                    ", category_topic='" + category_topic + '\'' +
                    ", pinyin_keyword='" + pinyin_keyword + '\'' +
                    ", cat_alias_name='" + cat_alias_name + '\'' +
                    ", commission_rate=" + commission_rate +
                    ", touch_icon='" + touch_icon + '\'' +
                    ", cate_title='" + cate_title + '\'' +
                    ", cate_keywords='" + cate_keywords + '\'' +
                    ", cate_description='" + cate_description + '\'' +
                    ", rate='" + rate + '\'' +
                    ", touch_catads_url='" + touch_catads_url + '\'' +
                    ", url=" + url +
                    ", child=" + child +
                    '}';
        }

        public String getCat_desc() {
            return cat_desc;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setSort_order(int sort_order) {
            this.sort_order = sort_order;
        }

        public int getSort_order() {
            return sort_order;
        }

        public void setTemplate_file(String template_file) {
            this.template_file = template_file;
        }

        public String getTemplate_file() {
            return template_file;
        }

        public void setMeasure_unit(String measure_unit) {
            this.measure_unit = measure_unit;
        }

        public String getMeasure_unit() {
            return measure_unit;
        }

        public void setShow_in_nav(int show_in_nav) {
            this.show_in_nav = show_in_nav;
        }

        public int getShow_in_nav() {
            return show_in_nav;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getStyle() {
            return style;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getGrade() {
            return grade;
        }

        public void setFilter_attr(String filter_attr) {
            this.filter_attr = filter_attr;
        }

        public String getFilter_attr() {
            return filter_attr;
        }

        public void setIs_top_style(int is_top_style) {
            this.is_top_style = is_top_style;
        }

        public int getIs_top_style() {
            return is_top_style;
        }

        public void setTop_style_tpl(String top_style_tpl) {
            this.top_style_tpl = top_style_tpl;
        }

        public String getTop_style_tpl() {
            return top_style_tpl;
        }

        public void setStyle_icon(String style_icon) {
            this.style_icon = style_icon;
        }

        public String getStyle_icon() {
            return style_icon;
        }

        public void setCat_icon(String cat_icon) {
            this.cat_icon = cat_icon;
        }

        public String getCat_icon() {
            return cat_icon;
        }

        public void setTouch_catads(String touch_catads) {
            this.touch_catads = touch_catads;
        }

        public String getTouch_catads() {
            return touch_catads;
        }

        public void setIs_top_show(int is_top_show) {
            this.is_top_show = is_top_show;
        }

        public int getIs_top_show() {
            return is_top_show;
        }

        public void setCategory_links(String category_links) {
            this.category_links = category_links;
        }

        public String getCategory_links() {
            return category_links;
        }

        public void setCategory_topic(String category_topic) {
            this.category_topic = category_topic;
        }

        public String getCategory_topic() {
            return category_topic;
        }

        public void setPinyin_keyword(String pinyin_keyword) {
            this.pinyin_keyword = pinyin_keyword;
        }

        public String getPinyin_keyword() {
            return pinyin_keyword;
        }

        public void setCat_alias_name(String cat_alias_name) {
            this.cat_alias_name = cat_alias_name;
        }

        public String getCat_alias_name() {
            return cat_alias_name;
        }

        public void setCommission_rate(int commission_rate) {
            this.commission_rate = commission_rate;
        }

        public int getCommission_rate() {
            return commission_rate;
        }

        public void setTouch_icon(String touch_icon) {
            this.touch_icon = touch_icon;
        }

        public String getTouch_icon() {
            return touch_icon;
        }

        public void setCate_title(String cate_title) {
            this.cate_title = cate_title;
        }

        public String getCate_title() {
            return cate_title;
        }

        public void setCate_keywords(String cate_keywords) {
            this.cate_keywords = cate_keywords;
        }

        public String getCate_keywords() {
            return cate_keywords;
        }

        public void setCate_description(String cate_description) {
            this.cate_description = cate_description;
        }

        public String getCate_description() {
            return cate_description;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getRate() {
            return rate;
        }

        public void setTouch_catads_url(String touch_catads_url) {
            this.touch_catads_url = touch_catads_url;
        }

        public String getTouch_catads_url() {
            return touch_catads_url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Stores the given list reference itself, so the caller and this entry share the same list
         * afterwards.
         */
        public void setChild(List<Object> child) {
            this.child = child;
        }

        public List<Object> getChild() {
            return child;
        }
    }
}
