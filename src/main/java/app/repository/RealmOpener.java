/*
 * Contract that yields Realm configurations, either a default one or one chosen from a Uri, an
 * AbilitySpec and an InstrumentType.
 */
package app.repository;

import android.net.Uri;

import app.settings7.AbilitySpec;
import app.model3.InstrumentType;
import io.realm.RealmConfiguration;

public interface RealmOpener {
    RealmConfiguration openDefaultRealm();

    RealmConfiguration openRealm(Uri uri, AbilitySpec abilitySpec, InstrumentType instrumentType);
}
