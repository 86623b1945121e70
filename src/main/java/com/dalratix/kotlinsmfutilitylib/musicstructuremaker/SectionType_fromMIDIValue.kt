package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.SectionType

/**
 * SysExで使用する値から、SectionTypeを取得する
 *
 * 	Value	Name
 *	-------------------
 *	0x00	Intro
 *	0x01	Intro
 *	0x02	Intro
 *	0x03	Intro
 *	0x08	MainA
 *	0x09	MainB
 *	0x0A	MainC
 *	0x0B	MainD
 *	0x20	Ending
 *	0x21	Ending
 *	0x22	Ending
 *	0x23	Ending
 */
fun SectionType.Companion.from(midiValue: UByte) =
	when (midiValue.toUInt()) {
		// Only the listed values map to a section; any other value, such as 0x04 or 0x0C, yields
		// null.
		0x00u,
		0x01u,
		0x02u,
		0x03u -> SectionType.Intro
		0x08u -> SectionType.MainA
		0x09u -> SectionType.MainB
		0x0Au -> SectionType.MainC
		0x0Bu -> SectionType.MainD
		0x20u,
		0x21u,
		0x22u,
		0x23u -> SectionType.Ending
		else -> null
	}
