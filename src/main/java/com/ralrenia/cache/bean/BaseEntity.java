/*
 * Wraps every reply. isSuccess compares code with 200, so a reply without a code parses to 0 and
 * counts as a failure.
 */
package com.ralrenia.cache.bean;

/**
 * The server's reply envelope: code 200 is success, anything else carries msg.
 */
public class BaseEntity<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
