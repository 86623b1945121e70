/*
 * Supplies a new QuantizeResult built entirely from constructor defaults, for use as its default
 * instance.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

internal object QuantizeResultDefaultInstance : () -> SMFAnalyzerDestinationMessage.QuantizeResult {
    override fun invoke(): SMFAnalyzerDestinationMessage.QuantizeResult = SMFAnalyzerDestinationMessage.QuantizeResult()
}
