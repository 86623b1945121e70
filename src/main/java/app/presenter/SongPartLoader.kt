package app.presenter

import app.autofire.SerialProcessor
import app.mixing.ChangeVolumeUC
import app.state.KeyboardPart
import app.rx.function.i_2
import ze.n_2

class SongPartLoader(
    private val changeVolume: ChangeVolumeUC
) : i_2<KeyboardPart, n_2<*>> {
    override fun apply(part: KeyboardPart): n_2<*> {
        return loadPart(part)
    }

    private fun loadPart(part: KeyboardPart): n_2<*> {
        return SerialProcessor.process(changeVolume.execute(part)).M()
    }
}
