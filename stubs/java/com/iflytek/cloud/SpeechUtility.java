// Stand-in for the iFlytek speech SDK: the SDK set-up with the app's parameters; no speech service is reached.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
