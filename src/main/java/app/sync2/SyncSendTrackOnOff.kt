/*
 * Sends the stored on/off state of the right, left and backing song parts to the instrument when a
 * sync covers the Song part kind. Each part is sent only when its own spec flag is Yes. Every send
 * goes through sendPartOnOff, which reads the part's state back from the instrument if the send
 * fails with a sync execution error. It then writes that state into the song state, so the store
 * ends up matching the instrument either way.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.AutoSaveToggle
import app.settings7.GlowFlag
import app.settings7.TagFlag
import app.song.SongPart
import app.state.AppState
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class SyncSendTrackOnOff(
    private val store: AppStore = injector.appStore(),
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
) : TrackOnOffSync {
    private fun resolveTrackOnOff(categories: Set<PartKind>) =
        when {
            !categories.contains(PartKind.Song) ->
                Completable.complete()
            else -> {
                val appState = store.currentState()
                // Parts go in the order right, left, backing. Concat starts each one only after
                // the previous one, including any fallback fetch, has completed, and an error that
                // is not recovered skips the remaining parts.
                Completable.concat(
                    listOf(
                        when (appState.spec.tagFlag) {
                            TagFlag.Yes ->
                                appState.sendPartOnOff(SongPart.Right)
                            else -> Completable.complete()
                        },
                        when (appState.spec.glowFlag) {
                            GlowFlag.Yes ->
                                appState.sendPartOnOff(SongPart.Left)
                            else -> Completable.complete()
                        },
                        when (appState.spec.autoSaveToggle) {
                            AutoSaveToggle.Yes ->
                                appState.sendPartOnOff(SongPart.Backing)
                            else -> Completable.complete()
                        },
                    ),
                )
            }
        }

    /**
     * Deferral reads the spec flags and the on/off map at subscription time.
     */
    override fun sync(categories: Set<PartKind>): Completable = Completable
        .defer { resolveTrackOnOff(categories) }
        .enhanceCompletable("SyncSendTrackOnOffSS")

    private fun AppState.sendPartOnOff(part: SongPart): Completable {
        // The !! requires an entry for this part in the on/off map. A missing entry throws while
        // the list is built inside defer, so the sync errors before any part's Completable is
        // subscribed.
        val onOff = song.songPartOnOff()[part]!!
        return instrument
            .sendTrackOnOff(showOn = onOff, part = part)
            .onErrorResumeNext(
                Function {
                    // Only a CoreError that is a sync execution error is recovered from. Every
                    // other error, including a non-CoreError, is handed to Completable.v unchanged.
                    when (it) {
                        is CoreError ->
                            when {
                                // On a sync execution error, read the state back from the instrument instead.
                                it.isExecutionErrorForSync ->
                                    instrument
                                        .fetchTrackOnOff(part)
                                        .flatMapCompletable(
                                            Function { state ->
                                                store.dispatchUpdate {
                                                    // The fetched state overwrites the stored map entry
                                                    // for this part, and the recovered Completable
                                                    // completes once that update does.
                                                    it.song.songPartOnOff()[part] = state
                                                }
                                            },
                                        )
                                else -> Completable.error(it)
                            }

                        else -> Completable.error(it)
                    }
                },
            )
    }
}
