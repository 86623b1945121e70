/*
 * Toggles a voice's favorite flag. The voice is fetched from the repository and the inverted flag
 * is written back there. Only after that write completes are the matching entries in the store's
 * search list and voice list updated.
 */
package app.mixing

import app.di.InjectorHolder
import app.entity2.Voice
import app.holder.fromTask
import app.rx.enhanceCompletable
import app.source.SongDataSource
import app.store.AppStore
import app.util.ListUtils
import io.reactivex.Completable

class ChangeVoiceIsFavorite2(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val voiceRepo: SongDataSource = InjectorHolder.injector.voiceRepo()
) : ChangeVoiceFavoriteUseCase {

    override fun changeFavorite(voiceId: Long): Completable {
        return Completable.defer {
            voiceRepo.getDataById(voiceId)
                .flatMapCompletable { voice ->
                    val voiceItem: Voice = voice.get()
                    // The new state comes from the repository copy, so a true flag becomes false
                    // and a false one true, whatever the store currently shows.
                    val favoriteState = !voiceItem.isFavorite
                    voiceRepo.setDataFlag(voiceId, favoriteState)
                        .andThen(setFavorite(voiceItem, favoriteState))
                }
        }.enhanceCompletable("ChangeVoiceIsFavoriteUC.change id $voiceId")
    }

    private fun setFavorite(voice: Voice, finalFavoriteState: Boolean): Completable {
        return fromTask {
            store.update { appState ->
                val indexAll = ListUtils.indexOfOrNull(appState.voice.searchVoiceList, voice)
                val indexCat = ListUtils.indexOfOrNull(appState.voice.voiceList, voice)
                // A voice may sit in both lists, in one, or in neither. Each list is patched on
                // its own, and a null index skips that list.
                if (indexAll != null)
                    appState.voice.searchVoiceList[indexAll].isFavorite = finalFavoriteState
                if (indexCat != null)
                    appState.voice.voiceList[indexCat].isFavorite = finalFavoriteState
            }
        }
    }
}
