/*
 * Holds the app's shared fixed values: stored-value key names, a download folder path, date
 * patterns, a password regex, server endpoint paths, paging and timeout values, and file type
 * codes. Every member lives in the companion object, so callers read them as Constants.NAME, and
 * none of them change at runtime. Endpoint paths are relative, with no leading slash, and many of
 * them share a prefix such as volunteer/api/activity. PWDREGEX needs one uppercase letter, one
 * lowercase letter, one digit, one non-word character or underscore, and at least eight characters
 * in all: "Abcdef1!" matches, while "abcdef1!" has no uppercase letter and fails.
 */
package com.dorvivex.saftjx.utils

import java.io.File

/**
 * An instance holds nothing; every value is reached through the companion.
 */
class Constants {
    /**
     * Members marked const are inlined into each calling class at compile time, so a changed value
     * takes effect only where callers are recompiled; DM_TARGET_FOLDER is the exception and is
     * read at runtime.
     */
    companion object {

        /**
         * Key strings are matched by their exact text, so the literal is what must stay stable:
         * renaming SP_FRIST_KEY changes nothing, but editing "frist_key" would stop finding a
         * value saved under the old text.
         */
        const val SP_FRIST_KEY = "frist_key"
        const val SP_USER_KEY= "user_key"
        /**
         * Each key literal must stay distinct, since two constants sharing one literal would read
         * and write the same stored entry.
         */
        const val SP_UID_KEY = "uid_key"
        const val SP_PHONE_KEY = "phone_key"
        const val SP_PWD_KEY="pwd_key"

        /**
         * This cannot be const because File.separator is only known at runtime. On Android the
         * separator is a slash, which gives /safeJx/download/ with a separator at both ends, so a
         * file name can be appended directly, but joining this to a base path that already ends in
         * a separator doubles the slash.
         */
        val DM_TARGET_FOLDER = File.separator + "safeJx" + File.separator + "download" + File.separator

        /**万能的日期格式*/
        const val TIME_FORMAT_TYPE1 = "yyyy-MM-dd HH:mm:ss"

        /**
         * Date-only SimpleDateFormat pattern with a zero-padded four-digit year, month and day, so
         * the result is always ten characters; TYPE1 adds HH, the 0–23 hour, plus minutes and
         * seconds. The DateUtils methods take such a string as their format argument, and
         * compareDate and getDateDis need both inputs written in that one pattern.
         */
        const val TIME_FORMAT_TYPE2 = "yyyy-MM-dd"

        /**以下为一些公共的CONSTANTS常量  */
        /**图片跟域名*/
        const val FILE_ROOT_URL = "https://files.example/"
        /**密码正则表达式*/
        const val PWDREGEX= "^(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[\\W_]).{8,}\$"
        /**登录接口*/
        const val LOGIN_URL = "volunteer/api/userInfo/login"
        /**注册接口*/
        const val REGISTER_URL = "volunteer/api/userInfo/register"
        /**重置密码接口*/
        const val RESETPWD_URL = "volunteer/api/userInfo/forgetPwd"
        /**发送验证码接口*/
        const val SENDCODE_URL = "smsSend/volunteer/sendSms"
        /**校验验证码接口*/
        const val VERIFYCODE_URL = "smsSend/volunteer/checkRandom"

        /**校验验证码接口*/
        const val VERIFYCODEEXTEND_URL = "smsSend/volunteer/checkRandomUser"

        /**修改密码*/
        const val MODIFYPWD_URL = "volunteer/api/userInfo/modifiPwd"
        /**更换手机号码*/
        const val MODIFY_PHONE_URL="volunteer/api/userInfo/replaceAccount"
        /**获取团队下面的志愿者*/
        const val VOL_LIST_URL = "volunteer/api/userInfo/queryVinfosByOrgId"

        /**获取单位下面的志愿者*/
        const val MYUNIT_MAN_URL = "volunteer/api/userInfo/queryVinfosByUnitId"

        /**获取单位下面的领队*/
        const val QUERY_INFO_URL = "volunteer/api/userInfo/queryUnitInfos"

        /**获取单位列表接口*/
        const val GETUNIT_URL = "volunteer/api/userInfo/getUnitsByOrg"

        /**获取子组织列表接口*/
        const val ORG_URL = "volunteer/api/userInfo/getOrgByParentId"

        /**获取我的团队接口*/
        const val MY_ORG_URL = "volunteer/api/userInfo/getMyOrg"

        /**获取我的单位接口*/
        const val MY_UNIT_URL = "volunteer/api/userInfo/queryMyUnits"

        /**获取单位详情接口*/
        const val UNITS_LIST= "volunteer/api/userInfo/queryUnitById"
        /**获取我的积分接口*/
        const val MY_SCORE_URL = "volunteer/api/userInfo/getPoints"

        /**获取个人积分详情接口*/
        const val PERSON_INFO_URL = "volunteer/api/userInfo/queryPersonHome"

        /**获取我的通知信息接口*/
        const val PERSONAL_NOTICE_URL = "volunteer/api/pushinfo/queryAdminInfo"

        /**已读或者未读接口接口*/
        const val PEARSONAL_REDAED_RUL = "volunteer/api/pushinfo/updateById"

        /**全部已读接口*/
        const val PEARSONAL_READEDALL_RUL = "volunteer/api/pushinfo/updateByVid"

        /**获取我的消息列表接口*/
        const val PERSONAL_NEW_URL = "volunteer/api/pushinfo/query"

        /**删除报事件接口*/
        const val DELETE_REPORT_RUL = "volunteer/api/event/deleteVpp"

        /**上传头像*/
        const val UPLOAD_HEAD_URL = "volunteer/api/userInfo/uploadHeadportrait"

        /**上传修改个人信息接口*/
        const val UPDATE_USER_INFO_URL = "volunteer/api/userInfo/infoEdit"

        /**上传我的意见接口*/
        const val SUGGEST_URL = "volunteer/api/userInfo/guestBook"

        /**上传志愿风采*/
        const val VOLUNTEER_URL = "volunteer/api/mien/releaseMien"

        /**获取同城志愿风采接口*/
        const val VOLUNTEER_FC_URL = "volunteer/api/mien/getMienList"

        /**获取我的评论接口*/
        const val MY_COMMENT_URL = "volunteer/api/userInfo/getMyComment"

        /**获取个人志愿风采接口*/
        const val PERSONAL_MIEN_URL = "volunteer/api/mien/getPersonalMienList"
        /**删除个人志愿风采接口*/
        const val DELETE_MIEN_RUL = "volunteer/api/mien/deleteMien"
        /**获取个人志愿风采详情接口*/
        const val PERSONAL_VOLUNTEERING_DETAIL_URL = "volunteer/api/mien/getPersonalMien"

        /**获取同城志愿风采详情接口*/
        const val VOLUNTEERING_DETAIL_URL = "volunteer/api/mien/getMienByVpid"

        /**评论提交接口*/
        const val SAVE_COMMENT_URL = "volunteer/api/mien/saveComment"

        /**点赞接口**/
        const val ZAN_URL = "volunteer/api/mien/saveLikes"


        /**个人-点赞接口**/
        const val PERSONAL_ZAN_URL = "volunteer/api/mien/saveLikesStyle"
        /**个人-取消点赞接口**/
        const val PERSONAL_CANCEL_ZAN_URL = "volunteer/api/mien/cancelLikesStyle"

        /**取消点赞接口**/
        const val CANCEL_ZAN_URL = "volunteer/api/mien/cancelLikes"

        /** 回复评论接口**/
        const val REPLY_URL = "volunteer/api/mien/saveReply"

        /** 删除评论回复接口**/
        const val DELETE_COMMENT_REPLY_URL = "volunteer/api/mien/deleteMsg"

        /**滚动公告接口*/
        const val NOTICE_LIST_URL = "volunteer/api/news/getNoticeList"

        /**动态详情接口**/
        const val GET_DYNAMICS_DETAIL_URL = "volunteer/api/news/getDynamicsById"

        /**代上报事件评价历史列表接口**/
        const val GET_REPORT_EVALUATE_URL = "volunteer/api/event/getDynamicByPuserid"

        /**代上报事件评价列表接口**/
        const val WAITEVALUATE_RUL = "volunteer/api/event/queryWaitEvaluate"


        /**代上报事件评价接口**/
        const val REPORT_EVALUATE_URL = "volunteer/api/event/evaluate"

        /**获取满意度接口**/
        const val SATISFACTION_URL = "volunteer/api/community/getSatisfaction"
        /**获取导办信息接口**/
        const val GUIDE_FILES_URL = "volunteer/api/community/queryTrainGuidances"
        /** 导办详情接口**/
        const val GUIDE_DETAIL_URL = "volunteer/api/community/queryTrainGuidanceInfo"
        /** 网格员列表**/
        const val GRIDOPERATOR_URL = "volunteer/api/userInfo/queryGridoperator"

        /** 接警单位列表**/
        const val UNDER_GETUNIT_URL = "volunteer/api/userInfo/queryUnitInfos"

        /** 查看我下级的单位列表**/
        const val GETUNITBYPARENT_URL = "volunteer/api/userInfo/getUnitByParentId"

        /** 更新报事件警情信息**/
        const val UPDATE_POLICE_INFO_URL= "volunteer/api/userInfo/modifyOrgPolice"

        /** 根据单位id去查看单位志愿者人数**/
        const val NUIT_VOL_URL = "volunteer/api/userInfo/queryVinfos"

        /** 分页加载刷新**/
        const val LOADTYPEFRESH = "fresh"
        /**
         * This is paired with LOADTYPEFRESH. Any comparison against these must use the exact
         * lowercase text, because a mistyped value matches neither.
         */
        const val LOADTYPEMORE = "more"

        /** 连接超时时间**/
        const val CONNECTTIMEOUT = 15L

        /** 写入超时时间**/
        const val WRITETIMEOUT = 60L

        /** 读取超时时间**/
        const val READTIMEOUT = 60L

        /** 获取小区信息**/
        const val GET_COMMITY_URL = "volunteer/api/event/getCommunityByLaLng"

        /** 获取事件流转信息**/
        const val GET_EVENT_FLOW_URL ="volunteer/api/event/eventFlow"

        /** 领队上报事件列表**/
        const val UNIT_EVENT_URL = "volunteer/api/event/unitEventList"

        /** 我的上报事件列表**/
        const val MY_REPORT_LIST_URL = "volunteer/api/event/eventList"

        /**
         * Upload endpoint for a new event report. It shares the volunteer/api/event prefix with
         * MY_REPORT_LIST_URL, UNIT_EVENT_URL and DELETE_REPORT_RUL, so a change to that prefix
         * affects all of them.
         */
        const val REPORT_URL = "volunteer/api/event/uploadEvent"



        /** 社会组织列表**/
        const val SOCIETY_URL = "volunteer/api/activity/getAssociationInfo"
        /** 添加单位信息**/
        const val ADD_UNITIFNO_URL = "volunteer/api/userInfo/addUnitInfo"

        /** 查询单位信息**/
        const val GET_UNITIFNO_URL = "volunteer/api/userInfo/queryUnitNumInfo"

        /** 发布社村经验说**/
        const val UPLOAD_EXPCOMMU_URL = "volunteer/api/community/releaseExper"
        /** 投稿列表**/
        const val TOUGAO_LIST_URL = "volunteer/api/community/queryContributionList"

        /** 社村经验说列表**/
        const val EXP_COMMU_LIST_URL = "volunteer/api/community/queryExpers"

        /**积分兑换**/
        const val SCORE_URL = "volunteer/api/community/score"

        /**热门风采**/
        const val HOT_MIENS_URL = "volunteer/api/community/queryHotMien"

        /**
         * Delete counterpart to UPLOAD_EXPCOMMU_URL and EXP_COMMU_LIST_URL, on the same
         * volunteer/api/community prefix.
         */
        const val DELETE_EXP_COMMU_URL = "volunteer/api/community/deleteExper"

        /** 社区简介**/
        const val COMMUNITY_DETAIL = "volunteer/api/community/getSynopsis"

        /** 问卷列表**/
        const val QUESTION_LIST_URL = "volunteer/api/community/queryQuestionnaires"

        /** 问卷详情**/
        const val QUESTION_DETAIL_URL = "volunteer/api/community/queryQuestionnaireInfo"

        /** 提交问卷**/
        const val QUESTION_COMMIT_URL = "volunteer/api/community/saveResult"



        /**活动列表接口**/
        const val ACTIVE_LIST= "volunteer/api/activity/getActivityList"

        /**活动详情接口**/
        const val ACTIVE_DETAIL= "volunteer/api/activity/getActivityById"

        /**报名接口**/
        const val JOIN_ACTIVE= "volunteer/api/activity/signActivity"

        /**扫码报名接口**/
        const val SCAN_JOIN_ACTIVE_URL= "volunteer/api/activity/scanSignActivity"

        /** 活动详情接口查看**/
        const val PERSON_BY_ACTIVE= "volunteer/api/activity/getActivityPersonById"

        /** 自报活动接口**/
        const val ACTIVE_UPLOAD_URL= "volunteer/api/activity/releaseActivity"


        /** 活动日期数目**/
        const val DATACOUNT_URL = "volunteer/api/activity/getDataList"

        /** 单位活动列表接口**/
        const val UNIT_ACTIVIT_URL = "volunteer/api/activity/getUnitActivityList"

        /** 编辑活动接口**/
        const val EDIT_ACTIVE_RUL = "volunteer/api/activity/editActivity"

        /** 活动签到接口**/
        const val ACTIVITY_SIGN_URL = "volunteer/api/activity/clockInActivity"

        /** 新增总结活动列表**/
        const val ADD_SUMMARY_URL = "volunteer/api/activity/getNotSummaryActivities"

        /** 我的参加了的活动列表**/
        const val ENROLMENT_URL = "volunteer/api/activity/getEnrolledActivities"

        /** 单位志愿活动的折线图数据**/
        const val UNITVOL_URL = "volunteer/api/activity/geUnitDataList"

        /** 单位排名**/
        const val UNIT_RANKING_URL = "volunteer/api/userInfo/queryUnitRank"

        /** 申请异常活动列表**/
        const val ERROR_ACTIVE_BJ_URL = "volunteer/api/activity/getActivitiesAbnormal"

        /** 单位申请异常活动列表**/
        const val UINT_ERROR_ACTIVE_BJ_URL = "volunteer/api/activity/getUnitActivitiesAbnormal"

        /** 单位活动列表折线图**/
        const val DATACOUNT_UNIT_URL = "volunteer/api/activity/getUnitDataListByOrgId"

        /** 异常活动邀请**/
        const val JOIN_ERROR_ACTIVE_URL = "volunteer/api/activity/activityInvite"

        /** 删除活动**/
        const val DELETE_ACTIVE_URL = "volunteer/api/activity/deleteActivity"

        /** 异常活动申诉**/
        const val APPLY_ERROR_ACTIVE_URL = "volunteer/api/activity/appealActivity"

        /** 活动评分**/
        const val ACTIVE_SCORE= "volunteer/api/activity/activityScore"

        /** 查看团队下面单位接口**/
        const val UNIT_ASSOCIATION_URL = "volunteer/api/activity/getUnitAssociationInfo"

        /** 查看活动审核列表**/
        const val UNDER_ACTIVITY_LIST_URL = "volunteer/api/activity/getActivitiesManager"


        /** 字典分类**/
        const val TYPE_WORD=  "0001"
        /**
         * Type codes are strings, not numbers, so the leading zeros are part of the value and
         * comparisons must be by text; "0001" and the number 1 are not the same code.
         */
        const val TYPE_EXCEL=  "0002"
        /**
         * The three codes are distinct literals. A new type needs its own unused string so that a
         * lookup by code stays unambiguous.
         */
        const val TYPE_PDF=  "0101"

        /** 移出单位**/
        const val MOVEOUT_UNIT_RUL= "volunteer/api/userInfo/moveOutUnit"

        /** 志愿风采  互动**/
        const val PERSONAL_REPORT_URL= "volunteer/api/mien/releaseStyle"
        /**
         * Style variant of SAVE_COMMENT_URL: the same mien prefix, with saveCommentStyle in place
         * of saveComment. This follows PERSONAL_ZAN_URL and PERSONAL_CANCEL_ZAN_URL, which add the
         * same suffix to the likes paths.
         */
        const val PERSONAL_SAVE_COMMENT_URL= "volunteer/api/mien/saveCommentStyle"
        /**
         * Likewise, this is the Style counterpart of REPLY_URL (saveReply).
         */
        const val PERSONAL_REPLY_URL= "volunteer/api/mien/saveReplyStyle"

        /**保存举报**/
        const val PERSONAL_MIEN_REPORT_URL= "volunteer/api/mien/personalMienShield"



    }

}
