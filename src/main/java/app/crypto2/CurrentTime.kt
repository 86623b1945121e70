package app.crypto2

import java.util.Date

/**
 * The clock the use cases read, so a test can set the time.
 */
interface CurrentTime {
    fun now(): Date

    // now in the call form the user MIDI scan reads the time by
    operator fun invoke(): Date = now()
}

typealias CurrentTimeGettable = CurrentTime

class SystemCurrentTime : CurrentTime {
    override fun now(): Date = Date()
}

typealias CurrentTimeImpl = SystemCurrentTime
