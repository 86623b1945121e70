package app.repository;

import android.net.Uri;

import app.settings7.AbilitySpec;
import app.model3.InstrumentType;
import io.realm.g2_2;

public interface RealmOpener {
    g2_2 openDefaultRealm();

    /**
     * Opens a realm for a given uri, ability spec and instrument type.
     */
    g2_2 openRealm(Uri uri, AbilitySpec abilitySpec, InstrumentType instrumentType);
}
