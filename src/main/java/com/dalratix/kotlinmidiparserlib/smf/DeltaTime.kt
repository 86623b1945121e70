package com.dalratix.kotlinmidiparserlib.smf

/**
 * A time in ticks: the delta before an event as it stands in the SMF, or an event's absolute
 * position in its track, which the parser sums up from the deltas.
 */
typealias DeltaTime = Long
