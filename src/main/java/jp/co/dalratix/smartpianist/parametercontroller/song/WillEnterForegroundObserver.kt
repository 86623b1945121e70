package jp.co.dalratix.smartpianist.parametercontroller.song

import android.os.Bundle
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/** Back in the foreground, an analysis that was cancelled or failed is tried again. */
internal class WillEnterForegroundObserver(private val wrapperRef: WeakReference<SongSetupWrapper>) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        val wrapper = this.wrapperRef.get() ?: return
        CommonUtility.runOnUiThread { wrapper.tryStartAnalyze() }
    }
}
