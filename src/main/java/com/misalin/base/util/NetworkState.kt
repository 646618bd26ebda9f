/*
 * Watches connectivity changes for the life of one activity and logs them. The constructor adds
 * the instance as a lifecycle observer and registers it as a network callback. The ON_DESTROY
 * handler unregisters that same callback, so each instance registers and removes its callback
 * once. The callbacks only log, and the transport type is reported only once a network is
 * validated.
 */
package com.misalin.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class NetworkState @SuppressLint("ServiceCast") constructor(activity: AppCompatActivity) : ConnectivityManager.NetworkCallback(), LifecycleObserver {

    val TAG: String = "netWork"

    /**
     * Null when the system service lookup gives no manager; then no callback is registered and
     * onDestroy skips removal.
     */
    private val connectivityManager: ConnectivityManager?

    init {
        //在ondestory的时候移除
        //绑定生命周期
        activity.lifecycle.addObserver(this)
        connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connectivityManager != null) {
            //注册网络监听
            connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), this)
        }
    }

    /**
     *  activity生命周期
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (connectivityManager != null) {
            //移除网络监听
            connectivityManager.unregisterNetworkCallback(this)
        }
    }


    /**
     *  网络状态可用
     * @param network
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Log.d(TAG, "onAvailable: netWork $network")
    }

    /**
     *  网络状态丢失
     * @param network
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        Log.d(TAG, "onLost: ")
    }

    /**
     * 网络状态不可用
     */
    override fun onUnavailable() {
        super.onUnavailable()
        Log.d(TAG, "onUnavailable: ")
    }

    /**
     * 连接类型变化
     * @param network
     * @param networkCapabilities
     */
    override fun onCapabilitiesChanged(network: Network,
                                       networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)

        // Only validated networks are reported. Wi-Fi is checked first, so a network that carries
        // both Wi-Fi and cellular transports logs as Wi-Fi.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                //"wifi已经连接"
                Log.d(TAG, "wifi已经连接")
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                //"数据流量已经连接"
                Log.d(TAG, "数据流量已经连接")
            } else {
                // "其他网络"
                Log.d(TAG, "其他网络")
            }
        }
    }

}
