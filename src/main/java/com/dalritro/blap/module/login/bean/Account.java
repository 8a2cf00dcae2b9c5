/*
 * Pairs an account name with its password as plain string fields; the accessors store and return
 * values unchanged, with no checks.
 */
package com.dalritro.blap.module.login.bean;

/**
 * 账号信息, stored encrypted by YouRenPreferences.storeAccount.
 */
public class Account {
    private String account;
    private String passWord;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
