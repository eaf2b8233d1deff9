/*
 * Response parser typed to a nullable String, declaring nothing beyond ResponseParser.
 */
package com.dorvivex.saftjx.ui.activity

import com.dorvivex.saftjx.rxhttp.ResponseParser

class SetReadStatusParser : ResponseParser<String?>() {
}
