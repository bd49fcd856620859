// Stand-in for the iFlytek speech SDK: an error of a dictation session.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
