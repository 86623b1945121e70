package app.style2

import app.style.Category
import io.reactivex.Completable

/** Changes the style group without changing the app mode. */
interface StyleGroupChangeUC {
    fun changeToMainCategory(index: Long): Completable

    fun changeGroup2(group: Category): Completable
}
