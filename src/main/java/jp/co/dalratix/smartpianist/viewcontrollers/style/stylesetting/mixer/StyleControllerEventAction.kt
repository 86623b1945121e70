/*
 * Weakly holds the mixer fragment; when invoked, returns if it was collected, or else queues a
 * MixerPartRefreshAction on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.mixer

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class StyleControllerEventAction(
    private val fragmentRef: WeakReference<StyleMixerFragment>
    ): () -> Unit {
    override fun invoke() {
        val weakSelf = fragmentRef.get() ?: return
        CommonUtility.runOnUiThread(MixerPartRefreshAction(weakSelf))
    }
}
