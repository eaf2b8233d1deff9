/*
 * Carries one record as thirteen String fields, each with a plain getter and setter, plus a
 * toString that lists them all. Values are stored exactly as set: times, status and the read flag
 * are text, not parsed dates, enums or booleans, so comparison and formatting are left to callers.
 * All getters are grouped before all setters.
 */
package com.dorvivex.saftjx.bean;

public class PersonalBean {

    String pushId;
    String pushContent;
    String createTime;
    String status;
    String acceptUserid;
    /**
     * isRead is a String, so a check on it must compare text, and a null value means it was never
     * set.
     */
    String isRead;
    String readTime;
    String descInfo;
    String extend1;
    String extend2;
    String extend3;
    String expiryDate;
    /**
     * orderByClause is held like any other field; nothing in this class uses it to sort anything.
     */
    String orderByClause;

    public String getPushId() {
        return pushId;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public String getAcceptUserid() {
        return acceptUserid;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getReadTime() {
        return readTime;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public String getExtend1() {
        return extend1;
    }

    public String getExtend2() {
        return extend2;
    }

    public String getExtend3() {
        return extend3;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAcceptUserid(String acceptUserid) {
        this.acceptUserid = acceptUserid;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }

    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }

    public void setExtend3(String extend3) {
        this.extend3 = extend3;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, and a null field appears as the text null
        // inside the quotes.
        return "PersonalBean{" +
                "pushId='" + pushId + '\'' +
                ", pushContent='" + pushContent + '\'' +
                ", createTime='" + createTime + '\'' +
                ", status='" + status + '\'' +
                ", acceptUserid='" + acceptUserid + '\'' +
                ", isRead='" + isRead + '\'' +
                ", readTime='" + readTime + '\'' +
                ", descInfo='" + descInfo + '\'' +
                ", extend1='" + extend1 + '\'' +
                ", extend2='" + extend2 + '\'' +
                ", extend3='" + extend3 + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", orderByClause='" + orderByClause + '\'' +
                '}';
    }
}
