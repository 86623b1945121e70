/*
 * Sends reverb-depth actions for the main keyboard part to the reverb use case. Slider actions go
 * through ThrottleUtils and then to changeDepth via flatMap, so their use-case calls may overlap.
 * The reset-to-default action has its own pipeline, where concatMap runs the calls one at a time.
 */
package app.settings4

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import io.reactivex.disposables.CompositeDisposable
import app.autofire.StateSource
import app.autofire.ThrottleUtils
import app.autofire.process
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.rxkotlin.addTo
import app.state.KeyboardPart
import usecase.ChangeReverbDepthUseCase
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class VoiceReverbActions(changeReverbDepthUseCase: ChangeReverbDepthUseCase) : StateSource {
    private val actionSubject = PublishSubject.create<SPAction>()
    override fun currentState(): Observer<SPAction> = actionSubject
    private val disposables = CompositeDisposable()

    init {
        // skip is true for every slider event other than DragCompleted, so only the event that
        // ends a drag is sent with skip false. The slider value becomes the Ratio, and a missing
        // payload or sliderValue throws and ends this pipeline.
        actionSubject.filter { it.type == ActionType.SetKeyboardMainReverbDepth }
                .let { ThrottleUtils.throttle(it) }
                .flatMap { action ->
                    changeReverbDepthUseCase
                            .changeDepth(ratio = Ratio(action.payload!!.sliderValue!!.value), part = KeyboardPart.KeyboardMain, skip = action.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted)
                            .process()
                            .toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)

        // The reset carries no payload and always targets KeyboardMain.
        actionSubject.filter { it.type == ActionType.SetDefaultKeyboardMainReverbDepth }
                .concatMap {
                    changeReverbDepthUseCase
                            .setDefaultDepth(KeyboardPart.KeyboardMain)
                            .process()
                            .toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)
    }
}
