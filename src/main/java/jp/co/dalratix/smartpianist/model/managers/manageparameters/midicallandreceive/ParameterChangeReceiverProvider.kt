/*
 * Builds the single shared receiver and registers, for every Pid outside storedPids, a handler
 * that forwards device-reported values to the app model. Each handler broadcasts an
 * "updateModelByDevice" intent for parameters without a groupWindow and then writes the value
 * through its own DefaultPCReceiveProcess.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import android.content.Intent
import jp.co.dalratix.smartpianist.model.global.extensions.putTypedExtra
import jp.co.dalratix.smartpianist.model.managers.manageparameters.storedPids
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

class ParameterChangeReceiverProvider : GCAvoider {
    val receiver: ParameterChangeReceiver

    companion object {
        val instance = ParameterChangeReceiverProvider()
    }

    init {
        avoidGc(this)
        receiver = ParameterChangeReceiver()
        val pids = Pid.values()
        for (pid in pids) {
            if (pid in storedPids) {
                continue
            }
            // A separate process instance is created per Pid and captured by that Pid's handler.
            val process = DefaultPCReceiveProcess()
            receiver.registerHandler(pid, { nativePid, data ->
                when (nativePid) {
                    // Ambient lighting brightness channels are received but neither broadcast nor
                    // written.
                    Pid.AMBIENT_LIGHTING_BRIGHTNESS_LEVEL_R, Pid.AMBIENT_LIGHTING_BRIGHTNESS_LEVEL_G, Pid.AMBIENT_LIGHTING_BRIGHTNESS_LEVEL_B, Pid.AMBIENT_LIGHTING_BRIGHTNESS_LEVEL_W -> {
                        // 何もしない
                    }
                    else -> {
                        if (nativePid.groupWindow == null) {
                            val intent = Intent("updateModelByDevice")
                            intent.putExtra("paramID", nativePid.rawValue)
                            // The value is attached with the type given by valueType, alongside
                            // the raw numeric id.
                            intent.putTypedExtra("data", data, nativePid.valueType)
                            NotificationCenter.shared.sendIntent(intent)
                        }
                        process.writer.write(process.storage, nativePid, data)
                    }
                }
            })
        }
    }
}
