package com.dorvivex.saftjx.bean

/**
 * Description: 切换子组织
 */
class SubUnitEvent(val unitId: String, val unitName: String) : MessageEvent("sub_unit") {

}
