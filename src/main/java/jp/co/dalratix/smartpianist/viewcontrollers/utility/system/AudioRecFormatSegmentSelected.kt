/*
 * Builds the selection handler for the recording-format segment cell. Given a tapped index, it
 * writes that format's paramValue to parameterStorage under Pid.AUDIO_REC_FORMAT. It then runs the
 * error callback with null and invokes every handler registered on
 * AudioRecFormatController.handlers.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.AudioRecFormat
import jp.co.dalratix.smartpianist.parametercontroller.utility.AudioRecFormatController
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.SegmentCellConfig

internal fun audioRecFormatSegmentSelected(formats: List<AudioRecFormat>,
                                  controller: AudioRecFormatController,
                                  alertManager: ErrorAlertManager): (SegmentCellConfig, Int) -> Unit = { _, i ->
    if (i in 0 until formats.count()) {
        val format = formats[i]
        val completion = audioRecFormatErrorCallback(alertManager)
        parameterStorage.setValue(Pid.AUDIO_REC_FORMAT, format.paramValue)
        completion(null)
        // Handlers run only after the store write, so any that read parameterStorage see the new
        // value.
        for (handler in AudioRecFormatController.handlers.allHandlers()) {
            handler()
        }
    }
}
