package app.state

import java.nio.charset.Charset

/**
 * The text encoding strings are exchanged with the instrument in.
 */
enum class CharsetType(val charset: Charset) {
    IsoLatin1(Charsets.ISO_8859_1),
    ShiftJIS(Charset.forName("Shift_JIS")),
    Utf8(Charsets.UTF_8),
}
