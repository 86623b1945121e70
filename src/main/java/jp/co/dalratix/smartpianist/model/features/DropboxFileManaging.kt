/*
 * Declares Dropbox file operations: an existence check returning a Boolean and Long pair, a
 * free-space query, and upload and download that report through a progress, state and payload
 * closure.
 */
package jp.co.dalratix.smartpianist.model.features

import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseState

interface DropboxFileManaging {
    fun fileExists(filename: String): Pair<Boolean, Long>

    fun availableSpace(): Long

    fun upload(srcFilePath: String, destFilename: String, destDirPath: String,
               closure: (Float, DropboxResponseState, Any?) -> Unit)

    fun download(sourcePath: String, filename: String,
                 closure: (Float, DropboxResponseState, Any?) -> Unit)
}
