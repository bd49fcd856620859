/*
 * Pairs an image url with its introduction text, set through the constructor or the public fields.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class IntroductionImage implements Serializable{

    public String url;
    public String introduction;

    public IntroductionImage(String url, String introduction) {
        this.url = url;
        this.introduction = introduction;
    }

}
