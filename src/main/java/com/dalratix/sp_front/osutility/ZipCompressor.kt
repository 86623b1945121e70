package com.dalratix.sp_front.osutility

import android.net.Uri
import fh.s_2
import gh.e_2
import storage.IZipCompressor
import java.io.File
import java.nio.charset.Charset
import net.lingala.zip4j.exception.ZipException

class ZipCompressor : IZipCompressor {
    override fun compress(
        path: Uri,
        zipFilePath: Uri,
        password: String?,
        progressFn: ((ULong, ULong) -> Unit)?
    ) {
        val parameters = s_2()

        parameters.x(true)
        parameters.y(e_2.ZIP_STANDARD)
        parameters.C(false)

        try {
            val zipArchive = yg.a_2(zipFilePath.path!!)

            if (password != null) {
                zipArchive.z(Charset.forName("UTF-8"))
                zipArchive.D(password.toCharArray())
            }

            zipArchive.E(true)

            val fileOrDirFile = File(path.path!!)

            if (fileOrDirFile.isDirectory) {
                zipArchive.c(fileOrDirFile, parameters)
            } else {
                zipArchive.a(fileOrDirFile, parameters)
            }

            if (progressFn != null) {
                val progressMonitor = zipArchive.o()

                // report progress once a second while the archive is being written
                while (progressMonitor.d() == hh.a_2.b_2.BUSY) {
                    progressFn(
                        progressMonitor.f().toULong(),
                        progressMonitor.e().toULong()
                    )
                    Thread.sleep(1_000)
                }
            }

        } catch (err: ZipException) {
            throw ZipError.CouldNotZip
        }
    }
}
