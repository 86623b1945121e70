package app.presenter

import app.autofire.process
import app.state.KeyboardPart
import usecase.ChangeReverbDepthUseCase
import app.rx.function.i_2
import ze.n_2

class SongPartRowsMapper(
    private val changeReverbDepthUseCase: ChangeReverbDepthUseCase
) : i_2<KeyboardPart, n_2> {

  /**
   * Uses the part-only execute overload and calls process() with no argument, unlike the slider
   * mappers.
   */
  override fun apply(part: KeyboardPart): n_2 =
      changeReverbDepthUseCase.execute(part).process().toSingle()
}
