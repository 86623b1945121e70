/*
 * Wraps a native firmware-update session for one IPv4 address and port behind
 * FirmwareUpdateClient. update stores the progress and completion lambdas, then starts the native
 * update with the source file path and target file name. Native code calls the private callbacks,
 * and the result code is mapped to YFUPError, or null on success. A later update call replaces the
 * stored lambdas.
 */
package com.dalratix.sp_front.yfup

import android.net.Uri
import firmware.FirmwareUpdateClient
import firmware.FirmwareUpdateResult
import java.io.Closeable
import java.net.Inet4Address

class KotlinYFUPImpl(ipAddress: Inet4Address, port: Long) : FirmwareUpdateClient, Closeable {
    private val ref: Long
    private var progressCallback: ((progress: Double) -> Unit)? = null
    private var sendCallback: ((error: YFUPError?) -> Unit)? = null

    init {
        this.ref = this.createJNI(ipAddress.hostAddress!!, port)
    }

    private external fun createJNI(ipAddress: String, port: Long): Long
    private external fun destroyJNI(ref: Long)
    private external fun updateJNI(ref: Long, sourcePath: String, firmwareUpdateFileName: String)

    @Suppress("unused") // JNIから参照
    private fun yfupProgressCallback(progress: Double) {
        progressCallback?.invoke(progress)
    }

    @Suppress("unused") // JNIから参照
    private fun yfupResultCallback(resultRawValue: Int) {
        val result = try {
            // The raw code indexes FirmwareUpdateResult's declaration order; an out-of-range value
            // is turned into AssertionError.
            FirmwareUpdateResult.values()[resultRawValue]
        } catch (e: Throwable) {
            throw AssertionError()
        }
        val error = convertYFUPResultToYFUPError(result)
        sendCallback?.invoke(error)
    }

    private fun convertYFUPResultToYFUPError(result: FirmwareUpdateResult): YFUPError? {
        return when (result) {
            FirmwareUpdateResult.Success -> {null}
            FirmwareUpdateResult.Cancel -> {YFUPError.Cancel}
            FirmwareUpdateResult.CommunicationError -> {YFUPError.CommunicationError}
            FirmwareUpdateResult.CommunicationTimeoutError -> {YFUPError.CommunicationTimeoutError}
            FirmwareUpdateResult.FileOperationError -> {YFUPError.FileOperationError}
            FirmwareUpdateResult.InvalidParamError -> {YFUPError.InvalidParamError}
            FirmwareUpdateResult.DuplicatedTransfor -> {YFUPError.DuplicatedTransfor}
            else -> throw AssertionError()
        }
    }

    override fun update(
        source: Uri,
        firmwareUpdateFileName: String,
        progress: (progress: Double) -> Unit,
        completion: (error: YFUPError?) -> Unit
    ) {
        progressCallback = progress
        sendCallback = completion
        // source.path is forced non-null, so a Uri without a path throws NullPointerException
        // before any native call.
        updateJNI(
            ref,
            source.path!!,
            firmwareUpdateFileName
        )
    }

    /**
     * Releases the native handle obtained from createJNI.
     */
    override fun close() {
        destroyJNI(ref)
    }
}
