/*
 * Sends tempo changes for the current song to the instrument and keeps the app store in step with
 * them. Each public entry point wraps a private worker in Completable.defer. The store is
 * therefore read, and the spec check run, only at subscription, and a thrown
 * CoreError.NoSpecAbility reaches the subscriber as an error. Most paths clamp the target and pass
 * it through changeTempoDeferred, which gives withBackup the instrument command and the store read
 * and write helpers.
 */
package app.midi2

import actions.ActionChain
import actions.BackedUpValueControls.withBackup
import app.di.InjectorHolder
import app.di.TapTempoSource
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ChannelDetails
import app.settings7.HoldFlag
import app.settings7.MuteGroupToggle
import app.settings7.SoloToggle
import app.song.PlaybackState2
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeMidiSongAbsoluteTempoUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain(),
    private val tapTempo: TapTempoSource = InjectorHolder.injector.tapTempoSource(),
) : TransposeControl {

    /**
     * Applies the clamped value from lowerTempo(). decrease below applies upperTempo() the same
     * way.
     */
    override fun increase(skip: Boolean): Completable {
        return Completable.defer {
            decrementTempoState(skip)
        }.enhanceCompletable("ChangeMIDISongAbsoluteTempoUC.decrement skip $skip")
    }

    override fun decrease(skip: Boolean): Completable {
        return Completable.defer {
            incrementTempoState(skip)
        }.enhanceCompletable("ChangeMIDISongAbsoluteTempoUC.increment skip $skip")
    }

    /**
     * Applies the last tapped tempo. If the tap source has none, the Completable completes with no
     * change.
     */
    override fun clear(): Completable {
        return Completable.defer {
            tappedTempoState()
        }.enhanceCompletable(
            "ChangeMIDISongAbsoluteTempoUC.tappedTempo"
        )
    }

    /**
     * With stateSideOnly the value is only written to the store: it is not clamped and the
     * instrument gets no command.
     */
    override fun jumpTo(value: Long, skip: Boolean, stateSideOnly: Boolean): Completable {
        return Completable.defer {
            changeTempoState(stateSideOnly, value, skip)
        }.enhanceCompletable(
            "ChangeMIDISongAbsoluteTempoUC.change $value, skip $skip, onlyStateChange $stateSideOnly"
        )
    }

    override fun undo(): Completable {
        return Completable.defer {
            setDefaultTempoState()
        }.enhanceCompletable(
            "ChangeSystemTempoUCImpl.setDefaultAbsoluteTempoForSong"
        )
    }

    private fun tappedTempoState(): Completable {
        val state = store.state()
        checkSpecAbility(state)
        val tapped = tapTempo.tempo()
        return if (tapped != null) {
            val range = state.song.tempoControl.tempoRange()
            // Fits the tap inside the song's range before clamping. With a range of 40..200, a tap
            // of 250 becomes 200 and a tap of 20 becomes 40.
            val coerced = maxOf(minOf(tapped, range.endInclusive), range.start)
            changeTempoDeferred(clampTempo(coerced), skip = false)
        } else {
            Completable.complete()
        }
    }

    private fun changeTempoState(onlyStateChange: Boolean, tempo: Long, skip: Boolean): CompletableSource {
        checkSpecAbility(store.state())
        return if (onlyStateChange) {
            store.dispatchUpdate {
                it.song.tempoControl.setTempo(tempo)
            }
        } else {
            changeTempoDeferred(clampTempo(tempo), skip)
        }
    }

    private fun decrementTempoState(skip: Boolean): Completable {
        val state = store.state()
        checkSpecAbility(state)
        val newTempo = state.song.tempoControl.lowerTempo()
        return changeTempoDeferred(clampTempo(newTempo), skip)
    }

    private fun incrementTempoState(skip: Boolean): Completable {
        val state = store.state()
        checkSpecAbility(state)
        val newTempo = state.song.tempoControl.upperTempo()
        return changeTempoDeferred(clampTempo(newTempo), skip)
    }

    private fun setDefaultTempoState(): CompletableSource {
        val state = store.state()
        checkSpecAbility(state)

        // If the style does not allow a song tempo, only the store is reset to the default and the
        // instrument gets no command.
        return if (!state.style.isSongTempoAllowed) {
            store.dispatchUpdate(
                ResetTempo::resetTempo
            )
        } else {
            // Otherwise the instrument's reset runs first, and only then are its song tempo
            // reports applied. Those reports skip clampTempo.
            Completable.concat(
                listOf(
                    instrument.resetDefaultTempo(),
                    // applies each reported song tempo unless a song is playing
                    instrument.songTempoChanges().flatMapCompletable {
                        val curState = store.state()
                        // Playback state is read again for each report, so reports that arrive
                        // during playback are dropped.
                        if (curState.song.playbackState!= PlaybackState2.Playing) {
                            changeTempoDeferred(it, false)
                        }
                        else {
                            Completable.complete()
                        }
                    }
                )
            )
        }
    }

    private fun changeTempoDeferred(tempo: Long, skip: Boolean): Completable {
        // applyTempo, and with it instrument.setAbsoluteTempo, runs only when the Completable is
        // subscribed, not when it is built.
        return Completable.defer {
            applyTempo(tempo, skip)
        }
    }

    private fun applyTempo(tempo: Long, skip: Boolean): CompletableSource {
        // Passes the chain, the instrument command with its third argument true, the new tempo, a
        // reader of the pending tempo and a tempo writer.
        return withBackup(control, instrument.setAbsoluteTempo(tempo, skip, true), tempo,
            ReadTempo::getTempo,
            WriteTempo::setTempo,
        )
    }

    private fun checkSpecAbility(state: AppState) {
        // If either spec flag is No, every tempo action fails.
        if (state.spec.channelDetails == ChannelDetails.No || state.spec.holdFlag == HoldFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }


    // caps the tempo at 280 and floors it at 32 when the spec flags ask for it
    private fun clampTempo(tempo: Long): Long {
        val spec = store.state().spec
        // Each bound depends on its own flag. With soloToggle Yes and muteGroupToggle No, 300
        // becomes 280 but 20 stays 20. With both flags No, every value passes through unchanged.
        if (spec.muteGroupToggle == MuteGroupToggle.Yes || spec.soloToggle == SoloToggle.Yes) {
            if (spec.soloToggle == SoloToggle.Yes && tempo > 280) return 280
            if (spec.muteGroupToggle == MuteGroupToggle.Yes && tempo < 32) return 32
        }

        return tempo
    }

    private object ReadTempo {
        fun getTempo(state: AppState): Long {
            return state.song.tempoControl.pendingTempo()
        }
    }

    private object WriteTempo {
        fun setTempo(state: AppState, tempo: Long) {
            state.song.tempoControl.setTempo(tempo)
        }
    }

    private object ResetTempo {
        fun resetTempo(state: AppState) {
            state.song.tempoControl.setTempo(state.song.tempoControl.defaultTempo())
        }
    }
}
