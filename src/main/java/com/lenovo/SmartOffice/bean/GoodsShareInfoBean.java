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
        private int isDrp;
        private int zjAccount;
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
            private String mainImageUrl;

            public String getMainImageUrl() {
                return mainImageUrl;
            }

            public void setMainImageUrl(String mainImageUrl) {
                this.mainImageUrl = mainImageUrl;
            }
        }
    }
}
