/*
 * Copies asset files from an AssetManager folder into a filesystem directory, either one level at
 * a time or as a whole tree. Both copy methods first create the target with mkdirs and list the
 * asset folder. They use isDirectory to tell subfolders from files, then pass each opened asset
 * and a new FileOutputStream to the companion's copy. That helper buffers the bytes through
 * copyBytes and closes both streams, so callers never close them after a call. IOExceptions are
 * caught and routed to Preconditions.check(false, ...).
 */
package app.assets

import android.content.pm.ApplicationInfo
import android.content.res.AssetManager
import app.di.PathUtils
import app.util.Preconditions
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * @param assetManager AssetManager
 * @param applicationInfo ApplicationInfo
 */
class AssetCopier(
         val assetManager: AssetManager,
         val applicationInfo: ApplicationInfo
) {
    // When [recursive] is set, subdirectories are skipped instead of being opened as files.
    fun copyAssets(assetsDirPath: String, toDir: File,  recursive: Boolean = false){
        // Any IOException in this try, whether from listing, opening or writing, ends the whole
        // loop, so entries after the failing one are not copied.
        try {
            if(!toDir.exists()) {
                if (!toDir.mkdirs()) {
                    Preconditions.check(false, "mkdirs() is failed")
                }
            }

            // A null listing copies nothing, but the target directory has already been made above.
            assetManager.list(assetsDirPath)?.forEach { filename ->
                val pName = assetsDirPath + File.separator + filename
                if(recursive && isDirectory(pName, assetManager))return@forEach

                val inputStream = assetManager.open(pName)

                // If the FileOutputStream cannot be created, copy never runs and so cannot close
                // the asset stream; it is closed here before rethrowing.
                copy(inputStream, toDir.run {
                    try {
                        FileOutputStream(File(this, filename))
                    } catch (e: IOException) {
                        inputStream.close()
                        throw e
                    }
                }).also {
                    String.format("copy assets to:%s", toDir.absolutePath + File.separator + filename)
                }
            }
        } catch (e: IOException) {
            Preconditions.check(false, "copyFiles(String, File, boolean) is failed")
        }
    }

    fun copyAssetsRecursive(assetsDirPath: String, toDir: File) {
        try {
            if (!toDir.exists()) {
                if (!toDir.mkdirs()) {
                    Preconditions.check(false, "mkdirs() is failed")
                }
            }

            assetManager.list(assetsDirPath)?.forEach { filename ->
                val pName = assetsDirPath + File.separator + filename
                // Each subfolder recurses with a target joined from toDir's path and the entry
                // name. For example, asset "fonts/latin" gets toDir.path joined with "latin", and
                // that call makes the directory before copying into it.
                if (isDirectory(pName, assetManager)) {
                    copyAssetsRecursive(pName, File(PathUtils.join(toDir.path, filename)))
                } else {
                    assetManager.open(pName).also { inputStream ->
                        copy(inputStream, File(toDir, filename).run {
                            try {
                                FileOutputStream(this)
                            } catch (e: IOException) {
                                inputStream.close()
                                throw e
                            }
                        })
                    }.also {
                        String.format("copy assets to:%s", toDir.absolutePath + File.separator + filename)
                    }
                }
            }
        } catch (e: IOException) {
            Preconditions.check(false, "copyFilesRecursive($assetsDirPath, ${toDir.path}) is failed")
        }
    }

    /**
     * Returns true when the path lists at least one entry or opening it throws
     * FileNotFoundException. Returns false when it opens as a file, lists null or fails with
     * another IOException. An empty folder lists nothing, so the open attempt decides.
     */
    fun isDirectory(name: String, am: AssetManager): Boolean {
        try {
            val list = (am.list(name) ?: return false)
            if (list.isNotEmpty()){
                return true
            }

            am.open(name).close()
        } catch (e: FileNotFoundException){
            // an asset path that cannot be opened as a file is treated as a directory
            return true
        } catch (e: IOException) {
            // do nothing
        }

        return false
    }

    /**
     * copy owns both streams: it closes the input itself, and copyBytes closes the output. A
     * failed close is printed, not thrown.
     */
    companion object streams {
        @Throws(IOException::class)
        fun copy(input: InputStream, output: OutputStream) {
            val inputStream: BufferedInputStream = BufferedInputStream(input)
            try {
                copyBytes(inputStream, output)
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        @Throws(IOException::class)
        fun copyBytes(input: InputStream, output: OutputStream) {
            var out: BufferedOutputStream? = null
            try {
                out = BufferedOutputStream(output)
                val buff = ByteArray(1024)
                while (true) {
                    // Reads up to 1024 bytes per pass; a result of -1 at end of stream, or 0, ends
                    // the loop.
                    val size = input.read(buff, 0, buff.size)
                    if (size > 0) {
                        out.write(buff, 0, size)
                    } else break
                }
                out.flush()
            } finally {
                try {
                    out?.close()
                } catch (e: IOException){
                    e.printStackTrace()
                }
            }
        }
    }
}
