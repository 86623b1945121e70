/*
 * Routes glide-off speed actions for four pedals to the seek use case. Actions pushed into the
 * observer returned by currentState() reach four subscriptions made in init. Each subscription
 * keeps one action type, for the right, center, left or aux pedal, and calls seekWith with the
 * action's long value and the matching TextAlignment. concatMap queues actions of one type so each
 * seek stream finishes before the next starts, while the four pedals run independently of each
 * other. All four subscriptions are held in disposables.
 */
package app.utility

import io.reactivex.disposables.CompositeDisposable
import app.autofire.StateSource
import app.autofire.process
import io.reactivex.rxkotlin.addTo

class PedalOffSpeedPresenter(changePedalOffSpeedUC : app.usecase2.SeekWithControl) : StateSource {

    /**
     * A PublishSubject delivers only to subscribers present when an item is emitted, and the init
     * block attaches all four during construction, before any caller can reach the subject.
     */
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<app.action2.SPAction>()

    /**
     * Callers send actions here, and every call returns the same subject, so all actions share the
     * four pipelines.
     */
    override fun currentState() : io.reactivex.Observer<app.action2.SPAction> = actionSubject


    private val disposables = CompositeDisposable()


    init {

        // subscribe() has no error handler, so an exception in this chain, such as a null value
        // inside the mapper, ends the right-pedal pipeline and later right-pedal actions are then
        // ignored.
        val pedalOffSpeedRightChangeState = actionSubject
            .filter(PedalOffFirstActionFilter)
            .concatMap(PedalOffRightMapper(
                changePedalOffSpeedUC
            ))
            .subscribe()
            .addTo(disposables)

        // Same pattern and error behaviour for the center pedal.
        val pedalOffSpeedCenterChangeState = actionSubject
            .filter(PedalOffSecondActionFilter)
            .concatMap(PedalOffCenterMapper(
                changePedalOffSpeedUC
            ))
            .subscribe()
            .addTo(disposables)

        // Same pattern and error behaviour for the left pedal.
        val pedalOffSpeedLeftChangeState = actionSubject
            .filter(PedalOffThirdActionFilter)
            .concatMap(PedalOffLeftMapper(
                changePedalOffSpeedUC
            ))
            .subscribe()
            .addTo(disposables)

        // Same pattern and error behaviour for the aux pedal.
        val pedalOffSpeedAuxChangeState = actionSubject
            .filter(PedalOffFourthActionFilter)
            .concatMap(PedalOffAuxMapper(
                changePedalOffSpeedUC
            ))
            .subscribe()
            .addTo(disposables)

    }


    /**
     * Each filter object matches exactly one ActionType, so any action reaches at most one of the
     * four chains and actions of other types are dropped.
     */
    private object PedalOffFirstActionFilter : io.reactivex.functions.Predicate<app.action2.SPAction> {

        override fun test(t : app.action2.SPAction) : Boolean {

            return isFirstAction(t)
        }


        private fun isFirstAction(it : app.action2.SPAction) : Boolean {
            val matches = it.type == app.action2.ActionType.SetGlideOffSpeedOfRightPedal

            return matches
        }

    }


    /**
     * Holds the use case and turns a right-pedal action into the stream of its seek, which
     * concatMap waits on until it completes.
     */
    private class PedalOffRightMapper(changePedalOffSpeedUC : app.usecase2.SeekWithControl) : io.reactivex.functions.Function<app.action2.SPAction, io.reactivex.ObservableSource<*>> {

        private val changePedalOffSpeedUC : app.usecase2.SeekWithControl


        override fun apply(input : app.action2.SPAction) : io.reactivex.ObservableSource<*> {

            return toPedalOffRight(input)
        }


        init {

            this.changePedalOffSpeedUC = changePedalOffSpeedUC
        }


        /**
         * Both value10 and its longValue must be non-null, or !! throws NullPointerException. An
         * action with longValue 40 leads to seekWith(40, Right).
         */
        private fun toPedalOffRight(it : app.action2.SPAction) : io.reactivex.ObservableSource<*> = changePedalOffSpeedUC.seekWith(it.value10!!.longValue!!, app.state.TextAlignment.Right).process()
            .toObservable<Any>()
    }


