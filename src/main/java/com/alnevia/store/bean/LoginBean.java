/*
 * Plain data holder of three strings with getters and setters; no field is initialised, so each
 * starts null until set.
 */
package com.alnevia.store.bean;

import com.alnevia.store.base.BaseBean;

/**
 * 登录信息：用户 id 与令牌
 */
public class LoginBean extends BaseBean {

    private String mid;
    private String token;
    private String authorization;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }
}
