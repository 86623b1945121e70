package app.bralano

import io.reactivex.Completable

/**
 * The preset PDF songs' category change, by the category's index in the song state's
 * list, as SongActionProcessor calls it (the PDF counterpart of ChangeSongMinorCategoryUseCase).
 * ChangeBralaNoCategoryUC implements it.
 */
interface ChangeBralaNoCategoryUseCase {
    fun changeCategory(index: Long): Completable
}
