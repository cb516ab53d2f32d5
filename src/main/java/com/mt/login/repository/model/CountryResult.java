/*
 * Wraps the grouped country list that CountryPopWindow.setCountryData splits into hot and lettered
 * countries.
 */
package com.mt.login.repository.model;

import java.io.Serializable;
import java.util.List;

public class CountryResult implements Serializable {
    public List<CountryListBean> countryList;

    public CountryResult(List<CountryListBean> countryList) {
        this.countryList = countryList;
    }
}