    private object PedalOffSecondActionFilter : io.reactivex.functions.Predicate<app.action2.SPAction> {

        override fun test(t : app.action2.SPAction) : Boolean {

            return isSecondAction(t)
        }


        private fun isSecondAction(it : app.action2.SPAction) : Boolean {
            val matches = it.type == app.action2.ActionType.SetGlideOffSpeedOfCenterPedal

            return matches
        }

    }


    private class PedalOffCenterMapper(changePedalOffSpeedUC : app.usecase2.SeekWithControl) : io.reactivex.functions.Function<app.action2.SPAction, io.reactivex.ObservableSource<*>> {

        private val changePedalOffSpeedUC : app.usecase2.SeekWithControl


        override fun apply(input : app.action2.SPAction) : io.reactivex.ObservableSource<*> {

            return toPedalOffCenter(input)
        }


        init {

            this.changePedalOffSpeedUC = changePedalOffSpeedUC
        }


        /**
         * The same non-null rule applies to value10.longValue, and the value goes to seekWith
         * unchanged with Center.
         */
        private fun toPedalOffCenter(it : app.action2.SPAction) : io.reactivex.ObservableSource<*> = changePedalOffSpeedUC.seekWith(it.value10!!.longValue!!, app.state.TextAlignment.Center).process()
            .toObservable<Any>()
    }


    private object PedalOffThirdActionFilter : io.reactivex.functions.Predicate<app.action2.SPAction> {

        override fun test(t : app.action2.SPAction) : Boolean {

            return isThirdAction(t)
        }


        private fun isThirdAction(it : app.action2.SPAction) : Boolean {
            val matches = it.type == app.action2.ActionType.SetGlideOffSpeedOfLeftPedal

            return matches
        }

    }


    private class PedalOffLeftMapper(changePedalOffSpeedUC : app.usecase2.SeekWithControl) : io.reactivex.functions.Function<app.action2.SPAction, io.reactivex.ObservableSource<*>> {

        private val changePedalOffSpeedUC : app.usecase2.SeekWithControl


        override fun apply(input : app.action2.SPAction) : io.reactivex.ObservableSource<*> {

            return toPedalOffLeft(input)
        }


        init {

            this.changePedalOffSpeedUC = changePedalOffSpeedUC
        }


        /**
         * The same non-null rule applies, and the value goes to seekWith unchanged with Left.
         */
        private fun toPedalOffLeft(it : app.action2.SPAction) : io.reactivex.ObservableSource<*> = changePedalOffSpeedUC.seekWith(it.value10!!.longValue!!, app.state.TextAlignment.Left).process()
            .toObservable<Any>()
    }


    private object PedalOffFourthActionFilter : io.reactivex.functions.Predicate<app.action2.SPAction> {

        override fun test(t : app.action2.SPAction) : Boolean {

            return isFourthAction(t)
        }


        private fun isFourthAction(it : app.action2.SPAction) : Boolean {
            val matches = it.type == app.action2.ActionType.SetGlideOffSpeedOfAuxPedal

            return matches
        }

    }


    private class PedalOffAuxMapper(changePedalOffSpeedUC : app.usecase2.SeekWithControl) : io.reactivex.functions.Function<app.action2.SPAction, io.reactivex.ObservableSource<*>> {

        private val changePedalOffSpeedUC : app.usecase2.SeekWithControl


        override fun apply(input : app.action2.SPAction) : io.reactivex.ObservableSource<*> {

            return toPedalOffAux(input)
        }


        init {

            this.changePedalOffSpeedUC = changePedalOffSpeedUC
        }


        /**
         * The same non-null rule applies, and the value goes to seekWith unchanged with Aux.
         */
        private fun toPedalOffAux(it : app.action2.SPAction) : io.reactivex.ObservableSource<*> = changePedalOffSpeedUC.seekWith(it.value10!!.longValue!!, app.state.TextAlignment.Aux).process()
            .toObservable<Any>()
    }

}
