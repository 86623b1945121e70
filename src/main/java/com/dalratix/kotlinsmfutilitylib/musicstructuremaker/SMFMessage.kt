/*
 * Pairs a parsed SMF analyzer event with its non-negative tick and orders such messages by tick
 * alone. The from factory and shifted each pass a copy() of the event to the private constructor,
 * and the init block copies it once more, so each message holds its own event instance, which type
 * only reads. To move a message in time, call shifted: it returns a new message and leaves this
 * one unchanged.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

/** イベントをSMFの経過Tick数と共に保持 */
data class SMFMessage private constructor(
	/** 経過Tick数 */
	val tick: Long,
	private var _type: SMFAnalyzerEvent
): Comparable<SMFMessage> {

	/**
	 * The event is ignored here, so two messages at the same tick compare as 0 even when equals,
	 * which also compares the event, returns false.
	 */
	override fun compareTo(other: SMFMessage): Int {
		// Both ticks are at least 0, so this difference cannot overflow a Long.
		val tickDiff = tick - other.tick
		return when {
			// Only the sign is returned, because converting the Long difference to Int could
			// change it; e.g. 480 against 960 gives -480, so -1.
			0L > tickDiff -> -1
			0L < tickDiff -> 1
			else -> 0
		}
	}

	/** 種別。use [shifted] if you want to change this. */
	val type: SMFAnalyzerEvent get() = _type

	/**
	 * A negative tick throws AssertionError. The when has no else branch, so it compiles only
	 * while it covers every event subtype; a new subtype must be added here, in shifted and in
	 * from.
	 */
	init {
		// asserts start
		if (0L > tick) { throw AssertionError() }
		// asserts end

		// deep copy start
		_type = when(_type) {
			is SMFAnalyzerEvent.MetaEventTimeSignature -> (_type as SMFAnalyzerEvent.MetaEventTimeSignature).copy()
			is SMFAnalyzerEvent.MetaEventKey -> (_type as SMFAnalyzerEvent.MetaEventKey).copy()
			is SMFAnalyzerEvent.MetaEventChord -> (_type as SMFAnalyzerEvent.MetaEventChord).copy()
			is SMFAnalyzerEvent.MetaEventLyricHeader -> (_type as SMFAnalyzerEvent.MetaEventLyricHeader).copy()
			is SMFAnalyzerEvent.MetaEventVocalPart -> (_type as SMFAnalyzerEvent.MetaEventVocalPart).copy()
			is SMFAnalyzerEvent.MetaEventLyrics -> (_type as SMFAnalyzerEvent.MetaEventLyrics).copy()
			is SMFAnalyzerEvent.MetaEventTempo -> (_type as SMFAnalyzerEvent.MetaEventTempo).copy()
			is SMFAnalyzerEvent.MetaEventOffsetMeasure -> (_type as SMFAnalyzerEvent.MetaEventOffsetMeasure).copy()
			is SMFAnalyzerEvent.SystemExclusiveChord -> (_type as SMFAnalyzerEvent.SystemExclusiveChord).copy()
			is SMFAnalyzerEvent.SystemExclusiveSection -> (_type as SMFAnalyzerEvent.SystemExclusiveSection).copy()
		}
		// deep copy end
	}

	/**
	 * The tick is clamped at 0, so shifting tick 100 by -300 gives tick 0 instead of failing the
	 * init check.
	 */
	fun shifted(shiftAmount: Long) = SMFMessage(
		maxOf(0L, tick + shiftAmount),
		when(_type) {
			is SMFAnalyzerEvent.MetaEventTimeSignature -> (_type as SMFAnalyzerEvent.MetaEventTimeSignature).copy()
			is SMFAnalyzerEvent.MetaEventKey -> (_type as SMFAnalyzerEvent.MetaEventKey).copy()
			is SMFAnalyzerEvent.MetaEventChord -> (_type as SMFAnalyzerEvent.MetaEventChord).copy()
			is SMFAnalyzerEvent.MetaEventLyricHeader -> (_type as SMFAnalyzerEvent.MetaEventLyricHeader).copy()
			is SMFAnalyzerEvent.MetaEventVocalPart -> (_type as SMFAnalyzerEvent.MetaEventVocalPart).copy()
			is SMFAnalyzerEvent.MetaEventLyrics -> (_type as SMFAnalyzerEvent.MetaEventLyrics).copy()
			is SMFAnalyzerEvent.MetaEventTempo -> (_type as SMFAnalyzerEvent.MetaEventTempo).copy()
			is SMFAnalyzerEvent.MetaEventOffsetMeasure -> (_type as SMFAnalyzerEvent.MetaEventOffsetMeasure).copy()
			is SMFAnalyzerEvent.SystemExclusiveChord -> (_type as SMFAnalyzerEvent.SystemExclusiveChord).copy()
			is SMFAnalyzerEvent.SystemExclusiveSection -> (_type as SMFAnalyzerEvent.SystemExclusiveSection).copy()
		}
	)

	companion object {
		/** factory for SMF message */
		fun from(
			tick: Long,
			type: SMFAnalyzerEvent
		) = SMFMessage(
			tick,
			when(type) {
				is SMFAnalyzerEvent.MetaEventTimeSignature -> type.copy()
				is SMFAnalyzerEvent.MetaEventKey -> type.copy()
				is SMFAnalyzerEvent.MetaEventChord -> type.copy()
				is SMFAnalyzerEvent.MetaEventLyricHeader -> type.copy()
				is SMFAnalyzerEvent.MetaEventVocalPart -> type.copy()
				is SMFAnalyzerEvent.MetaEventLyrics -> type.copy()
				is SMFAnalyzerEvent.MetaEventTempo -> type.copy()
				is SMFAnalyzerEvent.MetaEventOffsetMeasure -> type.copy()
				is SMFAnalyzerEvent.SystemExclusiveChord -> type.copy()
				is SMFAnalyzerEvent.SystemExclusiveSection -> type.copy()
			}
		)
	}
}
