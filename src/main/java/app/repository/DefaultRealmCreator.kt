/*
 * Implements DatabaseChanger by opening a realm for an instrument type and ability spec at the
 * UriProvider's fallback Uri. The opened realm is then handed straight to RealmProvider.release,
 * with the work wrapped in a Completable.
 */
package app.repository

import app.crypto2.FileSystem
import app.dialog.DatabaseChanger
import app.firmware2.UriProvider
import app.holder.CompletableTasks
import app.model3.InstrumentType
import io.reactivex.Completable
import app.settings7.AbilitySpec

class DefaultRealmCreator(
    fileSystem: FileSystem,
    realmURL: UriProvider,
    realmProvider: RealmProvider,
    realmConfigMaker: RealmOpener,
) : DatabaseChanger {
    private val realmFactory: (InstrumentType, AbilitySpec) -> Completable = { instType, spec ->
        CompletableTasks.fromTask {
            val path = realmURL.fallbackUriFor(instType)
            if (!fileSystem.exists(path)) {
                realmURL.uriFor(instType)
            }
            // The realm is opened with the Uri computed from fallbackUriFor, whether or not that
            // file existed beforehand.
            realmProvider.release(realmConfigMaker.openRealm(path, spec, instType))
        }
    }

    override fun changeDatabase(instType: InstrumentType, spec: AbilitySpec): Completable = realmFactory(instType, spec)
}
