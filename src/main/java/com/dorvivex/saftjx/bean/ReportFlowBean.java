/*
 * Holds one processing step as text. Five fields come from the constructor, and two setters
 * rewrite the org and content fields into labelled display strings. dealusername and file have
 * getters but no setters, so they are filled only by same-package code or by reflection.
 */
package com.dorvivex.saftjx.bean;

import android.text.TextUtils;

import java.util.List;

public class ReportFlowBean {

    String dealorgid;
    String dealstate;
    String dealdescription;
    String dealtime;
    String content;
    String dealusername;
    List<EventFlowFileBean> file;

    public List<EventFlowFileBean> getFile() {
        return file;
    }

    /**
     * Stores content unchanged, so a value passed here lacks the label prefix that setContent
     * adds.
     */
    public ReportFlowBean(String dealorgid, String dealstate, String dealdescription, String dealtime, String content) {
        this.dealorgid = dealorgid;
        this.dealstate = dealstate;
        this.dealdescription = dealdescription;
        this.dealtime = dealtime;
        this.content = content;
    }

    public String getDealusername() {
        return dealusername;
    }

    /**
     * The argument replaces the stored value entirely, and dealusername is read when this runs.
     * For orgName A and dealusername B, the result is the label, then A, two spaces, and [B]. If
     * dealusername is still null, the brackets hold the text null.
     */
    public void setDealorgid(String orgName) {
        this.dealorgid = "处理单位：" + orgName + "  [" + dealusername + "]";
    }

    public void setContent(String content) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either input stores
        // an empty string instead of a bare label.
        if (TextUtils.isEmpty(content)) {
            this.content = "";
        } else {
            this.content = "处理意见：" + content;
        }
    }

    public String getDealorgid() {
        return dealorgid;
    }

    public String getDealstate() {
        return dealstate;
    }

    public String getDealdescription() {
        return dealdescription;
    }

    public String getDealtime() {
        return dealtime;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "ReportFlowBean{" +
                "dealorgid='" + dealorgid + '\'' +
                ", dealstate='" + dealstate + '\'' +
                ", dealdescription='" + dealdescription + '\'' +
                ", dealtime='" + dealtime + '\'' +
                ", content='" + content + '\'' +
                ", dealusername='" + dealusername + '\'' +
                ", file=" + file +
                '}';
    }
}
