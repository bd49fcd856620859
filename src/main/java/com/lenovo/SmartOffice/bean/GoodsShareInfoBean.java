/*
 * Extends BaseShopBean with one DataBean. It holds two ints, isDrp and zjAccount, and a
 * ShareDataBean of five Strings: title, mainImageUrl, describe, productUrl and mobileProductUrl.
 * Values are stored and returned as given, and the bean builds no link or text itself.
 */
package com.lenovo.SmartOffice.bean;

public class GoodsShareInfoBean extends BaseShopBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * isDrp and zjAccount are plain ints with no restriction to 0 or 1, and both stay 0 until
         * set.
         */
        private int isDrp;
        private int zjAccount;
        /**
         * shareData is null until setShareData runs, so getShareData().getTitle() on a fresh
         * DataBean throws NullPointerException.
         */
        private ShareDataBean shareData;

        public int getIsDrp() {
            return isDrp;
        }

        public void setIsDrp(int isDrp) {
            this.isDrp = isDrp;
        }

        public int getZjAccount() {
            return zjAccount;
        }

        public void setZjAccount(int zjAccount) {
            this.zjAccount = zjAccount;
        }

        public ShareDataBean getShareData() {
            return shareData;
        }

        public void setShareData(ShareDataBean shareData) {
            this.shareData = shareData;
        }

        public static class ShareDataBean {
            private String title;
            private String mainImageUrl;
            private String describe;
            /**
             * productUrl and mobileProductUrl are independent Strings; neither is derived from the
             * other, so code choosing between them has to handle either being null.
             */
            private String productUrl;
            private String mobileProductUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMainImageUrl() {
                return mainImageUrl;
            }

            public void setMainImageUrl(String mainImageUrl) {
                this.mainImageUrl = mainImageUrl;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getProductUrl() {
                return productUrl;
            }

            public void setProductUrl(String productUrl) {
                this.productUrl = productUrl;
            }

            public String getMobileProductUrl() {
                return mobileProductUrl;
            }

            public void setMobileProductUrl(String mobileProductUrl) {
                this.mobileProductUrl = mobileProductUrl;
            }
        }
    }
}
