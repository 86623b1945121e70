/*
 * Converts between the Pitch and MidiNote enumerations with two hand-written tables. They pair the
 * same 88 notes, from A_MINUS_1 up to C7, in rising order. MidiNote.toNote goes from Pitch to
 * MidiNote and toPitch goes back. For every listed note the two are inverses, so a round trip
 * returns the value it started with. The tables must be edited together, because a note added to
 * one side without its partner breaks that round trip.
 */
package app.registration

import app.model3.Pitch
import app.settings7.MidiNote

/**
 * Declared on the companion, so callers write MidiNote.toNote(pitch), and MidiNote needs a
 * companion object for this to compile. Each branch returns a fixed constant, so no arithmetic on
 * octave or pitch class is done; for example Pitch.PitchA4 goes straight to MidiNote.A4 and
 * Pitch.PitchC7 to MidiNote.C7.
 */
fun MidiNote.Companion.toNote(value: Pitch): MidiNote {
	return when(value){
		// Every full octave lists the same twelve names, with sharps on C and F and flats on E, A
		// and B. Both sides use that spelling, so no enharmonic conversion is needed between them.
		Pitch.PitchAMinus1 -> MidiNote.A_MINUS_1
		Pitch.PitchBFlatMinus1 -> MidiNote.B_FLAT__MINUS_1
		Pitch.PitchBMinus1 -> MidiNote.B_MINUS_1
		Pitch.PitchC0 -> MidiNote.C0
		Pitch.PitchCSharp0 -> MidiNote.C_SHARP_0
		Pitch.PitchD0 -> MidiNote.D0
		Pitch.PitchEFlat0 -> MidiNote.E_FLAT_0
		Pitch.PitchE0 -> MidiNote.E0
		Pitch.PitchF0 -> MidiNote.F0
		Pitch.PitchFSharp0 -> MidiNote.F_SHARP_0
		Pitch.PitchG0 -> MidiNote.G0
		Pitch.PitchAFlat0 -> MidiNote.A_FLAT_0
		Pitch.PitchA0 -> MidiNote.A0
		Pitch.PitchBFlat0 -> MidiNote.B_FLAT_0
		Pitch.PitchB0 -> MidiNote.B0
		Pitch.PitchC1 -> MidiNote.C1
		Pitch.PitchCSharp1 -> MidiNote.C_SHARP_1
		Pitch.PitchD1 -> MidiNote.D1
		Pitch.PitchEFlat1 -> MidiNote.E_FLAT_1
		Pitch.PitchE1 -> MidiNote.E1
		Pitch.PitchF1 -> MidiNote.F1
		Pitch.PitchFSharp1 -> MidiNote.F_SHARP_1
		Pitch.PitchG1 -> MidiNote.G1
		Pitch.PitchAFlat1 -> MidiNote.A_FLAT_1
		Pitch.PitchA1 -> MidiNote.A1
		Pitch.PitchBFlat1 -> MidiNote.B_FLAT_1
		Pitch.PitchB1 -> MidiNote.B1
		Pitch.PitchC2 -> MidiNote.C2
		Pitch.PitchCSharp2 -> MidiNote.C_SHARP_2
		Pitch.PitchD2 -> MidiNote.D2
		Pitch.PitchEFlat2 -> MidiNote.E_FLAT_2
		Pitch.PitchE2 -> MidiNote.E2
		Pitch.PitchF2 -> MidiNote.F2
		Pitch.PitchFSharp2 -> MidiNote.F_SHARP_2
		Pitch.PitchG2 -> MidiNote.G2
		Pitch.PitchAFlat2 -> MidiNote.A_FLAT_2
		Pitch.PitchA2 -> MidiNote.A2
		Pitch.PitchBFlat2 -> MidiNote.B_FLAT_2
		Pitch.PitchB2 -> MidiNote.B2
		Pitch.PitchC3 -> MidiNote.C3
		Pitch.PitchCSharp3 -> MidiNote.C_SHARP_3
		Pitch.PitchD3 -> MidiNote.D3
		Pitch.PitchEFlat3 -> MidiNote.E_FLAT_3
		Pitch.PitchE3 -> MidiNote.E3
		Pitch.PitchF3 -> MidiNote.F3
		Pitch.PitchFSharp3 -> MidiNote.F_SHARP_3
		Pitch.PitchG3 -> MidiNote.G3
		Pitch.PitchAFlat3 -> MidiNote.A_FLAT_3
		Pitch.PitchA3 -> MidiNote.A3
		Pitch.PitchBFlat3 -> MidiNote.B_FLAT_3
		Pitch.PitchB3 -> MidiNote.B3
		Pitch.PitchC4 -> MidiNote.C4
		Pitch.PitchCSharp4 -> MidiNote.C_SHARP_4
		Pitch.PitchD4 -> MidiNote.D4
		Pitch.PitchEFlat4 -> MidiNote.E_FLAT_4
		Pitch.PitchE4 -> MidiNote.E4
		Pitch.PitchF4 -> MidiNote.F4
		Pitch.PitchFSharp4 -> MidiNote.F_SHARP_4
		Pitch.PitchG4 -> MidiNote.G4
		Pitch.PitchAFlat4 -> MidiNote.A_FLAT_4
		Pitch.PitchA4 -> MidiNote.A4
		Pitch.PitchBFlat4 -> MidiNote.B_FLAT_4
		Pitch.PitchB4 -> MidiNote.B4
		Pitch.PitchC5 -> MidiNote.C5
		Pitch.PitchCSharp5 -> MidiNote.C_SHARP_5
		Pitch.PitchD5 -> MidiNote.D5
		Pitch.PitchEFlat5 -> MidiNote.E_FLAT_5
		Pitch.PitchE5 -> MidiNote.E5
		Pitch.PitchF5 -> MidiNote.F5
		Pitch.PitchFSharp5 -> MidiNote.F_SHARP_5
		Pitch.PitchG5 -> MidiNote.G5
		Pitch.PitchAFlat5 -> MidiNote.A_FLAT_5
		Pitch.PitchA5 -> MidiNote.A5
		Pitch.PitchBFlat5 -> MidiNote.B_FLAT_5
		Pitch.PitchB5 -> MidiNote.B5
		Pitch.PitchC6 -> MidiNote.C6
		Pitch.PitchCSharp6 -> MidiNote.C_SHARP_6
		Pitch.PitchD6 -> MidiNote.D6
		Pitch.PitchEFlat6 -> MidiNote.E_FLAT_6
		Pitch.PitchE6 -> MidiNote.E6
		Pitch.PitchF6 -> MidiNote.F6
		Pitch.PitchFSharp6 -> MidiNote.F_SHARP_6
		Pitch.PitchG6 -> MidiNote.G6
		Pitch.PitchAFlat6 -> MidiNote.A_FLAT_6
		Pitch.PitchA6 -> MidiNote.A6
		Pitch.PitchBFlat6 -> MidiNote.B_FLAT_6
		Pitch.PitchB6 -> MidiNote.B6
		// C7 is the last note in the table. Any Pitch value without a branch here falls to the
		// else branch and throws AssertionError instead of returning a default. A newly added
		// Pitch therefore compiles but fails at runtime until it gets a branch.
		Pitch.PitchC7 -> MidiNote.C7
		else -> throw AssertionError();
	};
}

