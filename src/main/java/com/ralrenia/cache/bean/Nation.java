/*
 * Built in code rather than parsed; this class never changes name or code after construction.
 */
package com.ralrenia.cache.bean;

/**
 * A country or region of the area-code picker: its name and its calling code, such as "86".
 */
public class Nation {
    private String name;
    private String code;

    public Nation(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
