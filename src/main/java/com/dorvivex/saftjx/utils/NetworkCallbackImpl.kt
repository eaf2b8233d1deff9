/*
 * Watches connectivity changes and reports them to the rest of the app through the default
 * EventBus; it only takes effect once registered with a ConnectivityManager. Gaining and losing a
 * network both post the same network_change event, so subscribers must check the current state
 * themselves.
 */
package com.dorvivex.saftjx.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.dorvivex.saftjx.bean.MessageEvent
import org.greenrobot.eventbus.EventBus

class NetworkCallbackImpl : ConnectivityManager.NetworkCallback() {

    /**
     * 网络可用的回调
     */
    override fun onAvailable(network: Network?) {
        super.onAvailable(network)
        LogUtils.e("网络已连接...")
        // This is the same message that onLost posts; the event carries no up or down flag.
        EventBus.getDefault().post(MessageEvent("network_change"))
    }

    /**
     * 网络丢失的回调
     */
    override fun onLost(network: Network?) {
        super.onLost(network)
        LogUtils.e("网络已断开...")
        EventBus.getDefault().post(MessageEvent("network_change"))
    }

    /**
     * 当建立网络连接时，回调连接的属性
     */
    override fun onCapabilitiesChanged(
            network: Network?,
            networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // 网络是否已经经过验证
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                LogUtils.e("onCapabilitiesChanged: 网络类型为wifi")
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                LogUtils.e("onCapabilitiesChanged: 蜂窝网络")
            } else {
                LogUtils.e("onCapabilitiesChanged: 其他网络")
            }
        }
    }
}
