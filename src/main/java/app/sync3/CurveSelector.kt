package app.sync3

import app.settings7.Hardness
import app.state.AppState
import io.reactivex.functions.Function
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class CurveSelector(
    private val state: AppState,
    private val sync: StateSync
) : Function<Hardness, CompletableSource> {

    /**
     * Applies the touch-curve preset only when hardness is not Fixed and differs from t; otherwise
     * it returns Completable.complete().
     */
    override fun apply(t: Hardness): CompletableSource {
        return when {
            state.piano.keyboardTouchCurve.value == Hardness.Fixed -> Completable.complete()
            t == state.piano.keyboardTouchCurve.value -> Completable.complete()
            else -> StateSync.applyPresetStatic(sync, "keyboardTouchCurve")
        }
    }
}
