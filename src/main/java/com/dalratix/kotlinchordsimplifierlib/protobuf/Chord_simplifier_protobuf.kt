package com.dalratix.kotlinchordsimplifierlib.protobuf

import app.model.e_2
import app.model.f_2
import app.model.g_2

/**
 * A null message becomes the default instance, so callers never handle null.
 */
fun OriginalCL?.orDefault(): OriginalCL = this ?: OriginalCL.defaultInstance

fun SimpleCL?.orDefault(): SimpleCL = this ?: SimpleCL.defaultInstance

fun SimplifyChordNameSourceMessage?.orDefault(): SimplifyChordNameSourceMessage = this ?: SimplifyChordNameSourceMessage.defaultInstance

fun DoneAnalysisCallbackMessage?.orDefault(): DoneAnalysisCallbackMessage = this ?: DoneAnalysisCallbackMessage.defaultInstance



private fun OriginalCL.Companion.decodeWithImpl(u: g_2): OriginalCL {
    // A field absent from the input keeps its zero or false default.
    var root = 0L
    var type = 0L
    var bass = 0L
    var keySignatureRoot = 0L
    var keySignatureType = 0L

    // Only tags 1 to 5 are assigned here; the call's return value is kept as unknownFields.
    val unknownFields = u.a(this) { tag, v ->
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
 * If plus is an OriginalCL, its fields win and unknown fields are joined with this first;
 * otherwise this is returned unchanged.
 */
private fun OriginalCL.protoMergeImpl(plus: f_2?): OriginalCL = (plus as? OriginalCL)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun SimpleCL.protoMergeImpl(plus: f_2?): SimpleCL = (plus as? SimpleCL)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun SimplifyChordNameSourceMessage.protoMergeImpl(plus: f_2?): SimplifyChordNameSourceMessage = (plus as? SimplifyChordNameSourceMessage)?.let {
    it.copy(
        originals = (originals + plus.originals),
        clist = (clist + plus.clist),
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun SimplifyChordNameSourceMessage.Companion.decodeWithImpl(u: g_2): SimplifyChordNameSourceMessage {
    var originals: e_2.a_2<OriginalCL>? = null
    var clist: e_2.a_2<Long>? = null
    var withOnBass = false

    val unknownFields = u.a(this) { tag, v ->
        when (tag) {
            // A repeated field may arrive in several chunks, and each one is appended to the list
            // made on its first occurrence.
            1 -> originals = (originals ?: e_2.a_2()).apply {
                addAll(v as Sequence<OriginalCL>)
            }
            2 -> clist = (clist ?: e_2.a_2()).apply {
                addAll(v as Sequence<Long>)
            }
            3 -> withOnBass = v as Boolean
        }
    }
    return SimplifyChordNameSourceMessage(
        e_2.a_2.v.a(originals),
        e_2.a_2.v.a(clist),
        withOnBass,
        unknownFields
    )
}

private fun DoneAnalysisCallbackMessage.protoMergeImpl(plus: f_2?): DoneAnalysisCallbackMessage = (plus as? DoneAnalysisCallbackMessage)?.let {
    it.copy(
        chords = (chords + plus.chords),
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun DoneAnalysisCallbackMessage.Companion.decodeWithImpl(u: g_2): DoneAnalysisCallbackMessage {
    var chords: e_2.a_2<SimpleCL>? = null
    var transpose = 0L

    val unknownFields = u.a(this) { tag, v ->
        when (tag) {
            1 -> chords = (chords ?: e_2.a_2()).apply {
                addAll(v as Sequence<SimpleCL>)
            }
            2 -> transpose = v as Long
        }
    }
    return DoneAnalysisCallbackMessage(
        e_2.a_2.v.a(chords),
        transpose,
        unknownFields
    )
}
