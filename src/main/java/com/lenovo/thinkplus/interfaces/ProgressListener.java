/*
 * Receives each progress update as a single int value.
 */
package com.lenovo.thinkplus.interfaces;

/**
 * @description : 进度监听
 */
public interface ProgressListener {
    void onProgress(int progress);
}
