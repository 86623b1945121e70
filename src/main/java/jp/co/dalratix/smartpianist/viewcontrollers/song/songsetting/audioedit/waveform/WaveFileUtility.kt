/*
 * Reads PCM sample data from a WAV file whose header comes from WaveHeaderManager.fromFile, and
 * appends raw bytes to a file. Both readers follow the same flow. They check the requested element
 * type (Byte or Short) and the file, parse the header and open a stream. They then skip to
 * dataOffset plus startPos and convert the raw bytes into the requested array type.
 * readSamplesWithCallback streams the data in segments and passes each converted segment to a
 * callback, while readSamples converts one block and returns it; both handle 8-bit and 16-bit
 * little-endian data and, with isMono, average each pair of channel samples into one.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit.waveform

import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Holds no state; every method opens and closes its own stream, so calls do not depend on each
 * other.
 */
object WaveFileUtility {
    /**
     * Reads segSize bytes once every loadInterval bytes and converts each segment to a ByteArray
     * or ShortArray. Each converted segment is passed to playerView as (true, array, i), where i
     * is the segment's offset from the first byte read. It returns false with no callback if the
     * type is unsupported, the file is null, the header can't be parsed or the file can't be
     * opened. An IOException while reading calls back (false, null, 0) and returns false.
     */
    fun readSamplesWithCallback(
        aac_file: File?,
        // binary data of this file.
        startPos: Int,
        readSize: Int,
        // total size to read.
        segSize: Int,
        // segment size.
        loadInterval: Int,
        // interval to load the next segment.
        inOutputArrayClass: Class<*>,
        isMono: Boolean,
        playerView: ((success: Boolean, arr: Any?, sizeRead: Int) -> Unit)?
    ): Boolean {
        // Only Byte and Short element types are accepted; any other class fails before the file is
        // touched.
        var isConditionOK: Boolean = (inOutputArrayClass === Byte::class.java
                || inOutputArrayClass === Short::class.java) && (aac_file != null)

        val wavInfo = if (isConditionOK && aac_file != null) { // Read info of the wav file
            WaveHeaderManager.fromFile(aac_file)
        } else {
            null
        }
        // A null header means the file could not be parsed, so no stream is opened.
        if (wavInfo == null) {
            isConditionOK = false
        }

        var fileInputStream: FileInputStream? = null

        if (isConditionOK && aac_file != null) {
            try {
                fileInputStream = FileInputStream(aac_file)// Read binary data of this file.
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                isConditionOK = false // Forget about opening the wav file...
            }
        }

        if (fileInputStream == null) {
            isConditionOK = false
        }

        // Each failure path above funnels into this single early return, which also lets the code
        // below treat wavInfo and fileInputStream as non-null.
        if (!isConditionOK || wavInfo == null || fileInputStream == null) {
            return false
        }

        var ret = true
        try {
            // A negative readSize means the whole data chunk; otherwise it is capped by dataSize,
            // e.g. readSize 1000 with dataSize 800 gives 800.
            val totalsize: Int =
                if (readSize >= 0) Math.min(readSize, wavInfo.dataSize) else wavInfo.dataSize
            val bitPerSample: Int = wavInfo.bitsPerSample.toInt()

            // dataOffset is skipped first, so startPos counts from the start of the sample data
            // rather than the start of the file.
            fileInputStream.skip(wavInfo.dataOffset.toLong())
            // skip heading data info
            fileInputStream.skip(startPos.toLong())
            // skip heading data info
            val tempbuf = ByteArray(segSize)
            // i advances by loadInterval, not by the number of bytes actually read, so it marks
            // where each segment begins.
            var i = 0
            while (i < totalsize && isConditionOK) {
                val sizeRead: Int = fileInputStream.read(tempbuf, 0, segSize)
                // End of stream (-1) or an empty read ends the loop early; otherwise the loop
                // stops once i reaches totalsize.
                if (sizeRead <= 0) {
                    break
                }
                // Zeroing the tail after a short read keeps bytes from the previous segment out of
                // this one; the zeros are then converted like real samples.
                tempbuf.fill(0, sizeRead, segSize)

                var rtn: Any? = null
                if (inOutputArrayClass === Byte::class.java) {
                    if (isMono) {

                        // Each byte pair is averaged with integer division, e.g. 3 and -2 give 0;
                        // a trailing odd byte is ignored.
                        val tempbuf_Byte = ByteArray(segSize shr 1)
                        rtn = tempbuf_Byte
                        var j = 0
                        while (j < segSize - 1) {
                            val signedByte_Left = ByteBuffer.wrap(
                                byteArrayOf(
                                    tempbuf[j],
                                    tempbuf[j + 1]
                                )
                            )
                            tempbuf_Byte[j shr 1] =
                                ((signedByte_Left.get(0) + signedByte_Left.get(1)) / 2).toByte()
                            j += 2
                        } // for

                    } else {
                        // Stereo byte output hands over tempbuf itself, which the next read
                        // overwrites, so a callback that keeps the data must copy it.
                        rtn = tempbuf
                    } // else
                } else if (inOutputArrayClass === Short::class.java) {
                    if (!isMono) {
                        when (bitPerSample) {
                            8 -> {
                                val tempbuf_Short = ShortArray(segSize)
                                rtn = tempbuf_Short
                                var j = 0
                                while (j < segSize) {
                                    // The Short truncation wraps negative signed bytes, so the
                                    // result equals the unsigned value times 256 minus 32768: 0x00
                                    // gives -32768 and 0xFF (-1) gives -33024, which wraps to
                                    // 32512.
                                    tempbuf_Short[j] = (tempbuf[j].toInt() * 256 - 32768).toShort()  // convert 0 <--- 255 to -32768 ......
                                    j++
                                } // for j
                            }
                            16 -> {
                                val tempbuf_Short = ShortArray(segSize shr 1)
                                rtn = tempbuf_Short
                                var j = 0
                                while (j < segSize - 1) {
                                    val signedByte_Left = ByteBuffer.wrap(
                                        byteArrayOf(
                                            tempbuf[j],
                                            tempbuf[j + 1]
                                        )
                                    )
                                    // Samples are little-endian, e.g. bytes 0x34 0x12 give 0x1234
                                    // = 4660.
                                    signedByte_Left.order(ByteOrder.LITTLE_ENDIAN)
                                    tempbuf_Short[j shr 1] =
                                        signedByte_Left.getShort(0)
                                    j += 2
                                } // for j
                            }
                        } // switch(bitPerSample)
                    } else {
                        when (bitPerSample) {
                            8 -> {
                                val tempbuf_Short = ShortArray(segSize shr 1)
                                rtn = tempbuf_Short
                                var j = 0
                                while (j < segSize - 1) {
                                    val signedByte_Left = ByteBuffer.wrap(
                                        byteArrayOf(
                                            tempbuf[j],
                                            tempbuf[j + 1]
                                        )
                                    ) // Left convert 0 <--- 255 to  -32768...0...32767
                                    signedByte_Left.order(ByteOrder.LITTLE_ENDIAN)
                                    // Each channel is mapped and truncated to Short before the
                                    // average, e.g. 0x00 and 0xFF give (-32768 + 32512) / 2 =
                                    // -128.
                                    tempbuf_Short[j shr 1] = (((signedByte_Left.get(0) * 256 - 32768).toShort() + (signedByte_Left.get(1) * 256 - 32768).toShort()) / 2).toShort()
                                    j += 2
                                } // for j
                            }
                            16 -> {
                                val tempbuf_Short = ShortArray(segSize shr 2)
                                rtn = tempbuf_Short
                                var j = 0
                                // One frame is two 16-bit samples; with segSize 10 the loop
                                // handles frames at 0 and 4, and bytes 8 and 9 are ignored.
                                while (j < segSize - 3) {
                                    val signedByte_Left = ByteBuffer.wrap(
                                        byteArrayOf(
                                            tempbuf[j],
                                            tempbuf[j + 1],
                                            tempbuf[j + 2],
                                            tempbuf[j + 3]
                                        )
                                    )
                                    signedByte_Left.order(ByteOrder.LITTLE_ENDIAN)
                                    // Left and right are summed as Int before halving, so the sum
                                    // cannot overflow, e.g. 32767 and 32767 give 32767.
                                    tempbuf_Short[j shr 2] =
                                        ((signedByte_Left.getShort(0) + signedByte_Left.getShort(2)) / 2).toShort()
                                    j += 4
                                } // for j
                            }
                        } // switch(bitPerSample)
                    } // else
                }//Short::class.java
                // Skips the gap between segments, e.g. segSize 512 with loadInterval 2048 skips
                // 1536 bytes, so the next segment starts 2048 bytes after this one.
                if (segSize < loadInterval) {
                    fileInputStream.skip((loadInterval - segSize).toLong())// skip remained data.
                }
                // Called once per segment. Under Short with a bit depth other than 8 or 16, rtn
                // stays null here.
                playerView!!.invoke(true, rtn, i)// callback
                i += loadInterval
            } // for
            fileInputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // The failure callback reports no data and offset 0 after any segments already
            // delivered.
            playerView!!.invoke(false, null, 0)
            ret = false

            // The stream is closed on the failure path too; a failing close is only printed.
            try {
                fileInputStream.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }

        return ret
    }

    /*
     * Read Samples with java.io.File.
     *
     * @param aac_file java.io.File the file to read.
     * @param startPos int the offset from the start of the wave data.
     * @param readSize int the size you wanna read.
     * @param inOutputArrayClass the class for the array return. (Byte or Short)
     * @param isMono average each pair of channels into one sample.
     *
     * @return Read data for success otherwise null.
     */
    fun readSamples(
        aac_file: File?,
        startPos: Int,
        readSize: Int,
        inOutputArrayClass: Class<*>,
        isMono: Boolean
    ): Any? {

        var isConditionOK: Boolean = (inOutputArrayClass === Byte::class.java
                || inOutputArrayClass === Short::class.java) && (aac_file != null)
        // As in readSamplesWithCallback, an unparseable header or unsupported type leaves
        // isConditionOK false and the method returns null.
        val wavInfo: WaveHeaderManager? = if (isConditionOK && aac_file != null) { // データの情報を読込む
            WaveHeaderManager.fromFile(aac_file)
        } else {
            null
        }

        if (wavInfo == null)
            isConditionOK = false

        var fileInputStream: FileInputStream? = null

        if (isConditionOK && aac_file != null) {
            try {
                fileInputStream = FileInputStream(aac_file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                isConditionOK = false
            }

        }

        if (fileInputStream == null)
            isConditionOK = false

        if (isConditionOK && wavInfo != null && fileInputStream != null) {
            var output: Any? = null
            try {
                val bitPerSample: Int = wavInfo.bitsPerSample.toInt()
                // startPos is relative to the sample data, because dataOffset is skipped first.
                fileInputStream.skip(wavInfo.dataOffset.toLong())
                fileInputStream.skip(startPos.toLong())
                // The new array starts zero-filled. The count returned by read is not checked, so
                // bytes a short read does not fill stay zero and are converted like samples.
                val tempbuf = ByteArray(readSize)
                // Byte output without isMono returns these raw bytes unchanged.
                output = tempbuf
                fileInputStream.read(tempbuf, 0, readSize)
                if (inOutputArrayClass === Byte::class.java) {
                    if (isMono) {
                        val output_Byte = ByteArray(readSize shr 1)
                        output = output_Byte
                        var j = 0
                        while (j < readSize - 1) {
                            val signedByte_Left = ByteBuffer.wrap(
                                byteArrayOf(
                                    tempbuf[j],
                                    tempbuf[j + 1]
                                )
                            )
                            output_Byte[j shr 1] =
                                ((signedByte_Left.get(0) + signedByte_Left.get(1)) / 2).toByte()
                            j += 2
                        } // for
                    } // if
                } else if (inOutputArrayClass === Short::class.java) {
                    // This method tests isMono before the bit depth, the reverse of the callback
                    // version. Each combination converts the same way in both.
                    if (isMono) {
                        // Bit depths other than 8 and 16 make the whole call return null.
                        when (bitPerSample) {
                            8 -> {
                                val output_Short = ShortArray(readSize shr 1)
                                output = output_Short
                                var j = 0
                                while (j < readSize - 1) {
                                    val signedByte_Left = ByteBuffer.wrap(
                                        byteArrayOf(
                                            tempbuf[j],
                                            tempbuf[j + 1]
                                        )
                                    ) // Left convert 0 <--- 255 to  -32768...0...32767
                                    signedByte_Left.order(ByteOrder.LITTLE_ENDIAN)
                                    // Same mapping as the stereo 8-bit case: each byte becomes
                                    // unsigned value times 256 minus 32768, and the pair is
                                    // averaged.
                                    output_Short[j shr 1] =
                                        (((signedByte_Left.get(0) * 256 - 32768).toShort() + (signedByte_Left.get(
                                            1
                                        ) * 256 - 32768).toShort()) / 2).toShort()
                                    j += 2
                                } // for
                            }
                            16 -> {
                                // Four bytes make one output sample, so readSize 8 gives two
                                // averaged samples.
                                val output_Short = ShortArray(readSize shr 2)
                                output = output_Short
                                var j = 0
                                while (j < readSize - 3) {
                                    val signedByte_Left = ByteBuffer.wrap(
                                        byteArrayOf(
                                            tempbuf[j],
                                            tempbuf[j + 1],
                                            tempbuf[j + 2],
                                            tempbuf[j + 3]
                                        )
                                    )
                                    signedByte_Left.order(ByteOrder.LITTLE_ENDIAN)
                                    output_Short[j shr 2] =
                                        ((signedByte_Left.getShort(0) + signedByte_Left.getShort(2)) / 2).toShort()
                                    j += 4
                                } // for
                            }
                            else -> output = null
                        } // switch(bitPerSample)
                    } else {

                        when (bitPerSample) {
                            8 -> {
                                val output_Short = ShortArray(readSize)
                                output = output_Short
                                var j = 0
                                while (j < readSize) {
                                    // The Short truncation wraps negative signed bytes, e.g. 0x80
                                    // (-128) gives -65536, which wraps to 0.
                                    output_Short[j] = (tempbuf[j] * 256 - 32768).toShort()  // convert 0 <--- 255 to -32768 ......
                                    j++
                                } // for j
                            }
                            16 -> {
                                val output_Short = ShortArray(readSize shr 1)
                                output = output_Short
                                var j = 0
                                while (j < readSize - 1) {
                                    val signedByte_Left = ByteBuffer.wrap(
                                        byteArrayOf(
                                            tempbuf[j],
                                            tempbuf[j + 1]
                                        )
                                    )
                                    signedByte_Left.order(ByteOrder.LITTLE_ENDIAN)
                                    output_Short[j shr 1] =
                                        signedByte_Left.getShort(0)
                                    j += 2
                                } // for
                            }
                            else -> output = null
                        } // switch(bitPerSample)
                    } // else
                } // else

            } catch (e: IOException) {
                // A read failure closes the stream and returns null, discarding any partial
                // output.
                e.printStackTrace()
                try {
                    fileInputStream.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }

                return null
            }

            // On success the stream is closed before returning; if that close throws, the method
            // falls through and returns null.
            try {
                fileInputStream.close()
                return output
            } catch (e: IOException) {
                e.printStackTrace()
                try {
                    fileInputStream.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
            }

        }

        return null
    } // fun readSamples

    /**音声データを追加書き込みする
     * @param aac_file 書き込み対象の音声ファイル
     * @param startPos 開始アドレス
     * @param readSize 読み込みサイズ
     * @param inBuffer 受け取り書き込みする音声バイト列*/
    fun appendBytesToFile(aac_file: File?, startPos: Int, readSize: Int, inBuffer: ByteArray): Boolean {

        // A null file returns false without creating anything.
        if (aac_file == null)
            return false

        val `out`: DataOutputStream
        try {
            /*  append: boolean
			 *  Indicates if bytes should be written to the end of the file or the
			 *  beginning.
			 */
            `out` = DataOutputStream(FileOutputStream(aac_file, true))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return false
        }

        var isSuccess = false
        try {
            // startPos is an index into inBuffer, not a file position: the stream always appends,
            // and readSize is the number of bytes written.
            `out`.write(inBuffer, startPos, readSize)
            isSuccess = true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // On failure the stream is closed here. On success it stays open for the close below,
            // whose outcome decides the return value.
            if (!isSuccess) {
                try {
                    `out`.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }

        if (isSuccess) {
            try {
                // A failing close turns a successful write into a false result.
                `out`.close()
                return true
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return false
    }

}
