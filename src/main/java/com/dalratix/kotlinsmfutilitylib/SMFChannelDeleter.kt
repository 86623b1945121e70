/*
 * Removes the given MIDI channels from a Standard MIDI File. It reads the source path and passes
 * the bytes and each channel's oneBasedLong value as a protobuf message to the native
 * deleteChannelJNI. It then writes the returned destinationData to the destination path. Read and
 * write errors have their own error cases, a null native reply becomes FailedToConvertSMFData, and
 * a nonzero native code is mapped through fromCode.
 */
package com.dalratix.kotlinsmfutilitylib

import android.net.Uri
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinsmfutilitylib.protobuf.BridgeDestinationMessage
import com.dalratix.kotlinsmfutilitylib.protobuf.SMFChannelDeleterSourceMessage
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import pbandk.ByteArr
import java.io.FileInputStream
import java.io.FileOutputStream

@Suppress("SameParameterValue", "unused")
class SMFChannelDeleter : SMFChannelDeleterProtocol {

    init {
        // Loads the native library on each new instance so that deleteChannelJNI can be resolved
        // before it is called.
        System.loadLibrary("KotlinSMFUtility")
    }

    private external fun deleteChannelJNI(sourceMessage: ByteArray): ByteArray?

    override fun deleteChannel(channels: Set<MIDIChannel>, source: Uri, destination: Uri) {
        val rawData = try {
            ByteArr(FileInputStream(source.path).use { it.readBytes() })
        } catch (e: Throwable) {
            throw KotlinSMFUtilityError.FailedToFileRead
        }

        val destinedMessage = deleteChannelJNI(
            (
                SMFChannelDeleterSourceMessage(
                    rawData,
                    channels.map {
                        it.oneBasedLong.toInt()
                    }
                )
            ).encodeToByteArray()
        ) ?: throw KotlinSMFUtilityError.FailedToConvertSMFData

        val decoded = BridgeDestinationMessage.decodeFromByteArray(destinedMessage)
        val errorCode = decoded.errorCode
        if (errorCode != 0) {
            throw KotlinSMFUtilityError.fromCode(errorCode.toUInt())
        }

        // The destination file is opened only after the native call has succeeded, so a failed
        // conversion never creates or truncates it.
        try {
            FileOutputStream(destination.path).use { output ->
                output.write(decoded.destinationData.array)
            }
        } catch (e: Throwable) {
            throw KotlinSMFUtilityError.FailedToFileWrite
        }
    }
}
