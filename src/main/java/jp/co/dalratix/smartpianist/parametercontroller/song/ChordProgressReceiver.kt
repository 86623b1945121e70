/*
 * Reads a chord-analysis progress value from the bundle and hands it to UpdateProgressProcess on
 * the UI thread.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import android.os.Bundle
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

internal class ChordProgressReceiver(private val wrapperRef: WeakReference<SongSetupWrapper>) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        val wrapper = this.wrapperRef.get() ?: return
        // A missing key, or a value that is not a Float, drops the update.
        val progress = bundle.get("IntentExtraChordProgress") as? Float ?: return
        CommonUtility.runOnUiThread(UpdateProgressProcess(WeakReference(wrapper), progress))
    }
}
