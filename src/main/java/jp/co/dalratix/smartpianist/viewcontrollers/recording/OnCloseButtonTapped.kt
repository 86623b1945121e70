package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

/** After the close button's standby close: the progress goes and taps are taken again. */
class OnCloseButtonTapped private constructor() : () -> Unit {
    override fun invoke() {
        ProgressManager.shared.dismiss()
        InteractionLockManager.shared.unlock()
    }

    companion object {
        val INSTANCE = OnCloseButtonTapped()
    }
}
