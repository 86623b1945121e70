/*
 * Handles the first play/stop step's result: it reports false with the error, then clears the
 * timing clock count when the SONG_CONTROL_EX parameter is 0.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class OnPlayStopButtonTappedFirst(
    val onResult: ((Boolean, KotlinErrorType?) -> Unit)?,
    val controller: SongControllerEx
) : (KotlinErrorType?) -> Unit {

    override fun invoke(err: KotlinErrorType?) {
        onResult?.invoke(false, err)
        // A missing or non-Int value returns early and leaves the clock count untouched.
        val songControl = parameterStorage.getValue(Pid.SONG_CONTROL_EX) as? Int ?: return
        if (songControl == 0 ) {
            TimingClockController.clearClockCount()
        }
    }
}
