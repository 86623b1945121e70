/*
 * Converts chord modes to and from the numeric codes 0 and 1, and reports whether chording is on.
 */
@file:JvmName("ChordModeKt")

package app.state

/**
 * Any code other than 0 or 1 throws AssertionError instead of returning a default.
 */
fun ChordMode.Companion.chordModeOf(code: Long): ChordMode = when (code) {
  0L -> ChordMode.Off
  1L -> ChordMode.SimpleChord
  else -> throw AssertionError()
}

fun ChordMode.isEnabled(): Boolean = when (this) {
  ChordMode.Off -> false
  ChordMode.SimpleChord -> true
}

fun ChordMode.toCode(): Long = when (this) {
  ChordMode.Off -> 0
  ChordMode.SimpleChord -> 1
}
