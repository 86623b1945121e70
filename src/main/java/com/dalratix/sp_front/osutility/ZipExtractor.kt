/*
 * Extracts zip archives to a destination directory, reading entry names as UTF-8. One overload
 * takes plain string paths; the other takes Uris and an optional password, where null passes a
 * null password to zip4j. In both overloads a ZipException becomes UnzipError.CouldNotUnzip, while
 * other exceptions propagate unchanged.
 */
package com.dalratix.sp_front.osutility

import android.net.Uri
import app.crypto2.ServiceRequest as IZipExtractor
import java.nio.charset.Charset
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.exception.ZipException

class ZipExtractor : IZipExtractor {

    override fun extract(sourcePath: String, destinationPath: String) {
        try {
            val zipArchive = ZipFile(sourcePath)
            zipArchive.setFileNameCharset("UTF-8")
            zipArchive.extractAll(destinationPath)
        } catch (e: ZipException) {
            val error = UnzipError.CouldNotUnzip
            throw error
        }
    }

    override fun extract(path: Uri, destination: Uri, password: String?) {
        try {
            val zipArchive = ZipFile(path.path)
            zipArchive.setFileNameCharset("UTF-8")
            zipArchive.setPassword(password?.toCharArray())
            zipArchive.extractAll(destination.path)
        } catch (e: ZipException) {
            throw UnzipError.CouldNotUnzip
        }
    }
}
