/*
 * Merges several note channels of an SMF file into one channel through native code. The source
 * bytes and the oneBasedLong of the note channels, the destination channel and the base channel go
 * into an SMFMixerSourceMessage. The native reply is decoded as a BridgeDestinationMessage: a
 * nonzero errorCode is thrown as a KotlinSMFUtilityError, and otherwise the bytes are written to
 * the destination path.
 */
package com.dalratix.kotlinsmfutilitylib

import android.net.Uri
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import pbandk.ByteArr
import com.dalratix.kotlinsmfutilitylib.protobuf.BridgeDestinationMessage
import com.dalratix.kotlinsmfutilitylib.protobuf.SMFMixerSourceMessage
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * SMFファイル用のMixerです。
 * ノートチャンネルを１つのチャンネルに集約するためのユーティリティです。
 */
class SMFMixer: SMFMixerProtocol {
    init {
        System.loadLibrary("KotlinSMFUtility")
    }

    override fun mixChannels(source: Uri, destination: Uri, config: MixConfig) {
        val sourceData = try {
            FileInputStream(source.path).use { it.readBytes() }
        } catch(error: Throwable) {
            throw KotlinSMFUtilityError.FailedToFileRead
        }

        val protoSourceMessage = SMFMixerSourceMessage(
            ByteArr(sourceData),
            config.noteChannels.map { it.oneBasedLong.toInt() },
            config.destinationChannel.oneBasedLong.toInt(),
            config.baseChannel.oneBasedLong.toInt()
        )

        val wrapperDataOrNil = mixChannelJNI(protoSourceMessage.encodeToByteArray())
        val wrapperData = wrapperDataOrNil ?: throw KotlinSMFUtilityError.FailedToConvertSMFData

        val wrapperMessage = BridgeDestinationMessage.Companion.decodeFromByteArray(wrapperData)
        if (wrapperMessage.errorCode != 0) throw KotlinSMFUtilityError.fromCode(wrapperMessage.errorCode.toUInt())

        // The destination is opened, created or truncated only after the native step succeeded, so
        // a failed mix leaves it unchanged.
        try {
            FileOutputStream(destination.path).use {
                it.write(wrapperMessage.destinationData.array)
                it.close()
            }
        } catch(error: Throwable) {
            throw KotlinSMFUtilityError.FailedToFileWrite
        }
    }

    private external fun mixChannelJNI(sourceMessage: ByteArray): ByteArray?
}
