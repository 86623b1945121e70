/*
 * Recognizes one kind of system exclusive event, returning null otherwise.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

internal interface SystemExclusiveMatcher {
    fun match(event: SystemExclusive): SMFMessage?
}
