/*
 * Builds the SMF analysis sequences. enable runs the stop() step and then, only when init is true,
 * the load step; disable runs the same two and then the toggle step. The step Completables are
 * obtained once in the constructor and resubscribed on each call, and each returned chain is
 * tagged with a label naming the mode and init.
 */
package app.midi2

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import io.reactivex.Completable

class AnalyzeSmfSs(
    executeSMFAnalyzeSS: StopControl = InjectorHolder.injector.executeSMFAnalyzeSS(),
    loadSMFValuesIfNeededSS: DelayedAction = InjectorHolder.injector.loadSMFValuesIfNeededSS(),
    createScoreDrawDataSS: ToggleSwitch = InjectorHolder.injector.createScoreDrawDataSS(),
) : InputControl {
    private val loadSmfValuesSS: DelayedAction = loadSMFValuesIfNeededSS
    private val analyzeSS = executeSMFAnalyzeSS.stop()
    private val createDrawDataSS: Completable = createScoreDrawDataSS.toggle()

    override fun enable(init: Boolean): Completable {
        val analysis =
            Completable.concat(
                listOf(
                    analyzeSS,
                    loadValuesIfNeeded(init),
                ),
            )
        return analysis.enhanceCompletable("AnalyzeSMFSSImpl analyzeWithoutCreateScoreDrawData $init")
    }

    override fun disable(init: Boolean): Completable {
        val analysis =
            Completable.concat(
                listOf(
                    analyzeSS,
                    loadValuesIfNeeded(init),
                    createDrawDataSS,
                ),
            )
        return analysis.enhanceCompletable("AnalyzeSMFSSImpl analyze $init")
    }

    /**
     * With init false the load step is replaced by an immediately completing Completable.
     */
    fun loadValuesIfNeeded(init: Boolean): Completable = if (init) loadSmfValuesSS.run() else Completable.complete()
}
