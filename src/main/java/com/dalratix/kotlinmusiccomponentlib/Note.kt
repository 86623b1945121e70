package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * A data class representing a musical Note in Standard Western Music tradition.
 *
 * A Note object consists of an [Octave] and a [NoteName].
 *
 * @property octave The [Octave] of this singular musical note
 * @property noteName The [NoteName] of this singular musical note
 */
data class Note(
        var octave: Octave,
        var noteName: NoteName
): Comparable<Note>, DeepCopyable {
    /**
     * Compare this object with another Note.
     *
     * Notes closer to C-Minus-One will be determined to be 'less' than Notes
     * further from that origin.
     *
     * Within the same octave, the note with the [NoteName] that is one of C, C# / Db, D,
     * D# / Eb, E, F, F# / Gb, G, G# / Ab, A, A# / Bb, B will be 'less'
     * than that with a NoteName that is further along the list.
     *
     * @param other Another [Note] instance to this one
     * @return < 0 means this Note is 'less' than Note `other`
     *         0 means they are the same
     *         > 0 means this Note is 'more' than the Note `other`
     */
    override fun compareTo(other: Note): Int {
        // Octave is compared first, so any note of a lower octave ranks below every note of a
        // higher one (B in Plus3 is less than C in Plus4), and noteName only breaks ties within
        // the same octave. Only -1, 0 or 1 is returned.
        if (this.octave < other.octave) return -1
        if (this.octave > other.octave) return 1
        if (this.noteName < other.noteName) return -1
        if (this.noteName > other.noteName) return 1
        return 0
    }
    /**
     * @suppress
     */
    override fun deepCopy() = this.copy()

    /**
     * Obtain a Note that represents the note of a specific noteName that is
     * the same pitch or higher than this instance.
     *
     * If the noteName specified is the same as this instance's, then this
     * instance will be returned.
     *
     * @param noteName The desired noteName of the returned Note
     * @return The [Note] with [NoteName] as specified is the same pitch or higher
     *           than this one.
     */
    fun nearestHigher(noteName: NoteName): Note {
        // A matching name returns this same instance, not a copy. Because octave and noteName are
        // var, a caller that mutates the result also mutates the receiver.
        return if (noteName == this.noteName) this
        else if ((noteName.distanceFromC - this.noteName.distanceFromC) > 0) {
            Note(this.octave, noteName)
        } else {
            // A zero or negative difference means the requested name falls earlier in the octave,
            // so it is reached only in the next octave up. For example, asking an A in Plus4 for C
            // gives C in Plus4's next octave.
            Note(this.octave.next, noteName)
        }
    }
    /**
     * Obtain a Note that represents the note of a specific noteName that is
     * of the same pitch or lower than this instance.
     *
     * If the noteName specified is the same as this instance, then this
     * instance will be returned.
     *
     * @param noteName The desired noteName of the returned Note
     * @return The [Note] with [NoteName] as specified is the same pitch or lower
     *           than this one.
     */
    fun nearestLower(noteName: NoteName): Note {
        // Same instance rule as nearestHigher: a matching name returns this, not a copy.
        return if (this.noteName == noteName) this
        else if ((noteName.distanceFromC - this.noteName.distanceFromC) < 0) {
            Note(this.octave, noteName)
        } else {
            // A positive difference means the requested name lies above this one in the octave, so
            // it is taken from the previous octave. For example, asking a C in Plus4 for A gives A
            // in Plus4's previous octave.
            Note(this.octave.previous, noteName)
        }
    }

    /**
     * A companion object for this Note class.
     *
     * It houses common note values for easy access.
     */
    companion object {
        /**
         * These constants are shared instances with var fields, so assigning octave or noteName on
         * one changes it for every user; callers that need to change a constant should deepCopy()
         * it first. The M1 suffix pairs with Octave.Minus1, and a digit suffix N pairs with
         * Octave.PlusN.
         */
        val CM1: Note = Note(Octave.Minus1, NoteName.C)
        val CsDfM1: Note = Note(Octave.Minus1, NoteName.CsDf)
        val DM1: Note = Note(Octave.Minus1, NoteName.D)
        val DsEfM1: Note = Note(Octave.Minus1, NoteName.DsEf)
        val EM1: Note = Note(Octave.Minus1, NoteName.E)
        val FM1: Note = Note(Octave.Minus1, NoteName.F)
        val FsGfM1: Note = Note(Octave.Minus1, NoteName.FsGf)
        val GM1: Note = Note(Octave.Minus1, NoteName.G)
        val GsAfM1: Note = Note(Octave.Minus1, NoteName.GsAf)
        val AM1: Note = Note(Octave.Minus1, NoteName.A)
        val AsBfM1: Note = Note(Octave.Minus1, NoteName.AsBf)
        val BM1: Note = Note(Octave.Minus1, NoteName.B)

        /**
         * Each octave block lists the twelve names in the same order that compareTo ranks them,
         * from C up to B.
         */
        val C1: Note = Note(Octave.Plus1, NoteName.C)
        val CsDf1: Note = Note(Octave.Plus1, NoteName.CsDf)
        val D1: Note = Note(Octave.Plus1, NoteName.D)
        val DsEf1: Note = Note(Octave.Plus1, NoteName.DsEf)
        val E1: Note = Note(Octave.Plus1, NoteName.E)
        val F1: Note = Note(Octave.Plus1, NoteName.F)
        val FsGf1: Note = Note(Octave.Plus1, NoteName.FsGf)
        val G1: Note = Note(Octave.Plus1, NoteName.G)
        val GsAf1: Note = Note(Octave.Plus1, NoteName.GsAf)
        val A1: Note = Note(Octave.Plus1, NoteName.A)
        val AsBf1: Note = Note(Octave.Plus1, NoteName.AsBf)
        val B1: Note = Note(Octave.Plus1, NoteName.B)

        val C2: Note = Note(Octave.Plus2, NoteName.C)
        val CsDf2: Note = Note(Octave.Plus2, NoteName.CsDf)
        val D2: Note = Note(Octave.Plus2, NoteName.D)
        val DsEf2: Note = Note(Octave.Plus2, NoteName.DsEf)
        val E2: Note = Note(Octave.Plus2, NoteName.E)
        val F2: Note = Note(Octave.Plus2, NoteName.F)
        val FsGf2: Note = Note(Octave.Plus2, NoteName.FsGf)
        val G2: Note = Note(Octave.Plus2, NoteName.G)
        val GsAf2: Note = Note(Octave.Plus2, NoteName.GsAf)
        val A2: Note = Note(Octave.Plus2, NoteName.A)
        val AsBf2: Note = Note(Octave.Plus2, NoteName.AsBf)
        val B2: Note = Note(Octave.Plus2, NoteName.B)

        val C3: Note = Note(Octave.Plus3, NoteName.C)
        val CsDf3: Note = Note(Octave.Plus3, NoteName.CsDf)
        val D3: Note = Note(Octave.Plus3, NoteName.D)
        val DsEf3: Note = Note(Octave.Plus3, NoteName.DsEf)
        val E3: Note = Note(Octave.Plus3, NoteName.E)
        val F3: Note = Note(Octave.Plus3, NoteName.F)
        val FsGf3: Note = Note(Octave.Plus3, NoteName.FsGf)
        val G3: Note = Note(Octave.Plus3, NoteName.G)
        val GsAf3: Note = Note(Octave.Plus3, NoteName.GsAf)
        val A3: Note = Note(Octave.Plus3, NoteName.A)
        val AsBf3: Note = Note(Octave.Plus3, NoteName.AsBf)
        val B3: Note = Note(Octave.Plus3, NoteName.B)

        val C4: Note = Note(Octave.Plus4, NoteName.C)
        val CsDf4: Note = Note(Octave.Plus4, NoteName.CsDf)
        val D4: Note = Note(Octave.Plus4, NoteName.D)
        val DsEf4: Note = Note(Octave.Plus4, NoteName.DsEf)
        val E4: Note = Note(Octave.Plus4, NoteName.E)
        val F4: Note = Note(Octave.Plus4, NoteName.F)
        val FsGf4: Note = Note(Octave.Plus4, NoteName.FsGf)
        val G4: Note = Note(Octave.Plus4, NoteName.G)
        val GsAf4: Note = Note(Octave.Plus4, NoteName.GsAf)
        val A4: Note = Note(Octave.Plus4, NoteName.A)
        val AsBf4: Note = Note(Octave.Plus4, NoteName.AsBf)
        val B4: Note = Note(Octave.Plus4, NoteName.B)

        val C5: Note = Note(Octave.Plus5, NoteName.C)
        val CsDf5: Note = Note(Octave.Plus5, NoteName.CsDf)
        val D5: Note = Note(Octave.Plus5, NoteName.D)
        val DsEf5: Note = Note(Octave.Plus5, NoteName.DsEf)
        val E5: Note = Note(Octave.Plus5, NoteName.E)
        val F5: Note = Note(Octave.Plus5, NoteName.F)
        val FsGf5: Note = Note(Octave.Plus5, NoteName.FsGf)
        val G5: Note = Note(Octave.Plus5, NoteName.G)
        val GsAf5: Note = Note(Octave.Plus5, NoteName.GsAf)
        val A5: Note = Note(Octave.Plus5, NoteName.A)
        val AsBf5: Note = Note(Octave.Plus5, NoteName.AsBf)
        val B5: Note = Note(Octave.Plus5, NoteName.B)

        val C6: Note = Note(Octave.Plus6, NoteName.C)
        val CsDf6: Note = Note(Octave.Plus6, NoteName.CsDf)
        val D6: Note = Note(Octave.Plus6, NoteName.D)
        val DsEf6: Note = Note(Octave.Plus6, NoteName.DsEf)
        val E6: Note = Note(Octave.Plus6, NoteName.E)
        val F6: Note = Note(Octave.Plus6, NoteName.F)
        val FsGf6: Note = Note(Octave.Plus6, NoteName.FsGf)
        val G6: Note = Note(Octave.Plus6, NoteName.G)
        val GsAf6: Note = Note(Octave.Plus6, NoteName.GsAf)
        val A6: Note = Note(Octave.Plus6, NoteName.A)
        val AsBf6: Note = Note(Octave.Plus6, NoteName.AsBf)
        val B6: Note = Note(Octave.Plus6, NoteName.B)

        val C7: Note = Note(Octave.Plus7, NoteName.C)
        val CsDf7: Note = Note(Octave.Plus7, NoteName.CsDf)
        val D7: Note = Note(Octave.Plus7, NoteName.D)
        val DsEf7: Note = Note(Octave.Plus7, NoteName.DsEf)
        val E7: Note = Note(Octave.Plus7, NoteName.E)
        val F7: Note = Note(Octave.Plus7, NoteName.F)
        val FsGf7: Note = Note(Octave.Plus7, NoteName.FsGf)
        val G7: Note = Note(Octave.Plus7, NoteName.G)
        val GsAf7: Note = Note(Octave.Plus7, NoteName.GsAf)
        val A7: Note = Note(Octave.Plus7, NoteName.A)
        val AsBf7: Note = Note(Octave.Plus7, NoteName.AsBf)
        val B7: Note = Note(Octave.Plus7, NoteName.B)

        val C8: Note = Note(Octave.Plus8, NoteName.C)
        val CsDf8: Note = Note(Octave.Plus8, NoteName.CsDf)
        val D8: Note = Note(Octave.Plus8, NoteName.D)
        val DsEf8: Note = Note(Octave.Plus8, NoteName.DsEf)
        val E8: Note = Note(Octave.Plus8, NoteName.E)
        val F8: Note = Note(Octave.Plus8, NoteName.F)
        val FsGf8: Note = Note(Octave.Plus8, NoteName.FsGf)
        val G8: Note = Note(Octave.Plus8, NoteName.G)
        val GsAf8: Note = Note(Octave.Plus8, NoteName.GsAf)
        val A8: Note = Note(Octave.Plus8, NoteName.A)
        val AsBf8: Note = Note(Octave.Plus8, NoteName.AsBf)
        val B8: Note = Note(Octave.Plus8, NoteName.B)

        val C9: Note = Note(Octave.Plus9, NoteName.C)
        val CsDf9: Note = Note(Octave.Plus9, NoteName.CsDf)
        val D9: Note = Note(Octave.Plus9, NoteName.D)
        val DsEf9: Note = Note(Octave.Plus9, NoteName.DsEf)
        val E9: Note = Note(Octave.Plus9, NoteName.E)
        val F9: Note = Note(Octave.Plus9, NoteName.F)
        val FsGf9: Note = Note(Octave.Plus9, NoteName.FsGf)
        val G9: Note = Note(Octave.Plus9, NoteName.G)
        val GsAf9: Note = Note(Octave.Plus9, NoteName.GsAf)
        val A9: Note = Note(Octave.Plus9, NoteName.A)
        val AsBf9: Note = Note(Octave.Plus9, NoteName.AsBf)
        val B9: Note = Note(Octave.Plus9, NoteName.B)
    }
}
