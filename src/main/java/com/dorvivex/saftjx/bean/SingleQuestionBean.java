/*
 * Holds one question record as eleven String fields, each with a getter and setter. The class
 * implements Serializable, so whole instances can be written to and read from Java object streams.
 * It has no toString, so printing an instance shows only the class name and hash code.
 */
package com.dorvivex.saftjx.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or renaming a field changes that value, and previously serialized instances then fail
 * to load with InvalidClassException.
 */
public class SingleQuestionBean implements Serializable {

    String aid;
    String qinfo;
    String qtype;
    /**
     * Each answer field is independent, and this class does not require any of them to be set.
     */
    String qanswera;
    String qanswerb;
    String qanswerc;
    String qanswerd;
    String qanswerj;
    String qstatus;
    String qid;
    String orderByClause;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getQinfo() {
        return qinfo;
    }

    public void setQinfo(String qinfo) {
        this.qinfo = qinfo;
    }

    public String getQtype() {
        return qtype;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public String getQanswera() {
        return qanswera;
    }

    public void setQanswera(String qanswera) {
        this.qanswera = qanswera;
    }

    public String getQanswerb() {
        return qanswerb;
    }

    public void setQanswerb(String qanswerb) {
        this.qanswerb = qanswerb;
    }

    public String getQanswerc() {
        return qanswerc;
    }

    public void setQanswerc(String qanswerc) {
        this.qanswerc = qanswerc;
    }

    public String getQanswerd() {
        return qanswerd;
    }

    public void setQanswerd(String qanswerd) {
        this.qanswerd = qanswerd;
    }

    public String getQanswerj() {
        return qanswerj;
    }

    public void setQanswerj(String qanswerj) {
        this.qanswerj = qanswerj;
    }

    public String getQstatus() {
        return qstatus;
    }

    public void setQstatus(String qstatus) {
        this.qstatus = qstatus;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }
}
