/*
 * Walks an event list from its end and returns the latest lyric header, or null when the list is
 * empty or holds none.
 */
@file:JvmName("SMFAnalyzerEventKt")

package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

/**
 * 一番最後のLyricHeaderを返す
 *
 * @return 最後のLyricHeader、無ければnull
 */
val List<SMFAnalyzerEvent>.lastLyricHeader: SMFAnalyzerEvent?
    get() {
        val iterator = this.listIterator(this.size)
        while (iterator.hasPrevious()) {
            val event = iterator.previous()
            if (event.isLyricHeader()) {
                // The first hit going backwards wins: for [header A, lyrics, header B] this
                // returns header B.
                return event
            }
        }
        return null
    }
