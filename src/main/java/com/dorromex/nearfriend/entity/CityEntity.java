/*
 * Bean for one region: id, name, sort letters and a selection flag, with plain getters and
 * setters.
 */
package com.dorromex.nearfriend.entity;

/**
 * 省份/地区（get_province）
 */
public class CityEntity {
    private String id;
    private String region_name;
    private String sortLetters;
    /**
     * The only non-string field; false until setChoosed(true), and nothing here resets it.
     */
    private boolean choosed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
