/*
 * Routes IAC actions to use cases. Callers push SPAction values into the subject that currentState
 * returns. Three filtered chains built in init handle toggle, depth and default-depth actions,
 * each running its control call through process(). Toggle and default requests go one at a time in
 * arrival order through concatMap, while depth changes pass through throttle() and flatMap.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import app.usecase2.OffsetStopControl
import app.usecase2.ToggleControlX0
import io.reactivex.rxkotlin.addTo

class IacActions(
    changeIACUC: ToggleControlX0,
    changeIACDepthUC: OffsetStopControl
) : StateSource {
    /**
     * Being a PublishSubject, it delivers only actions sent after the chains in init have
     * subscribed.
     */
    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    override fun currentState(): io.reactivex.Observer<SPAction>
        = actionSubject

    init {
        //
        // ON/OFF切り替え
        //
        actionSubject.filter { it.type == ActionType.ToggleIac }
            .concatMap { changeIACUC.toggle().process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        //
        // Depth変更処理
        //
        val source = actionSubject.filter { it.type == ActionType.SetIacDepth }
        source
            .throttle()
            .flatMap { action ->
                val completed = action.value!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
                // This needs value.divisionSliderValue to be set; otherwise the !! throws and ends
                // this chain. The flag passed on is true for every event other than DragCompleted
                // and false on release.
                changeIACDepthUC.setOffsetStop(action.value.divisionSliderValue!!.index, completed).process(false).toObservable<Any>()
            }.subscribe().addTo(disposables)
        //
        // Default Depth
        //
        actionSubject.filter { it.type == ActionType.SetDefaultIacDepth }
            .concatMap { changeIACDepthUC.clearStop().process().toObservable<Any>() }
            .subscribe().addTo(disposables)
    }
}
