/*
 * Carries one volunteer activity record together with sign-up, sign-in, sign-out and review
 * details, as String properties plus three lists of related beans, all behind getter and setter
 * methods. Setters store the given reference, including null or empty text, and getters return it,
 * so list fields stay shared with whoever passed them in. No accessor depends on another, so calls
 * may come in any order. The class implements Serializable with a fixed serialVersionUID, so
 * instances can be written by Java object serialization as long as the lists and their elements
 * are serializable too.
 */
package com.dorvivex.saftjx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null. There is no
 * toString, equals or hashCode override, so instances compare by identity and print with the
 * default Object form.
 */
public class VolunteerActiveBean implements Serializable {
    /**
     * Fixed at 1L. Keeping it unchanged lets streams written earlier deserialize into this class
     * after compatible field changes, while changing it makes such streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    /**
     * Protected rather than private, so subclasses and classes in this package can read and write
     * it directly, bypassing getOrderByClause and setOrderByClause.
     */
    protected String orderByClause;
    private String vid;
    private String vposition;
    private String vpositionnum;
    private String vpno;
    private String vpname;
    private String orgId;
    private String unitId;
    private String vorid;
    private String vono;
    /**
     * No check ties vpbegin to vpend: either may be null, empty or set in any order, and nothing
     * compares them.
     */
    private String vpbegin;
    private String vpend;
    /**
     * vpbudget, vpsum and vpcost are text, so adding "10" and "5" as Strings gives "105"; they
     * must be parsed before any arithmetic.
     */
    private String vpbudget;
    private String vpsum;
    private String vpcost;
    private String vpcontacts;
    private String vpcphone;
    private String vpcmobile;
    private String vpmode;
    private String vparea;
    private String vpaddress;
    private String vpobject;
    private String vpnumber;
    private String vpresume;
    private String vpensure;
    private String vptime;
    private String vpstart;
    private String createdate;
    private String vpdescribe;
    private String vpstatus;
    private String vpid;
    private String vpclass;
    private String vpcondition;
    /**
     * Java serialization of this bean also writes this list and each FileBean in it, and fails
     * with NotSerializableException if any of them is not serializable; the same holds for miens
     * and persons below.
     */
    private List<FileBean> files;//附件


    private String vpcemail;
    private String vpstimes;
    private String vptotal;
    private String vpover;
    private String vologo;
    private String currentTime;
    private String handlerId;
    private String handlerContent;
    private List<MiensBean> miens;
    private String handlerVname;
    private String handlerTime;
    private String status;
    private List<VserhourBean> persons;//报名人列表
    private String vprstatus;//报名状态
    private String score;//积分
    private String sayinfo;//个人报名审核备注
    private String userrealname;//审核人名称
    private String summary;//活动总结
    /**
     * The sign-in and sign-out fields are independent strings. Nothing here checks that both are
     * set or that the sign-out time follows the sign-in time.
     */
    private String ssigntime;//志愿者签到时间
    private String esigntime;//志愿者签退时间
    /**
     * Coordinates are text, so no range check applies; a value such as "200" or "abc" is stored
     * like any valid longitude or latitude and must be parsed and checked by whoever reads it.
     */
    private String slng;//签到经度
    private String slat;//签到纬度
    private String elng;//签退经度
    private String elat;//签退纬度
    private String eaddress;//签退地址
    private String saddress;//签到地址
    private String summaryid;//活动总结id
    private String orgname;
    private String astate;//志愿者报名活动的状态
    private String type;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSsigntime() {
        return ssigntime;
    }

    public void setSsigntime(String ssigntime) {
        this.ssigntime = ssigntime;
    }

    public String getSlng() {
        return slng;
    }

    public void setSlng(String slng) {
        this.slng = slng;
    }

    public String getSlat() {
        return slat;
    }

    public void setSlat(String slat) {
        this.slat = slat;
    }

