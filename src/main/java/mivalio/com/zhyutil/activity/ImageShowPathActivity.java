/*
 * Reuses the parent's full-screen pager but builds its list from selection entries: a File for
 * each entry with a local path, otherwise the entry's url string, and Glide loads either kind.
 */
package mivalio.com.zhyutil.activity;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mivalio.com.zhyutil.tools.selectimage.bean.Image;

/**
 * 全屏查看选择的图片：images为Image列表，有本地路径的显示本地文件，否则显示其网络地址
 */
public class ImageShowPathActivity extends ImageShowUrlActivity {

    @Override
    protected List<Object> getImages() {
        List<Object> images = new ArrayList<>();
        // A missing extra gives an empty list, so the pager has no pages.
        List<Image> list = (List<Image>) getIntent().getSerializableExtra("images");
        if (list != null) {
            for (Image image : list) {
                images.add(TextUtils.isEmpty(image.path) ? image.url : new File(image.path));
            }
        }
        return images;
    }
}
