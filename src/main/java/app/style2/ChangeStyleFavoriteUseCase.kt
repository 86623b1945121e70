package app.style2

import io.reactivex.Completable

/** Marks the style with this id as a favourite, or no longer. */
interface ChangeStyleFavoriteUseCase {
    fun changeIsFavorite(id: Long): Completable
}
