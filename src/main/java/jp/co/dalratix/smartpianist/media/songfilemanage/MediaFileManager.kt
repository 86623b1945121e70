/*
 * Keeps the app's song files and their Realm records in step, and starts song transfers between
 * the app and the connected instrument. Incoming files from shared-directory scans, opened files
 * and zip archives pass through addSongToDatabase, which normalizes the name, encrypts protected
 * files, moves the file into the public or protected song directory and creates or updates a
 * user-song row. Protected and cached preset files are read through decryptToTemp, which keeps
 * decrypted copies under the temporary _rmfs folder. Transfers share the transferring flag and
 * completionStack: each entry point pushes its completion and starts a JNI call, and
 * finishTransfer later pops and runs the newest completion.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import android.content.ContentUris
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.media.session.MediaSessionCompat

import io.realm.Realm

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.Normalizer
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.Stack
import java.util.UUID
import java.util.concurrent.Semaphore

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import jp.co.dalratix.smartpianist.CryptedConstants
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.interfaceandroid.fileinterface.androidspecific.FileIOManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.medialibrary.MediaLibraryReader
import jp.co.dalratix.smartpianist.model.ModelUtil
import jp.co.dalratix.smartpianist.model.audiodemo.AudioDemo
import jp.co.dalratix.smartpianist.model.audiodemo.AudioDemoDownloader
import jp.co.dalratix.smartpianist.model.audiodemo.AudioDemoFavoriteStore
import jp.co.dalratix.smartpianist.model.audiodemo.AudioDemoID
import jp.co.dalratix.smartpianist.model.global.SongFileFormat
import jp.co.dalratix.smartpianist.model.global.SongType
import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState
import jp.co.dalratix.smartpianist.model.global.datatype.CategoryDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.global.debugmodule.DebugModule
import jp.co.dalratix.smartpianist.model.global.extensions.appendPath
import jp.co.dalratix.smartpianist.model.global.extensions.pathExtension
import jp.co.dalratix.smartpianist.model.global.extensions.fileName
import jp.co.dalratix.smartpianist.model.global.extensions.hasPrefix
import jp.co.dalratix.smartpianist.model.global.extensions.parentDirectory
import jp.co.dalratix.smartpianist.model.global.extensions.replaceAllLiterals
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPFavAudioModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPSongModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPUserSongModel
import jp.co.dalratix.smartpianist.model.managers.categorydatainfoprovider.CategoryDataInfoProvider
import jp.co.dalratix.smartpianist.model.managers.categorydatainfoprovider.SongCategoryDataPresenter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterManager
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.UserSongDataManager
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.ZipProtocol
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFFavoriteStore
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFID
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.BralaNoListImpl
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectDetailType
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongDataInfoProviding
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControl
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.FileCopyManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary.MusicInfo
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

/**
 * A single shared instance. Its init block runs the first time the object is used, so simply
 * touching MediaFileManager creates the cache and protected song folders and subscribes to the
 * notifications listed below.
 */
object MediaFileManager : SongDataInfoProviding, GCAvoider {

    /**
     * In the shown code this is set only through setTransferring. importPresetSong, exportSongFile
     * and exportUserSong refuse to start while it is true, and they reply ALREADY_TRANSFERRING
     * without touching completionStack.
     */
    var transferring = false

    /**
     * ID of the user song being sent by exportUserSong. exportSongFile clears it because a raw
     * file path has no song ID.
     */
    var pendingSongId: String? = null

    /**
     * Set to the preset type when importPresetSong starts, and cleared by finishTransfer just
     * before a completion runs.
     */
    var currentSongType: SongType? = null

    var lastModifiedDate: Date? = null

    var progressCallback: ((progress: Float, result: SendParamState?, songData: Any?) -> Unit)? = null

    /**
     * Completions of started transfers, newest on top. Each transfer entry point pushes one
     * completion before any of its failure paths, so the next finishTransfer call pops the most
     * recent transfer's completion. An early ALREADY_TRANSFERRING reply is answered directly and
     * never pushed.
     */
    var completionStack = Stack<(result: Boolean, songData: Any?) -> Unit>()

    /**
     * The same FileManager instance that several methods fetch again through FileManager.instance.
     */
    val fileManager = FileManager.instance

    /**
     * Handlers that importFile calls with the IDs of songs it has just registered.
     */
    val fileListeners = HandlerContainer<(fileIds: List<String>) -> Unit>()

    val sharedInstance: MediaFileManager = this

    init {
        MediaSessionCompat.I(sharedInstance)
        // Creates the song cache and the protected song folder. Errors are swallowed inside
        // createDirectories, so init itself does not fail on them.
        sharedInstance.run { createDirectories() }
        NotificationCenter.shared.apply {
            // The progress notification name is registered here and again below with
            // TransferProgressUpdateHandler, each time with its own handler.
            addObserverFor(sharedInstance, TransferEndNotificationHandler, "FileIOManager_FileTransferEndNotification")
            addObserverFor(sharedInstance, TransferEndErrorNotificationHandler, "FileIOManager_FileTransferEndErrorNotification")
            addObserverFor(sharedInstance, TransferProgressNotificationHandler, "FileIOManager_FileTransferProgressNotification")
            addObserverFor(sharedInstance, TransferResultHandler, "FileIOManager_FirmwareUpdateNotification")
            addObserverFor(sharedInstance, TransferProgressUpdateHandler, "FileIOManager_FileTransferProgressNotification")
            // Application lifecycle notifications are also observed, each with its own
            // temp-resource handler.
            addObserverFor(sharedInstance, DeleteTempResourcesHandler, "UIApplicationWillTerminate")
            addObserverFor(sharedInstance, DeleteTempResourcesAfterHandler, "UIApplicationDidEnterBackground")
        }
    }

    /** True when a user song is stored under the file name "title.ext"; only user songs are named by the user. */
    fun songFileExists(songType: SongType2, title: String, ext: String): Boolean =
            songType.isUserSong() && UserSongDataManager().existsByFileName("$title.$ext")

    /**
     * Protected songs live in an internal "protected" subfolder and are stored encrypted. All
     * other user songs sit directly in the external directory, which scanSharedFiles also scans.
     * Both directory paths are looked up and force-unwrapped first, so a null from either one
     * throws even when only the other is needed.
     */
    fun getSongDirectory(protected: Boolean): String {
        val internalDir = FileLocation.getDirectoryPath(DirectoryType.internalDirectory)!!
        val externalDir = FileLocation.getDirectoryPath(DirectoryType.externalDirectory)!!
        return if (protected) internalDir.appendPath("protected") else externalDir
    }

