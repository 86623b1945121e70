/*
 * Shorthand factories on the SMFSysExEvent companion that build F0 or F7 style events from raw
 * data; F0 data can be given with or without its leading F0 byte.
 */
package com.dalratix.kotlinmidiparserlib.smf

fun SMFSysExEvent.Companion.f0(dataIncludingFirstF0: List<UByte>): SMFSysExEvent = SMFSysExEvent.F0Style.from(F0SysExEvent.from(dataIncludingFirstF0))
fun SMFSysExEvent.Companion.f0fromDataWithoutFirstF0(dataWithoutFirstF0: List<UByte>): SMFSysExEvent = SMFSysExEvent.F0Style.from(F0SysExEvent.fromDataWithoutFirstF0(dataWithoutFirstF0))
fun SMFSysExEvent.Companion.f7(data: List<UByte>): SMFSysExEvent = SMFSysExEvent.F7Style.from(F7SysExEvent.from(data))
