/*
 * Holds one user record as a flat set of String properties, each a private field reached through
 * getter and setter methods, so callers fill it with setter calls and read it back with getter
 * calls in any order, since no accessor depends on another. No setter validates, trims or converts
 * its argument: null, an empty string and any other text are stored exactly as given. Every field
 * starts as null because there are no initializers and no constructor. Beyond plain storage the
 * only behaviour is toString, which joins a fixed subset of the fields into one debug string.
 */
package com.dorvivex.saftjx.bean;

/**
 * No constructor is declared, so only the implicit no-argument one exists. The class does not
 * implement Serializable and does not override equals or hashCode, so two instances holding
 * identical values are still unequal under equals, which compares identity.
 */
public class UserBean {
    /**
     * Every field here is a String, including ones named like counts, dates or ranks such as
     * activitynum, createdate and rank. Such values arrive as text, so any arithmetic or
     * comparison must parse them first and handle text that does not parse.
     */
    private String activitynum;
    private String communityCode;
    private String communityType;
    private String createdate;
    private String findnum;
    private String headportrait;
    private String name;
    /**
     * orderByClause is held as free text with no check of its content; this class only stores it,
     * returns it and prints it in toString.
     */
    private String orderByClause;
    private String postnum;
    private String rank;
    private String sc;
    private String solvenum;
    private String username;
    private String userrealname;
    private String vabo;
    private String vaddcode;
    private String vaddress;
    private String varea;
    private String vbirthday;
    private String vchinese;
    private String vcity;
    private String vcommunity;
    private String vcontact;
    private String vcounty;
    private String vdegree;
    private String vduty;
    private String vemail;
    private String vforeign;
    private String vid;
    private String vidcard;
    private String vindustry;
    private String vjob;
    private String vjobyear;
    private String vmajor;
    private String vmobile;
    private String vmode;
    private String vname;
    private String vnatioality;
    private String vnation;
    private String vnative;
    private String vnature;
    private String vno;
    private String vnophoto;
    private String vobject;
    private String vphone;
    private String vpolitical;
    private String vschool;
    private String vsex;
    private String vskill;
    private String vspecialty;
    private String vstatus;
    private String vstimes;
    private String vstreet;
    private String vtime;
    private String vtitle;
    private String vttimes;
    private String vtype;
    private String vunit;
    private String vzone;
    private String points;
    private String orgname;//所属组织名称
    private String roleId;//用户角色
    private String userid;//用户id
    private String starRating;//用户评论的星级
    private String manageArea;//管理域

    public String getUserid() {
        return userid;
    }

    /**
     * Overwrites any earlier value with no check, so the last call wins and passing null clears
     * the field.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStarRating() {
        return starRating;
    }

    /**
     * The rating is kept as text, so "4.5", "4" and "five" are all accepted alike; a caller that
     * needs a number must parse it and deal with a NumberFormatException from Integer.parseInt or
     * Double.parseDouble itself.
     */
    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    public String getVjobyear() {
        return vjobyear;
    }

    public String getPoints() {
        return points;
    }

    public void setManageArea(String manageArea) {
        this.manageArea = manageArea;
    }

