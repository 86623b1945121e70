/*
 * Sends each song channel part's reverb depth to the instrument when the categories include
 * PartKind.Song and the spec's songReverbDepthSupport is Yes. Each part from
 * KeyboardPart.songChannelParts() gets its own Completable, and these are merged. When breakFlag
 * is not Yes every part is sent. When it is Yes, parts whose depth equals its default are skipped.
 * A failed send whose CoreError is marked isExecutionErrorForSync is recovered by reading the
 * instrument's depth back into the store.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.BreakFlag
import app.settings7.SongReverbDepthSupport
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class SyncSendReverbDepth(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : ReverbDepthSync {
    override fun sendReverbDepths(categories: Set<PartKind>): Completable =
        Completable
            .defer {
                if (!categories.contains(PartKind.Song)) return@defer Completable.complete()

                val current = store.state
                if (
                    current.spec.songReverbDepthSupport !=
                    SongReverbDepthSupport.Yes
                ) {
                    return@defer Completable.complete()
                }

                // Merge subscribes to every part's send together, and the first failure from any
                // part fails the whole result.
                Completable.merge(
                    KeyboardPart.songChannelParts().map { keyboardPart ->
                        sendIfNeeded(keyboardPart, current)
                    }
                )
            }
            .enhanceCompletable("SyncSendReverbDepthSongPartSS")

    private fun sendIfNeeded(
        keyboardPart: KeyboardPart,
        current: AppState
    ): Completable =
        if (current.spec.breakFlag != BreakFlag.Yes) {
            instrument.setReverbDepth(current.part.getReverbDepthOf(keyboardPart).value, keyboardPart, false, false)
        } else {
            val inSync = current.part.getReverbDepthOf(keyboardPart).let {
                // For example, a part whose value is equal to its defaultValue counts as in sync
                // and sends nothing.
                it.value == it.defaultValue
            }
            if (inSync) {
                Completable.complete()
            } else {
                // On a sync execution error, read the instrument's value back into the store
                val rollback = {
                    instrument
                        .fetchReverbDepth(keyboardPart)
                        .flatMapCompletable { depthValue ->
                            store.dispatchUpdate {
                                it.part.setReverbDepthLevel(
                                    keyboardPart,
                                    depthValue
                                )
                            }
                        }
                }

                instrument
                    .setReverbDepth(current.part.getReverbDepthOf(keyboardPart).value, keyboardPart, false, false)
                    .onErrorResumeNext { throwable ->
                        val coreError = throwable as? CoreError ?: return@onErrorResumeNext Completable.error(throwable)
                        // In this case the send's error is dropped, and the part's result becomes
                        // the outcome of the fetch and store update.
                        if (coreError.isExecutionErrorForSync) rollback()
                        else Completable.error(throwable)
                    }
            }
        }
}
