/*
 * Decode and merge helpers, written against pbandk, for the protobuf messages exchanged with the
 * native chord simplifier. Each decodeWithImpl starts every field at its proto3 default, lets
 * readMessage pass each field to a setter by tag, and keeps unrecognised tags as unknownFields.
 * Each protoMergeImpl combines two messages of the same type, and the orDefault helpers replace
 * null with the type's default instance.
 */
package com.dalratix.kotlinchordsimplifierlib.protobuf

import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

fun OriginalCL?.orDefault(): OriginalCL = this ?: OriginalCL.defaultInstance

fun SimpleCL?.orDefault(): SimpleCL = this ?: SimpleCL.defaultInstance

fun SimplifyChordNameSourceMessage?.orDefault(): SimplifyChordNameSourceMessage = this ?: SimplifyChordNameSourceMessage.defaultInstance

fun DoneAnalysisCallbackMessage?.orDefault(): DoneAnalysisCallbackMessage = this ?: DoneAnalysisCallbackMessage.defaultInstance



internal fun OriginalCL.Companion.decodeWithImpl(u: MessageDecoder): OriginalCL {
    var root = 0L
    var type = 0L
    var bass = 0L
    var keySignatureRoot = 0L
    var keySignatureType = 0L

    // A tag not listed here is ignored by the when and ends up in the returned unknownFields; if a
    // scalar tag appears twice, the later value overwrites the earlier one.
    val unknownFields = u.readMessage(this) { tag, v ->
        when (tag) {
            1 -> root = v as Long
            2 -> type = v as Long
            3 -> bass = v as Long
            4 -> keySignatureRoot = v as Long
            5 -> keySignatureType = v as Long
        }
    }
    return OriginalCL(
        root,
        type,
        bass,
        keySignatureRoot,
        keySignatureType,
        unknownFields
    )
}

/**
 * A plus that is null or not an OriginalCL leaves this unchanged. Otherwise the copy is built from
 * plus, so plus's field values win and only unknownFields are combined; e.g. root 3 merged with
 * root 5 gives 5.
 */
internal fun OriginalCL.protoMergeImpl(plus: Message?): OriginalCL = (plus as? OriginalCL)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun SimpleCL.protoMergeImpl(plus: Message?): SimpleCL = (plus as? SimpleCL)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun SimpleCL.Companion.decodeWithImpl(u: MessageDecoder): SimpleCL {
    var root = 0L
    var type = 0L
    var bass = 0L

    val unknownFields = u.readMessage(this) { tag, v ->
        when (tag) {
            1 -> root = v as Long
            2 -> type = v as Long
            3 -> bass = v as Long
        }
    }
    return SimpleCL(root, type, bass, unknownFields)
}

/**
 * Repeated fields are concatenated with this first, so originals [a] merged with [b] gives [a, b];
 * withOnBass is taken from plus.
 */
internal fun SimplifyChordNameSourceMessage.protoMergeImpl(plus: Message?): SimplifyChordNameSourceMessage = (plus as? SimplifyChordNameSourceMessage)?.let {
    it.copy(
        originals = (originals + plus.originals),
        clist = (clist + plus.clist),
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun SimplifyChordNameSourceMessage.Companion.decodeWithImpl(u: MessageDecoder): SimplifyChordNameSourceMessage {
    var originals: ListWithSize.Builder<OriginalCL>? = null
    var clist: ListWithSize.Builder<Int>? = null
    var withOnBass = false

    val unknownFields = u.readMessage(this) { tag, v ->
        when (tag) {
            // The builder is created on the first occurrence of the tag and appended to on later
            // ones, so a repeated field split across several records is joined in order.
            1 -> originals = (originals ?: ListWithSize.Builder()).apply {
                addAll(v as Sequence<OriginalCL>)
            }
            2 -> clist = (clist ?: ListWithSize.Builder()).apply {
                addAll(v as Sequence<Int>)
            }
            3 -> withOnBass = v as Boolean
        }
    }
    return SimplifyChordNameSourceMessage(
        ListWithSize.Builder.fixed(originals),
        ListWithSize.Builder.fixed(clist),
        withOnBass,
        unknownFields
    )
}

internal fun DoneAnalysisCallbackMessage.protoMergeImpl(plus: Message?): DoneAnalysisCallbackMessage = (plus as? DoneAnalysisCallbackMessage)?.let {
    it.copy(
        chords = (chords + plus.chords),
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Follows the same pattern: chords are collected across occurrences, and transpose keeps the last
 * value read.
 */
internal fun DoneAnalysisCallbackMessage.Companion.decodeWithImpl(u: MessageDecoder): DoneAnalysisCallbackMessage {
    var chords: ListWithSize.Builder<SimpleCL>? = null
    var transpose = 0L

    val unknownFields = u.readMessage(this) { tag, v ->
        when (tag) {
            1 -> chords = (chords ?: ListWithSize.Builder()).apply {
                addAll(v as Sequence<SimpleCL>)
            }
            2 -> transpose = v as Long
        }
    }
    return DoneAnalysisCallbackMessage(
        ListWithSize.Builder.fixed(chords),
        transpose,
        unknownFields
    )
}
