/*
 * Shows a received location chat message: init reads the LocationMessage from the view, puts a map
 * marker at its coordinates and fills in the title and detail text. The detail text comes from the
 * message's JSON extra when it parses to a SendInfoBean with a non-empty detial, and from the poi
 * otherwise. msg is set only in init, so addMaker, getMessage and both dialog handlers need init
 * to have run first. The two action sheets either forward the message content to another chat or
 * pass the coordinates and poi to one of three external map apps, chosen by the tapped item's
 * title.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.SendInfoBean;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.MapUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.view.IShowLocationView;
import com.lenovo.thinkplus.widget.ActionSheet;

import io.rong.message.LocationMessage;

public class ShowLocationPresenter extends BasePresenterImpl<IShowLocationView> {

   /**
    * Set once in init and read by every later method; it stays null until init has run.
    */
   private LocationMessage msg;

    public ShowLocationPresenter(Context context) {
        super(context);
    }

    public void init() {
        // The cast throws ClassCastException if the view's message content is not a
        // LocationMessage, and nothing here catches it.
        msg = (LocationMessage) getView().getMessage().getContent();
        // Placed before the try so the marker is drawn even when parsing the extra fails.
        addMaker();
        try {
         // Both checks must pass before parsing; an empty or non-JSON extra falls through to the
         // plain poi display.
         if (!TextUtils.isEmpty(msg.getExtra())&&JsonUtils.isJSONValid(msg.getExtra())) {
            SendInfoBean baseBean = JsonUtils.getBaseBean(msg.getExtra(), SendInfoBean.class);
            // With a usable detial the layout is title = poi and detail = detial; otherwise poi
            // moves down into the detail line and the title becomes the bracketed generic location
            // label.
            if (baseBean != null && !TextUtils.isEmpty(baseBean.getDetial())) {
                getView().setDetail(baseBean.getDetial());
                getView().setTitle(msg.getPoi());
            }else {
                getView().setDetail(msg.getPoi());
                getView().setTitle("[" + getString(R.string.txt_location) + "]");
            }
        }else{
            getView().setDetail(msg.getPoi());
            getView().setTitle("[" + getString(R.string.txt_location) + "]");
         }
        }catch (Exception e) {
            getView().setDetail(msg.getPoi());
            getView().setTitle("[" + getString(R.string.txt_location) + "]");
        }

    }


    public void addMaker() {
        getView().addMaker(new LatLng(msg.getLat(), msg.getLng()));

    }

    public LocationMessage getMessage() {
        return msg;
    }



    /**
     * The sheet has a single entry; the listener matches on its title string rather than its
     * index.
     */
    public void sehowShareDialog() {
        new ActionSheet(getContext())
                .addMenuItem(getString(R.string.txt_send_to_friend), ActionSheet.SheetItemColor.Red)
                .setMenuListener(new ActionSheet.MenuListener() {
                    @Override
                    public void onItemSelected(int index, String title) {
                        if (title.equals(getString(R.string.txt_send_to_friend))) {
                            JumpActivityUtils.getInstance(getContext()).jumpTranspondActivity(getView().getMessage().getContent());
                        }
                    }
                }).show();
    }


    /**
     * Each entry is matched by comparing the tapped title with the same string resource, so a
     * title matching no branch does nothing.
     */
    public void sehowOpenByOtherAPPDialog() {
        new ActionSheet(getContext())
                .addMenuItem(getString(R.string.txt_location_gaode), ActionSheet.SheetItemColor.Black)
                .addMenuItem(getString(R.string.txt_location_baidu), ActionSheet.SheetItemColor.Black)
                .addMenuItem(getString(R.string.txt_location_tx), ActionSheet.SheetItemColor.Black)
                .setMenuListener(new ActionSheet.MenuListener() {
                    @Override
                    public void onItemSelected(int index, String title) {
                        if (title.equals(getString(R.string.txt_location_gaode))) {
                            // If the matching app is missing, a toast is shown instead of
                            // launching anything.
                            if (MapUtils.isGdMapInstalled()) {
                                MapUtils.openGaoDeNavi(getContext(), 0, 0, null, getMessage().getLat(), getMessage().getLng(), getMessage().getPoi());
                            } else {
                                ToastUtils.showText(getContext(), getString(R.string.txt_location_gaode_uninstall));
                            }
                        } else if (title.equals(getString(R.string.txt_location_baidu))) {
                            if (MapUtils.isBaiduMapInstalled()) {
                                // gaoDeToBaidu takes longitude first; its result is read back with
                                // element 1 going into the latitude slot and element 0 into the
                                // longitude slot, matching the lat, lng order the other two
                                // launchers receive.
                                double[] doubles =MapUtils.gaoDeToBaidu(getMessage().getLng(), getMessage().getLat());
                                MapUtils.openBaiDuNavi(getContext(), 0, 0, null,  doubles[1],  doubles[0], getMessage().getPoi());
                            } else {
                                ToastUtils.showText(getContext(), getString(R.string.txt_location_baidu_uninstall));
                            }
                        } else if (title.equals(getString(R.string.txt_location_tx))) {
                            if (MapUtils.isTencentMapInstalled()) {
                                MapUtils.openTencentMap(getContext(), 0, 0, null, getMessage().getLat(), getMessage().getLng(), getMessage().getPoi());
                            } else {
                                ToastUtils.showText(getContext(), getString(R.string.txt_location_tx_uninstall));
                            }
                        }
                    }
                }).show();
    }


}
