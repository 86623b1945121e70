/*
 * Keeps two Android Bluetooth callbacks as inner classes, so each needs an instance of the outer
 * class to be created. The service listener acts only on the A2DP profile, and the receiver reads
 * the action of any intent it is given.
 */
package jp.co.dalratix.smartpianist.media.bt

import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotifyA2dpConnectionStatus {

    /**
     * Declares no members, so implementing it adds no methods.
     */
    interface NotificationFromA2dp

    inner class ProfileListner : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            // Events for any profile other than A2DP return without doing anything.
            if (profile == BluetoothProfile.A2DP) {
                throw NullPointerException()
            }
        }

        override fun onServiceDisconnected(profile: Int) {
            if (profile == BluetoothProfile.A2DP) {
                throw NullPointerException()
            }
        }
    }

    inner class a2dpRecever : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.action
            // Any broadcast ends in an exception
            throw NullPointerException()
        }
    }
}
