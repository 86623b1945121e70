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

import ze.b_2;

/**
 * getSettings returns a GlobalBackupState directly, while every setter returns a b_2. Favorites,
 * mappings and overrides are raw collections, so their element and key types are not checked at
 * compile time.
 */
public interface SettingsWriter {
    GlobalBackupState getSettings();

    b_2 setSoundOnOff(boolean enabled);

    b_2 setLampOnOff(boolean enabled);

    b_2 setPlayMode(RepeatMode mode);

    b_2 setRecordOnOff(boolean enabled);

    b_2 setTuning(Language tuning);

    b_2 setLanguage(AppVersion language);

    b_2 setMuteOnOff(boolean enabled);

    b_2 setFavorites(Set favorites);

    b_2 setAutoPlay(boolean enabled);

    b_2 setTempo(ChordMode tempo);

    b_2 setDisplayMode(SleepTimer displayMode);

    b_2 setImportUri(Uri importUri);

    /**
     * Unlike the setters, reset returns void, so callers get no b_2 back from it.
     */
    void reset();

    b_2 setName(String name);

    b_2 setPassword(String password);

    b_2 setMappings(Map mappings);

    b_2 setBlinkOnOff(boolean enabled);

    b_2 setPreset(InstrumentType preset);

    b_2 setOverrides(Map overrides);
}
