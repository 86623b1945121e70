package app.crypto2

import android.content.Context
import android.net.Uri
import io.reactivex.Completable

/**
 * Files and directories on the device, by Uri. The functions after the first block are the names
 * the callers use for the same operations.
 */
interface FileSystem {
    fun move(source: Uri, destination: Uri)
    fun moveAsync(source: Uri, destination: Uri): Completable
    fun getCacheDir(context: Context): Uri
    fun deleteIfExists(url: Uri)
    fun reset(url: Uri)
    fun exists(url: Uri): Boolean
    fun createDirectory(url: Uri)
    fun listFiles(url: Uri): List<Uri>
    fun clearDirectory(directory: Uri)
    fun delete(url: Uri)
    fun listRecursive(url: Uri): List<Uri>
    fun encryptFile(source: Uri, destination: Uri, key: String)
    fun decryptFile(source: Uri, destination: Uri, key: String)
    fun copy(source: Uri, destination: Uri)
    fun write(data: ByteArray, url: Uri)
    fun readBytes(url: Uri): ByteArray

    fun exists2(url: Uri): Boolean = exists(url)
    fun remove(url: Uri) = delete(url)
    fun removeDirectory(url: Uri) = delete(url)
    fun deleteFile(url: Uri) = delete(url)
    fun deleteDirectory(url: Uri) = delete(url)
    fun deleteInput(url: Uri) = delete(url)
    fun deleteOutput(url: Uri) = delete(url)
    fun createDirectories(url: Uri) = createDirectory(url)
    fun ensureDirectory(url: Uri) = createDirectory(url)
    fun makeDirectory(url: Uri) = createDirectory(url)
    fun prepareDirectory(url: Uri) = reset(url)
    fun temporaryDirectory(context: Context): Uri = getCacheDir(context)
    fun tempDirectoryUri(context: Context): Uri = getCacheDir(context)
    fun listFilesRecursively(url: Uri): List<Uri> = listRecursive(url)
    fun copyFile(source: Uri, destination: Uri) = copy(source, destination)
    fun moveFile(source: Uri, destination: Uri): Completable = moveAsync(source, destination)
    fun read(url: Uri): ByteArray = readBytes(url)
    fun encrypt(input: Uri, output: Uri, key: String) = encryptFile(input, output, key)
    fun decrypt(input: Uri, output: Uri, key: String) = decryptFile(input, output, key)
    fun decryptTo(input: Uri, output: Uri, key: String) = decryptFile(input, output, key)
    fun copyEncrypted(input: Uri, output: Uri, key: String) = encryptFile(input, output, key)
    // The folder made ready to be listed (created when missing), under the name the MIDI song scan calls it by
    fun refresh(url: Uri) = createDirectory(url)
    // The app's own files directory, where the song import stages the picked files (SongImporter)
    fun appFilesDirectory(context: Context): Uri = Uri.fromFile(context.filesDir)
}
