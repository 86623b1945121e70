/*
 * Turns actions pushed into one subject into use case runs. Three filtered subscriptions, made
 * once in init, each match one ActionType, read any payload from value10 and run the use case
 * through process(). concatMap runs each type's work one at a time, in arrival order.
 */
package app.navigation2

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.navigation.ItemObservables as ChangeAppModeUseCase
import app.autofire.StateSource
import app.autofire.process
import app.tempo.ChangeScreenUseCase
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class NavigationEffects(
    changeAppModeUC: ChangeAppModeUseCase,
    changeScreenUC: ChangeScreenUseCase
) : StateSource {
    
    private val actionSubject = PublishSubject.create<SPAction>()
    override fun currentState(): Observer<SPAction> = actionSubject
    private val disposables = CompositeDisposable()
    
    /**
     * ChangeAppMode and SetScreenChange actions must carry value10 with appMode or screenInfo set.
     * A null there throws inside map and ends that subscription, so later actions of that type do
     * nothing.
     */
    init {
        // App mode changes
        actionSubject
            .filter { it.type == ActionType.ChangeAppMode }
            .map { it.value10!!.appMode!! }
            .concatMap { changeAppModeUC.observeAdded(it).process().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
        
        // Back to all modes
        actionSubject
            .filter { it.type == ActionType.BackAppMode }
            .concatMap { changeAppModeUC.observeAll().process().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
        
        // Screen changes
        actionSubject
            .filter { it.type == ActionType.SetScreenChange }
            .map { it.value10!!.screenInfo!! }
            .concatMap { changeScreenUC.changeScreen(it).process().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
    }
}
