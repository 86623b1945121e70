package app.common.ui.rx.metronome.callback

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.metronome.MetronomeFragment
import jp.co.dalratix.smartpianistcore.KotlinException

/** Nothing more to do once the metronome's play status has changed. */
class EmptySuccessConsumer private constructor() : Action {
    override fun run() {
    }

    companion object {
        @JvmField
        val INSTANCE = EmptySuccessConsumer()
    }
}

/**
 * Shows the instrument's error for a failed metronome play status change, while the metronome
 * screen is still there.
 */
class MetronomePlayStatusErrorConsumer(
    private val fragmentRef: WeakReference<MetronomeFragment>,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        fragmentRef.get() ?: return
        (error as? KotlinException)?.errorType?.let { ErrorAlertManager.sharedInstance.showErrorAlert(it) }
    }
}
