/*
 * Models a price lookup for one chosen goods attribute: BaseShopBean supplies the shared envelope
 * and data holds the per-spec figures. Every price is a String, so callers parse it before doing
 * arithmetic; stock is the only numeric field.
 */
package com.lenovo.SmartOffice.bean;

/**
 * @function 获得商品不同规格的价格信息
 */
public class AttrPriceBean extends BaseShopBean{

    /**
     * Null unless setData is called; getData returns it as is, with no null check.
     */
    private AttrPriceData data;

    public AttrPriceData getData() {
        return data;
    }

    public void setData(AttrPriceData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating an AttrPriceData needs an enclosing AttrPriceBean
     * instance.
     */
    public class AttrPriceData {

        /**
         * Most prices come as a plain and a *_formated pair, such as goods_price with
         * goods_price_formated; each half has its own setter, so nothing here keeps the two in
         * agreement.
         */
        private String goods_price;//销售价
        private String market_price_formated;//市场价 带人民币符号
        private String market_price;//市场价 不带人民币符号
        private String spec_price_formated;//对应属性的价格 带人民币符号
        private String spec_price;//对应属性的价格 不带人民币符号
        /**
         * The promotional spec price is stored in the same plain and formatted pair as the others,
         * and may be null when never set.
         */
        private String spec_promote_price;
        /**
         * stock is a long that defaults to 0 when unset, so an unset value reads the same as zero
         * stock; qty is separate text and is never compared with it.
         */
        private long stock;
        /**
         * qty is kept as text, so any use as a count needs parsing first, and a non-numeric string
         * would fail there rather than here.
         */
        private String qty;
        /**
         * Image for the chosen attribute, kept apart from attr_name; the two are set one at a
         * time.
         */
        private String attr_img;//对应属性的图片
        private String spec_promote_price_formated;
        private String goods_price_formated;
        /**
         * shop_price and its formatted twin form a third price pair next to the goods and spec
         * prices; no method here picks one of them over the others.
         */
        private String shop_price;
        private String shop_price_formated;
        /**
         * Name of the selected attribute; like the other Strings it stays null until set.
         */
        private String attr_name;//选中属性的名字

        public void setStock(long stock) {
            this.stock = stock;
        }

        public long getStock() {
            return stock;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getQty() {
            return qty;
        }

        public void setSpec_price(String spec_price) {
            this.spec_price = spec_price;
        }

        public String getSpec_price() {
            return spec_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setAttr_img(String attr_img) {
            this.attr_img = attr_img;
        }

        public String getAttr_img() {
            return attr_img;
        }

        public void setMarket_price_formated(String market_price_formated) {
            this.market_price_formated = market_price_formated;
        }

        public String getMarket_price_formated() {
            return market_price_formated;
        }

        public void setSpec_price_formated(String spec_price_formated) {
            this.spec_price_formated = spec_price_formated;
        }

        public String getSpec_price_formated() {
            return spec_price_formated;
        }

        public void setSpec_promote_price(String spec_promote_price) {
            this.spec_promote_price = spec_promote_price;
        }

        public String getSpec_promote_price() {
            return spec_promote_price;
        }

        public void setSpec_promote_price_formated(String spec_promote_price_formated) {
            this.spec_promote_price_formated = spec_promote_price_formated;
        }

        public String getSpec_promote_price_formated() {
            return spec_promote_price_formated;
        }

        public void setGoods_price_formated(String goods_price_formated) {
            this.goods_price_formated = goods_price_formated;
        }

        public String getGoods_price_formated() {
            return goods_price_formated;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price_formated(String shop_price_formated) {
            this.shop_price_formated = shop_price_formated;
        }

        public String getShop_price_formated() {
            return shop_price_formated;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public String getAttr_name() {
            return attr_name;
        }
    }
}
