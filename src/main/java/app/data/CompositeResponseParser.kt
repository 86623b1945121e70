package app.data

/**
 * Tries each parser in order; the first one that recognises the message gives the event.
 */
class CompositeResponseParser(private val parsers: List<ResponseParser>) : ResponseParser {
    override fun parse(message: List<UByte>): DeviceEvent? =
        parsers.firstNotNullOfOrNull { it.parse(message) }
}
