/*
 * Rewrites the initial setup values of an SMF file. The source file's bytes are packed with the
 * per-channel pan, reverb depth and volume, the reverb type and the tempo into a protobuf message,
 * which goes to a native routine. That routine replies with a BridgeDestinationMessage: a nonzero
 * errorCode is thrown as a KotlinSMFUtilityError, and otherwise its bytes are written to the
 * destination path.
 */
package com.dalratix.kotlinsmfutilitylib

import android.net.Uri
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import pbandk.ByteArr
import com.dalratix.kotlinsmfutilitylib.protobuf.BridgeDestinationMessage
import com.dalratix.kotlinsmfutilitylib.protobuf.SMFInitialValueEditorSourceMessage
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * SMFデータの先頭にある初期値を編集します。
 */
class SMFInitialValueEditor: SMFInitialValueEditorProtocol {
    init {
        // Loads the native library behind editInitialValueJNI, which must be loaded before that
        // call can run.
        System.loadLibrary("KotlinSMFUtility")
    }

    override fun editInitialValue(source: Uri, destination: Uri, config: InitialValueEditConfig) {
        val sourceData = try {
            FileInputStream(source.path).use { it.readBytes() }
        } catch(error: Throwable) {
            // Any read failure, such as a missing file, is reported as this single error, and the
            // original cause is dropped.
            throw KotlinSMFUtilityError.FailedToFileRead
        }

        val protoSourceMessage = SMFInitialValueEditorSourceMessage(
            ByteArr(sourceData),
            config.pans.map {
                // Each map entry becomes one channel/value pair keyed by zeroBasedLong, whereas
                // the mixer and quantizer send oneBasedLong.
                SMFInitialValueEditorSourceMessage.ChannelValueMessage(it.key.zeroBasedLong.toInt(), it.value.toInt())
            },
            config.reverbDepths.map {
                SMFInitialValueEditorSourceMessage.ChannelValueMessage(it.key.zeroBasedLong.toInt(), it.value.toInt())
            },
            config.volumes.map {
                SMFInitialValueEditorSourceMessage.ChannelValueMessage(it.key.zeroBasedLong.toInt(), it.value.toInt())
            },
            SMFInitialValueEditorSourceMessage.ReverbTypeMessage(config.reverbType.msb.toInt(), config.reverbType.lsb.toInt()),
            config.tempo.quarterNoteDurationMicroSec.toInt()
        )

        val wrapperDataOrNil = editInitialValueJNI(protoSourceMessage.encodeToByteArray())
        // A null reply maps to FailedToConvertSMFData, while coded errors are only seen after
        // decoding.
        val wrapperData = wrapperDataOrNil ?: throw KotlinSMFUtilityError.FailedToConvertSMFData

        val wrapperMessage = BridgeDestinationMessage.Companion.decodeFromByteArray(wrapperData)
        if (wrapperMessage.errorCode != 0) throw KotlinSMFUtilityError.fromCode(wrapperMessage.errorCode.toUInt())

        try {
            FileOutputStream(destination.path).use {
                it.write(wrapperMessage.destinationData.array)
                it.close()
            }
        } catch(error: Throwable) {
            throw KotlinSMFUtilityError.FailedToFileWrite
        }
    }

    private external fun editInitialValueJNI(sourceMessage: ByteArray): ByteArray?
}
