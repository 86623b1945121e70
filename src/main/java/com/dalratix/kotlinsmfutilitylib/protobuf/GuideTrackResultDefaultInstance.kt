/*
 * Supplies a GuideTrackResult built from its constructor defaults, and each call returns a new
 * instance.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

internal object GuideTrackResultDefaultInstance : () -> SMFAnalyzerDestinationMessage.GuideTrackResult {
    override fun invoke(): SMFAnalyzerDestinationMessage.GuideTrackResult = SMFAnalyzerDestinationMessage.GuideTrackResult()
}
