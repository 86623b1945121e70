/*
 * Kotlin protobuf message classes for the pbandk library, describing a drawing result: a top-level
 * message holding optional draw information, two lists of beat lines and an error code, with
 * nested messages for draw info, beat lines and Bézier curves. Each class keeps its values as
 * immutable data-class properties, and its companion object lazily builds a MessageDescriptor
 * mapping each wire tag number, protobuf name and JSON name to a property. Nested descriptors
 * point to one another through Message field types, so encoding a ResultMessage walks from its
 * descriptor into DrawInfo, BeatLine and, through DrawInfo, Bezier.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Every property defaults to its protobuf zero value (null for messages, an empty list for
 * repeated fields, 0 for numbers), so ResultMessage() is the empty message; unknownFields is not
 * listed in the descriptor.
 */
data class ResultMessage(
    val drawInfo: ResultMessage.DrawInfo? = null,
    val startBeatLines: List<ResultMessage.BeatLine> = listOf(),
    val endBeatLines: List<ResultMessage.BeatLine> = listOf(),
    val errorCode: Long = 0L,
    val unknownFields: Map<Int, Any>? = null
) {
    data class DrawInfo(
        val maximumStaffRect: DrawRect? = null,
        val textInfos: List<TextInfo> = listOf(),
        val tupletInfos: List<TupletInfo> = listOf(),
        val bezierInfos: List<Bezier> = listOf(),
        val unknownFields: Map<Int, Any>? = null
    ) {
        companion object {
            /**
             * Lazy because each FieldDescriptor refers back to this same descriptor through a
             * property reference, so building it eagerly during companion initialisation would
             * reach a value that is not yet set.
             */
            val descriptor by lazy {
                // Tags 1, 5, 6 and 7 are used; tags 2 to 4 are not mapped to any property of this
                // class.
                MessageDescriptor("ResultMessage.DrawInfo", DrawInfo::class, DrawInfo,
                    listOf(
                        FieldDescriptor(DrawInfo::descriptor, "maximum_staff_rect", 1, FieldDescriptor.Type.Message(DrawRect), ResultMessage.DrawInfo::maximumStaffRect, jsonName = "maximumStaffRect"),
                        FieldDescriptor(DrawInfo::descriptor, "text_infos", 5, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(TextInfo), packed = false), ResultMessage.DrawInfo::textInfos, jsonName = "textInfos"),
                        FieldDescriptor(DrawInfo::descriptor, "tuplet_infos", 6, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(TupletInfo), packed = false), ResultMessage.DrawInfo::tupletInfos, jsonName = "tupletInfos"),
                        FieldDescriptor(DrawInfo::descriptor, "bezier_infos", 7, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Bezier), packed = false), ResultMessage.DrawInfo::bezierInfos, jsonName = "bezierInfos"),
                    )
                )
            }
            /**
             * A shared empty DrawInfo, equal to any DrawInfo() since data-class equality compares
             * values.
             */
            val defaultInstance by lazy {
                DrawInfo()
            }
        }
    }

    /**
     * A rectangle paired with a numeric id; an id of 0 cannot be told apart from an unset id,
     * because both encode as the default.
     */
    data class BeatLine(
        val drawRect: DrawRect? = null,
        val beatLineId: Long = 0L,
        val unknownFields: Map<Int, Any>? = null
    ) {
        companion object {
            /**
             * Repeated BeatLine fields in ResultMessage use this descriptor for each list element.
             */
            val descriptor by lazy {
                MessageDescriptor("ResultMessage.BeatLine", BeatLine::class, BeatLine,
                    listOf(
                        FieldDescriptor(BeatLine::descriptor, "draw_rect", 1, FieldDescriptor.Type.Message(DrawRect), ResultMessage.BeatLine::drawRect, jsonName = "drawRect"),
                        FieldDescriptor(BeatLine::descriptor, "beat_line_id", 2, FieldDescriptor.Type.Primitive.Int64(), ResultMessage.BeatLine::beatLineId, jsonName = "beatLineId"),
                    )
                )
            }
            val defaultInstance by lazy {
                BeatLine()
            }
        }
    }

    /**
     * Eight floats as four x/y pairs plus two integer fields; every field is a scalar, so a Bezier
     * with no values set encodes with all eight coordinates at 0f.
     */
    data class Bezier(
        val x1: Float = 0f,
        val y1: Float = 0f,
        val x2: Float = 0f,
        val y2: Float = 0f,
        val x3: Float = 0f,
        val y3: Float = 0f,
        val x4: Float = 0f,
        val y4: Float = 0f,
        val shiftY: Long = 0L,
        val staffNumber: Long = 0L,
        val unknownFields: Map<Int, Any>? = null
    ) {
        companion object {
            /**
             * Float fields use the fixed 32-bit wire form, while shift_y and staff_number use
             * varint int64, so negative values there take the full ten-byte varint.
             */
            val descriptor by lazy {
                MessageDescriptor("ResultMessage.Bezier", Bezier::class, Bezier,
                    listOf(
                        FieldDescriptor(Bezier::descriptor, "x1", 1, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::x1, jsonName = "x1"),
                        FieldDescriptor(Bezier::descriptor, "y1", 2, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::y1, jsonName = "y1"),
                        FieldDescriptor(Bezier::descriptor, "x2", 3, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::x2, jsonName = "x2"),
                        FieldDescriptor(Bezier::descriptor, "y2", 4, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::y2, jsonName = "y2"),
                        FieldDescriptor(Bezier::descriptor, "x3", 5, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::x3, jsonName = "x3"),
                        FieldDescriptor(Bezier::descriptor, "y3", 6, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::y3, jsonName = "y3"),
                        FieldDescriptor(Bezier::descriptor, "x4", 7, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::x4, jsonName = "x4"),
                        FieldDescriptor(Bezier::descriptor, "y4", 8, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::y4, jsonName = "y4"),
                        FieldDescriptor(Bezier::descriptor, "shift_y", 9, FieldDescriptor.Type.Primitive.Int64(), ResultMessage.Bezier::shiftY, jsonName = "shiftY"),
                        FieldDescriptor(Bezier::descriptor, "staff_number", 10, FieldDescriptor.Type.Primitive.Int64(), ResultMessage.Bezier::staffNumber, jsonName = "staffNumber"),
                    )
                )
            }
        }
    }

    companion object {
        /**
         * error_code is declared UInt64 but stored in a Long, so wire values above Long.MAX_VALUE
         * read as negative; for example 18446744073709551615 becomes -1.
         */
        val descriptor by lazy {
            MessageDescriptor("ResultMessage", ResultMessage::class, ResultMessage,
                listOf(
                    FieldDescriptor(ResultMessage::descriptor, "draw_info", 1, FieldDescriptor.Type.Message(DrawInfo), ResultMessage::drawInfo, jsonName = "drawInfo"),
                    FieldDescriptor(ResultMessage::descriptor, "start_beat_lines", 2, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(BeatLine)), ResultMessage::startBeatLines, jsonName = "startBeatLines"),
                    FieldDescriptor(ResultMessage::descriptor, "end_beat_lines", 3, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(BeatLine)), ResultMessage::endBeatLines, jsonName = "endBeatLines"),
                    FieldDescriptor(ResultMessage::descriptor, "error_code", 4, FieldDescriptor.Type.Primitive.UInt64(), ResultMessage::errorCode, jsonName = "errorCode"),
                )
            )
        }
        /**
         * A shared empty ResultMessage with no draw info, no beat lines and errorCode 0.
         */
        val defaultInstance by lazy {
            ResultMessage()
        }
    }
}