    public String getManageArea() {
        return manageArea;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public void setActivitynum(String activitynum) {
        this.activitynum = activitynum;
    }

    public String getActivitynum() {
        return activitynum;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityType(String communityType) {
        this.communityType = communityType;
    }

    public String getCommunityType() {
        return communityType;
    }

    public String getCreatedate() {
        return createdate;
    }

    /**
     * The value is stored in whatever text format the caller supplies and is never parsed. If
     * callers order two such values with String.compareTo, the comparison is character by
     * character, so "9" sorts after "10".
     */
    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setVjobyear(String vjobyear) {
        this.vjobyear = vjobyear;
    }

    public void setVstimes(String vstimes) {
        this.vstimes = vstimes;
    }

    public void setVttimes(String vttimes) {
        this.vttimes = vttimes;
    }

    /**
     * Count-like values such as findnum, postnum and solvenum are text, so "007" and "7" are
     * different stored values and each prints exactly as given.
     */
    public void setFindnum(String findnum) {
        this.findnum = findnum;
    }

    public String getFindnum() {
        return findnum;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    /**
     * name, username, userrealname and vname are four separate fields and none is derived from
     * another, so a caller that changes one must set the others itself if they should agree.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setPostnum(String postnum) {
        this.postnum = postnum;
    }

    public String getPostnum() {
        return postnum;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRank() {
        return rank;
    }

    public void setSolvenum(String solvenum) {
        this.solvenum = solvenum;
    }

    public String getSolvenum() {
        return solvenum;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUserrealname(String userrealname) {
        this.userrealname = userrealname;
    }

    public String getUserrealname() {
        return userrealname;
    }


    /**
     * From here on the v-prefixed accessors all follow one pattern: each setter assigns its
     * argument to the field of the same name and each getter returns that field. A set followed by
     * a get therefore returns the very same String instance, and a get before any set returns
     * null.
     */
    public void setVabo(String vabo) {
        this.vabo = vabo;
    }

    public String getVabo() {
        return vabo;
    }

    public void setVaddcode(String vaddcode) {
        this.vaddcode = vaddcode;
    }

    public String getVaddcode() {
        return vaddcode;
    }

    public void setVaddress(String vaddress) {
        this.vaddress = vaddress;
    }

    public String getVaddress() {
        return vaddress;
    }

    public void setVarea(String varea) {
        this.varea = varea;
    }

    public String getVarea() {
        return varea;
    }

    /**
     * Stored as text with no format or age check, so the caller chooses the format and any later
     * parsing must match it.
     */
    public void setVbirthday(String vbirthday) {
        this.vbirthday = vbirthday;
    }

    public String getVbirthday() {
        return vbirthday;
    }

    public void setVchinese(String vchinese) {
        this.vchinese = vchinese;
    }

    public String getVchinese() {
        return vchinese;
    }

    public void setVcity(String vcity) {
        this.vcity = vcity;
    }

    public String getVcity() {
        return vcity;
    }

    public void setVcommunity(String vcommunity) {
        this.vcommunity = vcommunity;
    }

    public String getVcommunity() {
        return vcommunity;
    }

    public void setVcontact(String vcontact) {
        this.vcontact = vcontact;
    }

    public String getVcontact() {
        return vcontact;
    }

    public void setVcounty(String vcounty) {
        this.vcounty = vcounty;
    }

    public String getVcounty() {
        return vcounty;
    }

    public void setVdegree(String vdegree) {
        this.vdegree = vdegree;
    }

    public String getVdegree() {
        return vdegree;
    }

    public void setVduty(String vduty) {
        this.vduty = vduty;
    }

    public String getVduty() {
        return vduty;
    }

    /**
     * The address is not validated; an empty string or a malformed value is stored and later
     * returned unchanged.
     */
    public void setVemail(String vemail) {
        this.vemail = vemail;
    }

    public String getVemail() {
        return vemail;
    }

    public void setVforeign(String vforeign) {
        this.vforeign = vforeign;
    }

    public String getVforeign() {
        return vforeign;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setVidcard(String vidcard) {
        this.vidcard = vidcard;
    }

    public String getVidcard() {
        return vidcard;
    }

    public void setVindustry(String vindustry) {
        this.vindustry = vindustry;
    }

    public String getVindustry() {
        return vindustry;
    }

    public void setVjob(String vjob) {
        this.vjob = vjob;
    }

    public String getVjob() {
        return vjob;
    }

    public void setVmajor(String vmajor) {
        this.vmajor = vmajor;
    }

    public String getVmajor() {
        return vmajor;
    }

    /**
     * vmobile and vphone are separate fields; setting one never fills the other.
     */
    public void setVmobile(String vmobile) {
        this.vmobile = vmobile;
    }

    public String getVmobile() {
        return vmobile;
    }

    public void setVmode(String vmode) {
        this.vmode = vmode;
    }

    public String getVmode() {
        return vmode;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getVname() {
        return vname;
    }

    public void setVnatioality(String vnatioality) {
        this.vnatioality = vnatioality;
    }

    public String getVnatioality() {
        return vnatioality;
    }

    public void setVnation(String vnation) {
        this.vnation = vnation;
    }

    public String getVnation() {
        return vnation;
    }

    public void setVnative(String vnative) {
        this.vnative = vnative;
    }

    public String getVnative() {
        return vnative;
    }

    public void setVnature(String vnature) {
        this.vnature = vnature;
    }

    public String getVnature() {
        return vnature;
    }

    public void setVno(String vno) {
        this.vno = vno;
    }

    public String getVno() {
        return vno;
    }

    public void setVnophoto(String vnophoto) {
        this.vnophoto = vnophoto;
    }

    public String getVnophoto() {
        return vnophoto;
    }

    public void setVobject(String vobject) {
        this.vobject = vobject;
    }

    public String getVobject() {
        return vobject;
    }

    public void setVphone(String vphone) {
        this.vphone = vphone;
    }

    public String getVphone() {
        return vphone;
    }

    public void setVpolitical(String vpolitical) {
        this.vpolitical = vpolitical;
    }

    public String getVpolitical() {
        return vpolitical;
    }

    public void setVschool(String vschool) {
        this.vschool = vschool;
    }

    public String getVschool() {
        return vschool;
    }

    public void setVsex(String vsex) {
        this.vsex = vsex;
    }

    public String getVsex() {
        return vsex;
    }

    public void setVskill(String vskill) {
        this.vskill = vskill;
    }

    public String getVskill() {
        return vskill;
    }

    public void setVspecialty(String vspecialty) {
        this.vspecialty = vspecialty;
    }

    public String getVspecialty() {
        return vspecialty;
    }

    public void setVstatus(String vstatus) {
        this.vstatus = vstatus;
    }

    public String getVstatus() {
        return vstatus;
    }

    public void setVstreet(String vstreet) {
        this.vstreet = vstreet;
    }

    public String getVstreet() {
        return vstreet;
    }

    public void setVtime(String vtime) {
        this.vtime = vtime;
    }

    public String getVtime() {
        return vtime;
    }

    public void setVtitle(String vtitle) {
        this.vtitle = vtitle;
    }

    public String getVtitle() {
        return vtitle;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public String getVtype() {
        return vtype;
    }

    public void setVunit(String vunit) {
        this.vunit = vunit;
    }

    public String getVunit() {
        return vunit;
    }

    public void setVzone(String vzone) {
        this.vzone = vzone;
    }

    public String getVzone() {
        return vzone;
    }

    /**
     * Covers the fields from activitynum through vzone in declaration order, then orgname. points,
     * roleId, userid, starRating and manageArea are not included, so two beans that differ only in
     * those fields print identically.
     */
    @Override
    public String toString() {
        // String concatenation turns each field into text through String.valueOf, so a null field
        // prints as 'null' instead of throwing. That output looks the same as a field holding the
        // four-letter text "null". For example, with only username set to "u1", the result begins
        // UserBean{activitynum='null', and contains username='u1'.
        return "UserBean{" +
                "activitynum='" + activitynum + '\'' +
                ", communityCode='" + communityCode + '\'' +
                ", communityType='" + communityType + '\'' +
                ", createdate='" + createdate + '\'' +
                ", findnum='" + findnum + '\'' +
                ", headportrait='" + headportrait + '\'' +
                ", name='" + name + '\'' +
                ", orderByClause='" + orderByClause + '\'' +
                ", postnum='" + postnum + '\'' +
                ", rank='" + rank + '\'' +
                ", sc='" + sc + '\'' +
                ", solvenum='" + solvenum + '\'' +
                ", username='" + username + '\'' +
                ", userrealname='" + userrealname + '\'' +
                ", vabo='" + vabo + '\'' +
                ", vaddcode='" + vaddcode + '\'' +
                ", vaddress='" + vaddress + '\'' +
                ", varea='" + varea + '\'' +
                ", vbirthday='" + vbirthday + '\'' +
                ", vchinese='" + vchinese + '\'' +
                ", vcity='" + vcity + '\'' +
                ", vcommunity='" + vcommunity + '\'' +
                ", vcontact='" + vcontact + '\'' +
                ", vcounty='" + vcounty + '\'' +
                ", vdegree='" + vdegree + '\'' +
                ", vduty='" + vduty + '\'' +
                ", vemail='" + vemail + '\'' +
                ", vforeign='" + vforeign + '\'' +
                ", vid='" + vid + '\'' +
                ", vidcard='" + vidcard + '\'' +
                ", vindustry='" + vindustry + '\'' +
                ", vjob='" + vjob + '\'' +
                ", vjobyear='" + vjobyear + '\'' +
                ", vmajor='" + vmajor + '\'' +
                ", vmobile='" + vmobile + '\'' +
                ", vmode='" + vmode + '\'' +
                ", vname='" + vname + '\'' +
                ", vnatioality='" + vnatioality + '\'' +
                ", vnation='" + vnation + '\'' +
                ", vnative='" + vnative + '\'' +
                ", vnature='" + vnature + '\'' +
                ", vno='" + vno + '\'' +
                ", vnophoto='" + vnophoto + '\'' +
                ", vobject='" + vobject + '\'' +
                ", vphone='" + vphone + '\'' +
                ", vpolitical='" + vpolitical + '\'' +
                ", vschool='" + vschool + '\'' +
                ", vsex='" + vsex + '\'' +
                ", vskill='" + vskill + '\'' +
                ", vspecialty='" + vspecialty + '\'' +
                ", vstatus='" + vstatus + '\'' +
                ", vstimes='" + vstimes + '\'' +
                ", vstreet='" + vstreet + '\'' +
                ", vtime='" + vtime + '\'' +
                ", vtitle='" + vtitle + '\'' +
                ", vttimes='" + vttimes + '\'' +
                ", vtype='" + vtype + '\'' +
                ", vunit='" + vunit + '\'' +
                ", vzone='" + vzone + '\'' +
                ", orgname='" + orgname + '\'' +
                '}';
    }
}
