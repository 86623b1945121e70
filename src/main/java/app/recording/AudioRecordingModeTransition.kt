package app.recording

import app.di.injector
import rx.enhance
import app.store.AppStore
import app.usecase3.ShuffleControl
import ze.b_2

class AudioRecordingModeTransition(
    store: AppStore = injector.store(),
    toIdleModeUC: ShuffleControl = injector.toIdleModeUC(),
) : AudioRecordingModeStep {

    /**
     * This supplier is invoked on every createTransition call, so each call builds a new
     * transition.
     */
    private val transitionSupplier: () -> b_2 = {
        b_2.k(
            listOf(
                RecordingModeUtils.resetRecordingMode(store) // 状態遷移
            )
        ).z { toIdleModeUC.setShuffle(false).e(b_2.v(it)) }  // 失敗時は toIdleModeUC を実行してからエラーを流す
    }

    override fun createTransition(): b_2 {
        return transitionSupplier.invoke().enhance("ToAudioRecordingModeSS.transition")
    }
}
