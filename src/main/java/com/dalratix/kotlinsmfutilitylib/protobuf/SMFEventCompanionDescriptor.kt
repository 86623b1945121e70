package com.dalratix.kotlinsmfutilitylib.protobuf

import app.model.MessageDescriptor

internal class SMFEventCompanionDescriptor(private val receiver: SMFAnalyzerDestinationMessage.SMFEvent.Companion) :
    () -> MessageDescriptor {
    /**
     * Reads the companion's descriptor only when invoked, not at construction.
     */
    override fun invoke(): MessageDescriptor = receiver.descriptor
}
