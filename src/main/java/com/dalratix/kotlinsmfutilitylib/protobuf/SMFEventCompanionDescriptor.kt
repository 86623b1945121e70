/*
 * Wraps an SMFEvent companion so that calling this object returns that companion's descriptor
 * property.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

import pbandk.MessageDescriptor

internal class SMFEventCompanionDescriptor(private val receiver: SMFAnalyzerDestinationMessage.SMFEvent.Companion) :
    () -> MessageDescriptor<SMFAnalyzerDestinationMessage.SMFEvent> {
    override fun invoke(): MessageDescriptor<SMFAnalyzerDestinationMessage.SMFEvent> = receiver.descriptor
}
