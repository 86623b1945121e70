package jp.co.dalratix.smartpianist.model.managers.manageparameters

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * 楽曲ロード時の先頭時間に何を送れば良いか判定するクラス
 */
class SongInitialValueManager {
    /**
     * A later put for the same pid overwrites the earlier MIDI value.
     */
    private var pidValues: MutableMap<Pid, Int> = mutableMapOf()

    /**
     * パートに対応するpidの場合のみ、MIDI値を保存する
     * @param pid Pid
     * @param midiValue 対応するMIDI値
     */
    fun putInitialValue(pid: Pid, midiValue: Int) {
        // The three per-part pid lists are rebuilt on every call. A pid is kept only if some Part
        // maps to it in one of them. Any other pid is silently ignored.
        val shadesC1 = Part.allCases().map { p -> MediaSessionCompat.I1(p) }
        val shadesC2 = Part.allCases().map { p -> MediaSessionCompat.j2(p) }
        val shadesD1 = Part.allCases().map { p -> MediaSessionCompat.Q1(p) }
        if (shadesC1.contains(pid) ||
            shadesD1.contains(pid) ||
            shadesC2.contains(pid)) {
            pidValues[pid] = midiValue
        }
    }

    /** Stores the value for any pid (the song's tempo, for one). */
    fun setInitialValue(pid: Pid, midiValue: Int) {
        pidValues[pid] = midiValue
    }

    /** The MIDI value stored for the pid, or null. */
    fun getValue(pid: Pid): Int? = pidValues[pid]
}
