package app.firmware

import java.nio.charset.Charset

/**
 * Logs the parameter messages that go out to and come in from the instrument.
 */
interface KeyboardOptionsProvider {
    /** The charset string values are shown in. */
    var charset: Charset

    fun logOutgoing(data: List<UByte>)

    fun logIncoming(data: List<UByte>)
}
