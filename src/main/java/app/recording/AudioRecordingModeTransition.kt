/*
 * Supplies the Completable that enters audio recording mode: the store's session mode is
 * normalized through RecordingModeUtils, and on failure setShuffle(false) runs on the injected
 * control before the original error continues.
 */
package app.recording

import app.di.injector
import app.rx.enhanceCompletable as enhance
import app.store.AppStore
import app.usecase3.ShuffleControl
import io.reactivex.Completable

class AudioRecordingModeTransition(
    store: AppStore = injector.store(),
    toIdleModeUC: ShuffleControl = injector.toIdleModeUC(),
) : AudioRecordingModeSS {

    private val transitionSupplier: () -> Completable = {
        Completable.concat(
            listOf(
                RecordingModeUtils.resetRecordingMode(store) // 状態遷移
            )
        ).onErrorResumeNext { toIdleModeUC.setShuffle(false).andThen(Completable.error(it)) }  // 失敗時は toIdleModeUC を実行してからエラーを流す
    }

    override fun createTransition(): Completable {
        // Invoking the supplier here builds a new chain on each call.
        return transitionSupplier.invoke().enhance("ToAudioRecordingModeSS.transition")
    }
}
