/*
 * Routes developer actions to use cases: each SPAction pushed into the subject returned by
 * currentState is matched by type against filter chains built once in init. Each chain hands the
 * matching use case's work to process. Every subscription is kept in one CompositeDisposable.
 * Within a chain, concatMap handles one action at a time, so repeats of one type queue behind the
 * running one, while chains for different types run independently.
 */
package app.migration2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.backup.DevChangeInstrumentUseCase
import app.backup.DevChangeStateUseCase
import app.devtools.DevDisconnectUseCase
import app.devtools.DevShowDialogUseCase
import app.model3.InstrumentType
import app.sync3.DevMyUseCase
import app.usecase3.TransmitNoteMessageUseCase
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * The use cases are constructor parameters, not properties, so they are reachable only while init
 * builds the chains.
 */
class DeveloperActionHandler(devChangeInstrumentUC: DevChangeInstrumentUseCase,
                             devChangeStateUC: DevChangeStateUseCase,
                             devDisconnectUC: DevDisconnectUseCase,
                             devMyUC: DevMyUseCase,
                             devShowDialogUC: DevShowDialogUseCase,
                             changeNoteMessageTransmitUC: TransmitNoteMessageUseCase
): StateSource {

    /**
     * A PublishSubject delivers only to subscribers present at the time of the push; all chains
     * subscribe in init, so every action pushed after construction reaches each of them.
     */
    private val actionSubject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        // インストルメント
        actionSubject.filter { it.type == ActionType.DevChangeInstrument }
                .concatMap {
                    // Both !! operators throw if data or value1 is null. The throw happens inside
                    // concatMap, so it arrives at this chain as an error rather than being
                    // skipped. For example, a value1 that converts to 2 yields
                    // InstrumentType.fromValue(2).
                    val intType: Int = it.data!!.value1!!.toInt()
                    val type: InstrumentType = InstrumentType.fromValue(intType)
                    // The state built for the chosen type goes through process like every other
                    // chain, so the instrument change runs only when that work is subscribed.
                    process(devChangeInstrumentUC.stateFor(type)).toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)

        // 状態遷移
        actionSubject.filter { it.type == ActionType.DevForcedScoreDisplay }
                .concatMap { process(devChangeStateUC.start()).toObservable<Any>() }
                .subscribe()
                .addTo(disposables)

        // The same devChangeStateUC is used here with stop(), while DevForcedScoreDisplay calls
        // start().
        actionSubject.filter { it.type == ActionType.DevShowAudioAnalysis }
                .concatMap { process(devChangeStateUC.stop()).toObservable<Any>() }
                .subscribe()
                .addTo(disposables)

        // commandSource is a property, not a call, so every DevDisconnect action runs the same
        // source again.
        actionSubject.filter { it.type == ActionType.DevDisconnect }
                .concatMap { process(devDisconnectUC.commandSource).toObservable<Any>() }
                .subscribe()
                .addTo(disposables)

        // お試し用
        actionSubject.filter { it.type == ActionType.DevOtameshi1 }
                .concatMap { process(devMyUC.otameshi1()).toObservable<Any>() }
                .subscribe()
                .addTo(disposables)

        actionSubject.filter { it.type == ActionType.DevOtameshi2 }
                .concatMap { process(devMyUC.otameshi2()).toObservable<Any>() }
                .subscribe()
                .addTo(disposables)

        actionSubject.filter { it.type == ActionType.DevOtameshi3 }
                .concatMap { process(devMyUC.otameshi3()).toObservable<Any>() }
                .subscribe()
                .addTo(disposables)

        actionSubject.filter { it.type == ActionType.DevOtameshiSync1 }
                .concatMap { process(devMyUC.sync1()).toObservable<Any>() }
                .subscribe()
                .addTo(disposables)

        actionSubject.filter { it.type == ActionType.DevOtameshiSync2 }
                .concatMap { process(devMyUC.sync2()).toObservable<Any>() }
                .subscribe()
                .addTo(disposables)

        actionSubject.filter { it.type == ActionType.DevOtameshiSync3 }
                .concatMap { process(devMyUC.sync3()).toObservable<Any>() }
                .subscribe()
                .addTo(disposables)

        // ダイアログ表示
        actionSubject.filter { it.type == ActionType.DevShowDialog }
                .concatMap { process(devShowDialogUC.commandResults).toObservable<Any>() }
                .subscribe()
                .addTo(disposables)

        // チェックボックス付きダイアログ表示
        actionSubject.filter { it.type == ActionType.DevShowDialogWithCheckbox }
                .concatMap {
                    // The dialog result is mapped to an already completed Completable, so this
                    // chain ends as soon as the dialog emits, whatever the user picked.
                    val s = devShowDialogUC.showDialogWithCheckbox().flatMapCompletable {
                        "\uD83D\uDCEE\uD83D\uDCEE\uD83D\uDCEE\uD83D\uDCEE devShowDialogWithCheckbox = $it \uD83D\uDCEE\uD83D\uDCEE\uD83D\uDCEE\uD83D\uDCEE"
                        Completable.complete()
                    }
                    process(s).toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)

        // ノートメッセージ送信のトグル
        actionSubject.filter { it.type == ActionType.ToggleNoteMessageTransmit }
                .concatMap { process(changeNoteMessageTransmitUC.toggle()).toObservable<Any>() }
                .subscribe()
                .addTo(disposables)
    }

    /**
     * Callers send actions by calling onNext on this Observer; the subject itself is never exposed
     * for subscribing.
     */
    override fun currentState(): Observer<SPAction> = actionSubject

}
