package app.state

import app.filter.AudioRoute
import app.model3.ScreenInfo
import app.model3.SPOrientation
import com.dalratix.kotlinutilitylib.Ratio

data class DeviceState (
    private var _screen: ScreenInfo = ScreenInfo(orientation = SPOrientation.OrientationPortrait),
    private var _outputVolume: Ratio = Ratio(0.0),
    var systemAudioRoute: AudioRoute = AudioRoute.DeviceSpeaker,
    var appIsInBackground: Boolean = false,
    var isBusy: Boolean = false,
    var appIsInBackgroundByIntent: Boolean = false,
    // Set when a backup is written and when a restore starts changing the realm files
    var isBackupInProgress: Boolean = false,
    var isNowChangingSchemaVersions: Boolean = false

){
    var screen: ScreenInfo
        get() = _screen
        set(value) {_screen = value.copy()}

    var outputVolume: Ratio
        get() = _outputVolume
        set(value) {_outputVolume = value.copy()}

    /**
     * Assigning through the setters replaces the constructor values with copies, so this state no
     * longer shares the caller's objects.
     */
    init {
        this.screen = this.screen.copy()
        this.outputVolume = outputVolume.copy()
    }

    // screen under the names the presenters read the orientation by
    val display: ScreenInfo get() = screen
    val info: ScreenInfo get() = screen
    val screenInfo: ScreenInfo get() = screen
    val deviceInfo: ScreenInfo get() = screen
    val deviceState: ScreenInfo get() = screen
    val orientation: SPOrientation get() = screen.orientation
    // settings: the device's output volume under the name the balance screen's song slider reads it by
    val volume: Ratio get() = outputVolume
    // The app's leaving for another app's screen (the file picker, the document exporter), which ForegroundFromIntentUC
    // clears on return, under the names the user song export and import set it by before they open it (songsel)
    var busy: Boolean
        get() = appIsInBackgroundByIntent
        @JvmName("putBusy") set(value) { appIsInBackgroundByIntent = value }
    var isEnabled: Boolean
        get() = appIsInBackgroundByIntent
        set(value) { appIsInBackgroundByIntent = value }
}
