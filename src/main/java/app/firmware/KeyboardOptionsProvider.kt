package app.firmware

import java.nio.charset.Charset

/**
 * Logs the SPC messages going out to and coming in from the instrument, decoding strings with
 * charset.
 */
interface KeyboardOptionsProvider {
    var charset: Charset

    fun logOutgoing(data: List<UByte>)

    fun logIncoming(data: List<UByte>)
}
