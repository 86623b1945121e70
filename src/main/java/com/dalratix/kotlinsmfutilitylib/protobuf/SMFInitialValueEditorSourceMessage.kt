/*
 * Defines the protocol buffer message, built on pbandk, that bundles what an editor needs to edit
 * SMF initial values: the raw source bytes, per-channel pan, reverb depth and volume lists, an
 * optional reverb type and a quarter-note duration. Each of the three message classes pairs an
 * immutable data class with a companion that lazily builds its MessageDescriptor, which lists
 * field numbers, wire types and property accessors. Size and serialization are driven by that
 * descriptor, so it must stay in step with the constructor properties. The outer descriptor refers
 * to the two nested companions as field types, and decoding enters through each companion's
 * decodeWith.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

import pbandk.ByteArr
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * Editor が SMF の Initial Value 編集に必要とする値 (プロトコルバッファメッセージ)
 * Editor が SMF の Initial Value を編集するのに必要とされる値をひとまとめにした形式
 *
 * @param sourceData Editor が保持する SMF の Initial Value
 * @param pans Pan の変更
 * @param reverbDepths Reverb Depth の変更
 * @param volumes Volume の変更
 * @param reverbType Reverb Type の変更
 * @param quarterNoteDurationMicroSec 一拍長 (μs 単位)
 */
