/*
 * Builds a MusicStructureMakerResult from master-track messages and, optionally, karaoke-chunk
 * messages. The timebase, end tick, lyric language and quantisation resolution all feed into the
 * result.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.kotlinsmfutilitylib.LyricLanguage

interface MusicStructureMaker {
    fun create(
        masterTrackMessages: List<SMFMessage>,
        karaokeChunkMessages: List<SMFMessage>?,
        language: LyricLanguage,
        timebase: Long,
        endOfTick: Long,
        resolution: NoteValue,
    ): MusicStructureMakerResult
}
