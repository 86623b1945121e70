/*
 * Takes an error-or-null result and asks the song selector to play no song, with
 * ChangeCurrentSongToNoneAction run once that finishes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * 曲なし化コールバック
 * Callback for song deselection
 */
internal class ChangeCurrentSongToNoneHandler(
        /**
         * フラグメント
         * Fragment
         */
        private val fragment: RecordingConfirmMainFragment,

        /**
         * コールバック
         * Callback
         */
        private val callback: (() -> Unit)?
) : (KotlinErrorType?) -> Unit
{
    override fun invoke(err: KotlinErrorType?)
    {
        // The incoming err is not checked, so this runs on success and failure alike; the !!
        // throws if songControlSelector is null.
        SongRecController.instance.songControlSelector!!.playSong(
                null,
                true,
                ChangeCurrentSongToNoneAction(fragment, callback))
    }
}
