/*
 * Three encodings with Latin1 at ordinal 0; this type has no No value.
 */
package app.settings7

enum class TextEncodingMode {
    Latin1, Latin1OrShiftJIS, Utf8
}
