package storage

import android.net.Uri

/**
 * Packs the files under a folder into a zip file, with a password when one is given, telling
 * the bytes done and the total as it goes.
 */
interface IZipCompressor {
    fun compress(path: Uri, zipFilePath: Uri, password: String?, progressFn: ((ULong, ULong) -> Unit)?)

    /** [compress] under the name the archive use case calls it by. */
    fun zip(path: Uri, zipFilePath: Uri, password: String?, progressFn: ((ULong, ULong) -> Unit)?) =
        compress(path, zipFilePath, password, progressFn)
}
