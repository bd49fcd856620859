/*
 * Loads a local image file into an ImageView with Picasso. The main overload first normalises the
 * given size and logs it before and after. It then scales the file to the view's own bounds with a
 * centre crop. picasso1FitXY scales to the bounds without cropping.
 */
package mivalio.com.zhyutil.tools.selectimage;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import mivalio.com.zhyutil.tools.selectimage.bean.Image;

import java.io.File;

public class PicassoUtils {

    public static void picasso(Activity context, String path, int width, int height, ImageView view) {
        picasso(context, path, width, height, view, false);
    }

    public static void picasso(Activity context, Image image, ImageView view) {
        picasso(context, image.path, image.width, image.height, view, false);
    }


    /**
     * @param context
     * @param path
     * @param width
     * @param height
     * @param view
     * @param isCompress 是否压缩
     */
    public static void picasso(Activity context, String path, int width, int height, ImageView view, boolean isCompress) {
        Log.d("picasso--->原图：", "width=" + width + ",,height=" + height);

        // A size of 0 becomes 300. With isCompress, a height over 2160 halves both sides, so
        // 3000x4000 becomes 1500x2000.
        if (width == 0) {
            width = 300;
        }

        if (height == 0) {
            height = 300;
        }

        if (isCompress) {
            if (height > 2160) {
                width = width / 2;
                height = height / 2;

                Log.d("picasso--->压缩：", "width=" + width + ",,height=" + height);
            }
        }

        Picasso.get().load(new File(path))
                .fit()
                .centerCrop()
                .into(view);
    }

    /**
     * fit alone resizes to the view's exact width and height, so the aspect ratio is not kept.
     */
    public static void picasso1FitXY(Activity context, Image file, ImageView view) {
        Picasso.get().load(new File(file.path))
                .fit()
                .into(view);
    }


}
