/*
 * Takes transpose slider actions through the Observer returned by currentState and routes them
 * into two pipelines, one for audio and one for MIDI, each first passed through
 * ThrottleUtils.throttle. A slider change calls seekAndPlay with the slider index and a play flag,
 * and a default action calls clearState. Each use-case result is run through
 * SerialProcessor.process, and both subscriptions are held in disposables.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.action2.orDefault as orDefaultD2
import app.action2.orDefault as orDefaultH2
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.autofire.ThrottleUtils
import app.usecase2.PositionControls
import app.usecase3.SeekAndPlay
import io.reactivex.rxkotlin.addTo

/**
 * Audio/MIDIのトランスポーズSliderのアクションからトランスポーズを変更するハンドラ
 */
class TransposePresenter
(
    changeTransposeSongUC : PositionControls,
    changeTransposeSongFromSliderUC : SeekAndPlay
) : StateSource
{
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()

    object TransposeSliderActionFilter : io.reactivex.functions.Predicate<SPAction> { override fun test(it : SPAction) : Boolean = it.type == ActionType.SetAudioTransposeSongViaSlider || it.type == ActionType.SetDefaultAudioTransposeSongViaSlider }
    object TransposeButtonActionFilter : io.reactivex.functions.Predicate<SPAction> { override fun test(it : SPAction) : Boolean = it.type == ActionType.SetMidiTransposeSongViaSlider|| it.type == ActionType.SetDefaultMidiTransposeSongViaSlider }

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init
    {
        // concatMap subscribes to each inner Observable only after the previous one completes, so
        // audio transpose changes run strictly in order.
        ThrottleUtils
                .throttle(actionSubject.filter(TransposeSliderActionFilter))
                .concatMap()
                {
                    val h2 = it.value10.orDefaultD2().divisionSliderValue.orDefaultH2()
                    val time = h2.index
                    // Every slider event except DragCompleted requests playback, so playback is
                    // asked for during a drag but not when the drag ends.
                    val andPlay = h2.changeEvent != SliderChangeEvent.DragCompleted
                    when(it.type)
                    {
                        ActionType.SetAudioTransposeSongViaSlider ->
                            SerialProcessor.process(changeTransposeSongFromSliderUC.seekAndPlay(time, andPlay)).toObservable<Any>()
                        ActionType.SetDefaultAudioTransposeSongViaSlider ->
                            SerialProcessor.process(changeTransposeSongUC.clearState()).toObservable<Any>()
                        else ->
                            throw AssertionError()
                    }
                }
                .subscribe()
                .let { it.addTo(disposables) }

        ThrottleUtils
                .throttle(actionSubject.filter(TransposeButtonActionFilter))
                .flatMap()
                {
                    val h2 = it.value10.orDefaultD2().divisionSliderValue.orDefaultH2()
                    val time = h2.index
                    val andPlay = h2.changeEvent != SliderChangeEvent.DragCompleted
                    when (it.type)
                    {
                        ActionType.SetMidiTransposeSongViaSlider ->
                            SerialProcessor.process(changeTransposeSongFromSliderUC.seekAndPlay(time, andPlay), false).toObservable<Any>()
                        ActionType.SetDefaultMidiTransposeSongViaSlider ->
                            SerialProcessor.process(changeTransposeSongUC.clearState(), false).toObservable<Any>()
                        else -> throw AssertionError()
                    }
                }
                .subscribe()
                .let { it.addTo(disposables) }

    }

    // Actions pushed into this subject reach both pipelines, because the PublishSubject delivers
    // only to subscribers present at the time and the initializer sets both up.
    override fun currentState(): io.reactivex.Observer<SPAction>
        = actionSubject
}
