/*
 * Uploads a local file to Dropbox for DropboxManager.uploadLF by handing the work to
 * DropboxUploaderOld, which sends the file in chunks and returns only once the transfer ends.
 * upload prints any failure's stack trace and rethrows it unchanged, so callers still receive the
 * DropboxUploadError subclass.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage.dropbox

import com.dropbox.core.v2.DbxClientV2

import jp.co.dalratix.smartpianist.model.features.FileSizeChecker
import jp.co.dalratix.smartpianist.model.features.FileSizeChecking
import jp.co.dalratix.smartpianist.model.features.Size
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.FileManagerProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

class DropboxUploader(
	private val client: DbxClientV2,
	@Suppress("UNUSED_PARAMETER") fileManger: FileManagerProtocol = FileManager.instance,
	@Suppress("UNUSED_PARAMETER") fileSizeChecker: FileSizeChecking = FileSizeChecker()
) : DropboxUploading {

	init {
		@Suppress("UNUSED_VARIABLE") val maxChunkSize: Long =  100L * Size.MEGABYTE
	}

	fun upload(
		localFilePath: String,
		destFilePath: String,
		progressHandler: (progress: Double) -> Unit,
	) {
		try {
			DropboxUploaderOld(client).upload(localFilePath, destFilePath, progressHandler)
		} catch (e: Throwable) {
			e.printStackTrace()
			throw e
		}
	}
}
