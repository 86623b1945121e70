package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import jp.co.dalratix.smartpianist.SmartPianistApplication

/**
 * Whether the device has a network that reaches the internet, as the system reports it now.
 */
object NetworkReachabilityChecker {
    fun check(completion: (Boolean) -> Unit) {
        val manager = SmartPianistApplication.getInstance().getSystemService(ConnectivityManager::class.java)
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        completion(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
    }
}
