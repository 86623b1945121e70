/*
 * Reads a seven-byte song, bytes 0 to 6, through FileDataSource with a chunk size of 3. It checks
 * each chunk's bytes, progress and end flag. The FileSystem proxy returns the same array for read
 * and readBytes and throws for any other method.
 */
package app.firmware

import android.net.Uri
import app.crypto2.FileSystem
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class FileDataSourceTest {
    private val song = ByteArray(7) { it.toByte() }

    // Answers only the file read that FileDataSource makes.
    private val fileSystem = Proxy.newProxyInstance(FileSystem::class.java.classLoader, arrayOf(FileSystem::class.java)) { _, method, _ ->
        if (method.name == "read" || method.name == "readBytes") song else throw UnsupportedOperationException(method.name)
    } as FileSystem

    @Test
    fun chunksStayWithinChunkSizeAndTheRequestedCapacity() {
        // The 3 caps every chunk; songInfo reports the whole length.
        val reader = FileDataSource(fileSystem).readFileData(3L, Uri.EMPTY)
        assertEquals(7L, reader.songInfo())

        // Asked for 5, it returns 3, the chunk cap.
        val first = reader.read(5L)
        assertEquals(listOf(0, 1, 2).map { it.toUByte() }, first.data)
        assertEquals(false, first.readFinished)

        // Asked for 2, below the cap, it returns 2; progress is the 5 bytes read so far over 7.
        val second = reader.read(2L)
        assertEquals(listOf(3, 4).map { it.toUByte() }, second.data)
        assertEquals(5.0 / 7, second.progress, 1e-9)

        // Only 2 bytes remain, so a request for 10 returns those, ends the read and reaches
        // progress 1.
        val last = reader.read(10L)
        assertEquals(listOf(5, 6).map { it.toUByte() }, last.data)
        assertEquals(true, last.readFinished)
        assertEquals(1.0, last.progress, 1e-9)
    }
}
