/*
 * Checks that SmoothPlayPositionEmitter emits positions on its own while the player reports
 * playing. The AudioPlayer proxy answers isPlaying and getPlayPosition with BehaviorSubjects, so
 * the emitter sees playing as true and the position as 0 as soon as it subscribes.
 */
package app.math.core

import app.wifi.AudioPlayer
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.Optional
import java.util.concurrent.atomic.AtomicInteger

class SmoothPlayPositionEmitterTest {
    @Test
    fun aPlayerAlreadyPlayingIsTickedAtTheInterval() {
        val playing = BehaviorSubject.createDefault(true)
        val position = BehaviorSubject.createDefault(0.0)
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AudioPlayer::class.java)) { _, m, _ ->
            when (m.name) {
                "isPlaying" -> playing
                "getPlayPosition" -> position
                "getAbRepeatRange", "getPlayableRange" -> BehaviorSubject.createDefault(Optional.empty<Any>())
                "getDuration" -> 100.0
                else -> null
            }
        } as AudioPlayer
        val emitter = SmoothPlayPositionEmitter(player)
        val ticks = AtomicInteger()
        // Counts each emission; the counter is atomic because the emissions may come on another
        // thread.
        emitter.position.subscribe { ticks.incrementAndGet() }

        position.onNext(1.0)
        // The wait is real time, so the assertion accepts a wide range, 2 to 100, rather than an
        // exact count.
        Thread.sleep(300)
        playing.onNext(false)

        // 1/63 s apart: about 19 in 300 ms
        assertTrue("ticks: $ticks", ticks.get() in 2..100)
    }
}
