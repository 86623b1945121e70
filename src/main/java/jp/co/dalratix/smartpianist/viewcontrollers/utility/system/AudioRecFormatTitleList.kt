/*
 * Maps each recording format to a localized label, keeping the order of formats so positions line
 * up with the indices used by the selection code. The label id is looked up in paramLsKeyLabels by
 * Pid.AUDIO_REC_FORMAT, then ParamValueType.value1, then the format's paramValue.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.configtables.ParamValueType
import jp.co.dalratix.smartpianist.model.global.configtables.paramLsKeyLabels
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.AudioRecFormat
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

internal fun audioRecFormatTitleList(formats: List<AudioRecFormat>)
        = run {
    formats.map {
        // A missing entry at any of the three levels yields null and takes the fallback branch.
        val labelId = paramLsKeyLabels[Pid.AUDIO_REC_FORMAT]?.get(ParamValueType.value1)?.get(it.paramValue)
        if (labelId == null) {
            // No label registered for this format: report and fall back to a fixed string
            MediaSessionCompat.H(null, null, 0, 7)
            Localize.getString(2131821579)
        } else {
            Localize.getString(labelId)
        }
    }
}
