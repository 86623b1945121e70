/*
 * Switches the app between one Realm database file per InstrumentType and builds a
 * NewDatabaseManager for the chosen type. Construction relocates the Realm files and then runs the
 * encryptor over the internal restore directory; until setInstType runs, databaseManager stays
 * null. Each setInstType call follows a fixed order. It makes sure the file exists, points Realm's
 * default configuration at it and compacts it, then loads or creates the master parameter model
 * and wraps it, with a type-specific copier, resetter and parameter info, in a new manager. Only
 * then does it reselect the stored style, rescan shared files, prune duplicate user songs, filter
 * arrange names and finally run every registered handler.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import android.support.v4.media.session.MediaSessionCompat

import io.realm.Realm

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Semaphore

import jp.co.dalratix.smartpianist.AppConstants
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.ModelUtil
import jp.co.dalratix.smartpianist.model.global.extensions.joinPath
import jp.co.dalratix.smartpianist.model.global.extensions.replaceExtension
import jp.co.dalratix.smartpianist.model.instrumentdata.ParamDictProvider
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterCopyerBase
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoProviding
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterResettable
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterResetterProvider
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp._17CSPParameterCopyer
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_685._17CLPParameterCopyer
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.RealmEncrypting
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.RealmEncryptor
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.RestorePath
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControl
import jp.co.dalratix.smartpianist.scorecreator.chord.chordarrange.androidspecific.ChordArrangerWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.io.IdlingRealm
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * InstrumentType の変更などに反応する NewDatabaseManager の提供
 */
