package app.mixing

import io.reactivex.Completable

/** Filters the voice list by the search text, or clears the search. */
interface ChangeVoiceListInSearchInputTextUC {
    fun changeSearchText(searchText: String): Completable

    fun reset(): Completable
}