    public String getSaddress() {
        return saddress;
    }

    public void setSaddress(String saddress) {
        this.saddress = saddress;
    }

    public String getEsigntime() {
        return esigntime;
    }

    public void setEsigntime(String esigntime) {
        this.esigntime = esigntime;
    }

    public String getElng() {
        return elng;
    }

    public void setElng(String elng) {
        this.elng = elng;
    }

    public String getElat() {
        return elat;
    }

    public void setElat(String elat) {
        this.elat = elat;
    }

    public String getEaddress() {
        return eaddress;
    }

    public void setEaddress(String eaddress) {
        this.eaddress = eaddress;
    }

    public String getSummaryid() {
        return summaryid;
    }

    public void setSummaryid(String summaryid) {
        this.summaryid = summaryid;
    }

    public String getVprstatus() {
        return vprstatus;
    }

    public void setVprstatus(String vprstatus) {
        this.vprstatus = vprstatus;
    }

    public String getUserrealname() {
        return userrealname;
    }

    public void setUserrealname(String userrealname) {
        this.userrealname = userrealname;
    }

    public String getScore() {
        return score;
    }

    /**
     * The score is text; any value, including a negative or non-numeric one, is accepted
     * unchanged.
     */
    public void setScore(String score) {
        this.score = score;
    }

    public String getSayinfo() {
        return sayinfo;
    }

    public void setSayinfo(String sayinfo) {
        this.sayinfo = sayinfo;
    }

