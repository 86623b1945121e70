package app.usecase3

import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude

interface ChangeChordReAnalysisTempoUC {
    fun setTempo(value: TempoMagnitude): Completable
}
