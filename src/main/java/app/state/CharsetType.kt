package app.state

import java.nio.charset.Charset

/** The text encoding the instrument uses for names (song, style and file names). */
enum class CharsetType(val charset: Charset) {
    IsoLatin1(Charsets.ISO_8859_1),
    ShiftJIS(Charset.forName("Shift_JIS")),
    Utf8(Charsets.UTF_8),
}
