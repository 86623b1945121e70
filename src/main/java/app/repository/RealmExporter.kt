package app.repository

import android.net.Uri
import android.util.Base64
import app.crypto2.FileSystem
import app.firmware2.TrackListener
import app.firmware2.UriProvider
import app.model3.InstrumentType
import app.resource.ResourceDirectory
import app.settings7.Converter
import app.util.appendPath2
import app.util.getDecodedPath
import com.dalratix.sp_front.core.usecase.CryptedConstants
import io.realm.RealmConfiguration
import java.io.File

/**
 * Writes an encrypted copy of the realm for an instrument type into the
 * resource directory, at the realm URI's decoded path.
 */
internal class RealmExporter(
    private val realmConfigMaker: RealmConfigMaker,
    private val realmURL: UriProvider,
    private val resourceDirectoryURL: ResourceDirectory,
    private val fileSystem: FileSystem,
) : TrackListener {

    override fun onTrackEvent(instType: InstrumentType, specMaker: Converter) {
        // The fallback URI is both the realm that gets opened and the relative path of the
        // exported copy.
        val uri = realmURL.fallbackUriFor(instType)
        writeRealm(uri, realmConfigMaker.openRealm(uri, specMaker.convert(instType), instType))
    }

    fun writeRealm(realmUrl: Uri, realmSpec: RealmConfiguration) {
        val realmFileUrl = resourceDirectoryURL.rootUri.appendPath2(
            realmUrl.getDecodedPath(),
        )
        // The target directory must exist before the encrypted copy is written. realmFileUrl must
        // also carry a path, or the !! below throws.
        fileSystem.ensureDirectory(realmFileUrl)
        val sizeProbe = FramedTextButtonState()
        // The key is the base64-decoded value of CryptedConstants.encryptionKey(), used to encrypt
        // the written file.
        val key = Base64.decode(CryptedConstants.encryptionKey(), Base64.DEFAULT)
        sizeProbe.release(realmSpec)
        // The session is closed even if the encrypted write fails.
        sizeProbe.openSession().use { realm ->
            realm.writeFile(File(realmFileUrl.path!!), key)
        }
    }
}
