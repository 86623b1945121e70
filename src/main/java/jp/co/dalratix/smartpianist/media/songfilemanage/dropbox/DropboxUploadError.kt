/*
 * Lists the errors DropboxUploaderOld rethrows: failedToUpload for Dropbox SDK failures and
 * failedToReadLocalFile for everything else.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage.dropbox

internal open class DropboxUploadError : Exception() {
	class failedToReadLocalFile : DropboxUploadError() {}
	class failedToUpload : DropboxUploadError() {}
}
