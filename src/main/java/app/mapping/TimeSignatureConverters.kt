/*
 * Encodes the two supported time signatures as Long codes, 0 for three-four and 1 for four-four,
 * and decodes them back. Any other code or signature throws AssertionError.
 */
package app.mapping

import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.fourFour
import com.dalratix.kotlinmusiccomponentlib.threeFour

fun TimeSignature.Companion.toTimeSignature(value: Long): TimeSignature =
		when (value) {
			0L -> TimeSignature.threeFour
			1L -> TimeSignature.fourFour
			else -> throw AssertionError()
		}

/**
 * The when compares this against the library's threeFour and fourFour values by equality, so any
 * other signature, even a valid one, reaches the else branch.
 */
fun TimeSignature.getTimeSignatureValue(): Long =
		when (this) {
			TimeSignature.threeFour -> 0L
			TimeSignature.fourFour -> 1L
			else -> throw AssertionError()
		}
