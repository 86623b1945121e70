/*
 * Singleton that holds the instrument connection and the alertEnabled switch, which the disconnect
 * callback checks before it shows the restart alert.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

object DisconnectErrorManager : GCAvoider {
    init {
        MediaSessionCompat.I(this)
    }

    val selfRef: DisconnectErrorManager = this
    val instrumentConnection: InstrumentConnection = InstrumentConnection()
    var alertEnabled: Boolean = true
}
