/*
 * Loads songs from seven sources, merges them into one list sorted by display title and saves it
 * in the store. The sources are preset MIDI for the connected instrument region, demo audio,
 * device audio, user MIDI, user audio, preset PDF and user PDF. change() drives the sequence: it
 * loads, stores the new list with setSongList, and then resetSongLists clears the category and
 * group selections together with their song lists.
 */
package app.usecase3

import app.di.injector
import app.permission.DeviceAudioRepository
import app.permission.BralaNoRepository
import app.permission.PresetMIDIRepo
import app.permission.SongRepository
import app.permission.SourceLoader
import app.permission.UserAudioRepo
import app.permission.UserMidiRepo
import app.playback.PresetMIDISongList
import app.song.SongItem
import app.store.AppStore
import app.store.updateRx
import io.reactivex.Completable
import io.reactivex.Single

/**
 * === SongListChangeUC ===
 * 各音源のリポジトリから SongItem，リストを取得し,ストアに保存する.
 */
class SongListChangeUC(
    private val store: AppStore = injector.appStore(),
    private val presetMIDISongList: PresetMIDISongList = injector.presetMIDISongList(),
    private val presetMIDIRepo: PresetMIDIRepo = injector.presetMIDIRepo(),
    private val demoAudioRepo: SourceLoader = injector.demoAudioRepo(),
    private val deviceAudioRepo: DeviceAudioRepository = injector.deviceAudioRepo(),
    private val userMIDIRepo: UserMidiRepo = injector.userMIDIRepo(),
    private val userAudioRepo: UserAudioRepo = injector.userAudioRepo(),
    private val presetPDFRepo: BralaNoRepository = injector.presetPDFRepo(),
    private val userPDFRepo: SongRepository = injector.userPDFRepo(),
) : Loader {

    /**
     * All four fields change inside one store update: both selections become null, and both song
     * lists become new empty mutable lists.
     */
    fun resetSongLists(): Completable =
        store.updateRx { appState ->
            appState.song.selectedCategory = null
            appState.song.categorySongs = mutableListOf()
            appState.song.selectedGroup = null
            appState.song.groupSongs = mutableListOf()
        }

    /**
     * The result is every source's items concatenated in the order listed below, then sorted by
     * title.
     */
    override fun loadSongsDeferred(): Single<List<SongItem>> {
        // Deferring means the instrument region and the state used for titles are read from
        // store.current on each subscription, not when this method is called.
        return Single.defer {
            // zip emits once, after all seven sources succeed. If any source fails, the whole
            // Single fails, and change() then stores nothing and resets nothing.
            Single
                .zip(
                    presetMIDISongList.getPresetMidis(store.current.connection.instrumentRegion),
                    demoAudioRepo.getSecond(),
                    deviceAudioRepo.getAllSongs(),
                    userMIDIRepo.loadAllSongs(),
                    userAudioRepo.getAllSongs(),
                    presetPDFRepo.songs(),
                    userPDFRepo.listSongs()
                ) { presetSongs, demoAudioSongs, deviceAudioSongs, userMIDISongs, userAudioSongs, presetPDFSongs, userPDFSongs ->
                    presetSongs +
                            demoAudioSongs.map { it.toSongModel() } +
                            deviceAudioSongs.map { it.toMusicItem() } +
                            userMIDISongs.map { it.toMusicItem() } +
                            userAudioSongs.map { it.toMusicItem() } +
                            presetPDFSongs.map { it.toSongModel() } +
                            userPDFSongs.map { it.toBarInfo() }
                }
                .map { songs ->
                    songs.sortedBy { it.getDisplayTitle(store.current) }
                }
        }
    }

    /**
     * The incoming list is copied into a new mutable list that replaces the whole stored song
     * list.
     */
    fun setSongList(songItems: List<SongItem>): Completable =
        store.updateRx { it.song.songList = songItems.toMutableList() }

    /**
     * The new list is stored first and the selections are reset second. If loading fails, neither
     * store update runs.
     */
    override fun change(): Completable = loadSongsDeferred().flatMapCompletable { songList ->
        setSongList(songList).andThen(resetSongLists())
    }
}
