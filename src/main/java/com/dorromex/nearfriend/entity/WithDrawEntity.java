/*
 * Serializable payout account with an id, a type code, the account string and the holder's name.
 */
package com.dorromex.nearfriend.entity;

import java.io.Serializable;

/**
 * 提现账户：account_type 0 微信 / 1 支付宝
 */
public class WithDrawEntity implements Serializable {
    private String id;
    /**
     * A string, not an int, so checks must compare text. Values other than the two listed ones are
     * stored without complaint.
     */
    private String account_type;
    private String account;
    private String account_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }
}
