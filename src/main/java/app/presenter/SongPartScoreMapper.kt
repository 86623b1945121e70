package app.presenter

import app.autofire.process
import app.mixing.ChangePanUseCase
import app.state.KeyboardPart
import app.rx.function.i_2
import ze.n_2

class SongPartScoreMapper(
    private val changePanUseCase: ChangePanUseCase
) : i_2<KeyboardPart, n_2> {

  /**
   * Uses the part-only execute overload and calls process() with no argument, unlike the slider
   * mappers.
   */
  override fun apply(part: KeyboardPart): n_2 =
      changePanUseCase.execute(part).process().toSingle()
}
