/*
 * Imports a preset song by id and makes the asynchronous import blocking. A Semaphore that starts
 * at zero holds the caller until the callback releases it. The error captured by the callback is
 * then returned, or null on success.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import android.support.v4.media.session.MediaSessionCompat
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PresetSongFileImporter : PresetSongFileImporting {
    @Throws(InterruptedException::class)
    override fun importPresetSongFile(id: String): KotlinErrorType? {
        val mediaManager = MediaFileManager.sharedInstance
        // An unknown id returns null, which is the same result as success.
        val descriptor = mediaManager.findSongDataInfo(id) ?: return null
        val semaphore = Semaphore(0)
        var retError: KotlinErrorType? = null
        // For instrument types in the set from MediaSessionCompat.e1, the import is skipped and
        // null is returned.
        if (MediaSessionCompat.e1(InstrumentType.Companion).contains(dbManagerProvider.getCurrentInstType())) {
            return null
        }
        mediaManager.importPresetSong(descriptor) { success, error ->
            if (!success) {
                retError = KotlinErrorType.fromValue(error)
            }
            semaphore.release()
        }
        semaphore.acquire()
        return retError
    }
}