    /**
     * Brings a preset MIDI song into the per-model song cache through the instrument-transfer
     * path. If the file is already cached, the method reports success with its path at once.
     * Otherwise it creates the parent folders, sets transferring and starts the JNI import, and
     * the completion stays on completionStack until finishTransfer is called.
     */
    fun importPresetSong(song: SongDataInfo, completion: (Boolean, Any?) -> Unit) {
        // Refused before pushing, so the completion of the transfer already running stays on top
        // of the stack.
        if (transferring) {
            completion(false, KotlinErrorType.FILE_TRANSFER_TO_APP_ERROR_TYPE_ALREADY_TRANSFERRING)
            return
        }
        completionStack.push(completion)

        currentSongType = SongType.SongType_PresetSong
        // From here on every failure goes through finishTransfer, which pops the completion just
        // pushed.
        if (song.songType != SongType2.presetMIDI) {
            finishTransfer(false, KotlinErrorType.FILE_TRANSFER_TO_APP_ERROR_TYPE_INVALID_SONG_TYPE_ERROR)
            return
        }

        val presetDataManager = PresetDataManagerProvider.createPresetDataManager()
        val relativeFilePath = presetDataManager.getSongPath(song.id)
        // A null relative path for the ID means the preset has no song file, and this is reported
        // as file-not-found.
        if (relativeFilePath == null) {
            finishTransfer(false, KotlinErrorType.FILE_TRANSFER_TO_APP_ERROR_TYPE_FILE_NOT_FOUND_ERROR)
            return
        }

        // The cache path is getSongCachesDir()/c1(instrumentModel)/relativeFilePath.
        // isSongFileAvailable and resolveSongPath build the same string, so all three must change
        // together.
        val destFilePath = getSongCachesDir().appendPath(MediaSessionCompat.c1(parameterManager.instrumentModel)).appendPath(relativeFilePath)
        val fm = FileManager.instance
        // A file already in the cache is reused without contacting the instrument, and songData is
        // then the cached path.
        if (fm.fileExists(destFilePath)) {
            finishTransfer(true, destFilePath)
            return
        }

        // Missing parent folders are created first. A failure here is reported as file-not-found
        // rather than thrown.
        val destFileDir = destFilePath.parentDirectory()
        if (!fm.fileExists(destFileDir)) {
            try {
                fm.createDirectory(destFileDir, true)
            } catch (e: Throwable) {
                e.printStackTrace()
                finishTransfer(false, KotlinErrorType.FILE_TRANSFER_TO_APP_ERROR_TYPE_FILE_NOT_FOUND_ERROR)
                return
            }
        }

        // Set only after every local check has passed, so rejected requests never block later
        // transfers.
        setTransferring(true)

        val value = destFilePath
        DebugModule.logParameter("\u2b50\ufe0fFILE-TA\u2b50\ufe0f", Pid.FILE_TRANSFER, value)
        // The method returns right after starting the import. The pushed completion is not called
        // here.
        FileIOManagerWrapper.shared.songImportFileJNI(value, "")
    }

    /**
     * Reports true for zero-length files and also for missing paths, because File.length returns 0
     * when the file does not exist. A thrown error leaves byteCount at 0 as well. Scans and
     * imports use this to skip such entries.
     */
    fun isEmptyFile(filePath: String): Boolean {
        var byteCount = 0L
        try {
            val file = File(filePath)
            byteCount = file.length()
        } catch (e: Throwable) {
            MediaSessionCompat.e(arrayOf("Failed to get file attributes for local path: ${filePath} with error: $e"), null, 0, 6)
        }

        return byteCount == 0L
    }

    /**
     * Divides free bytes by 1,048,576 to get megabytes and reports low below 500 MB. For example,
     * 524,288,000 free bytes give exactly 500.0 MB, which is not low. When storage is not mounted
     * or the external files dir is null, freeBytes stays 0 and the result is true. A thrown error
     * returns false.
     */
    fun isStorageLow(): Boolean {
        var isLow = false
        try {
            val storageState = Environment.getExternalStorageState()
            var freeBytes = 0L
            if (Environment.MEDIA_MOUNTED == storageState ||
                Environment.MEDIA_MOUNTED_READ_ONLY == storageState
            ) {
                val externalFilesDir = SmartPianistApplication.getInstance().applicationContext.getExternalFilesDir(null)
                if (externalFilesDir != null) {
                    freeBytes = externalFilesDir.freeSpace
                }
            }
            val freeSizeMB = freeBytes / 1.048576E06
            isLow = freeSizeMB < 500.0
            MediaSessionCompat.e(arrayOf("StorageFreeSize: $freeSizeMB MB"), null, 0, 6)
        } catch (e: Throwable) {
        }
        return isLow
    }

    /**
     * Builds the file name a new song would get and checks it in the user-song table. An explicit
     * extension wins and is lowercased, so ("Song", "MID") checks "Song.mid". Without one, the
     * song type decides the extension, and types outside the four listed return false at once.
     */
    fun isUserSongTitleTaken(songType: SongType2, title: String, extStr: String?): Boolean {
        val ext: String = extStr?.lowercase(Locale.US) ?: when (songType) {
            SongType2.userMIDI -> "mid"
            SongType2.userAudioWave -> "wav"
            SongType2.userAudioAAC -> "m4a"
            SongType2.presetMIDI -> "mid"
            else -> return false
        }
        val fileName = title + "." + ext
        return UserSongDataManager().existsByFileName(fileName)
    }

    /**
     * Lowercases the extension so stored names compare consistently; for example, "Song.MID"
     * becomes "Song.mid". Every lookup by file name in this object uses this normalized form.
     */
    fun normalizeFileName(of: String): String {
        val ext = of.pathExtension
        return of.replaceAllLiterals(ext, ext.lowercase(Locale.US))
    }

    /**
     * Moves a song file into its song directory and records it in Realm. It returns the row's ID,
     * or null when the file is missing or the move fails. Example: "/x/Song.MID" with no title and
     * not protected becomes file name "Song.mid" with title "Song", moved to <external>/Song.mid.
     * With a title argument, the file is renamed to "<title>.<ext>". An existing row with the same
     * file name is updated and keeps its ID.
     */
    fun addSongToDatabase(
        path: String,
        songType: SongType2,
        isProtected: Boolean,
        createdDate: Date?,
        recInstType: InstrumentType? = null,
        vararg titleStr: String
    ): String? {
        val fm = fileManager
        if (!fm.fileExists(path)) {
            return null
        }

        var fileName = normalizeFileName(path.fileName())
        val title: String
        if (titleStr.isEmpty()) {
            title = fileName.replaceAllLiterals(".${fileName.pathExtension}", "")
        } else {
            title = titleStr[0]
            fileName = title + "." + fileName.pathExtension
        }

        // Protected files are encrypted in place before the move. deleteTempResources first
        // empties _rmfs, so no decrypted copy made for an earlier file at the destination path is
        // reused for the new content.
        val copiedPath = getSongDirectory(isProtected).appendPath(fileName)
        if (isProtected) {
            deleteTempResources()
            encryptFile(path)
        }

        // An existing file at the destination is replaced. Only a failed rename aborts, and in
        // that case no row is written.
        if (path != copiedPath) {
            if (fm.fileExists(copiedPath)) {
                try {
                    fm.removeItem(copiedPath)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    MediaSessionCompat.D0(null, null, 0, 7)
                }
            }
            try {
                FileManager.rename(path, copiedPath)
            } catch (e: Throwable) {
                e.printStackTrace()
                MediaSessionCompat.D0(null, null, 0, 7)
                return null
            }
        }

        val id: String? = Realm.getDefaultInstance().use { realm ->
            realm.refresh()
            // The lookup is by file name, not ID, because the name in the song directory is what
            // links a row to its file. scanSharedFiles relies on this when it deletes rows whose
            // files are gone. The refresh above makes rows written on other threads visible first.
            val query = realm.where(CNPUserSongModel::class.java).equalTo("fileName", fileName)
            if (query.count() == 0L) {
                val newId = UUID.randomUUID().toString()
                val songModel = CNPUserSongModel()

                songModel.id = newId
                songModel.title = title
                songModel.fileName = fileName
                // MIDI covers user MIDI, preset MIDI and PDF. Any other type is stored as
                // OtherAudio.
                val fileType = when (songType) {
                    SongType2.userAudioWave -> SongFileFormat.SongFileFormat_WAVE
                    SongType2.userAudioAAC -> SongFileFormat.SongFileFormat_AAC
                    SongType2.userMIDI, SongType2.presetMIDI, SongType2.pdf -> SongFileFormat.SongFileFormat_MIDI
                    else -> SongFileFormat.SongFileFormat_OtherAudio
                }
                // The enum ordinal is stored, as it is for recInstType below, so reordering either
                // enum changes the meaning of saved rows.
                songModel.fileType = fileType.ordinal
                songModel.isProtect = isProtected
                // Without createdDate, both dates keep the model's defaults.
                if (createdDate != null) {
                    songModel.createdDate = createdDate
                    songModel.updatedDate = createdDate
                }
                if (recInstType != null) {
                    songModel.recInstType = recInstType.ordinal
                }
                // A new row is written through ModelUtil. The update branch below instead changes
                // the managed row inside this Realm's own transaction.
                ModelUtil.copyOrUpdateRealmObject(songModel)
                newId
            } else {
                // The cast holds because count() was not zero on this same refreshed Realm.
                val songModel = query.findFirst() as CNPUserSongModel
                val existingId = songModel.id
                realm.executeTransaction {
                    songModel.title = title
                    songModel.isProtect = isProtected
                    if (createdDate != null) {
                        songModel.createdDate = createdDate
                        songModel.updatedDate = createdDate
                    }
                    if (recInstType != null) {
                        songModel.recInstType = recInstType.ordinal
                    }
                }
                existingId
            }
        }
        return id
    }

