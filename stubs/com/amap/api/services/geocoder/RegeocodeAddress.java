package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/** Stand-in for AMap's (Gaode) reverse-geocoded address: formatted text, city, district, nearby places. */
public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final String district;
    private final List<PoiItem> pois;

    public RegeocodeAddress(String formatAddress, String city, String district, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.district = district;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
