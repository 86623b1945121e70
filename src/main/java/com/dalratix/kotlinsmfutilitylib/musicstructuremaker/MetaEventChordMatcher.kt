/*
 * Turns a sequencer-specific meta event that carries a chord into an SMFMessage holding a
 * MetaEventChord at the same tick. It returns null when the event does not fit.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinsmfutilitylib.cpppart.core.META_EVENT_KIND_SPECIFIC

class MetaEventChordMatcher: MetaEventMatcher {
    /**
     * The payload must be exactly 7 bytes: these 3 prefix bytes, then bytes 3 to 5 for
     * UniqueChord.fromMIDIValue. Byte 6 is never read.
     */
    private val prefix = listOf<UByte>('C'.code.toUByte(), '{'.code.toUByte(), 0x01u)

    /**
     * Every failed check, including a chord UniqueChord does not recognise, returns null rather
     * than throwing.
     */
    override fun match(event: MetaEvent): SMFMessage? {
        // Metaイベントタイプがsequencer_specificか
        if (event.type.toInt() and 0xFF != META_EVENT_KIND_SPECIFIC) return null

        // データ長
        if (event.data.size != 7) return null

        // プレフィックスチェック
        if (event.data.take(prefix.size) != prefix) return null

        // UniqueChord
        val chord = UniqueChord.fromMIDIValue(event.data[3], event.data[4], event.data[5]) ?: return null

        // Chordに変換
        val r = SMFAnalyzerEvent.MetaEventChord.from(chord)
        return SMFMessage.from(event.tick, r)
    }
}
