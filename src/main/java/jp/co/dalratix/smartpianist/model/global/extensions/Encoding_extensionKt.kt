/*
 * Maps the app's Encoding to a Java Charset for text file reading and writing. Only ASCII, ISO
 * Latin 1, UTF-8 and Shift_JIS are mapped, and any other case gives null.
 */
@file:JvmName("Encoding_extensionKt")

package jp.co.dalratix.smartpianist.model.global.extensions

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.Encoding
import java.nio.charset.Charset

fun Encoding.toCharset(): Charset? {
    return when (this) {
        Encoding.ascii -> Charsets.US_ASCII
        Encoding.isoLatin1 -> Charsets.ISO_8859_1
        Encoding.utf8 -> Charsets.UTF_8
        Encoding.shiftJIS -> Charset.forName("Shift_JIS")
        else -> null
    }
}
