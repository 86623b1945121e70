/*
 * Returns the given SMFEvent's metaEventKind, as a function from event to Int.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

internal object SMFEventMetaEventKind : (SMFAnalyzerDestinationMessage.SMFEvent) -> Int {
    override fun invoke(it: SMFAnalyzerDestinationMessage.SMFEvent): Int = it.metaEventKind
}
