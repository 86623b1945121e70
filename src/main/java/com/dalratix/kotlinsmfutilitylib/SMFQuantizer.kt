/*
 * Moves played notes on chosen channels toward a timing grid through native code. The source
 * bytes, the oneBasedLong of each target channel, the grid's smfQuantizeType and the strength are
 * packed into an SMFQuantizerSourceMessage. The native reply is a BridgeDestinationMessage: a
 * nonzero errorCode is thrown as a KotlinSMFUtilityError, and otherwise its bytes are written to
 * the destination path.
 */
package com.dalratix.kotlinsmfutilitylib

import android.net.Uri
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import pbandk.ByteArr
import com.dalratix.kotlinsmfutilitylib.protobuf.BridgeDestinationMessage
import com.dalratix.kotlinsmfutilitylib.protobuf.SMFQuantizerSourceMessage
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.roundToInt

/**
 * プレイヤーの演奏データをタイミングにあわせて、補正します。
 */
class SMFQuantizer: SMFQuantizerProtocol {
    init {
        System.loadLibrary("KotlinSMFUtility")
    }

    override fun quantize(source: Uri, destination: Uri, config: QuantizeConfig) {
        val sourceData = try {
            FileInputStream(source.path).use { it.readBytes() }
        } catch(error: Throwable) {
            throw KotlinSMFUtilityError.FailedToFileRead
        }

        // The strength percentage is rounded to the nearest whole number, so 62.5 is sent as 63
        // and 62.4 as 62.
        val protoSourceMessage = SMFQuantizerSourceMessage(
            ByteArr(sourceData),
            config.targetChannels.map {
                it.oneBasedLong.toInt()
            },
            config.grid.smfQuantizeType.toInt(),
            config.strength.percentage.roundToInt()
        )

        val wrapperDataOrNil = quantizeJNI(protoSourceMessage.encodeToByteArray())
        val wrapperData = wrapperDataOrNil ?: throw KotlinSMFUtilityError.FailedToConvertSMFData

        val wrapperMessage = BridgeDestinationMessage.Companion.decodeFromByteArray(wrapperData)
        // An errorCode of 0 means success; any other value is converted to UInt and mapped by
        // fromCode.
        if (wrapperMessage.errorCode != 0) throw KotlinSMFUtilityError.fromCode(wrapperMessage.errorCode.toUInt())

        try {
            FileOutputStream(destination.path).use {
                it.write(wrapperMessage.destinationData.array)
            }
        } catch(error: Throwable) {
            throw KotlinSMFUtilityError.FailedToFileWrite
        }
    }

    private external fun quantizeJNI(sourceMessage: ByteArray): ByteArray?
}
