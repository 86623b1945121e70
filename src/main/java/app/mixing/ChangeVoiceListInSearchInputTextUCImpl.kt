/*
 * Runs a voice search for the typed text and stores both the text and its results in the voice
 * state. reset clears both of them. The search is deferred, so the focused keyboard part is read
 * when the Completable is subscribed.
 */
package app.mixing

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.source.SongDataSource
import app.state.AppState
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import app.entity2.Voice
import io.reactivex.Completable
import io.reactivex.Single

class ChangeVoiceListInSearchInputTextUCImpl(
    val store: AppStore = InjectorHolder.injector.store,
    val voiceRepo: SongDataSource = InjectorHolder.injector.voiceRepo
) : ChangeVoiceListInSearchInputTextUC {
    override fun changeSearchText(searchText: String): Completable {
        return Completable.defer {
            // The flag passed to setDataOption is true for every part except KeyboardLeft.
            val leftKeyboard = store.state.voice.part == KeyboardPart.KeyboardLeft
            (voiceRepo.setDataOption(searchText, !leftKeyboard) as Single<List<Voice>>).flatMapCompletable { voices ->
                dispatchUpdate(store) {
                    // The text and its results are written in one update, so the stored results
                    // always belong to the stored text.
                    it.voice.searchText = searchText
                    it.voice.searchResults = voices.toMutableList()
                }
            }.enhanceCompletable("ChangeVoiceListInSearchInputTextUCImpl.change string $searchText")
        }
    }

    override fun reset(): Completable {
        return dispatchUpdate(store, RESET_ACTION)
            .enhanceCompletable("ChangeVoiceListInSearchInputTextUCImpl.reset")
    }

    companion object {
        /**
         * The lambda runs on each reset, so every reset gets a new empty list rather than a shared
         * one.
         */
        private val RESET_ACTION: (AppState) -> Unit = {
            it.voice.searchText = ""
            it.voice.searchResults = mutableListOf()
        }
    }
}
