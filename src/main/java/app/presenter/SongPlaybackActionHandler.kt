/*
 * Sends playback actions pushed into one subject to the loop, audio position and MIDI position
 * controls. init splits the subject into six pipelines by action type. Seek actions pass through
 * throttleSeek, and reset actions pass through a 200 ms throttle. Each pipeline hands its work to
 * SerialProcessor, and all six subscriptions are added to one CompositeDisposable.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.audio3.RatioFlag
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.autofire.flatMapDropping
import app.autofire.throttle
import app.autofire.throttleSeek
import app.midi2.TimedControl
import app.usecase3.LoopControl
import com.dalratix.kotlinutilitylib.Ratio
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.addTo

/**
 * Both audio pipelines share changeAudioSongPlayPositionUC, and both MIDI pipelines share
 * seekMIDIPlayPositionFromSliderUC.
 */
class SongPlaybackActionHandler(
    playUC: LoopControl,
    changeAudioSongPlayPositionUC: RatioFlag,
    seekMIDIPlayPositionFromSliderUC: TimedControl,
) : StateSource {
    /**
     * A PublishSubject delivers only actions sent after a subscription, so it must exist before
     * init subscribes the pipelines.
     */
    val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Seek actions must carry value with sliderValue (audio) or divisionSliderValue (MIDI), or the
     * !! throws and that pipeline's subscription ends. The boolean passed along is true only for
     * DragCompleted. For example, dragging the audio slider to 0.4 sends applyRatio(Ratio(0.4),
     * false) for in-drag events that pass throttleSeek, and applyRatio(Ratio(0.4), true) on
     * release. Audio seeks use concatMap, so each finishes before the next starts. MIDI seeks use
     * flatMap, which subscribes to each execute(…, false) without waiting for the previous one.
     * Resets always pass ratio 0.0 or index 0 with true.
     */
    init {
        // Play song
        actionSubject
            .filter { action -> action.type == ActionType.PlaySong }
            .flatMapDropping { action ->
                SerialProcessor.process(
                    action = playUC.stop()
                ).toObservable<Any>()
            }
            .subscribe()
            .also { it.addTo(disposables) }

        // Stop or pause song
        actionSubject
            .filter { action -> action.type == ActionType.ActionTypeStopOrPauseSong }
            .flatMapDropping { action ->
                SerialProcessor.process(
                    action = playUC.setRepeat(true)
                ).toObservable<Any>()
            }
            .subscribe()
            .also { it.addTo(disposables) }

        // Seek audio song
        actionSubject
            .filter { action -> action.type == ActionType.SeekAudioSongPosition }
            .throttleSeek()
            .concatMap { action ->
                SerialProcessor.process(
                    action = changeAudioSongPlayPositionUC.applyRatio(
                        Ratio(action.value!!.sliderValue!!.value),
                        action.value!!.sliderValue!!.changeEvent == SliderChangeEvent.DragCompleted
                    )
                ).toObservable<Any>()
            }
            .subscribe()
            .also { it.addTo(disposables) }

        // Seek MIDI song
        actionSubject
            .filter { action -> action.type == ActionType.SeekMidiSongPosition }
            .throttleSeek()
            .flatMap { action ->
                SerialProcessor.execute(
                    seekMIDIPlayPositionFromSliderUC.schedule(
                        action.value!!.divisionSliderValue!!.index,
                        action.value!!.divisionSliderValue!!.changeEvent == SliderChangeEvent.DragCompleted
                    ),
                    false
                ).toObservable<Any>()
            }
            .subscribe()
            .also { it.addTo(disposables) }

        // Reset audio song positions
        actionSubject
            .filter { action -> action.type == ActionType.SetTopAudioSongPosition }
            .throttle(200, TimeUnit.MILLISECONDS, shouldEmitMostRecentItem = false)
            .flatMapDropping { action ->
                SerialProcessor.process(
                    action = changeAudioSongPlayPositionUC.applyRatio(
                        Ratio(0.0),
                        true
                    )
                ).toObservable<Any>()
            }
            .subscribe()
            .also { it.addTo(disposables) }

        // Reset MIDI song positions
        actionSubject
            .filter { action -> action.type == ActionType.ActionTypeSetTopMidiSongPosition }
            .throttle(200, TimeUnit.MILLISECONDS, shouldEmitMostRecentItem = false)
            .flatMapDropping { action ->
                SerialProcessor.process(
                    action = seekMIDIPlayPositionFromSliderUC.schedule(
                        0,
                        true
                    )
                ).toObservable<Any>()
            }
            .subscribe()
            .also { it.addTo(disposables) }
    }

    /**
     * Callers get only the Observer side, so they can push actions but cannot subscribe to them.
     */
    override fun currentState(): io.reactivex.Observer<SPAction>
        = actionSubject

}
