/*
 * Final step of the preview chain. It takes the integer status from prepareForPlaying, turns off
 * guide lamp and MIDI event access, and releases the lock and progress taken in
 * SetPreviewForAudioSongCallback. It then reports the mapped error to the caller.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SetPreviewForAudioSongErrorCallback( private val callback: ((KotlinErrorType?) -> Unit)?) : (Int) -> Unit {
    override fun invoke(code: Int) {

        AudioManagerWrapper.setEnableGuideLampAndMidiEventAccess(false)


        // ErrorCode を取得する（500 はエラーなし）
        val error : KotlinErrorType? = if (code == 500) null else KotlinErrorType.fromValue(code)

        // ロック、プログレス解除
        InteractionLockManager.shared.unlock()
        ProgressManager.shared.dismissDelay(0.5)

        // コールバック
        val cb = callback
        if (cb != null) cb(error)
    }
}