class DBManagerProvider(
        private val realmFileManager: RealmFileManageable = RealmFileManager(),
        private val realmEncryptor: RealmEncrypting = RealmEncryptor()
) : DBChangedProviding,
        CurrentInstTypeProviding,
        DBChanging {

    /**
     * Assigned only near the end of setInstType, after the master model has been saved and copied,
     * so readers see either the previous manager or a fully built one.
     */
    var databaseManager: NewDatabaseManager? = null
        private set

    /**
     * Every handler registered here runs synchronously, on the calling thread, as the last step of
     * each setInstType.
     */
    val handlers = HandlerContainer<() -> Unit>()

    /**
     * Stays cnp until the first setInstType; each alias property below reads this field directly,
     * so a switch shows through all of them at once.
     */
    private var currentInstType: InstrumentType = InstrumentType.cnp

    override fun getCurrentInstType(): InstrumentType = currentInstType

    // The names callers read the current model, the database and the change handlers under.
    val instrumentType: InstrumentType get() = currentInstType
    val defaultInstrumentType: InstrumentType get() = currentInstType
    val currentType: InstrumentType get() = currentInstType
    val currentInstrumentType: InstrumentType get() = currentInstType
    val getInstrumentType: InstrumentType get() = currentInstType
    val value: InstrumentType get() = currentInstType
    val mode: InstrumentType get() = currentInstType
    val appType: InstrumentType get() = currentInstType
    val cachedFlag: InstrumentType get() = currentInstType
    val btAudio: InstrumentType get() = currentInstType
    val dbManager: NewDatabaseManager? get() = databaseManager
    val newDatabaseManager: NewDatabaseManager? get() = databaseManager
    val manager: NewDatabaseManager? get() = databaseManager
    val changeHandlers: HandlerContainer<() -> Unit> get() = handlers
    val handlerContainer: HandlerContainer<() -> Unit> get() = handlers
    val changeNotifier: HandlerContainer<() -> Unit> get() = handlers

    /** Switches to the model's database (the names callers use for setInstType). */
    fun setUp(instType: InstrumentType) = setInstType(instType)
    fun setInstrumentType(instType: InstrumentType) = setInstType(instType)

    /**
     * Runs once per provider, before any database switch: file relocation comes first, then the
     * internal restore directory and the key from AppConstants go to the encryptor.
     */
    init {
        realmFileManager.relocateRealmFiles()
        val password: ByteArray = AppConstants.realmEncryptionKey
        realmEncryptor.encrypt(
                RestorePath().getInternalDirectory(),
                password
        )
    }

    override fun setInstType(instType: InstrumentType) {
        // Set before any file work, so getCurrentInstType already reports the new type even if a
        // later step throws.
        currentInstType = instType

        // realm ファイル有無確認
        val realmDirectoryType = DirectoryType.internalDirectory
        // replaceExtension can return null; the !! turns that into an exception before any file is
        // touched.
        val realmFileName = realmFileManager.getFileName(instType).replaceExtension("realm")!!
        val realmFilePath = FileLocation
                .resolvePath(realmDirectoryType, realmFileName)
        val newFileManager = FileManager.instance
        if (!newFileManager.exists2(realmFilePath)) {
            // realm ファイルなければコピー
            val yesterdayRealmPath = if (instType == InstrumentType.cnp) {
                FileLocation
                        .resolvePath(realmDirectoryType, "cnp17.realm")
            } else {
                null
            }
            if (yesterdayRealmPath != null && newFileManager.exists2(yesterdayRealmPath)) {
                // 昨日までのファイルがあるなら、リネーム
                FileManager.move(yesterdayRealmPath, realmFilePath)
            } else {
                // realm ファイルコピー
                val assetFilename = joinPath("realms", realmFileName)
                val realmFile = File(
                        FileLocation.getDirectoryPath(realmDirectoryType)!!,
                        realmFileName
                )

                val inputStream = SmartPianistApplication.getInstance().assets
                        .open(assetFilename)
                inputStream.use {
                    FileOutputStream(realmFile).use { out ->
                        var read: Int
                        val buffer = ByteArray(1024)
                        // read returns -1 at end of stream, and each write uses only the count
                        // just read; a 2500-byte asset is written as 1024, 1024 and 452 bytes.
                        while (inputStream.read(buffer).also { read = it } > -1) {
                            out.write(buffer,0, read)
                        }
                    }
                }
            }
        }

        val dbFileName = realmFileManager.getFileName(instType)
        // realm　処理中待機
        if (!CommonUtility.isUnitTest()) {
            // Posts an empty task to IdlingRealm.executor and blocks until it runs, so any work
            // queued before it on a serial executor has finished before the file is reconfigured;
            // unit tests skip the wait.
            val semaphore = Semaphore(0)
            IdlingRealm.executor.execute { semaphore.release() }
            semaphore.acquire()
        }

        val config = RealmConfigCreator().createConfiguration(
                FileLocation.resolvePath(realmDirectoryType, dbFileName).replaceExtension("realm")!!,
                true
        )
        Realm.setDefaultConfiguration(config)

        // Realm.compactRealm only succeeds while no instance of the file is open, so it runs
        // before the test open below; the open-and-close then checks that the file can be opened,
        // and a failure is caught so the switch continues.
        Realm.compactRealm(config)
        try {
            Realm.getDefaultInstance().close()
        } catch (e: Exception) {
            MediaSessionCompat.d(e)
        }

        // realm DB確認
        if (!CommonUtility.isUnitTest()) {
            val semaphore = Semaphore(0)
            IdlingRealm.executor.execute { semaphore.release() }
            semaphore.acquire()
        }

        MediaSessionCompat.e(arrayOf<Any?>(Realm.getDefaultConfiguration()?.path), null, 0, 6)

        // copyFromRealm detaches the found master model, so it stays readable after use closes the
        // instance; if nothing matches the fixed id, the run block builds a new one.
        val model = Realm.getDefaultInstance().use { realm ->
            realm.where(CNPMasterParamModel::class.java)
                    .equalTo("id", "00000000-0000-0000-0000-000000000000")
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
        } ?: run {
            // master model 存在しないなら新規作成
            val parameterResetter: ParameterResettable = ParameterResetterProvider.createResetter(instType)
            // A new master model gets the same fixed id, is filled with the defaults of instType's
            // resetter, and is handed to ModelUtil.copyOrUpdateRealmObject while the unmanaged
            // object is used as model.
            val paramModel = CNPMasterParamModel().also {
                it.id = "00000000-0000-0000-0000-000000000000"
                parameterResetter.resetAll(it)
            }
            ModelUtil.copyOrUpdateRealmObject(paramModel)
            paramModel
        }

        val paramDict = ParamDictProvider.getParamDict(instType)
        // Chosen by ordinal, so reordering InstrumentType constants changes the mapping. Ordinals
        // 1, 34–36 and 46–50 get _17CSPParameterCopyer; 2–33, 37–45 and 51–73 get
        // _17CLPParameterCopyer with instType and paramDict. Any other ordinal throws
        // NoWhenBranchMatchedException, so a new constant needs an entry here.
        val parameterCopyer: ParameterCopyerBase = when (instType.ordinal) {
            0 -> {
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }
            1, 46, 47, 48, 49 -> {
                _17CSPParameterCopyer()
            }
            2, 3, 4, 5, 6, 7, 8, 9 -> {
                _17CLPParameterCopyer(instType, paramDict)
            }
            10, 11, 12 -> {
                _17CLPParameterCopyer(instType, paramDict)
            }
            13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
            61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73 -> {
                _17CLPParameterCopyer(instType, paramDict)
            }
            25, 26, 27, 28, 33, 37 -> {
                _17CLPParameterCopyer(instType, paramDict)
            }
            29, 30, 31, 32, 60 -> {
                _17CLPParameterCopyer(instType, paramDict)
            }
            34, 35, 36 -> {
                _17CSPParameterCopyer()
            }
            38, 39, 40, 41, 42, 43, 44, 45 -> {
                _17CLPParameterCopyer(instType, paramDict)
            }
            50 -> {
                _17CSPParameterCopyer()
            }
            51, 52, 53, 54, 55, 56, 57, 58, 59 -> {
                _17CLPParameterCopyer(instType, paramDict)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        val parameterResetter: ParameterResettable = ParameterResetterProvider.createResetter(instType)

        val parameterInfo: ParameterInfoProviding = ParameterInfoCenterProvider.getParameterInfo(instType)

        val newDatabaseManager = NewDatabaseManager(model, parameterCopyer, parameterResetter, parameterInfo)

        // The manager's master model is saved in a transaction first, then its values are copied
        // into paramModel, which must be non-null here or the !! throws.
        Realm.getDefaultInstance().use { realm ->
            val model = newDatabaseManager.findMasterParamModel(realm)
            realm.executeTransaction { newDatabaseManager.saveMasterParamModel(it, model) }
            newDatabaseManager.parameterCopyer.copyMasterParams(model, newDatabaseManager.paramModel!!)
        }

        databaseManager = newDatabaseManager

        // Reselects the style whose id is stored in the style parameters; if the repository finds
        // no such style, no selection happens.
        DependencySetup.shared.styleRepo.findStyleById(newDatabaseManager.paramModel!!.styleParam.styleSelect)?.let { styleModel ->
            DependencySetup.shared.appSelectsStyleUC.selectStyle(styleModel).subscribe()
        }

        MediaFileManager.sharedInstance.scanSharedFiles(true)

        // Groups user songs by fileName and leaves one per name. If every duplicate fails
        // G2(title), the first is kept and the rest deleted. Otherwise all that fail G2 are
        // deleted and only the first that passes is kept. Example: A and B fail G2, C passes, so A
        // and B are deleted and C stays; if A, B and C all fail, B and C are deleted.
        DuplicatedSongCleaner().let { c ->
            val userSongs = c.userSongRepository.getAll().groupBy { it.fileName }

            val duplicatedUserSongs = userSongs.filter { it.value.size >= 2 }

            duplicatedUserSongs.values.forEach { songModels ->
                val defaultSongs = songModels.filter { !MediaSessionCompat.G2(it.title) }

                val noImportedSongs = if (defaultSongs.size == songModels.size) {
                    defaultSongs.drop(1)
                } else {
                    defaultSongs
                }

                c.deleteSongs(noImportedSongs)
                val importedSongs = songModels.filter { MediaSessionCompat.G2(it.title) }
                c.deleteSongs(importedSongs.drop(1))
            }
        }

        // サポートしていない機種の場合
        val nonSupportedArrangeNames = when (instType) {
            InstrumentType.csp_295,
            InstrumentType.csp_275,
            InstrumentType.csp_255 -> ChordArrangerWrapper.exclusionArrangeNamesListWhenEnabledBLE()
            else -> arrayOf<String>()
        }

        // Update AudioData
        AudioDataControl.arrangeNameFilter.filterArrangeNames(nonSupportedArrangeNames)

        // update handler
        handlers.allHandlers().forEach {
            // Runs last, after the database, style, song cleanup and arrange filter are all
            // updated, so handlers see the finished switch.
            it.invoke()
        }
    }
}
