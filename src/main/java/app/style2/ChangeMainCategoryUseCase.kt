package app.style2

import io.reactivex.Completable

/** Changes the style list to the sub category at this index. */
interface ChangeMainCategoryUseCase {
    fun change(index: Long): Completable
}
