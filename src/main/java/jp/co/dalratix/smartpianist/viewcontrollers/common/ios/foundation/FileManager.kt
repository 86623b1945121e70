/*
 * Wraps java.io.File operations behind FileManagerProtocol: existence checks, listings, copying,
 * moving, renaming, directory creation and recursive deletion, all by path string. Several public
 * names forward to one implementation, for example fileExists and exists to exists2, and
 * contentsOfDirectory and listFiles to listFiles2. A shared instance lives in the companion.
 * copyFile and renameFile can throw from their streams, while most other methods report failure as
 * a false or empty result. Listings give names relative to the given path, and nested files are
 * prefixed by their subdirectory path.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.FileManagerProtocol

class FileManager : FileManagerProtocol {
    companion object {
        val instance = FileManager()

        /**
         * Returns the text after the last dot, so "a.tar.gz" gives "gz". With no dot the whole
         * string comes back, so "README" gives "README". A dot in a directory name also counts, so
         * "dir.d/file" gives "d/file".
         */
        fun getExtension(file: String?): String? {
            if (file == null) return null
            val index = file.lastIndexOf(".")
            return if (index != -1) file.substring(index + 1) else file
        }

        /**
         * Relies on File.renameTo, which reports failure as false rather than throwing. Its
         * behaviour across file systems or onto an existing target depends on the platform.
         */
        fun rename(fromPath: String, toPath: String): Boolean {
            return File(fromPath).renameTo(File(toPath))
        }

        /** Moves a file or directory under the name some callers use. */
        fun moveItem(fromPath: String, toPath: String): Boolean = rename(fromPath, toPath)
        /**
         * Another name for rename, with identical behaviour.
         */
        fun move(fromPath: String, toPath: String): Boolean = rename(fromPath, toPath)

        /**
         * Walks the directory depth first and returns only files, never directory entries. Each
         * name carries the accumulated relative prefix, so with prefix "a/" a file at b/c.txt
         * becomes "a/b/c.txt". A missing or unreadable directory contributes nothing, because
         * listFiles returns null.
         */
        private fun listRecursive(path: String, prefix: String?): MutableList<String> {
            val files = File(path).listFiles()
            val filenames = mutableListOf<String>()
            // A null prefix becomes empty, so top-level names get no leading text.
            val prefix = prefix ?: ""

            if (files != null) {
                for (file in files) {
                    if (file.isFile) {
                        filenames.add(prefix + file.name)
                    }
                    else if (file.isDirectory) {
                        filenames += listRecursive(file.absolutePath, prefix + file.name + "/")
                    }
                }
            }

            return filenames
        }
    }

    // The names callers use for these file operations.
    fun fileExists(path: String): Boolean = exists2(path)
    /**
     * Sets isDirectory[0] when the path is a directory; the result is plain existence.
     */
    fun fileExists(path: String, isDirectory: BooleanArray): Boolean = existsAsDirectory(path, isDirectory)
    override fun exists(path: String): Boolean = exists2(path)
    override fun listFiles(path: String): List<String> = listFiles2(path)
    fun contentsOfDirectory(path: String): List<String> = listFiles2(path)
    fun moveItem(fromPath: String, toPath: String): Boolean = rename(fromPath, toPath)

    /** Deletes a file, or a directory with its contents; true when nothing is left at the path. */
    override fun removeItem(path: String): Boolean = File(path).deleteRecursively()
    fun removeItemAtPath(path: String): Boolean = removeItem(path)

    override fun exists2(path : String): Boolean {
        return File(path).exists()
    }

    override fun listFiles2(path : String): List<String> {
        // Returns only the names of direct children, not full paths. A missing path or a plain
        // file yields an empty list, because listFiles returns null.
        return File(path).listFiles()?.map { it.name } ?: mutableListOf()
    }

    /**
     * Copies the source to the destination and then deletes the source, so the net effect is a
     * move. Identical paths return at once; otherwise the file would be truncated by opening it
     * for writing and then deleted.
     */
    override fun copyFile(srcPath: String, dstPath: String) {
        if (srcPath == dstPath) {
            return
        }

        // dstPath must contain a "/". With none, lastIndexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        val srcDir = dstPath.substring(0, dstPath.lastIndexOf("/"))
        val directoryFile = File(srcDir)

        // if the directory does not exist, create it
        if (!directoryFile.exists()) {
            val result = directoryFile.mkdirs()
            if (result) println("Directory Created") else println("Directory is not created")
        }

        // Streams 1024 bytes at a time, and use closes both streams even if a read or write
        // throws. A missing source throws FileNotFoundException before the destination is opened.
        FileInputStream(srcPath).use { input ->
            FileOutputStream(dstPath).use { output ->
                val buf = ByteArray(1024)
                var len: Int

                while (input.read(buf).also { len = it } != -1) {
                    output.write(buf, 0, len)
                }
            }
        }
        // Reached only after the copy finishes without an exception. A failed delete leaves both
        // files in place and is reported only on the console.
        val fileToBeDeleted = File(srcPath)
        val isDeleted = fileToBeDeleted.delete()

        if (isDeleted) {
            println("file deleted")
            // only the application context is fetched; nothing is done with the deleted path
            SmartPianistApplication.getInstance().applicationContext
        } else {
            println("file is not deleted")
        }
    }

    /**
     * With createIntermediates false, mkdir fails when the parent is missing. Both mkdir and
     * mkdirs return false if the directory already exists.
     */
    override fun createDirectory(path: String, createIntermediates: Boolean): Boolean {
        val directory = File(path)
        return if (createIntermediates) {
            directory.mkdirs()
        } else {
            directory.mkdir()
        }
    }

    /**
     * Deletes the path recursively, removing children depth first and then the path itself.
     * Returns true only if the path itself was deleted and every descendant deletion succeeded. A
     * missing path returns false.
     */
    override fun isDirectory(path: String): Boolean {
        val file = File(path)
        var result = true

        if (file.isDirectory) {
            val subList = file.listFiles()
            var i = 0
            while (subList != null && i < subList.size) {
                if (subList[i] == null) {
                    i++
                    continue
                }
                val del = isDirectory(subList[i].absolutePath)
                if (!del) {
                    // A failed child is remembered, but the loop continues so the remaining
                    // siblings are still removed.
                    result = false
                }
                i++
            }
        }

        // A directory that still holds an undeleted child is not empty, so its own delete fails
        // and false is returned.
        if (file.delete()) {
            // only the application context is fetched; nothing is done with the deleted path
            SmartPianistApplication.getInstance().applicationContext
            return result
        }

        return false
    }

    /**
     * Copies srcPath to dstPath without deleting the source. A directory is recreated and its
     * entries are copied recursively by name. dstPath's parent is created first, with the same "/"
     * requirement as in copyFile.
     */
    override fun renameFile(srcPath: String, dstPath: String) {
        val directoryFile = File(dstPath.substring(0, dstPath.lastIndexOf("/")))
        // if the directory does not exist, create it
        if (!directoryFile.exists()) {
            val result = directoryFile.mkdirs()
            if (result) println("Directory Created") else println("Directory is not created")
        }

        val oFile = File(srcPath)
        if (oFile.isDirectory) {
            val nFile = File(dstPath)
            // If dstPath already exists, mkdirs returns false and none of the directory's contents
            // are copied.
            if (nFile.mkdirs()) {
                for (filename in listFiles2(srcPath)) {
                    // nFile's string form is its path, so each child lands at dstPath/filename.
                    renameFile("$srcPath/$filename", "$nFile/$filename")
                }
            }
        } else if (oFile.isFile) {
            FileInputStream(srcPath).use { input ->
                FileOutputStream(dstPath).use { output ->
                    val buf = ByteArray(1024)
                    var len : Int

                    while (input.read(buf).also { len = it } != -1) {
                        output.write(buf, 0, len)
                    }
                    output.flush()
                }
            }
        }
    }

    /**
     * Lists every file under the path recursively as relative paths, such as "a.txt" and
     * "sub/b.txt". Directories themselves are not listed, and a missing path yields an empty list
     * rather than null.
     */
    override fun readLines(path: String): List<String>? {
        val files = File(path).listFiles()
        val filenames = mutableListOf<String>()

        if (files != null) {
            for (file in files) {
                if (file.isFile) {
                    filenames.add(file.name)
                }
                else if (file.isDirectory) {
                    filenames += listRecursive(file.absolutePath, file.name + "/")
                }
            }
        }

        return filenames
    }

    /**
     * Constructing a File does not touch the disk, so a File object comes back whether or not
     * anything exists at the path.
     */
    override fun getFile(path : String): File? {
        try {
            return File(path)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Writes true into isDirectory[0] for a directory but never writes false, so the caller's
     * initial value stands otherwise. An empty array throws when the path is a directory.
     */
    fun existsAsDirectory(path: String, isDirectory: BooleanArray): Boolean {
        val file = File(path)
        if (file.isDirectory) {
            isDirectory[0] = true
            return file.exists()
        }
        return file.exists()
    }
}
