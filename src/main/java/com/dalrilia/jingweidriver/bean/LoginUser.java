/*
 * Login response bean holding the user id, a version number, the working mode and the login token.
 * It has plain accessors with no checks, and its snake_case field names are unlike the capitalized
 * names in the other beans.
 */
package com.dalrilia.jingweidriver.bean;

import com.dalrilia.jingweidriver.base.Model;

/**
 * 登录返回对象
 */
public class LoginUser extends Model {
    private String login_uid;
    /**
     * Integer value kept as given, with no range check.
     */
    private int login_ver;
    /**
     * 工作类型
     */
    private int working_mode;
    /**
     * 登录token
     */
    private String login_token;

    public String getLogin_uid() {
        return login_uid;
    }

    public void setLogin_uid(String login_uid) {
        this.login_uid = login_uid;
    }

    public int getLogin_ver() {
        return login_ver;
    }

    public void setLogin_ver(int login_ver) {
        this.login_ver = login_ver;
    }

    public int getWorking_mode() {
        return working_mode;
    }

    public void setWorking_mode(int working_mode) {
        this.working_mode = working_mode;
    }

    public String getLogin_token() {
        return login_token;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }
}
