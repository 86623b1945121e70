/*
 * Turns chord-analysis-mode actions into selectSong calls on a SongSelector. Actions sent through
 * the Observer from currentState() are filtered by type, converted to an AnalysisAction by
 * ordinal, and handed on one at a time through concatMap.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.song.AnalysisAction
import app.usecase3.SongSelector
import io.reactivex.rxkotlin.addTo

class ChordAnalysisModeHandler(changeChordAnalysisModeUC: SongSelector) : StateSource {

    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        actionSubject.filter(ChordAnalysisModeFilter)
                .map(ChordAnalysisModeExtractor)
                .concatMap(ChordAnalysisModeChangeMapper(changeChordAnalysisModeUC))
                .subscribe().addTo(disposables)
    }

    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    private object ChordAnalysisModeFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.ChangeChordAnalysisMode
        }
    }

    private object ChordAnalysisModeExtractor : io.reactivex.functions.Function<SPAction, AnalysisAction> {
        override fun apply(t: SPAction): AnalysisAction {
            // Each !! throws if value10, its intValue or the fromOrdinal result is null. An
            // exception thrown inside map terminates the whole chain, so no later mode-change
            // action is handled.
            return AnalysisAction.factory.fromOrdinal(t.value10!!.intValue!!)!!
        }
    }

    class ChordAnalysisModeChangeMapper(private val changeChordAnalysisModeUC: SongSelector) : io.reactivex.functions.Function<AnalysisAction, io.reactivex.ObservableSource<*>> {
        override fun apply(t: AnalysisAction): io.reactivex.ObservableSource<*> {
            return SerialProcessor.process(changeChordAnalysisModeUC.selectSong(t)).toObservable<Any>()
        }
    }
}
