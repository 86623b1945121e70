/*
 * Flips the favorite flag of one song, whichever kind of reference names it. select splits the
 * SongRef by kind and sub-kind and hands the inner id to one private toggle method. Each toggle
 * method reads the song from its repository, negates isFavorite, writes the new value back, and
 * only then patches the in-memory store through updateSongFavorite. Device audio also updates the
 * store's deviceAudioStore. All work waits until subscription and is wrapped by enhanceCompletable
 * with a label that carries the id.
 */
package app.usecase3

import ca.AudioSongID as AudioSongId
import ca.DemoAudioSongID as DemoAudioSongId
import ca.DeviceAudioSongID as DeviceAudioSongId
import app.audio.MidiSongRef
import app.audio.BralaNoRef
import app.audio.PresetMidiSongId
import app.audio.PresetBralaNoId
import app.audio.SongRef
import app.audio.UserAudioSongId
import app.audio.UserMidiSongId
import app.audio.UserBralaNoId
import app.di.InjectorHolder
import app.permission.DeviceAudioRepository
import app.permission.BralaNoRepository
import app.permission.PresetMIDIRepo
import app.permission.SongRepository
import app.permission.SourceLoader
import app.permission.UserAudioRepo
import app.permission.UserMidiRepo
import app.rx.enhanceCompletable
import app.song.SongItem
import app.store.AppStore
import app.store.dispatchUpdate
import app.util.ListUtils
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

/**
 * Every repository and the store default to the InjectorHolder instances, so callers may pass
 * their own.
 */
