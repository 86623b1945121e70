package app.mixing

import app.state.KeyboardPart
import io.reactivex.Completable

/** Changes the keyboard octave, or one part's octave. */
interface ChangeVoiceOctaveUseCase {
    fun setKeyboardOctave(value: Long): Completable

    fun setPartOctave(value: Long, part: KeyboardPart): Completable
}
