/*
 * Declares conversions between a time value and musical positions, plus tempo lookups by time or
 * by bar, for implementations to supply.
 */
package com.dalratix.kotlinmusiccomponentlib

interface TempoMapProtocol {

    fun grid(timeInterval: Double, beatDivision: BeatDivision): Long

    /**
     * 指定した時刻での tempo を取得する。
     */
    fun tempo(timeInterval: Double): Tempo

    fun time(position: MusicalPosition): Double

    fun musicalPosition(time: Double): MusicalPosition

    /**
     * Returns a Double, so a count can include a fraction of a quarter note.
     */
    fun quarterNoteCount(time: Double): Double

    /**
     * 指定した小節に適用されている tempo の平均値を返却する。
     */
    fun averageTempo(bar: Long): Tempo
}
