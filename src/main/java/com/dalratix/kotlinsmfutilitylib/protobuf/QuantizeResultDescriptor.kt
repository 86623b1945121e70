package com.dalratix.kotlinsmfutilitylib.protobuf

import app.model.MessageDescriptor
import app.model.d_2

// Builds the protobuf message descriptor of QuantizeResult.
internal object QuantizeResultDescriptor : () -> MessageDescriptor {
    override fun invoke(): MessageDescriptor {
        // Capacity 3 matches the three fields added below; keep the two in step.
        val fields = ArrayList<d_2>(
            3
        )
        // Field numbers 1 to 3 are protobuf wire tags and must stay unique and unchanged for
        // encoded data to decode.
        fields.add(
            d_2(
                SMFAnalyzerDestinationMessage.QuantizeResult.Companion::descriptor,
                "is_valid",
                1,
                d_2.a_2.c_2.a_3(),
                SMFAnalyzerDestinationMessage.QuantizeResult::isValid,
                false,
                "isValid"
            )
        )
        fields.add(
            d_2(
                SMFAnalyzerDestinationMessage.QuantizeResult.Companion::descriptor,
                "is_triple",
                2,
                d_2.a_2.c_2.a_3(),
                SMFAnalyzerDestinationMessage.QuantizeResult::isTriple,
                false,
                "isTriple"
            )
        )
        // The quantize field shares its type call with the GuideTrackResult channels, not with the
        // two flags above.
        fields.add(
            d_2(
                SMFAnalyzerDestinationMessage.QuantizeResult.Companion::descriptor,
                "quantize",
                3,
                d_2.a_2.c_2.h_2(),
                SMFAnalyzerDestinationMessage.QuantizeResult::quantize,
                false,
                "quantize"
            )
        )
        return MessageDescriptor(
            "SMFAnalyzerDestinationMessage.QuantizeResult",
            SMFAnalyzerDestinationMessage.QuantizeResult::class,
            SMFAnalyzerDestinationMessage.QuantizeResult.Companion,
            fields
        )
    }
}
