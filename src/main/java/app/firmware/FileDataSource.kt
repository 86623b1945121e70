/*
 * Reads a whole file through the file system as unsigned bytes and hands them to a reader that
 * serves them in chunks of the requested size.
 */
package app.firmware

import android.net.Uri
import app.crypto2.FileSystem
import com.dalratix.sp_front.core.error.CoreError

class FileDataSource(
    private val fileSystem: FileSystem
) : FileReaderFactory {

    @Throws(CoreError.FileTransferFailedToReadFile::class)
    override fun readFileData(chunkSize: Long, sourceURL: Uri): FileReader2 {
        // エラーを変換する
        val data = try {
            fileSystem.read(sourceURL).toUByteArray()
        } catch (e: Throwable) {
            throw CoreError.FileTransferFailedToReadFile
        }
        return ByteArrayChunkReader(chunkSize, data)
    }
}
