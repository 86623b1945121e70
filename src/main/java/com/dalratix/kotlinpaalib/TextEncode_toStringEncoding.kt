/*
 * Maps a TextEncode value to a Java Charset.
 */
package com.dalratix.kotlinpaalib

import com.dalratix.kotlinpaalib.protobuf.TextEncode
import java.nio.charset.Charset

internal fun TextEncode.toCharset(): Charset {
    // Only JAPANESE and LATIN1 are handled; any other value throws AssertionError.
    return when (this) {
        TextEncode.JAPANESE -> Charset.forName("Shift_JIS")
        TextEncode.LATIN1 -> Charsets.ISO_8859_1
        else -> throw java.lang.AssertionError()
    }
}
