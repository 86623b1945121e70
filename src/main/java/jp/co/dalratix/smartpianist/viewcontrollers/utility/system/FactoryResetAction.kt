package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.FirmUpdateFileManager

/** Factory reset action: deletes the stored firmware update files, then runs the reset through the parameter manager.
 *
 * @property fragmentRef A reference to the fragment.
 * @property parameterManager Reference to the parameter manager.
 */

class FactoryResetAction(private val fragmentRef: WeakReference<UtilitySystemFragment>, private val parameterManager: ParameterManager): () -> Unit {
    override fun invoke() {
        fragmentRef.get()?.run {

            // All three firmware file types are deleted before the reset call; if the fragment has
            // been collected, nothing is deleted or reset.
            val fileManager = FirmUpdateFileManager()
            fileManager.removeCacheFiles(FirmUpdateFileManager.FirmFileType.document)
            fileManager.removeCacheFiles(FirmUpdateFileManager.FirmFileType.json)
            fileManager.removeCacheFiles(FirmUpdateFileManager.FirmFileType.updateFile)

            // FactoryResetResultHandler holds the fragment by a strong reference, unlike this
            // action.
            MediaSessionCompat.C0(parameterManager, FactoryResetResultHandler(this))
        }
    }
}
