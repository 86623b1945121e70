/*
 * Loads a stored registration by id and applies it to the store's registration state. After the
 * serialized data arrives, four steps run in sequence: clear voices, style and song; then load
 * each keyboard part's voice, the style and the song. A spec flag gates each load step. Every step
 * writes through store.dispatchUpdate, and the clearing step finishes before any loaded value is
 * written.
 */
package app.registration

import com.dalratix.sp_front.core.error.LogicErrors
import app.di.InjectorHolder
import app.model3.RegistrationDataState
import app.model3.RegistVoiceCategory as VoiceCategory
import app.rx.enhanceCompletable
import app.settings7.ScrollFlag
import app.settings7.SyncToggle
import app.settings7.ToggleSetting
import app.source.SongDataSource
import app.source.SongRepository
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

class RegistrationInfoLoader(
    private val store: AppStore = InjectorHolder.get().appStore(),
    private val serializedRegistrationDataRepo: RegistrationRepository = InjectorHolder.get().serializedRegistrationDataRepo(),
    private val voiceRepo: SongDataSource = InjectorHolder.get().voiceRepo(),
    private val styleRepo: SongRepository = InjectorHolder.get().styleRepo(),
    private val registrationLoadSongIDSS: QueryHandler = InjectorHolder.get().registrationLoadSongIDSS()
) :
    NameResolver {
    override fun resolveByName(id: String): Completable {
        return enhanceCompletable(
            Completable.defer { loadById(id) },
            "LoadRegistInformationSS.load id $id"
        )
    }

    private fun loadById(id: String): CompletableSource {
        // Nothing is cleared or loaded until the repository emits the data. An error there ends
        // the load with the previous state untouched.
        return serializedRegistrationDataRepo.loadRegistrationData(id).flatMapCompletable(::loadFromSerialized)
    }

    private fun loadFromSerialized(serializedData: RegistrationDataState): Completable {
        return loadAllParts(serializedData)
    }

    private fun loadAllParts(registrationData: RegistrationDataState): Completable {
        // The four Completables are built eagerly while this list is made. The spec flags are read
        // and the !! checks on voice, style and song run before loadBaseState's update, so a null
        // one fails the whole load before anything is cleared. concat then subscribes to each step
        // only after the previous one completes and stops at the first error.
        return Completable.concat(
            listOf(
                loadBaseState(),
                loadVoices(registrationData),
                loadStyle(registrationData),
                loadSong(registrationData)
            )
        )
    }

    private fun loadBaseState(): Completable {
        return store.dispatchUpdate { state ->
            // tone と style と song は全部 null にして、未選択状態へ
            for (key in KeyboardPart.allParts()) {
                // Every part is written with null rather than removed from voices.
                state.registration.voices.put(key, null)
            }
            state.registration.style = null
            state.registration.song = null
        }
    }

    private fun loadVoices(registrationData: RegistrationDataState): Completable {
        // With syncToggle No, every voice stays null from loadBaseState. Otherwise
        // registrationData.voice must be non-null.
        if (store.state.spec.syncToggle == SyncToggle.No) {
            return Completable.complete()
        }

        return Completable.concat(KeyboardPart.allParts().map { loadVoice(registrationData.voice!!, it) })
    }

    private fun loadVoice(voiceData: VoiceCategory, spPart: KeyboardPart): Completable {
        // defer delays findPartNumber until concat reaches this part, so it reads the spec at that
        // point.
        return Completable.defer { loadVoiceData(voiceData, spPart) }
    }

    private fun loadVoiceData(voiceData: VoiceCategory, spPart: KeyboardPart): CompletableSource {
        val voiceNumber = voiceData.findPartNumber(spPart, store.state.spec)
        // A part with no voice number keeps the null set by loadBaseState.
        if (voiceNumber != null) {
            return voiceRepo.getDataById(voiceNumber).flatMapCompletable { voice ->
                store.dispatchUpdate {
                    // An empty Optional stores null, so an unknown voice id leaves that part
                    // unselected instead of failing the load.
                    it.registration.voices.put(spPart, (voice as java.util.Optional<app.entity2.Voice>).orElse(null))
                }
            }
        } else {
            return Completable.complete()
        }
    }

    private fun loadStyle(registrationData: RegistrationDataState): Completable {
        if (store.state.spec.scrollFlag == ScrollFlag.No) {
            return Completable.complete()
        }

        val style = registrationData.style!!
        // An invalid style id leaves style null without querying styleRepo.
        if (!style.styleIdIsValid) {
            return Completable.complete()
        }

        return (styleRepo.getSongById(style.styleId) as io.reactivex.Single<java.util.Optional<app.style.Style>>).flatMapCompletable { styleOrNil ->
            if (styleOrNil.isPresent) {
                val selectedStyle = styleOrNil.get()
                store.dispatchUpdate {
                    it.registration.style = selectedStyle
                }
            } else {
                // Unlike voices and song, a missing style fails the load with a logic error. The
                // error stops concat before loadSong runs.
                Completable.error(
                    LogicErrors.createLogicError("該当する Style がありません")
                )
            }
        }
    }

    private fun loadSong(registrationData: RegistrationDataState): Completable {
        if (store.state.spec.toggleSetting == ToggleSetting.No) {
            return Completable.complete()
        }

        val song = registrationData.song!!
        // An invalid song id leaves song null without calling the query handler.
        if (!song.songIdIsValid) {
            return Completable.complete()
        }

        return registrationLoadSongIDSS.handleQuery(song).flatMapCompletable { songOrNil ->
            store.dispatchUpdate {
                // An empty result stores null, so a song that can't be found is not an error.
                it.registration.song = (songOrNil as java.util.Optional<app.song.SongItem>).orElse(null)
            }
        }
    }
}
