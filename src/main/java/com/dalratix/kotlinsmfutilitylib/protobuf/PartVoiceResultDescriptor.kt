/*
 * Builds, as a no-argument function object, the pbandk field table for PartVoiceResult: a Bool
 * validity flag and a nested Voice message, each bound to its property and owned through the
 * companion's descriptor.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

import pbandk.MessageDescriptor
import pbandk.FieldDescriptor

// Builds the protobuf message descriptor of PartVoiceResult.
internal object PartVoiceResultDescriptor : () -> MessageDescriptor<SMFAnalyzerDestinationMessage.PartVoiceResult> {
    override fun invoke(): MessageDescriptor<SMFAnalyzerDestinationMessage.PartVoiceResult> {
        val fields = ArrayList<FieldDescriptor<SMFAnalyzerDestinationMessage.PartVoiceResult, *>>(
            2
        )
        fields.add(
            FieldDescriptor(
                SMFAnalyzerDestinationMessage.PartVoiceResult.Companion::descriptor,
                "is_valid",
                1,
                FieldDescriptor.Type.Primitive.Bool(),
                SMFAnalyzerDestinationMessage.PartVoiceResult::isValid,
                false,
                "isValid"
            )
        )
        // The Message type points at Voice's companion, so the nested field is encoded and decoded
        // with Voice's own descriptor; field number 2 keeps it distinct from is_valid.
        fields.add(
            FieldDescriptor(
                SMFAnalyzerDestinationMessage.PartVoiceResult.Companion::descriptor,
                "voice",
                2,
                FieldDescriptor.Type.Message(SMFAnalyzerDestinationMessage.Voice.Companion),
                SMFAnalyzerDestinationMessage.PartVoiceResult::voice,
                false,
                "voice"
            )
        )
        // The full name joins the outer and inner message names with a dot.
        return MessageDescriptor(
            "SMFAnalyzerDestinationMessage.PartVoiceResult",
            SMFAnalyzerDestinationMessage.PartVoiceResult::class,
            SMFAnalyzerDestinationMessage.PartVoiceResult.Companion,
            fields
        )
    }
}
