/*
 * Dispatches chord re-analysis actions pushed into one subject to their use cases: tempo, time
 * signature, the mixed-meter flag, and confirming or cancelling re-analysis. Each action type gets
 * its own filtered pipeline from the shared subject, set up once in the constructor, and every
 * use-case call goes through process. All subscriptions are collected in one composite disposable.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.toTimeSignature as fromMeterValue
import app.mapping.toTempoMagnitude as fromTempoValue
import app.audio3.ChangeUseMixedMetersUCProtocol
import app.usecase3.CancelableAction
import app.usecase3.TempoSetter
import app.usecase3.TimeSignatureSetter
import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import io.reactivex.rxkotlin.addTo

/**
 * Routes chord re-analysis actions to their use cases.
 *
 */
class ChordReAnalysisActions(
    changeChordReAnalysisTempoUC: TempoSetter,
    changeChordReAnalysisMeterUC: TimeSignatureSetter,
    changeUseMixedMetersUC: ChangeUseMixedMetersUCProtocol,
    reAnalyzeChordUC: CancelableAction
    ) : StateSource {

    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    /**
     * Exposes the subject itself, so callers push actions straight into the pipelines set up in
     * init.
     */
    override fun currentState() = actionSubject
    private val disposables = io.reactivex.disposables.CompositeDisposable()


    init {
        // concatMap starts the next tempo change only after the previous process call completes,
        // keeping changes in emission order; a null value10 or longValue throws inside map and
        // ends this pipeline.
        actionSubject
            .filter { it.type == ActionType.ChangeChordTempo }
            .map { TempoMagnitude.fromTempoValue(it.value10!!.longValue!!) }
            .concatMap { process(changeChordReAnalysisTempoUC.setTempo(it)).toObservable<Any>() }
            .subscribe()
            .let { it.addTo(disposables) }

        actionSubject
                .filter { it.type == ActionType.ChangeChordMeter }
                .map { TimeSignature.fromMeterValue(it.value10!!.longValue!!) }
                .concatMap { process(changeChordReAnalysisMeterUC.setTimeSignature(it)).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }

        // Only a value of exactly 1 turns mixed meters on; for example 0 or 2 both give false.
        actionSubject
            .filter {it.type == ActionType.ChangeUseMixedMeters}
            .map {it.value10!!.longValue == 1L}
            .concatMap { process(changeUseMixedMetersUC.setFlag(it)).toObservable<Any>() }
            .subscribe()
            .let { it.addTo(disposables) }

        actionSubject
                .filter { it.type == ActionType.ReAnalyzeChord }
            .concatMap { process(reAnalyzeChordUC.confirm()).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }

        actionSubject
                .filter { it.type == ActionType.CancelReAnalysis }
                .concatMap { process(reAnalyzeChordUC.cancel()).toObservable<Any>() }
                .subscribe()
                .let { it.addTo(disposables) }
    }
}
