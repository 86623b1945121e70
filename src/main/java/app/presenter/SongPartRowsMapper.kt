/*
 * Maps a KeyboardPart to an Observable that resets that part's mixer reverb depth through
 * setDefaultDepthMixer. The result goes through process() with its default argument, not the
 * explicit false the slider mappers pass.
 */
package app.presenter

import app.autofire.process
import app.state.KeyboardPart
import usecase.ChangeReverbDepthUseCase
import io.reactivex.functions.Function
import io.reactivex.ObservableSource

class SongPartRowsMapper(
    private val changeReverbDepthUseCase: ChangeReverbDepthUseCase
) : Function<KeyboardPart, ObservableSource<*>> {

  override fun apply(part: KeyboardPart): ObservableSource<*> =
      changeReverbDepthUseCase.setDefaultDepthMixer(part).process().toObservable<Any>()
}
