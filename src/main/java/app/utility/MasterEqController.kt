/*
 * Routes master EQ user actions to scheduler and save/load use-case calls. Actions arrive through
 * the subject returned by currentState, and each pipeline set up in init filters one action type,
 * reads its payload and hands the resulting call to SerialProcessor.process. Taps use concatMap,
 * so their calls run one at a time in arrival order. Slider drags pass through throttle and
 * flatMap, and typed frequency values wait for 500 ms of quiet through debounce. Every
 * subscription goes into one CompositeDisposable, so disposing it stops all pipelines at once.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.autofire.throttle
import app.entity.EqBand
import app.usecase2.EditControls
import app.usecase2.SchedulerControls
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.LogicError
import com.dalratix.sp_front.core.error.LogicErrors
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.addTo

/**
 * Both use-case parameters are plain constructor parameters, not properties, so they stay
 * reachable only through the lambdas captured in init. The scheduler controls serve every band
 * pipeline, while the edit controls serve only the save/load pipeline at the end.
 */
class MasterEqController(
        changeMasterEQUC: SchedulerControls,
        changeMasterEQSaveLoadUC: EditControls) : StateSource {

    /**
     * This must stay declared above init, because Kotlin runs property initializers and init
     * blocks in source order and init subscribes to it. A PublishSubject delivers only to
     * observers already subscribed, and all of them are attached in init.
     */
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    /**
     * Exposes the subject only as an Observer, so callers can push actions with onNext but cannot
     * subscribe to the stream through this reference. The Rx contract requires that onNext calls
     * never overlap across threads.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject

    /**
     * Holds every subscription made in init, so disposing it tears down all pipelines together.
     * Like actionSubject, it must be initialized before init runs.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    init {
        // Each action type in this file is filtered by exactly one pipeline, so one action leads
        // to at most one use-case call. concatMap subscribes to the next processed call only after
        // the previous one completes, which keeps repeated taps in order.
        actionSubject
                .filter { it.type == ActionType.ClearMastereqSelectPicker }
                .concatMap { SerialProcessor.process(changeMasterEQUC.pauseAll()).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }

        // ドラッグの状態ごとに処理を切り替える
        actionSubject
                .filter { it.type == ActionType.MastereqGraphScale }
                .throttle()
                .flatMap {
                    // value and sliderValue are forced with !!. An action of this type that lacks
                    // them throws inside flatMap, which errors and ends this pipeline. Every
                    // throttled drag pipeline passes false as the second argument to process,
                    // while the tap pipelines pass only one argument.
                    when (it.value!!.sliderValue!!.changeEvent) {
                        // DragStarted calls selectNone before any scale value is sent.
                        SliderChangeEvent.DragStarted ->
                            SerialProcessor.process(changeMasterEQUC.selectNone(), false).toObservable<Any>()
                        SliderChangeEvent.Dragging -> SerialProcessor.process(changeMasterEQUC.setScale(it.value!!.sliderValue!!.value.toDouble()), false).toObservable<Any>()
                        // DragCompleted calls clearAll and does not read sliderValue.value. Any
                        // other changeEvent becomes Observable.error. flatMap passes that error
                        // downstream, which ends this subscription, and later scale actions then
                        // get no handling.
                        SliderChangeEvent.DragCompleted ->
                            SerialProcessor.process(changeMasterEQUC.clearAll(), false).toObservable<Any>()
                        else ->
                            io.reactivex.Observable.error(LogicErrors.createLogicError("想定外のchangeEvent"))
                    }
                }
                .subscribe()
                .let { it.addTo(disposables) }

        // Each band block below repeats one layout: select, frequency drag, frequency picker,
        // typed frequency, gain and default gain. Bands 2 to 4 also have Q and default Q. The
        // EqBand passed must match the band in the filtered action type, because nothing else ties
        // the two together.
        actionSubject
                .filter { it.type == ActionType.SelectMastereqBand1 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.deselect(EqBand.Band1)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        // flatMap subscribes to each processed call as soon as it arrives, instead of waiting for
        // the previous call to finish as concatMap would.
        actionSubject
                .filter { it.type == ActionType.SetMastereqFrequencyBand1Drag }
                .throttle()
                .flatMap {
                    // The drag payload is divisionSliderValue, not sliderValue, and its index is
                    // passed as the first argument. The third argument is true for every event
                    // except DragCompleted: Dragging gives true and DragCompleted gives false. The
                    // fourth argument is always true.
                    SerialProcessor.process(changeMasterEQUC.schedule(it.value!!.divisionSliderValue!!.index, EqBand.Band1, it.value!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted, true), false).toObservable<Any>()
                }
                .subscribe()
                .let { it.addTo(disposables) }
        // In this file, select is called only from the picker-display pipelines. The
        // SelectMastereqBand actions call deselect.
        actionSubject
                .filter { it.type == ActionType.DisplayMastereqFrequencyPickerBand1 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.select(EqBand.Band1)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        // longValue is forced inside map, before debounce, so a missing value throws even for an
        // action that debounce would later drop. For example, values 100 at 0 ms and 200 at 300
        // ms, with no further input, emit only 200 at 800 ms on the Android main thread. seekFor
        // is then called there with 200.
        actionSubject
                .filter { it.type == ActionType.SetMastereqFrequencyBand1 }
                // 操作が500ms止まってから反映する
                .map { it.value!!.longValue!! }
                .debounce(500L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .concatMap { SerialProcessor.process(changeMasterEQUC.seekFor(it, EqBand.Band1)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        // A gain drag wraps the slider value in Ratio and calls setRatioAt. As with the frequency
        // drag, the flag stays true until DragCompleted.
        actionSubject
                .filter { it.type == ActionType.SetMastereqGainBand1 }
                .throttle()
                .flatMap {
                    SerialProcessor.process(changeMasterEQUC.setRatioAt(Ratio(it.value!!.sliderValue!!.value), EqBand.Band1, it.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted), false).toObservable<Any>()
                }
                .subscribe()
                .let { it.addTo(disposables) }
        // Resetting gain to its default calls unselect and reads no payload, so value is never
        // dereferenced for this action.
        actionSubject
                .filter { it.type == ActionType.SetDefaultMastereqGainBand1 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.unselect(EqBand.Band1)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }

        // Band 2 starts with the same layout as band 1 and adds its Q pipelines after the gain
        // pipelines.
        actionSubject
                .filter { it.type == ActionType.SelectMastereqBand2 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.deselect(EqBand.Band2)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetMastereqFrequencyBand2Drag }
                .throttle()
                .flatMap {
                    // This matches band 1's frequency drag: the index comes from
                    // divisionSliderValue, the flag is true until DragCompleted, and the last
                    // argument is fixed at true.
                    SerialProcessor.process(changeMasterEQUC.schedule(it.value!!.divisionSliderValue!!.index, EqBand.Band2, it.value!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted, true), false).toObservable<Any>()
                }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.DisplayMastereqFrequencyPickerBand2 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.select(EqBand.Band2)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        // Each pipeline has its own debounce, so a typed band 2 frequency does not restart the
        // timer of any other band.
        actionSubject
                .filter { it.type == ActionType.SetMastereqFrequencyBand2 }
                // 操作が500ms止まってから反映する
                .map { it.value!!.longValue!! }
                .debounce(500L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .concatMap { SerialProcessor.process(changeMasterEQUC.seekFor(it, EqBand.Band2)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetMastereqGainBand2 }
                .throttle()
                .flatMap {
                    SerialProcessor.process(changeMasterEQUC.setRatioAt(Ratio(it.value!!.sliderValue!!.value), EqBand.Band2, it.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted), false).toObservable<Any>()
                }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetDefaultMastereqGainBand2 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.unselect(EqBand.Band2)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        // A Q drag calls setRatioFor, where a gain drag calls setRatioAt. Both build a Ratio from
        // sliderValue.value and pass true until DragCompleted.
        actionSubject
                .filter { it.type == ActionType.SetMastereqQBand2 }
                .throttle()
                .flatMap {
                    SerialProcessor.process(changeMasterEQUC.setRatioFor(Ratio(it.value!!.sliderValue!!.value), EqBand.Band2, it.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted), false).toObservable<Any>()
                }
                .subscribe()
                .let { it.addTo(disposables) }
        // Resetting Q calls removeClip and reads no payload.
        actionSubject
                .filter { it.type == ActionType.SetDefaultMastereqQBand2 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.removeClip(EqBand.Band2)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }

        // Band 3 repeats band 2's layout, including the Q pipelines.
        actionSubject
                .filter { it.type == ActionType.SelectMastereqBand3 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.deselect(EqBand.Band3)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetMastereqFrequencyBand3Drag }
                .throttle()
                .flatMap {
                    SerialProcessor.process(changeMasterEQUC.schedule(it.value!!.divisionSliderValue!!.index, EqBand.Band3, it.value!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted, true), false).toObservable<Any>()
                }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.DisplayMastereqFrequencyPickerBand3 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.select(EqBand.Band3)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        // This uses the same 500 ms debounce as the other bands, so only the last value of a burst
        // reaches seekFor for Band3.
        actionSubject
                .filter { it.type == ActionType.SetMastereqFrequencyBand3 }
                // 操作が500ms止まってから反映する
                .map { it.value!!.longValue!! }
                .debounce(500L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .concatMap { SerialProcessor.process(changeMasterEQUC.seekFor(it, EqBand.Band3)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetMastereqGainBand3 }
                .throttle()
                .flatMap {
                    SerialProcessor.process(changeMasterEQUC.setRatioAt(Ratio(it.value!!.sliderValue!!.value), EqBand.Band3, it.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted), false).toObservable<Any>()
                }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetDefaultMastereqGainBand3 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.unselect(EqBand.Band3)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetMastereqQBand3 }
                .throttle()
                .flatMap {
                    SerialProcessor.process(changeMasterEQUC.setRatioFor(Ratio(it.value!!.sliderValue!!.value), EqBand.Band3, it.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted), false).toObservable<Any>()
                }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetDefaultMastereqQBand3 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.removeClip(EqBand.Band3)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }

        // Band 4 repeats band 2's layout, including the Q pipelines.
        actionSubject
                .filter { it.type == ActionType.SelectMastereqBand4 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.deselect(EqBand.Band4)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetMastereqFrequencyBand4Drag }
                .throttle()
                .flatMap {
                    SerialProcessor.process(changeMasterEQUC.schedule(it.value!!.divisionSliderValue!!.index, EqBand.Band4, it.value!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted, true), false).toObservable<Any>()
                }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.DisplayMastereqFrequencyPickerBand4 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.select(EqBand.Band4)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetMastereqFrequencyBand4 }
                // 操作が500ms止まってから反映する
                .map { it.value!!.longValue!! }
                .debounce(500L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .concatMap { SerialProcessor.process(changeMasterEQUC.seekFor(it, EqBand.Band4)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetMastereqGainBand4 }
                .throttle()
                .flatMap {
                    SerialProcessor.process(changeMasterEQUC.setRatioAt(Ratio(it.value!!.sliderValue!!.value), EqBand.Band4, it.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted), false).toObservable<Any>()
                }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetDefaultMastereqGainBand4 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.unselect(EqBand.Band4)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        // This is the last Q drag pipeline, because bands 1 and 5 have no Q handling here.
        actionSubject
                .filter { it.type == ActionType.SetMastereqQBand4 }
                .throttle()
                .flatMap {
                    SerialProcessor.process(changeMasterEQUC.setRatioFor(Ratio(it.value!!.sliderValue!!.value), EqBand.Band4, it.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted), false).toObservable<Any>()
                }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetDefaultMastereqQBand4 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.removeClip(EqBand.Band4)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }

        // Band 5 follows band 1's layout and has no Q pipelines.
        actionSubject
                .filter { it.type == ActionType.SelectMastereqBand5 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.deselect(EqBand.Band5)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetMastereqFrequencyBand5Drag }
                .throttle()
                .flatMap {
                    SerialProcessor.process(changeMasterEQUC.schedule(it.value!!.divisionSliderValue!!.index, EqBand.Band5, it.value!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted, true), false).toObservable<Any>()
                }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.DisplayMastereqFrequencyPickerBand5 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.select(EqBand.Band5)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        // A burst of typed band 5 values collapses to its last value, as in the other
        // typed-frequency pipelines.
        actionSubject
                .filter { it.type == ActionType.SetMastereqFrequencyBand5 }
                // 操作が500ms止まってから反映する
                .map { it.value!!.longValue!! }
                .debounce(500L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .concatMap { SerialProcessor.process(changeMasterEQUC.seekFor(it, EqBand.Band5)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetMastereqGainBand5 }
                .throttle()
                .flatMap {
                    SerialProcessor.process(changeMasterEQUC.setRatioAt(Ratio(it.value!!.sliderValue!!.value), EqBand.Band5, it.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted), false).toObservable<Any>()
                }
                .subscribe()
                .let { it.addTo(disposables) }
        actionSubject
                .filter { it.type == ActionType.SetDefaultMastereqGainBand5 }
                .concatMap { SerialProcessor.process(changeMasterEQUC.unselect(EqBand.Band5)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }

        // This is the only pipeline that uses the edit controls. The save/load display action
        // calls undo on them, queued through concatMap like the other taps.
        actionSubject
                .filter { it.type == ActionType.ActionTypeShowMasterEqSaveLoad }
                .concatMap { SerialProcessor.process(changeMasterEQSaveLoadUC.undo()).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
    }

}
