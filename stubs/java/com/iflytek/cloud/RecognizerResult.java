// Stand-in for the iFlytek speech SDK: one piece of a dictation result (the result text, JSON by default).
package com.iflytek.cloud;

public class RecognizerResult {
    private String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
