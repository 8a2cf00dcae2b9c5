/*
 * Holds a user's nickname, faceImg value and user id as strings, stored and returned unchanged
 * through accessors with no validation or defaults.
 */
package com.dalritro.blap.module.login.bean;

/**
 * 用户信息
 */
public class User {
    private String nickName;
    private String faceImg;
    private String userId;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
