package app.source;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

import app.crypto2.AppVersion;
import app.demo4.SleepTimer;
import app.model3.InstrumentType;
import app.settings7.RepeatMode;
import app.state.ChordMode;
import app.state.GlobalBackupState;
import app.state.Language;

import io.reactivex.Completable;

/**
 * getSettings returns a GlobalBackupState directly, while every setter returns a Completable. Favorites,
 * mappings and overrides are raw collections, so their element and key types are not checked at
 * compile time.
 */
public interface SettingsWriter {
    GlobalBackupState getSettings();

    Completable setSoundOnOff(boolean enabled);

    Completable setLampOnOff(boolean enabled);

    Completable setPlayMode(RepeatMode mode);

    Completable setRecordOnOff(boolean enabled);

    Completable setTuning(Language tuning);

    Completable setLanguage(AppVersion language);

    Completable setMuteOnOff(boolean enabled);

    Completable setFavorites(Set favorites);

    Completable setAutoPlay(boolean enabled);

    Completable setTempo(ChordMode tempo);

    Completable setDisplayMode(SleepTimer displayMode);

    Completable setImportUri(Uri importUri);

    /**
     * Unlike the setters, reset returns void, so callers get no Completable back from it.
     */
    void reset();

    Completable setName(String name);

    Completable setPassword(String password);

    Completable setMappings(Map mappings);

    Completable setBlinkOnOff(boolean enabled);

    Completable setPreset(InstrumentType preset);

    Completable setOverrides(Map overrides);

    /** The chord simplifier's chord types (setFavorites), under the name their template use case saves them by. */
    default Completable saveSimplificationChordTypes(Set types) {
        return setFavorites(types);
    }

    // The demo player's repeat mode and auto start under the names the demo use cases save them by
    default Completable setRepeatMode(RepeatMode mode) {
        return setPlayMode(mode);
    }

    default Completable setDemoAutoStart(SleepTimer autoStart) {
        return setDisplayMode(autoStart);
    }

    // The app version the last launch ran (setLanguage), under the name the app version migrations save it by
    default Completable saveAppVersion(AppVersion version) {
        return setLanguage(version);
    }
}
