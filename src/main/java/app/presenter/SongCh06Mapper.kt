/*
 * Maps a slider SPAction to a pan change on KeyboardPart.SongCh06: apply delegates to loadTrack,
 * which passes the changePan.execute result through SerialProcessor.process with false and exposes
 * it as an Observable.
 */
package app.presenter

import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.SerialProcessor
import app.mixing.ChangePanUseCase
import app.state.KeyboardPart
import io.reactivex.functions.Function
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.ObservableSource

class SongCh06Mapper(private val changePan: ChangePanUseCase) : Function<SPAction, ObservableSource<*>> {
    override fun apply(action: SPAction): ObservableSource<*> {
        return loadTrack(action)
    }

    private fun loadTrack(action: SPAction): ObservableSource<*> {
        // Both action.value and sliderValue must be non-null or !! throws; isAutoFireRequired is
        // false only when the event is DragCompleted.
        return SerialProcessor.process(
            changePan.execute(
                pan = Ratio(action.value!!.sliderValue!!.value.toDouble()),
                part = KeyboardPart.SongCh06,
                isAutoFireRequired = action.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            ),
            false
        ).toObservable<Any>()
    }
}
