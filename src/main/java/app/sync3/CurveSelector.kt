package app.sync3

import app.settings7.Hardness
import app.state.AppState
import app.rx.function.i_2
import ze.b_2
import ze.f_2

internal class CurveSelector(
    private val state: AppState,
    private val sync: StateSync
) : i_2<Hardness, f_2> {

    /**
     * Applies the touch-curve preset only when hardness is not Fixed and differs from t; otherwise
     * it returns b_2.j().
     */
    override fun apply(t: Hardness): f_2 {
        return when {
            state.piano.curveSettings().hardness() == Hardness.Fixed -> b_2.j()
            t == state.piano.curveSettings().hardness() -> b_2.j()
            else -> StateSync.applyPresetStatic(sync, "keyboardTouchCurve")
        }
    }
}
