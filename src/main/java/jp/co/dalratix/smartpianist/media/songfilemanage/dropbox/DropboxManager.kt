/*
 * Wraps the Dropbox SDK for the app's song-file screens: login launches the SDK's AuthActivity,
 * logout and isLoggedIn work from the stored "credential" preference, and the other calls each run
 * inside their own CustomThread using DropboxClientFactory.client. Every asynchronous call reports
 * through one closure of (progress, state, payload) that is invoked from inside that CustomThread
 * body: doing carries progress with a null payload, done carries the result, and error carries a
 * DropboxResponseError. That error comes from toResponseError, or is authorize when no shared
 * client exists. uploadLF takes its client as an argument instead of reading the shared one.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage.dropbox

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.support.v4.media.session.MediaSessionCompat
import androidx.appcompat.app.AppCompatActivity
import com.dropbox.core.InvalidAccessTokenException
import com.dropbox.core.NetworkIOException
import com.dropbox.core.TokenAccessType
import com.dropbox.core.android.AuthActivity
import com.dropbox.core.util.StringUtil
import com.dropbox.core.v2.DbxClientV2
import com.dropbox.core.v2.files.DownloadError
import com.dropbox.core.v2.files.DownloadErrorException
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.ListFolderError
import com.dropbox.core.v2.files.ListFolderErrorException
import com.dropbox.core.v2.files.LookupError
import com.dropbox.core.v2.files.UploadError
import com.dropbox.core.v2.files.UploadErrorException
import com.dropbox.core.v2.files.UploadSessionFinishError
import com.dropbox.core.v2.files.UploadSessionFinishErrorException
import com.dropbox.core.v2.files.UploadSessionAppendErrorException
import com.dropbox.core.v2.files.UploadUploader
import com.dropbox.core.v2.files.WriteError
import com.dropbox.core.v2.files.WriteMode
import jp.co.dalratix.smartpianist.CryptedConstants
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.global.extensions.appendingPathComponent
import jp.co.dalratix.smartpianist.model.global.extensions.pathExtension
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistCommon
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.io.ProgressAwareInputStream
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.io.ProgressAwareOutputStream
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale

object DropboxManager : GCAvoider {
    /**
     * Holds the uploader of the most recent upload call and is not cleared afterwards.
     */
    private var uploader : UploadUploader? = null

    init {
        MediaSessionCompat.I(this)
    }

    /**
     * Maps an SDK exception to the app's DropboxResponseError. Lookup failures from listing or
     * download become notFound or invalidPath, and an upload or session-finish write that runs out
     * of space becomes storage. Any session-append failure becomes authorize, NetworkIOException
     * becomes connection and InvalidAccessTokenException becomes authorize. Every other value
     * becomes other, including other tags of the handled exceptions.
     */
    private fun Any.toResponseError() : DropboxResponseError {
        val other = DropboxResponseError.other
        return when (val error = this) {
            is ListFolderErrorException -> {
                val e = error.errorValue
                when (e.tag()) {
                    ListFolderError.Tag.PATH -> {
                        when (e.pathValue.tag()) {
                            LookupError.Tag.NOT_FOUND -> DropboxResponseError.notFound
                            LookupError.Tag.NOT_FILE, LookupError.Tag.NOT_FOLDER -> DropboxResponseError.invalidPath
                            else -> other
                        }
                    }
                    else -> other
                }
            }
            is DownloadErrorException -> {
                val e = error.errorValue
                when (e.tag()) {
                    DownloadError.Tag.PATH -> {
                        when (e.pathValue.tag()) {
                            LookupError.Tag.NOT_FOUND -> DropboxResponseError.notFound
                            LookupError.Tag.NOT_FILE, LookupError.Tag.NOT_FOLDER -> DropboxResponseError.invalidPath
                            else -> other
                        }
                    }
                    else -> other
                }
            }
            is UploadErrorException -> {
                val e = error.errorValue
                when (e.tag()) {
                    UploadError.Tag.PATH -> {
                        // For a plain upload the WriteError sits under the path value's reason,
                        // whereas the session-finish branch below reads the WriteError straight
                        // from pathValue.
                        when (e.pathValue.reason.tag()) {
                            WriteError.Tag.INSUFFICIENT_SPACE -> DropboxResponseError.storage
                            else -> other
                        }
                    }
                    else -> other
                }
            }
            is UploadSessionAppendErrorException -> DropboxResponseError.authorize
            is UploadSessionFinishErrorException -> {
                val e = error.errorValue
                when (e.tag()) {
                    UploadSessionFinishError.Tag.PATH -> {
                        when (e.pathValue.tag()) {
                            WriteError.Tag.INSUFFICIENT_SPACE -> DropboxResponseError.storage
                            else -> DropboxResponseError.other
                        }
                    }
                    else -> other
                }
            }
            is NetworkIOException -> {
                MediaSessionCompat.d("connection error")
                DropboxResponseError.connection
            }
            is InvalidAccessTokenException -> {
                MediaSessionCompat.d("authorize error")
                DropboxResponseError.authorize
            }
            else -> other
        }
    }

    /**
     * Formats a byte count in decimal units of 1000, rounded to one decimal place. For example,
     * 1,234,567 is 1.234567 MB, times 10 is 12.35, which rounds to 12 and gives "1.2MB". 1,500
     * gives "1.5KB", 999 gives "999B", and 0 gives the same empty text that folders get.
     */
    private fun formatFileSize(size: Long) : String {
        val kilobyteSize = 1000
        val MegabyteSize = kilobyteSize * 1000
        return when {
            size == 0.toLong() -> ""
            size >= MegabyteSize -> {
                // Dividing the rounded Long by 10.0 keeps a decimal place, so exactly 1,000,000
                // bytes shows as "1.0MB".
                val mbSize = size.toDouble() / MegabyteSize
                "${(Math.round(mbSize * 10) / 10.0)}MB"
            }
            size >= kilobyteSize -> {
                // A value just under a megabyte can round up within the KB branch: 999,950 bytes
                // is 999.95 KB, times 10 rounds to 10000, which gives "1000.0KB".
                val kbSize = size.toDouble() / kilobyteSize
                "${(Math.round(kbSize * 10) / 10.0)}KB"
            }
            else -> "${size}B"
        }
    }

    /**
     * Starts Dropbox sign-in by registering auth parameters with AuthActivity and launching it.
     * This happens only when exactly one activity in this app's own package answers the
     * db-<key>://1/connect URI. No handler, or a handler in another package, throws
     * IllegalStateException, and more than one handler shows a warning dialog and starts nothing.
     * function runs right after the activity is launched or the dialog is shown, not when sign-in
     * completes, and it does not run when an exception is thrown.
     */
    fun login(fromVC: AppCompatActivity, function: (() -> Unit)?) {
        // DropboxAuth.
        val scopes = listOf(
            "account_info.read",
            "files.metadata.read",
            "files.content.write",
            "files.content.read",
        )
        // The decrypted app key serves both as the AuthActivity key and as part of the URI scheme
        // below.
        val key = CryptedConstants.decrypt(SmartPianistCommon.getDropboxAppKeyJNI())
        val requestConfig = DbxRequestConfigFactory.config ?: throw (IllegalArgumentException("Invalid Dbx requestConfig for PKCE flow."))
        // OFFLINE access asks Dropbox to issue a refresh token along with the access token.
        val tokenAccessType = TokenAccessType.OFFLINE
        // The scopes are sent as one space-separated string, which is the form OAuth scope
        // parameters take.
        val params = StringUtil.join(scopes, " ")
            var authorizeIsPossible = false
            val connectIntent = Intent(Intent.ACTION_VIEW)
            val host = "1"
            val scheme = "db-$key"
            connectIntent.data = Uri.parse("$scheme://$host/connect")
            val pm = fromVC.packageManager
            // Resolving the same view intent that the redirect will use shows which activities
            // would receive the auth result.
            val activities = pm.queryIntentActivities(connectIntent, 0)
            if (activities == null || activities.isEmpty()) {
                throw IllegalStateException("URI scheme in your app's manifest is not set up correctly. You should have a ${AuthActivity::class.java.name} with the scheme: $scheme")
            }
            // More than one handler means another app also claims this scheme, so the flow stops
            // here and authorizeIsPossible stays false.
            if (activities.size > 1) {
                val builder = AlertDialog.Builder(fromVC)
                builder.setTitle("Security alert")
                builder.setMessage("Another app on your phone may be trying to pose as the app you are currently using. The malicious app can't access your account, but linking to Dropbox has been disabled as a precaution. Please contact support@dropbox.com.")
                builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                builder.show()
            } else {
                val activity = activities[0]
                // The single handler must belong to this app's package; otherwise this throws
                // before any auth parameters are set.
                if (activity == null || activity.activityInfo == null || (fromVC.packageName != activity.activityInfo.packageName)) {
                    throw IllegalStateException("There must be a ${AuthActivity::class.java.name} within your app's package" +
                        " registered for your URI scheme ($scheme). However," +
                        " it appears that an activity in a different package is registered" +
                        " for that scheme instead. If you have multiple apps that all want" +
                        " to use the same accesstoken pair, designate one of them to do" +
                        " authentication and have the other apps launch it and then retrieve" +
                        " the token pair from it."
                    )
                }
                authorizeIsPossible = true
            }
            if (authorizeIsPossible) {
                // The suppression lets this call reach setAuthParams, which is not visible outside
                // the SDK module.
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") AuthActivity.setAuthParams(
                    key,
                    null,
                    null,
                    null,
                    null,
                    host,
                    tokenAccessType,
                    requestConfig,
                    null,
                    params,
                    null
                )
                val intent =
                    Intent(fromVC, AuthActivity::class.java)
                fromVC.startActivity(intent)
            }
        function?.invoke()
    }

    /**
     * Downloads sourcePath into the app's caches directory under the name filename. It first looks
     * up the file's size so the output stream can report progress against it. The closure then
     * gets doing updates, and finally done with the local destination path, or error.
     */
    fun download(
        sourcePath: String,
        filename: String,
        closure: (Float, DropboxResponseState, Any?) -> Unit
    ) {
        CustomThread("download") {
            val client = DropboxClientFactory.client
            if (client == null) {
                closure(0.0f, DropboxResponseState.error, DropboxResponseError.authorize)
                MediaSessionCompat.e(arrayOf<Any?>("Dropbox auth error."), null, 0, 6)
                return@CustomThread
            }
            try {
                // directoryPath!! throws when no caches path is available, and the catch below
                // reports that as other.
                val directoryPath = FileLocation.getDirectoryPath(DirectoryType.caches)
                val destPath = directoryPath!!.appendingPathComponent(filename)
                // The folder to list is the part of sourcePath before its first slash, or the root
                // "" when there is no slash or the slash is at index 0. For example, "songs/a.mid"
                // lists "songs", while "/songs/a.mid" lists the root.
                val filePath = sourcePath
                    .let { path ->
                        if (path.indexOf('/') > 0) path.substring(
                            startIndex = 0,
                            endIndex = path.indexOf('/')
                        ) else ""
                    }
                val folderPath = filePath
                val folderResult = client.files().listFolder(folderPath)
                val array = folderResult.entries
                // Stays 0 when no entry in the listed folder matches filename case-insensitively,
                // and in that case the progress stream is given a total of 0.
                var totalBytes = 0.toLong()
                for (entry in array) {
                    if (entry.name.lowercase(Locale.US) != filename.lowercase(Locale.US)) {
                        continue
                    }
                    val fileMetadata = client.files().listRevisions(entry.pathLower)
                    val fileList = fileMetadata.entries
                    // The size of the last listed entry is taken as the total
                    for (metadata in fileList) {
                        totalBytes = metadata.size
                    }
                    break
                }
                // FileOutputStream creates or truncates the file at destPath before any bytes are
                // fetched.
                FileOutputStream(File(destPath)).use { stream ->
                    ProgressAwareOutputStream(
                        stream,
                        totalBytes,
                        1
                    ).use { output ->
                        output.listener = ProgressAwareOutputStream.OnProgressListener { progress, _ ->
                            closure(progress.toFloat(), DropboxResponseState.doing, null)
                        }
                        // download(sourcePath) returns a downloader whose download(output) writes
                        // the content through the progress wrapper into the file and returns once
                        // the transfer has finished.
                        client.files().download(sourcePath).download(output)
                        MediaSessionCompat.d("Downloaded file name: $filename")
                        MediaSessionCompat.d("Downloaded file url: $destPath")
                        closure(1f, DropboxResponseState.done, destPath)
                    }
                }
            } catch (e: Exception) {
                MediaSessionCompat.e(arrayOf<Any?>(e), null, 0, 6)
                closure(0.0f, DropboxResponseState.error, e.toResponseError())
            }
        }.start()
    }

    /**
     * Lists one Dropbox folder for display. A file is kept only when it has a lower-case path and
     * a song type, while folders are kept with an empty size and the userAudioOther type. The
     * combined list is sorted by name ignoring case, so files and folders are interleaved.
     */
    fun getFilelist(
        path: String,
        closure: (Float, DropboxResponseState, Any?) -> Unit
    ) {
        CustomThread("getFilelist") {
            val client = DropboxClientFactory.client
            if (client == null) {
                closure(0.0f, DropboxResponseState.error, DropboxResponseError.authorize)
                MediaSessionCompat.e(arrayOf<Any?>("Dropbox auth error."), null, 0, 6)
                return@CustomThread
            }
            try {
                val result = client.files().listFolder(path)
                val list = ArrayList<DropboxItemInfo>()
                for (entry in result.entries) {
                    if (entry is FileMetadata) {
                        val file: FileMetadata = entry
                        val filePath = file.pathLower ?: continue
                        // Only files of a known song type are listed
                        val type = MediaSessionCompat.U5(SongType2, filePath.pathExtension) ?: continue
                        // pathLower!! cannot fail here, because an entry with a null pathLower was
                        // already skipped above.
                        list.add(DropboxItemInfo(file.name, file.pathLower!!, formatFileSize(file.size), false, type))
                        continue
                    }
                    if (entry is FolderMetadata) {
                        val folder: FolderMetadata = entry
                        // Unlike files, a folder's pathLower is asserted non-null; a null value
                        // would end the whole listing in the catch and be reported as other.
                        list.add(DropboxItemInfo(folder.name, folder.pathLower!!, "", true, SongType2.userAudioOther))
                    }
                }
                list.sortWith { lhs, rhs -> lhs.name.compareTo(rhs.name, ignoreCase = true) }
                closure(1.0f, DropboxResponseState.done, list)
            } catch (e: Exception) {
                MediaSessionCompat.e(arrayOf<Any?>(e), null, 0, 6)
                closure(0.0f, DropboxResponseState.error, e.toResponseError())
            }
        }.start()
    }

    /**
     * Reports the remaining space in bytes, computed as allocated minus used, as a Long payload.
     */
    fun getRestStorage(closure: (Float, DropboxResponseState, Any?) -> Unit) {
        CustomThread("getRestStorage") {
            val client = DropboxClientFactory.client
            if (client == null) {
                closure(0.0f, DropboxResponseState.error, DropboxResponseError.authorize)
                MediaSessionCompat.e(arrayOf<Any?>("Dropbox auth error."), null, 0, 6)
                return@CustomThread
            }
            try {
                // individualValue is read without checking the allocation's tag; for a
                // non-individual allocation the SDK getter throws, and the catch reports other.
                val allocated = client.users().spaceUsage.allocation.individualValue.allocated
                // spaceUsage is fetched a second time to get used, so the two figures come from
                // separate requests.
                val restStorage = allocated - client.users().spaceUsage.used
                closure(1.0f, DropboxResponseState.done, restStorage)
            } catch (e: Exception) {
                MediaSessionCompat.e(arrayOf<Any?>(e), null, 0, 6)
                closure(0.0f, DropboxResponseState.error, e.toResponseError())
            }
        }.start()
    }

    /**
     * Reports the signed-in account's display name as the done payload.
     */
    fun getUserAccount(closure: (Float, DropboxResponseState, Any?) -> Unit) {
        CustomThread("getUserAccount") {
            val client = DropboxClientFactory.client
            if (client == null) {
                closure(0.0f, DropboxResponseState.error, DropboxResponseError.authorize)
                MediaSessionCompat.e(arrayOf<Any?>("Dropbox auth error."), null, 0, 6)
                return@CustomThread
            }
            try {
                closure(1.0f, DropboxResponseState.done, client.users().currentAccount.name.displayName)
            } catch (e: Exception) {
                MediaSessionCompat.e(arrayOf<Any?>(DropboxResponseState.error), null, 0, 6)
                closure(0.0f, DropboxResponseState.error, e.toResponseError())
            }
        }.start()
    }

    /**
     * Reports done with true only when the folder at path contains a file (not a folder) whose
     * name equals filename under Locale.US lower-casing. A missing folder goes through
     * toResponseError instead, which reports notFound for a lookup that finds nothing.
     */
    fun isExistFile(
        path: String,
        filename: String,
        closure: (Float, DropboxResponseState, Any?) -> Unit
    ) {
        CustomThread("isExistFile") {
            val client = DropboxClientFactory.client
            if (client == null) {
                closure(0.0f, DropboxResponseState.error, DropboxResponseError.authorize)
                MediaSessionCompat.e(arrayOf<Any?>("Dropbox auth error."), null, 0, 6)
                return@CustomThread
            }
            try {
                var isExist = false
                for (entry in client.files().listFolder(path).entries) {
                    if (entry is FileMetadata) {
                        if (entry.name.lowercase(Locale.US) == filename.lowercase(Locale.US)) {
                            isExist = true
                        }
                    }
                    if (isExist) {
                        break
                    }
                }
                closure(1.0f, DropboxResponseState.done, isExist)
            } catch (e: Exception) {
                MediaSessionCompat.e(arrayOf<Any?>(e), null, 0, 6)
                closure(0.0f, DropboxResponseState.error, e.toResponseError())
            }
        }.start()
    }

    /**
     * Performs the same lookup as isExistFile, but the done payload is Pair(found, size in bytes),
     * with a size of 0 when nothing matches.
     */
    fun isExistFileWithSize(
        path: String,
        filename: String,
        closure: (Float, DropboxResponseState, Any?) -> Unit
    ) {
        CustomThread("isExistFileWithSize") {
            val client = DropboxClientFactory.client
            if (client == null) {
                closure(0.0f, DropboxResponseState.error, DropboxResponseError.authorize)
                MediaSessionCompat.e(arrayOf<Any?>("Dropbox auth error."), null, 0, 6)
                return@CustomThread
            }
            try {
                val result = client.files().listFolder(path)
                var size = 0.toLong()
                var isExist = false
                for (entry in result.entries) {
                    if (entry is FileMetadata) {
                        if (entry.name.lowercase(Locale.US) == filename.lowercase(Locale.US)) {
                            size = entry.size
                            isExist = true
                        }
                    }
                    if (isExist) {
                        break
                    }
                }
                closure(1.0f, DropboxResponseState.done, Pair(isExist, size))
            } catch (e: Exception) {
                MediaSessionCompat.e(arrayOf<Any?>(e), null, 0, 6)
                closure(0.0f, DropboxResponseState.error, e.toResponseError())
            }
        }.start()
    }

    /**
     * Clears the stored credential and the shared client, so later calls find no client and report
     * authorize. When no credential is stored, it reports error instead of done.
     */
    fun logout(closure: (Float, DropboxResponseState, Any?) -> Unit) {
        CustomThread("logout") {
            if (isLoggedIn()) {
                // apply() writes to disk asynchronously, but the in-memory preferences already
                // lack the key, so isLoggedIn returns false right away.
                SmartPianistSharedPreferences.sharedPreferences.edit().remove("credential").apply()
                DropboxClientFactory.client = null
                MediaSessionCompat.e(arrayOf<Any?>("Completed Dropbox sign-out."), null, 0, 6)
                closure(1.0f, DropboxResponseState.done, null)
            } else {
                closure(0.0f, DropboxResponseState.error, DropboxResponseError.authorize)
                MediaSessionCompat.e(arrayOf<Any?>("Dropbox auth error."), null, 0, 6)
            }
        }.start()
    }

    /**
     * Uploads the local file at sourcePath to destPath in a single request, overwriting any
     * existing file, and reports the stored file's name as the done payload.
     */
    fun upload(
        sourcePath: String,
        destPath: String,
        closure: (Float, DropboxResponseState, Any?) -> Unit
    ) {
        CustomThread("upload") {
            val client = DropboxClientFactory.client
            if (client == null) {
                closure(0.0f, DropboxResponseState.error, DropboxResponseError.authorize)
                MediaSessionCompat.e(arrayOf<Any?>("Dropbox auth error."), null, 0, 6)
                return@CustomThread
            }
            try {
                val file = File(sourcePath)
                FileInputStream(file).use { stream ->
                    ProgressAwareInputStream(
                        stream,
                        file.length(),
                        1
                    ).use { input ->
                        input.listener = ProgressAwareInputStream.OnProgressListener { progress, _ ->
                            closure(progress.toFloat(), DropboxResponseState.doing, null)
                        }
                        val newUploader = client.files().uploadBuilder(destPath).withMode(WriteMode.OVERWRITE).start()
                        uploader = newUploader
                        // The SDK reads through the progress-aware wrapper, so doing callbacks
                        // fire as bytes are read from the local file.
                        newUploader.uploadAndFinish(input)
                        // A separate getMetadata request fetches the name Dropbox stored, and that
                        // name is reported instead of destPath.
                        val metadata = client.files().getMetadata(destPath)
                        closure(1.0f, DropboxResponseState.done, metadata.name)
                    }
                }
            } catch (e: Exception) {
                MediaSessionCompat.e(arrayOf<Any?>(e), null, 0, 6)
                closure(0.0f, DropboxResponseState.error, e.toResponseError())
            }
        }.start()
    }

    /**
     * Uploads through DropboxUploader using the caller's client rather than the shared one.
     * Progress values are forwarded unchanged as doing, and any failure is reported as other
     * without going through toResponseError.
     */
    fun uploadLF(
        client: DbxClientV2,
        sourcePath: String,
        destPath: String,
        closure: (Float, DropboxResponseState, Any?) -> Unit
    ) {
        CustomThread("uploadLF") {
            val dropboxUploader = DropboxUploader(client)
            try {
                dropboxUploader.upload(sourcePath, destPath) { progress: Double ->
                    closure(progress.toFloat(), DropboxResponseState.doing, null)
                }
            } catch (e: Exception) {
                closure(0.0f, DropboxResponseState.error, DropboxResponseError.other)
                return@CustomThread
            }
            // Reached only when upload returned normally; DropboxUploaderOld waits on its worker
            // thread, so done follows the final progress update.
            closure(1.0f, DropboxResponseState.done, null)
        }.start()
    }

    /**
     * Login state depends only on the stored "credential" string, not on whether a client exists,
     * so this can return true while DropboxClientFactory.client is still null.
     */
    fun isLoggedIn() : Boolean {
        return SmartPianistSharedPreferences.sharedPreferences.getString("credential", null) != null
    }
}