    /**
     * Registers the song files in the shared directory as user songs and removes
     * user songs whose files are gone. Skipped when the directory is unchanged,
     * unless [transferFlag] is set.
     */
    fun scanSharedFiles(transferFlag: Boolean) {
        // Decides whether to rescan. It rescans when forced, when no parseable date was stored,
        // when the directory's date cannot be read, or when that date differs from the stored one.
        // Example: if the dates are equal and transferFlag is false, the method returns without
        // touching files or rows. The local lastModifiedDate shadows the property of the same
        // name, and the property is not read.
        val dirType = DirectoryType.externalDirectory
        val flag: Boolean
        if (transferFlag) {
            flag = true
        } else {
            val sp = SmartPianistSharedPreferences.sharedPreferences
            val lastModifiedDateStr = sp.getString("docDirLastModified", null)
            val lastModifiedDate = if (lastModifiedDateStr == null) null else CommonUtility.parseDate(lastModifiedDateStr)

            if (lastModifiedDate != null) {
                val dirPath = FileLocation.getDirectoryPath(dirType)!!
                val newModifiedDate = ModelUtil.getFileLastModified(dirPath)
                flag = newModifiedDate == null || lastModifiedDate.compareTo(newModifiedDate) != 0
            } else {
                flag = true
            }
        }

        if (!flag) {
            return
        }

        val dirPath = FileLocation.getDirectoryPath(dirType)!!
        // Despite its name, this list collects file names, which are later compared with each
        // row's fileName.
        val songIdsByName = mutableListOf<String>()

        val songDir = getSongDirectory(true)

        // Both directories are NFC-renamed first, so the names read below match the NFC names kept
        // in the database.
        normalizeDirectoryNames(dirPath)
        normalizeDirectoryNames(songDir)

        val fm = fileManager
        // Each entry is treated as a path relative to dirPath. Entries under "demos/" or "Inbox/"
        // are skipped; the six-character cut only guards the comparison against shorter names.
        fm.readLines(dirPath)!!.forEach fileNames@ { file ->
            val nfcFileName = Normalizer.normalize(file, Normalizer.Form.NFC)
            val fileNameRootPath = if (nfcFileName.length < 6) nfcFileName else nfcFileName.substring(0, 6)
            if (fileNameRootPath == "demos/" || nfcFileName.hasPrefix("Inbox/")) {
                return@fileNames
            }
            // Entries for which U5 gives no song type are skipped, and so are empty files. Skipped
            // names never enter songIdsByName, so rows pointing at them become candidates for
            // deletion below.
            val songType: SongType2 = MediaSessionCompat.U5(SongType2, nfcFileName.pathExtension) ?: return@fileNames
            val songPath = dirPath.appendPath(nfcFileName)
            if (isEmptyFile(songPath)) {
                return@fileNames
            }
            val fileName = normalizeFileName(nfcFileName)

            // Only the extension's case can differ here. If the lowercase name is free, the file
            // is registered under it, and addSongToDatabase renames it. If that name is taken, the
            // file is renamed to the next free "name (n).ext" before registering, so an existing
            // song's file is not replaced.
            if (fileName != nfcFileName) {
                if (!UserSongDataManager().existsByFileName(fileName)) {
                    songIdsByName.add(fileName)
                    addSongToDatabase(songPath, songType, false, null)
                } else {
                    val uniqueName = uniqueFileName(nfcFileName)
                    val uniquePath = dirPath.appendPath(uniqueName)
                    try {
                        FileManager.rename(songPath, uniquePath)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        MediaSessionCompat.D0(null, null, 0, 7)
                    }
                    songIdsByName.add(uniqueName)
                    addSongToDatabase(uniquePath, songType, false, null)
                }
            } else {
                // Names that are already normalized are always listed, but registered only when no
                // row has that name.
                songIdsByName.add(nfcFileName)
                if (!UserSongDataManager().existsByFileName(nfcFileName)) {
                    addSongToDatabase(songPath, songType, false, null)
                }
            }
        }

        // The protected folder is not searched for new files. Its names are listed only so that
        // their rows survive the cleanup below.
        val fileNames = fm.readLines(songDir)!!
        for (fileName in fileNames) {
            songIdsByName.add(Normalizer.normalize(fileName, Normalizer.Form.NFC))
        }

        // Rows are pruned only when there are more rows than collected names. In that case, every
        // user song whose file name is not listed goes through deleteSong.
        if (UserSongDataManager().count2() > songIdsByName.size) {
            UserSongDataManager().getUserSongs().forEach {
                if (!songIdsByName.contains(it.fileName)) {
                    deleteSong(it)
                }
            }
        }

        MediaSessionCompat.e(arrayOf("Use song files: ${UserSongDataManager().count2()} ${songIdsByName.size}"), null, 0, 6)

        // The directory date is saved after all renames and additions above, so the next unforced
        // call skips unless the folder changes again.
        val value = ModelUtil.getFileLastModified(FileLocation.getDirectoryPath(dirType)!!)
        if (null !== value) {
            SmartPianistSharedPreferences.sharedPreferences.edit().putString(
                "docDirLastModified", CommonUtility.formatDate(value)
            ).apply()
        }
    }

    /**
     * Runs scanSharedFiles on a new CustomThread. completion is then called on that worker thread,
     * not on the caller's thread.
     */
    fun searchSharingFiles(transferFlag: Boolean, completion: () -> Unit) {
        class SearchSharingFilesTask(private val transferFlag: Boolean, private val completion: () -> Unit) : () -> Unit {
            override operator fun invoke() {
                scanSharedFiles(transferFlag)
                completion()
            }
        }
        CustomThread(name = "searchSharingFiles", block = SearchSharingFilesTask(transferFlag, completion)).start()
    }

