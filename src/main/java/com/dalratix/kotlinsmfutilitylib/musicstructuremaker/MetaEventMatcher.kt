/*
 * Contract for one meta-event recogniser: it returns a message when the event is recognised and
 * null otherwise.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

interface MetaEventMatcher {
    fun match(event: MetaEvent): SMFMessage?
}
