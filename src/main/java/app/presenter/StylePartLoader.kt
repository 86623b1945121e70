/*
 * Maps a KeyboardPart to an Observable built from changePartOnOff.toggle(part) through
 * SerialProcessor.process; unlike the slider mappers, it passes no second argument to process.
 */
package app.presenter

import app.autofire.SerialProcessor
import app.mixing.ChangePartOnOffUseCase
import app.state.KeyboardPart
import io.reactivex.functions.Function
import io.reactivex.ObservableSource

class StylePartLoader(
    private val changePartOnOff: ChangePartOnOffUseCase
) : Function<KeyboardPart, ObservableSource<*>> {
    override fun apply(part: KeyboardPart): ObservableSource<*> {
        return loadPart(part)
    }

    private fun loadPart(part: KeyboardPart): ObservableSource<*> {
        return SerialProcessor.process(changePartOnOff.toggle(part)).toObservable<Any>()
    }
}
