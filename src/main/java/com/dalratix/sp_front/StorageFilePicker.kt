/*
 * Lets an activity pick documents through the system document picker and returns copies of them
 * stored in the app cache. Each pick method returns a Single; on subscription it runs on the main
 * thread, records its emitter as the single pending request and launches an ACTION_OPEN_DOCUMENT
 * intent. The outcome comes back through postResult or failPicking. postResult copies the chosen
 * documents into a fresh pickedItem cache folder on processScheduler, then completes the emitter
 * with the cached URIs or an error. The instance lock guards the observer field, so only one pick
 * can be pending at a time.
 */
package com.dalratix.sp_front

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.core.net.toUri
import app.assets.AssetCopier
import app.platform.FileType
import app.util.appendPath2
import com.dalratix.sp_front.core.error.CoreError
import java.io.File
import java.io.FileNotFoundException
import java.util.Optional
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter

class StorageFilePicker(
    private val activity: Activity,
    private val notifyScheduler : Scheduler,
    private val processScheduler : Scheduler = io.reactivex.plugins.RxJavaPlugins.createSingleScheduler(RxThreadFactory("StorageFilePicker.processScheduler")),
) : app.picker.StorageFilePicker {
    /**
     * Emitter of the pending pick, or null when no pick is pending. It is cleared after each
     * success or failure.
     */
    private var observer : SingleEmitter<List<Uri>>? = null

    override fun pickSingleFile() : Single<Optional<Uri>> =
        buildRequest(allowMultiple = false).map { uris ->
            val uri = uris.firstOrNull()
            // An empty URI list becomes Optional.empty instead of an error.
            if (uri != null) Optional.of(uri) else Optional.empty<Uri>()
        }

    override fun pickBackupFile() : Single<Optional<Uri>> =
        buildRequest(allowMultiple = false, FileType.Backup).map { uris ->
            val uri = uris.firstOrNull()
            if (uri != null) Optional.of(uri) else Optional.empty<Uri>()
        }

    override fun pickMultipleFiles() : Single<List<Uri>> =
        buildRequest(allowMultiple = true)

    private fun buildRequest(allowMultiple: Boolean, mimeType: FileType = FileType.Audio) : Single<List<Uri>> =
        Single.create<List<Uri>> { observer ->
            registerObserver(allowMultiple, mimeType, observer)
        }.subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                 .observeOn(notifyScheduler)

    private fun registerObserver(allowMultiple : Boolean, mimeType: FileType, observer: SingleEmitter<List<Uri>>) {
        synchronized(this) {
            // A second request while one is pending fails at once with AlreadyPicking and leaves
            // the first request untouched.
            if (this.observer != null) {
                observer.onError(StorageFilePickerError.AlreadyPicking)
                return
            }

            this.observer = observer
        }

        startPicker(allowMultiple, mimeType)
    }

    private fun deliverResult(uris: List<Uri>) {
        synchronized(this) {
            if (observer == null) {
                throw AssertionError("想定外のタイミングでコールバックされています。")
            }

            // On failure, copyToCache has already sent onError and returns null, so onSuccess is
            // skipped; the observer is cleared either way.
            copyToCache(uris)?.let{ observer?.onSuccess(it) }
            observer = null
        }
    }

    private fun copyToCache(uris: List<Uri>): List<Uri>? {
        try {
            val application = SmartPianistApplication.application
            val cacheDir = application.applicationContext.cacheDir
            val pickedItem = cacheDir.toUri().appendPath2("pickedItem")
            val pickedItemDir = File(pickedItem.path!!)

            // pickedItemがすでにある場合、一度すべて削除
            if (pickedItemDir.exists()) {
                // Each delivery wipes the earlier copies, so cached URIs from a previous pick no
                // longer point to files.
                pickedItemDir.deleteRecursively()
            }
            // フタタビpickedItemを作成する
            pickedItemDir.mkdir()

            val cachedUris = uris.map {
                val documentFile = androidx.documentfile.provider.DocumentFile.fromSingleUri(application.applicationContext, it)

                if (documentFile?.isFile != true) {
                    throw AssertionError("ファイルではありません。")
                }
                var filename = documentFile.name!!

                // オーディオの場合はメディアストアのファイルパスからファイル名を取得
                val documentID = DocumentsContract.getDocumentId(it)
                // For a document ID like "audio:42", the prefix "audio" triggers a MediaStore
                // lookup, and the name is cut from the returned path, e.g. ".../song.mp3" gives
                // "song.mp3". An empty lookup keeps the display name.
                if (documentID.substringBefore(':', "") == "audio") {
                    val audioFilename = findAudioFilePath(documentID)?.substringAfterLast(File.separator, "")
                    if (!audioFilename.isNullOrEmpty()) {
                        filename = audioFilename
                    }
                }

                // pickedItemDirの下にオリジナルのファイル名でコピー
                val pickedItemUri = pickedItem.appendPath2(filename)
                val pickedItemFile = File(pickedItemUri.path!!)
                // Rejects names that resolve outside pickedItemDir, such as "../x".
                if (!pickedItemFile.canonicalPath.startsWith(pickedItemDir.canonicalPath + File.separator)) {
                    throw AssertionError("pickedItemの外を指すファイル名です。")
                }
                pickedItemFile.createNewFile()
                val outputStream = pickedItemFile.outputStream()
                val inputStream = application.contentResolver.openInputStream(documentFile.uri)
                outputStream.use { output ->
                    inputStream.use { input ->
                        AssetCopier.copy(input!!, output)
                    }
                }
                pickedItemUri
            }

            return cachedUris
        } catch (e: FileNotFoundException) {
            // A FileNotFoundException maps to NoInternet. Any other throwable, including the
            // AssertionErrors above, maps to FileImportFailedToWriteFile. One failing file aborts
            // the whole list.
            observer?.onError(CoreError.NoInternet)
        } catch (t: Throwable) {
            observer?.onError(CoreError.FileImportFailedToWriteFile)
        }
        return null
    }

    private fun findAudioFilePath(documentID: String): String? {
        val id = documentID.substringAfterLast(':', "")
        // An ID with no text after its last colon returns null without a query.
        if (id.isNotEmpty()) {
            val projection = arrayOf("_data")
            SmartPianistApplication.application.applicationContext.contentResolver
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "_id=?", arrayOf(id), null)
                ?.use { cursor ->
                    val columnIndex = cursor.getColumnIndex(projection[0])
                    if (cursor.moveToFirst()) {
                        // Only the first matching row is used.
                        return cursor.getString(columnIndex)
                    }
                }
        }
        return null
    }

    fun failPicking(error: Throwable) {
        synchronized(this) {
            // Calling this with no pending pick throws an AssertionError.
            if (observer == null) {
                throw AssertionError("想定外のタイミングでコールバックされています。")
            }

            observer?.onError(error)
            observer = null
        }
    }

    fun postResult(uris : List<Uri>) {
        // Returns immediately; the copying and the emission happen later on processScheduler.
        processScheduler.scheduleDirect {
            deliverResult(uris)
        }
    }

    private fun startPicker(allowMultiple : Boolean, mimeType : FileType) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = mimeType.mimeType
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        // Request code 1003 identifies this request in the activity's result callback.
        activity.startActivityForResult(intent, 1003)
    }
}
