/*
 * Holds one person's record: a name, an email, a face value, an int response type and a flag
 * marking whether this person is the organizer. It is Serializable, and every field is a primitive
 * or a String, so Java serialization can write an instance whole. No serialVersionUID is declared,
 * so the runtime derives one from the class structure, and changing the fields makes earlier
 * serialized copies unreadable.
 */
package com.lenovo.thinkplus.bean;

import java.io.Serializable;

public class OrganizerBean implements Serializable {
    private int responseType;
    private String name;
    private String email;
    private String face;
    private boolean organizer;
    /**
     * Leaves every field at its default: responseType 0, organizer false and the three strings
     * null.
     */
    public OrganizerBean(){

    }
    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOrganizer() {
        return organizer;
    }

    public void setOrganizer(boolean organizer) {
        this.organizer = organizer;
    }

    public int getResponseType() {
        return responseType;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        // Null strings print as the text null inside the quotes, e.g. name='null', so an unset
        // field and the literal string null look the same here.
        return "OrganizerBean{" +
                "responseType=" + responseType +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", face='" + face + '\'' +
                ", organizer=" + organizer +
                '}';
    }

   
}
