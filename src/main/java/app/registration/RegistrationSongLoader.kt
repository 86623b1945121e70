/*
 * Resolves a registration category's song id into a SongItem. The id is tried against each id
 * format in turn: user audio, user MIDI, user PDF, device audio, demo audio. The first format that
 * parses picks the repository, and its result is wrapped in the matching SongItem case. An id that
 * no format accepts is searched for in the app store's song list by idString.
 */
package app.registration

import app.audio.UserAudioSongId
import app.audio.UserBralaNoId
import app.audio.UserMidiSongId
import app.di.InjectorHolder
import app.model3.RegistSongCategory
import app.permission.DeviceAudioRepository
import app.permission.SongRepository
import app.permission.SourceLoader
import app.permission.UserAudioRepo
import app.permission.UserMidiRepo
import app.song.SongItem
import app.store.AppStore
import ca.DemoAudioSongID
import ca.DeviceAudioSongID
import io.reactivex.Single
import java.util.Optional

/**
 * Finds the song a registration names by its id string: the user's songs, the device's and the
 * demo audio songs in their repositories, the preset songs in the song list the app holds. A song
 * that is gone gives an empty Optional.
 */
class RegistrationSongLoader(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val userAudioRepo: UserAudioRepo = InjectorHolder.injector.getUserAudioRepo(),
    private val userMidiRepo: UserMidiRepo = InjectorHolder.injector.getUserMIDIRepo(),
    private val userPdfRepo: SongRepository = InjectorHolder.injector.getUserPDFRepo(),
    private val deviceAudioRepo: DeviceAudioRepository = InjectorHolder.injector.getDeviceAudioRepo(),
    private val demoAudioRepo: SourceLoader = InjectorHolder.injector.getDemoAudioRepo()
) : QueryHandler {

    /**
     * Single.defer puts off parsing and the store read until subscription, so each subscriber sees
     * the state current at that moment.
     */
    override fun handleQuery(category: RegistSongCategory): Single<Optional<SongItem>> =
        Single.defer {
            val id = category.songId
            // The parsers run in this order and the first match returns, so an id that two formats
            // both accepted would go to the earlier one.
            UserAudioSongId.parseExact(id)?.let { songId ->
                return@defer userAudioRepo.findById(songId).map { song -> song.map<SongItem> { SongItem.UserAudio.of(it) } }
            }
            UserMidiSongId.parseExact(id)?.let { songId ->
                return@defer userMidiRepo.findSong(songId).map { song -> song.map<SongItem> { SongItem.UserMIDI.of(it) } }
            }
            UserBralaNoId.parseExact(id)?.let { songId ->
                return@defer userPdfRepo.findSongById(songId).map { song -> song.map<SongItem> { SongItem.UserPDF.of(it) } }
            }
            DeviceAudioSongID.parseExact(id)?.let { songId ->
                return@defer deviceAudioRepo.getSong(songId).map { song -> song.map<SongItem> { SongItem.DeviceAudio.of(it) } }
            }
            // getSongById yields the song itself rather than an Optional, so it is wrapped with
            // Optional.of. A missing demo song shows up however that call reports it, not as
            // empty.
            DemoAudioSongID.parseExact(id)?.let { songId ->
                return@defer demoAudioRepo.getSongById(songId).map { Optional.of<SongItem>(SongItem.DemoAudio.of(it)) }
            }
            // This is the fallback for ids no parser accepts: an exact idString match over the
            // store's song list, with no match giving Optional.empty().
            Single.just(Optional.ofNullable(store.state.song.songList.find { it.metadata.idString == id }))
        }
}
