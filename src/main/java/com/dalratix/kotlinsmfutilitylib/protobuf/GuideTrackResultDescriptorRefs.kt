/*
 * Holds two callable references: a bound one to the companion's descriptor property and an unbound
 * getter for rightChannel.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

internal fun guideTrackResultCompanionDescriptorRef() =
    SMFAnalyzerDestinationMessage.GuideTrackResult.Companion::descriptor

internal val guideTrackResultRightChannelRef =
    SMFAnalyzerDestinationMessage.GuideTrackResult::rightChannel
