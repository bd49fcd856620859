// Stand-in for the RongCloud IM SDK (local store, no server): the read receipt state of a group message.
package io.rong.imlib.model;

import java.util.HashMap;

public class ReadReceiptInfo {
    private boolean hasRespond;
    private HashMap<String, Long> respondUserIdList;

    public boolean hasRespond() {
        return hasRespond;
    }

    public void setHasRespond(boolean hasRespond) {
        this.hasRespond = hasRespond;
    }

    public HashMap<String, Long> getRespondUserIdList() {
        return respondUserIdList;
    }

    public void setRespondUserIdList(HashMap<String, Long> respondUserIdList) {
        this.respondUserIdList = respondUserIdList;
    }
}
