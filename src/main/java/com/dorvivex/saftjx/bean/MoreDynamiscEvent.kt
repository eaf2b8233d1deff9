package com.dorvivex.saftjx.bean

/**
 * Description: 查看更多动态
 */
class MoreDynamiscEvent(val pushId: String) : MessageEvent("more_dynamisc") {

}
