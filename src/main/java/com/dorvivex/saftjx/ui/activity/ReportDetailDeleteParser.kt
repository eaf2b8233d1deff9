/*
 * Parser for the delete request that keeps ResponseParser's behaviour, with String as its result
 * type.
 */
package com.dorvivex.saftjx.ui.activity

import com.dorvivex.saftjx.rxhttp.ResponseParser

class ReportDetailDeleteParser : ResponseParser<String>()
