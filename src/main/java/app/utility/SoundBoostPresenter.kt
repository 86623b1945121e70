/*
 * Drives the sound boost use case from UI actions. Actions sent to the observer from
 * currentState() feed two subscriptions. ToggleSoundBoost actions call toggle() and ignore any
 * value on the action. SetSoundBoostType actions look up an audio effect with findSoundBoost from
 * the action's long value and pass it to bind. Each chain uses concatMap, so its use-case calls
 * run one after another, and both subscriptions live in disposables.
 */
package app.utility

import io.reactivex.disposables.CompositeDisposable
import app.mapping.findSoundBoost
import app.autofire.StateSource
import app.autofire.process
import app.settings7.AudioEffectType
import io.reactivex.rxkotlin.addTo

class SoundBoostPresenter(changeSoundBoostUC : app.usecase2.BindControl) : StateSource {

    private val actionSubject = io.reactivex.subjects.PublishSubject.create<app.action2.SPAction>()

    override fun currentState() : io.reactivex.Observer<app.action2.SPAction> = actionSubject


    private val disposables = CompositeDisposable()


    init {

        // This subscribe has no error handler, so any error reaching it ends the toggle chain for
        // all later actions.
        val soundBoostStateChange = actionSubject
            .filter(SoundBoostFilter)
            .concatMap(SoundBoostToggleMapper(
                changeSoundBoostUC
            ))
            .subscribe()
            .addTo(disposables)

        // The same applies to the type chain, and a null value10 or longValue throws inside the
        // mapper and ends it.
        val soundBoostValueStateChange = actionSubject
            .filter(SoundBoostSecondFilter)
            .concatMap(SoundBoostValueMapper(
                changeSoundBoostUC
            ))
            .subscribe()
            .addTo(disposables)

    }


    private class SoundBoostToggleMapper(changeSoundBoostUC : app.usecase2.BindControl) : io.reactivex.functions.Function<app.action2.SPAction, io.reactivex.ObservableSource<*>> {

        private val changeSoundBoostUC : app.usecase2.BindControl


        override fun apply(input : app.action2.SPAction) : io.reactivex.ObservableSource<*> {

            return toggleSoundBoost(input)
        }


        init {

            this.changeSoundBoostUC = changeSoundBoostUC
        }


        /**
         * The action itself is not read, so every ToggleSoundBoost action calls toggle() once, in
         * arrival order.
         */
        private fun toggleSoundBoost(it : app.action2.SPAction) : io.reactivex.ObservableSource<*> = changeSoundBoostUC.toggle().process()
            .toObservable<Any>()
    }


    private object SoundBoostFilter : io.reactivex.functions.Predicate<app.action2.SPAction> {

        override fun test(t : app.action2.SPAction) : Boolean {

            return isSoundBoostAction(t)
        }


        private fun isSoundBoostAction(it : app.action2.SPAction) : Boolean {
            val matches = it.type == app.action2.ActionType.ToggleSoundBoost

            return matches
        }

    }


    private class SoundBoostValueMapper(changeSoundBoostUC : app.usecase2.BindControl) : io.reactivex.functions.Function<app.action2.SPAction, io.reactivex.ObservableSource<*>> {

        private val changeSoundBoostUC : app.usecase2.BindControl


        override fun apply(input : app.action2.SPAction) : io.reactivex.ObservableSource<*> {

            return toSoundBoostValue(input)
        }


        init {

            this.changeSoundBoostUC = changeSoundBoostUC
        }


        /**
         * findSoundBoost converts the long value before it is bound, and both !! require value10
         * and longValue to be non-null.
         */
        private fun toSoundBoostValue(it : app.action2.SPAction) : io.reactivex.ObservableSource<*> = changeSoundBoostUC.bind(AudioEffectType.findSoundBoost(it.value10!!.longValue!!)).process()
            .toObservable<Any>()
    }


    private object SoundBoostSecondFilter : io.reactivex.functions.Predicate<app.action2.SPAction> {

        override fun test(t : app.action2.SPAction) : Boolean {

            return isSoundBoostSecondAction(t)
        }


        private fun isSoundBoostSecondAction(it : app.action2.SPAction) : Boolean {
            val matches = it.type == app.action2.ActionType.SetSoundBoostType

            return matches
        }

    }

}
