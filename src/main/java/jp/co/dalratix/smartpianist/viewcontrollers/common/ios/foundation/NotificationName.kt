package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

/**
 * The names that NotificationCenter posts and observes under, as the posters spell them.
 */
object NotificationName {
    const val updateModelByDevice = "updateModelByDevice"
    const val setupAudio = "NtfName_SetupAudio"
    const val setupSmf = "NtfName_SetupSmf"
    const val connectDidChangeNotification = "MidiIOManager_ConnectChangeNotification"
}
