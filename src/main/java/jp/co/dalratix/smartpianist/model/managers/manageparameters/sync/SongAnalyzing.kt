/*
 * Declares one song analysis call taking nullable song data and a MIDI flag defaulting to false.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

/**
 * Interface to analyze song.
 */
interface SongAnalyzing {

    fun analyze(songDataInfo: SongDataInfo?, withMidi: Boolean = false): Boolean
}
