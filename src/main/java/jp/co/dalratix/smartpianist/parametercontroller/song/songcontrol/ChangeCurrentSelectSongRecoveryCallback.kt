/*
 * Receives the result of opening a song and posts it to the UI thread as a
 * ChangeCurrentSelectAction, carrying every captured field plus the error unchanged.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * The setup callback fills these positionally: wasPlaying lands in autoPlay, keepLock in
 * resumePlayback, and its two controllers arrive in swapped slots.
 */
class ChangeCurrentSelectSongRecoveryCallback(
    val controllerRef: WeakReference<out SongControlSelectorInternal>,
    val autoPlay: Boolean,
    val resumePlayback: Boolean,
    val controller: SongControlSelectorInternal,
    val songInfo: SongDataInfo,
    val otherController: SongControlSelectorInternal,
    val onResult: ((KotlinErrorType?) -> Unit)?
) : (KotlinErrorType?) -> Unit {

    /**
     * Nothing is handled inline; any use of onResult happens later in the posted action.
     */
    override fun invoke(err: KotlinErrorType?) {
        CommonUtility.runOnUiThread(
            ChangeCurrentSelectAction(
                controllerRef,
                err,
                autoPlay,
                resumePlayback,
                controller,
                songInfo,
                otherController,
                onResult
            )
        )
    }
}
