/*
 * Gives RxHttp a parser for pages of volunteer activities.
 */
package com.dorvivex.saftjx.ui.fragment

import com.dorvivex.saftjx.bean.VolunteerActivePageBean
import com.dorvivex.saftjx.rxhttp.ResponseParser

class VolunteerActivePageParser : ResponseParser<VolunteerActivePageBean>() {
}
