/*
 * Holds one record's data as plain mutable String and List fields, each with a getter and a
 * setter, plus a toString that prints most of them. Nothing is computed or checked. Every getter
 * returns the field as stored, and every setter overwrites it, so a field stays null until it is
 * set and no rule ties one field to another. Calls can come in any order, because no method
 * depends on another having run first. The three List fields hold FileBean, VserhourBean and
 * MiensBean elements, and Java serialization writes them along with the Strings.
 */
package com.dorvivex.saftjx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives the version
 * from the class structure. Adding, removing or retyping any field changes that version, and an
 * instance serialized earlier then fails to deserialize with InvalidClassException. The List
 * fields are written element by element, so each element type must itself be Serializable for
 * writeObject to succeed.
 */
public class ActiveDetailBean implements Serializable{
    /**
     * Every scalar field is a String, including names that look numeric such as score, lng and
     * lat. The bean never parses or compares them, so any conversion or format check belongs to
     * the caller. An unset field stays null.
     */
    private String vpid;
    private String vpno;
    private String vpname;
    private String vpclass;
    private String vorid;
    private String vono;
    private String vpbegin;
    private String vpend;
    private String vpbudget;
    private String vpsum;
    private String vpcost;
    private String vpmode;
    private String vparea;
    private String vpaddress;
    private String vpobject;
    private String vpnumber;
    private String vpresume;
    private String vposition;
    private String vpositionnum;
    private String vpdescribe;
    private String vpcondition;
    private String vpensure;
    private String vptime;
    private String vpstart;
    private String vpover;
    private String vpcontacts;
    private String vpcphone;
    private String vpcmobile;
    private String vpcemail;
    private String vpstimes;
    private String vptotal;
    private String vpstatus;
    private String vprstatus;
    private String createdate;
    private String vologo;
    private String orgId;
    private String unitId;
    private String currentTime;
    private String vid;
    /**
     * The List fields keep whatever list the setter received, not a copy, and default to null
     * rather than empty, so readers must check for null before iterating.
     */
    private List<FileBean> files;
    private String astate;
    private String orgname;
    private String type;
    /**
     * Together with files and miens, this is one of only three non-String fields. toString prints
     * it through the list's own toString, which calls each element's toString.
     */
    private List<VserhourBean> persons;
    private String orderByClause;
    private String name;
    private String userrealname;
    private String score;
    private String sayinfo;//总评
    private List<MiensBean> miens;
    private String handlerContent;
    private String handlerId;
    private String handlerTime;
    private String handlerVname;
    /**
     * lng through saddress, plus vprstatus and status, have their accessors near the top of the
     * class. None of them appear in toString, so output built from toString does not show their
     * values.
     */
    private String lng;
    private String lat;
    private String elng;
    private String elat;
    private String esigntime;
    private String slat;
    private String ssigntime;
    private String slng;
    private String vsstatus;
    private String eaddress;
    private String saddress;


    /**
     * These accessors are plain pass-throughs with no trimming, defaulting or validation, so an
     * empty string and null are stored and returned exactly as given.
     */
    public String getSaddress() {
        return saddress;
    }

    public void setSaddress(String saddress) {
        this.saddress = saddress;
    }

    public String getEaddress() {
        return eaddress;
    }

    public void setEaddress(String eaddress) {
        this.eaddress = eaddress;
    }

    public String getVsstatus() {
        return vsstatus;
    }

