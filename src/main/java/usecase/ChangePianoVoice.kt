package usecase

import app.layout.Piano
import app.layout.Side
import app.state.KeyboardPart
import io.reactivex.Completable

interface ChangePianoVoice {
    fun changeDirection(direction: Side): Completable

    fun changePiano(piano: Piano, part: KeyboardPart): Completable
}
