/*
 * setTempo takes a TempoMagnitude value and returns a Completable.
 */
package app.usecase3

import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude
import io.reactivex.Completable

interface ChangeChordReAnalysisTempoUC {
    fun setTempo(value: TempoMagnitude): Completable
}
