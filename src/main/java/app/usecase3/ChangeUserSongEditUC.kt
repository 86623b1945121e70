/*
 * Manages user songs of MIDI, audio and PDF kind in the song list: edit mode, delete selection,
 * batch deletion and renaming by moving the song file. Edit state lives in store.state.song, and
 * the small Function1 objects below are the store updates that change it. Renaming takes three
 * calls in order: rename(id) seeds the title input and editing id and changes the app mode,
 * delete(value) stores typed text, and setShared(flag) commits it. On commit, a name clash with
 * flag false only opens the overwrite confirm mode. Otherwise the target is cleared, the file
 * moved, the record renamed, the selected song reloaded and editing ended.
 */
package app.usecase3

import app.repository.AnalysisDataRepo as AudioAnalysisDataRepo
import android.net.Uri
import app.navigation.ItemObservables as ChangeAppModeUC
import app.state.AppState
import app.store.AppStore
import app.store.updateCompletable
import com.dalratix.sp_front.core.error.LogicErrors
import app.di.InjectorHolder as Injector
import app.audio.SongRef
import io.reactivex.Completable
import app.usecase3.PlaylistController as ChangeSongModeUC
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable
import app.rx.enhanceCompletable as withLog
import app.model3.AppMode
import app.holder.fromTask as completableFrom
import app.permission.UserAudioRepo
import app.permission.UserMidiRepo as UserMIDIRepo
import app.permission.SongRepository as UserPDFRepo
import app.song.UserAudioSong as AudioSong
import app.song.UserMIDISong as MidiSong
import app.song.UserBralaNo as PdfSong
import app.song.SongItem as UserSong
import app.crypto2.FileSystem
import app.util.getExtension
import app.usecase3.Beginner as ChangeSongGroupUserSS
import java.util.Optional

