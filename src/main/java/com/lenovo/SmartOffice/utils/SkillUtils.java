/*
 * Shows a two-level skill picker, loading the skill categories from the server on first use and
 * reusing them afterwards. mOneList holds the top categories and mTwoList holds each category's
 * children at the same index, the shape the options picker expects. A choice is reported as a
 * CitySelectAddBean carrying a "parent>child" label and the child's dict code.
 */
package com.lenovo.SmartOffice.utils;

import android.app.Activity;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lenovo.SmartOffice.bean.CitySelectAddBean;
import com.lenovo.SmartOffice.bean.SkillBean;
import com.lenovo.SmartOffice.url.HttpPost;

import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;

import java.util.ArrayList;
import java.util.List;

public class SkillUtils {
    private List<SkillBean.DataBean> mOneList = new ArrayList<>();
    private List<List<SkillBean.DataBean.ChildrenBean>> mTwoList = new ArrayList<>();
    private Activity mActivity;
    public SkillUtils(Activity activity){
        mActivity = activity;
    }
    public void getSkill(LoadView loadView, Listener onListener){
        // The data is cached in this instance, so once it is filled later calls open the picker
        // without a request. After a failed or empty load the list stays empty and the next call
        // fetches again.
        if (mOneList.size()>0){
            showSkill(onListener);
        }else{
            loadView.showLoadingView();
            new HttpPost<SkillBean>(mActivity, SkillBean.class, new HttpPost.IPostCallBack<SkillBean>() {
                @Override
                public void success(SkillBean bean, String msg) {
                    loadView.showContentView();
                    if ("1".equals(bean.getCode())) {
                        mOneList.addAll(bean.getData());
                        // mTwoList is built in step with mOneList so index i of both belongs to
                        // the same category.
                        for (SkillBean.DataBean dataBean : mOneList) {
                            mTwoList.add(dataBean.getChildren());
                        }
                        showSkill(onListener);
                    } else {
                        VcTost.newInstance(mActivity).toast(bean.getMsg());
                    }
                }

                @Override
                public void error(String msg) {
                    loadView.showContentView();
                    VcTost.newInstance(mActivity).toast(msg);
                }
            }).post("https://shop.example/single/service/skillTypeList", "", new HttpParamsUtils("技能二级"));
        }
    }

    private void showSkill(Listener onListener) {
        OptionsPickerView pickerview = PickerViewUtils.showOptionsPickerView(mActivity, new PickerViewUtils.ThreeLevelCallBack() {
            @Override
            public void onSelect(int options1, int options2, int options3) {
                // options3 is ignored since only two levels are set; e.g. picking child 1 of
                // category 0 joins both names with ">" and passes the child's code as text.
                String ps = mOneList.get(options1).getDictName() + ">" + mOneList.get(options1).getChildren().get(options2).getDictName();
                CitySelectAddBean bean =  new CitySelectAddBean(ps , mOneList.get(options1).getChildren().get(options2).getDictCode() + "");
                if (onListener!=null){
                    onListener.onListener(bean);
                }
            }
        });
        pickerview.setPicker(mOneList, mTwoList);
        pickerview.show();
    }

    public interface Listener {
        void onListener(CitySelectAddBean bean);
    }
}
