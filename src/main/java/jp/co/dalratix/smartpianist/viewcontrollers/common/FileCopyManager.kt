/*
 * Copies bundled asset folders into app storage, and copies or deletes file trees. copyAssets
 * copies each asset entry through copyStream. copyStream buffers the input and relies on
 * writeStream to buffer and close the output. copyAssets then stamps the target directory with the
 * folder's fixed time from getAssetTimestamp, and a later call that finds exactly that time
 * returns at once.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.content.pm.ApplicationInfo
import android.content.res.AssetManager
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Date

class FileCopyManager(private val assetManager: AssetManager,
                      applicationInfo: ApplicationInfo) {
    /**
     * assetsDirPath must be a name getAssetTimestamp knows, or the final stamping throws
     * IllegalArgumentException, which the IOException handler does not catch. Entries land flat in
     * toDir under their own names.
     */
    fun copyAssets(assetsDirPath: String, toDir: File, skipDirectories: Boolean) {
        if (toDir.exists()) {
            val t1 = this.getAssetTimestamp(assetsDirPath)
            val t2 = Date(toDir.lastModified())
            // Date equality compares milliseconds, so only the exact stamp written at the end
            // counts as a finished copy.
            if (t1 == t2) {
                return
            }
        }

        try {
            if (!toDir.exists()) {
                if (!toDir.mkdirs()) {
                    // error
                }
            }
            val list = this.assetManager.list(assetsDirPath) ?: emptyArray()
            for (name in list) {
                val path = assetsDirPath + File.separator + name
                var doSkip = false

                if (skipDirectories) {
                    // an asset path with children, or one that cannot be opened, is a directory
                    try {
                        val files = this.assetManager.list(path)
                        if (files == null) {
                            doSkip = false
                        } else if (files.isEmpty()) {
                            this.assetManager.open(path).close()
                            doSkip = false
                        } else {
                            doSkip = true
                        }
                    } catch (_: FileNotFoundException) {
                        doSkip = true
                    } catch (_: IOException) {
                        doSkip = false
                    }
                }

                if (doSkip) {
                    continue
                }
                val inputStream = this.assetManager.open(path)
                // The asset stream is closed here before rethrowing, because copyStream, which
                // closes both streams, is never reached.
                val outputStream: OutputStream = try {
                    FileOutputStream(File(toDir, name))
                } catch (e: IOException) {
                    inputStream.close()
                    throw e
                }
                copyStream(inputStream, outputStream)

                val msg = String.format("copy assets to:%s", toDir.absolutePath + File.separator + name)
            }
        } catch (_: IOException) {
            // error
            return
        }

        // This is reached only after every entry has been copied. An IOException returns earlier,
        // so the directory keeps its old time and the next call copies again.
        toDir.setLastModified(this.getAssetTimestamp(assetsDirPath).time)
    }

    /**
     * Each time is a count of seconds multiplied by 1000, giving the milliseconds Date expects.
     * Names must match exactly, and any other name throws IllegalArgumentException.
     */
    fun getAssetTimestamp(name: String): Date {
        return when (name) {
            "config" -> Date(1542588780L * 1000)
            "model_cvp" -> Date(1542588900L * 1000)
            "model_cvp/basis" -> Date(1543474500L * 1000)
            "model_cvp/features" -> Date(1543474500L * 1000)
            "dnn_models" -> Date(1542588900L * 1000)
            "ngram" -> Date(1542588900L * 1000)
            "softsynth" -> Date(1537868340L * 1000)
            else -> throw IllegalArgumentException()
        }
    }


    // static methods
    companion object {
        /**
         * Read and write failures propagate to the caller, but a failure while closing input is
         * only printed.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            val bufIn = BufferedInputStream(input)
            try {
                writeStream(bufIn, output)
            } finally {
                try {
                    bufIn.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * mkdir creates only one level, so only the top toDir needs an existing parent; the
         * recursion creates each subfolder before descending into it. A missing source or a null
         * listing returns quietly.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyDirectory(dir: File, toDir: File) {
            if (!dir.exists()) {
                return
            }
            if (!toDir.exists()) {
                toDir.mkdir()
            }
            val list = dir.listFiles() ?: return

            for (f in list) {
                val file = File(toDir.absolutePath + File.separator + f.name)
                if (f.isDirectory) {
                    copyDirectory(f, file)
                } else {
                    val from = FileInputStream(f)
                    val to = try {
                        FileOutputStream(file)
                    } catch (e: IOException) {
                        from.close()
                        throw e
                    }
                    copyStream(from, to)
                }
            }
        }

        /**
         * Children are deleted first because a directory can be deleted only when it is empty. The
         * walk stops and returns false at the first child that fails, and a file that is already
         * missing counts as success.
         */
        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            if (!file.exists()) {
                return true
            }
            if (file.isDirectory) {
                val children = file.listFiles() ?: return true
                for (c in children) {
                    if (!deleteRecursively(c)) {
                        return false
                    }
                }
            }

            return file.delete()
        }

        // writes all of input to output through a buffer, then closes output
        @Throws(IOException::class)
        fun writeStream(input: InputStream, output: OutputStream) {
            var bufOut: BufferedOutputStream? = null
            try {
                bufOut = BufferedOutputStream(output)
                // A read result of 0 or -1 ends the loop, and flush pushes the last partial chunk
                // out before close.
                val buffer = ByteArray(1024)
                do {
                    val size = input.read(buffer, 0, 1024)
                    if (size > 0) {
                        bufOut.write(buffer, 0, size)
                    } else {
                        break
                    }
                } while (true)
                bufOut.flush()
            } finally {
                try {
                    bufOut?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
