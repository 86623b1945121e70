/*
 * Maps a KeyboardPart to an Observable that resets that part's pan through setDefaultPan. The
 * result goes through process() with its default argument, not the explicit false the slider
 * mappers pass.
 */
package app.presenter

import app.autofire.process
import app.mixing.ChangePanUseCase
import app.state.KeyboardPart
import io.reactivex.functions.Function
import io.reactivex.ObservableSource

class SongPartScoreMapper(
    private val changePanUseCase: ChangePanUseCase
) : Function<KeyboardPart, ObservableSource<*>> {

  override fun apply(part: KeyboardPart): ObservableSource<*> =
      changePanUseCase.setDefaultPan(part).process().toObservable<Any>()
}
