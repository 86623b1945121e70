/*
 * Checks two edge cases of TatumRelatedInfoSequence: replacing a key where two tatums share a
 * position, and a filtered lookup over a sequence that holds a single tatum.
 */
package com.dalratix.kotlinmusiccomponentlib

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TatumRelatedInfoSequenceTest {
    // Two tatums at the same position, which the sequence's own checks allow.
    private fun sequenceWithEqualPositions() = TatumRelatedInfoSequence.from(
        listOf(
            TatumRelatedInfo.from(Tatum(0, 1.0), key = Key.CMajor),
            TatumRelatedInfo.from(Tatum(1, 1.0)),
        )
    )

    @Test
    fun replacingTheKeyKeepsAPositionEqualToTheNextOne() {
        val sequence = sequenceWithEqualPositions()

        // The position given is shared with the next tatum, and the replacement must still land on
        // the first entry.
        sequence.replace(Key.DMajor, Tatum(0, 1.0))

        assertEquals(Key.DMajor, sequence[0].key)
    }

    @Test
    fun aSingleTatumThatFailsTheFilterIsNotReturned() {
        val sequence = TatumRelatedInfoSequence.from(listOf(TatumRelatedInfo.from(Tatum(0, 0.0), key = Key.CMajor)))

        // The filter rejects the only tatum, so null is expected rather than that tatum as a
        // fallback.
        assertNull(sequence.tatum(0.0) { it.beat != null })
    }
}
