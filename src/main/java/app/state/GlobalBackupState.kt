/*
 * Holds app-wide settings and details of the last connected instrument, each a nullable field that
 * defaults to null so a missing value stays distinguishable from false or empty. The app version
 * is kept behind a private field whose setter stores a copy, and the init block routes the
 * constructor value through that setter. requestPermissionOnStart returns
 * shouldShowStorageAccessConfirmation unchanged.
 */
package app.state

import android.net.Uri
import app.crypto2.AppVersion
import app.demo4.SleepTimer
import app.model3.InstrumentType
import app.settings7.RepeatMode as VoiceMode
import app.state.ChordQuality as Chord3TypeForChordSimplifier
data class GlobalBackupState constructor(
    var lastConnectedInstrument: InstrumentType? = null,
    private var _lastAppVersion: AppVersion? = null,
    var lastConnectedTypeIsBLE: Boolean? = null,
    var lastConnectedName: String? = null,
    var lastConnectedDeviceID: String? = null,
    var demoRepeatMode: VoiceMode? = null,
    var demoAutoStart: SleepTimer? = null,
    var chordSimplifierMode: ChordMode? = null,
    var chordSimplifierChordTypes: MutableSet<Chord3TypeForChordSimplifier>? = null,
    var audioDemoFavoriteDictionary: MutableMap<String, Boolean>? = null,
    var bralaNoFavoriteDictionary: MutableMap<String, Boolean>? = null,
    var bralaNoIsAuthenticated: Boolean? = null,
    var language: Language? = null,
    var fetchedAudioAnalysisResourceURL: Uri? = null,
    var optOut: Boolean? = null,
    var neverShowBelsaniaMessage: Boolean? = null,
    var neverShowConnectMessage: Boolean? = null,
    var neverShowDirectSelectMessage: Boolean? = null,
    var shouldShowStorageAccessConfirmation: Boolean? = null
) {
    var lastAppVersion: AppVersion?
        get() = _lastAppVersion
        set(value) {
            // A null value clears the version; any other value is replaced by its copy() before it
            // is stored.
            _lastAppVersion = value?.copy()
        }

    // The stored version is a copy, so it is never shared with the caller.
    init {
        lastAppVersion = _lastAppVersion?.copy()
    }

    // Whether the media library entry asks before opening the settings, under the name it reads it by
    fun requestPermissionOnStart(): Boolean? = shouldShowStorageAccessConfirmation
}
