/*
 * Runs as a deferred UI-thread step of a song change: if the SongController is still alive, it
 * either ends the change right away, passing on any earlier error, or starts playback and hands
 * the outcome to ChangeCurrentSelectSongErrorHandler.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ChangeCurrentSelectSongAction(
    private val reference : WeakReference<SongController>,
    private val errorType : KotlinErrorType?,
    private val needStop: Boolean,
    private val needPlay: Boolean,
    private val resume: Boolean,
    private val selectedSongData: SongDataInfo,
    private val owner: SongController,
    private val completion: ((KotlinErrorType?) -> Unit)?
    ) : () -> Unit {
    override fun invoke() {
        // If the controller has been collected, nothing runs and completion is never invoked.
        reference.get()?.let {
            if (errorType == null) {
                // Playback starts only when needStop and needPlay are both true and resume is
                // false; for example, true, true, true ends the change without playing.
                if( !needStop || !needPlay || resume ) {
                    finishSongChange(owner, completion, false, null)
                }else{
                    if( !SongUtility.canUseSongControl(selectedSongData) ) {
                        finishSongChange(owner, completion, false, null)
                    } else {
                        controlPlayStop(it, SongPlayStatus.play, false, ChangeCurrentSelectSongErrorHandler(owner, completion))
                    }
                }
            } else {
                finishSongChange(owner, completion, false, errorType)
            }
        }
    }
}
