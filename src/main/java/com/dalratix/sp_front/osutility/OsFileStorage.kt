/*
 * Implements the FileSystem operations over local files by turning each Uri's path into a
 * java.io.File or nio Path. Most operations fail fast when a Uri has no path, while the existence
 * and directory helpers return quietly instead. Encryption and decryption first ensure the
 * destination's parent directory exists through the same exists and createDirectory methods, then
 * hand the paths to FileCrypter. Reads and writes turn platform IO failures into FileReadError and
 * FileWriteError cases, so callers only match on those.
 */
package com.dalratix.sp_front.osutility

import android.content.Context
import android.net.Uri
import app.crypto2.FileCrypter
import app.crypto2.FileSystem
import app.crypto2.parentDirectory
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.NoSuchFileException
import java.nio.file.Paths
import kotlin.streams.toList
import app.util.buildUri

class OsFileStorage : FileSystem {

    /**
     * Copy then delete: if copying throws, the source is never deleted. copyRecursively does not
     * overwrite by default, so an existing destination aborts the move.
     */
    override fun move(source: Uri, destination: Uri) {
        val sourceFile = File(source.path!!)
        sourceFile.copyRecursively(File(destination.path!!))
        sourceFile.deleteRecursively()
    }

    private fun runMove(storage: OsFileStorage, source: Uri, destination: Uri, event: io.reactivex.CompletableEmitter) {
        try {
            storage.move(source, destination)
            event.onComplete()
        } catch (throwable: Throwable) {
            event.onError(throwable)
        }

        // result is not used
        io.reactivex.disposables.Disposables.disposed()
    }

    /**
     * The move runs anew on each subscription, and any failure reaches the subscriber through
     * onError instead of being thrown.
     */
    override fun moveAsync(source: Uri, destination: Uri): io.reactivex.Completable = io.reactivex.Completable.create {
        runMove(this, source, destination, it)
    }

    override fun getCacheDir(context: Context): Uri = Uri.fromFile(context.cacheDir)

    override fun deleteIfExists(url: Uri) {
        val file = File(url.path ?: return)

        if (!file.exists()) {
            return
        }

        file.deleteRecursively()
    }

    /**
     * An existing directory is emptied but kept; otherwise it is created. A Uri without a path
     * falls through to createDirectory, which does nothing.
     */
    override fun reset(url: Uri) {
        val path = url.path
        if (path != null && File(path).exists()) {
            clearDirectory(url)
        } else {
            createDirectory(url)
        }
    }

    override fun exists(url: Uri): Boolean {
        return File(url.path ?: return false).exists()
    }

    override fun createDirectory(url: Uri) {
        val file = File(url.path ?: return)

        if (file.exists()) {
            return
        }

        // mkdirs also creates missing parents, and its result is ignored, so a failure here is
        // silent.
        file.mkdirs()
    }

    override fun listFiles(url: Uri): List<Uri> {
        val file = File(url.path!!)
        // listFiles returns null when the path is not a readable directory, so this throws instead
        // of returning an empty list.
        return file.listFiles()!!.map { Uri.fromFile(it) }
    }

    override fun clearDirectory(directory: Uri) {
        // Only the children are deleted; the directory itself stays. A non-directory yields no
        // listing and nothing happens.
        File(directory.path ?: return).listFiles()?.forEach { it.deleteRecursively() }
    }

    override fun delete(url: Uri) {
        File(url.path!!).deleteRecursively()
    }

    override fun listRecursive(url: Uri): List<Uri> {
        // Files.walk yields the starting path itself first, then every descendant; use closes the
        // stream, which holds open directory handles.
        return Files.walk(Paths.get(url.path!!)).use { stream -> stream.map { buildUri(it.toString()) }.toList() }
    }

    override fun encryptFile(source: Uri, destination: Uri, key: String) {
        // The destination may sit in a directory that doesn't exist yet, so its parent is created
        // before the crypter writes.
        val parent = destination.parentDirectory()
        if (!exists(parent)) {
            createDirectory(parent)
        }
        val crypter = FileCrypter()
        crypter.encryptFile(source.path!!, destination.path!!, key)
    }

    override fun decryptFile(source: Uri, destination: Uri, key: String) {
        val parent = destination.parentDirectory()
        if (!exists(parent)) {
            createDirectory(parent)
        }

        val crypter = FileCrypter()
        crypter.decryptFile(source.path!!, destination.path!!, key)
    }

    override fun copy(source: Uri, destination: Uri) {
        val sourceFile = File(source.path!!)
        sourceFile.copyRecursively(File(destination.path!!))
    }

    override fun write(data: ByteArray, url: Uri) {
        try {
            // FileOutputStream truncates an existing file, so the data replaces any earlier
            // contents.
            FileOutputStream(File(url.path!!)).use {
                it.write(data)
            }
        } catch (error: Throwable) {
            // FileNotFoundException is a subclass of IOException, so it must be tested first or it
            // would map to LackOfStorage.
            throw when (error) {
                is FileNotFoundException -> FileWriteError.FileExists
                is IOException -> FileWriteError.LackOfStorage
                else -> FileWriteError.Unknown
            }
        }
    }

    override fun readBytes(url: Uri): ByteArray {
        try {
            val path = Paths.get(url.path)
            return Files.readAllBytes(path)
        } catch (error: Throwable) {
            throw when (error) {
                is FileNotFoundException, is NoSuchFileException -> FileReadError.NoSuchFile
                else -> FileReadError.Unknown
            }
        }
    }
}
