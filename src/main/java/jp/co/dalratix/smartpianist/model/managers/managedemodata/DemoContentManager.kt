/*
 * Checks whether demo content is available for an instrument, and delivers demo files as local
 * paths. requestDemoReady merges overlapping requests under a lock into one remote lookup chain.
 * That chain first queries a "ready" flag, then takes a file name from shared preferences or a
 * second query. completePending then releases every queued callback with the same result.
 * fetchDemoContent reads a demo's remote path from its Realm CNPDemoDataModel record and answers
 * at once for local records or fresh cached files. Otherwise it downloads zipped movies through
 * HttpDownloadTask and extraction, and other files through getFile, then records the download
 * date.
 */
package jp.co.dalratix.smartpianist.model.managers.managedemodata

import android.support.v4.media.session.MediaSessionCompat
import io.realm.Realm
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.util.Locale
import jp.co.dalratix.smartpianist.CryptedConstants
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.global.configtables.DemoDataFileType
import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState
import jp.co.dalratix.smartpianist.model.global.extensions.appendPath
import jp.co.dalratix.smartpianist.model.global.extensions.resolvedPathOrEmpty
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPDemoDataModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.DemoDataManager
import jp.co.dalratix.smartpianist.networksupport.AndroidNCError
import jp.co.dalratix.smartpianist.networksupport.AndroidNCManagerImpl
import jp.co.dalratix.smartpianist.networksupport.YamahaReachabilityChecker
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.net.HttpDownloadTask
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NSLock
import jp.co.dalratix.smartpianistcore.InstrumentType
import kotlin.io.use
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.FileHeader
import net.lingala.zip4j.model.UnzipParameters

/**
 * As a Kotlin object, its lock, pending list and handlers are one shared instance for all callers,
 * and the init block below runs once on first access.
 */
object DemoContentManager: GCAvoider{
    /**
     * _self is this same singleton, used by init and by the path helpers.
     */
    private val _self = DemoContentManager
    private val _demoDataManager = DemoDataManager()
    /**
     * These handlers are called with true only after a file name has been newly queried and
     * stored, not when a cached name is returned.
     */
    val playingStateChangeHandlers = HandlerContainer<(Boolean) -> Unit>()

    /**
     * _lock guards _pendingCallbacks and isFetching together, so a caller cannot queue after a
     * flush yet still see isFetching as true.
     */
    private val _lock = NSLock()
    private val _pendingCallbacks = mutableListOf<(Boolean, Any?) -> Unit>()
    var isFetching = false

    /**
     * Callbacks run in the order they were added, while the lock is held. The list is then cleared
     * and isFetching reset, so the next requestDemoReady starts a new fetch.
     */
    private fun completePending(success: Boolean, value: Any?) {
        _lock.lock.lock()
        _pendingCallbacks.forEach { it(success, value) }
        _pendingCallbacks.clear()
        isFetching = false
        _lock.lock.unlock()
    }

    init {
        MediaSessionCompat.I(_self)
        _self.ensureDemosDirectory()
    }

    // modelName is not sent; the model name of instrumentType is used instead.
    private fun queryNcmb(modelClass: KClass<*>, appTag: String, opTag: String, modelName: String, fieldName: String, instrumentType: InstrumentType = dbManagerProvider.defaultInstrumentType, completion: (Boolean, Any?) -> Unit) {
        // Reports success only when there is no error and exactly one object comes back. An error,
        // a null result, zero results and several results are all mapped to the notFound error,
        // and the underlying error is dropped.
        val key = CryptedConstants.applicationKey()
        val clientKey = CryptedConstants.clientKey()
        AndroidNCManagerImpl(key, clientKey).queryObjects(modelClass, appTag, opTag, MediaSessionCompat.a1(instrumentType), fieldName) { error, value ->
            if (error == null) {
                if (value == null) {
                    completion(false, AndroidNCError.notFound.error)
                } else {
                    if (value.size != 1) {
                        completion(false, AndroidNCError.notFound.error)
                    } else {
                        completion(true, value.single())
                    }
                }
            } else {
                completion(false, AndroidNCError.notFound.error)
            }
        }
    }

