package com.dalratix.kotlinsmfutilitylib.protobuf

import app.model.MessageDescriptor
import app.model.d_2

// Builds the protobuf message descriptor of PartVoiceResult.
internal object PartVoiceResultDescriptor : () -> MessageDescriptor {
    override fun invoke(): MessageDescriptor {
        // Capacity 2 matches the is_valid and voice fields added below.
        val fields = ArrayList<d_2>(
            2
        )
        // Tags 1 and 2 are protobuf field numbers; renumbering them breaks messages that were
        // already encoded.
        fields.add(
            d_2(
                SMFAnalyzerDestinationMessage.PartVoiceResult.Companion::descriptor,
                "is_valid",
                1,
                d_2.a_2.c_2.a_3(),
                SMFAnalyzerDestinationMessage.PartVoiceResult::isValid,
                false,
                "isValid"
            )
        )
        // The voice field refers to the Voice message, so the Voice companion is passed into its
        // type.
        fields.add(
            d_2(
                SMFAnalyzerDestinationMessage.PartVoiceResult.Companion::descriptor,
                "voice",
                2,
                d_2.a_2.b_2(SMFAnalyzerDestinationMessage.Voice.Companion),
                SMFAnalyzerDestinationMessage.PartVoiceResult::voice,
                false,
                "voice"
            )
        )
        return MessageDescriptor(
            "SMFAnalyzerDestinationMessage.PartVoiceResult",
            SMFAnalyzerDestinationMessage.PartVoiceResult::class,
            SMFAnalyzerDestinationMessage.PartVoiceResult.Companion,
            fields
        )
    }
}
