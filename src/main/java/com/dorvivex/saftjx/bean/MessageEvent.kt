package com.dorvivex.saftjx.bean

/**
 * EventBus event carrying a message key (e.g. "network_change", "my_active"). Open so that
 * events with extra data (MoreDynamiscEvent, SubUnitEvent) can extend it.
 */
open class MessageEvent(val message: String)
