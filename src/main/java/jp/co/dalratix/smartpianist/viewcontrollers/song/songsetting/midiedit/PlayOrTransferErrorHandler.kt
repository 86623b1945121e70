/*
 * Completion that ignores the error it receives and always unpauses the selector given at
 * construction.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class PlayOrTransferErrorHandler(
    private val selector: SongControlSelector
) : (KotlinErrorType?) -> Unit {

    override fun invoke(p1: KotlinErrorType?) {
        selector.setPaused(false)
    }
}
