/*
 * Adds sort data to a country entry. sortToken starts as a fresh token per instance, so it is not
 * null unless reassigned, while sortLetters starts null.
 */
package com.lenovo.thinkplus.bean;

public class CountrySortBean extends CountryBean {
    public CountrySortToken sortToken = new CountrySortToken();
    public String sortLetters;

    public CountrySortBean() {
    }

    public CountrySortBean(String countryName, String countrySortKey) {
        super(countryName, countrySortKey);
    }


}
