/*
 * Describes the pbandk protobuf message that carries analysis input: a JSON config string,
 * repeated section labels and repeated float beat labels, plus unknown fields kept from decoding.
 * The data class holds the values, while its companion supplies the decoder and a lazily built
 * descriptor that maps each property to its wire number and JSON name, which encoding, decoding
 * and merging then read.
 */
package com.dalratix.kotlinstylerecommenderlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class AnalysisSourceMessage(
    val configJsonData: String = "",
    val sectionLabels: List<SectionLabel> = listOf(),
    val beatLabels: List<Float> = listOf(),
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /**
     * Cached on first access; every property is a val, so the size computed by the Message default
     * stays valid.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Returns a new merged instance, with the work done by protoMergeImpl.
     */
    override fun plus(other: Message?): AnalysisSourceMessage =
        protoMergeImpl(other)

    override val descriptor: MessageDescriptor<AnalysisSourceMessage>
        get() = Companion.descriptor

    companion object : Message.Companion<AnalysisSourceMessage> {
        /**
         * One shared empty instance with a blank string, empty lists and no unknown fields.
         */
        val defaultInstance: AnalysisSourceMessage by lazy { AnalysisSourceMessage() }

        override fun decodeWith(u: MessageDecoder): AnalysisSourceMessage =
            AnalysisSourceMessage.decodeWithImpl(u)

        /**
         * Lazy because each field descriptor refers back to this property by reference, which is
         * only read after construction finishes.
         */
        override val descriptor: MessageDescriptor<AnalysisSourceMessage> by lazy {
            val messageName = "AnalysisSourceMessage"
            val implClass = AnalysisSourceMessage::class
            val messageCompanion = this
            val messageDecl = messageName
            val implClassDecl = implClass
            val messageDecl1 = messageCompanion

            // Capacity 3 matches the three fields added below, and list order follows the order
            // they are added.
            val fields = ArrayList<FieldDescriptor<AnalysisSourceMessage, *>>(3)

            run {
                val propertiesCompanion = messageCompanion
                // Field numbers are the wire tags; changing 1, 2 or 3 makes earlier encoded
                // messages decode into the wrong fields.
                val number = 1
                val fieldName = "config_json_data"
                val fieldNameDecl = fieldName
                fields.add(
                    FieldDescriptor<AnalysisSourceMessage, String>(
                        propertiesCompanion::descriptor, fieldNameDecl, number,
                        FieldDescriptor.Type.Primitive.String(),
                        AnalysisSourceMessage::configJsonData, jsonName = "configJsonData"
                    )
                )
            }

            run {
                val propertiesCompanion = messageCompanion
                val number = 2
                val fieldName = "section_labels"
                val fieldNameDecl = fieldName
                fields.add(
                    FieldDescriptor<AnalysisSourceMessage, List<SectionLabel>>(
                        propertiesCompanion::descriptor, fieldNameDecl, number,
                        FieldDescriptor.Type.Repeated<SectionLabel>(
                            FieldDescriptor.Type.Message(SectionLabel)
                        ),
                        AnalysisSourceMessage::sectionLabels, jsonName = "sectionLabels"
                    )
                )
            }

            run {
                val propertiesCompanion = messageCompanion
                val number = 3
                val fieldName = "beat_labels"
                val fieldNameDecl = fieldName
                fields.add(
                    FieldDescriptor<AnalysisSourceMessage, List<Float>>(
                        propertiesCompanion::descriptor, fieldNameDecl, number,
                        FieldDescriptor.Type.Repeated<Float>(
                            FieldDescriptor.Type.Primitive.Float(),
                            true
                        ),
                        AnalysisSourceMessage::beatLabels, jsonName = "beatLabels"
                    )
                )
            }

            val fieldsDecl = fields
            MessageDescriptor<AnalysisSourceMessage>(messageDecl, implClassDecl, messageDecl1, fieldsDecl)
        }
    }
}
