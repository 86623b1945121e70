package app.style2

import app.style.Category
import io.reactivex.Completable

/** Changes the style group (a main category, all or none) and the app mode with it. */
interface ChangeStyleGroupUseCase {
    fun changeMainCategory(id: Long): Completable

    fun change(group: Category): Completable
}
