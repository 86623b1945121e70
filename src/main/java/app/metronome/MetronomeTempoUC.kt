/*
 * Sends each metronome tempo command either to the MIDI-song tempo control or to the system-tempo
 * use case. The choice usually depends on isMidiSongActive, which needs the hold flag, song mode
 * and a MIDI song together. Every public method wraps its work in Completable.defer, so the store
 * is read when the caller subscribes, not when the Completable is built. The result is tagged with
 * enhanceCompletable. setDefaultTempo chooses by app mode instead, and resetTempo and
 * changeTempoAbsolute are its private helpers.
 */
package app.metronome

import app.di.injector
import app.midi2.TransposeControl
import app.model3.AppMode
import app.rx.enhanceCompletable
import app.settings7.HoldFlag
import app.song.PlaybackState2
import app.song.SongItem
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import app.tempo.ChangeSystemTempoUseCase

class MetronomeTempoUC(
    val store: AppStore = injector.appStateStore(),
    val changeSystemTempoUC: ChangeSystemTempoUseCase = injector.changeSystemTempoUC(),
    val changeMIDISongAbsoluteTempoUC: TransposeControl = injector.changeMIDISongAbsoluteTempoUC(),
) :
    ChangeMetronomeTempo {

    override fun increment(skipWhileSending: Boolean): io.reactivex.Completable {
        return io.reactivex.Completable
            .defer {
                // Read at subscription time, so a mode or song change made between building and
                // subscribing is honoured.
                if (store.state.isMidiSongActive()) {
                    changeMIDISongAbsoluteTempoUC.decrease(skipWhileSending)
                } else {
                    changeSystemTempoUC.incrementSystemTempo(skipWhileSending)
                }
            }
            .enhanceCompletable("ChangeMetronomeTempoUC.increment skip $skipWhileSending")
    }

    override fun decrement(skipWhileSending: Boolean): io.reactivex.Completable {
        return io.reactivex.Completable
            .defer {
                if (store.state.isMidiSongActive()) {
                    changeMIDISongAbsoluteTempoUC.increase(skipWhileSending)
                } else {
                    changeSystemTempoUC.decrementSystemTempo(skipWhileSending)
                }
            }
            .enhanceCompletable("ChangeMetronomeTempoUC.decrement skip $skipWhileSending")
    }

    /**
     * With skipAnnouncement true the tempo goes through the use cases, which are handed
     * !skipAnnouncement (always false here). With it false, the value is written straight into
     * state by changeTempoAbsolute and no use case runs.
     */
    override fun change(desiredTempo: Long, skipAnnouncement: Boolean): io.reactivex.Completable {
        return io.reactivex.Completable
            .defer {
                if (skipAnnouncement) {
                    if (store.state.isMidiSongActive()) {
                        changeMIDISongAbsoluteTempoUC.jumpTo(
                            desiredTempo,
                            !skipAnnouncement,
                            false
                        )
                    } else {
                        changeSystemTempoUC.changeSystemTempo(desiredTempo, !skipAnnouncement)
                    }
                } else {
                    changeTempoAbsolute(desiredTempo)
                }
            }
            .enhanceCompletable("ChangeMetronomeTempoUC.change $desiredTempo, skip $skipAnnouncement")
    }

    override fun tappedTempo(): io.reactivex.Completable {
        return io.reactivex.Completable
            .defer {
                if (store.state.isMidiSongActive()) {
                    changeMIDISongAbsoluteTempoUC.clear()
                } else {
                    changeSystemTempoUC.tappedTempo()
                }
            }
            .enhanceCompletable("ChangeMetronomeTempoUC.tappedTempo")
    }

    /**
     * The when branches are checked top to bottom, so a mode hierarchy containing both StyleMain
     * and SongMain takes the style branch.
     */
    override fun setDefaultTempo(): io.reactivex.Completable {
        return io.reactivex.Completable
            .defer {
                val state = store.state
                val hierarchy = state.appMode.current
                when {
                    hierarchy.hasStepInSegment(AppMode.StyleMain) -> {
                        changeSystemTempoUC.setDefaultSystemTempoForStyle()
                    }
                    hierarchy.hasStepInSegment(AppMode.SongMain) -> {
                        // In song mode, a preset MIDI or user MIDI song goes through resetTempo;
                        // any other song, or none, resets the system tempo to its stored default.
                        if (state.song.selectedSong?.isPresetMidi == true || state.song.selectedSong is SongItem.UserMIDI) {
                            resetTempo()
                        } else {
                            changeSystemTempoUC.changeSystemTempo(
                                state.metronome.systemTempo.defaultValue,
                                false
                            )
                        }
                    }
                    hierarchy.hasStepInSegment(AppMode.PianoMain) || hierarchy.hasStepInSegment(
                        AppMode.VoiceMain
                    ) -> {
                        // In piano or voice mode the MIDI path is taken only while such a song is
                        // Playing; a stopped or paused MIDI song falls through to the system
                        // default.
                        if (state.song.playbackState == PlaybackState2.Playing && (state.song.selectedSong?.isPresetMidi == true
                                || state.song.selectedSong is SongItem.UserMIDI)
                        ) {
                            resetTempo()
                        } else {
                            changeSystemTempoUC.changeSystemTempo(
                                state.metronome.systemTempo.defaultValue,
                                false
                            )
                        }
                    }
                    else -> {
                        changeSystemTempoUC.changeSystemTempo(
                            state.metronome.systemTempo.defaultValue,
                            false
                        )
                    }
                }
            }
            .enhanceCompletable("ChangeMetronomeTempoUC.setDefaultTempo")
    }

    /**
     * Reached only for preset or user MIDI songs. A hold flag of Yes undoes the MIDI-song tempo
     * change; otherwise the system tempo takes the song default.
     */
    private fun resetTempo(): io.reactivex.Completable {
        return if (store.state.spec.holdFlag == HoldFlag.Yes) {
            changeMIDISongAbsoluteTempoUC.undo()
        } else {
            changeSystemTempoUC.setDefaultSystemTempoForSong()
        }
    }

    /**
     * Writes the tempo directly into the store with no use case involved. The MIDI path assigns
     * midiAbsoluteTempo.value, and the system path goes through systemTempo.setValue.
     */
    private fun changeTempoAbsolute(desiredTempo: Long): io.reactivex.Completable {
        return if (store.state.isMidiSongActive()) {
            store.dispatchUpdate {
                it.song.midiAbsoluteTempo.value = desiredTempo
            }
        } else {
            store.dispatchUpdate {
                it.metronome.systemTempo.setValue(desiredTempo)
            }
        }
    }
}
