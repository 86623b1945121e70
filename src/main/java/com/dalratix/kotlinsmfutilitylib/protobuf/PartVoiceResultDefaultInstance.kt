/*
 * Supplies a new PartVoiceResult built entirely from constructor defaults, for use as its default
 * instance.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

internal object PartVoiceResultDefaultInstance : () -> SMFAnalyzerDestinationMessage.PartVoiceResult {
    override fun invoke(): SMFAnalyzerDestinationMessage.PartVoiceResult = SMFAnalyzerDestinationMessage.PartVoiceResult()
}
