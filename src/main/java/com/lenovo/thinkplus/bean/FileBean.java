/*
 * Pairs a File with a selection flag. The file is fixed at construction and has no setter, while
 * the flag starts false and can be toggled.
 */
package com.lenovo.thinkplus.bean;

import java.io.File;

public class FileBean {

    private File file;
    private boolean select;

    public FileBean(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
