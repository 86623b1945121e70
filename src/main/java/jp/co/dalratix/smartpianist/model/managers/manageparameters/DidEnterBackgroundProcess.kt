/*
 * Registers for the UIApplicationDidEnterBackground notification on construction and, when it
 * fires, tears down the instrument connection. A wireless connection is handled on a separate
 * CustomThread, which prepares for background and disconnects. Any other connection gets fixed
 * MIDI byte messages sent through MidiIOManagerWrapper before it disconnects. The observer stays
 * registered until close is called.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import android.support.v4.media.session.MediaSessionCompat

import app.common.util.view.ViewUtils

import java.io.Closeable
import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.MIDIInstrumentDisconnectable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.MIDIInstrumentDisconnector
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

/**
 * バックグランド移行に伴いMIDI接続を切断するための処理をここに書くこと
 */
class DidEnterBackgroundProcess(
        private val disconnector: MIDIInstrumentDisconnectable
                = MIDIInstrumentDisconnector())
    : Closeable {
    private var observerToken: Any?

    init {
        // The closure captures only a weak reference, so the registration does not keep this
        // object alive; once the object is collected, notifications are ignored.
        val weakObject = WeakReference(this)
        observerToken = NotificationCenter.shared.addObserver("UIApplicationDidEnterBackground", null) {
            val me = weakObject.get() ?: return@addObserver
            // A fresh WeakReference is passed on so the background thread also holds no strong
            // reference.
            me.onDidEnterBackground(WeakReference(me))
        }
    }

    override fun close() {
        observerToken?.let {
            NotificationCenter.shared.removeObserver(it)
        }
    }

    /**
     * バックグランドに遷移したタイミングで実行される
     */
    private fun onDidEnterBackground(weakObject: WeakReference<DidEnterBackgroundProcess>) {
        if (ViewUtils.currentConnectionState() == InstrumentConnectionState.connectedByWireless) {
            CustomThread("onDidEnterBackground", {
                // If the object was collected before the thread runs, nothing is sent and nothing
                // is disconnected.
                val me = weakObject.get() ?: return@CustomThread
                CommonUtility.prepareForBackground()
                MediaSessionCompat.r4(DependencySetup.shared.lowLevelPCRSender, Pid.SPC_MODE_ON_OFF, false, false, 4, null)
                me.disconnector.disconnect()
            }).start()
        } else {
            val data = mutableListOf<UByte>()

            // The first message is added only when this check passes, so data holds either one
            // message or two.
            if (MediaSessionCompat.K2(Pid.ACTIVE_SENSING_TRANSMIT, null, 2) && ViewUtils.currentConnectionState() != InstrumentConnectionState.connectedByWireless) {
                data += listOf(0xf0, 0x43, 0x73, 0x01, 0x52, 0x25, 0x26, 0x00, 0x00, 0x0e, 0x00, 0x0e, 0x01, 0x00, 0x01, 0x00, 0x00, 0x01, 0x01, 0xf7).map { it.toUByte() }
            }
            // The second message is always appended in this branch.
            data += listOf(0xf0, 0x43, 0x73, 0x01, 0x52, 0x25, 0x26, 0x00, 0x00, 0x0f, 0x01, 0x17, 0x01, 0x00, 0x01, 0x00, 0x00, 0x01, 0x00, 0xf7).map { it.toUByte() }
            // Both messages go out in one call with the combined byte count: 40 bytes when both
            // are present, 20 otherwise.
            MidiIOManagerWrapper.shared.sendMIDIMessageJNI(data.toUByteArray().toByteArray(), data.count())
            // Unlike the wireless branch, disconnect runs on the caller's thread right after the
            // send.
            disconnector.disconnect()
        }
    }

}
