package app.style2

import io.reactivex.Completable

/** Ends the style search. */
interface EndSearchUseCase {
    fun change(isTextEmpty: Boolean): Completable
}
