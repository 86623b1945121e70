/*
 * Turns lead vocal actions pushed into currentState's subject into RatioEnableControl calls.
 * Volume slider moves are throttled and mapped to setRatioEnabled. Default-level actions call
 * clearRatio one at a time, in arrival order.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import app.usecase2.RatioEnableControl
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.rxkotlin.addTo

class LeadVocalActions(
    changeMicLeadVocalVolumeUC: RatioEnableControl
) : StateSource {
    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    override fun currentState(): io.reactivex.Observer<SPAction>
        = actionSubject

    init {
        //
        // Lead Vocal Volume
        //
        val source = actionSubject.filter { it.type == ActionType.SetLeadVocalVolume }
        source
            .throttle()
            .flatMap {
                // The slider value is wrapped in Ratio as is. The flag is true during a drag and
                // false on DragCompleted. A missing value or sliderValue makes the !! throw and
                // ends this chain.
                changeMicLeadVocalVolumeUC.setRatioEnabled(Ratio(it.value!!.sliderValue!!.value), it.value.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted).process(false).toObservable<Any>()
            }
            .subscribe().addTo(disposables)
        //
        // Default Level
        //
        actionSubject.filter { it.type == ActionType.SetDefaultLeadVocalVolume }
            .concatMap { changeMicLeadVocalVolumeUC.clearRatio().process().toObservable<Any>() }
            .subscribe().addTo(disposables)
    }
}
