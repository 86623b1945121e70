/*
 * On a background notification, cancels the wrapper's running analysis on the UI thread; the
 * bundle is ignored.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import android.os.Bundle
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/** Going to the background cancels the running analysis. */
internal class DidEnterBackgroundObserver(private val wrapperRef: WeakReference<SongSetupWrapper>) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        // The wrapper is held weakly, so once it is collected the notification is dropped.
        val wrapper = this.wrapperRef.get() ?: return
        CommonUtility.runOnUiThread { wrapper.cancelCurrentAnalyze() }
    }
}
