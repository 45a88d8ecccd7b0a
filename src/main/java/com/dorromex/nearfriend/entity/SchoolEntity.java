/*
 * Serializable school entry with an id, a name, a sort-letter string and a chosen flag, all set
 * through setters.
 */
package com.dorromex.nearfriend.entity;

import java.io.Serializable;

/**
 * 学校（list_school）
 */
public class SchoolEntity implements Serializable {
    private String school_id;
    private String school_name;
    /**
     * Held as given; this class does not compute it from school_name.
     */
    private String sortLetters;
    /**
     * Starts false and changes only through setChoosed. It is serialized with the rest of the
     * object.
     */
    private boolean choosed;

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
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
