/*
 * Runs every matcher on an event and returns the first non-null message in list order, or null.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

internal class SystemExclusiveParser {
    private val matchers : List<SystemExclusiveMatcher> = listOf(
        SystemExclusiveChordMatcher(),
        SystemExclusiveSectionMatcher(),
    )

    fun parse(event: SystemExclusive) : SMFMessage? {
        return matchers.mapNotNull {  it.match(event) }.firstOrNull()
    }
}
