/*
 * Controls the stream lights on the MIDI control surface by setting their speed or switching them
 * on and off. Both paths read the current app state, check the spec flag, and hand an instrument
 * message plus state and controller updaters to the action chain's applyChange. After that, a
 * speed change sends an analytics event, and a toggle switches the timestamped MIDI provider. Both
 * run inside Completable.defer, so the state is read at subscription time.
 */
package app.usecase3

import actions.ActionChain
import actions.applyChange
import app.backup.AnalyticsSender
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.midi.TimestampedMIDIMessageProvider
import app.midi.setStopProviding
import app.rx.enhanceCompletable
import app.settings7.SpecAvailability
import app.song.PlaybackState2
import app.ralrerix.NoteDivision
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeStreamLights constructor(
    private val instrument: MidiControlSurface = InjectorHolder.get().instrument(),
    private val store: AppStore = InjectorHolder.get().store(),
    private val control: ActionChain = InjectorHolder.get().control(),
    private val timestampedMidiProvider: TimestampedMIDIMessageProvider = InjectorHolder.get().timestampedMIDIMessageProvider(),
    private val analyticsSender: AnalyticsSender = InjectorHolder.get().sendAnalyticsSS()
) : ChangeStreamLightsUC, SelectionToggle {
    companion object {
        /**
         * Runs inside defer, so the NoSpecAbility thrown by checkSpecAbility reaches subscribers
         * as an error. After applyChange completes, an analytics event labelled by speedLabel is
         * sent.
         */
        private fun applySpeedChange(owner: ChangeStreamLights, value: NoteDivision) =
            owner.store
                .currentState()
                .also(owner::checkSpecAbility)
                .let {
                    owner.control
                        .applyChange(
                            updateMessage = owner.instrument.changeStreamLightSpeed(value, false, false),
                            update = value,
                            save = { it.song.streamLightsSpeed.value() as NoteDivision },
                            storeToAppState = { appState, state -> appState.song.streamLightsSpeed.update(state) },
                            storeToController = { controller -> controller.guideLampDispNoteLength = value }
                        )
                        .andThen(owner.analyticsSender.sendEventWithLabel("StreamLightSpeedSelect", owner.speedLabel(value)))
                }

        private fun toggleDeferred(owner: ChangeStreamLights): CompletableSource {
            val state = owner.store.currentState()
            // The lights cannot be toggled while a song is playing.
            if (!owner.isNotPlaying(state) && !owner.isPaused(state)) {
                return Completable.error(CoreError.AudioPlaying)
            }
            owner.checkSpecAbility(state)
            // it is the new switch value, the opposite of the current one. For example, lights
            // that are on give false, which goes to the instrument message, the state and the
            // controller's guideLampOnOff; then true goes to setStopProviding2.
            return (!state.song.streamLights.isOn()).let {
                owner.control
                    .applyChange(
                        updateMessage = owner.instrument.changeStreamLightOnOff(it, false, false),
                        update = it,
                        save = { state2 -> state2.song.streamLights.isOn() },
                        storeToAppState = { appState, option -> appState.song.streamLights.setOn(option) },
                        storeToController = { controller -> controller.guideLampOnOff = it }
                    )
                    .andThen(owner.setStopProviding2(!it))
            }
        }
    }

    override fun setSelection(value: NoteDivision) =
        Completable.defer { applySpeedChange(this, value) }
            .enhanceCompletable("ChangeStreamLightsUC.change value $value")

    /**
     * Only the value No throws; any other availability value lets the speed change and the toggle
     * proceed.
     */
    @Throws(CoreError.NoSpecAbility::class)
    // 点灯パターンの変更機能搭載スペックか確認する。
    private fun checkSpecAbility(state: AppState) {
        if (state.spec.speakerEQGainBand2 == SpecAvailability.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun speedLabel(value: NoteDivision) =
        when (value) {
            NoteDivision.Eighth -> "Slow"
            NoteDivision.Sixteenth -> "Fast"
        }

    private fun isPaused(state: AppState) = state.song.playbackState == PlaybackState2.Paused

    private fun isNotPlaying(state: AppState) = state.song.playbackState != PlaybackState2.Playing

    private fun setStopProviding2(v: Boolean) =
        CompletableTasks
            .fromTask(
                {
                    // Stricter than checkSpecAbility: the provider is changed only when the flag
                    // is exactly Yes, and otherwise the task does nothing.
                    if (store.currentState().spec.speakerEQGainBand2 == SpecAvailability.Yes) {
                        timestampedMidiProvider.setStopProviding(v)
                    }
                }
            )

    override fun toggle() =
        Completable
            .defer { toggleDeferred(this) }
            .enhanceCompletable("ChangeStreamLightsUC.toggle")
}
