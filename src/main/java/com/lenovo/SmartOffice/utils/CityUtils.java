/*
 * Lets the user pick a two-level region (parent and child) from an options picker, fetching the
 * region tree over HTTP the first time and reusing it afterwards. getCity fills mOneList and
 * builds mTwoList from each parent's children in the same order, then showCity opens the picker.
 * On a choice, the listener gets a bean holding the joined names and the child's region id.
 */
package com.lenovo.SmartOffice.utils;

import android.app.Activity;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lenovo.SmartOffice.bean.BusCityBean;
import com.lenovo.SmartOffice.bean.CitySelectAddBean;
import com.lenovo.SmartOffice.url.HttpPost;

import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;

import java.util.ArrayList;
import java.util.List;

public class CityUtils {

    private Activity mActivity;

    /**
     * Top-level regions; once filled by a successful fetch, getCity skips the request.
     */
    private List<BusCityBean.DataBean> mOneList = new ArrayList<>();
    /**
     * Entry i is the child list of mOneList entry i, so the two picker columns stay linked by
     * index.
     */
    private List<List<BusCityBean.DataBean.ChildrenBean>> mTwoList = new ArrayList<>();

    public CityUtils(Activity activity) {
        mActivity = activity;
    }

    public void getCity(LoadView loadView, Listener onListener) {

        if (mOneList.size() > 0) {
            showCity(onListener);
            return;
        }

        loadView.showLoadingView();

        HttpPost<BusCityBean> httpPost = new HttpPost<>(mActivity, BusCityBean.class, new HttpPost.IPostCallBack<BusCityBean>() {
            @Override
            public void success(BusCityBean busCityBean, String s) {
                loadView.showContentView();

                // Only code "1" fills the lists and opens the picker; otherwise the server message
                // is toasted and the lists stay empty, so the next call fetches again.
                if ("1".equals(busCityBean.getCode())) {

                    mOneList.addAll(busCityBean.getData());

                    for (BusCityBean.DataBean dataBean : mOneList) {
                        mTwoList.add(dataBean.getChildren());
                    }

                    showCity(onListener);

                } else {
                    VcTost.newInstance(mActivity).toast(busCityBean.getMsg());
                }
            }

            @Override
            public void error(String error) {
                loadView.showContentView();
            }
        });

        httpPost.post("https://shop.example/merchantEnter/provinceCityList", "", new HttpParamsUtils("省市二级"));
    }

    private void showCity(Listener onListener) {

        OptionsPickerView mCata = PickerViewUtils.showOptionsPickerView(mActivity, new PickerViewUtils.ThreeLevelCallBack() {
            @Override
            public void onSelect(int options1, int options2, int options3) {

                // Only the first two picker indices are used: the name is parent and child joined
                // with a hyphen, and the id is the child's region id as a string.
                String cata = mOneList.get(options1).getRegion_name() + "-" + mOneList.get(options1).getChildren().get(options2).getRegion_name();
                CitySelectAddBean citySelectAddBean = new CitySelectAddBean(cata, mOneList.get(options1).getChildren().get(options2).getRegion_id() + "");

                if (onListener != null) {
                    onListener.onListener(citySelectAddBean);
                }
            }
        });

        mCata.setPicker(mOneList, mTwoList);
        mCata.show();
    }


    /**
     * 接口回调
     */
    public interface Listener {
        void onListener(CitySelectAddBean citySelectAddBean);
    }

}
