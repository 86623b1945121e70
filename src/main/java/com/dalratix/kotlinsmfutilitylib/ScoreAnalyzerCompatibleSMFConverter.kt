/*
 * Converts an SMF file into a ScoreAnalyzer-compatible form through native code, with lyric
 * language as the only setting. The source bytes and the language's smfLyricLanguage code form the
 * source message. The native reply is decoded as a BridgeDestinationMessage: a nonzero errorCode
 * is thrown as a KotlinSMFUtilityError, and otherwise the bytes are written to the destination
 * path.
 */
package com.dalratix.kotlinsmfutilitylib

import android.net.Uri
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import pbandk.ByteArr
import com.dalratix.kotlinsmfutilitylib.protobuf.BridgeDestinationMessage
import com.dalratix.kotlinsmfutilitylib.protobuf.ScoreAnalyzerCompatibleSMFConverterSourceMessage
import java.io.FileInputStream
import java.io.FileOutputStream

class ScoreAnalyzerCompatibleSMFConverter : ScoreAnalyzerCompatibleSMFConverterProtocol {
    init {
        System.loadLibrary("KotlinSMFUtility")
    }

    /**
     * Read and write failures, a null native reply and a nonzero errorCode each surface as a
     * KotlinSMFUtilityError.
     */
    @Throws(KotlinSMFUtilityError::class)
    override fun convert(source: Uri, destination: Uri, language: LyricLanguage) {
        val sourceData = try {
            FileInputStream(source.path).use { it.readBytes() }
        } catch (error: Throwable) {
            throw KotlinSMFUtilityError.FailedToFileRead
        }

        val protoSourceMessage = ScoreAnalyzerCompatibleSMFConverterSourceMessage(
            ByteArr(sourceData),
            language.smfLyricLanguage.toInt()
        )

        val wrapperDataOrNil = convertJNI(protoSourceMessage.encodeToByteArray())
        val wrapperData = wrapperDataOrNil ?: throw KotlinSMFUtilityError.FailedToConvertSMFData
        val wrapperMessage = BridgeDestinationMessage.Companion.decodeFromByteArray(wrapperData)
        if (wrapperMessage.errorCode != 0) throw KotlinSMFUtilityError.fromCode(wrapperMessage.errorCode.toUInt())

        try {
            FileOutputStream(destination.path).use {
                it.write(wrapperMessage.destinationData.array)
                it.close()
            }
        } catch (error: Throwable) {
            throw KotlinSMFUtilityError.FailedToFileWrite
        }
    }

    /**
     * Takes and returns protobuf-encoded bytes, and a null return means the native side produced
     * no result.
     */
    private external fun convertJNI(sourceMessage: ByteArray): ByteArray?
}