// ユーザー設定の曲を編集する ChangeUserSongEditUC
class ChangeUserSongEditUC(
    private val store: AppStore = Injector.component().store(),
    private val changeAppModeUC: ChangeAppModeUC = Injector.component().changeAppModeUC(),
    private val changeSongGroupUserSS: ChangeSongGroupUserSS = Injector.component().changeSongGroupUserSS(),
    private val userMIDIRepo: UserMIDIRepo = Injector.component().userMIDIRepo(),
    private val userAudioRepo: UserAudioRepo = Injector.component().userAudioRepo(),
    private val userPDFRepo: UserPDFRepo = Injector.component().userPDFRepo(),
    private val audioAnalysisDataRepo: AudioAnalysisDataRepo = Injector.component().audioAnalysisDataRepo(),
    private val changeSongModeUC: ChangeSongModeUC = Injector.component().changeSongModeUC(),
    private val fileSystem: FileSystem = Injector.component().fileSystem(),
) : ErrorHandledUseCase, FileManager {
    /**
     * Flips edit mode and, in the same store update, clears the delete selection, title input,
     * editing id and edit list, so entering or leaving edit mode always starts from an empty
     * selection.
     */
    override fun load(): Completable {
        return store.updateCompletable(ToggleEditModeState).withLog("ChangeUserSongEditUC.toggleEditMode")
    }

    /**
     * The steps run in sequence through concat. The mode check and the deletion read
     * songEditCheckList, and resetEditState clears it only afterwards. Reordering would make them
     * see an empty selection. An error in one step stops the later ones.
     */
    override fun unload(): Completable {
        return Completable
            .concat(
                listOf(
                    changeToIdleModeDeferred(), // 選択中の曲が削除対象ならアイドルモードへ
                    deleteSelectedSongsDeferred(), // 選択された曲の削除
                    resetEditState(), // 編集用フィールドのリセット
                ),
            )
            .withLog("ChangeUserSongEditUC.delete")
    }

    /**
     * The title and id are seeded before the mode change, so the dialog opens with both set. An
     * unknown id errors, and the mode is then not changed.
     */
    override fun rename(id: String): Completable {
        return setInitialTitleText2(id) // 現在のタイトルを入力欄に設定
            // タイトル編集ダイアログを表示
            .andThen(changeAppModeUC.change(AppMode.SongSelectUserSongEdit))
            .withLog("ChangeUserSongEditUC.showTitleEditDialog id ${id}")
    }

    /**
     * Only stores the typed text; nothing is saved until setShared commits it.
     */
    override fun delete(value: String): Completable {
        return store.updateCompletable(SetTitleInput(value)).withLog("ChangeUserSongEditUC.editTitleInputText value ${value}") // テキスト入力
    }

    /**
     * Deferring reads the store at subscription time, so the latest title input and editing id are
     * used. The flag is passed on as the overwrite permission.
     */
    override fun setShared(value: Boolean): Completable {
        return Completable.defer { checkAndUpdateSongTitle(value) }.withLog("updateSongTitle")
    }

    /**
     * Each call flips this id's entry in songEditCheckList; see ToggleDeleteSelection.
     */
    override fun copy(id: String): Completable {
        return store.updateCompletable(ToggleDeleteSelection(id)).withLog("ChangeUserSongEditUC.toggleDeleteSongSelect id ${id}")
    }

    // ID を指定してユーザー曲を削除する
    fun loadSongById(songId: String): Completable =
        Completable.defer {
            // Deletes by id. Only group songs of MIDI, audio or PDF kind are found, so any other
            // kind or an absent id gives a logic error.
            val userSong =
                findUserSong(songId)
                    ?: return@defer Completable.error(LogicErrors.createLogicError("指定された ID の UserSong はありません"))

            // Dispatches to the kind-specific deletion, which removes the file if present and then
            // the repository record.
            when (userSong) {
                is UserSong.UserMIDI -> deleteMidiSongDeferred(userSong.song) // MIDI曲を削除
                is UserSong.UserAudio -> deleteAudioSongDeferred(userSong.song) // オーディオ曲を削除
                is UserSong.UserPDF -> deleteBralaNo(userSong.song) // PDF曲を削除
                else -> Completable.error(LogicErrors.createLogicError("指定された ID の UserSong はありません"))
            }
        }

    // 選択中の曲が削除対象に含まれる場合、アイドル状態に遷移
    fun changeToIdleModeDeferred(): Completable =
        Completable.defer {
            // 選択中の曲がないとき
            if (store.state.song.song == null) return@defer Completable.complete()

            val rangeMap = store.state.song.songEditCheckList
            // Keeps only checked entries, e.g. {a=true, b=false} becomes {a=true}.
            val selectedMap = rangeMap.asSequence().filter { (_, selected) -> selected }.associateBy({ it.key }, { it.value })
            // The !! is reached only after the null check above, so a selected song is present.
            // Its id string is compared with each checked key.
            val init_chord_range = selectedMap.any { (key, _) -> key == store.state.song.song?.id!!.idString }

            // No checked entry matches the currently selected song, so nothing changes.
            if (!init_chord_range) return@defer Completable.complete()

            // When the selected song is among those to delete, the Completable from
            // changeSongModeUC.unmute() is the step that runs.
            changeSongModeUC.unmute()
        }

    // 曲ID から曲情報を取得しタイトル情報を設定する
    fun setInitialTitleText2(songId: String): Completable =
        completableFrom {
            // Runs inside completableFrom, so the logic error thrown for a missing id becomes the
            // error of the returned Completable.
            val userSong =
                findUserSong(songId)
                    ?: run {
                        throw LogicErrors.createLogicError("指定された ID の UserSong はありません")
                    }

            // Writes title and id together, so checkAndUpdateSongTitle later finds both.
            store.update(ApplyInitialTitle(userSong))
        }

    // MIDI・オーディオ・PDF のユーザー曲のみを返す
    fun findUserSong(songId: String): UserSong? =
        when (val userSong = store.state.song.groupSongs.find { it.id == SongRef.parse(songId) }) {
            is UserSong.UserMIDI, is UserSong.UserAudio, is UserSong.UserPDF -> userSong
            else -> null
        }

    /**
     * Clears edit mode and selection first, then runs changeSongGroupUserSS.begin() and
     * changeAppModeUC.back() in that order.
     */
    private fun resetEditState(): Completable {
        return Completable
            .concat(
                listOf(
                    store.updateCompletable(ClearSelection),
                    changeSongGroupUserSS.begin(),
                    changeAppModeUC.back(),
                ),
            )
    }

    // タイトル編集終了時の処理
    fun onEndTitleEditing(): Completable =
        completableFrom {
            // Clears the title input and editing id before the group restart and the mode change
            // back.
            store.update(ClearEditTitle)
        }.andThen(changeSongGroupUserSS.begin())
            .andThen(changeAppModeUC.back()) // アプリモードを戻す

    // 現在選択中の曲が更新された場合、取扱い曲を更新する
    fun updateSongIfSelected(userSong: UserSong): Completable {
        // Only the selected song's state is refreshed. With no selection, or a different id, it
        // completes at once.
        val selectedSong =
            store.state.song.song // 現在選択されている曲取得
                ?: return Completable.complete()

        if (selectedSong.id != userSong.id) return Completable.complete()
        // Reloads the song from its repository by id, so the store holds what was saved rather
        // than the in-memory copy.
        return toSong(userSong).flatMapCompletable { song -> store.updateCompletable(SetUpdatedSong(song)) }
    }

    // ファイル名生成
    fun buildFileName(
        uri: Uri,
        value: String,
    ): String = "$value.${uri.getExtension()}"

    // 音声
    fun buildAudioUri(
        deleteSong: AudioSong,
        value: String,
    ): Uri {
        // If getExtension returns "mp3" and value is "New", the file name is "New.mp3". The
        // repository turns that name into the target Uri.
        val fileName = buildFileName(deleteSong.fileUri, value)
        return userAudioRepo.getSongUri(fileName)
    }

    // MIDI
    fun buildMidiUri(
        song: MidiSong,
        value: String,
    ): Uri {
        val fileName = buildFileName(song.fileUri, value)
        // The MIDI target Uri also depends on the song's isProtected flag.
        return userMIDIRepo.songUri(fileName, song.isProtected)
    }

    // 楽譜
    fun buildPdfUri(
        song: PdfSong,
        value: String,
    ): Uri {
        val fileName = buildFileName(song.fileUri, value)
        return userPDFRepo.getSongUri(fileName)
    }

    // 入力されたタイトルで曲名を更新する
    private fun checkAndUpdateSongTitle(shared: Boolean): Completable {
        // A missing editing id is returned as an error Completable rather than thrown.
        val songID =
            store.state.song.songEditID?.idString
                ?: run {
                    return Completable.error(LogicErrors.createLogicError("SongID がセットされていません"))
                }

        // Text typed through delete(value), or the original title seeded by rename.
        val newTitle = store.state.song.songEditTitle

        // If the title is unchanged, the app mode only steps back. No file is touched and the
        // editing id and input stay set.
        val userSong =
            findUserSong(songID)
                ?: run {
                    return Completable.error(LogicErrors.createLogicError("指定された ID の UserSong はありません"))
                }

        // タイトル変更されていない場合はアプリモードを戻す
        if (userSong.title == newTitle) return changeAppModeUC.back()

        // タイトル変更されている場合は曲のタイトルを更新
        return when (userSong) {
            is UserSong.UserMIDI -> deferSaveMidiSong(userSong.song, newTitle, shared)
            is UserSong.UserAudio -> deferSaveAudioSong(userSong.song, newTitle, shared)
            is UserSong.UserPDF -> deferSaveBralaNo(userSong.song, newTitle, shared)
            else -> Completable.error(LogicErrors.createLogicError("指定された ID の UserSong はありません"))
        }
    }

    /**
     * Renames an audio song. With override false and a song of the new file name present, it only
     * switches to the overwrite confirm mode. Otherwise it deletes any file at the target Uri,
     * then in order removes that name's analysis data and record, moves the file, renames the
     * record, refreshes the selected song and ends editing.
     */
    fun deferSaveAudioSong(
        deleteSong: AudioSong,
        value: String,
        override: Boolean,
    ): Completable =
        Completable.defer {
            val fileName = buildFileName(deleteSong.fileUri, value)
            val uri = buildAudioUri(deleteSong, value)

            // 同名のファイルがあり上書きしない場合は確認ダイアログへ
            if (!override && userAudioRepo.hasSong(fileName)) return@defer changeAppModeUC.change(AppMode.SongSelectUserSongOverwriteConfirm)

            // Runs at subscription, before any concatenated step, so an existing file at the
            // target is gone before the move.
            if (fileSystem.exists(uri)) {
                fileSystem.delete(uri)
            }

            // The copy gets the new Uri as fileURL. updateSongIfSelected uses it only for its id
            // and reloads the song from the repository.
            val updatedSong = deleteSong.copy()
            updatedSong.fileURL = uri

            Completable.concat(
                listOf(
                    // 上書き保存の場合は、解析データを削除
                    userAudioRepo.findByFileName(fileName).flatMapCompletable {
                        // findByFileName yields an Optional. Analysis data is removed only when a
                        // record with the new name exists, i.e. the one being overwritten.
                        if (it.isPresent)
                            audioAnalysisDataRepo.removeAnalysis(it.get().id.toAudioSongId())
                        else Completable.complete()
                    },
                    userAudioRepo
                        .deleteSongByFileName(fileName),
                    fileSystem.moveAsync(deleteSong.fileUri, uri), // ファイルの移動
                    userAudioRepo.renameSong(deleteSong.id, value), // タイトルを更新
                    updateSongIfSelected(updatedSong.asSong),
                    onEndTitleEditing(),
                ),
            )
        }

    /**
     * Same order as the audio rename, without analysis data removal. The clash check uses
     * existsByFileName.
     */
    fun deferSaveMidiSong(
        song: MidiSong,
        value: String,
        override: Boolean,
    ): Completable =
        Completable.defer {
            val fileName = buildFileName(song.fileUri, value)
            val uri = buildMidiUri(song, value)

            if (!override && userMIDIRepo.existsByFileName(fileName)) return@defer changeAppModeUC.change(AppMode.SongSelectUserSongOverwriteConfirm)

            if (fileSystem.exists(uri)) {
                fileSystem.delete(uri)
            }

            val updatedSong = song.copy()
            updatedSong.title = value

            Completable.concat(
                listOf(
                    userMIDIRepo.removeSongByFileName(fileName),
                    fileSystem.moveAsync(song.fileUri, uri), // ファイルの移動
                    userMIDIRepo.renameSong(song.id, value), // タイトルを更新
                    updateSongIfSelected(updatedSong.asSong),
                    onEndTitleEditing(),
                ),
            )
        }

    /**
     * Same order as the MIDI rename. The copy passed on carries the new Uri as pdfUri.
     */
    fun deferSaveBralaNo(
        song: PdfSong,
        value: String,
        override: Boolean,
    ): Completable =
        Completable.defer {
            val fileName = buildFileName(song.fileUri, value)
            val uri = buildPdfUri(song, value)

            if (!override && userPDFRepo.hasSongFile(fileName)) return@defer changeAppModeUC.change(AppMode.SongSelectUserSongOverwriteConfirm)

            if (fileSystem.exists(uri)) {
                fileSystem.delete(uri)
            }

            val updatedSong = song.copy(pdfUri = uri)


            Completable.concat(
                listOf(
                    userPDFRepo.deleteSongByFilename(fileName),
                    fileSystem.moveAsync(song.fileUri, uri), // ファイルの移動
                    userPDFRepo.renameSong(song.id, value), // タイトルを更新
                    updateSongIfSelected(updatedSong.asSong),
                    onEndTitleEditing(),
                ),
            )
        }

    /**
     * Each branch maps the repository's Optional result. An empty Optional makes get() throw
     * NoSuchElementException, which ends the Single with that error.
     */
    fun toSong(userSong: UserSong): Single<UserSong> =
        when (userSong) {
            is UserSong.UserMIDI ->
                userMIDIRepo
                    .findSong(userSong.song.id)
                    .map(MidiSongToUserSong)
            is UserSong.UserAudio ->
                userAudioRepo
                    .findById(userSong.song.id)
                    .map(AudioSongToUserSong)
            is UserSong.UserPDF ->
                userPDFRepo
                    .findSongById(userSong.song.id)
                    .map(BralaNoToUserSong)
            else -> Single.error(LogicErrors.createLogicError("指定された ID の UserSong はありません"))
        }

    /**
     * File deletion runs at subscription, before the record work. Analysis data is removed before
     * the song record.
     */
    fun deleteAudioSongDeferred(song: AudioSong): Completable =
        Completable
            .defer {
                if (fileSystem.exists(song.fileUri)) {
                    fileSystem.delete(song.fileUri)
                }

                // 解析データを削除してから曲データを削除する
                audioAnalysisDataRepo.removeAnalysis(song.id.toAudioSongId())
                    .andThen(userAudioRepo.deleteSong(song.id))
            }

    /**
     * The file goes first, then the record, both only on subscription.
     */
    fun deleteMidiSongDeferred(song: MidiSong): Completable =
        Completable
            .defer {
                if (fileSystem.exists(song.fileUri)) {
                    fileSystem.delete(song.fileUri)
                }

                userMIDIRepo.removeSong(song.id) // 曲データを削除する
            }

    /**
     * Not deferred: the file check and delete run when the method is called, and only the record
     * removal waits for subscription. Through loadSongById it already sits inside a defer.
     */
    fun deleteBralaNo(song: PdfSong): Completable {
        if (fileSystem.exists(song.fileUri)) {
            fileSystem.delete(song.fileUri)
        }

        return userPDFRepo
            .deleteSongById(song.id) // 曲データを削除する
    }

    fun deleteSelectedSongsDeferred(): Completable {
        return Completable.defer {
            // The map is read at subscription, so toggles made before unload is subscribed are
            // included.
            val rangeMap = store.state.song.songEditCheckList

            val selectedMap = rangeMap.asSequence().filter { (_, selected) -> selected }.associateBy({ it.key }, { it.value })

            // flatMap subscribes to each deletion as ids arrive, without waiting for the previous
            // one, so completion order is not fixed. The first error ends the whole Completable,
            // and an empty selection completes at once.
            Completable.fromObservable(
                selectedMap.keys.toList().toObservable().flatMap {
                    // Each Completable becomes an empty Observable so flatMap can merge them.
                    loadSongById(it).toObservable<Any>()
                },
            )
        }
    }

    /**
     * Store update that holds the text typed into the title field.
     */
    data class SetTitleInput(
        private val value: String,
    ) : Function1<AppState, Unit> {
        override fun invoke(state: AppState) {
            state.song.setTitleInputText(value) // 入力中のタイトルを設定
        }
    }

    // 一度選択モードを初期化する
    data object ClearSelection : Function1<AppState, Unit> {
        /**
         * Used by resetEditState after deletion. It leaves the title input and editing id alone.
         */
        override fun invoke(state: AppState) {
            state.song.setEditMode(false)
            state.song.setDeleteSelectionMap(LinkedHashMap()) // 選択された曲を空にする
        }
    }

    // タイトル編集状態を初期化する
    data object ClearEditTitle : Function1<AppState, Unit> {
        /**
         * Used when a rename ends; edit mode and the delete selection stay as they are.
         */
        override fun invoke(state: AppState) {
            state.song.setTitleInputText("") // 入力中のタイトルを空にする
            state.song.setEditingSongId(null)
        }
    }

    // 編集対象の曲のタイトルと ID を設定する
    data class ApplyInitialTitle(
        private val song: UserSong,
    ) : Function1<AppState, Unit> {
        override fun invoke(state: AppState) {
            state.song.setTitleInputText(song.title)
            state.song.setEditingSongId(song.id) // 編集中の曲 ID を設定
        }
    }

    // MIDIからユーザー曲とする
    data object MidiSongToUserSong : io.reactivex.functions.Function<Optional<MidiSong>, UserSong> {
        /**
         * Throws when the repository found no song; see toSong.
         */
        override fun apply(t: Optional<MidiSong>): UserSong = t.get().asSong
    }

    // AudioからユーザーSong
    data object AudioSongToUserSong : io.reactivex.functions.Function<Optional<AudioSong>, UserSong> {
        override fun apply(t: Optional<AudioSong>): UserSong = t.get().asSong
    }

    // PDFからユーザーSong
    data object BralaNoToUserSong : io.reactivex.functions.Function<Optional<PdfSong>, UserSong> {
        override fun apply(t: Optional<PdfSong>): UserSong = t.get().asSong
    }

    /**
     * Store update that flips one id's delete checkbox.
     */
    data class ToggleDeleteSelection(
        private val id: String,
    ) : Function1<AppState, Unit> {
        override fun invoke(state: AppState) {
            // A missing key counts as false, so the first toggle of an id sets true and a second
            // sets false. The key stays in the map either way.
            state.song.songEditCheckList[id] = !(state.song.songEditCheckList[id] ?: false)
        }
    }

    data object ToggleEditModeState : Function1<AppState, Unit> {
        override fun invoke(state: AppState) {
            // Toggles rather than sets, so calling load twice returns to the previous mode, with
            // the edit fields cleared each time.
            state.song.setEditMode(!state.song.isEditMode())
            state.song.setDeleteSelectionMap(LinkedHashMap())
            state.song.setTitleInputText("")
            state.song.setEditingSongId(null)
            state.song.setEditList(ArrayList())
        }
    }

    data class SetUpdatedSong(
        private val song: UserSong,
    ) : Function1<AppState, Unit> {
        /**
         * Replaces the selected song with the copy reloaded by toSong.
         */
        override fun invoke(state: AppState) {
            state.song.setSelectedSong(song)
        }
    }
}