/**
 * The when has no else branch, so as an expression it compiles only when these branches cover
 * every MidiNote. Adding a MidiNote constant therefore breaks the build until a branch is added
 * here, while toNote would still compile and only throw at runtime.
 */
fun MidiNote.toPitch(): Pitch {
	val self = this;
	return when(self){
		// The branches follow toNote in the same order. For example, MidiNote.F_SHARP_3.toPitch()
		// gives Pitch.PitchFSharp3, and MidiNote.toNote(Pitch.PitchFSharp3) gives back F_SHARP_3.
		MidiNote.A_MINUS_1 -> Pitch.PitchAMinus1
		MidiNote.B_FLAT__MINUS_1 -> Pitch.PitchBFlatMinus1
		MidiNote.B_MINUS_1 -> Pitch.PitchBMinus1
		MidiNote.C0 -> Pitch.PitchC0
		MidiNote.C_SHARP_0 -> Pitch.PitchCSharp0
		MidiNote.D0 -> Pitch.PitchD0
		MidiNote.E_FLAT_0 -> Pitch.PitchEFlat0
		MidiNote.E0 -> Pitch.PitchE0
		MidiNote.F0 -> Pitch.PitchF0
		MidiNote.F_SHARP_0 -> Pitch.PitchFSharp0
		MidiNote.G0 -> Pitch.PitchG0
		MidiNote.A_FLAT_0 -> Pitch.PitchAFlat0
		MidiNote.A0 -> Pitch.PitchA0
		MidiNote.B_FLAT_0 -> Pitch.PitchBFlat0
		MidiNote.B0 -> Pitch.PitchB0
		MidiNote.C1 -> Pitch.PitchC1
		MidiNote.C_SHARP_1 -> Pitch.PitchCSharp1
		MidiNote.D1 -> Pitch.PitchD1
		MidiNote.E_FLAT_1 -> Pitch.PitchEFlat1
		MidiNote.E1 -> Pitch.PitchE1
		MidiNote.F1 -> Pitch.PitchF1
		MidiNote.F_SHARP_1 -> Pitch.PitchFSharp1
		MidiNote.G1 -> Pitch.PitchG1
		MidiNote.A_FLAT_1 -> Pitch.PitchAFlat1
		MidiNote.A1 -> Pitch.PitchA1
		MidiNote.B_FLAT_1 -> Pitch.PitchBFlat1
		MidiNote.B1 -> Pitch.PitchB1
		MidiNote.C2 -> Pitch.PitchC2
		MidiNote.C_SHARP_2 -> Pitch.PitchCSharp2
		MidiNote.D2 -> Pitch.PitchD2
		MidiNote.E_FLAT_2 -> Pitch.PitchEFlat2
		MidiNote.E2 -> Pitch.PitchE2
		MidiNote.F2 -> Pitch.PitchF2
		MidiNote.F_SHARP_2 -> Pitch.PitchFSharp2
		MidiNote.G2 -> Pitch.PitchG2
		MidiNote.A_FLAT_2 -> Pitch.PitchAFlat2
		MidiNote.A2 -> Pitch.PitchA2
		MidiNote.B_FLAT_2 -> Pitch.PitchBFlat2
		MidiNote.B2 -> Pitch.PitchB2
		MidiNote.C3 -> Pitch.PitchC3
		MidiNote.C_SHARP_3 -> Pitch.PitchCSharp3
		MidiNote.D3 -> Pitch.PitchD3
		MidiNote.E_FLAT_3 -> Pitch.PitchEFlat3
		MidiNote.E3 -> Pitch.PitchE3
		MidiNote.F3 -> Pitch.PitchF3
		MidiNote.F_SHARP_3 -> Pitch.PitchFSharp3
		MidiNote.G3 -> Pitch.PitchG3
		MidiNote.A_FLAT_3 -> Pitch.PitchAFlat3
		MidiNote.A3 -> Pitch.PitchA3
		MidiNote.B_FLAT_3 -> Pitch.PitchBFlat3
		MidiNote.B3 -> Pitch.PitchB3
		MidiNote.C4 -> Pitch.PitchC4
		MidiNote.C_SHARP_4 -> Pitch.PitchCSharp4
		MidiNote.D4 -> Pitch.PitchD4
		MidiNote.E_FLAT_4 -> Pitch.PitchEFlat4
		MidiNote.E4 -> Pitch.PitchE4
		MidiNote.F4 -> Pitch.PitchF4
		MidiNote.F_SHARP_4 -> Pitch.PitchFSharp4
		MidiNote.G4 -> Pitch.PitchG4
		MidiNote.A_FLAT_4 -> Pitch.PitchAFlat4
		MidiNote.A4 -> Pitch.PitchA4
		MidiNote.B_FLAT_4 -> Pitch.PitchBFlat4
		MidiNote.B4 -> Pitch.PitchB4
		MidiNote.C5 -> Pitch.PitchC5
		MidiNote.C_SHARP_5 -> Pitch.PitchCSharp5
		MidiNote.D5 -> Pitch.PitchD5
		MidiNote.E_FLAT_5 -> Pitch.PitchEFlat5
		MidiNote.E5 -> Pitch.PitchE5
		MidiNote.F5 -> Pitch.PitchF5
		MidiNote.F_SHARP_5 -> Pitch.PitchFSharp5
		MidiNote.G5 -> Pitch.PitchG5
		MidiNote.A_FLAT_5 -> Pitch.PitchAFlat5
		MidiNote.A5 -> Pitch.PitchA5
		MidiNote.B_FLAT_5 -> Pitch.PitchBFlat5
		MidiNote.B5 -> Pitch.PitchB5
		MidiNote.C6 -> Pitch.PitchC6
		MidiNote.C_SHARP_6 -> Pitch.PitchCSharp6
		MidiNote.D6 -> Pitch.PitchD6
		MidiNote.E_FLAT_6 -> Pitch.PitchEFlat6
		MidiNote.E6 -> Pitch.PitchE6
		MidiNote.F6 -> Pitch.PitchF6
		MidiNote.F_SHARP_6 -> Pitch.PitchFSharp6
		MidiNote.G6 -> Pitch.PitchG6
		MidiNote.A_FLAT_6 -> Pitch.PitchAFlat6
		MidiNote.A6 -> Pitch.PitchA6
		MidiNote.B_FLAT_6 -> Pitch.PitchBFlat6
		MidiNote.B6 -> Pitch.PitchB6
		// C7 ends this table as it ends the table in toNote, so both directions stop at the same
		// highest note.
		MidiNote.C7 -> Pitch.PitchC7
	};
}
