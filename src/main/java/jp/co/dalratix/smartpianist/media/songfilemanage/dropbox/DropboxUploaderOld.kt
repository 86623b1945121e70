/*
 * Uploads a file through a Dropbox upload session on a worker thread while the calling thread
 * waits on a semaphore, so upload returns or throws only after the transfer ends. The worker sends
 * the first chunk with uploadSessionStart, further chunks with uploadSessionAppendV2 and the
 * remainder with uploadSessionFinish. It tracks the byte offset in a cursor, and every chunk is
 * read in order from one progress-aware stream.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage.dropbox

import com.dropbox.core.DbxException
import com.dropbox.core.v2.DbxClientV2
import com.dropbox.core.v2.files.CommitInfo
import com.dropbox.core.v2.files.UploadSessionCursor
import com.dropbox.core.v2.files.WriteMode

import java.io.File
import java.io.FileInputStream
import java.util.Date
import java.util.concurrent.Semaphore

import jp.co.dalratix.smartpianist.model.features.Size
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.io.ProgressAwareInputStream
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread

internal class DropboxUploaderOld(private val client: DbxClientV2) {
	fun upload(
		localFilePath: String,
		destFilePath: String,
		progressHandler: (progress: Double) -> Unit
	) {
		// With zero permits, the acquire below waits until the worker's finally block releases,
		// whether the upload succeeded or failed.
		val semaphore = Semaphore(0)
		var uploadError: Throwable? = null
		CustomThread("upload old", { ->
			try {
				val localFile = File(localFilePath)
				val fileSize = localFile.length()

				FileInputStream(localFile).use { fis ->
					var chunkSize = 100 * Size.MEGABYTE
					// Chunks are at most 100 MB and never larger than the file. For example, a 250
					// MB file sends 100 MB at start, appends 100 MB because 150 MB left exceeds
					// 100, and then sends 50 MB at finish. A file of 100 MB or less goes whole at
					// start, and the finish then sends 0 bytes.
					if (chunkSize > fileSize) {
						chunkSize = fileSize
					}
					var uploadId = ""
					var done: Long = 0
					// One progress-aware stream is read sequentially for every chunk.
					ProgressAwareInputStream(fis, localFile.length(), 1).use { pis ->
						pis.listener = ProgressAwareInputStream.OnProgressListener { percent, _ ->
							progressHandler(percent.toDouble() / 100.0)
						}
						// If this is the first "chunk", upload it and get the session ID.
						val firstUpload = uploadId.isEmpty()
						if (firstUpload) {
							uploadId = client.files().uploadSessionStart()
								.uploadAndFinish(pis, chunkSize.toLong()).sessionId
							done = done + chunkSize
						}
						var cursor = UploadSessionCursor(uploadId, done)

						// Upload chunks in a loop
						while (fileSize - done > chunkSize) {  // while this is NOT the final chunk
							client.files().uploadSessionAppendV2(cursor)
								.uploadAndFinish(pis, chunkSize.toLong())
							done = done + chunkSize
							cursor = UploadSessionCursor(uploadId, done)
						}

						// finish upload
						val commitInfo = CommitInfo.newBuilder(destFilePath)
						commitInfo.withMode(WriteMode.OVERWRITE)
						// The commit records the local file's modification time as the
						// client-modified time of the Dropbox file.
						commitInfo.withClientModified(
							Date(localFile.lastModified())
						)
						val commitInfoBuilt = commitInfo.build()
						val metadata =
							client.files().uploadSessionFinish(cursor, commitInfoBuilt)
								.uploadAndFinish(pis, fileSize - done)
						// Reports completion explicitly, whatever value the stream listener
						// reported last.
						progressHandler(1.0)
					}
				}
			} catch (e: Throwable) {
				e.printStackTrace()
				// The error is stored for the caller's thread, and the semaphore release and
				// acquire make this write visible there.
				uploadError = if (e is DbxException) DropboxUploadError.failedToUpload() else DropboxUploadError.failedToReadLocalFile()
			} finally {
				semaphore.release()
			}
		}).start()
		semaphore.acquire()
		// Rethrows on the calling thread, so the caller sees failures as DropboxUploadError
		// subclasses rather than the original exception.
		uploadError?.let { throw it }
	}
}
