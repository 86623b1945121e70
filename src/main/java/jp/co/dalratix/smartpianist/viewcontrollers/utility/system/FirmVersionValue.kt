/*
 * Gives the text for the firmware version entry. While the protocol is disconnected, it gives a
 * localized no-data message; otherwise it gives the instrument version read from parameterStorage.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.FirmUpdateConnectionProtocol

class FirmVersionValue(@JvmField val protocol: FirmUpdateConnectionProtocol) : () -> String? {
    override fun invoke(): String? {
        if (protocol.isConnected == false) {
            return Localize.getMessage(R.string.MESSAGE_NODATA_TEXT_ID)
        }
        // The as? cast yields null whenever the stored value is not a String.
        return MediaSessionCompat.L5(parameterStorage, Pid.INSTRUMENT_VERSION, null, null, 6, null) as? String
    }
}
