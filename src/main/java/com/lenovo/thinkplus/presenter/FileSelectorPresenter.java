/*
 * Scans device files on a background thread, then builds a three-tab pager of photos, documents
 * and other files once the scan finishes. getFolderData shows loading and starts the thread, which
 * runs the FileManager scans one after another and then posts message 1. The handler then hides
 * loading, reveals the selector layout and builds the pager, so the fragments and the adapter
 * exist only after the scan. titles and fragments are parallel lists indexed by pager position.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.message.fragment.AllPhotosFragment;
import com.lenovo.thinkplus.activity.message.fragment.DocumentFileFragment;
import com.lenovo.thinkplus.activity.message.fragment.OtherFilesFragment;
import com.lenovo.thinkplus.manager.FileManager;
import com.lenovo.thinkplus.view.IFileSelectorView;

import java.util.ArrayList;
import java.util.List;

public class FileSelectorPresenter extends BasePresenterImpl<IFileSelectorView> {

    /**
     * Tab titles by position: index 0 photos, 1 files, 2 other files, the same order in which
     * initFragment adds the fragments.
     */
    private List<String> titles = new ArrayList<String>() {{
        add(getString(R.string.chat_picfile_photo));
        add(getString(R.string.chat_picfile_file));
        add(getString(R.string.chat_picfile_otherfile));
    }};
    private AllPhotosFragment allPhotosFragment;
    private DocumentFileFragment documentFileFragment;
    private OtherFilesFragment otherFilesFragment;
    private List<Fragment> fragments = new ArrayList<>();

    public FileSelectorPresenter(Context context) {
        super(context);
    }

    public void init() {
        getFolderData();
    }


    private void initViewpager() {
        initFragment();
        getView().getViewPager().setAdapter(new FragmentStatePagerAdapter(getView().getFragmentManagers()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            // The empty body replaces the base adapter's page removal, so pages that scroll out of
            // range are not torn down by the adapter.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }
        });
        // Linking after setAdapter lets the tab layout read the three page titles from the
        // adapter.
        getView().getTabLayout().setupWithViewPager(getView().getViewPager());
    }

    private void initFragment() {
        allPhotosFragment = new AllPhotosFragment();
        documentFileFragment = new DocumentFileFragment();
        otherFilesFragment = new OtherFilesFragment();
        fragments.add(allPhotosFragment);
        fragments.add(documentFileFragment);
        fragments.add(otherFilesFragment);
        // Only the photos fragment gets data here, read from FileManager after the scan; this
        // method passes no data to the other two.
        allPhotosFragment.setData(FileManager.getInstance(getContext()).getImageData());
    }

    public void getFolderData() {
        getView().showLoading();
        new Thread() {
            @Override
            public void run() {
                super.run();
                FileManager.getInstance(getContext()).getALLPhotosFile();
                FileManager.getInstance(getContext()).getDocumentFileData(1);
                FileManager.getInstance(getContext()).getDocumentFileData(2);
                FileManager.getInstance(getContext()).getDocumentFileData(3);
                FileManager.getInstance(getContext()).getDocumentFileData(4);
                FileManager.getInstance(getContext()).getDocumentFileData(5);
                handler.sendEmptyMessage(1);
            }
        }.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the presenter.
     * handleMessage therefore runs there and not on the scan thread, and it is the step that
     * touches the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getView().hideLoading();
                getView().showOrHiderLlFileSelector(true);
                initViewpager();
            }
        }
    };
}
