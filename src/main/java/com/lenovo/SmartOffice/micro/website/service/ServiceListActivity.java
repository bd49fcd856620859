/*
 * Reuses the example list screen for services. It changes the title, asks the parent to load
 * article type "2", and swaps launches of the add and edit example screens for the service
 * versions. It also words the confirmation dialog for services and sends the chosen action back to
 * the parent's delete or visibility methods.
 */
package com.lenovo.SmartOffice.micro.website.service;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.micro.website.example.AddExampleActivity;
import com.lenovo.SmartOffice.micro.website.example.EditExampleActivity;
import com.lenovo.SmartOffice.micro.website.example.ExampleListActivity;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.view.zhview.ZhyView;

/**
 * 类描述：服务（同案例列表，文章类型 2）
 **/
@ZhyView(R.layout.activity_micro_website_example_list)
public class ServiceListActivity extends ExampleListActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        // The parent's setup runs first, so the title written here is the last value set by this
        // method.
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("服务");
    }

    @Override
    protected String articleType() {
        // The parent list uses this value as the article type for services; the string must match
        // the backend's type code.
        return "2";
    }

    /**
     * 新增、编辑打开服务的界面
     */
    @Override
    public void startActivity(Intent intent) {
        // An intent without an explicit component gets an empty name, so it passes through to the
        // parent unchanged.
        String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        // Only exact class-name matches are redirected. setClass swaps the target but keeps the
        // intent's extras, so the service screens get the same data the example screens would.
        if (name.equals(AddExampleActivity.class.getName())) {
            intent.setClass(mActivity, AddServiceActivity.class);
        } else if (name.equals(EditExampleActivity.class.getName())) {
            intent.setClass(mActivity, EditServiceActivity.class);
        }
        super.startActivity(intent);
    }

    @Override
    protected void deleteAlert(int type, int posi) {
        // Type 3 asks to delete, type 0 asks to hide from the micro site, and any other type asks
        // to show.
        String s = type == 3 ? "确认删除此服务吗？" : type == 0 ? "确认在微站中不展示此服务吗？" : "确认在微站中展示此服务吗？";
        new DialogUtils(this, "", s, "取消", "确定") {
            @Override
            public void doClickLeft() {
            }

            @Override
            public void doClickRight() {
                // For example, type 3 with posi 4 calls delArticle(4), while type 1 calls
                // isOpen(posi, "1"), passing the type on as a string.
                if (type == 3) {
                    delArticle(posi);
                } else {
                    isOpen(posi, type + "");
                }
            }
        };
    }
}
