/*
 * Opens the file at sourceURL as a FileReader2 that reads in chunks of chunkSize.
 */
package app.firmware

import android.net.Uri

interface FileReaderFactory {
    fun readFileData(chunkSize: Long, sourceURL: Uri): FileReader2
}
