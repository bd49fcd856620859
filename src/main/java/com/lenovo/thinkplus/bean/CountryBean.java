/*
 * Country entry holding a name, a number string and a sort key. It implements the letter getter
 * and setter that PinyinBean requires, and the other fields are public as well as having
 * accessors.
 */
package com.lenovo.thinkplus.bean;

public class CountryBean implements PinyinBean {

    public String countryName;
    public String simpleCountryNumber;
    /**
     * countrySortKey has no accessor. It is set only by the two-argument constructor or by direct
     * field access.
     */
    public String countrySortKey;

    private String letter;

    public CountryBean() {

    }

    @Override
    public String getLetter() {
        return letter;
    }

    @Override
    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getSimpleCountryNumber() {
        return simpleCountryNumber;
    }

    public void setSimpleCountryNumber(String simpleCountryNumber) {
        this.simpleCountryNumber = simpleCountryNumber;
    }

    /**
     * Leaves simpleCountryNumber and letter null until their setters run.
     */
    public CountryBean(String countryName, String countrySortKey) {
        this.countryName = countryName;
        this.countrySortKey = countrySortKey;
    }
}
