package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.song.AnalysisAction
import app.usecase3.SongSelector

class ChordAnalysisModeHandler(changeChordAnalysisModeUC: SongSelector) : StateSource {

    private val actionSubject = xf.c_2.p1<SPAction>()
    private val disposables = af.a_2()

    init {
        qf.a_2.a(actionSubject.j0(ChordAnalysisModeFilter)
                .x0(ChordAnalysisModeExtractor)
                .z(ChordAnalysisModeChangeMapper(changeChordAnalysisModeUC))
                .N0(), disposables)
    }

    override fun currentState(): ze.o_2<SPAction> {
        return actionSubject
    }

    private object ChordAnalysisModeFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.ChangeChordAnalysisMode
        }
    }

    private object ChordAnalysisModeExtractor : cf.i_2<SPAction, AnalysisAction> {
        override fun apply(t: SPAction): AnalysisAction {
            // value10 and its intValue must be present and hold an ordinal that fromOrdinal
            // accepts; otherwise a !! throws NullPointerException inside the pipeline.
            return AnalysisAction.factory.fromOrdinal(t.value10!!.intValue!!)!!
        }
    }

    /**
     * Each decoded mode is handed to selectSong; nothing else about the action is read.
     */
    class ChordAnalysisModeChangeMapper(private val changeChordAnalysisModeUC: SongSelector) : cf.i_2<AnalysisAction, ze.n_2> {
        override fun apply(t: AnalysisAction): ze.n_2 {
            return SerialProcessor.process(changeChordAnalysisModeUC.selectSong(t)).M()
        }
    }
}
