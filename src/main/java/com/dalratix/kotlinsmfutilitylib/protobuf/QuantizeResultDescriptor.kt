/*
 * Builds, as a no-argument function object, the pbandk field table for QuantizeResult: two Bool
 * flags, is_valid and is_triple, and one Int32 quantize value, numbered 1 to 3 in the order they
 * are added.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

import pbandk.MessageDescriptor
import pbandk.FieldDescriptor

// Builds the protobuf message descriptor of QuantizeResult.
internal object QuantizeResultDescriptor : () -> MessageDescriptor<SMFAnalyzerDestinationMessage.QuantizeResult> {
    override fun invoke(): MessageDescriptor<SMFAnalyzerDestinationMessage.QuantizeResult> {
        // Capacity 3 is only a sizing hint for the three fields below; a new field needs its own
        // unused number.
        val fields = ArrayList<FieldDescriptor<SMFAnalyzerDestinationMessage.QuantizeResult, *>>(
            3
        )
        // Each entry names its owner through a reference to the companion's descriptor property,
        // read only when called; false keeps the field out of any oneof, and the last argument is
        // the JSON name.
        fields.add(
            FieldDescriptor(
                SMFAnalyzerDestinationMessage.QuantizeResult.Companion::descriptor,
                "is_valid",
                1,
                FieldDescriptor.Type.Primitive.Bool(),
                SMFAnalyzerDestinationMessage.QuantizeResult::isValid,
                false,
                "isValid"
            )
        )
        fields.add(
            FieldDescriptor(
                SMFAnalyzerDestinationMessage.QuantizeResult.Companion::descriptor,
                "is_triple",
                2,
                FieldDescriptor.Type.Primitive.Bool(),
                SMFAnalyzerDestinationMessage.QuantizeResult::isTriple,
                false,
                "isTriple"
            )
        )
        fields.add(
            FieldDescriptor(
                SMFAnalyzerDestinationMessage.QuantizeResult.Companion::descriptor,
                "quantize",
                3,
                FieldDescriptor.Type.Primitive.Int32(),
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
