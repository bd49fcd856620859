/*
 * Lists the goods of one category and lets the user narrow them by keyword. newInstance carries
 * the category id in the "cat_id" extra. initView hosts a ShopListFragment built from that id, and
 * the keyboard's search action reloads it with the typed keyword. Ascending order is passed both
 * on creation and on every search.
 */
package com.lenovo.SmartOffice.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.shop.fragment.ShopListFragment;

import mivalio.com.zhyutil.view.zhview.ZhyView;

/**
 * 分类商品列表：按分类id显示商品，可按关键字搜索
 */
@ZhyView(R.layout.activity_shop_type_list)
public class ShopTypeListActivity extends BaseActivity {

    private ShopListFragment mShopListFragment;

    /**
     * Starts the activity with catId under "cat_id"; a null catId reaches the fragment as null.
     */
    public static void newInstance(Context context, String catId) {
        Intent intent = new Intent(context, ShopTypeListActivity.class);
        intent.putExtra("cat_id", catId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.m_title)).setText("商品列表");
        findViewById(R.id.m_title_return).setOnClickListener(v -> finish());
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // here and not added a second time.
        mShopListFragment = (ShopListFragment) getSupportFragmentManager().findFragmentById(R.id.m_shop_type_list);
        if (mShopListFragment == null) {
            mShopListFragment = ShopListFragment.newInstance("goods_id", getIntent().getStringExtra("cat_id"), "ASC");
            getSupportFragmentManager().beginTransaction().add(R.id.m_shop_type_list, mShopListFragment).commit();
        }
        EditText search = findViewById(R.id.m_search);
        // Only the IME search action is consumed; returning false for other actions lets the
        // editor handle them normally.
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed keyword replaces the list query, and an empty keyword is passed
                // through as an empty string.
                mShopListFragment.updateListData(search.getText().toString().trim(), "ASC");
                return true;
            }
            return false;
        });
    }
}
