/*
 * Reads a zero-filled stream of known size to its end, one byte or one buffer at a time, and
 * checks the count of bytes read and the last percentage reported.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.io

import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Test

/** The progress an upload stream reports while a file is read to its end. */
class ProgressAwareInputStreamTest {
    private fun progressOf(size: Int, read: (ProgressAwareInputStream) -> Int): Pair<ProgressAwareInputStream, List<Int>> {
        val reported = mutableListOf<Int>()
        val stream = ProgressAwareInputStream(ByteArrayInputStream(ByteArray(size)), size.toLong(), 1)
        stream.listener = ProgressAwareInputStream.OnProgressListener { percent, _ -> reported.add(percent) }
        // Reads until -1, so the end-of-stream read is included; it must neither add to bytesRead
        // nor push the progress past 100.
        while (read(stream) != -1) {}
        return stream to reported
    }

    @Test
    fun readingByteByByteCountsEachByteOnceAndEndsAt100() {
        val (stream, reported) = progressOf(10) { it.read() }
        assertEquals(10L, stream.bytesRead)
        assertEquals(100, reported.last())
    }

    @Test
    fun readingInChunksReports100AtTheEnd() {
        val buffer = ByteArray(3)
        // With a 3-byte buffer, 100 bytes take 33 full reads and one 1-byte read before -1, so the
        // last chunk is a short one.
        val (stream, reported) = progressOf(100) { it.read(buffer) }
        assertEquals(100L, stream.bytesRead)
        assertEquals(100, reported.last())
    }
}
