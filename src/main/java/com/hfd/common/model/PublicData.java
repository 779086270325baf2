package com.hfd.common.model;

/**
 * Common answer of the maker's server: code 0 means success, msg is shown to the user.
 */
public class PublicData {
    int code;
    String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
