/*
 * Two abstract extract forms, by string paths and by Uri with an optional password; unzip and
 * invoke only forward to them, so an implementation supplies just those two.
 */
package app.crypto2

import android.net.Uri

/**
 * Unpacks a zip archive into a directory.
 */
interface ServiceRequest {
    fun extract(sourcePath: String, destinationPath: String)
    fun extract(path: Uri, destination: Uri, password: String?)

    fun unzip(sourcePath: String, destinationPath: String) = extract(sourcePath, destinationPath)
    fun unzip(path: Uri, destination: Uri, password: String? = null) = extract(path, destination, password)
    operator fun invoke(zipFile: Uri, destinationUrl: Uri, password: String?) = extract(zipFile, destinationUrl, password)
}
