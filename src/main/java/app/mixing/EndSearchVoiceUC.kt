package app.mixing

import io.reactivex.Completable

/** Ends the voice search. */
interface EndSearchVoiceUC {
    fun change(isTextEmpty: Boolean): Completable
}
