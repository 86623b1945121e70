/*
 * Chains two steps of a pause-or-stop request. When MediaSessionCompat.D2 returns true for the
 * first step's result, it asks the selector to resume playback with the stored parameter objects,
 * wrapping the caller's callback so that the second step's result reaches the caller. Otherwise
 * the first result goes straight to the caller.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.StorageWriting
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MidiSongPauseOrStopCallback(private val selectorRef: WeakReference<MidiSongControlSelectorInternal>,
                                  private val callback: ((KotlinErrorType?) -> Unit)?,
                                  private val sendable: PCRSendable?,
                                  private val writing: StorageWriting?,
                                  private val storeable: ParameterValueStoreable?) : (KotlinErrorType?) -> Unit {

    override fun invoke(p1: KotlinErrorType?) {
        // If the selector has already been garbage-collected, nothing runs and the caller's
        // callback is never invoked.
        selectorRef.get()?.let { self ->
            // Continue with the follow-up request only when the first step passed the check
            if (MediaSessionCompat.D2(p1)) {
                // On this branch sendable, writing and storeable must be non-null, or the !!
                // operators throw NullPointerException.
                self.resumePlayback(sendable!!, writing!!, storeable!!, MidiSongPauseOrStopErrorCallback(callback))
            } else {
                callback?.invoke(p1)
            }
        }
    }

}
