package usecase

import app.layout.Piano
import app.layout.Side
import app.state.KeyboardPart
import io.reactivex.Completable

interface ChangePianoVoice {
    fun changeDirection(direction: Side): Completable

    fun changePiano(piano: Piano, part: KeyboardPart): Completable

    // changePiano under the name the control center and the model change call it by
    fun changeVoice(piano: Piano, part: KeyboardPart): Completable = changePiano(piano, part)
}
