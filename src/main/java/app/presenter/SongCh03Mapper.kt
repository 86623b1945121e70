/*
 * Maps a slider SPAction to a volume change on KeyboardPart.SongCh03: apply delegates to
 * loadTrack, which passes the changeVolume result through SerialProcessor.process with false and
 * exposes it as an Observable.
 */
package app.presenter

import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.SerialProcessor
import app.mixing.ChangeVolumeUC
import app.state.KeyboardPart
import io.reactivex.functions.Function
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.ObservableSource

class SongCh03Mapper(private val changeVolume: ChangeVolumeUC) : Function<SPAction, ObservableSource<*>> {
    override fun apply(action: SPAction): ObservableSource<*> {
        return loadTrack(action)
    }

    private fun loadTrack(action: SPAction): ObservableSource<*> {
        // Both action.value and sliderValue must be non-null or !! throws; the last flag is true
        // for every change event except DragCompleted.
        return SerialProcessor.process(
            changeVolume.changeVolume(
                Ratio(action.value!!.sliderValue!!.value.toDouble()),
                KeyboardPart.SongCh03,
                action.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            ),
            false
        ).toObservable<Any>()
    }
}
