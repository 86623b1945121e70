/*
 * Supplies, as a no-argument function object, the pbandk field table for GuideTrackResult, pairing
 * each wire field's name and number with the Kotlin property that holds it, then wrapping the list
 * with the class and its companion into one MessageDescriptor.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

import pbandk.MessageDescriptor
import pbandk.FieldDescriptor

// Builds the protobuf message descriptor of GuideTrackResult.
internal object GuideTrackResultDescriptor : () -> MessageDescriptor<SMFAnalyzerDestinationMessage.GuideTrackResult> {
    override fun invoke(): MessageDescriptor<SMFAnalyzerDestinationMessage.GuideTrackResult> {
        // Capacity 2 is only a sizing hint for the two fields added below.
        val fields = ArrayList<FieldDescriptor<SMFAnalyzerDestinationMessage.GuideTrackResult, *>>(
            2
        )
        // Field number 1, not list position, tags right_channel on the wire; false keeps it out of
        // any oneof, and the last argument is its JSON name.
        fields.add(
            FieldDescriptor(
                SMFAnalyzerDestinationMessage.GuideTrackResult.Companion::descriptor,
                "right_channel",
                1,
                FieldDescriptor.Type.Primitive.Int32(),
                SMFAnalyzerDestinationMessage.GuideTrackResult::rightChannel,
                false,
                "rightChannel"
            )
        )
        fields.add(
            FieldDescriptor(
                SMFAnalyzerDestinationMessage.GuideTrackResult.Companion::descriptor,
                "left_channel",
                2,
                FieldDescriptor.Type.Primitive.Int32(),
                SMFAnalyzerDestinationMessage.GuideTrackResult::leftChannel,
                false,
                "leftChannel"
            )
        )
        return MessageDescriptor(
            "SMFAnalyzerDestinationMessage.GuideTrackResult",
            SMFAnalyzerDestinationMessage.GuideTrackResult::class,
            SMFAnalyzerDestinationMessage.GuideTrackResult.Companion,
            fields
        )
    }
}
