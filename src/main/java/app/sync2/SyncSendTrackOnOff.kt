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
import app.rx.function.i_2
import com.dalratix.sp_front.core.error.CoreError
import ze.b_2

class SyncSendTrackOnOff(
    private val store: AppStore = injector.appStore(),
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
) : TrackOnOffSync {
    private fun resolveTrackOnOff(categories: Set<PartKind>) =
        when {
            // Track on/off is tied to PartKind.Song. A set without it, including an empty one,
            // touches no part.
            !categories.contains(PartKind.Song) ->
                b_2.j()
            else -> {
                val appState = store.currentState()
                // Each part is gated by its own spec flag with its own enum type. A part whose
                // flag is not Yes contributes nothing to the list, and the other parts are
                // unaffected.
                b_2.k(
                    listOf(
                        when (appState.spec.tagFlag) {
                            TagFlag.Yes ->
                                appState.sendPartOnOff(SongPart.Right)
                            else -> b_2.j()
                        },
                        when (appState.spec.glowFlag) {
                            GlowFlag.Yes ->
                                appState.sendPartOnOff(SongPart.Left)
                            else -> b_2.j()
                        },
                        when (appState.spec.autoSaveToggle) {
                            AutoSaveToggle.Yes ->
                                appState.sendPartOnOff(SongPart.Backing)
                            else -> b_2.j()
                        },
                    ),
                )
            }
        }

    override fun sync(categories: Set<PartKind>): b_2 = b_2
        .m { resolveTrackOnOff(categories) }
        .enhanceCompletable("SyncSendTrackOnOffSS")

    private fun AppState.sendPartOnOff(part: SongPart): b_2 {
        // The double-bang operator throws NullPointerException if the map has no entry for this
        // part, so every SongPart sent must already be present.
        val onOff = song.partOnOff()[part]!!
        return instrument
            .sendTrackOnOff(showOn = onOff, part = part)
            .z(
                i_2 {
                    // Only a CoreError that is a sync execution error is recovered from. Every
                    // other error, including a non-CoreError, is handed to b_2.v unchanged.
                    when (it) {
                        is CoreError ->
                            when {
                                // On a sync execution error, read the state back from the instrument instead.
                                it.isExecutionErrorForSync() ->
                                    instrument
                                        .fetchTrackOnOff(part)
                                        .t(
                                            i_2 { state ->
                                                store.dispatchUpdate {
                                                    // The value fetched from the instrument overwrites
                                                    // the stored flag, so the app state follows the
                                                    // instrument rather than the value that failed to
                                                    // send.
                                                    it.song.partOnOff()[part] = state
                                                }
                                            },
                                        )
                                else -> b_2.v(it)
                            }

                        else -> b_2.v(it)
                    }
                },
            )
    }
}
