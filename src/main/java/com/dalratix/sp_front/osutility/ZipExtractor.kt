package com.dalratix.sp_front.osutility

import android.net.Uri
import app.crypto2.ServiceRequest as IZipExtractor
import java.nio.charset.Charset
import net.lingala.zip4j.exception.ZipException

class ZipExtractor : IZipExtractor {

    override fun extract(sourcePath: String, destinationPath: String) {
        try {
            val zipArchive = yg.a_2(sourcePath)
            zipArchive.z(Charset.forName("UTF-8"))
            zipArchive.j(destinationPath)
        } catch (e: ZipException) {
            val error = UnzipError.CouldNotUnzip
            throw error
        }
    }

    override fun extract(path: Uri, destination: Uri, password: String?) {
        try {
            val zipArchive = yg.a_2(path.path)
            zipArchive.z(Charset.forName("UTF-8"))
            zipArchive.D(password?.toCharArray())
            zipArchive.j(destination.path)
        } catch (e: ZipException) {
            throw UnzipError.CouldNotUnzip
        }
    }
}
