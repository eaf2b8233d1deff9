/*
 * Stateless string helpers for null-safe text, success checks, notification labels, phone masking
 * and digit checks. getHidePhone builds on getNotNullString, so null or blank input reaches it as
 * an empty string.
 */
package com.dorvivex.saftjx.utils

import android.text.TextUtils
import java.util.regex.Pattern

class StringUtils {
    companion object {
        /**
         * 字符串始终为非空
         */
        @JvmStatic
        fun getNotNullString(str: String?): String {
            // Blank strings such as "  " also become "", not only null.
            return if (str.isNullOrBlank()) "" else str
        }

        @JvmStatic
        fun isOKStr(str: String?): Boolean {
            // The match is case-sensitive, so "Ok" returns false.
            return if (str.isNullOrBlank())
                false
            else
                str.contains("成功") || str.contains("OK") || str.contains("ok")
        }

        /**
         * 个人通知仓库类型处理
         */
        fun getPersonalDesc(type: String, desc: String): String {
            // An empty type or an unknown code returns desc unchanged; codes "1" to "6" replace it
            // with fixed text.
            return if (TextUtils.isEmpty(type))
                desc
            else if ("1" == type)
                "您上报的事件有了新的进展."
            else if ("2" == type)
                "您已成功发布活动."
            else if ("3" == type)
                "您已成功报名志愿活动."
            else if ("4" == type)
                "您报名的志愿者活动即将开始."
            else if ("5" == type)
                "您的管理员申请被拒绝."
            else if ("6" == type)
                "您的管理员申请已通过."
            else
                desc
        }

        fun getPersonalType(type: String?): String {
            // Codes "10" to "12" share the volunteer label with "2" to "4"; null or any other code
            // gets the generic label.
            return if ("1" == type)
                "事件上报"
            else if ("2" == type || "3" == type || "4" == type || "10" == type || "11" == type || "12" == type)
                "志愿活动"
            else if ("5" == type || "6" == type)
                "管理员审核"
            else
                "提示"
        }

        /**
         * 隐藏手机号
         */
        fun getHidePhone(phone: String?): String {
            val newPhone = getNotNullString(phone).trim { it <= ' ' }
            // Only a trimmed length of exactly 11 is masked; any other input comes back trimmed.
            return if (TextUtils.isEmpty(newPhone) || newPhone.length != 11)
                newPhone
            else {
                val sb = StringBuilder()
                // Example: "13812345678" becomes "138****5678", keeping the first 3 and last 4
                // characters.
                sb.append(newPhone, 0, 3).append("****").append(newPhone.substring(7)).toString()
            }
        }

        fun isNumeric(str: String?): Boolean {
            // An empty string returns false here, although the pattern alone would match it.
            if (str.isNullOrEmpty())
                return false
            // matches() needs the whole string to be ASCII digits, so "12a" returns false.
            return Pattern.compile("[0-9]*").matcher(str).matches()
        }
    }
}
