/*
 * Supplies a new SMFEvent built entirely from constructor defaults.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

internal object SMFEventDefaultInstance : () -> SMFAnalyzerDestinationMessage.SMFEvent {
    override fun invoke(): SMFAnalyzerDestinationMessage.SMFEvent = SMFAnalyzerDestinationMessage.SMFEvent()
}
