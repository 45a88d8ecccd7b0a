/*
 * Mutable bean for one coin ledger row: amount, direction flag, time, day, a description and the
 * resulting balance.
 */
package com.dorromex.nearfriend.entity;

/**
 * 金币记录：is_add 为 "1" 表示收入
 */
public class PayEntity {
    /**
     * money and balance stay strings exactly as received. Nothing here parses them, so any
     * arithmetic or formatting must convert them first.
     */
    private String money;
    /**
     * Compared as a string, so values like " 1" or "01" do not equal "1".
     */
    private String is_add;
    private String add_time;
    private String day;
    private String admin_desc;
    private String balance;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIs_add() {
        return is_add;
    }

    public void setIs_add(String is_add) {
        this.is_add = is_add;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getAdmin_desc() {
        return admin_desc;
    }

    public void setAdmin_desc(String admin_desc) {
        this.admin_desc = admin_desc;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
