/*
 * Moves a score renewal bundle onto the UI thread as a RenewScoreProcess, doing nothing once the
 * weakly held wrapper has been collected.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import android.os.Bundle
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

internal class RenewScoreReceiver(private val wrapperRef: WeakReference<SongSetupWrapper>) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        val wrapper = this.wrapperRef.get() ?: return
        CommonUtility.runOnUiThread(RenewScoreProcess(bundle, wrapper))
    }
}