data class SMFInitialValueEditorSourceMessage(
    val sourceData: ByteArr = ByteArr.empty,
    val pans: List<ChannelValueMessage> = emptyList(),
    val reverbDepths: List<ChannelValueMessage> = emptyList(),
    val volumes: List<ChannelValueMessage> = emptyList(),
    val reverbType: ReverbTypeMessage? = null,
    val quarterNoteDurationMicroSec: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /**
     * Computed once on first access and then cached; this is sound only because every property is
     * a val, so the encoded size cannot change after construction.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    /**
     * Merge operator required by Message; the combining rules live in protoMergeImpl, and
     * returning the concrete type spares callers a cast.
     */
    override operator fun plus(other: Message?): SMFInitialValueEditorSourceMessage =
        protoMergeImpl(other)

    /**
     * Every instance returns the one descriptor held by the companion, so the field list is built
     * only once per class.
     */
    final override val descriptor: MessageDescriptor<SMFInitialValueEditorSourceMessage>
        get() = Companion.descriptor

    companion object : Message.Companion<SMFInitialValueEditorSourceMessage> {
        /**
         * Shared all-defaults instance: empty bytes, empty lists, a null reverbType and a duration
         * of 0.
         */
        val defaultInstance by lazy { SMFInitialValueEditorSourceMessage() }

        /**
         * Each field receives Companion::descriptor as a reference rather than a value, because
         * reading descriptor inside its own lazy initializer would re-enter it.
         */
        override val descriptor: MessageDescriptor<SMFInitialValueEditorSourceMessage> by lazy {
            // The capacity of 6 matches the six fields added below.
            val properties = ArrayList<FieldDescriptor<SMFInitialValueEditorSourceMessage, *>>(6)
            // Field numbers are the wire tags, so renumbering breaks compatibility with already
            // encoded data; the final argument is the camel-case JSON name, and false marks the
            // field as not part of a oneof.
            properties.add(
                FieldDescriptor(
                    Companion::descriptor,
                    "source_data",
                    1,
                    FieldDescriptor.Type.Primitive.Bytes(),
                    SMFInitialValueEditorSourceMessage::sourceData,
                    false,
                    "sourceData"
                )
            )
            // Each list element is written as its own length-delimited entry; for example
            // ChannelValueMessage(1, 64) becomes tag 18, length 4 and four body bytes, six bytes
            // in all.
            properties.add(
                FieldDescriptor(
                    Companion::descriptor,
                    "pans",
                    2,
                    FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ChannelValueMessage)),
                    SMFInitialValueEditorSourceMessage::pans,
                    false,
                    "pans"
                )
            )
            properties.add(
                FieldDescriptor(
                    Companion::descriptor,
                    "reverb_depths",
                    3,
                    FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ChannelValueMessage)),
                    SMFInitialValueEditorSourceMessage::reverbDepths,
                    false,
                    "reverbDepths"
                )
            )
            properties.add(
                FieldDescriptor(
                    Companion::descriptor,
                    "volumes",
                    4,
                    FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ChannelValueMessage)),
                    SMFInitialValueEditorSourceMessage::volumes,
                    false,
                    "volumes"
                )
            )
            // Because this field has a message type, null means absent, while a non-null
            // ReverbTypeMessage with both values 0 still encodes as tag 42 plus a zero length, two
            // bytes.
            properties.add(
                FieldDescriptor(
                    Companion::descriptor,
                    "reverb_type",
                    5,
                    FieldDescriptor.Type.Message(ReverbTypeMessage),
                    SMFInitialValueEditorSourceMessage::reverbType,
                    false,
                    "reverbType"
                )
            )
            // Written as an unsigned 32-bit varint even though the Kotlin property is a signed
            // Int; a value such as 500000 takes three varint bytes.
            properties.add(
                FieldDescriptor(
                    Companion::descriptor,
                    "quarter_note_duration_micro_sec",
                    6,
                    FieldDescriptor.Type.Primitive.UInt32(),
                    SMFInitialValueEditorSourceMessage::quarterNoteDurationMicroSec,
                    false,
                    "quarterNoteDurationMicroSec"
                )
            )

            // The name has no package prefix, and nested messages below use dotted names under it.
            MessageDescriptor(
                "SMFInitialValueEditorSourceMessage",
                SMFInitialValueEditorSourceMessage::class,
                Companion,
                properties
            )
        }

        /**
         * pbandk's decode entry point for this type; fields missing from the input keep the
         * constructor defaults.
         */
        override fun decodeWith(u: MessageDecoder): SMFInitialValueEditorSourceMessage =
            Companion.decodeWithImpl(u)

    }

    /**
     * Pan や Reverb Depth や Volume の値
     *
     * @param channel チャンネル番号
     * @param value Pan や Reverb Depth や Volume の値
     */
    data class ChannelValueMessage(
        val channel: Int = 0,
        val value: Int = 0,
        override val unknownFields: Map<Int, UnknownField> = mapOf()
    ) : Message {
        override val protoSize: Int by lazy {
            super.protoSize
        }

        override operator fun plus(other: Message?): ChannelValueMessage =
            protoMergeImpl(other)

        final override val descriptor: MessageDescriptor<ChannelValueMessage>
            get() = ChannelValueMessage.descriptor

        companion object : Message.Companion<ChannelValueMessage> {
            val defaultInstance by lazy { ChannelValueMessage() }

            override val descriptor: MessageDescriptor<ChannelValueMessage> by lazy {
                val properties = ArrayList<FieldDescriptor<ChannelValueMessage, *>>(2)
                // With Int32, zero is not written at all, values 0 to 127 take one byte, and a
                // negative value takes ten bytes as a sign-extended varint.
                properties.add(
                    FieldDescriptor(
                        Companion::descriptor,
                        "channel",
                        1,
                        FieldDescriptor.Type.Primitive.Int32(),
                        ChannelValueMessage::channel,
                        false,
                        "channel"
                    )
                )
                // For example, channel 1 with value 64 encodes as bytes 8, 1, 16, 64, four bytes
                // in all.
                properties.add(
                    FieldDescriptor(
                        Companion::descriptor,
                        "value",
                        2,
                        FieldDescriptor.Type.Primitive.Int32(),
                        ChannelValueMessage::value,
                        false,
                        "value"
                    )
                )

                // The dotted full name places this type inside the outer message, matching how the
                // outer descriptor uses it for fields 2 to 4.
                MessageDescriptor(
                    "SMFInitialValueEditorSourceMessage.ChannelValueMessage",
                    ChannelValueMessage::class,
                    Companion,
                    properties
                )
            }

            override fun decodeWith(u: MessageDecoder): ChannelValueMessage =
                ChannelValueMessage.Companion.decodeWithImpl(u)

        }
    }

    /**
     * Reverb Type の値
     *
     * @param msb Reverb Type の MSB
     * @param lsb Reverb Type の LSB
     */
    data class ReverbTypeMessage(
        val msb: Int = 0,
        val lsb: Int = 0,
        override val unknownFields: Map<Int, UnknownField> = mapOf()
    ) : Message {
        /**
         * Cached for the same reason as the outer message: msb and lsb are immutable.
         */
        override val protoSize: Int by lazy {
            super.protoSize
        }

        override operator fun plus(other: Message?): ReverbTypeMessage =
            protoMergeImpl(other)

        final override val descriptor: MessageDescriptor<ReverbTypeMessage>
            get() = ReverbTypeMessage.descriptor

        companion object : Message.Companion<ReverbTypeMessage> {
            val defaultInstance by lazy { ReverbTypeMessage() }

            override val descriptor: MessageDescriptor<ReverbTypeMessage> by lazy {
                val properties = ArrayList<FieldDescriptor<ReverbTypeMessage, *>>(2)
                // msb and lsb are independent Int32 fields, so when both are 0 the message body is
                // empty.
                properties.add(
                    FieldDescriptor(
                        Companion::descriptor,
                        "msb",
                        1,
                        FieldDescriptor.Type.Primitive.Int32(),
                        ReverbTypeMessage::msb,
                        false,
                        "msb"
                    )
                )
                properties.add(
                    FieldDescriptor(
                        Companion::descriptor,
                        "lsb",
                        2,
                        FieldDescriptor.Type.Primitive.Int32(),
                        ReverbTypeMessage::lsb,
                        false,
                        "lsb"
                    )
                )

                MessageDescriptor(
                    "SMFInitialValueEditorSourceMessage.ReverbTypeMessage",
                    ReverbTypeMessage::class,
                    Companion,
                    properties
                )
            }

            /**
             * Used when the outer message decodes field 5, and also when this type is decoded on
             * its own.
             */
            override fun decodeWith(u: MessageDecoder): ReverbTypeMessage =
                ReverbTypeMessage.Companion.decodeWithImpl(u)

        }
    }
}
