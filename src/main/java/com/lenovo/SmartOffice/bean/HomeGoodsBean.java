/*
 * Models a response holding a resultCode, a resultMsg and a DataBean. The DataBean holds a
 * memberLevel and a RecommedItemBean, whose items list holds ItemsBean entries. Each class is a
 * set of private fields whose getters and setters store and return references unchanged. Nothing
 * is initialized, so a caller walks getData, getRecommedItem and getItems in turn, checking each
 * for null. Many ItemsBean fields are typed Object and two lists are List<?>, so their values need
 * a type check before use. No class here overrides toString or implements Serializable.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class HomeGoodsBean {

    private DataBean data;
    /**
     * resultCode defaults to 0 when never set, so an unset bean and a response carrying 0 look the
     * same.
     */
    private int resultCode;
    private String resultMsg;

    /**
     * May return null, because nothing here creates a DataBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Static nested, so it can be built without an enclosing HomeGoodsBean.
     */
    public static class DataBean {

        /**
         * An int that defaults to 0 when unset.
         */
        private int memberLevel;
        private RecommedItemBean recommedItem;

        public int getMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public RecommedItemBean getRecommedItem() {
            return recommedItem;
        }

        public void setRecommedItem(RecommedItemBean recommedItem) {
            this.recommedItem = recommedItem;
        }

        /**
         * Holds a configTitle String, an untyped title, an int type and the item list.
         */
        public static class RecommedItemBean {

            private String configTitle;
            /**
             * Typed Object, so it can hold any value; getTitle returns it uncast, and callers must
             * check its type before casting.
             */
            private Object title;
            private int type;

            /**
             * Null until set; setItems keeps the caller's list, so later changes to that list show
             * here.
             */
            private List<ItemsBean> items;

            public String getConfigTitle() {
                return configTitle;
            }

            public void setConfigTitle(String configTitle) {
                this.configTitle = configTitle;
            }

            public Object getTitle() {
                return title;
            }

            public void setTitle(Object title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One recommended entry; the price fields advisePrice, companyPrice, price and
             * sellPrice are separate Strings with no numeric link between them.
             */
            public static class ItemsBean {

                private String advisePrice;
                /**
                 * Object-typed fields such as cartId, id and quantity accept any value, such as a
                 * boxed number or a String, so numeric use needs an instanceof check and a cast.
                 */
                private Object cartId;
                private Object collectCount;
                private String companyPrice;
                private String configText;
                /**
                 * hasCoupon, hasGift and isSellOut are ints that default to 0 when unset, and
                 * nothing limits them to 0 and 1.
                 */
                private int hasCoupon;
                private int hasGift;
                private Object id;
                private String imgUrl;
                private Object isCollection;
                private Object isReturnNoReason;
                private int isSellOut;
                /**
                 * itemId, shopId and skuId are Strings while id is an Object, so the two kinds of
                 * id can't be compared directly.
                 */
                private String itemId;
                private String itemName;
                private Object judge;
                private Object overallMerit;
                private String price;
                private Object publishDate;
                private Object quantity;
                private Object sellCounts;
                private String sellPrice;
                private String shopId;
                private Object shopName;
                private String skuId;
                private Object skuSpecCode;
                private String statement;
                private Object status;
                private Object statusName;
                private Object stockCount;
                /**
                 * List<?> admits any element type: reads yield Object, and the compiler rejects
                 * adding anything but null.
                 */
                private List<?> itemSkuList;
                private List<?> itemTeam;

                public String getAdvisePrice() {
                    return advisePrice;
                }

                public void setAdvisePrice(String advisePrice) {
                    this.advisePrice = advisePrice;
                }

                /**
                 * Returns the stored Object as it is, possibly null.
                 */
                public Object getCartId() {
                    return cartId;
                }

                public void setCartId(Object cartId) {
                    this.cartId = cartId;
                }

                public Object getCollectCount() {
                    return collectCount;
                }

                public void setCollectCount(Object collectCount) {
                    this.collectCount = collectCount;
                }

                public String getCompanyPrice() {
                    return companyPrice;
                }

                public void setCompanyPrice(String companyPrice) {
                    this.companyPrice = companyPrice;
                }

                public String getConfigText() {
                    return configText;
                }

                public void setConfigText(String configText) {
                    this.configText = configText;
                }

                public int getHasCoupon() {
                    return hasCoupon;
                }

                public void setHasCoupon(int hasCoupon) {
                    this.hasCoupon = hasCoupon;
                }

                public int getHasGift() {
                    return hasGift;
                }

                public void setHasGift(int hasGift) {
                    this.hasGift = hasGift;
                }

                /**
                 * Unlike itemId, this id is untyped, so a caller expecting a number must check and
                 * cast it.
                 */
                public Object getId() {
                    return id;
                }

                public void setId(Object id) {
                    this.id = id;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public Object getIsCollection() {
                    return isCollection;
                }

                public void setIsCollection(Object isCollection) {
                    this.isCollection = isCollection;
                }

                public Object getIsReturnNoReason() {
                    return isReturnNoReason;
                }

                public void setIsReturnNoReason(Object isReturnNoReason) {
                    this.isReturnNoReason = isReturnNoReason;
                }

                /**
                 * Returns 0 when never set, which reads the same as an explicit 0.
                 */
                public int getIsSellOut() {
                    return isSellOut;
                }

                public void setIsSellOut(int isSellOut) {
                    this.isSellOut = isSellOut;
                }

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }


                public Object getJudge() {
                    return judge;
                }

                public void setJudge(Object judge) {
                    this.judge = judge;
                }

                public Object getOverallMerit() {
                    return overallMerit;
                }

                public void setOverallMerit(Object overallMerit) {
                    this.overallMerit = overallMerit;
                }

                /**
                 * The price comes back as text, so parse it before comparing; as strings, "10"
                 * sorts before "9".
                 */
                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public Object getPublishDate() {
                    return publishDate;
                }

                public void setPublishDate(Object publishDate) {
                    this.publishDate = publishDate;
                }

                public Object getQuantity() {
                    return quantity;
                }

                public void setQuantity(Object quantity) {
                    this.quantity = quantity;
                }

                public Object getSellCounts() {
                    return sellCounts;
                }

                public void setSellCounts(Object sellCounts) {
                    this.sellCounts = sellCounts;
                }

                /**
                 * Independent of price, so setting one leaves the other as it was.
                 */
                public String getSellPrice() {
                    return sellPrice;
                }

                public void setSellPrice(String sellPrice) {
                    this.sellPrice = sellPrice;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public Object getShopName() {
                    return shopName;
                }

                public void setShopName(Object shopName) {
                    this.shopName = shopName;
                }

                public String getSkuId() {
                    return skuId;
                }

                public void setSkuId(String skuId) {
                    this.skuId = skuId;
                }

                public Object getSkuSpecCode() {
                    return skuSpecCode;
                }

                public void setSkuSpecCode(Object skuSpecCode) {
                    this.skuSpecCode = skuSpecCode;
                }

                public String getStatement() {
                    return statement;
                }

                public void setStatement(String statement) {
                    this.statement = statement;
                }

                /**
                 * status and statusName are both Object, and setting one does not change the
                 * other.
                 */
                public Object getStatus() {
                    return status;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }

                public Object getStatusName() {
                    return statusName;
                }

                public void setStatusName(Object statusName) {
                    this.statusName = statusName;
                }

                /**
                 * Object-typed, so a stock check must first confirm the value is a Number.
                 */
                public Object getStockCount() {
                    return stockCount;
                }

                public void setStockCount(Object stockCount) {
                    this.stockCount = stockCount;
                }

                /**
                 * Returns the list itself, whose elements come back as Object.
                 */
                public List<?> getItemSkuList() {
                    return itemSkuList;
                }

                public void setItemSkuList(List<?> itemSkuList) {
                    this.itemSkuList = itemSkuList;
                }

                public List<?> getItemTeam() {
                    return itemTeam;
                }

                /**
                 * Stores the caller's list directly, so later changes to that list show through
                 * getItemTeam.
                 */
                public void setItemTeam(List<?> itemTeam) {
                    this.itemTeam = itemTeam;
                }
            }
        }
    }
}
