package com.alnevia.store.net.api;

/**
 * 服务器应答的外层：code、msg 与 data。code 200 为成功，401 为登录已过期
 */
public class HttpResult<T> {

    public static final String CODE_SUCCESS = "200";
    public static final String CODE_OVERDUE = "401";

    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return CODE_SUCCESS.equals(code);
    }

    public boolean isOverdue() {
        return CODE_OVERDUE.equals(code);
    }

    public boolean hasData() {
        return data != null;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
