/*
 * Returns the seconds elapsed between successive measure calls, reading time from the injected
 * CurrentTime; the first call only records a start time and returns 0.0.
 */
package app.math.core

import app.crypto2.CurrentTime
import java.util.Date

class ElapsedTimer(private val currentTimeGettable: CurrentTime) : Measurable {

    private var lastTime: Date? = null

    override fun measure(): Double {
        val lastTime = lastTime
        return if (lastTime == null) {
            this.lastTime = currentTimeGettable.now()
            0.0
        } else {
            val currentTime = currentTimeGettable.now()
            // Milliseconds become seconds, so a gap of 1500 ms gives 1.5.
            val result = ((currentTime.time - lastTime.time).toDouble()) / 1000.0
            this.lastTime = currentTime
            result
        }
    }

}
