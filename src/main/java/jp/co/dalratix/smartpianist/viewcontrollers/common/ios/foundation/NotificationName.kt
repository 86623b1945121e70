package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

/**
 * The names of the notifications that NotificationCenter posts (NSNotification.Name).
 */
object NotificationName {
    const val updateModelByDevice = "updateModelByDevice"
    const val setupSmf = "NtfName_SetupSmf"
    const val setupAudio = "NtfName_SetupAudio"
    const val connectDidChangeNotification = "MidiIOManager_ConnectChangeNotification"

    /** A name: NotificationName("InitialSyncStarted") is the name itself. */
    operator fun invoke(name: String): String = name

    /** The names under the name some callers reach them. */
    val Companion: NotificationName get() = this
}
