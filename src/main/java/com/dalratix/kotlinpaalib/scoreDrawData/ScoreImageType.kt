/*
 * Lists the glyph kinds a ScoreImage can draw; offset keeps the kind while moving the frame.
 */
package com.dalratix.kotlinpaalib.scoreDrawData

/**
 * Allows the PascalCase entry names below.
 */
@Suppress("EnumEntryName")
enum class ScoreImageType {
	GClefs,
	FClefs,
	BraceUp,
	BraceDown,

	RhythmIsTriplet,
	Dot,

	Number0,
	Number1,
	Number2,
	Number3,
	Number4,
	Number5,
	Number6,
	Number7,
	Number8,
	Number9,

	DoubleSharp,
	DoubleFlat,
	Natural,
	Sharp,
	Flat,

	NoteheadsOfQuarter,
	NoteheadsOfHalf,
	NoteheadsOfWhole,

	NoteFlag8,
	NoteFlag16,
	NoteFlag32,
	NoteFlag8UpsideDown,
	NoteFlag16UpsideDown,
	NoteFlag32UpsideDown,

	WholeAndHalfRest,
	QuarterRest,
	EighthRest,
	SixteenthRest,
	ThirtySecondRest,


	OttavaAlta,
	ParenthesLeft,
	ParenthesRight,

	DoubleSharpSmall,
	DoubleFlatSmall,
	SharpSmall,
	FlatSmall,
	NaturalSmall,

	Fortississimo,
	Fortissimo,
	Mezzoforte,
	Mezzopiano,
	Piano,
	Pianissimo,
	Pianississimo,
	NoteheadsOfQuarterSmall,
	NoteFlag8Small,
	NoteFlag16Small,
	NoteFlag8UpsideDownSmall,
	NoteFlag16UpsideDownSmall,
	OttavaBassa,
	EngagePedal,
	ReleasePedal,
	Forte,
	QuindicesimaAlta,
	QuindicesimaBassa,
	/**
	 * The semicolon ends the entry list, as Kotlin requires before members like the companion
	 * below.
	 */
	;

	/**
	 * Empty, but lets extension functions be declared on ScoreImageType.Companion.
	 */
	companion object
}