    /**
     * Only the caller that finds isFetching false starts the queries; later callers just queue.
     * Example: three calls arrive before the first response, so one query chain runs and all three
     * completions get the same result.
     */
    fun requestDemoReady(instType: InstrumentType = dbManagerProvider.defaultInstrumentType, completion: (Boolean, Any?) -> Unit) {
        _lock.lock.lock()
        _pendingCallbacks.add(completion)
        val shouldStart = !isFetching
        if (shouldStart) isFetching = true
        _lock.lock.unlock()
        if (!shouldStart) return
        val weakSelf = WeakReference(this)
        val onReadyStatus: (Boolean, Any?) -> Unit = onReadyStatus@{ success, value ->
            if (weakSelf.get() == null) return@onReadyStatus
            if (!success) {
                completePending(false, value)
                return@onReadyStatus
            }
            // The ready query's handler already passes a Boolean, but the cast is checked again; a
            // non-Boolean value ends with wrongType.
            val ready = value as? Boolean
            if (ready == null) {
                completePending(false, AndroidNCError.wrongType.error)
                return@onReadyStatus
            }
            if (!ready) {
                completePending(false, AndroidNCError.notFound.error)
                return@onReadyStatus
            }
            val finish: (Boolean, Any?) -> Unit = { ok, value ->
                if (weakSelf.get() != null) {
                    completePending(ok, value)
                }
            }
            // The file name is cached per instrument under the Z0(instType) key. On a hit, the
            // name query is skipped and playingStateChangeHandlers are not called.
            val cachedName = SmartPianistSharedPreferences.getSharedPreferences2().getString(MediaSessionCompat.Z0(instType), null)
            if (cachedName != null) {
                finish(true, cachedName)
                return@onReadyStatus
            }

            queryNcmb(String::class, "SPA_Demo", "MODEL", MediaSessionCompat.a1(instType), "JSON_FILE_NAME_SCHEMA2") { ok, name ->
                if (weakSelf.get() == null) return@queryNcmb
                if (ok == false) {
                    finish(false, name)
                    return@queryNcmb
                }
                val value = name as? String
                if (value == null) {
                    finish(false, AndroidNCError.notFound.error)
                    return@queryNcmb
                }
                SmartPianistSharedPreferences.getSharedPreferences2().edit().putString(MediaSessionCompat.Z0(instType), value).apply()
                for (handler in playingStateChangeHandlers.allHandlers()) {
                    handler(true)
                }
                finish(true, value)
            }
        }
        // Runs on every fetch, even when a file name is cached, so a ready flag of false blocks a
        // cached name.
        queryNcmb(Boolean::class, "SPA_Demo", "MODEL", MediaSessionCompat.a1(instType), "ready") { success, value ->
            if (success) {
                val ready = value as? Boolean
                if (ready == null) {
                    onReadyStatus(false, AndroidNCError.notFound.error)
                } else {
                    onReadyStatus(true, ready)
                }
            } else {
                onReadyStatus(false, value)
            }
        }
    }

    /**
     * The !! throws if the caches directory path cannot be resolved.
     */
    private fun demosDirectory(): String {
        val cachesDir = FileLocation.getDirectoryPath(DirectoryType.caches)
        return cachesDir!!.appendPath("demos")
    }


