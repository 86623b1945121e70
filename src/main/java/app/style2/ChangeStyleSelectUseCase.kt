package app.style2

import app.model3.AppMode
import io.reactivex.Completable

/** Selects the style with this id. */
interface ChangeStyleSelectUseCase {
    fun change(id: Long): Completable

    /** Selects the style and changes the app mode to this one. */
    fun changeStyle(id: Long, appMode: AppMode): Completable

    fun changeStyleAndExitSearch(id: Long): Completable
}
