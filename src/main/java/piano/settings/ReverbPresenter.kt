/*
 * Handles reverb actions from the observer returned by currentState. Three pipelines are
 * subscribed in init against one subject. A depth slider changes the depth, a default action
 * resets it, and left or right side events change the reverb type's direction. Both depth
 * pipelines act only on KeyboardPart.KeyboardMain.
 */
package piano.settings

import io.reactivex.disposables.CompositeDisposable
import com.dalratix.kotlinutilitylib.Ratio
import app.autofire.StateSource
import app.autofire.leftSideEvent
import app.autofire.process
import app.autofire.rightSideEvent
import app.autofire.throttle
import io.reactivex.rxkotlin.addTo
import app.state.KeyboardPart
import usecase.ChangeReverbDepthUseCase
import usecase.ChangeReverbTypeUseCase
import app.holder.ValueHolder
import app.holder.flatMapNonNull
import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.layout.Side
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class ReverbPresenter(
    changeReverbTypeUC: ChangeReverbTypeUseCase,
    changeReverbDepthUC: ChangeReverbDepthUseCase
): StateSource {

    private val actionSubject = PublishSubject.create<SPAction>()

    private val disposables = CompositeDisposable()

    init {
        // Throttled slider updates go through flatMap, so depth changes may overlap. isDrag is
        // false only for DragCompleted.
        actionSubject
            .filter { action -> action.type == ActionType.SetReverbDepth }
            .throttle()
            .flatMap { action ->
                val isDrag = action.value10!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
                // The raw slider value is wrapped in Ratio before it reaches the depth use case.
                val value = Ratio(action.value10.sliderValue!!.value)
                process(changeReverbDepthUC.changeDepth(value, KeyboardPart.KeyboardMain, isDrag), false)
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        // The default-depth action carries no value, and repeated requests run in order.
        actionSubject
            .filter { action -> action.type == ActionType.SetDefaultReverbDepth }
            .concatMap {
                process(changeReverbDepthUC.setDefaultDepth(KeyboardPart.KeyboardMain))
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        // Every action passes through this map, not just one type. Any action equal to neither
        // side event becomes null.
        actionSubject
            .map<ValueHolder<Side?>> {
                // The nullable side is wrapped in ValueHolder because RxJava 2 streams cannot
                // carry null. After flatMapNonNull, concatMap receives a Side.
                ValueHolder(
                    when (it) {
                        // Matching uses SPAction equality against freshly built side events, so an
                        // action with the same content matches.
                        SPAction.rightSideEvent() -> Side.Right
                        SPAction.leftSideEvent() -> Side.Left
                        else -> null
                    }
                )
            }
            .flatMapNonNull()
            .concatMap { side ->
                process(changeReverbTypeUC.changeDirection(side))
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): Observer<SPAction>
        = actionSubject
}