class ChangeSongFavoriteUCImpl(
    private val store: AppStore = InjectorHolder.injector.store,
    private val presetMIDIRepo: PresetMIDIRepo = InjectorHolder.injector.presetMIDIRepo,
    private val demoAudioRepo: SourceLoader = InjectorHolder.injector.demoAudioRepo,
    private val deviceAudioRepo: DeviceAudioRepository = InjectorHolder.injector.deviceAudioRepo,
    private val userMIDIRepo: UserMidiRepo = InjectorHolder.injector.userMIDIRepo,
    private val userAudioRepo: UserAudioRepo = InjectorHolder.injector.userAudioRepo,
    private val presetPDFRepo: BralaNoRepository = InjectorHolder.injector.presetPDFRepo,
    private val userPDFRepo: SongRepository = InjectorHolder.injector.userPDFRepo,
) : SelectTrackControl {
    override fun select(songID: SongRef): Completable {
        // Because of defer, no repository lookup runs until subscription, and each subscription
        // performs a fresh lookup and toggle from whatever value the repository holds at that
        // time.
        val completable: Completable = Completable.defer {
            when (songID) {
                is SongRef.MidiSongRef -> {
                    when (val midiId = songID.midiId) { // 再把 id 繼續分成 UserId/PresetId
                        is MidiSongRef.PresetMidiRef -> {
                            presetMIDIFavorite(midiId.songId)
                        }
                        is MidiSongRef.UserMidiRef -> {
                            userMIDIFavorite(midiId.songId)
                        }
                    } // when
                }
                is SongRef.BralaNoRef -> {
                    when (val pdfId = songID.pdfId) {
                        is BralaNoRef.PresetPdfRef -> {
                            bralaNoFavorite(pdfId.songId)
                        }
                        is BralaNoRef.UserPdfRef -> {
                            userPDFFavorite(pdfId.songId)
                        }
                    }
                }
                is SongRef.AudioSongRef -> {
                    // Audio ids have three sub-kinds, unlike MIDI and PDF refs, which have two.
                    when (val audioId = songID.audioId) {
                        is AudioSongId.Device -> {
                            deviceAudioFavorite(audioId.id)
                        }
                        is AudioSongId.Demo -> {
                            demoAudioFavorite(audioId.id)
                        }
                        is AudioSongId.User -> {
                            userAudioFavorite(audioId.id)
                        }
                    }
                }
            }
        }
        // The label includes songID's string form, so the wrapped Completable is tagged with the
        // id being toggled.
        return enhanceCompletable(completable, "ChangeSongFavoriteUC.change id $songID")
    }

    // 在 songs 與 otherSongs 清單中找到該曲，換成更新 favorite 後的複本
    private fun updateSongFavorite(song: SongItem, favorite: Boolean): Completable {
        // The two list lookups run in order inside the same dispatchUpdate. A song found in both
        // lists has both entries replaced, a song found in one list has only that entry replaced,
        // and a song found in neither list leaves the state as it was.
        return store.dispatchUpdate {
            // When indexOfSong returns null, let is skipped and songs is not touched.
            ListUtils.indexOfSong(it.song.songs, song)?.let { index ->
                if (song is SongItem.PresetMIDI) {
                    // The flag is set on the result of copy(), and that result is converted back
                    // into the same list-entry shape the caller built. PresetMIDI, PresetPDF and
                    // DemoAudio use toSongModel, DeviceAudio, UserMIDI and UserAudio use
                    // toMusicItem, and UserPDF uses toBarInfo.
                    var editableSong = song.song.copy()
                    editableSong.isFavorite = favorite
                    it.song.songs[index] = editableSong.toSongModel()
                } else if (song is SongItem.PresetPDF) {
                    var editableSong = song.song.copy()
                    editableSong.isFavorite = favorite
                    it.song.songs[index] = editableSong.toSongModel()
                } else if (song is SongItem.DemoAudio) {
                    var editableSong = song.song.copy()
                    editableSong.isFavorite = favorite
                    it.song.songs[index] = editableSong.toSongModel()
                } else if (song is SongItem.DeviceAudio) {
                    var editableSong = song.song.copy()
                    editableSong.isFavorite = favorite
                    it.song.songs[index] = editableSong.toMusicItem()
                } else if (song is SongItem.UserMIDI) {
                    var editableSong = song.song.copy()
                    editableSong.isFavorite = favorite
                    it.song.songs[index] = editableSong.toMusicItem()
                } else if (song is SongItem.UserAudio) {
                    var editableSong = song.song.copy()
                    editableSong.isFavorite = favorite
                    it.song.songs[index] = editableSong.toMusicItem()
                } else if (song is SongItem.UserPDF) {
                    var editableSong = song.song.copy()
                    editableSong.isFavorite = favorite
                    it.song.songs[index] = editableSong.toBarInfo()
                }
            }
            // This block repeats the same seven-way type check for otherSongs, with each type
            // converted the same way as in songs.
            ListUtils.indexOfSong(it.song.otherSongs, song)?.let { index ->
                if (song is SongItem.PresetMIDI) {
                    var editableSong = song.song.copy()
                    editableSong.isFavorite = favorite
                    it.song.otherSongs[index] = editableSong.toSongModel()
                } else if (song is SongItem.PresetPDF) {
                    var editableSong = song.song.copy()
                    editableSong.isFavorite = favorite
                    it.song.otherSongs[index] = editableSong.toSongModel()
                } else if (song is SongItem.DemoAudio) {
                    var editableSong = song.song.copy()
                    editableSong.isFavorite = favorite
                    it.song.otherSongs[index] = editableSong.toSongModel()
                } else if (song is SongItem.DeviceAudio) {
                    var editableSong = song.song.copy()
                    editableSong.isFavorite = favorite
                    it.song.otherSongs[index] = editableSong.toMusicItem()
                } else if (song is SongItem.UserMIDI) {
                    var editableSong = song.song.copy()
                    editableSong.isFavorite = favorite
                    it.song.otherSongs[index] = editableSong.toMusicItem()
                } else if (song is SongItem.UserAudio) {
                    var editableSong = song.song.copy()
                    editableSong.isFavorite = favorite
                    it.song.otherSongs[index] = editableSong.toMusicItem()
                } else if (song is SongItem.UserPDF) {
                    var editableSong = song.song.copy()
                    editableSong.isFavorite = favorite
                    it.song.otherSongs[index] = editableSong.toBarInfo()
                }
            }
        }
    }

    // 下面是對應到每一筆預設 MIDI 曲目的可使用動作
    private fun presetMIDIFavorite(songID: PresetMidiSongId): Completable {
        // For example, a song read with isFavorite true gives favorite false. That false is
        // written to presetMIDIRepo and is also the flag set on the store entry.
        return presetMIDIRepo.findSong(songID).flatMapCompletable { song ->
            val favorite = !song.isFavorite
            val changeDb = presetMIDIRepo.setFavorite(songID, favorite)
            // The store entry is located with the song as it was read, converted by toSongModel,
            // so it must match what indexOfSong compares against in the lists.
            val changeStore = updateSongFavorite(song.toSongModel(), favorite)
            changeDb.andThen(changeStore)
        }
    }

    // 下面是對應到每一筆預設 PDF 曲目的可使用動作
    private fun bralaNoFavorite(songId: PresetBralaNoId): Completable {
        // Preset PDF songs are looked up with find, and the result has no Optional wrapper, as in
        // the preset MIDI path.
        return presetPDFRepo.find(songId).flatMapCompletable { song ->
            val favorite = !song.isFavorite
            val changeDb = presetPDFRepo.setFavorite(songId, favorite)
            val changeStore = updateSongFavorite(song.toSongModel(), favorite)
            // andThen starts the store update only after the database write completes, so the
            // store update does not run when the write fails.
            changeDb.andThen(changeStore)
        }
    }

    // 下面是對應到每一筆預設 Audio 曲目的可使用動作
    private fun demoAudioFavorite(songId: DemoAudioSongId): Completable =
        demoAudioRepo.getSongById(songId).flatMapCompletable { song ->
            val favorite = !song.isFavorite
            // Demo audio follows the preset pattern. It reads with getSongById, negates the flag,
            // and sends the repository write before the store update.
            val changeDb = demoAudioRepo.setFavorite(songId, favorite)
            val changeStore = updateSongFavorite(song.toSongModel(), favorite)
            changeDb.andThen(changeStore)
        }

    // 下面是對應到每一筆本機 Audio 曲目的可使用動作
    private fun deviceAudioFavorite(songID: DeviceAudioSongId): Completable =
        deviceAudioRepo.getSong(songID).flatMapCompletable { optionSong ->
            if (optionSong.isPresent) {
                // A missing device song completes without error in the else branch. The user MIDI,
                // user audio and user PDF paths raise an error in the same case.
                val song = optionSong.get()
                val favorite = !song.isFavorite
                val changeDb = deviceAudioRepo.setFavorite(songID, favorite)
                val changeStore = updateSongFavorite(song.toMusicItem(), favorite)
                val change = updateDeviceAudioFavorite(songID, favorite)
                // The steps run in a fixed order: the repository write, then the song lists, then
                // deviceAudioStore. If the write fails, neither store step runs.
                changeDb.andThen(changeStore).andThen(change)
            } else {
                Completable.complete()
            }
        }

    /**
     * This method only edits state.song.deviceAudioStore, separate from the songs and otherSongs
     * lists. It is called only from deviceAudioFavorite, after the list update.
     */
    private fun updateDeviceAudioFavorite(songID: DeviceAudioSongId, favorite: Boolean): Completable =
        store.dispatchUpdate { state ->
            state.song.deviceAudioStore.updateFavorite(songID, favorite)
        }

    // 下面是對應到一筆使用者 PDF 曲目的可使用動作
    private fun userPDFFavorite(songId: UserBralaNoId): Completable {
        // The user PDF repository returns an Optional, so presence is checked before toggling.
        return userPDFRepo.findSongById(songId).flatMapCompletable { userOptionSong ->
            if (userOptionSong.isPresent) {
                val song = userOptionSong.get()
                val favorite = !song.isFavorite
                val changeDb = userPDFRepo.setFavorite(songId, favorite)
                val changeStore =
                    updateSongFavorite(song.toBarInfo(), favorite)
                // As with preset PDF, andThen runs the database write and the store update one
                // after the other instead of together.
                changeDb.andThen(changeStore)
            } else {
                // An exception thrown inside the flatMapCompletable mapper is delivered by RxJava
                // as onError. Select then fails with CoreError.NoSMFOrSongData, and no write or
                // store update takes place.
                throw CoreError.NoSMFOrSongData
            }
        }
    }

    // 下面是對應到一筆使用者 Audio 曲目的可使用動作
    private fun userAudioFavorite(songId: UserAudioSongId): Completable {
        // User audio follows the user PDF pattern, except that the list entry is built with
        // toMusicItem.
        return userAudioRepo.findById(songId).flatMapCompletable { userOptionSong ->
            if (userOptionSong.isPresent) {
                val song = userOptionSong.get()
                val favorite = !song.isFavorite
                val changeDb = userAudioRepo.setFavorite(songId, favorite)
                val chnageStore =
                    updateSongFavorite(song.toMusicItem(), favorite)
                // chnageStore starts only after setFavorite completes, so a failed write leaves
                // the lists unchanged.
                changeDb.andThen(chnageStore)
            } else {
                // A missing user audio song fails with the same error as a missing user MIDI or
                // user PDF song.
                throw CoreError.NoSMFOrSongData
            }
        }
    }

    // 下面是對應到一筆使用者 MIDI 曲目的可使用動作
    private fun userMIDIFavorite(songId: UserMidiSongId): Completable {
        // User MIDI songs come back wrapped in an Optional. A present song is converted with
        // toMusicItem, the same as device and user audio.
        return userMIDIRepo.findSong(songId).flatMapCompletable { userOptionSong ->
            if (userOptionSong.isPresent) {
                val song = userOptionSong.get()
                val favorite = !song.isFavorite
                val changeDb = userMIDIRepo.setFavorite(songId, favorite)
                val changeStore =
                    updateSongFavorite(song.toMusicItem(), favorite)
                changeDb.andThen(changeStore)
            } else {
                // This error ends the chain before setFavorite, so the repository is not written
                // for an id it does not have.
                throw CoreError.NoSMFOrSongData
            }
        }
    }
}
