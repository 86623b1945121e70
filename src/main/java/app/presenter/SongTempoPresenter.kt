/*
 * Routes tempo slider actions pushed into actionSubject to three separate pipelines: audio song
 * tempo, absolute MIDI tempo and relative MIDI tempo. Each pipeline filters by action type,
 * throttles through ThrottleUtils, converts the slider value and hands the resulting use case call
 * to SerialProcessor. The subscriptions start in init and are gathered in one CompositeDisposable.
 * Callers must set value10.sliderValue on every action that is not a reset-to-default type.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.autofire.ThrottleUtils
import app.filter.SpeedRate
import app.midi2.LevelControl
import app.midi2.TransposeControl
import app.tempo.ChangeSystemTempoUseCase
import app.usecase3.PlaylistState
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer
import io.reactivex.rxkotlin.addTo

/**
 * Forwards tempo slider actions to the audio, absolute MIDI and relative MIDI tempo use cases.
 */
class SongTempoPresenter(changeAudioTempoUC: PlaylistState, changeRelativeMIDISongTempoUC: LevelControl, changeSystemTempoUC: ChangeSystemTempoUseCase, changeMIDISongAbsoluteTempoUC: TransposeControl): StateSource {
    /**
     * This is the single entry point for actions. All three pipelines subscribe to it, so every
     * action is seen by each filter, but since the filters accept disjoint types it passes at most
     * one.
     */
    val actionSubject = PublishSubject.create<SPAction>()

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Exposes the subject only as an Observer, so callers can push actions but cannot subscribe to
     * the stream through this method.
     */
    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }

    object AudioTempoActionFilter : Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetAudioSongTempo || t.type == ActionType.SetDefaultAudioSongTempo
        }
    }

    object AbsoluteTempoActionFilter : Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetMidiSongAbsoluteTempo || t.type == ActionType.SetDefaultMidiSongAbsoluteTempo
        }
    }

    object RelativeTempoActionFilter : Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetMidiSongRelativeTempo  || t.type == ActionType.SetDefaultMidiSongRelativeTempo
        }
    }

    init {
        // concatMap runs audio tempo changes strictly one after another in arrival order. The two
        // MIDI pipelines below use flatMap, which lets their inner work overlap.
        val audioTempoDisposable = ThrottleUtils.throttle(actionSubject.filter(AudioTempoActionFilter)).concatMap { t1 ->
            when(t1.type) {
                // AudioTempoActionFilter admits only these two types, so the else branch that
                // throws AssertionError is reached only if the filter and this when disagree.
                ActionType.SetAudioSongTempo -> {
                    // Both value10 and sliderValue are asserted non-null, so a SetAudioSongTempo
                    // action without them throws and ends this pipeline's subscription.
                    val sliderValue = t1.value10!!.sliderValue!!.value
                    val speed = ZoomFactory.zoomLevel(SpeedRate, sliderValue)
                    // The change is committed only when the drag has finished; every intermediate
                    // drag event passes false.
                    val shouldCommit = t1.value10!!.sliderValue!!.changeEvent == SliderChangeEvent.DragCompleted
                    SerialProcessor.process(
                            changeAudioTempoUC.setPlaylist(speed, shouldCommit)
                    ).toObservable<Any>()

                }
                ActionType.SetDefaultAudioSongTempo -> {
                    SerialProcessor.process(changeAudioTempoUC.clear()).toObservable<Any>()
                }
                else -> throw AssertionError()
            }
        }.subscribe()
        audioTempoDisposable.addTo(disposables)

        val midiAbsTempoDisposable = ThrottleUtils.throttle(actionSubject.filter(AbsoluteTempoActionFilter)).flatMap { t1 ->
            when(t1.type) {
                ActionType.SetMidiSongAbsoluteTempo -> {
                    val tempoSliderValue = t1.value10!!.sliderValue!!
                    // shouldSave is true for every slider event except DragCompleted.
                    val shouldSave = tempoSliderValue.changeEvent != SliderChangeEvent.DragCompleted
                    // Scale the slider value to a tempo and clamp it to 5..280
                    val tempoValue = 5.coerceAtLeast((280 * tempoSliderValue.value).toInt()).coerceAtMost(280).toLong()

                    // tempoValue here lies in 5..280. For example, a slider value of 0.5 gives
                    // 140; 0.01 gives 2.8, which truncates to 2 and is raised to 5; and 1.2 gives
                    // 336, which is cut to 280.
                    SerialProcessor.process(
                            changeSystemTempoUC.changeSystemTempo(tempoValue, shouldSave),
                            false
                    ).toObservable<Any>()
                }
                // Resetting goes through changeMIDISongAbsoluteTempoUC.undo(), not through the
                // changeSystemTempoUC that is used for setting.
                ActionType.SetDefaultMidiSongAbsoluteTempo -> {
                    SerialProcessor.process(changeMIDISongAbsoluteTempoUC.undo()).toObservable<Any>()
                }
                else -> throw AssertionError()
            }
        }.subscribe()
        midiAbsTempoDisposable.addTo(disposables)

        val midiTempoDisposable = ThrottleUtils.throttle(actionSubject.filter(RelativeTempoActionFilter)).flatMap { t1 ->
            when(t1.type) {
                ActionType.SetMidiSongRelativeTempo -> {
                    val sliderValue = t1.value10!!.sliderValue!!
                    val shouldSave = sliderValue.changeEvent != SliderChangeEvent.DragCompleted
                    // Unlike the absolute pipeline, the relative level comes straight from
                    // ZoomFactory.zoomFactor, with no clamping in this method.
                    val level = ZoomFactory.zoomFactor(sliderValue.value)

                    SerialProcessor.process(
                            changeRelativeMIDISongTempoUC.setLevel(level, shouldSave),
                            false
                    ).toObservable<Any>()
                }
                ActionType.SetDefaultMidiSongRelativeTempo -> {
                    SerialProcessor.process(changeRelativeMIDISongTempoUC.default).toObservable<Any>()
                }
                else -> throw AssertionError()
            }
        }.subscribe()
        // All three subscriptions live in disposables, so disposing it stops every pipeline at
        // once.
        midiTempoDisposable.addTo(disposables)
    }
}
