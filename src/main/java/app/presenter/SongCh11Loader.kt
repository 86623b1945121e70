/*
 * Turns a slider action's value into a Ratio and sends it to
 * ChangeReverbDepthUseCase.changeFromMixer as the reverb depth for KeyboardPart.SongCh11. It emits
 * Unit once the processed change completes.
 */
package app.presenter

import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.process
import io.reactivex.Single
import app.rx.function.ThrowingFunction
import app.state.KeyboardPart
import com.dalratix.kotlinutilitylib.Ratio
import usecase.ChangeReverbDepthUseCase

class SongCh11Loader(private val changeReverbDepthUseCase: ChangeReverbDepthUseCase) : ThrowingFunction<SPAction, Single<*>> {
    override fun apply(it: SPAction): Single<*> {
        // Every change event except DragCompleted sets shouldOmit to true, so only the end of a
        // drag passes false. A missing value or sliderValue throws NullPointerException.
        val shouldOmit = it.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
        val value = Ratio(it.value.sliderValue!!.value)
        return changeReverbDepthUseCase
            .changeFromMixer(value, KeyboardPart.SongCh11, shouldOmit)
            .process(false)
            .toSingleDefault(Unit)
    }
}
