/*
 * Changes the metronome tempo on the instrument and mirrors it in the store. Each public entry
 * reads state inside defer and rejects the call with CoreError.NoSpecAbility when the spec's clock
 * range is No. Most entries then pick a target tempo (explicit, stepped, tapped or a style
 * default) and hand it to changeTempoNow. changeTempoNow runs instrument.setTempo through
 * control.withBackup, with an updater that writes the tempo into the metronome and, when
 * canChangeTempo allows, into the song tempo control. A tap can also toggle the style start/stop
 * afterwards.
 */
package app.tempo

import app.state.AppState
import app.state.lastStep
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import app.di.InjectorHolder
import app.di.TapTempoSource
import app.rx.enhanceCompletable as enhance
import app.dialog.MidiControlSurface
import app.song.PlaybackState2 as PlaybackState
import app.settings7.ClockRange
import app.settings7.HoldFlag
import app.settings7.MuteGroupToggle
import app.settings7.SoloToggle
import app.style2.ChangeStyleStartStopUC
import app.model3.AppMode
import actions.ActionChain
import actions.withBackup
import io.reactivex.Completable

class ChangeSystemTempoUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector().instrument(),
    private val store: AppStore = InjectorHolder.injector().appStore(),
    private val control: ActionChain = InjectorHolder.injector().actionChain(),
    private val tapTempo: TapTempoSource = InjectorHolder.injector().tapTempo(),
    private val changeStyleStartStopUC: ChangeStyleStartStopUC = InjectorHolder.injector().changeStyleStartStopUC(),
) : ChangeSystemTempoUseCase {
    override fun changeSystemTempo(
        targetTempo: Long,
        changeSong: Boolean,
    ): Completable =
        Completable.defer {
            // The check runs inside defer, so a missing clock range becomes an error of the
            // returned Completable instead of a throw at call time.
            requireSpecAbility(store.state())
            tempoAction(clampTempo(targetTempo), changeSong)
        }.enhance("ChangeSystemTempoUC.change $targetTempo, skip $changeSong")

    override fun decrementSystemTempo(changeSong: Boolean): Completable =
        Completable.defer {
            val initialState = store.state()
            requireSpecAbility(initialState)
            // The step is taken from the metronome tempo as read now, then clamped like an
            // explicit target.
            tempoAction(clampTempo(initialState.metronome.tempo().previousTempo()), changeSong)
        }.enhance("ChangeSystemTempoUC.decrement skip $changeSong")

    override fun incrementSystemTempo(changeSong: Boolean): Completable =
        Completable.defer {
            val initialState = store.state()
            requireSpecAbility(initialState)
            tempoAction(clampTempo(initialState.metronome.tempo().nextTempo()), changeSong)
        }.enhance("ChangeSystemTempoUC.increment skip $changeSong")

    override fun tappedTempo(): Completable =
        Completable.defer {
            val initialState = store.state()
            requireSpecAbility(initialState)
            val tempo = tapTempo.tempo()
            if (tempo != null) {
                val tempoRange = initialState.metronome.tempo().tempoRange()
                // The tapped tempo is coerced into the metronome's tempoRange first and then
                // clamped; e.g. with a range of 40..250, a tap of 300 becomes 250. The start/stop
                // check runs only after the tempo change completes.
                tempoAction(clampTempo(tempo.coerceAtMost(tempoRange.endInclusive).coerceAtLeast(tempoRange.start)), false).andThen(playAndStopTempoAction())
            } else {
                // A null tapped tempo completes without changing anything.
                Completable.complete()
            }
        }.enhance("ChangeSystemTempoUC.tappedTempo")

    override fun setDefaultSystemTempoForSong(): Completable =
        Completable.defer {
            val initialState = store.state()
            requireSpecAbility(initialState)
            // When connected, the instrument is asked for its default tempo and each tempo it then
            // reports is written to the store; offline, the metronome is set to its own
            // currentTempo.
            if (initialState.connection.isConnected()) {
                instrument.sendDefaultTempo().andThen(
                    instrument.tempoChanges().flatMapCompletable { tempo ->
                        store.dispatchUpdate { state ->
                            state.metronome.tempo().setTempo(tempo)
                        }
                    },
                )
            } else {
                store.dispatchUpdate { state ->
                    state.metronome.tempo().setTempo(state.metronome.tempo().currentTempo())
                }
            }
        }.enhance("ChangeSystemTempoUC.setDefaultSystemTempoForSong")

    override fun setDefaultSystemTempo(): Completable =
        Completable.defer {
            val initialState = store.state()
            requireSpecAbility(initialState)
            // Unlike the other entries, this target is not passed through clampTempo.
            tempoAction(initialState.metronome.tempo().currentTempo(), false)
        }.enhance("ChangeSystemTempoUC.setDefaultSystemTempo")

    override fun setDefaultSystemTempoForStyle(): Completable =
        Completable.defer {
            val initialState = store.state()
            requireSpecAbility(initialState)
            val style = initialState.style.selectedStyle()
            if (style == null) {
                // A missing selected style is reported as a logic error instead of being skipped.
                Completable.error(LogicErrors.createLogicError("style が選択されていないことはないはず"))
            } else {
                tempoAction(style.defaultBPM, false)
            }
        }.enhance("ChangeSystemTempoUC.setDefaultSystemTempoForStyle")

    /**
     * Wraps changeTempoNow in defer, so its state read and setTempo call happen on subscription
     * and not when the chain is built.
     */
    private fun tempoAction(
        targetTempo: Long,
        changeSong: Boolean,
    ): Completable =
        Completable.defer {
            changeTempoNow(targetTempo, changeSong)
        }

    /**
     * Only ClockRange.No is rejected; every other value passes.
     */
    private fun requireSpecAbility(state: AppState) {
        when (state.spec.clockRange) {
            ClockRange.No -> throw CoreError.NoSpecAbility
            else -> {
            }
        }
    }

    /**
     * Toggles style start/stop after a tap only when the last app mode step is StyleMain, the
     * style is not already playing, and the tapped beat count equals the selected style's
     * time-signature numerator; e.g. four taps on a 4/4 style toggle it, three do not.
     */
    private fun playAndStopTempoAction(): Completable =
        Completable.defer {
            val initialAppState = store.state()
            if (initialAppState.appMode.steps.lastStep() != AppMode.StyleMain) {
                return@defer Completable.complete()
            } else if (initialAppState.style.isPlaying) {
                return@defer Completable.complete()
            }

            val tappedCount = tapTempo.tapBeats()
            // With no selected style, !! throws, and defer turns that into an error of the
            // returned Completable.
            val selectedStyle = initialAppState.style.selectedStyle()!!
            if (tappedCount != selectedStyle.timeSignature.numerator) {
                return@defer Completable.complete()
            }

            changeStyleStartStopUC.toggle()
        }

    /**
     * True only when holdFlag is Yes and either the song is playing or the style is not; e.g.
     * holdFlag Yes, song stopped and style playing gives false.
     */
    private fun canChangeTempo(state: AppState): Boolean = state.spec.holdFlag == HoldFlag.Yes && (state.song.playbackState == PlaybackState.Playing || !state.style.isPlaying)

    private fun changeTempoNow(
        targetTempo: Long,
        changeSong: Boolean,
    ): Completable {
        // Whether the song tempo is also updated is decided from this state, read before setTempo
        // runs, and not from the state passed to updateValue.
        val initialAppState = store.state()
        return control.withBackup(
            process = instrument.setTempo(targetTempo, changeSong, true),
            update = targetTempo,
            getValue = { state -> state.metronome.tempo().value },
            updateValue = { state, backup ->
                state.metronome.tempo().apply {
                    // backup is the value withBackup passes to the updater; the metronome always
                    // receives it.
                    setTempo(backup)
                }
                if (canChangeTempo(initialAppState)) {
                    state.song.tempoControl.apply {
                        setTempo(backup)
                    }
                }
            },
        )
    }

    /**
     * Clamps only when muteGroupToggle or soloToggle is Yes, applying the first bound that
     * matches. Solo caps the tempo at 280 and mute group raises it to at least 32; e.g. solo Yes
     * with 300 gives 280, mute group Yes with 20 gives 32, and with neither flag the input is
     * returned unchanged.
     */
    private fun clampTempo(targetTempo: Long): Long {
        val spec = store.state().spec
        if (spec.muteGroupToggle == MuteGroupToggle.Yes || spec.soloToggle == SoloToggle.Yes) {
            return when {
                spec.soloToggle == SoloToggle.Yes && targetTempo > 280 -> 280
                spec.muteGroupToggle == MuteGroupToggle.Yes && targetTempo < 32 -> 32
                else -> targetTempo
            }
        }
        return targetTempo
    }
}
