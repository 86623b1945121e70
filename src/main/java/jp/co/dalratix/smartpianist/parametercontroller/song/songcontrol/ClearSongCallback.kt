/*
 * Reports a failed audio song selection: after the current selection is cleared, it tells the
 * controller the selection finished with no song and the error captured at construction, ignoring
 * the error it is invoked with.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ClearSongCallback(
    private val controllerRef: WeakReference<SongController>,
    private val error: KotlinErrorType
) : (KotlinErrorType?) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") nestedError: KotlinErrorType?) {
        val controller = controllerRef.get()
            ?: return

        controller.audioSongSelectFinished(
            null,
            error
        )
    }
}
