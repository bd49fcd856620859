/*
 * Plays a one-time scale-up on a view, growing it from 80% to full size on both axes with
 * ObjectAnimator's default duration and interpolator.
 */
package com.lenovo.thinkplus.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class AnimUtils {

    public static void getHomeAnim(View view){
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1f);
        ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).start();
    }
}
