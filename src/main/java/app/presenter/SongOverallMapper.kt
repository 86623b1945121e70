/*
 * Maps a slider SPAction to a reverb-depth change on KeyboardPart.SongOverall: apply delegates to
 * loadTrack, which passes the changeFromMixer result through SerialProcessor.process with false
 * and exposes it as an Observable.
 */
package app.presenter

import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.SerialProcessor
import app.state.KeyboardPart
import usecase.ChangeReverbDepthUseCase
import io.reactivex.functions.Function
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.ObservableSource

class SongOverallMapper(private val changeReverbDepth: ChangeReverbDepthUseCase) :
    Function<SPAction, ObservableSource<*>> {
    override fun apply(action: SPAction): ObservableSource<*> {
        return loadTrack(action)
    }

    private fun loadTrack(action: SPAction): ObservableSource<*> {
        return SerialProcessor.process(
            changeReverbDepth.changeFromMixer(
                Ratio(action.value!!.sliderValue!!.value.toDouble()),
                KeyboardPart.SongOverall,
                action.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            ),
            false
        ).toObservable<Any>()
    }
}
