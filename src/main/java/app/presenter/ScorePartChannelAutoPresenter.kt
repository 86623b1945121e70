/*
 * Turns incoming actions into toggles of the score-part channel-auto setting. Actions pushed into
 * actionSubject are filtered for one type, and each match runs the toggle use case. The pipeline
 * is built once in init and held in disposables. currentState returns the same subject that feeds
 * this pipeline.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import app.usecase3.BooleanToggle

class ScorePartChannelAutoPresenter(
  changeUseScorePartChannelAutoUC: BooleanToggle) : StateSource {

  object ChannelAutoActionFilter : (SPAction) -> Boolean {

    /**
     * Only ToggleUseScorePartChannelAuto passes the filter, and every other action is dropped.
     */
    override fun invoke(it: SPAction) = it.type == ActionType.ToggleUseScorePartChannelAuto
  }

  class ToggleChannelAutoMapper(
    private val changeUseScorePartChannelAutoUC: BooleanToggle) : io.reactivex.functions.Function<SPAction, Single<Unit>> {

    override fun apply(it: SPAction): Single<Unit> {

      // The toggle's completion is turned into a Unit single so that flatMapSingle can merge it.
      // flatMapSingle subscribes to each new toggle without waiting for earlier ones to finish.
      return changeUseScorePartChannelAutoUC.toggle().process()
        .toSingleDefault(Unit)
    }
  }

  private val actionSubject = PublishSubject.create<SPAction>()

  private val disposables = CompositeDisposable()

  init {

    actionSubject
      .filter(ChannelAutoActionFilter)
      .flatMapSingle(ToggleChannelAutoMapper(changeUseScorePartChannelAutoUC))
      .subscribe()
      .addTo(disposables)
  }

  override fun currentState() = actionSubject
}
