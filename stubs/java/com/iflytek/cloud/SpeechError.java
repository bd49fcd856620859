// Stand-in for the iFlytek speech SDK: an error of a dictation session.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
