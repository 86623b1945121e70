package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.action2.orDefaultD2
import app.action2.orDefaultO8
import app.audio3.TimeControl
import app.autofire.AutoFireController
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.autofire.ThrottleUtils
import app.holder.ThrottleCounters
import com.dalratix.kotlinutilitylib.clamped
import java.util.concurrent.TimeUnit

class AudioFineTuneHandler(
    changeAudioFineTuneUC: TimeControl,
    incAccelerator: AutoFireController,
    decAccelerator: AutoFireController
) : StateSource {
    private val actionSubject = xf.c_2.p1<SPAction>()
    private val disposables = af.a_2()

    init {
        qf.a_2.a(actionSubject.j0(FineTuneResetFilter)
                .z(FineTuneResetMapper(
                    changeAudioFineTuneUC
                ))
                .N0(), disposables)

        // Set and SetDefault share one 350 ms throttle; emitLast = true keeps the final action of
        // a burst, so the last drag position is not lost.
        qf.a_2.a(ThrottleUtils.throttleLatest(
                actionSubject.j0(FineTuneChangeFilter),
                350L,
                emitLast = true
            )
                .z(FineTuneChangeMapper(
                    changeAudioFineTuneUC
                ))
                .N0(), disposables)

        val unit = TimeUnit.MILLISECONDS
        // The Int each 250 ms window yields is passed on as the step size, e.g. 3 gives
        // seekToAndStop(3, true).
        qf.a_2.a(ThrottleCounters.countPerWindow(
                actionSubject.j0(FineTuneIncrementFilter),
                250L,
                unit,
                ye.b_2.e()
            )
                .z(FineTuneIncrementMapper(
                    changeAudioFineTuneUC
                ))
                .N0(), disposables)

        // Decrement mirrors increment with the same 250 ms window, but steps through seekTo
        // instead of seekToAndStop.
        qf.a_2.a(ThrottleCounters.countPerWindow(
                actionSubject.j0(FineTuneDecrementFilter),
                250L,
                unit,
                ye.b_2.e()
            )
                .z(FineTuneDecrementMapper(
                    changeAudioFineTuneUC
                ))
                .N0(), disposables)

        // Each of these four streams passes exactly one ActionType, so the start and stop signals
        // of increment and decrement never mix.
        val incStart: ze.k_2<Unit> = actionSubject
            .j0(IncAccelerationStartFilter)
            .x0(IncAccelerationStartMapper)

        val incStop: ze.k_2<Unit> = actionSubject
            .j0(IncAccelerationEndFilter)
            .x0(IncAccelerationEndMapper)

        val decStart: ze.k_2<Unit> = actionSubject
            .j0(DecAccelerationStartFilter)
            .x0(DecAccelerationStartMapper)

        val decStop: ze.k_2<Unit> = actionSubject
            .j0(DecAccelerationEndFilter)
            .x0(DecAccelerationEndMapper)

        // Held-button increments: each auto-fire event steps by 1, and the flag passed is true
        // only on the EndOfAutoFire event.
        qf.a_2.a(incAccelerator.autoFire(
            incStart,
            incStop)
            .k0(
                FineTuneAcceleratedIncMapper(changeAudioFineTuneUC)
            )
            .N0(), disposables)

        qf.a_2.a(decAccelerator.autoFire(
            decStart,
            decStop)
            .k0(
                FineTuneAcceleratedDecMapper(changeAudioFineTuneUC)
            )
            .N0(), disposables)
    }

    /**
     * Actions pushed into the returned source feed every pipeline built in init.
     */
    override fun currentState(): ze.o_2<SPAction> {
        return actionSubject
    }

    /**
     * Same as the accelerated increment but through seekTo; process is given false here, unlike
     * the single-step paths.
     */
    private class FineTuneAcceleratedDecMapper(private val changeAudioFineTuneUC: TimeControl) : cf.i_2<AutoFireController.IncDecEvent, ze.n_2> {
        override fun apply(t: AutoFireController.IncDecEvent): ze.n_2 {
            return SerialProcessor.process(
                changeAudioFineTuneUC.seekTo(
                    1L,
                    t.type == AutoFireController.AutoFireType.EndOfAutoFire
                ),
                false
            ).M()
        }
    }

    private object FineTuneResetFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.AutoAdjustAudioFineTune
        }
    }

    /**
     * Each AutoAdjust action calls fastForward once, with no throttle.
     */
    private class FineTuneResetMapper(private val changeAudioFineTuneUC: TimeControl) : cf.i_2<SPAction, ze.n_2> {
        override fun apply(t: SPAction): ze.n_2 {
            return SerialProcessor.process(changeAudioFineTuneUC.fastForward()).M()
        }
    }

    private object FineTuneChangeFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetAudioFineTune || t.type == ActionType.SetDefaultAudioFineTune
        }
    }

    private class FineTuneChangeMapper(private val changeAudioFineTuneUC: TimeControl) : cf.i_2<SPAction, ze.n_2> {
        override fun apply(action: SPAction): ze.n_2 {
            return action.value10.orDefaultD2().value2D.orDefaultO8().let { sliderValue ->
                when {
                    // Only a completed drag is applied; other slider events on SetAudioFineTune
                    // fall to the else branch.
                    action.type == ActionType.SetAudioFineTune
                    && sliderValue.changeEvent == SliderChangeEvent.DragCompleted -> {
                        SerialProcessor.process(
                            changeAudioFineTuneUC.seekRatio(
                                (-(sliderValue.value * 100) + 50).clamped(-50.0f..50.0f)
                            )
                        ).M()
                    }
                    // Resets through rewind and ignores the slider value.
                    action.type == ActionType.SetDefaultAudioFineTune -> {
                        SerialProcessor.process(changeAudioFineTuneUC.rewind()).M()
                    }
                    else -> {
                        ze.b_2.j().M()
                    }
                }
            }
        }
    }

    private object FineTuneIncrementFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.IncrementAudioFineTune
        }
    }

    private class FineTuneIncrementMapper(private val changeAudioFineTuneUC: TimeControl) : cf.i_2<Int, ze.n_2> {
        override fun apply(t: Int): ze.n_2 {
            return SerialProcessor.process(changeAudioFineTuneUC.seekToAndStop(t.toLong(), true)).M()
        }
    }

    private object FineTuneDecrementFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.DecrementAudioFineTune
        }
    }

    private class FineTuneDecrementMapper(private val changeAudioFineTuneUC: TimeControl) : cf.i_2<Int, ze.n_2> {
        override fun apply(t: Int): ze.n_2 {
            return SerialProcessor.process(changeAudioFineTuneUC.seekTo(t.toLong(), true)).M()
        }
    }

    private class FineTuneAcceleratedIncMapper(private val changeAudioFineTuneUC: TimeControl) : cf.i_2<AutoFireController.IncDecEvent, ze.n_2> {
        override fun apply(t: AutoFireController.IncDecEvent): ze.n_2 {
            return SerialProcessor.process(
                changeAudioFineTuneUC.seekToAndStop(
                    1L,
                    t.type == AutoFireController.AutoFireType.EndOfAutoFire
                ),
                false
            ).M()
        }
    }

    private object DecAccelerationStartFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.ActionTypeStartContinuousDecrementAudioFineTune
        }
    }

    /**
     * The start and stop mappers drop the action and emit Unit, so autoFire receives only the
     * moment each signal occurs.
     */
    private object DecAccelerationStartMapper : cf.i_2<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }

    private object DecAccelerationEndFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.ActionTypeStopContinuousDecrementAudioFineTune
        }
    }

    private object DecAccelerationEndMapper : cf.i_2<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }

    private object IncAccelerationStartFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.ActionTypeStartContinuousIncrementAudioFineTune
        }
    }

    private object IncAccelerationStartMapper : cf.i_2<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }

    private object IncAccelerationEndFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.ActionTypeStopContinuousIncrementAudioFineTune
        }
    }

    private object IncAccelerationEndMapper : cf.i_2<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }
}
