/*
 * Wraps a native file-transfer session for one IPv4 address and port behind FileTransferClient.
 * The constructor creates the native handle; put and get store the caller's lambdas, then start a
 * native send or receive. Native code reports back through the private callback methods, which map
 * raw result codes to YFIEPError, or null for success. Both directions share one progress slot, so
 * a new call replaces the previous lambdas. close passes the handle to the native destroy call.
 */
package com.dalratix.sp_front.yfiep

import android.net.Uri
import app.transfer.FileTransferClient
import app.transfer.TransferResult
import java.io.Closeable
import java.net.Inet4Address

class KotlinYFIEPImpl(ipAddress: Inet4Address, port: Long) : FileTransferClient, Closeable {
    /**
     * Opaque handle returned by createJNI and passed back to every native call; it stays fixed for
     * the object's lifetime.
     */
    private val ref: Long
    private var progressCallback: ((progress: Double) -> Unit)? = null
    private var receiveCallback: ((error: YFIEPError?) -> Unit)? = null
    private var sendCallback: ((error: YFIEPError?) -> Unit)? = null

    init {
        this.ref = this.createJNI(ipAddress.hostAddress!!, port)
    }

    private external fun createJNI(ipAddress: String, port: Long): Long
    private external fun destroyJNI(ref: Long)
    private external fun sendJNI(
        ref: Long,
        sourcePath: String,
        instrumentPath: String,
        isProtected: Boolean
    )

    private external fun receiveJNI(ref: Long, instrumentPath: String, writeFilePath: String)

    @Suppress("unused") // JNIから参照
    private fun yfiepProgressCallback(progress: Double) {
        progressCallback?.invoke(progress)
    }

    @Suppress("unused") // JNIから参照
    private fun yfiepResultCallback(resultRawValue: Int) {
        // The raw code indexes TransferResult's declaration order; a value outside that range
        // throws from the array access and is rethrown as AssertionError.
        val result = try {
            TransferResult.values()[resultRawValue]
        } catch (e: Throwable) {
            throw AssertionError()
        }
        val error = convertYFIEPResultToYFIEPError(result)
        // Send results reach only sendCallback; receive results arrive through
        // yfiepReceiveResultCallback instead.
        sendCallback?.invoke(error)
    }

    @Suppress("unused") // JNIから参照
    private fun yfiepReceiveResultCallback(resultRawValue: Int) {
        val result = try {
            TransferResult.values()[resultRawValue]
        } catch (e: Throwable) {
            throw AssertionError()
        }
        val error = convertYFIEPResultToYFIEPError(result)
        receiveCallback?.invoke(error)
    }

    private fun convertYFIEPResultToYFIEPError(result: TransferResult): YFIEPError? {
        return when (result) {
            TransferResult.Success -> {null}
            TransferResult.Cancel -> {YFIEPError.Cancel}
            TransferResult.CommunicationError -> {YFIEPError.CommunicationError}
            TransferResult.CommunicationTimeoutError -> {YFIEPError.CommunicationTimeoutError}
            TransferResult.FileOperationError -> {YFIEPError.FileOperationError}
            TransferResult.InvalidParamError -> {YFIEPError.InvalidParamError}
            TransferResult.DuplicatedTransfor -> {YFIEPError.DuplicatedTransfor}
            else -> throw AssertionError()
        }
    }

    override fun put(
        source: Uri,
        isProtected: Boolean,
        progress: (progress: Double) -> Unit,
        completion: (error: YFIEPError?) -> Unit
    ) {
        progressCallback = progress
        sendCallback = completion
        sendJNI(ref, source.path!!, "EXTERNAL:/AppSong.mid", isProtected)
    }
    override fun get(
        destination: String,
        progress: (progress: Double) -> Unit,
        completion: (error: YFIEPError?) -> Unit
    ) {
        progressCallback = progress
        receiveCallback = completion
        receiveJNI(ref, "", destination)
    }
    override fun close() {
        destroyJNI(ref)
    }
}
