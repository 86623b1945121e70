package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import app.usecase2.PlaybackStateControl
import app.usecase2.VolumeLimiterControl
import qf.a

class VolumeLimiterHandler(
    private val changeVolumeLimiterUC: VolumeLimiterControl,
    private val changeVolumeLimitPointUC: PlaybackStateControl,
) : StateSource {
    private val actionSubject = xf.c_2.p1<SPAction>()
    private val disposables = af.a_2()

    /**
     * Three separate subscriptions share the one subject, and each one selects its own action
     * type. All of them are held in disposables.
     */
    init {
        actionSubject
            .j0(VolumeLimiterToggleFilter)
            .z(VolumeLimiterToggleMapper(changeVolumeLimiterUC))
            .N0()
            .a(disposables)

        // Slider events for the limit point go through throttle before they reach the use case.
        // Toggle and default actions do not.
        actionSubject.j0(SetVolumeLimitPointFilter)
            .throttle()
            .E(VolumeLimitPointMapper(changeVolumeLimitPointUC))
            .D()
            .a(disposables)

        actionSubject
            .j0(VolumeLimitPointTypeFilter)
            .E(VolumeLimitPointGetMapper(changeVolumeLimitPointUC))
            .D()
            .a(disposables)

    }

    override fun getCurrentState(): ze.o_2<SPAction> {
        return actionSubject
    }

    private object VolumeLimiterToggleFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleVolumeLimiter
        }
    }

    private class VolumeLimiterToggleMapper(
        private val changeVolumeLimiterUC: VolumeLimiterControl
    ) : cf.i_2<SPAction, ze.n_2<*>> {
        override fun apply(it: SPAction): ze.n_2<*> {
            return changeVolumeLimiterUC
                .toggle()
                .process()
                .M()
        }
    }

    private object SetVolumeLimitPointFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeSetVolumeLimitPoint
        }
    }

    private class VolumeLimitPointMapper(
        private val changeVolumeLimitPointUC: PlaybackStateControl
    ) : cf.i_2<SPAction, ze.f_2> {
        override fun apply(it: SPAction): ze.f_2 {

            // isOngoing is true for every slider event except DragCompleted, so only the release
            // is passed as a finished change.
            val isOngoing = it
                .payload!!
                .sliderValue!!
                .changeEvent != SliderChangeEvent.DragCompleted

            // The slider value is converted by ValueScaler.toScaledLong before being sent, and not
            // passed through raw.
            val value = ValueScaler.toScaledLong(it
                .payload!!
                .sliderValue!!
                .value
            )
            return changeVolumeLimitPointUC
                .setPlayback(value, isOngoing)
                .process(false)
        }
    }

    /**
     * SetDefaultVolumeLimitPoint is routed to stopAll. Its payload is never read.
     */
    private object VolumeLimitPointTypeFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetDefaultVolumeLimitPoint
        }
    }

    private class VolumeLimitPointGetMapper(
        private val changeVolumeLimitPointUC: PlaybackStateControl
    ) : cf.i_2<SPAction, ze.f_2> {
        override fun apply(it: SPAction): ze.f_2 {
            return changeVolumeLimitPointUC
                .stopAll()
                .process()
        }
    }
}
