/*
 * Wraps a native audio player reached through JNI and exposes its commands and state as RxJava
 * streams. Each stream method calls a native function that returns a string id, and the shared
 * Connector turns that id into an Observable of notifications, which the mapper objects decode
 * into typed values. The native call runs at subscription time inside defer, and results are
 * delivered on notifyScheduler. The native player is created in the constructor and freed in
 * close.
 */
package com.dalratix.sp_front.audio.player

import android.net.Uri
import android.util.Range
import app.audioengine.StateHolder
import app.util.DoubleRange
import app.util.DoubleRange.Companion.rangeUntil as doubleRangeUntil
import app.wifi.AudioPlayer
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.audio.Connector
import java.io.Closeable
import java.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class PlayerImpl(
    private val chrono: StateHolder,
    private val notifyScheduler: Scheduler
) : AudioPlayer, Closeable {

    /**
     * This is declared before the init block so that it already exists when its native reference
     * is passed to createJNI.
     */
    private val connector = Connector()
    private val jniRef: Long
    private val cppRef: Long

    /**
     * createJNI returns two handles: the first is passed to every later JNI call, and getRef hands
     * out the second.
     */
    init {
        val ls = createJNI(
            chrono.ref,
            connector.cppInstanceRef
        )
        jniRef = ls[0]
        cppRef = ls[1]
    }

    /**
     * Frees the native player first and then the connector, the reverse of the order in which they
     * were built.
     */
    override fun close() {
        destroyJNI(jniRef)
        connector.close()
    }

    override fun getRef(): Long {
        return cppRef
    }

    /**
     * Defer makes each subscription issue its own native query and get a fresh id, so the stream
     * is cold and starts nothing until subscribed.
     */
    override fun getAbRepeatRange(): Observable<Optional<DoubleRange>> {
        return Observable
            .defer {
                val id = abRepeatRangeJNI(jniRef)
                connector
                    .makeObservable(id)
                    .map(AbRepeatRangeMapper)
            }
            .observeOn(notifyScheduler)
    }

    /**
     * Runs synchronously on the caller's thread, unlike the stream-based methods.
     */
    override fun getDuration(): Double {
        return durationJNI(jniRef)
    }

    override fun getPlayPosition(): Observable<Double> {
        return Observable
            .defer {
                val id = playPositionJNI(jniRef)
                connector
                    .makeObservable(id)
                    .map(PlayPositionMapper)
            }
            .observeOn(notifyScheduler)
    }

    override fun getPlayableRange(): Observable<Optional<DoubleRange>> {
        return Observable
            .defer {
                val id = playableRangeJNI(jniRef)
                connector
                    .makeObservable(id)
                    .map(PlayableRangeMapper)
            }
            .observeOn(notifyScheduler)
    }

    /**
     * For a native array [0.0, 1.5, 3.0, 4.0] this yields two ranges, built by rangeUntil from
     * (0.0, 1.5) and (3.0, 4.0), and an empty array yields an empty list.
     */
    override fun getRenderedPeriods(): List<DoubleRange> {
        val list: MutableList<DoubleRange> = mutableListOf()
        val ranges = getRenderedPeriodsJNI(jniRef)
        // The native side returns lower/upper pairs in a flat array
        if (ranges.size % 2 != 0) {
            throw AssertionError("getRenderedPeriods\u5931\u6557")
        }
        for (i in 0 until ranges.size / 2) {
            list.add(doubleRangeUntil(ranges[i * 2], ranges[i * 2 + 1]))
        }
        return list
    }

    override fun isPlaying(): Observable<Boolean> {
        return Observable
            .defer {
                val id = isPlayingJNI(jniRef)
                connector
                    .makeObservable(id)
                    .map(IsPlayingMapper)
            }
            .observeOn(notifyScheduler)
    }

    /**
     * The Single succeeds once the native side answers the first id with a single item carrying a
     * completableId. Single.fromObservable signals an error if that stream is empty or emits more
     * than once.
     */
    override fun play(): Single<Completable> {
        return Single
            .defer {
                val id = playJNI(jniRef)
                Single
                    .fromObservable(connector
                        .makeObservable(id)
                        .map {
                            val completableId = it.completableId!!
                            // This ignores the items of the completion stream and completes when
                            // that stream does, and it subscribes to that stream only when the
                            // caller subscribes to the returned Completable.
                            Completable.fromObservable(
                                connector
                                    .makeObservable(completableId)
                                    .observeOn(notifyScheduler)
                            )
                        })
            }
            .observeOn(notifyScheduler)
    }

    /**
     * Follows the same two-step flow as play, with blankTime passed to the native start call.
     */
    override fun playWithBlankTime(blankTime: Double): Single<Completable> {
        return Single
            .defer {
                val id = playWithBlankTimeJNI(jniRef, blankTime)
                Single
                    .fromObservable(connector
                        .makeObservable(id)
                        .map {
                            val completableId = it.completableId!!
                            Completable.fromObservable(
                                connector
                                    .makeObservable(completableId)
                                    .observeOn(notifyScheduler)
                            )
                        })
            }
            .observeOn(notifyScheduler)
    }

    /**
     * Passes the ratio's raw value, and the Completable completes when the native notification
     * stream completes.
     */
    override fun seek(time: Ratio): Completable {
        return Completable
            .defer {
                val id = seekJNI(jniRef, time.value)
                Completable.fromObservable(connector.makeObservable(id))
            }
            .observeOn(notifyScheduler)
    }

    // A null range is passed to the native side as -1.0 on both ends
    override fun setABRepeat(range: Range<Ratio>?): Completable {
        // The ends are read when the Completable is built, not at subscription. Ratios 0.25 and
        // 0.75 are passed unchanged, and -1.0 is the same value the range mappers read as no
        // range.
        val lower = range?.lower?.value ?: -1.0
        val upper = range?.upper?.value ?: -1.0
        return Completable
            .defer {
                val id = setABRepeatJNI(jniRef, lower, upper)
                Completable.fromObservable(connector.makeObservable(id))
            }
            .observeOn(notifyScheduler)
    }

    /**
     * This uses the same encoding as setABRepeat, with the ends read eagerly before subscription.
     */
    override fun setPlayableRange(range: Range<Ratio>?): Completable {
        val lower = range?.lower?.value ?: -1.0
        val upper = range?.upper?.value ?: -1.0
        return Completable
            .defer {
                val id = setPlayableRangeJNI(jniRef, lower, upper)
                Completable.fromObservable(connector.makeObservable(id))
            }
            .observeOn(notifyScheduler)
    }

    override fun setup(url: Uri): Completable {
        return Completable
            .defer {
                // Only the Uri's path reaches native code. A Uri without a path makes !! throw
                // inside defer, so the failure shows up as an error of the Completable, not at the
                // call.
                val id = setupJNI(jniRef, url.path!!)
                Completable.fromObservable(connector.makeObservable(id))
            }
            .observeOn(notifyScheduler)
    }

    override fun stop(): Completable {
        return Completable
            .defer {
                val id = stopJNI(jniRef)
                Completable.fromObservable(connector.makeObservable(id))
            }
            .observeOn(notifyScheduler)
    }

    override fun stopImmediately(): Completable {
        return Completable
            .defer {
                val id = stopImmediatelyJNI(jniRef)
                Completable.fromObservable(connector.makeObservable(id))
            }
            .observeOn(notifyScheduler)
    }

    /**
     * Every function except createJNI takes jniRef as its first argument.
     */
    private external fun abRepeatRangeJNI(ref: Long): String
    private external fun createJNI(chrono: Long, connectorRef: Long): LongArray
    private external fun destroyJNI(ref: Long)
    private external fun durationJNI(ref: Long): Double
    private external fun getRenderedPeriodsJNI(ref: Long): DoubleArray
    private external fun isPlayingJNI(ref: Long): String
    private external fun playJNI(ref: Long): String
    private external fun playPositionJNI(ref: Long): String
    private external fun playWithBlankTimeJNI(ref: Long, blankTime: Double): String
    private external fun playableRangeJNI(ref: Long): String
    private external fun seekJNI(ref: Long, ratio: Double): String
    private external fun setABRepeatJNI(ref: Long, lower: Double, upper: Double): String
    private external fun setPlayableRangeJNI(ref: Long, lower: Double, upper: Double): String
    private external fun setupJNI(ref: Long, url: String): String
    private external fun stopJNI(ref: Long): String
    private external fun stopImmediatelyJNI(ref: Long): String
}
