/*
 * Prepares preview playback of the recorded audio song. It looks up the recorded file path using
 * the stored recording format, then locks interaction and shows progress. It then initializes the
 * play status with a 10000 timeout and hands the Boolean result to
 * SetPreviewForAudioSongResultCallback. The lock and progress taken here are released later by the
 * result or error callback, not by this class.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.model.global.SongFileFormat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SetPreviewForAudioSongCallback (private val controlRef: WeakReference<RecordingControlSelectorInternal>, private val recordingControl :RecordingControlSelectorInternal,  private val callback: ((KotlinErrorType?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        // If the control has been garbage collected, nothing runs and the caller's callback is
        // never called.
        val control = controlRef.get() ?: return
        val cb = callback
        // The stored value is used as an index into SongFileFormat.values(), so it must be a valid
        // ordinal of that enum.
        val format = (parameterStorage.getValue(Pid.AUDIO_REC_FORMAT) as Int)

        // 録音ファイルをプレビュー再生準備
        val audioFileName = AudioManagerWrapper.getRecordedSongFilePath(SongFileFormat.values()[format] , true)
        // With no file path, the caller gets an undefined audio error before any lock or progress
        // is taken, so nothing needs releasing.
        if (audioFileName == null) {
            if (cb != null) cb(KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_UNDEFINED)
            return
        }

        InteractionLockManager.shared.lock()
        ProgressManager.shared.show()

        val timeout: Int = 10000

        // 再生ステータスを初期化し、結果をコールバックに渡す
        val controller = control.audioSongController.get()!!
        val notifyFunc = InitPlayStatusForAudioManagerCallback(SetPreviewForAudioSongResultCallback(cb, control, audioFileName))
        // The init call returns its Boolean directly, and that value enters the result chain at
        // once.
        notifyFunc(AudioManagerWrapper.shared.initPlayStatusWithTimeoutJNI(timeout))
    }

}
