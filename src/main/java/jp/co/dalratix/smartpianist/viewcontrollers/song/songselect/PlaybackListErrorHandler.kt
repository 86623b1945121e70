/*
 * Error callback that asks the selector to play a null song with true, passing
 * ApplyPlaybackListAction so the stored song list is applied afterwards through the shared
 * applyContinuousPlaybackList path.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class PlaybackListErrorHandler(
    private val selector: SongControlSelector,
    private val songs: List<SongDataInfo>,
    private val fragment: SongSelectDetailFragment
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        // The error argument is never read, so a failed and a successful clear of the current
        // selection both lead to the same play-then-apply step.
        selector.playSong(null, true, ApplyPlaybackListAction(songs, fragment))
    }
}
