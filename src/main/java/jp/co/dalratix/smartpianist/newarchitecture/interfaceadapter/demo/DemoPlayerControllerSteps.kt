package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoPlayLoadUC

// The steps of DemoPlayerController's chains. A play/pause tap comes with whether the demo plays:
// stopped, it asks to play (PlayPause); playing, it asks to pause (PausePlay). The slider's
// position (0 to 1) times the demo's length is the time to seek to. Closing selects no demo.

/** A tap while the demo is stopped. */
object PlayPauseFilter : Predicate<Pair<Unit, Boolean>> {
    override fun test(tap: Pair<Unit, Boolean>): Boolean = !tap.second
}

/** A tap while the demo plays. */
object PausePlayFilter : Predicate<Pair<Unit, Boolean>> {
    override fun test(tap: Pair<Unit, Boolean>): Boolean = tap.second
}

/** The request: play. */
object PlayPauseMap : Function<Pair<Unit, Boolean>, Boolean> {
    override fun apply(tap: Pair<Unit, Boolean>): Boolean = true
}

/** The request: pause. */
object PausePlayMap : Function<Pair<Unit, Boolean>, Boolean> {
    override fun apply(tap: Pair<Unit, Boolean>): Boolean = false
}

/** Hands the play (true: its play requests) or pause (false: its pause requests) request to the use case. */
class PlayPauseSuccess(private val demoPlayLoadUC: DemoPlayLoadUC) : Consumer<Boolean> {
    override fun accept(play: Boolean) = (if (play) demoPlayLoadUC.nextRequests else demoPlayLoadUC.retryRequests).onNext(Unit)
}

/** A chain's error is logged; the use case reports its own errors. */
class PlayPauseError(private val demoPlayLoadUC: DemoPlayLoadUC) : Consumer<Throwable> {
    override fun accept(error: Throwable) = error.printStackTrace()
}

/** The taps' chains end with the controller; nothing is left to do. */
class PlayPauseComplete(private val demoPlayLoadUC: DemoPlayLoadUC) : Action {
    override fun run() {}
}

/** Nothing is done on subscribing; the disposable is kept by the controller. */
class PlayPauseNext(private val demoPlayLoadUC: DemoPlayLoadUC) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {}
}

typealias PausePlaySuccess = PlayPauseSuccess
typealias PausePlayError = PlayPauseError
typealias PausePlayComplete = PlayPauseComplete
typealias PausePlayNext = PlayPauseNext

/** The slider's position (0 to 1) and the demo's length give the time in seconds. */
object PositionCombiner : BiFunction<Float, Double, Double> {
    override fun apply(ratio: Float, duration: Double): Double = ratio * duration
}

/** The time that the slider's latest move stands for. */
object SliderMap : Function<Pair<Float, Double>, Double> {
    override fun apply(move: Pair<Float, Double>): Double = move.second
}

/** Asks the use case to seek to the time. */
class SliderSuccess(private val demoPlayLoadUC: DemoPlayLoadUC) : Consumer<Double> {
    override fun accept(seconds: Double) = demoPlayLoadUC.seekRequests.onNext(seconds)
}

typealias SliderError = PlayPauseError
typealias SliderComplete = PlayPauseComplete
typealias SliderNext = PlayPauseNext

/** Closing the player selects no demo. */
object CloseMap : Function<Unit, NullableWrapper<Demo?>> {
    override fun apply(close: Unit): NullableWrapper<Demo?> = NullableWrapper(null)
}
