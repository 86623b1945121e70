/*
 * Forwards PDF score seek requests to SeekPlayPositionFromPDFScore. Actions pushed into the
 * subject from currentState are kept only when they are PdfScoreSetSeekPosition. Their value's
 * intValue is read as a Long, and each seek runs through SerialProcessor with concatMap, so seeks
 * apply one after another in arrival order.
 */
package app.presenter

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.bralano.SeekPlayPositionFromPDFScore
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource
import io.reactivex.Observer

class PdfSeekEffects(
    seekPlayPositionFromPDFScoreUC: SeekPlayPositionFromPDFScore
) : StateSource {

    private val actionSubject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        actionSubject
            .filter(SeekActionFilter)
            .map(SeekTimeExtractor)
            .concatMap(SeekPlayPositionMapper(seekPlayPositionFromPDFScoreUC))
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }

    object SeekActionFilter : Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.PdfScoreSetSeekPosition
        }
    }

    /**
     * A missing value or intValue throws NullPointerException. That ends this chain, and with no
     * error handler in subscribe() RxJava hands the error to its global handler, after which later
     * seeks are no longer processed.
     */
    object SeekTimeExtractor : Function<SPAction, Long> {
        override fun apply(value: SPAction): Long {
            return value.value!!.intValue!!
        }
    }

    class SeekPlayPositionMapper(private val seekPlayPositionFromPDFScoreUC: SeekPlayPositionFromPDFScore) :
        Function<Long, ObservableSource<*>> {
        override fun apply(value: Long): ObservableSource<*> {
            return SerialProcessor.process(seekPlayPositionFromPDFScoreUC.seek(value)).toObservable<Any>()
        }
    }

}
