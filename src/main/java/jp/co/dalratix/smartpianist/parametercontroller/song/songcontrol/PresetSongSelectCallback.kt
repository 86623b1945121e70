/*
 * Reacts to the result of a preset song selection. A null error leads to a song-file existence
 * check, and its result is posted to the UI thread as a PresetSongLoadCallback. A non-null error
 * goes through handleSongError and is then passed to the optional callback. The controller is read
 * from a weak reference at call time; once it is cleared, the call returns without invoking the
 * callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Presetソング選択完了のコールバッククラス
 */
class PresetSongSelectCallback(private val controllerRef: WeakReference<out SongControlSelectorInternal>,
                               private val controller: SongControlSelectorInternal,
                               private val songInfo: SongDataInfo,
                               private val callback: ((KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {

    override fun invoke(songSelectError: KotlinErrorType?) {
        val controller = controllerRef.get()
        controller ?: return

        if (songSelectError == null) {

            val loadCallback: (Boolean, KotlinErrorType?) -> Unit = { isSuccess, error ->
                CommonUtility.runOnUiThread(
                        PresetSongLoadCallback(
                                isSuccess,
                                callback,
                                error,
                                songInfo,
                                controller)
                )
            }

            // The local controller from the weak reference shadows the constructor property of the
            // same name, so the existence check runs on the weakly held instance.
            with(this.controller) { controller.checkSongFileExists(songInfo, loadCallback) }
        } else {
            controller.handleSongError(songSelectError) {
                callback?.invoke(songSelectError)
            }
        }
    }
}