    public void setVsstatus(String vsstatus) {
        this.vsstatus = vsstatus;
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

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * vprstatus and vpstatus are separate fields with separate accessors. Setting one leaves the
     * other unchanged, and only vpstatus is printed by toString.
     */
    public String getVprstatus() {
        return vprstatus;
    }

    public void setVprstatus(String vprstatus) {
        this.vprstatus = vprstatus;
    }

    /**
     * Declared here among the methods rather than with the other fields; it still defaults to
     * null, and its place in the class body has no effect on behavior.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The four handler fields are independent Strings. Setting one neither sets nor clears the
     * others, so a partly filled group is possible.
     */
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
     * Returns the stored list reference itself, so adding to or clearing the returned list changes
     * this bean's miens. A null result means setMiens was never called or was called with null.
     */
    public List<MiensBean> getMiens() {
        return miens;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * through getMiens and in toString.
     */
    public void setMiens(List<MiensBean> miens) {
        this.miens = miens;
    }

    public String getSayinfo() {
        return sayinfo;
    }

    public void setSayinfo(String sayinfo) {
        this.sayinfo = sayinfo;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUserrealname() {
        return userrealname;
    }

    public void setUserrealname(String userrealname) {
        this.userrealname = userrealname;
    }

    /**
     * From here on each getter and setter pair follows one pattern. The setter replaces the value
     * outright, so calling it twice keeps only the second value, and nothing records that a change
     * happened.
     */
    public String getVpid() {
        return vpid;
    }

    public void setVpid(String vpid) {
        this.vpid = vpid;
    }

    public String getVpno() {
        return vpno;
    }

    public void setVpno(String vpno) {
        this.vpno = vpno;
    }

    public String getVpname() {
        return vpname;
    }

    public void setVpname(String vpname) {
        this.vpname = vpname;
    }

    public String getVpclass() {
        return vpclass;
    }

    public void setVpclass(String vpclass) {
        this.vpclass = vpclass;
    }

    public String getVorid() {
        return vorid;
    }

    public void setVorid(String vorid) {
        this.vorid = vorid;
    }

    public String getVono() {
        return vono;
    }

    public void setVono(String vono) {
        this.vono = vono;
    }

    public String getVpbegin() {
        return vpbegin;
    }

    public void setVpbegin(String vpbegin) {
        this.vpbegin = vpbegin;
    }

    public String getVpend() {
        return vpend;
    }

    public void setVpend(String vpend) {
        this.vpend = vpend;
    }

    public String getVpbudget() {
        return vpbudget;
    }

    public void setVpbudget(String vpbudget) {
        this.vpbudget = vpbudget;
    }

    public String getVpsum() {
        return vpsum;
    }

    public void setVpsum(String vpsum) {
        this.vpsum = vpsum;
    }

    public String getVpcost() {
        return vpcost;
    }

    public void setVpcost(String vpcost) {
        this.vpcost = vpcost;
    }

    public String getVpmode() {
        return vpmode;
    }

    public void setVpmode(String vpmode) {
        this.vpmode = vpmode;
    }

    public String getVparea() {
        return vparea;
    }

    public void setVparea(String vparea) {
        this.vparea = vparea;
    }

    public String getVpaddress() {
        return vpaddress;
    }

    public void setVpaddress(String vpaddress) {
        this.vpaddress = vpaddress;
    }

    public String getVpobject() {
        return vpobject;
    }

    public void setVpobject(String vpobject) {
        this.vpobject = vpobject;
    }

    public String getVpnumber() {
        return vpnumber;
    }

    public void setVpnumber(String vpnumber) {
        this.vpnumber = vpnumber;
    }

    public String getVpresume() {
        return vpresume;
    }

    public void setVpresume(String vpresume) {
        this.vpresume = vpresume;
    }

    public String getVposition() {
        return vposition;
    }

    public void setVposition(String vposition) {
        this.vposition = vposition;
    }

    public String getVpositionnum() {
        return vpositionnum;
    }

    public void setVpositionnum(String vpositionnum) {
        this.vpositionnum = vpositionnum;
    }

    public String getVpdescribe() {
        return vpdescribe;
    }

    public void setVpdescribe(String vpdescribe) {
        this.vpdescribe = vpdescribe;
    }

    public String getVpcondition() {
        return vpcondition;
    }

    public void setVpcondition(String vpcondition) {
        this.vpcondition = vpcondition;
    }

    public String getVpensure() {
        return vpensure;
    }

    public void setVpensure(String vpensure) {
        this.vpensure = vpensure;
    }

    public String getVptime() {
        return vptime;
    }

    public void setVptime(String vptime) {
        this.vptime = vptime;
    }

    public String getVpstart() {
        return vpstart;
    }

    public void setVpstart(String vpstart) {
        this.vpstart = vpstart;
    }

    public String getVpover() {
        return vpover;
    }

    public void setVpover(String vpover) {
        this.vpover = vpover;
    }

    public String getVpcontacts() {
        return vpcontacts;
    }

    public void setVpcontacts(String vpcontacts) {
        this.vpcontacts = vpcontacts;
    }

    public String getVpcphone() {
        return vpcphone;
    }

    public void setVpcphone(String vpcphone) {
        this.vpcphone = vpcphone;
    }

    public String getVpcmobile() {
        return vpcmobile;
    }

    public void setVpcmobile(String vpcmobile) {
        this.vpcmobile = vpcmobile;
    }

    public String getVpcemail() {
        return vpcemail;
    }

    public void setVpcemail(String vpcemail) {
        this.vpcemail = vpcemail;
    }

    public String getVpstimes() {
        return vpstimes;
    }

    public void setVpstimes(String vpstimes) {
        this.vpstimes = vpstimes;
    }

    public String getVptotal() {
        return vptotal;
    }

    public void setVptotal(String vptotal) {
        this.vptotal = vptotal;
    }

    public String getVpstatus() {
        return vpstatus;
    }

    public void setVpstatus(String vpstatus) {
        this.vpstatus = vpstatus;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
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

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * The bean keeps no link between vid, orgId, unitId and vpid or vorid; each changes only
     * through its own setter.
     */
    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Same reference behavior as getMiens: the returned list is the bean's own and may be null.
     */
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
     * Returns the bean's own persons list or null; no copy is made, so a caller that mutates it
     * alters this bean.
     */
    public List<VserhourBean> getPersons() {
        return persons;
    }

    /**
     * Keeps the given list by reference, replacing any earlier one.
     */
    public void setPersons(List<VserhourBean> persons) {
        this.persons = persons;
    }

    /**
     * Carried like the other Strings and printed by toString; nothing in this class reads it.
     */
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

    /**
     * Builds a single line in declaration order from vpid to handlerVname, quoting each String
     * value. A null String prints as 'null' inside the quotes, because string concatenation turns
     * null into the text null.
     */
    @Override
    public String toString() {
        // Lists are appended without quotes, so a null list prints as files=null and an empty one
        // as files=[]. Large lists make the result long, because every element's toString is
        // included.
        return "ActiveDetailBean{" +
                "vpid='" + vpid + '\'' +
                ", vpno='" + vpno + '\'' +
                ", vpname='" + vpname + '\'' +
                ", vpclass='" + vpclass + '\'' +
                ", vorid='" + vorid + '\'' +
                ", vono='" + vono + '\'' +
                ", vpbegin='" + vpbegin + '\'' +
                ", vpend='" + vpend + '\'' +
                ", vpbudget='" + vpbudget + '\'' +
                ", vpsum='" + vpsum + '\'' +
                ", vpcost='" + vpcost + '\'' +
                ", vpmode='" + vpmode + '\'' +
                ", vparea='" + vparea + '\'' +
                ", vpaddress='" + vpaddress + '\'' +
                ", vpobject='" + vpobject + '\'' +
                ", vpnumber='" + vpnumber + '\'' +
                ", vpresume='" + vpresume + '\'' +
                ", vposition='" + vposition + '\'' +
                ", vpositionnum='" + vpositionnum + '\'' +
                ", vpdescribe='" + vpdescribe + '\'' +
                ", vpcondition='" + vpcondition + '\'' +
                ", vpensure='" + vpensure + '\'' +
                ", vptime='" + vptime + '\'' +
                ", vpstart='" + vpstart + '\'' +
                ", vpover='" + vpover + '\'' +
                ", vpcontacts='" + vpcontacts + '\'' +
                ", vpcphone='" + vpcphone + '\'' +
                ", vpcmobile='" + vpcmobile + '\'' +
                ", vpcemail='" + vpcemail + '\'' +
                ", vpstimes='" + vpstimes + '\'' +
                ", vptotal='" + vptotal + '\'' +
                ", vpstatus='" + vpstatus + '\'' +
                ", createdate='" + createdate + '\'' +
                ", vologo='" + vologo + '\'' +
                ", orgId='" + orgId + '\'' +
                ", unitId='" + unitId + '\'' +
                ", currentTime='" + currentTime + '\'' +
                ", vid='" + vid + '\'' +
                ", files=" + files +
                ", astate='" + astate + '\'' +
                ", orgname='" + orgname + '\'' +
                ", type='" + type + '\'' +
                ", persons=" + persons +
                ", orderByClause='" + orderByClause + '\'' +
                ", name='" + name + '\'' +
                ", userrealname='" + userrealname + '\'' +
                ", score='" + score + '\'' +
                ", sayinfo='" + sayinfo + '\'' +
                ", miens=" + miens +
                ", handlerContent='" + handlerContent + '\'' +
                ", handlerId='" + handlerId + '\'' +
                ", handlerTime='" + handlerTime + '\'' +
                ", handlerVname='" + handlerVname + '\'' +
                '}';
    }
}
