/*
 * Ties IpictureflieView to the base presenter and adds no behavior of its own.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.view.IpictureflieView;

public class PictureFilePrersenter extends BasePresenterImpl<IpictureflieView>{
        public PictureFilePrersenter(Context context) {
            super(context);
        }
    }
