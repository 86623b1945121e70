/*
 * Produces a smooth play position for an AudioPlayer by extrapolating from the last emitted value
 * with elapsed time and playback rate, and falls back to the reported position when the two differ
 * by more than 0.2 s. By default it ticks on its scheduler about 63 times a second. The player's
 * isPlaying stream drives it: true builds a tick chain in startEmitting, and false sends
 * stopSubject to end that chain. lastPosition is the shared state: each tick overwrites it,
 * backward position moves lower it, and forward moves of the playable range start raise it.
 * Subscribers read the results from getPosition.
 */
package app.math.core

import app.crypto2.SystemCurrentTime
import app.filter.SpeedRate
import app.holder.ChangeTracker
import app.util.DoubleRange
import app.wifi.AudioPlayer
import app.wifi.Seekable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 再生位置を経過時間と再生速度から補間し、滑らかに発行する
 */
class SmoothPlayPositionEmitter(
    private val player: AudioPlayer,
    private val scheduler: Scheduler = RxJavaPlugins.createSingleScheduler(RxThreadFactory("SmoothPlayPositionEmitter")),
    private val intervalSeconds: Double = 1.0 / 63.0,
    private val elapsedTimeProvider: Measurable = ElapsedTimer(SystemCurrentTime())
) : Seekable {

    /**
     * Holds the three init subscriptions and each chain that startEmitting builds.
     */
    private val disposables = CompositeDisposable()

    /** position を発行するための Subject */
    private val positionSubject: BehaviorSubject<Double> = BehaviorSubject.createDefault(0.0)

    private val stopSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Base for interpolation; the init subscribers write it, startEmitting sets it from its first
     * fresh position, and every tick overwrites it.
     */
    private var lastPosition = 0.0

    init {
        player.isPlaying
            .subscribe(Consumer {
                if (it) {
                    startEmitting()
                } else {
                    stopEmitting()
                }
            })
            .addTo(disposables)

        // When the pair's first value exceeds its second, e.g. (30.0, 12.0), lastPosition drops to
        // 12.0 so interpolation continues from the lower value.
        ChangeTracker.emitChanges(player.playPosition, 0.0)
            .subscribe(Consumer {
                if (it.first > it.second) {
                    lastPosition = it.second
                }
            })
            .addTo(disposables)

        ChangeTracker.emitChanges(player.playableRange, Optional.empty())
            .subscribe(Consumer {
                val first = it.first
                val second = it.second
                when {
                    !first.isPresent || !second.isPresent -> {
                        // どちらかしか値がなければ何もしない
                    }
                    // Example: the start moves from 0.0 to 8.0 while lastPosition is 5.0, so
                    // lastPosition becomes 8.0.
                    first.get().start < second.get().start -> {
                        // 開始位置が増加した場合は lastPosition と比較する
                        if (lastPosition < second.get().start) {
                            // lastのほうが小さければ強制的に引き上げ。
                            // 大きいなら放っておいてよいのでなにもしない
                            lastPosition = second.get().start
                        }
                    }
                    else -> {
                        // 開始位置が増加していなければなにもしない
                    }
                }
            })
            .addTo(disposables)

    }

    /**
     * The default of 1/63 s gives 15873 µs after truncation.
     */
    private val intervalMicros get() = (intervalSeconds * 1000000).toLong()

    private var playbackRate: SpeedRate = SpeedRate.withRate(1.0.toFloat())!!

    override fun addListener(rate: SpeedRate) {
        this.playbackRate = rate
    }

    /**
     * Because this is a BehaviorSubject, a new subscriber gets the latest corrected value at once,
     * or 0.0 before the first tick.
     */
    override fun getPosition(): Observable<Double> = positionSubject

    /**
     * 取得した位置を補正する。
     *
     * 最後に発行した位置から 0.2 秒を超えて離れていればそのまま使う。
     * そうでなければ経過時間と再生速度から位置を補間し、曲の長さと範囲で制限する。
     */
    private fun correctPosition(position: Double, optional: Optional<DoubleRange>): Double {
        return if (abs(position - lastPosition) > 0.2) {
            // 大きく離れていれば実際の位置をそのまま使う
            position
        } else {
            // The timer is measured only on this branch, so after a tick that took the raw
            // position, the next elapsed span also covers that tick.
            val elapsedSeconds = elapsedTimeProvider.measure()
            // Example: lastPosition 10.0, an elapsed time of 0.016 s and a rate of 1.5 give 10.024
            // before Bounds.limit, which receives null when no repeat range is set.
            Bounds.limit(lastPosition + elapsedSeconds * rate, player.duration, optional.orElse(null))
        }
    }

    /**
     * 現在の再生速度をdoubleで返す
     */
    private val rate: Double
        get() = playbackRate.rate.toDouble()

    /**
     * 再生位置を取得したあと、stopSubject が発行されるまで一定間隔で補正した位置を発行する。
     */
    private fun startEmitting() {
        // 定期通知
        val ticks = Observable.interval(intervalMicros, TimeUnit.MICROSECONDS, scheduler)
        // skip(1) drops the first value playPosition delivers and take(1) keeps the next one, so
        // each start creates exactly one tick stream.
        player.playPosition
            .skip(1)
            .take(1)
            .flatMap(Function {
                // 1件を無視したあとに最初の位置情報を取得
                // この呼び出しはタイマーの計測リセットとなる

                elapsedTimeProvider.measure()
                // 位置を保持して Interval に置き換える
                lastPosition = it
                ticks
            })
            .withLatestFrom(player.abRepeatRange, RepeatRangeSelector)
            .withLatestFrom(player.playPosition, PositionPairer)
            .takeUntil(stopSubject)
            .subscribe(Consumer {
                // t0 is the latest repeat range and d1 the latest reported position;
                // withLatestFrom drops ticks until both sources have emitted.
                val (t0 , d1) = it
                val corrected = correctPosition(d1, t0)

                // 補正した値を保持
                lastPosition = corrected
                // Emits on the scheduler's thread, where interval delivers the ticks.
                positionSubject.onNext(corrected)
            })
            .addTo(disposables)
    }

    private object RepeatRangeSelector : BiFunction<Long, Optional<DoubleRange>, Optional<DoubleRange>> {

        override fun apply(first: Long, second: Optional<DoubleRange>): Optional<DoubleRange> =
            selectRepeatRange(first, second)

        fun selectRepeatRange(l: Long, t1: Optional<DoubleRange>): Optional<DoubleRange> {
            // l は Interval による値なので無視し、t1 をそのまま流す
            return t1
        }
    }

    private object PositionPairer : BiFunction<Optional<DoubleRange>, Double, Pair<Optional<DoubleRange>, Double>> {

        override fun apply(first: Optional<DoubleRange>, second: Double): Pair<Optional<DoubleRange>, Double> =
            pairWithPosition(first, second)

        fun pairWithPosition(t0: Optional<DoubleRange>, d1: Double): Pair<Optional<DoubleRange>, Double> {
            return t0 to d1
        }
    }

    /** 位置の発行を停止する */
    private fun stopEmitting() {
        // Every running chain ends through its takeUntil; with none running, the PublishSubject
        // drops the signal.
        stopSubject.onNext(Unit)
    }

}
