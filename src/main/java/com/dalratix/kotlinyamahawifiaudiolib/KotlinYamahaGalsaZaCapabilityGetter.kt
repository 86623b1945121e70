/*
 * Queries a remote endpoint through a native object for a version and a simultaneous input/output
 * flag, and builds a KotlinYamahaGalsaZaCapability from them. get clears the stored error, runs
 * the native fetch, and then throws any error that onEventReceived recorded before
 * fetchCapabilityJNI returned. After that it reads the version and the flag from the native
 * object. close frees the native object and zeroes cppRef, so any later get fails its check.
 */
package com.dalratix.kotlinyamahawifiaudiolib

import java.io.Closeable

class KotlinYamahaGalsaZaCapabilityGetter(
    ipAddress: String,
    portNumber: Long,
) : Closeable {
    /**
     * The private constructor limits subclasses to the nested objects, so each kind of failure is
     * one shared instance.
     */
    abstract class CapabilityGetterError private constructor() : Exception() {
        object FailedToEstablishConnection : CapabilityGetterError()
        object FailedToSend : CapabilityGetterError()
    }
    private external fun createJNI(ipAddress: String, portNumberForInput: Long, portNumberForOutput: Long): Long
    /**
     * The same port number is passed for both input and output.
     */
    private var cppRef: Long = createJNI(ipAddress, portNumber, portNumber)
    private fun onEventReceived(eventCode: Long) {
        // eventCode is an ordinal of YamahaGalsaZaEvent; an out-of-range code throws
        // ArrayIndexOutOfBoundsException.
        val event = YamahaGalsaZaEvent.values()[eventCode.toInt()]
        // Only connection and send failures set errorOrNull; the other events are just printed.
        when (event) {
            YamahaGalsaZaEvent.FailedToConnect -> { print("failedToConnect"); errorOrNull = CapabilityGetterError.FailedToEstablishConnection }
            YamahaGalsaZaEvent.FailedToSend -> { print("failedToSend"); errorOrNull = CapabilityGetterError.FailedToSend }
            YamahaGalsaZaEvent.FailedToReceive -> print("failedToReceive")
            YamahaGalsaZaEvent.PlayingStarted -> print("playingStarted")
            YamahaGalsaZaEvent.RecordingDataReceiveEnd -> print("recordingDataReceiveEnd")
            YamahaGalsaZaEvent.RecordingStopped -> print("recordingStopped")
            YamahaGalsaZaEvent.DisconnectedByPeer -> print("disconnectedByPeer")
            else -> {}
        }
    }

    private external fun destroyJNI(ref: Long)
    override fun close() { if (cppRef != 0L) { destroyJNI(cppRef); cppRef = 0L } }
    private external fun fetchCapabilityJNI(ref: Long)
    private external fun getVersionJNI(ref: Long): Long
    private external fun getInputAndOutputCanBeUsedSimultaneouslyJNI(ref: Long): Boolean

    private var errorOrNull: CapabilityGetterError? = null

    fun get(): KotlinYamahaGalsaZaCapability {
        check(cppRef != 0L) { "closed" }
        // Reset so that an error from an earlier call is not thrown again.
        errorOrNull = null
        fetchCapabilityJNI(cppRef)
        errorOrNull?.let { throw it }

        val versionLong = getVersionJNI(cppRef)
        // A native value of 0 means no version is known, so 0 gives null; any other value is
        // decoded by fromLong.
        val version = if (versionLong != 0L) KotlinYamahaGalsaZaVersion.fromLong(versionLong) else null

        val inputAndOutputCanBeUsedSimultaneously = getInputAndOutputCanBeUsedSimultaneouslyJNI(cppRef)
        return KotlinYamahaGalsaZaCapability.from(inputAndOutputCanBeUsedSimultaneously, version)
    }
}
