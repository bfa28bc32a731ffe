/*
 * Built in code with a fixed name and code. checked starts false, and setting it here does not
 * clear the other methods, so the caller must uncheck the rest.
 */
package com.ralrenia.cache.bean;

/** A payment method offered for an order; checked marks the one chosen in the pay dialog. */
public class RechargeListData {
    private String name;
    private String code;
    private boolean checked;

    public RechargeListData(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