    public List<MiensBean> getMiens() {
        return miens;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show through getMiens, and the other way round; setPersons and setFiles work the same way.
     */
    public void setMiens(List<MiensBean> miens) {
        this.miens = miens;
    }

    public String getHandlerContent() {
        return handlerContent;
    }

    public void setHandlerContent(String handlerContent) {
        this.handlerContent = handlerContent;
    }

    public String getHandlerId() {
        return handlerId;
    }

    public void setHandlerId(String handlerId) {
        this.handlerId = handlerId;
    }

    public String getHandlerTime() {
        return handlerTime;
    }

    public void setHandlerTime(String handlerTime) {
        this.handlerTime = handlerTime;
    }

    public String getHandlerVname() {
        return handlerVname;
    }

    public void setHandlerVname(String handlerVname) {
        this.handlerVname = handlerVname;
    }

    /**
     * status, vpstatus, vprstatus and astate are four independent fields. Setting one never
     * updates another, so callers must keep them consistent themselves.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns null, not an empty list, when setPersons was never called, so callers iterating the
     * result must check for null first.
     */
    public List<VserhourBean> getPersons() {
        return persons;
    }

    public void setPersons(List<VserhourBean> persons) {
        this.persons = persons;
    }

    public void setVpid(String vpid) {
        this.vpid = vpid;
    }

    public String getVpid() {
        return vpid;
    }

    public void setVpno(String vpno) {
        this.vpno = vpno;
    }

    public String getVpno() {
        return vpno;
    }

    public void setVpname(String vpname) {
        this.vpname = vpname;
    }

    public String getVpname() {
        return vpname;
    }

    public void setVpclass(String vpclass) {
        this.vpclass = vpclass;
    }

    public String getVpclass() {
        return vpclass;
    }

    public void setVorid(String vorid) {
        this.vorid = vorid;
    }

    public String getVorid() {
        return vorid;
    }

    public void setVono(String vono) {
        this.vono = vono;
    }

    public String getVono() {
        return vono;
    }

    public void setVpbegin(String vpbegin) {
        this.vpbegin = vpbegin;
    }

    public String getVpbegin() {
        return vpbegin;
    }

    public void setVpend(String vpend) {
        this.vpend = vpend;
    }

    public String getVpend() {
        return vpend;
    }

    public void setVpbudget(String vpbudget) {
        this.vpbudget = vpbudget;
    }

    public String getVpbudget() {
        return vpbudget;
    }

    public void setVpsum(String vpsum) {
        this.vpsum = vpsum;
    }

    public String getVpsum() {
        return vpsum;
    }

    public void setVpcost(String vpcost) {
        this.vpcost = vpcost;
    }

    public String getVpcost() {
        return vpcost;
    }

    public void setVpmode(String vpmode) {
        this.vpmode = vpmode;
    }

    public String getVpmode() {
        return vpmode;
    }

    public void setVparea(String vparea) {
        this.vparea = vparea;
    }

    public String getVparea() {
        return vparea;
    }

    public void setVpaddress(String vpaddress) {
        this.vpaddress = vpaddress;
    }

    public String getVpaddress() {
        return vpaddress;
    }

    public void setVpobject(String vpobject) {
        this.vpobject = vpobject;
    }

    public String getVpobject() {
        return vpobject;
    }

    public void setVpnumber(String vpnumber) {
        this.vpnumber = vpnumber;
    }

    public String getVpnumber() {
        return vpnumber;
    }

    public void setVpresume(String vpresume) {
        this.vpresume = vpresume;
    }

    public String getVpresume() {
        return vpresume;
    }

    public void setVposition(String vposition) {
        this.vposition = vposition;
    }

    public String getVposition() {
        return vposition;
    }

    public void setVpositionnum(String vpositionnum) {
        this.vpositionnum = vpositionnum;
    }

    public String getVpositionnum() {
        return vpositionnum;
    }

    public void setVpdescribe(String vpdescribe) {
        this.vpdescribe = vpdescribe;
    }

    public String getVpdescribe() {
        return vpdescribe;
    }

    public void setVpcondition(String vpcondition) {
        this.vpcondition = vpcondition;
    }

    public String getVpcondition() {
        return vpcondition;
    }

    public void setVpensure(String vpensure) {
        this.vpensure = vpensure;
    }

    public String getVpensure() {
        return vpensure;
    }

    public void setVptime(String vptime) {
        this.vptime = vptime;
    }

    public String getVptime() {
        return vptime;
    }

    public void setVpstart(String vpstart) {
        this.vpstart = vpstart;
    }

    public String getVpstart() {
        return vpstart;
    }

    public void setVpover(String vpover) {
        this.vpover = vpover;
    }

    public String getVpover() {
        return vpover;
    }

    public void setVpcontacts(String vpcontacts) {
        this.vpcontacts = vpcontacts;
    }

    public String getVpcontacts() {
        return vpcontacts;
    }

    public void setVpcphone(String vpcphone) {
        this.vpcphone = vpcphone;
    }

    public String getVpcphone() {
        return vpcphone;
    }

    public void setVpcmobile(String vpcmobile) {
        this.vpcmobile = vpcmobile;
    }

    public String getVpcmobile() {
        return vpcmobile;
    }

    public void setVpcemail(String vpcemail) {
        this.vpcemail = vpcemail;
    }

    public String getVpcemail() {
        return vpcemail;
    }

    public void setVpstimes(String vpstimes) {
        this.vpstimes = vpstimes;
    }

    public String getVpstimes() {
        return vpstimes;
    }

    public void setVptotal(String vptotal) {
        this.vptotal = vptotal;
    }

    public String getVptotal() {
        return vptotal;
    }

    public void setVpstatus(String vpstatus) {
        this.vpstatus = vpstatus;
    }

    public String getVpstatus() {
        return vpstatus;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getVologo() {
        return vologo;
    }

    public void setVologo(String vologo) {
        this.vologo = vologo;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    /**
     * The value is whatever the caller passes; the bean never reads the clock itself, so the value
     * stays fixed until set again.
     */
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }

    public String getAstate() {
        return astate;
    }

    public void setAstate(String astate) {
        this.astate = astate;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static, so it is called on the class rather than an instance; it always returns 1L, the same
     * constant the serialization mechanism reads from the field.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
