/*
 * Maps a KeyboardPart to an Observable built from changeVolume.setDefaultFromInstrument(part)
 * through SerialProcessor.process; unlike the slider mappers, it passes no second argument to
 * process.
 */
package app.presenter

import app.autofire.SerialProcessor
import app.mixing.ChangeVolumeUC
import app.state.KeyboardPart
import io.reactivex.functions.Function
import io.reactivex.ObservableSource

class SongPartLoader(
    private val changeVolume: ChangeVolumeUC
) : Function<KeyboardPart, ObservableSource<*>> {
    override fun apply(part: KeyboardPart): ObservableSource<*> {
        return loadPart(part)
    }

    private fun loadPart(part: KeyboardPart): ObservableSource<*> {
        return SerialProcessor.process(changeVolume.setDefaultFromInstrument(part)).toObservable<Any>()
    }
}
