/*
 * Receives user actions through a publish subject and turns the two mic reverb depth actions into
 * calls on ChangeReverbDepthUseCase. Slider actions are throttled and then sent through flatMap,
 * so more than one depth change can be in flight at a time. Default-depth requests go through
 * concatMap and run one after another. Both pipelines are subscribed in init and held in one
 * composite disposable, and each result stream is subscribed only for its side effects.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import app.state.KeyboardPart
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.rxkotlin.addTo
import usecase.ChangeReverbDepthUseCase

class MicReverbDepthPresenter(
    changeReverbDepthUC: ChangeReverbDepthUseCase
) : StateSource {
    /**
     * Both pipelines in init subscribe to this subject, so every action is tested against both
     * filters, and an action that matches neither does nothing.
     */
    val currentState = io.reactivex.subjects.PublishSubject.create<SPAction>()
    override fun currentState(): io.reactivex.Observer<SPAction> = currentState
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        currentState
            .filter(MicReverbDepthActionFilter)
            .throttle()
            .flatMap(MicReverbDepthUpdater(changeReverbDepthUC))
            .subscribe()
            .addTo(disposables)

        currentState
            .filter(ReverbDepthRequestFilter)
            .concatMap(ReverbDepthRequestMapper(changeReverbDepthUC))
            .subscribe()
            .addTo(disposables)
    }

    private object MicReverbDepthActionFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(action: SPAction) = action.type == ActionType.SetMicReverbDepth
    }

    class MicReverbDepthUpdater(
        private val changeReverbDepthUC: ChangeReverbDepthUseCase
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<Any>> {
        /**
         * Assumes the action carries a slider value; a missing value10 or sliderValue makes the !!
         * throw here. The raw slider value is wrapped in Ratio and passed with the dragging flag
         * for the Mic part, and process(false) is applied to the returned result.
         */
        override fun apply(action: SPAction): io.reactivex.ObservableSource<Any> {
            // The slider is still moving until the drag has completed.
            val isDragging = action.value10!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            val ratio = action.value10.sliderValue!!.value
            return changeReverbDepthUC.changeDepth(Ratio(ratio), KeyboardPart.Mic, isDragging)
                .process(false)
                .toObservable()
        }
    }

    private object ReverbDepthRequestFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(action: SPAction) = action.type == ActionType.SetDefaultMicReverbDepth
    }

    class ReverbDepthRequestMapper(
        private val changeReverbDepthUC: ChangeReverbDepthUseCase
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<Any>> {
        override fun apply(t: SPAction): io.reactivex.ObservableSource<Any> {
            return changeReverbDepthUC.setDefaultDepth(KeyboardPart.Mic)
                .process()
                .toObservable()
        }
    }
}
