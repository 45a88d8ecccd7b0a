/*
 * Holds wallet figures, with income, balance and pay as Strings plus a charge_log list of
 * PayEntity records. Its accessors are plain and do no computation. Unlike User, it does not
 * implement Serializable, and every field reads null until set.
 */
package com.dorromex.nearfriend.entity;

import java.util.List;

public class WollatEntity {
    private String income;

    private String balance;
    /**
     * Declared as Object, so callers of getTimep must check the type of whatever was stored before
     * casting.
     */
    private Object timep;
    private String pay;
    private List<PayEntity> charge_log;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<PayEntity> getCharge_log() {
        return charge_log;
    }

    public void setCharge_log(List<PayEntity> charge_log) {
        this.charge_log = charge_log;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public Object getTimep() {
        return timep;
    }

    public void setTimep(Object timep) {
        this.timep = timep;
    }
}
