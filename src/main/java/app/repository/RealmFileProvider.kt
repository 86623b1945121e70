/*
 * Resolves the Realm database file URI for an instrument type, as a UriProvider. Both lookups
 * build the file name from realmName plus ".realm". uriFor uses that file under the resource
 * directory root when it exists, and otherwise copies the bundled asset into app-private storage
 * and returns that copy.
 */
package app.repository

import android.content.Context
import android.net.Uri
import app.firmware2.UriProvider
import app.model3.InstrumentType
import app.resource.ResourceDirectory
import com.dalratix.sp_front.osutility.OsFileStorage
import com.dalratix.sp_front.repository.realm.realmName
import java.io.File
import java.io.FileOutputStream

class RealmFileProvider(
    private val context: Context,
    private val resourceDirectoryURL: ResourceDirectory,
) : UriProvider {
    override fun uriFor(instrumentType: InstrumentType): Uri {
        return getCopiedRealmUri(instrumentType)
    }

    /**
     * Builds the URI without checking that the file exists, so callers get a path even when
     * nothing is there.
     */
    override fun fallbackUriFor(instrumentType: InstrumentType): Uri {
        return Uri.withAppendedPath(resourceDirectoryURL.rootUri, instrumentType.realmName + ".realm")
    }

    // Uses the realm in the resource directory if present, otherwise copies the bundled asset.
    private fun getCopiedRealmUri(instrumentType: InstrumentType): Uri {
        val osFileStorage = OsFileStorage()
        val fallbackUri = fallbackUriFor(instrumentType)
        if (osFileStorage.exists(fallbackUri)) {
            return fallbackUri
        }

        val realmName = instrumentType.realmName + ".realm"
        val realmFile = File(context.filesDir.absolutePath, realmName)

        // Writes over any earlier copy in filesDir each time the resource file is missing. The use
        // blocks close both streams even if the copy fails.
        context.assets.open("realm/$realmName").use { input ->
            FileOutputStream(realmFile).use { output ->
                val buffer = ByteArray(1024)
                var length: Int
                while (input.read(buffer).also { length = it } > -1) {
                    output.write(buffer, 0, length)
                }
            }
        }

        return Uri.fromFile(realmFile)
    }
}
