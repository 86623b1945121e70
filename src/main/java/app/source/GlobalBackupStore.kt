/*
 * Turns a GlobalBackupState into preference entries and back. getSettings reads every key in one
 * pass and gives null for each key that is absent. Each setter returns a Completable that writes
 * its key or keys only when subscribed, through save. reset, by contrast, clears every key in KEYS
 * at once and returns nothing. Enums round-trip by name and valueOf, the two favourite maps as
 * JSON object strings, and the instrument as a list index. So the key strings must stay the same
 * in getSettings, the setters and KEYS.
 */
package app.source

import android.content.SharedPreferences
import android.net.Uri
import app.crypto2.AppVersion
import app.demo4.SleepTimer
import app.model3.InstrumentType
import app.settings7.RepeatMode
import app.state.ChordMode
import app.state.ChordQuality
import app.state.GlobalBackupState
import app.state.Language
import io.reactivex.Completable
import org.json.JSONObject

/**
 * The settings kept across launches and instruments (the global backup), in the app's preference
 * file, one key per field of GlobalBackupState. The last instrument is kept as its index in
 * InstrumentType.values under "lastConnectedInstType", the key the 1.1.0 migration writes; enums
 * are kept by name, the favourites as a JSON object. Each setter's name is the one the interface
 * gives it; the field it keeps is the one its callers pass.
 */
class GlobalBackupStore(private val preferences: SharedPreferences) : SettingsWriter {

    /**
     * Each key is parsed on its own. A stored enum name that valueOf doesn't know throws
     * IllegalArgumentException. An instrument index outside InstrumentType.values, such as -1,
     * gives null instead.
     */
    override fun getSettings(): GlobalBackupState = GlobalBackupState(
        lastConnectedInstrument = int(LAST_INSTRUMENT)?.let { InstrumentType.values.getOrNull(it) },
        _lastAppVersion = string("lastAppVersion")?.let { AppVersion.parse(it) },
        lastConnectedTypeIsBLE = bool("lastConnectedTypeIsBLE"),
        lastConnectedName = string("lastConnectedName"),
        lastConnectedDeviceID = string("lastConnectedDeviceID"),
        demoRepeatMode = string("demoRepeatMode")?.let { RepeatMode.valueOf(it) },
        demoAutoStart = string("demoAutoStart")?.let { SleepTimer.valueOf(it) },
        chordSimplifierMode = string("chordSimplifierMode")?.let { ChordMode.valueOf(it) },
        chordSimplifierChordTypes = preferences.getStringSet("chordSimplifierChordTypes", null)?.map { ChordQuality.valueOf(it) }?.toMutableSet(),
        audioDemoFavoriteDictionary = dictionary("audioDemoFavoriteDictionary"),
        bralaNoFavoriteDictionary = dictionary("bralaNoFavoriteDictionary"),
        bralaNoIsAuthenticated = bool("bralaNoIsAuthenticated"),
        language = string("language")?.let { Language.valueOf(it) },
        fetchedAudioAnalysisResourceURL = string("fetchedAudioAnalysisResourceURL")?.let { Uri.parse(it) },
        optOut = bool("optOut"),
        neverShowBelsaniaMessage = bool("neverShowBelsaniaMessage"),
        neverShowConnectMessage = bool("neverShowConnectMessage"),
        neverShowDirectSelectMessage = bool("neverShowDirectSelectMessage"),
        shouldShowStorageAccessConfirmation = bool("shouldShowStorageAccessConfirmation")
    )

    override fun setSoundOnOff(enabled: Boolean): Completable = save { putBoolean("optOut", enabled) }

    override fun setLampOnOff(enabled: Boolean): Completable = save { putBoolean("bralaNoIsAuthenticated", enabled) }

    override fun setPlayMode(mode: RepeatMode): Completable = save { putString("demoRepeatMode", mode.name) }

    override fun setRecordOnOff(enabled: Boolean): Completable = save { putBoolean("shouldShowStorageAccessConfirmation", enabled) }

    override fun setTuning(tuning: Language): Completable = save { putString("language", tuning.name) }

    /**
     * Keeps fullVersion, the string that getSettings later hands to AppVersion.parse.
     */
    override fun setLanguage(language: AppVersion): Completable = save { putString("lastAppVersion", language.fullVersion) }

    override fun setMuteOnOff(enabled: Boolean): Completable = save { putBoolean("neverShowConnectMessage", enabled) }

