/*
 * Routes actions pushed into one shared subject to score use cases. Page turns, seeking and
 * display-area resizing each get their own filtered pipeline, built in the initializer and held in
 * a single disposable container. Callers emit SPAction values into actionSubject, and currentState
 * returns that same subject.
 */
package app.presenter

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.score.ChangeScorePageUseCase
import app.score.ChangeScreenUseCase
import app.score.SeekPlayPositionUseCase
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class ScoreNavigationActions(
    changeScorePageUC: ChangeScorePageUseCase,
    changeScoreScreenUC: ChangeScreenUseCase,
    seekPlayPositionFromScoreUC: SeekPlayPositionUseCase
) : StateSource {

    val actionSubject = PublishSubject.create<SPAction>()
    override fun currentState() = actionSubject
    val disposables = CompositeDisposable()

    /**
     * Each pipeline uses concatMap, so an action of one type waits until the previous use-case run
     * for that type completes, which keeps page turns and seeks in arrival order.
     */
    init {
        actionSubject
                .filter { it.type == ActionType.ScoreTurnNextPage }
                .concatMap { process(changeScorePageUC.next()).toObservable<Any>() }
                .subscribe()
                .addTo(disposables)

        actionSubject
                .filter { it.type == ActionType.ScoreTurnPreviousPage }
                .concatMap { process(changeScorePageUC.previous()).toObservable<Any>() }
                .subscribe()
                .addTo(disposables)

        // Seek actions must carry a value with a non-null intValue, or the double-bang throws
        // inside this pipeline.
        actionSubject
            .filter { it.type == ActionType.ScoreSetSeekPosition }
            .map { it.value!!.intValue!! }
            .concatMap { process(seekPlayPositionFromScoreUC.seek(it)).toObservable<Any>() }
            .subscribe()
            .addTo(disposables)

        actionSubject
                .filter { it.type == ActionType.ChangeSongDisplayAreaSize }
                .map { it.value!!.songDisplayAreaSize!! }
                .concatMap { process(changeScoreScreenUC.createScreenUseCase(it)).toObservable<Any>() }
                .subscribe()
                .addTo(disposables)
    }
}
