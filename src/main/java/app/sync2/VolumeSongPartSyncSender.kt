package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.BreakFlag
import app.settings7.VolumeSongPartSupport
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class VolumeSongPartSyncSender internal constructor(
    internal val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
) : VolumeSongPartSyncUC {

    override fun send(categories: Set<PartKind>): Completable =
        Completable.defer {
            if (categories.contains(PartKind.Song)) {
                val state = store.current
                if (state.spec.volumeSongPartSupport == VolumeSongPartSupport.Yes) {
                    // Parts are handled one after another through concat. A failing part ends the
                    // chain, and the later parts are not sent.
                    KeyboardPart.volumeParts()
                        .map { part -> sendIfNeeded(part, state) }
                        .let { Completable.concat(it) }
                } else Completable.complete()
            } else Completable.complete()
        }.enhanceCompletable("SyncSendVolumeSongPartSS")

    private fun sendIfNeeded(part: KeyboardPart, state: AppState): Completable =
        if (state.spec.breakFlag != BreakFlag.Yes) {
            instrument.sendVolume(
                state.part.volume(part).value,
                part,
                false,
                false
            )
        } else {
            val volumePart = state.part.volume(part)
            // Nothing to send while the volume is still at its default
            if (volumePart.value == volumePart.defaultValue) {
                Completable.complete()
            } else  {
                // With recovery enabled, a failed send can still complete if the volume is read
                // back and stored instead.
                instrument.sendVolume(
                    state.part.volume(part).value,
                    part,
                    false,
                    false
                ).onErrorResumeNext(
                    object : Function<Throwable, CompletableSource> {
                        override fun apply(cause: Throwable): CompletableSource {
                            // Only a CoreError recovers. Any other throwable is passed on
                            // unchanged.
                            val coreError = cause as? CoreError ?: return Completable.error(cause)
                            // A CoreError that is not flagged as an execution error for sync also
                            // fails the part, and through concat the whole sync.
                            if (!coreError.isExecutionErrorForSync) return Completable.error(cause)
                            // Read the volume back from the instrument and store it
                            return instrument.getVolume(
                                part
                            ).flatMapCompletable(
                                VolumeSyncResultHandler(
                                    sender = this@VolumeSongPartSyncSender,
                                    part = part
                                )
                            )
                        }
                    }
                )
            }
        }

}
