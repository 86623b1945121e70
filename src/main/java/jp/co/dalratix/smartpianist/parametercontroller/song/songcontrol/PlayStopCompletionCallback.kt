/*
 * Chains a play or stop step. When the first step succeeds, it passes the controller and the
 * target status to MediaSessionCompat.W4 and relays that call's error. Otherwise it relays the
 * first error directly.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PlayStopCompletionCallback(
    private val controllerRef: WeakReference<SongController>,
    private val callback: ((Boolean, KotlinErrorType?) -> Unit)?,
    private val status: SongPlayStatus
) : (Boolean, KotlinErrorType?) -> Unit {

    override fun invoke(needUpdateStartMeasure: Boolean, error: KotlinErrorType?) {
        // If the controller has already been collected, nothing runs and the outer callback is
        // never called.
        val controller = controllerRef.get() ?: return

        if (error == null) {

            MediaSessionCompat.W4(
                controller,
                status,
                false,
                { midiError: KotlinErrorType? ->
                    callback?.invoke(
                        needUpdateStartMeasure,
                        midiError
                    )
                },
                2,
                null
            )

        } else {
            callback?.invoke(
                needUpdateStartMeasure,
                error
            )
        }
    }
}
