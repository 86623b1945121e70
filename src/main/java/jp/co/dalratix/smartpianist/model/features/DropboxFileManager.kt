/*
 * Gives Dropbox file operations a DropboxFileManaging interface. fileExists and availableSpace
 * make callback-based DropboxManager calls blocking: each starts the request and waits on a
 * zero-permit Semaphore until the callback releases it. It then returns the captured value or
 * throws a DropboxDownloadError exception. upload runs DropboxUploader on the calling thread and
 * reports progress, failure or completion through the caller's closure; download passes straight
 * through to DropboxManager.
 */
package jp.co.dalratix.smartpianist.model.features

import java.util.concurrent.Semaphore

import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxClientFactory
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxManager
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseState
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxUploader
import jp.co.dalratix.smartpianist.model.global.extensions.joinPath
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.DropboxDownloadError

class DropboxFileManager : DropboxFileManaging {
    override fun fileExists(filename: String): Pair<Boolean, Long> {
        val sema = Semaphore(0)
        var result: Pair<Boolean, Long>? = null
        // The callback releases the waiter whatever its state, so any non-done state leaves result
        // null.
        val closure = { _: Float, state: DropboxResponseState, obj: Any? ->
            if (state == DropboxResponseState.done) {
                @Suppress("UNCHECKED_CAST")
                result = obj as? Pair<Boolean, Long>
            }
            sema.release()
        }
        DropboxManager.isExistFileWithSize(filename, "", closure)
        sema.acquire()
        // A non-done state or an obj that is not a Pair both end in failedToConfirmFileExistence.
        return result ?: throw DropboxDownloadError.failedToConfirmFileExistence.exception
    }

    override fun availableSpace(): Long {
        val sema = Semaphore(0)
        var result: Long? = null
        var error = false
        val closure = { _: Float, state: DropboxResponseState, obj: Any? ->
            try {
                if (state == DropboxResponseState.done) {
                    result = obj as? Long
                } else {
                    error = true
                }
            } finally {
                sema.release()
            }
        }
        DropboxManager.getRestStorage(closure)
        sema.acquire()
        // Both a non-done state and a non-Long obj end in the unexpected error.
        if (!error) {
            result?.let {
                return it
            }
        }
        throw DropboxDownloadError.unexpected.exception
    }

    override fun upload(
        srcFilePath: String,
        destFilename: String,
        destDirPath: String,
        closure: (Float, DropboxResponseState, Any?) -> Unit
    ) {
        // Throws NullPointerException when no client exists yet, before the closure is ever
        // called.
        val client = DropboxClientFactory.client!!
        val uploader = DropboxUploader(client)
        try {
            uploader.upload(srcFilePath, destDirPath.joinPath(destFilename)) {
                closure(it.toFloat(), DropboxResponseState.doing, null)
            }
        } catch (e: Exception) {
            // エラー時も closure() を呼ぶ
            closure(0f, DropboxResponseState.error, null)
            return
        }
        // Reached only when upload returned normally, so done follows all progress calls.
        closure(1f, DropboxResponseState.done, null)
    }

    override fun download(
        sourcePath: String,
        filename: String,
        closure: (Float, DropboxResponseState, Any?) -> Unit
    ) {
        DropboxManager.download(sourcePath, filename, closure)
    }
}