    /**
     * Each kind of song keeps its favorite flag in a different store, chosen by songType.
     */
    fun setFavorite(songID: String, songType: SongType2, favorite: Boolean) {
        when (songType) {
            // Device audio is a favorite exactly when a CNPFavAudioModel row with its ID exists.
            // toSongDataInfo reads the flag back the same way.
            SongType2.deviceAudio -> {
                if (favorite) {
                    val realmModel = CNPFavAudioModel()
                    realmModel.id = songID
                    ModelUtil.copyOrUpdateRealmObject(realmModel)
                } else {
                    Realm.getDefaultInstance().use { realm ->
                        realm.where(CNPFavAudioModel::class.java).equalTo("id", songID).findFirst()?.let { _realmModel ->
                            ModelUtil.deleteRealmObject(_realmModel)
                        }
                    }
                }
            }
            SongType2.presetMIDI -> {
                PresetDataManagerProvider.createPresetDataManager()
                // The ?. skips the write for an unknown ID, and the transaction still commits.
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction { transactionRealm ->
                        transactionRealm.where(CNPSongModel::class.java).equalTo("id", songID).findFirst()?.isFavorite = favorite
                    }
                }
            }
            SongType2.demoAudio -> {
                val demoId = AudioDemoID.fromIdString(songID) ?: MediaSessionCompat.D0(null, null, 0, 7)
                // Demo and PDF favorites are loaded as a map, changed in one key and written back
                // in full as "key , value" strings under the store's dictionaryKey. Because the
                // map holds one value per key, setting the same ID again replaces its earlier
                // value.
                AudioDemoFavoriteStore().run {
                    val favorites = loadFavorites().toMutableMap()
                    favorites[demoId.id] = favorite
                    val entries = favorites.map { it.key + " , " + it.value }
                    userDefaults.set(MediaSessionCompat.D5(entries).toString(), dictionaryKey)
                }
            }
            SongType2.pdf -> {
                val pdfId = PDFID(songID)
                PDFFavoriteStore().run {
                    val favorites = loadFavorites().toMutableMap()
                    favorites[pdfId.id] = favorite
                    val entries = favorites.map { it.key + " , " + it.value }
                    userDefaults.set(MediaSessionCompat.D5(entries).toString(), dictionaryKey)
                }
            }
            else -> {
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction { transactionRealm ->
                        transactionRealm.where(CNPUserSongModel::class.java).equalTo("id", songID).findFirst()?.isFavorite = favorite
                    }
                }
            }
        }
    }

    @JvmName("changeTransferring")
    fun setTransferring(flag: Boolean) {
        transferring = flag

        // Demo auto start is disabled while a transfer is running
        DemoDependencySetup.shared.changeDemoAutoStartEnabledUC.execute(!transferring).subscribe()
    }

    /**
     * Creates the preset song cache and the protected song folder if they are absent. Errors are
     * printed and ignored, so later file operations in these folders can still fail.
     */
    fun createDirectories() {
        val draftDir = getSongCachesDir()
        val userSongDir = getSongDirectory(true)
        val fm = fileManager

        if (!fm.fileExists(draftDir)) {
            try {
                fm.createDirectory(draftDir, true)
            } catch (e: Throwable) {
                e.printStackTrace()
                MediaSessionCompat.D0(null, null, 0, 7)
            }
        }
        if (!fm.fileExists(userSongDir)) {
            try {
                fm.createDirectory(userSongDir, true)
            } catch (e: Throwable) {
                e.printStackTrace()
                MediaSessionCompat.D0(null, null, 0, 7)
            }
        }
    }

    /**
     * Wraps a media-library track as a device-audio SongDataInfo. songID must be non-null. Missing
     * song and artist names become empty strings, and each is passed three times. Favorite status
     * is whether a CNPFavAudioModel row exists.
     */
    fun toSongDataInfo(entity: MusicInfo): SongDataInfo {
        val id = entity.songID!!
        val isFavorite = Realm.getDefaultInstance().use { realm ->
            realm.where(CNPFavAudioModel::class.java).equalTo("id", id).findFirst() != null
        }

        val audioName = entity.songName.orEmpty()
        val artistName = entity.artistName.orEmpty()
        val songTypeStr = UserSongDataManager().getSongTypeCode(SongType.SongType_AudioSong)

        return SongDataInfo(
            id,
            SongType2.deviceAudio,
            audioName,
            audioName,
            audioName,
            artistName,
            artistName,
            artistName,
            songTypeStr,
            "",
            "",
            "",
            null,
            entity,
            isFavorite,
            true,
            InstrumentType.others
        )
    }

    /**
     * Looks the ID up in a fixed order: preset songs, audio demos, user songs, the device media
     * library, then the list from P0. The first hit wins, and null means nothing matched. The call
     * can block while demos download.
     */
    override fun findSongDataInfo(songID: String): SongDataInfo? {
        val presetDataManager = PresetDataManagerProvider.createPresetDataManager()
        val songDataInfo = Realm.getDefaultInstance().use { realm ->
            realm.where(CNPSongModel::class.java).equalTo("id", songID).findFirst()?.let { presetSongModel ->
                presetDataManager.toSongDataInfo(presetSongModel)
            }
        }
        if (null != songDataInfo) {
            return songDataInfo
        }

        // A demo ID with no matching demo entry falls through to the user-song lookup.
        val demoId = AudioDemoID.fromIdString(songID)
        if (demoId != null) {
            val audioDemo = AudioDemo()
            val _songDataInfo = audioDemo.getAllSongDataInfos().filter { info ->
                info.id == demoId.id
            }.firstOrNull()
            if (_songDataInfo != null) {
                if (AudioDemoDownloader.isAllDownloaded()) {
                    return _songDataInfo
                }
                // Blocks this thread until done runs. The semaphore's release and acquire also
                // make the result written on the download thread visible here. IDs without the
                // "AudioDemo-" prefix release it at once with success.
                val sema = Semaphore(0)
                var result = false
                val done = { ret: Boolean ->
                    result = ret
                    sema.release()
                }
                if (_songDataInfo.id.startsWith("AudioDemo-")) {
                    CustomThread(name = "DLAudioDemo", block = downloadAudioDemo(done)).start()
                } else {
                    done(true)
                }
                sema.acquire()
                return if (result) _songDataInfo else null
            }
        }

        val userSongDataManager = UserSongDataManager()
        val userSongDataInfo = Realm.getDefaultInstance().use { realm ->
            val userSongModel = realm.where(CNPUserSongModel::class.java).equalTo("id", songID).findFirst()
            if (userSongModel == null) {
                MediaSessionCompat.e(arrayOf("songID is invalid"), null, 0, 6)
                null
            } else {
                userSongDataManager.toSongDataInfo(userSongModel)
            }
        }
        if (null != userSongDataInfo) {
            return userSongDataInfo
        }

        val musicInfo = MediaLibraryReader.getMusicInfo(songID)
        if (null != musicInfo) {
            return toSongDataInfo(musicInfo)
        }
        return try {
            // first throws NoSuchElementException when no entry has the ID, and that is turned
            // into null.
            MediaSessionCompat.P0(BralaNoListImpl()).first { song -> song.id == songID }
        } catch (e: NoSuchElementException) {
            null
        }
    }

    /**
     * Normalizes the whole path, so NFD folder components change as well as the file name. The
     * move is attempted even when the path is already NFC.
     */
    private fun renameToNfc(filePath: String) {
        if (fileManager.fileExists(filePath)) {
            val fileNfc = Normalizer.normalize(filePath, Normalizer.Form.NFC)
            FileManager.moveItem(filePath, fileNfc)
        }
    }

    /**
     * Only direct children of dirPath are renamed; nested entries keep their names.
     */
    private fun normalizeDirectoryNames(dirPath: String) {
        fileManager.contentsOfDirectory(dirPath).forEach { fileName ->
            renameToNfc(dirPath.appendPath(fileName))
        }
    }

    /**
     * Counts up from 1 until the name is free in the user-song table, lowercasing the extension.
     * Example: with "Song (1).mid" taken, "Song.MID" gives "Song (2).mid". Only database rows are
     * checked, not files on disk.
     */
    private fun uniqueFileName(fileName: String): String {
        val ext = fileName.pathExtension
        val baseName = fileName.replaceAllLiterals(".$ext", "")
        val lowercasedExt = ext.lowercase(Locale.US)
        var dupName = baseName + " (1)." + lowercasedExt
        var index = 1
        while (UserSongDataManager().existsByFileName(dupName)) {
            ++index
            dupName = "$baseName ($index).$lowercasedExt"
        }
        return dupName
    }

    /**
     * Deletes the whole temp/_rmfs folder, which holds the decrypted copies made by decryptToTemp.
     * It needs a non-null temporary directory path.
     */
    fun deleteTempResources() {
        val dirPath = FileLocation.getDirectoryPath(DirectoryType.temporary).let {
            it?.appendPath("_rmfs")
        }
        val fm = fileManager
        if (fm.fileExists(dirPath!!)) {
            try {
                fm.removeItem(dirPath)
            } catch (e: Throwable) {
                e.printStackTrace()
                MediaSessionCompat.D0(null, null, 0, 7)
            }
        }
    }

    /**
     * Registers an opened file as one or more user songs and returns true on success. A zip is
     * extracted into a temporary folder named after it, and each song inside is imported. Any
     * other file is imported directly by its extension. Successful imports notify fileListeners
     * with the new IDs.
     */
    fun importFile(url: String): Boolean {
        var filePath = url
        val dirType = DirectoryType.externalDirectory
        val ext = filePath.pathExtension.lowercase(Locale.US)
        var result = false
        if (ext == "zip") {
            // Prepare the destination folder
            val zipFileNfc = Normalizer.normalize(File(filePath).name, Normalizer.Form.NFC)
            val zipFileName = zipFileNfc.replaceAllLiterals(".${zipFileNfc.pathExtension}", "")
            // Example: "Songs.zip" extracts to <temporary>/Songs. A failure to create the folder
            // is ignored and left for the extraction step to hit.
            val localFolder = FileLocation.getDirectoryPath(DirectoryType.temporary).let {
                it?.appendPath(zipFileName)
            }
            try {
                val fm = fileManager
                fm.createDirectory(localFolder!!, true)
            } catch (e: Throwable) {
                e.printStackTrace()
                MediaSessionCompat.D0(null, null, 0, 7)
            }

            // Extract and parse all files
            var extDone: Boolean
            try {
                val zipProtocol = ZipProtocol()
                // Any exception from extraction marks the whole import as failed, and the zip is
                // left in place.
                zipProtocol.extractZip(filePath, localFolder!!, true, null) { _ -> }
                extDone = true
            } catch (e: Throwable) {
                MediaSessionCompat.e(arrayOf(e), null, 0, 6)
                extDone = false
            }

            if (extDone) {
                val fm = fileManager
                val extractedFolder = localFolder!!
                val songIds = mutableListOf<String>()

                // Normalize all file names under the folder
                fm.contentsOfDirectory(extractedFolder).forEach { fileName ->
                    val fileFormat = sharedInstance.getSongFileFormat(fileName.pathExtension)
                    if (fileFormat?.ordinal != -1) {
                        renameToNfc(extractedFolder.appendPath(fileName))
                    }
                }

                // Import all files under the folder as UserSongs
                fm.readLines(extractedFolder)!!.forEach fileNames@ { fileName ->
                    val songType = MediaSessionCompat.U5(SongType2, fileName.pathExtension) ?: return@fileNames
                    val songPath = extractedFolder.appendPath(fileName)
                    if (isEmptyFile(songPath)) {
                        return@fileNames
                    }
                    val songFileName = songPath.fileName()

                    // Avoid user song file name conflict
                    val normalizedFileName = normalizeFileName(songFileName)
                    val importPath = if (UserSongDataManager().existsByFileName(normalizedFileName)) {
                        val uniqueName = uniqueFileName(songFileName)
                        val uniquePath = FileLocation.getDirectoryPath(dirType)!!.appendPath(uniqueName)
                        try {
                            FileManager.rename(songPath, uniquePath)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            MediaSessionCompat.D0(null, null, 0, 7)
                        }
                        uniquePath
                    } else {
                        songPath
                    }
                    // An entry that fails to register is skipped without stopping the rest.
                    val songId = addSongToDatabase(importPath, songType, false, null) ?: return@fileNames
                    songIds.add(songId)
                }

                // Cleanup runs only when at least one song was added. result becomes true only if
                // the zip itself is removed, even though the songs are already registered by then.
                if (songIds.isNotEmpty()) {
                    fileListeners.allHandlers().forEach { handler ->
                        handler(songIds)
                    }

                    try {
                        fm.removeItem(extractedFolder)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        MediaSessionCompat.D0(null, null, 0, 7)
                    }
                    try {
                        fm.removeItem(filePath)
                        result = true
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        MediaSessionCompat.D0(null, null, 0, 7)
                    }
                } else {
                    MediaSessionCompat.e(arrayOf("Failed to add DB: $zipFileNfc"), null, 0, 6)
                }
            } else {
                MediaSessionCompat.e(arrayOf("Failed to unzip $zipFileNfc"), null, 0, 6)
            }
            return result
        } else {
            // A non-zip file needs an extension that U5 maps to a song type; otherwise the method
            // returns false.
            val songType = MediaSessionCompat.U5(SongType2, ext) ?: return false
            val fileName = Normalizer.normalize(File(filePath).name, Normalizer.Form.NFC)
            val normalizedFileName = normalizeFileName(fileName)
            // A taken name moves the file into the external directory under a unique name.
            // Otherwise, a name that is not NFC is moved there under its NFC form. If neither
            // applies, the file stays where it is and addSongToDatabase moves it.
            if (UserSongDataManager().existsByFileName(normalizedFileName)) {
                val uniqueName = uniqueFileName(fileName)
                val uniquePath = FileLocation.getDirectoryPath(dirType)!!.appendPath(uniqueName)
                val fm = fileManager
                try {
                    FileManager.rename(filePath, uniquePath)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    MediaSessionCompat.D0(null, null, 0, 7)
                }
                filePath = uniquePath
            } else {
                // compareTo is zero only for identical strings, so this branch runs when NFC
                // normalization changed the name.
                if (File(filePath).name.compareTo(fileName) != 0) {
                    val nfcFilePath = FileLocation.getDirectoryPath(dirType)!!.appendPath(fileName)
                    val fm = fileManager
                    try {
                        FileManager.rename(filePath, nfcFilePath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    filePath = nfcFilePath
                }
            }
            val songId = addSongToDatabase(filePath, songType, false, null)
            if (null == songId) {
                MediaSessionCompat.e(arrayOf("Failed to add DB: $filePath"), null, 0, 6)
            } else {
                result = true
                fileListeners.allHandlers().forEach { handler ->
                    handler(listOf(songId))
                }
            }
            return result
        }
    }

    /**
     * Ends the newest transfer by popping one completion, clearing currentSongType and calling the
     * completion with the result and data. With an empty stack the call does nothing, and a
     * transfer whose finishTransfer never comes keeps its completion waiting.
     */
    fun finishTransfer(result: Boolean, songData: Any?) {
        if (completionStack.empty()) {
            return
        }
        val popped = completionStack.pop()
        if (null !== popped) {
            currentSongType = null
            popped(result, songData)
        }
    }

    /**
     * Runs copyAudioFileToTemp on a new CustomThread and reports its result to completion on that
     * thread.
     */
    fun copyAudioFile(songDataInfo: SongDataInfo, completion: (Boolean) -> Unit) {
        class CopyAudioFile(val songDataInfo: SongDataInfo, val completion: (Boolean) -> Unit) : () -> Unit {

            override operator fun invoke() {
                completion(copyAudioFileToTemp(songDataInfo))
            }

        }
        val action = CopyAudioFile(songDataInfo, completion)
        CustomThread(name = "copyAudioFile", block = action).start()
    }

    /**
     * Copies a song's audio into the fixed file tempCopy/temp.audio, replacing any earlier copy.
     * Types other than user songs and demos are read from MediaStore, with the song ID parsed as a
     * row ID; a non-numeric ID throws NumberFormatException, which is not caught here. User songs
     * and demos go through resolveSongPath, which decrypts protected files first.
     */
    fun copyAudioFileToTemp(songDataInfo: SongDataInfo): Boolean {
        val uri: Uri
        if (!songDataInfo.songType.isUserSong() && songDataInfo.songType != SongType2.demoAudio) {
            uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songDataInfo.id.toLong())
        } else {
            val sourcePath = resolveSongPath(songDataInfo, true) ?: return false
            uri = Uri.fromFile(File(sourcePath))
        }

        val tempDestDir = File(getTempCopyDir())
        // mkdir creates only the last level, so this relies on the app cache directory existing.
        if (!tempDestDir.exists() && !tempDestDir.mkdir()) {
            return false
        }
        val tempDestPath = getTempAudioPath()
        val resolver = SmartPianistApplication.getInstance().applicationContext.contentResolver
        val inputStream: InputStream?
        try {
            inputStream = resolver.openInputStream(uri)
            if (null != inputStream) {
                FileCopyManager.copyStream(inputStream, FileOutputStream(tempDestPath))
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        // Returns false when the resolver gave no stream; an IOException during the copy also
        // gives false.
        return inputStream != null
    }

    /**
     * Removes a user song's file and Realm row and returns true; other kinds are refused with
     * false. A failed file removal is printed, but the row is still deleted and true is returned.
     */
    fun deleteSong(song: SongDataInfo): Boolean {
        if (song.songType.isUserSong()) {
            if (song.songType.isAudio()) {
                AudioDataControl.shared.deleteJaldeToFile(song.id)
            }

            val filePath = getSongDirectory(song.isProtect).appendPath(song.fileName)
            val fm = fileManager
            // An empty file name skips the file removal; the row is still deleted.
            if (fm.fileExists(filePath) && (song.fileName != "")) {
                try {
                    fm.removeItem(filePath)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    MediaSessionCompat.D0(null, null, 0, 7)
                }
            }

            Realm.getDefaultInstance().use { realm ->
                realm.where(CNPUserSongModel::class.java).equalTo("id", song.id).findFirst()?.let { _realmModel ->
                    ModelUtil.deleteRealmObject(_realmModel)
                }
            }

            return true
        } else {
            MediaSessionCompat.e(arrayOf("Can delete only user songs!!"), null, 0, 6)
            return false
        }
    }

    /**
     * Sends a .mid, .pls or .kar file, in any case, to the instrument. It always targets
     * EXTERNAL:/AppSong.mid, the same target exportUserSong uses, and enableCopyright is passed
     * straight to the JNI call.
     */
    fun exportSongFile(filePath: String, enableCopyright: Boolean, completion: (Boolean, Any?) -> Unit) {
        if (transferring) {
            completion(false, KotlinErrorType.FILE_TRANSFER_TO_INST_ERROR_TYPE_ALREADY_TRANSFERRING)
            return
        }
        completionStack.push(completion)
        val ext = filePath.pathExtension.lowercase(Locale.US)
        if (ext != "mid" && ext != "pls" && ext != "kar") {
            // Only SMF files can be sent to the instrument
            finishTransfer(false, KotlinErrorType.FILE_TRANSFER_TO_INST_ERROR_TYPE_INVALID_SONG_TYPE_ERROR)
            return
        }

        val fm = FileManager.instance
        // A missing file is reported through finishTransfer after the completion was pushed, so
        // the stack stays balanced.
        if (fm.fileExists(filePath)) {
            setTransferring(true)
            pendingSongId = null
            val instrumentPath = "EXTERNAL:/" + "AppSong.mid"
            DebugModule.logParameter("\u2b50\ufe0fFILE-TI\u2b50\ufe0f", Pid.FILE_TRANSFER, instrumentPath)
            FileIOManagerWrapper.shared.songExportFileJNI(filePath, instrumentPath, enableCopyright)
        } else {
            finishTransfer(false, KotlinErrorType.FILE_TRANSFER_TO_INST_ERROR_TYPE_FILE_NOT_FOUND_ERROR)
        }

    }

    fun exportUserSong(song: SongDataInfo, completion: (Boolean, Any?) -> Unit) {
        if (transferring) {
            completion(false, KotlinErrorType.FILE_TRANSFER_TO_INST_ERROR_TYPE_ALREADY_TRANSFERRING)
            return
        }
        completionStack.push(completion)

        if (song.songType != SongType2.userMIDI) {
            // Only SMF files can be sent to the instrument
            finishTransfer(false, KotlinErrorType.FILE_TRANSFER_TO_INST_ERROR_TYPE_INVALID_SONG_TYPE_ERROR)
            return
        }

        var filePath = getSongDirectory(song.isProtect).appendPath(song.fileName)
        if (song.isProtect) {
            filePath = decryptToTemp(filePath) ?: filePath
        }

        val fm = FileManager.instance
        if (fm.fileExists(filePath)) {
            setTransferring(true)
            pendingSongId = song.id
            val instrumentPath = "EXTERNAL:/" + "AppSong.mid"
            DebugModule.logParameter("\u2b50\ufe0fFILE-TI\u2b50\ufe0f", Pid.FILE_TRANSFER, instrumentPath)
            FileIOManagerWrapper.shared.songExportFileJNI(filePath, instrumentPath, song.isProtect)
        } else {
            finishTransfer(false, KotlinErrorType.FILE_TRANSFER_TO_INST_ERROR_TYPE_FILE_NOT_FOUND_ERROR)
        }
    }

    /**
     * Returns a decrypted copy of an encrypted file under temp/_rmfs, or null when the input is
     * missing or decryption fails. An existing copy is returned without reading the input again;
     * addSongToDatabase clears _rmfs before it encrypts new content. Making a new copy first wipes
     * _rmfs, so only that new copy is left in the folder.
     */
    fun decryptToTemp(inputPath: String): String? {
        if (!fileManager.fileExists(inputPath)) {
            return null
        }
        val tempDir = FileLocation.getDirectoryPath(DirectoryType.temporary)!!.appendPath("_rmfs")

        // The decrypted copy is named after the MD5 hash of the input path
        var hash: String? = null
        try {
            val digest = MessageDigest.getInstance("MD5")
            val bytes = digest.digest(inputPath.toByteArray(Charset.forName("UTF-8")))
            val buffer = StringBuffer()
            for (b in bytes) {
                // Each byte becomes characters 1–2 of the hex text of b.toInt() or 0x100. For 0x0A
                // that text is "10a", which gives "0a".
                buffer.append(Integer.toHexString(b.toInt() or 0x100).substring(1, 3))
            }
            hash = buffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            hash = null
        } catch (e: Exception) {
            MediaSessionCompat.D0(
                "String \u306e utf8String \u304c nil \u306b\u306a\u3063\u3066\u3044\u308b\u3002\u5143\u306e\u6587\u5b57\u5217 " + CommonUtility,
                null, 0, 6
            )
        }
        // hash!! throws if hashing failed above, so no path is returned in that case.
        val decryptedPath = tempDir.appendPath(hash!!)

        val fm = fileManager
        if (!fm.fileExists(decryptedPath)) {
            deleteTempResources()
            try {
                fm.createDirectory(tempDir, true)
            } catch (e: Throwable) {
                e.printStackTrace()
                MediaSessionCompat.D0(null, null, 0, 7)
            }
            try {
                // The key and IV are built exactly as in encryptFile. Both must change together,
                // or stored protected files become unreadable.
                val keyBytes = CryptedConstants.getSongFileKey().toByteArray(StandardCharsets.UTF_8)
                val key = SecretKeySpec(keyBytes, "AES")
                val ivBytes = ByteArray(16)
                Arrays.fill(ivBytes, 0.toByte())
                val iv = IvParameterSpec(ivBytes)
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                cipher.init(Cipher.DECRYPT_MODE, key, iv)
                FileInputStream(File(inputPath)).use { inputStream ->
                    CipherInputStream(inputStream, cipher).use { cipherStream ->
                        FileOutputStream(File(decryptedPath)).use { outputStream ->
                            val buffer = ByteArray(1024)
                            // Reads until the stream reports no bytes. CipherInputStream removes
                            // the PKCS7 padding after the final block.
                            while (true) {
                                val read = cipherStream.read(buffer)
                                if (read <= 0) {
                                    break
                                }
                                outputStream.write(buffer, 0, read)
                            }
                            outputStream.flush()
                        }
                    }
                }
                return decryptedPath
            } catch (e: Exception) {
                e.printStackTrace()
                // The partial output is deleted so that the reuse check above never returns a
                // broken copy.
                File(decryptedPath).delete()
                return null
            }
        }
        return decryptedPath
    }

    /**
     * Encrypts a file in place: the ciphertext goes to temp/_encrypted.dat and then replaces the
     * original. A missing input is ignored. On an encryption error, the original is kept and the
     * partial output is deleted. Because the temporary name is fixed, two calls must not run at
     * the same time.
     */
    fun encryptFile(inputPath: String) {
        val encryptedPath = FileLocation.getDirectoryPath(DirectoryType.temporary)?.appendPath("_encrypted.dat")
        val fm = fileManager
        if (!fm.fileExists(inputPath)) {
            return
        }
        if (fm.fileExists(encryptedPath!!)) {
            try {
                fm.removeItem(encryptedPath)
            } catch (e: Throwable) {
                e.printStackTrace()
                MediaSessionCompat.D0(null, null, 0, 7)
            }
        }

        try {
            val keyBytes = CryptedConstants.getSongFileKey().toByteArray(StandardCharsets.UTF_8)
            val key = SecretKeySpec(keyBytes, "AES")
            val ivBytes = ByteArray(16)
            Arrays.fill(ivBytes, 0.toByte())
            val iv = IvParameterSpec(ivBytes)
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key, iv)
            // Closing the CipherOutputStream through use writes the final padded block, which
            // flush alone does not. The file is complete only after the use blocks end.
            FileInputStream(File(inputPath)).use { inputStream ->
                FileOutputStream(File(encryptedPath)).use { outputStream ->
                    CipherOutputStream(outputStream, cipher).use { cipherStream ->
                        val buffer = ByteArray(1024)
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read <= 0) {
                                break
                            }
                            cipherStream.write(buffer, 0, read)
                        }
                        cipherStream.flush()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            File(encryptedPath).delete()
            return
        }

        // Replace the original file with its encrypted copy
        try {
            // The original is removed before the rename. If the rename then fails, only the
            // encrypted copy in the temporary folder remains.
            fm.removeItem(inputPath)
        } catch (e: Throwable) {
            e.printStackTrace()
            MediaSessionCompat.D0(null, null, 0, 7)
        }
        try {
            FileManager.rename(encryptedPath, inputPath)
        } catch (e: Throwable) {
            e.printStackTrace()
            MediaSessionCompat.D0(null, null, 0, 7)
        }
    }

    /**
     * Device audio needs its musicInfo, and presets need the cached file at the path
     * importPresetSong writes. Demos need every demo downloaded, and PDFs always count. Other
     * songs need their file in their song directory.
     */
    fun isSongFileAvailable(song: SongDataInfo): Boolean {
        return when (song.songType) {
            SongType2.deviceAudio -> song.musicInfo != null
            SongType2.presetMIDI -> {
                val relativeFilePath = PresetDataManagerProvider.createPresetDataManager().getSongPath(song.id) ?: return false
                val destFilePath = getSongCachesDir().appendPath(MediaSessionCompat.c1(parameterManager.instrumentModel)).appendPath(relativeFilePath)
                FileManager.instance.fileExists(destFilePath)
            }
            SongType2.demoAudio -> AudioDemoDownloader.isAllDownloaded()
            SongType2.pdf -> true
            else -> {
                val filePath = getSongDirectory(song.isProtect).appendPath(song.fileName)
                FileManager.instance.fileExists(filePath)
            }
        }
    }

    /**
     * The songs a song select list shows, by the list's kind: the favorites of every kind of song,
     * the songs holding every word of the search text in a title or composer, the selectable preset
     * songs of a category, the user's songs, the audio demos or the PDF scores. The device's music
     * is listed by the media library screen, not here.
     */
    fun songList(type: SongSelectDetailType, category1Id: String, category2Id: String, searchText: String?): List<SongDataInfo> {
        // Only selectable preset rows are listed. A null category argument drops that filter, and
        // rows are sorted by their order field.
        fun presetSongs(category1Id: String?, category2Id: String?): List<SongDataInfo> =
            Realm.getDefaultInstance().use { realm ->
                var query = realm.where(CNPSongModel::class.java).equalTo("unselectable", false)
                if (category1Id != null) query = query.equalTo("category1_id", category1Id)
                if (category2Id != null) query = query.equalTo("category2_id", category2Id)
                val presetDataManager = PresetDataManagerProvider.createPresetDataManager()
                query.sort("order").findAll().map { presetDataManager.toSongDataInfo(it) }
            }
        fun pdfScores(): List<SongDataInfo> {
            val favorites = PDFFavoriteStore()
            // Each PDF entry's isFavorite is overwritten from PDFFavoriteStore, so the list
            // reflects the stored flags.
            return MediaSessionCompat.P0(BralaNoListImpl()).onEach { it.isFavorite = favorites.isFavorite(PDFID(it.id)) }
        }
        // Device audio is not part of allSongs, so it never appears in favorites or search
        // results.
        fun allSongs(): List<SongDataInfo> = presetSongs(null, null) + getUserSongs() + AudioDemo().getAllSongDataInfos() + pdfScores()

        // The when is an expression, so a new SongSelectDetailType entry fails to compile until it
        // gets a branch here.
        return when (type) {
            SongSelectDetailType.favorites -> allSongs().filter { it.isFavorite }
            SongSelectDetailType.search -> {
                // Search splits on single spaces, drops blank pieces and lowercases them. A song
                // matches when every word is a substring of its titles or composers. Example:
                // "moon sonata" matches the title "Moonlight Sonata". Empty text returns an empty
                // list.
                val words = (searchText ?: "").split(" ").filter { it.isNotBlank() }.map { it.lowercase(Locale.US) }
                if (words.isEmpty()) emptyList() else allSongs().filter { song ->
                    val text = listOf(song.title_jp, song.title_en, song.title_ch, song.composer_jp, song.composer_en, song.composer_ch)
                        .joinToString("\n").lowercase(Locale.US)
                    words.all { text.contains(it) }
                }
            }
            SongSelectDetailType.presetSong -> presetSongs(category1Id, category2Id)
            SongSelectDetailType.music -> emptyList()
            SongSelectDetailType.userSong -> getUserSongs()
            SongSelectDetailType.audioDemo -> AudioDemo().getAllSongDataInfos()
            SongSelectDetailType.pdf -> pdfScores()
        }
    }

    fun getUserSongs(): List<SongDataInfo> {
        return UserSongDataManager().getUserSongs()
    }

    /**
     * This folder lives in the app cache directory, which the system may clear.
     */
    fun getTempCopyDir(): String {
        return SmartPianistApplication.getInstance().cacheDir.absolutePath.plus(File.separator).plus("tempCopy")
    }

    fun getTempAudioPath(): String {
        return File(getTempCopyDir()).absolutePath.plus(File.separator).plus("temp.audio")
    }

    fun getSongTypeName(of: SongType): String {
        return UserSongDataManager().getSongTypeCode(of)
    }

    /**
     * Gives a song's file path, or null. Presets map to their cache path, with the folder created
     * on demand; with forLocal they return a decrypted copy, or null if the cached file is
     * missing. PDFs return fileName unchanged, and device audio returns null. Demos return the
     * AudioDemo path. Other songs return their song-directory path, decrypted when protected and
     * forLocal, and fall back to the stored path if decryption gives null.
     */
    fun resolveSongPath(song: SongDataInfo, forLocal: Boolean = true): String? {
        when (song.songType) {
            SongType2.presetMIDI -> {
                val relativeFilePath = PresetDataManagerProvider.createPresetDataManager().getSongPath(song.id) ?: return null
                val destFilePath = getSongCachesDir().appendPath(MediaSessionCompat.c1(parameterManager.instrumentModel)).appendPath(relativeFilePath)
                val fm = fileManager
                if (!fm.fileExists(destFilePath.parentDirectory())) {
                    try {
                        fm.createDirectory(destFilePath.parentDirectory(), true)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        // Unlike the other helpers here, a folder-creation error is rethrown to
                        // the caller.
                        throw e
                    }
                }

                return if (!forLocal) {
                    destFilePath
                } else {
                    decryptToTemp(destFilePath)
                }
            }
            SongType2.pdf -> {
                return song.fileName
            }
            SongType2.deviceAudio -> {
                return null
            }
            else -> {
                val demoId = AudioDemoID.fromIdString(song.id)
                if (null == demoId) {
                    var filePath = getSongDirectory(song.isProtect).appendPath(song.fileName)
                    if (song.isProtect && forLocal) {
                        filePath = decryptToTemp(filePath) ?: filePath
                    }
                    return filePath
                }
                return AudioDemo().getDemoFilePath(demoId)
            }
        }
    }

    fun getSongCachesDir(): String {
        return FileLocation.getDirectoryPath(DirectoryType.internalDirectory)!!.appendPath("song_caches")
    }

    /**
     * Keeps a preset category only when it holds at least one selectable song under category1_id.
     * Categories of other song types are kept as they are. songType must be non-null for every
     * category.
     */
    fun getCategoriesWithSongs(): List<CategoryDataInfo> {
        PresetDataManagerProvider.createPresetDataManager()
        // The provider must return a SongCategoryDataPresenter, or the cast throws.
        val categories = (CategoryDataInfoProvider.createSongCategoryProviding() as SongCategoryDataPresenter).getSongCategoryInfos()
        return categories.filter { categoryDataInfo ->
            if (categoryDataInfo.songType!! == SongType.SongType_PresetSong) {
                val typeId = categoryDataInfo.id
                val synthSongCount = Realm.getDefaultInstance().use { realm ->
                    realm.where(CNPSongModel::class.java).equalTo("category1_id", typeId)
                        .equalTo("unselectable", false).count()
                }
                synthSongCount != 0L
            }
            else true
        }
    }

    /**
     * Maps a file extension, in any case, to a storage format, or to null when unknown; for
     * example, "MID" gives MIDI.
     */
    fun getSongFileFormat(ext: String): SongFileFormat? {
        return when (ext.lowercase(Locale.US)) {
            "aac", "m4a" -> SongFileFormat.SongFileFormat_AAC
            "aif", "aiff", "caf", "mp3" -> SongFileFormat.SongFileFormat_OtherAudio
            "kar", "mid", "pls" -> SongFileFormat.SongFileFormat_MIDI
            "wav" -> SongFileFormat.SongFileFormat_WAVE
            else -> null
        }
    }

    /**
     * Finds the category whose id equals the song's category1_id among the categories that have
     * songs. A preset song whose category has no selectable songs gets null.
     */
    fun findCategoryOf(info: SongDataInfo): CategoryDataInfo? {
        val categories = sharedInstance.getCategoriesWithSongs()
        return categories.indexOfFirst { categoryDataInfo ->
            categoryDataInfo.id == info.category1_id
        }.let { index ->
            when (index) {
                -1 -> null
                else -> categories[index]
            }
        }
    }

    /**
     * Wraps the download start in a callable for CustomThread. completion is handed unchanged to
     * AudioDemoDownloader.download, and findSongDataInfo waits on it.
     */
    private fun downloadAudioDemo(completion: (result: Boolean) -> Unit): () -> Unit {
        class DownloadAudioDemo(private val completion: (result: Boolean) -> Unit) : () -> Unit {
            override operator fun invoke() {
                AudioDemoDownloader.download(completion)
            }
        }
        return DownloadAudioDemo(completion)
    }

}
