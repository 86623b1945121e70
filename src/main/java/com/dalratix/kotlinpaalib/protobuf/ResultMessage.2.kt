/*
 * Defines immutable protobuf message types for pbandk. ResultMessage holds an optional DrawInfo,
 * two lists of BeatLine and an error code. DrawInfo in turn holds an optional DrawRect and
 * separate lists of Object, Line, Staff, Text, Tuplet and Bezier entries. Every type follows one
 * pattern: its companion builds a descriptor lazily, keeps a shared default instance, and hands
 * decoding to decodeWithImpl. Each instance forwards descriptor to its companion, merges through
 * protoMergeImpl in plus, and caches protoSize after the first read.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.ByteArr
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * Every field has a default, so ResultMessage() equals defaultInstance. A missing drawInfo stays
 * null rather than becoming an empty DrawInfo. unknownFields maps wire field numbers that the
 * descriptor does not describe, so those fields are kept across a decode and re-encode.
 */
data class ResultMessage(
    val drawInfo: DrawInfo? = null,
    val startBeatLines: List<BeatLine> = emptyList(),
    val endBeatLines: List<BeatLine> = emptyList(),
    val errorCode: Long = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * This companion is what gets passed to pbandk's decoding helpers, such as
     * ResultMessage.decodeFromByteArray(bytes), which reach decodeWith below.
     */
    companion object : Message.Companion<ResultMessage> {
        /**
         * Built on first access rather than when the companion is initialized; instances read it
         * through their own descriptor property, so all of them share this one object.
         */
        override val descriptor: MessageDescriptor<ResultMessage> by lazy { ResultMessageDescriptor() }
        /**
         * Cached all-default instance; as a data class it compares equal to any ResultMessage
         * built with no arguments, so it can serve as an "unset" check by equality.
         */
        val defaultInstance: ResultMessage by lazy { ResultMessage() }

        /**
         * Returns whatever decodeWithImpl builds from the decoder; nothing is added or checked
         * here.
         */
        override fun decodeWith(u: MessageDecoder): ResultMessage = ResultMessage.decodeWithImpl(u)
    }

    /**
     * fontGroup defaults to FontGroup.fromValue(0), the enum entry for wire value 0, which matches
     * proto3 reading an unset enum as 0; the position and size fields are floats.
     */
    data class Object(
        val fontGroup: FontGroup = FontGroup.fromValue(0),
        val fontNum: Long = 0,
        val xPos: Float = 0f,
        val yPos: Float = 0f,
        val width: Float = 0f,
        val height: Float = 0f,
        val staffNumber: Long = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<Object> {
            override val descriptor: MessageDescriptor<Object> by lazy { ObjectDescriptorLambda() }
            val defaultInstance: Object by lazy { Object() }

            override fun decodeWith(u: MessageDecoder): Object = Object.decodeWithImpl(u)
        }

        /**
         * other is nullable in the signature, and the return type stays Object so merged results
         * can be chained without casts.
         */
        override operator fun plus(other: Message?): Object = protoMergeImpl(other)

        /**
         * A getter rather than a stored field, so every Object reports the companion's single
         * descriptor.
         */
        override val descriptor: MessageDescriptor<Object> get() = Companion.descriptor

        /**
         * Computed by the Message default on first read and then reused for this instance; copy()
         * creates a new instance, which computes its own size again.
         */
        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * A segment from (xStart, yStart) to (xEnd, yEnd); both boolean flags default to false.
     */
    data class Line(
        val xStart: Float = 0f,
        val yStart: Float = 0f,
        val xEnd: Float = 0f,
        val yEnd: Float = 0f,
        val isDotStyle: Boolean = false,
        val isMeasLine: Boolean = false,
        val staffNumber: Long = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<Line> {
            override val descriptor: MessageDescriptor<Line> by lazy { LineDescriptorInit() }
            val defaultInstance: Line by lazy { Line() }

            override fun decodeWith(u: MessageDecoder): Line = Line.decodeWithImpl(u)
        }

        /**
         * Same merge delegation as Object, typed to Line.
         */
        override operator fun plus(other: Message?): Line = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<Line> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * Only horizontal extent plus a single yPos, unlike Line, which carries both y ends.
     */
    data class Staff(
        val xStart: Float = 0f,
        val xEnd: Float = 0f,
        val yPos: Float = 0f,
        val staffNumber: Long = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<Staff> {
            override val descriptor: MessageDescriptor<Staff> by lazy { StaffDescriptorLambda() }
            val defaultInstance: Staff by lazy { Staff() }

            override fun decodeWith(u: MessageDecoder): Staff = Staff.decodeWithImpl(u)
        }

        override operator fun plus(other: Message?): Staff = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<Staff> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * text holds raw bytes, not a String, and encode is a separate enum field; nothing here
     * converts the bytes, so callers read the two together. Defaults are an empty byte array and
     * wire value 0 for each enum.
     */
    data class Text(
        val xPos: Float = 0f,
        val yPos: Float = 0f,
        val text: ByteArr = ByteArr.empty,
        val fontSize: FontSize = FontSize.fromValue(0),
        val encode: TextEncode = TextEncode.fromValue(0),
        val textType: TextType = TextType.fromValue(0),
        val staffNumber: Long = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<Text> {
            override val descriptor: MessageDescriptor<Text> by lazy { ResultMessageTextDescriptor() }
            val defaultInstance: Text by lazy { Text() }

            override fun decodeWith(u: MessageDecoder): Text = Text.decodeWithImpl(u)
        }

        override operator fun plus(other: Message?): Text = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<Text> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * The same two-point geometry as Line plus a height, a Long num and a frame flag, each
     * defaulting to zero or false.
     */
    data class Tuplet(
        val xStart: Float = 0f,
        val yStart: Float = 0f,
        val xEnd: Float = 0f,
        val yEnd: Float = 0f,
        val height: Float = 0f,
        val num: Long = 0,
        val isDrawFrame: Boolean = false,
        val staffNumber: Long = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<Tuplet> {
            override val descriptor: MessageDescriptor<Tuplet> by lazy { ResultMessageTupletDescriptor() }
            val defaultInstance: Tuplet by lazy { Tuplet() }

            override fun decodeWith(u: MessageDecoder): Tuplet = Tuplet.decodeWithImpl(u)
        }

        override operator fun plus(other: Message?): Tuplet = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<Tuplet> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * Four control points as float pairs plus an integer shiftY; with all defaults of 0, a default
     * Bezier collapses to a single point at the origin.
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
        val shiftY: Long = 0,
        val staffNumber: Long = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<Bezier> {
            override val descriptor: MessageDescriptor<Bezier> by lazy { BezierDescriptor() }
            val defaultInstance: Bezier by lazy { Bezier() }

            override fun decodeWith(u: MessageDecoder): Bezier = Bezier.decodeWithImpl(u)
        }

        override operator fun plus(other: Message?): Bezier = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<Bezier> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * Integer (Long) coordinates and size, unlike the Float geometry used by the drawable entries.
     */
    data class DrawRect(
        val x: Long = 0,
        val y: Long = 0,
        val width: Long = 0,
        val height: Long = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<DrawRect> {
            override val descriptor: MessageDescriptor<DrawRect> by lazy { DrawRectDescriptorInit() }
            val defaultInstance: DrawRect by lazy { DrawRect() }

            override fun decodeWith(u: MessageDecoder): DrawRect = DrawRect.decodeWithImpl(u)
        }

        override operator fun plus(other: Message?): DrawRect = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<DrawRect> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * Each kind of drawable has its own repeated list, defaulting to empty. maximumStaffRect is a
     * single nested message, so it is nullable instead.
     */
    data class DrawInfo(
        val maximumStaffRect: DrawRect? = null,
        val objectInfos: List<Object> = emptyList(),
        val lineInfos: List<Line> = emptyList(),
        val staffInfos: List<Staff> = emptyList(),
        val textInfos: List<Text> = emptyList(),
        val tupletInfos: List<Tuplet> = emptyList(),
        val bezierInfos: List<Bezier> = emptyList(),
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<DrawInfo> {
            override val descriptor: MessageDescriptor<DrawInfo> by lazy { DrawInfoDescriptorLambda() }
            val defaultInstance: DrawInfo by lazy { DrawInfo() }

            override fun decodeWith(u: MessageDecoder): DrawInfo = DrawInfo.decodeWithImpl(u)
        }

        /**
         * The merge result keeps the DrawInfo type; how the lists of the two messages combine is
         * decided by protoMergeImpl.
         */
        override operator fun plus(other: Message?): DrawInfo = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<DrawInfo> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * Long x and y, the point type used for BeatLine ends.
     */
    data class DrawPoint(
        val x: Long = 0,
        val y: Long = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<DrawPoint> {
            override val descriptor: MessageDescriptor<DrawPoint> by lazy { DrawPointDescriptorLambda() }
            val defaultInstance: DrawPoint by lazy { DrawPoint() }

            override fun decodeWith(u: MessageDecoder): DrawPoint = DrawPoint.decodeWithImpl(u)
        }

        override operator fun plus(other: Message?): DrawPoint = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<DrawPoint> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * startPoint and endPoint are nullable nested messages, so readers must handle a beat line
     * that lacks either end; isError defaults to false.
     */
    data class BeatLine(
        val isError: Boolean = false,
        val staffNumber: Long = 0,
        val startPoint: DrawPoint? = null,
        val endPoint: DrawPoint? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<BeatLine> {
            override val descriptor: MessageDescriptor<BeatLine> by lazy { beatLineDescriptor() }
            val defaultInstance: BeatLine by lazy { BeatLine() }

            override fun decodeWith(u: MessageDecoder): BeatLine = BeatLine.decodeWithImpl(u)
        }

        override operator fun plus(other: Message?): BeatLine = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<BeatLine> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * The top-level merge, delegating to protoMergeImpl like every nested type.
     */
    override operator fun plus(other: Message?): ResultMessage = protoMergeImpl(other)

    /**
     * Forwards to the companion, so decoding and size use the same lazily built descriptor.
     */
    override val descriptor: MessageDescriptor<ResultMessage> get() = Companion.descriptor

    /**
     * Computed once per ResultMessage instance; the nested messages cache their own sizes
     * separately.
     */
    override val protoSize: Int by lazy { super.protoSize }
}
