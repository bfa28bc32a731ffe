/*
 * Holds one AI order as parsed from a reply. Only hide can change after parsing. Because hide is
 * transient, Gson and Java serialization leave it out of the object when writing it.
 */
package com.ralrenia.cache.bean;

/**
 * An AI order: what was asked (drawTags, materialPicture) and what was made (successPicture,
 * comma-joined, and successVideo). hide is set on the client once the row is deleted.
 */
public class AIOrdersBean {
    private String id;
    private String orderNo;
    private String createTime;
    private String priceText;
    private String drawTags;
    private String remark;
    private String materialPicture;
    /**
     * Holds several picture addresses joined with commas, so split the string before showing them
     * one by one.
     */
    private String successPicture;
    private String successVideo;
    private String status;
    /**
     * Being transient, hide is never read from JSON, so every freshly parsed order starts with
     * hide false, and the client must set it again after a reload.
     */
    private transient boolean hide;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getDrawTags() {
        return drawTags;
    }

    public String getRemark() {
        return remark;
    }

    public String getMaterialPicture() {
        return materialPicture;
    }

    public String getSuccessPicture() {
        return successPicture;
    }

    public String getSuccessVideo() {
        return successVideo;
    }

    public String getStatus() {
        return status;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
