package app.repository

import android.net.Uri
import app.model3.InstrumentType
import app.settings7.AbilitySpec
import io.realm.RealmConfiguration

interface RealmConfigMaker {
    fun openRealm(realmFileURL: Uri, spec: AbilitySpec, instType: InstrumentType): RealmConfiguration

    fun openDefaultRealm(): RealmConfiguration
}
