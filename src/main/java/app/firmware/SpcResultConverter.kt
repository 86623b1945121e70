package app.firmware

/**
 * Turns the failure code of an SPC file transfer reply into the error the use cases report.
 */
interface SpcResultConverter {
    fun convert(target: Long): Throwable
}
