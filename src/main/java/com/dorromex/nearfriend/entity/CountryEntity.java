/*
 * Serializable bean for a country: numeric dialing code, name and a flag string. Serializable is
 * what lets whole instances be written to the cache and read back.
 */
package com.dorromex.nearfriend.entity;

import java.io.Serializable;

/**
 * 国家及区号（assets/country.txt），缓存于 ACache
 */
public class CountryEntity implements Serializable {
    /**
     * An int, so a code held here has no leading zeros or plus sign.
     */
    private int code;
    private String country;
    private String nationalflag;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNationalflag() {
        return nationalflag;
    }

    public void setNationalflag(String nationalflag) {
        this.nationalflag = nationalflag;
    }
}
