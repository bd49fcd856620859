/*
 * Holds a code and msg String with a DataBean that splits into two independent parts. One is a
 * list of BannerBean entries, each a banner_image String. The other is a DemandListBean wrapping a
 * list of ListBean rows, each keeping ids, money and tax Strings, demand names and types, a status
 * name and code, quoteNumStr and a deadline. Every value is stored by a setter and returned by its
 * getter as given, so any formatting or arithmetic on the money and tax Strings happens outside
 * this class.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class DemandBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * banner and demandList are set separately, so either can be null while the other is
         * filled.
         */
        private List<BannerBean> banner;
        private DemandListBean demandList;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public DemandListBean getDemandList() {
            return demandList;
        }

        public void setDemandList(DemandListBean demandList) {
            this.demandList = demandList;
        }

        /**
         * Each banner entry holds just one image String, unparsed and unchecked.
         */
        public static class BannerBean {
            private String banner_image;

            public String getBanner_image() {
                return banner_image;
            }

            public void setBanner_image(String banner_image) {
                this.banner_image = banner_image;
            }
        }

        /**
         * An extra wrapper level between DataBean and the rows, so reaching a row takes
         * getData().getDemandList().getList(), and each step can be null.
         */
        public static class DemandListBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Static at every level, so a row can be built with new
             * DemandBean.DataBean.DemandListBean.ListBean() without any enclosing instance.
             */
            public static class ListBean {
                /**
                 * id, wid and bidRuId are three independent ints; nothing here links them or
                 * checks that they are non-zero.
                 */
                private int id;
                private int wid;
                private int bidRuId;
                /**
                 * quote_money, budget_price and tax_rate are Strings. Nothing here parses them,
                 * checks their format or relates quote_money to budget_price.
                 */
                private String quote_money;
                private String budget_price;
                private String tax_rate;
                /**
                 * quote_tax_str and quoteNumStr are stored text alongside the raw values; neither
                 * is computed from quote_money or tax_rate in this class.
                 */
                private String quote_tax_str;
                private String demand_name;
                private String status_name;
                private String quoteNumStr;
                /**
                 * demand_type is an int while demand_type_name and demand_type_str are Strings.
                 * The bean keeps all three separately and does not keep them consistent.
                 */
                private int demand_type;
                private String demand_type_name;
                private String demand_type_str;
                /**
                 * deadline is raw text and is never parsed or compared against any date here.
                 */
                private String deadline;
                /**
                 * demand_status_code is a String, so comparing it needs equals; == would compare
                 * references and can fail for equal text.
                 */
                private String demand_status_code;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getWid() {
                    return wid;
                }

                public void setWid(int wid) {
                    this.wid = wid;
                }

                public int getBidRuId() {
                    return bidRuId;
                }

                public void setBidRuId(int bidRuId) {
                    this.bidRuId = bidRuId;
                }

                /**
                 * The underscore stays in these accessor names, so the bean property name is
                 * exactly quote_money, matching the field.
                 */
                public String getQuote_money() {
                    return quote_money;
                }

                public void setQuote_money(String quote_money) {
                    this.quote_money = quote_money;
                }

                public String getBudget_price() {
                    return budget_price;
                }

                public void setBudget_price(String budget_price) {
                    this.budget_price = budget_price;
                }

                public String getTax_rate() {
                    return tax_rate;
                }

                public void setTax_rate(String tax_rate) {
                    this.tax_rate = tax_rate;
                }

                public String getQuote_tax_str() {
                    return quote_tax_str;
                }

                public void setQuote_tax_str(String quote_tax_str) {
                    this.quote_tax_str = quote_tax_str;
                }

                public String getDemand_name() {
                    return demand_name;
                }

                public void setDemand_name(String demand_name) {
                    this.demand_name = demand_name;
                }

                public String getStatus_name() {
                    return status_name;
                }

                public void setStatus_name(String status_name) {
                    this.status_name = status_name;
                }

                public String getQuoteNumStr() {
                    return quoteNumStr;
                }

                public void setQuoteNumStr(String quoteNumStr) {
                    this.quoteNumStr = quoteNumStr;
                }

                public int getDemand_type() {
                    return demand_type;
                }

                public void setDemand_type(int demand_type) {
                    this.demand_type = demand_type;
                }

                public String getDemand_type_name() {
                    return demand_type_name;
                }

                public void setDemand_type_name(String demand_type_name) {
                    this.demand_type_name = demand_type_name;
                }

                public String getDemand_type_str() {
                    return demand_type_str;
                }

                public void setDemand_type_str(String demand_type_str) {
                    this.demand_type_str = demand_type_str;
                }

                public String getDeadline() {
                    return deadline;
                }

                public void setDeadline(String deadline) {
                    this.deadline = deadline;
                }

                public String getDemand_status_code() {
                    return demand_status_code;
                }

                public void setDemand_status_code(String demand_status_code) {
                    this.demand_status_code = demand_status_code;
                }
            }
        }
    }
}
