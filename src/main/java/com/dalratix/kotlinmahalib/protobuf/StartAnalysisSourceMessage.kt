/*
 * Carries the settings for starting an analysis as a pbandk protobuf message: a JSON configuration
 * string, a model directory path and two integer parameters, plus any fields it did not recognise.
 * The companion's descriptor lists each field's wire number, type and property getter, and
 * pbandk's generic encoding, decoding and merging work from that table. Encoding or sizing an
 * instance goes through the instance descriptor, which returns the companion's shared one.
 */
package com.dalratix.kotlinmahalib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * Every property is a val with an empty or zero default, so an instance never changes after
 * construction.
 */
data class StartAnalysisSourceMessage(
    val configJsonData: String = "",
    val beatsPerMeasure: Int = 0,
    val tempoMagnitude: Int = 0,
    val dnnModelsDir: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {
    /**
     * Returns the one shared companion descriptor rather than building a new one for each
     * instance.
     */
    override val descriptor: MessageDescriptor<StartAnalysisSourceMessage>
        get() = Companion.descriptor

    /**
     * Merging is handed to protoMergeImpl, with this instance on the left and other on the right.
     */
    override fun plus(other: Message?): StartAnalysisSourceMessage = this.protoMergeImpl(other)

    /**
     * Computed on first read and then cached; because all fields are immutable, the cached size
     * stays correct.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object: Message.Companion<StartAnalysisSourceMessage> {
        override fun decodeWith(u: MessageDecoder): StartAnalysisSourceMessage = this.decodeWithImpl(u)

        /**
         * Built lazily. Each field descriptor refers back through a property reference, so the
         * descriptor is not read while this lazy block is still running.
         */
        override val descriptor: MessageDescriptor<StartAnalysisSourceMessage> by lazy {
            MessageDescriptor(
                fullName = "StartAnalysisSourceMessage",
                messageClass = StartAnalysisSourceMessage::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<StartAnalysisSourceMessage, *>>(4).apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "config_json_data",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "configJsonData",
                            value = StartAnalysisSourceMessage::configJsonData
                        )
                    )
                    // Field numbers set the wire layout, not constructor order: dnnModelsDir is
                    // number 2 here though it is the fourth constructor parameter.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "dnn_models_dir",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "dnnModelsDir",
                            value = StartAnalysisSourceMessage::dnnModelsDir
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "tempo_magnitude",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.Int32(),
                            jsonName = "tempoMagnitude",
                            value = StartAnalysisSourceMessage::tempoMagnitude
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "beats_per_measure",
                            number = 4,
                            type = FieldDescriptor.Type.Primitive.Int32(),
                            jsonName = "beatsPerMeasure",
                            value = StartAnalysisSourceMessage::beatsPerMeasure
                        )
                    )
                }
            )
        }
        /**
         * Holds an instance with every field at its default, created once on first use.
         */
        val defaultInstance: StartAnalysisSourceMessage by lazy { StartAnalysisSourceMessage() }
    }
}
