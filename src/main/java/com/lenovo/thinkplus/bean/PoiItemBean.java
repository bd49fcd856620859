/*
 * Pairs one PoiItem from the map search SDK with a selected flag, so a list of places can track
 * which one is chosen.
 */
package com.lenovo.thinkplus.bean;

import com.amap.api.services.core.PoiItem;

public class PoiItemBean {
    boolean isSelect=false;; //是否被点击
    private PoiItem poiItem;

    /**
     * Both values must be given, because there is no no-argument constructor.
     */
    public PoiItemBean(boolean isSelect, PoiItem poiItem) {
        this.isSelect = isSelect;
        this.poiItem = poiItem;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }
}
