/*
 * Describes the three int32 fields of SMFAnalyzerDestinationMessage.Voice, numbered 1 to 3, for
 * pbandk. The descriptor is built by a standalone object instead of inline in the message class.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * As a Function0, it can be passed anywhere a descriptor factory is expected.
 */
internal object VoiceDescriptorInitializer : Function0<MessageDescriptor<SMFAnalyzerDestinationMessage.Voice>> {
    /**
     * Each call builds a new descriptor; prgCh uses the wire name prg_ch and the JSON name prgCh.
     */
    override fun invoke(): MessageDescriptor<SMFAnalyzerDestinationMessage.Voice> = MessageDescriptor(
        "SMFAnalyzerDestinationMessage.Voice",
        SMFAnalyzerDestinationMessage.Voice::class,
        SMFAnalyzerDestinationMessage.Voice.Companion,
        listOf(
            FieldDescriptor(SMFAnalyzerDestinationMessage.Voice.Companion::descriptor, "msb", 1, FieldDescriptor.Type.Primitive.Int32(), SMFAnalyzerDestinationMessage.Voice::msb, jsonName = "msb"),
            FieldDescriptor(SMFAnalyzerDestinationMessage.Voice.Companion::descriptor, "lsb", 2, FieldDescriptor.Type.Primitive.Int32(), SMFAnalyzerDestinationMessage.Voice::lsb, jsonName = "lsb"),
            FieldDescriptor(SMFAnalyzerDestinationMessage.Voice.Companion::descriptor, "prg_ch", 3, FieldDescriptor.Type.Primitive.Int32(), SMFAnalyzerDestinationMessage.Voice::prgCh, jsonName = "prgCh")

        )
    )
}
