/*
 * Holds an int image, a name and a checked flag, all set by the constructor and left as public
 * mutable fields.
 */
package com.lenovo.SmartOffice.bean;

public class PaymentTypeBean {

    public int image;
    public String name;
    public boolean checked;

    public PaymentTypeBean(int image, String name, boolean checked) {
        this.image = image;
        this.name = name;
        this.checked = checked;
    }
}
