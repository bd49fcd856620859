package com.lenovo.thinkplus.bean;

/**
 * CategoryBean and DataBean hold no fields; they only nest types. CatalogsBean holds one NodeBean,
 * which has an id, a name and an image URL. ChildrenBean also wraps a NodeBean, but no field here
 * holds a ChildrenBean.
 */
public class CategoryBean {

    public static class DataBean {
        public static class CatalogsBean {
            private NodeBean node;

            public NodeBean getNode() {
                return node;
            }

            public void setNode(NodeBean node) {
                this.node = node;
            }

            /**
             * Both CatalogsBean and ChildrenBean use this same node type.
             */
            public static class NodeBean {
                private int id;
                private String name;
                private String imgUrl;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }
            }

            public static class ChildrenBean {
                private NodeBean node;

                public NodeBean getNode() {
                    return node;
                }

                public void setNode(NodeBean node) {
                    this.node = node;
                }
            }
        }
    }
}
