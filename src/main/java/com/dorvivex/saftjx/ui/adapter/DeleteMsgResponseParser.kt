package com.dorvivex.saftjx.ui.adapter

import com.dorvivex.saftjx.rxhttp.ResponseParser

/**
 * @ClassName: DeleteMsgResponseParser
 * @Description: 删除留言的解析类
 */
class DeleteMsgResponseParser : ResponseParser<String>()
