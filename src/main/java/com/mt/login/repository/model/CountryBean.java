/*
 * One country entry with a name and a dialling code. The index list sorts and labels it by
 * countryName.
 */
package com.mt.login.repository.model;

import app.index.IndexEntity;

import java.io.Serializable;

public class CountryBean implements IndexEntity, Serializable {
    public String countryCode;
    public String countryName;

    public CountryBean(String countryName, String countryCode) {
        this.countryName = countryName;
        this.countryCode = countryCode;
    }

    @Override
    public String getFieldIndexBy() {
        return countryName;
    }

    @Override
    public void setFieldIndexBy(String countryName) {
        // Setting the index field overwrites countryName itself.
        this.countryName = countryName;
    }

    /**
     * The pinyin value is dropped, so indexing relies only on countryName.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {

    }

}
