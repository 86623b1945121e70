package app.style2

import io.reactivex.Completable

/** Selects the style at this index of the list and changes the app mode after it. */
interface ChangeStyleAppModeUseCase {
    fun change(l: Long): Completable
}
