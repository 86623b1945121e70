package app.presenter

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.bralano.SeekPlayPositionFromPDFScore
import app.rx.function.i_2
import app.rx.function.k_2
import qf.a
import xf.c_2
import ze.n_2
import ze.o_2

class PdfSeekEffects(
    seekPlayPositionFromPDFScoreUC: SeekPlayPositionFromPDFScore
) : StateSource {

    private val actionSubject = c_2.p1<SPAction>()
    private val disposables = a_2()

    /**
     * Only PdfScoreSetSeekPosition actions pass. Their intValue becomes the Long handed to seek,
     * which runs through SerialProcessor.process.
     */
    init {
        actionSubject
            .j0(SeekActionFilter)
            .x0(SeekTimeExtractor)
            .z(SeekPlayPositionMapper(seekPlayPositionFromPDFScoreUC))
            .N0()
            .a(disposables)
    }

    override fun currentState(): o_2<SPAction> {
        return actionSubject
    }

    object SeekActionFilter : k_2<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.PdfScoreSetSeekPosition
        }
    }

    /**
     * This throws NullPointerException when the action has no value or no intValue, so every
     * PdfScoreSetSeekPosition action must carry intValue.
     */
    object SeekTimeExtractor : i_2<SPAction, Long> {
        override fun apply(value: SPAction): Long {
            return value.value!!.intValue!!
        }
    }

    class SeekPlayPositionMapper(private val seekPlayPositionFromPDFScoreUC: SeekPlayPositionFromPDFScore) :
        i_2<Long, n_2> {
        override fun apply(value: Long): n_2 {
            return SerialProcessor.process(seekPlayPositionFromPDFScoreUC.seek(value)).M()
        }
    }

}
