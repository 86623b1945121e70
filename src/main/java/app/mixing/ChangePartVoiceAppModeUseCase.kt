package app.mixing

import io.reactivex.Completable

/** Gives the selected part the voice with this id and changes the app mode after it. */
interface ChangePartVoiceAppModeUseCase {
    fun change(value: Long): Completable
}
