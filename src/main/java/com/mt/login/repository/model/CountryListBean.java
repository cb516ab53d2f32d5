/*
 * One lettered group of countries. CountryPopWindow treats the letter "*" as hot countries and
 * every other letter as the main list.
 */
package com.mt.login.repository.model;

import java.io.Serializable;
import java.util.List;

public class CountryListBean implements Serializable {
    public String letter;
    public List<CountryBean> countries;

    public CountryListBean(String letter, List<CountryBean> countries) {
        this.letter = letter;
        this.countries = countries;
    }
}
