/*
 * Finds the position in formats of the format currently stored under Pid.AUDIO_REC_FORMAT. It
 * reads the stored value through MediaSessionCompat.L5, casts it to Int and maps it with
 * AudioRecFormat.fromParamValue. It returns -1 when no entry matches.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.AudioRecFormat
import jp.co.dalratix.smartpianist.parametercontroller.utility.AudioRecFormatController

internal fun audioRecFormatSelectedIndex(formats: List<AudioRecFormat>,
                                         controller: AudioRecFormatController)
        = run {
    formats.indexOfFirst {
        // The read sits inside the predicate, so it repeats for each element compared, and the
        // cast throws if the value is not an Int.
        it == AudioRecFormat.fromParamValue(
            MediaSessionCompat.L5(parameterStorage, Pid.AUDIO_REC_FORMAT, null, null, 6, null) as Int
        )
    }
}
