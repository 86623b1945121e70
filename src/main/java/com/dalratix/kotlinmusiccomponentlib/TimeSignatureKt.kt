/*
 * Common time signatures as extension properties on the TimeSignature companion; each read builds
 * a new mutable instance.
 */
package com.dalratix.kotlinmusiccomponentlib

val TimeSignature.Companion.fiveFour get() = TimeSignature(5, 4)
val TimeSignature.Companion.fourFour get() = TimeSignature(4, 4)
val TimeSignature.Companion.threeFour get() = TimeSignature(3, 4)
val TimeSignature.Companion.twoFour get() = TimeSignature(2, 4)
val TimeSignature.Companion.sixEight get() = TimeSignature(6, 8)
val TimeSignature.Companion.twoTwo get() = TimeSignature(2, 2)
