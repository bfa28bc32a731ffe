/*
 * The four values are set once in the constructor and only read afterwards.
 */
package com.ralrenia.cache.bean;

/** A bound bank card. */
public class UserBindBankCardEntity {
    private String id;
    private String name;
    private String bank_name;
    private String bank_no;

    public UserBindBankCardEntity(String id, String name, String bank_name, String bank_no) {
        this.id = id;
        this.name = name;
        this.bank_name = bank_name;
        this.bank_no = bank_no;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_no() {
        // Returns an empty string instead of null, so callers can use the number without a null
        // check; the other getters may still return null.
        return bank_no == null ? "" : bank_no;
    }
}
