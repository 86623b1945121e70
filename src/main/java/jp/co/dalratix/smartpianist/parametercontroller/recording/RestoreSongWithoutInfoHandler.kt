/*
 * Handles the result of clearing the selection when no song info was saved: the error is ignored
 * and playSong is called with no song, which ends in RestoreSongFallbackCallback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RestoreSongWithoutInfoHandler constructor(
    private val controller: RecordingController, // Recording コントローラ
    private val callback: (() -> Unit)? // コールバック
) : (KotlinErrorType?) -> Unit {
    override fun invoke(errorCode: KotlinErrorType?) {
        val songControl = controller.songControlSelector.get()!!
        songControl.playSong(null, true, RestoreSongFallbackCallback(callback))
    }
}
