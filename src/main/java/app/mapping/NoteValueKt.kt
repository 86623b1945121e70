/*
 * Maps quantize note values to a 0 to 7 index and to their icon ImageKey. toNoteValue and index
 * are mirror tables and must keep the same order. toNoteSymbol is a second name for getNoteSymbol.
 */
@file:JvmName("NoteValueKt")

package app.mapping

import images.ImageKey
import com.dalratix.kotlinmusiccomponentlib.NoteValue

/**
 * 0 - 7までのindexからNoteValueを取得する
 */
fun NoteValue.Companion.toNoteValue(value: Long): NoteValue = when (value) {
    // The order alternates straight and triplet from quarter down to thirty-second, so 3 is
    // TripletEighth. Any value outside 0 to 7 throws AssertionError.
    0L -> NoteValue.Quarter
    1L -> NoteValue.TripletQuarter
    2L -> NoteValue.Eighth
    3L -> NoteValue.TripletEighth
    4L -> NoteValue.Sixteenth
    5L -> NoteValue.TripletSixteenth
    6L -> NoteValue.ThirtySecond
    7L -> NoteValue.TripletThirtySecond
    else -> throw AssertionError()
}

/**
 * 音価のキーを取得
 */
fun NoteValue.getNoteSymbol(): ImageKey = when (this) {
    NoteValue.Quarter -> ImageKey.IconSongSettingSongeditQuantizeNote4
    NoteValue.TripletQuarter -> ImageKey.IconSongSettingSongeditQuantizeNote34
    NoteValue.Eighth -> ImageKey.IconSongSettingSongeditQuantizeNote8
    NoteValue.TripletEighth -> ImageKey.IconSongSettingSongeditQuantizeNote8316
    NoteValue.Sixteenth -> ImageKey.IconSongSettingSongeditQuantizeNote16
    NoteValue.TripletSixteenth -> ImageKey.IconSongSettingSongeditQuantizeNote316
    NoteValue.ThirtySecond -> ImageKey.IconSongSettingSongeditQuantizeNote32
    NoteValue.TripletThirtySecond -> ImageKey.IconSongSettingSongeditQuantizeNote332
    else -> throw AssertionError()
}

/**
 *  NoteValueから0 - 7の間のindexを取得する
 */
val NoteValue.index: Long get() {
    // Any NoteValue other than these eight falls to else and throws AssertionError, as it does in
    // getNoteSymbol.
    return when (this) {
        NoteValue.Quarter -> 0
        NoteValue.TripletQuarter -> 1
        NoteValue.Eighth -> 2
        NoteValue.TripletEighth -> 3
        NoteValue.Sixteenth -> 4
        NoteValue.TripletSixteenth -> 5
        NoteValue.ThirtySecond -> 6
        NoteValue.TripletThirtySecond -> 7
        else -> throw AssertionError()
    }
}

// The score settings' tile builders read the symbol under this name
fun NoteValue.toNoteSymbol(): ImageKey = getNoteSymbol()