    /**
     * Every element must be a ChordQuality, or the cast throws ClassCastException when the
     * Completable runs. The names come back through getStringSet and valueOf.
     */
    override fun setFavorites(favorites: Set<*>): Completable =
        save { putStringSet("chordSimplifierChordTypes", favorites.map { (it as ChordQuality).name }.toSet()) }

    override fun setAutoPlay(enabled: Boolean): Completable = save { putBoolean("neverShowDirectSelectMessage", enabled) }

    override fun setTempo(tempo: ChordMode): Completable = save { putString("chordSimplifierMode", tempo.name) }

    override fun setDisplayMode(displayMode: SleepTimer): Completable = save { putString("demoAutoStart", displayMode.name) }

    /**
     * Kept as the Uri's string form; getSettings rebuilds it with Uri.parse.
     */
    override fun setImportUri(importUri: Uri): Completable = save { putString("fetchedAudioAnalysisResourceURL", importUri.toString()) }

    /**
     * Runs at once rather than as a Completable. All removals go into one edit, and apply updates
     * the in-memory preferences before writing to disk in the background.
     */
    override fun reset() {
        preferences.edit().apply { KEYS.forEach { remove(it) } }.apply()
    }

    /**
     * The last connection was over the network (RTP): its name is kept to find it again.
     */
    override fun setName(name: String): Completable =
        save { putBoolean("lastConnectedTypeIsBLE", false).putString("lastConnectedName", name) }

    /**
     * The last connection was over BLE: its device ID is kept to find it again.
     */
    override fun setPassword(password: String): Completable =
        save { putBoolean("lastConnectedTypeIsBLE", true).putString("lastConnectedDeviceID", password) }

    /**
     * The map becomes one JSON object string. dictionary reads it back, and a value getBoolean
     * can't read as a boolean then throws JSONException.
     */
    override fun setMappings(mappings: Map<*, *>): Completable = save { putString("audioDemoFavoriteDictionary", JSONObject(mappings).toString()) }

    override fun setBlinkOnOff(enabled: Boolean): Completable = save { putBoolean("neverShowBelsaniaMessage", enabled) }

    /**
     * indexOf gives -1 for a type not in the list, and getSettings reads -1 back as null.
     */
    override fun setPreset(preset: InstrumentType): Completable = save { putInt(LAST_INSTRUMENT, InstrumentType.values.indexOf(preset)) }

    override fun setOverrides(overrides: Map<*, *>): Completable = save { putString("bralaNoFavoriteDictionary", JSONObject(overrides).toString()) }

    /**
     * Deferred: nothing is written until the Completable is subscribed, and each subscription
     * writes again. All changes from one edit block land together in a single apply.
     */
    private fun save(edit: SharedPreferences.Editor.() -> Unit): Completable =
        Completable.fromAction { preferences.edit().apply(edit).apply() }

    private fun string(key: String): String? = preferences.getString(key, null)

    /**
     * contains is checked first, because getInt's default can't tell a missing key from a stored
     * 0.
     */
    private fun int(key: String): Int? = if (preferences.contains(key)) preferences.getInt(key, 0) else null

    /**
     * contains is checked first, because getBoolean's default can't tell a missing key from a
     * stored false.
     */
    private fun bool(key: String): Boolean? = if (preferences.contains(key)) preferences.getBoolean(key, false) else null

    /**
     * For example, {"a":true,"b":false} gives a mapped to true and b to false. A missing key gives
     * null.
     */
    private fun dictionary(key: String): MutableMap<String, Boolean>? =
        string(key)?.let { JSONObject(it) }?.let { json -> json.keys().asSequence().associateWith { json.getBoolean(it) }.toMutableMap() }

    private companion object {
        /**
         * The last instrument's key, used by getSettings, setPreset and KEYS.
         */
        const val LAST_INSTRUMENT = "lastConnectedInstType"
        /**
         * Every key the store writes. reset removes only these, so a new key has to be added here
         * as well.
         */
        val KEYS = listOf(
            LAST_INSTRUMENT, "lastAppVersion", "lastConnectedTypeIsBLE", "lastConnectedName", "lastConnectedDeviceID",
            "demoRepeatMode", "demoAutoStart", "chordSimplifierMode", "chordSimplifierChordTypes", "audioDemoFavoriteDictionary",
            "bralaNoFavoriteDictionary", "bralaNoIsAuthenticated", "language", "fetchedAudioAnalysisResourceURL", "optOut",
            "neverShowBelsaniaMessage", "neverShowConnectMessage", "neverShowDirectSelectMessage", "shouldShowStorageAccessConfirmation"
        )
    }
}
