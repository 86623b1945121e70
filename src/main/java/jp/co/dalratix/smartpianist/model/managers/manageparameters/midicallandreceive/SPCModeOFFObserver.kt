/*
 * Watches the SPC mode pid and, when a change reads as off, runs onModeOffBefore, disconnects the
 * MIDI instrument, turns auto connection off, then runs onModeOffAfter. The registered handler
 * holds the observer weakly, and init calls register() before installing it.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.AutoConnection
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

/**
 * SPCモードオフ監視
 *
 * <p>
 *     SPCのモードがOFFになった場合に、MIDI機材とのコネクションを切断する。
 * </p>
 *
 */
class SPCModeOFFObserver(private val pcReceiver: ParameterChangeReceivable = ParameterChangeReceiver(),
                         private val disconnector: MIDIInstrumentDisconnectable = MIDIInstrumentDisconnector(),
                         private val autoConnection: AutoConnectionProtocol = AutoConnection.shared) : GCAvoider {

    /**
     * モードOFF時、切断前に呼ばれる処理
     */
    var onModeOffBefore: (() -> Unit)? = null


    /**
     * モードOFF時、切断後に呼ばれる処理
     */
    var onModeOffAfter: (() -> Unit)? = null

    companion object {

        /**
         * A shared observer that is built, and so starts listening, when the companion is first
         * used.
         */
        val defaultInstance = SPCModeOFFObserver()
    }

    init {
        register()

        // WeakReferenceで保持する
        val weakSelf = WeakReference(this)

        // The integer 127 is ignored. Boolean false or the integer 0 counts as off. Any other
        // integer, such as 64, is also ignored.
        pcReceiver.registerHandler(Pid.SPC_MODE_ON_OFF) { _: Pid, value: Any? ->
            weakSelf.get()?.let {
                // 127(ON)の場合は何もしない
                if ((value as? Int) == 127) return@registerHandler

                // OFF(false または 0)の場合のみ処理する
                val isOff = if (value is Boolean) !value else (value as Int) == 0
                if (!isOff) return@registerHandler

                // 任意の処理を行う
                it.onModeOffBefore?.invoke()

                // MIDI切断
                it.disconnector.disconnect()
                // Auto connection is switched off right after the disconnect, before the
                // after-hook runs.
                it.autoConnection.setAutoConnection(false)

                // 任意の処理を行う
                it.onModeOffAfter?.invoke()
            }
        }
    }
}
