/*
 * Shows three tabbed pages, each a PictureAllFragment, under titles taken from string resources.
 * initSubViews binds the tab bar and pager, then installs an adapter that hands out the prebuilt
 * fragments by index. It links the tabs to the pager and opens on the second tab. No presenter is
 * created, and no listeners or data loading are set up.
 */
package com.lenovo.thinkplus.activity.message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.message.fragment.PictureAllFragment;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.presenter.PictureFilePrersenter;
import com.lenovo.thinkplus.view.IpictureflieView;

public class PictureFileActivity extends BaseFragmentActivity<IpictureflieView, PictureFilePrersenter> implements IpictureflieView {

    private TabLayout tab_layout;
    private ViewPager viewpager;
    /**
     * The three fragment instances are created once, with the activity, and the adapter returns
     * them by index; their order lines up with titles.
     */
    private Fragment[] fragments = {new PictureAllFragment(),new PictureAllFragment(),new PictureAllFragment()};
    private int[] titles = {R.string.chat_picfile_photo,R.string.chat_picfile_file,R.string.chat_picfile_otherfile};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_picture_file;
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected PictureFilePrersenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        setViewpager();
    }
    private void setViewpager(){
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getResources().getString(titles[position]);
            }
        });
        tab_layout.setupWithViewPager(viewpager);
        // Index 1 opens the screen on the second tab, titled from chat_picfile_file; this needs at
        // least two pages, since getTabAt returns null for an index out of range.
        TabLayout.Tab tab=tab_layout.getTabAt(1);
        tab.select();
    }
}
