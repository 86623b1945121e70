package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper

/**
 * The automatic connection of the MIDI layer: enabling it reconnects to the network port that was
 * connected last (a USB instrument connects by itself when it is attached); disabling it leaves the
 * current connection as it is.
 */
class __LowLevelAutoConnection : AutoConnectionProtocol {
    var isEnabled = false
        private set

    override fun setAutoConnection(enabled: Boolean) {
        isEnabled = enabled
        if (enabled) MidiIOManagerWrapper.shared.connectLastConnectedNetworkPortJNI()
    }
}
