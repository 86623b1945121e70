package app.style2

import io.reactivex.Completable

/** Filters the style list by the search text, or clears the search. */
interface ChangeSearchTextUseCase {
    fun changeSearchText(searchText: String): Completable

    fun reset(): Completable
}
