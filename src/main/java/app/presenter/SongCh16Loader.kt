/*
 * Turns a slider action's value into a Ratio and sends it to ChangePanUseCase.changeRatio as the
 * pan for KeyboardPart.SongCh16. It emits Unit once the processed change completes.
 */
package app.presenter

import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.process
import app.mixing.ChangePanUseCase
import io.reactivex.Single
import app.rx.function.ThrowingFunction
import app.state.KeyboardPart
import com.dalratix.kotlinutilitylib.Ratio

class SongCh16Loader(private val changePanUseCase: ChangePanUseCase) : ThrowingFunction<SPAction, Single<*>> {
    override fun apply(it: SPAction): Single<*> {
        // Every change event except DragCompleted sets shouldOmit to true, so only the end of a
        // drag passes false. A missing value or sliderValue throws NullPointerException.
        val shouldOmit = it.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
        val value = Ratio(it.value.sliderValue!!.value)
        return changePanUseCase
            .changeRatio(value, KeyboardPart.SongCh16, shouldOmit)
            .process(false)
            .toSingleDefault(Unit)
    }
}
