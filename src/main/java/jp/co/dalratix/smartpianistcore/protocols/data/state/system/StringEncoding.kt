package jp.co.dalratix.smartpianistcore.protocols.data.state.system

import java.nio.charset.Charset

/**
 * Declaration order fixes ordinals: isoLatin1 0, shiftJIS 1, utf8 2.
 */
enum class StringEncoding {
    isoLatin1,
    shiftJIS,
    utf8;

    /** The charset that writes strings for the instrument in this encoding. */
    fun toCharset(): Charset = when (this) {
        isoLatin1 -> Charsets.ISO_8859_1
        shiftJIS -> Charset.forName("Shift_JIS")
        utf8 -> Charsets.UTF_8
    }
}