    /**
     * Canonical paths collapse ".." segments before the prefix test. Adding the separator rejects
     * the base itself and siblings such as "_demoTmpX". Example: base /c/_demoTmp with entry
     * "../x.mp4" gives /c/x.mp4, so the result is false; "a/b.mp4" gives /c/_demoTmp/a/b.mp4, so
     * it is true. An IOException gives false.
     */
    private fun isInsideDirectory(dirPath: String, entryName: String): Boolean {
        return try {
            val base = File(dirPath).canonicalFile
            val target = File(base, entryName).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * A failure to create the directory is only printed.
     */
    private fun ensureDemosDirectory() {
        val dirPath = _self.demosDirectory()
        val fm = FileManager.instance
        if (!fm.exists2(dirPath)) {
            try {
                fm.createDirectory(dirPath, true)
            } catch(e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The closure gets progress from 0 to 1, a state, and either a path, an error value or null.
     */
    fun fetchDemoContent(id: String, type: DemoDataFileType, closure: (Float, SendParamState, Any?) -> Unit) {
        val localPath = _self.demosDirectory().appendPath("${id}.${type.extension()}")

        // The result is null when no record has this id or the record has no path for the type.
        // For midi, an empty string and the literal text "null" also count as no path.
        val remotePath: String? = Realm.getDefaultInstance().use { realm ->
            val model = realm.where(CNPDemoDataModel::class.java).equalTo("id", id).findFirst() ?: return@use null
            when (type) {
                DemoDataFileType.movie -> model.movieFile
                DemoDataFileType.midi  -> (model.midiFile == "" || model.midiFile == "null").let { if (it) null else model.midiFile }
                DemoDataFileType.thumb -> model.thumbFile
            }
        }
        // Missing content is reported as done with progress 1 and a null path, not as an error.
        if (remotePath == null) {
            closure(1.0f, SendParamState.done, null)
            return
        }

        // Reads the record again in a new Realm instance, and model!! throws if the record no
        // longer exists.
        val isLocal = Realm.getDefaultInstance().use { realm ->
            val model = realm.where(CNPDemoDataModel::class.java).equalTo("id", id).findFirst()
            if (model == null) {
                MediaSessionCompat.D0(null, null, 0, 7)
            }
            model!!.fromLocal
        }
        // For local records, the stored path is taken as relative to the external directory's
        // "demos" folder and nothing is downloaded.
        if (isLocal) {
            val base = FileLocation.getDirectoryPath(DirectoryType.externalDirectory)!!.appendPath("demos")
            closure(1.0f, SendParamState.done, base.appendPath(remotePath))
        } else {
            // isUpdated is true when this type has no download date, or the record's updatedDate
            // is later. Example: updated at 1000 ms and downloaded at 900 gives true; downloaded
            // at 1000 gives false. A missing record leaves it false.
            var isUpdated = false
            Realm.getDefaultInstance().use { realm ->
                val model = realm.where(CNPDemoDataModel::class.java).equalTo("id", id).findFirst() ?: return@use null
                val updated = model.updatedDate!!.time
                val dl = when (type) {
                    DemoDataFileType.movie -> model.movieDLDate
                    DemoDataFileType.midi  -> model.midiDLDate
                    DemoDataFileType.thumb -> model.thumbDLDate
                }
                isUpdated = dl == null || updated > dl.time
            }
            if (!FileManager.instance.exists2(localPath) || isUpdated) {
                YamahaReachabilityChecker.checkForHomepage { canReach ->
                    if (canReach) {
                        if (type == DemoDataFileType.movie && remotePath.contains("https://download")) {
                            // These temporary names under caches are fixed, so every zipped movie
                            // download reuses the same zip file and extraction folder.
                            val zipPath = FileLocation.getDirectoryPath(DirectoryType.caches)!!.appendPath("_demoTmp.zip")
                            val dirPath = FileLocation.getDirectoryPath(DirectoryType.caches)!!.appendPath("_demoTmp")

                            val task = HttpDownloadTask(remotePath, zipPath) { progress, state, param ->
                                when (state) {
                                    SendParamState.done -> {
                                        var succeed = false
                                        try {
                                            val zipFile = ZipFile(zipPath)
                                            val param = UnzipParameters()
                                            zipFile.setFileNameCharset("ISO8859-1")
                                            val headers = zipFile.fileHeaders!!
                                            for (item in headers) {
                                                val header = item as FileHeader
                                                val fileName = header.fileName
                                                val inBytes = fileName.toByteArray(charset("ISO8859-1"))
                                                var name: String? = null
                                                try {
                                                    // Checks whether the bytes are valid UTF-8 by
                                                    // round-tripping them. An invalid byte such as 0x82
                                                    // decodes to U+FFFD, which re-encodes as 3 bytes.
                                                    // The length then differs, so Windows-31J is used
                                                    // instead. A valid name like "a.mp4" stays at 5
                                                    // bytes and keeps its UTF-8 form.
                                                    name = String(inBytes, charset("UTF-8"))
                                                    val outBytes = (name ?: "").toByteArray(charset("UTF-8"))
                                                    if (outBytes.size != inBytes.size) {
                                                        name = String(inBytes, charset("Windows-31J"))
                                                    }
                                                } catch (e: Throwable) {
                                                    System.err.println("Invalid file name: ${name!!}")
                                                }
                                                // Both the decoded name and the raw header name must
                                                // resolve inside dirPath. An entry that fails either
                                                // check is skipped and extraction goes on with the
                                                // next one.
                                                if (!isInsideDirectory(dirPath, name ?: fileName) || !isInsideDirectory(dirPath, fileName)) {
                                                    System.err.println("Invalid file name: ${name ?: fileName}")
                                                    continue
                                                }
                                                // The decoded name is passed as the new file name,
                                                // so the entry is written under that name rather
                                                // than the header's raw one.
                                                zipFile.extractFile(header, dirPath, param, name)
                                            }
                                            // Skipped entries still count as success. Only a
                                            // ZipException or UnsupportedEncodingException leaves
                                            // succeed false.
                                            succeed = true
                                        } catch (e: ZipException) {
                                            e.printStackTrace()
                                        } catch (e: UnsupportedEncodingException) {
                                            e.printStackTrace()
                                        }
                                        try {
                                            FileManager.instance.isDirectory(zipPath)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        if (succeed) {
                                            // copySucceed chooses between reporting done with
                                            // localPath and reporting an error. It is set only
                                            // when the examined entry has the type's extension and
                                            // contains no "/".
                                            var copySucceed = false
                                            // Only the first entry of the extracted directory is examined.
                                            for (fileName in FileManager.instance.readLines(dirPath).orEmpty()) {
                                                if (fileName.resolvedPathOrEmpty.lowercase(Locale.US) == type.extension() && !fileName.contains("/")) {
                                                    val tmpPath = dirPath + "/" + fileName
                                                    if (FileManager.instance.exists2(localPath)) {
                                                        try {
                                                            FileManager.instance.isDirectory(localPath)
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                        }
                                                    }
                                                    try {
                                                        FileManager.instance.copyFile(tmpPath, localPath)
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                    copySucceed = true
                                                }
                                                break
                                            }
                                            try {
                                                FileManager.instance.isDirectory(dirPath)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            if (copySucceed) {
                                                _demoDataManager.setDemoDataDate(id, type, java.util.Date())
                                                closure(1.0f, SendParamState.done, localPath)
                                            } else {
                                                closure(0f, SendParamState.error, null)
                                            }
                                        } else {
                                            closure(0f, SendParamState.error, null)
                                        }
                                    }
                                    // A download error passes its param on unchanged, "doing"
                                    // forwards progress, and any other state is ignored.
                                    SendParamState.error -> closure(0f, SendParamState.error, param)
                                    SendParamState.doing -> closure(progress, SendParamState.doing, null)
                                    else -> {}
                                }
                            }
                            // Runs the task on Dispatchers.IO instead of the thread that started
                            // the fetch.
                            CoroutineScope(Dispatchers.IO).launch {
                                task.execute()
                            }
                        } else {
                            val key = CryptedConstants.applicationKey()
                            val clientKey = CryptedConstants.clientKey()
                            AndroidNCManagerImpl(key, clientKey).getFile(remotePath, localPath, true) { error, _ ->
                                if (null == error) {
                                    // As with the zip path, the date is saved before done is
                                    // reported, so a later fetch sees the new file as current.
                                    _demoDataManager.setDemoDataDate(id, type, java.util.Date())
                                    closure(1f, SendParamState.done, localPath)
                                } else {
                                    closure(0f, SendParamState.error, error)
                                }
                            }
                        }
                    } else {
                        // When the reachability check fails, no download is attempted and the
                        // closure gets the notConnectedToInternet error.
                        closure(0f, SendParamState.error, AndroidNCError.notConnectedToInternet.error)
                    }
                }
            } else {
                // The cached file exists and is not older than the record, so it is returned as
                // done with progress 1.
                closure(1.0f, SendParamState.done, localPath)
            }
        }
    }
}
