package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import java.util.Date

/**
 * Runs on the main looper once taps stop. Clearing tapCount makes the next tap start a new count.
 */
internal class TapTimeoutTask(private val controller: TapTempoController): kotlinx.coroutines.Runnable {
    override fun run() {
        controller.timeoutHandler = null
        controller.tapCount = 0
    }
}

class TapTempoController {
    var timeoutHandler: Handler? = null
    var tapCount: Int = 0

    /**
     * Two placeholder times, so indexes 0 and 1 always exist.
     */
    var tapTimes  =
            mutableListOf<Date>().apply { (0 until 2).forEach { add(Date()) } }

    fun tapBpm(): Int? {
        // Each tap cancels the pending timeout and posts a new one.
        timeoutHandler?.removeCallbacksAndMessages(null)
        timeoutHandler = null

        timeoutHandler = Handler(Looper.getMainLooper())
        // 60.0 / 32 * 1000 = 1875 ms, one beat at 32 BPM. A longer gap restarts counting.
        timeoutHandler?.postDelayed( TapTimeoutTask(this),
                (60.0 / 32 * 1000.0 / 1).toLong() )

        val now = Date()

        tapTimes.add(now)
        if (tapTimes.size > 2)
        {
            // Keep only the two most recent taps
            tapTimes = tapTimes
                .filterIndexed { index, _ -> 1 <= index && index <= 2 }
                .toMutableList()
        }

        // The first tap after a reset returns null, so placeholder or stale times are never
        // measured.
        if (++tapCount >= 2)
        {
            val st = tapTimes[0]
            val et = tapTimes[1]

            val interval = MediaSessionCompat.v5(et, st)
            // For example, an interval of 0.5 gives 120.
            val bpm = Math.round(60.0 / (interval / 1)).toInt()

            return bpm
        }

        return null
    }

    /** A tap: the tempo the taps so far give, or null (see tapBpm). */
    fun inputTap(): Int? = tapBpm()

    /** A tap; the handler gets the tempo once the taps give one. */
    fun tap(handler: (Int) -> Unit) {
        tapBpm()?.let(handler)
    }
}
