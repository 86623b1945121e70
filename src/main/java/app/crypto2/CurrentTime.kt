package app.crypto2

import java.util.Date

/**
 * The clock the use cases read, so a test can set the time.
 */
interface CurrentTime {
    fun now(): Date
}

typealias CurrentTimeGettable = CurrentTime

class SystemCurrentTime : CurrentTime {
    override fun now(): Date = Date()
}

typealias CurrentTimeImpl = SystemCurrentTime
