/*
 * Registers a PlayStopButtonResultAction as the song control selector's completion handler, so the
 * result of a later play/stop reaches the fragment. The selector must be non-null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

/**
 *  PlayStopボタンタップアクション
 */
class PlayStopButtonTappedAction(fragment :SongMainPlayControlFragment) : () -> Unit {
    /**
     *  fragment
     */
    private val fragment = fragment

    override fun invoke() {
        SongRecController.instance.songControlSelector!!.setCompletionHandler(
                PlayStopButtonResultAction(this.fragment, this.fragment)
        )
    }
}
