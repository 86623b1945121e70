/*
 * Receives the outcome of checkSongFileExists for a preset song and moves the rest of the handling
 * onto the UI thread.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

data class PresetSongInfoCallback(val callback: ((errorCode: KotlinErrorType?) -> Unit)?, val info: SongDataInfo, val controller: SongControllerEx) : (Boolean, KotlinErrorType?) -> Unit {
    override fun invoke(booleanValue: Boolean, errorCode: KotlinErrorType?) {
        // The Boolean result becomes PresetSongStartCallback's autoStart flag, so a false result
        // skips the start step and only reports the error.
        CommonUtility.runOnUiThread(PresetSongStartCallback(booleanValue, callback, errorCode, info, controller))
    }
}
