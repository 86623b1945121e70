package com.dalratix.kotlinmusiccomponentlib

/**
 * Map from musical ((bar, beat, tatum) tuples) to corresponding TatumRelatedInfo.
 * */
data class MusicalPositionMap private constructor(private val infoAndPositions: List<InfoAndPosition>) {

    data class InfoAndPosition private constructor(private var _info: TatumRelatedInfo, private var _position: MusicalPosition) {

        var info: TatumRelatedInfo
            get() = _info
            set(value) { _info = value.deepCopy() }

        var position: MusicalPosition
            get() = _position
            set(value) { _position = value.deepCopy() }

        companion object {
            fun from(info: TatumRelatedInfo, position: MusicalPosition): InfoAndPosition {
                // Both values are deep-copied here and in the setters, so later changes to the
                // caller's objects never reach the map.
                return InfoAndPosition(info.deepCopy(), position.deepCopy())
            }
        }
    }

    /**
     * Returns beat index to which given musical position belongs.
     *
     * If there is no beat to which given musical position belongs (i.e. musical position is not
     * constrained by any beats in this MusicalPositionMap . e.g. musical position of tatum preceding
     * first beat), then returns beat index -1.
     *
     * Holds the following identity:
     *
     *   belongingBeatIndex(musicalPositionMap, musicalPosition)
     *     == numberOfBeats(musicalPositionMap, musicalPosition) - 1
     *
     * @param position musical position for which beat index to which it belongs will be returned.
     * @return index of beat to which given musical position belongs if it exists, -1 otherwise.
     * */
    fun belongingBeatIndex(position: MusicalPosition): Long {
        return numberOfBeats(position) - 1
    }

    /**
     * Returns number of beats constrained by any musical position that is equal to or less than
     * given position.
     *
     * @param position maximum musical position to be constrained by beats in counting.
     * @return number of beats that meets above constraint described above.
     * */
    fun numberOfBeats(position: MusicalPosition): Long {
        // Scans from the end, so this relies on entries being in ascending position order. The
        // result is the stored beat's own index plus one, or 0 when no entry is at or before the
        // position. For example, entries with beat indices 0, 1 and 2, and a position between the
        // second and third entry, give 2.
        return infoAndPositions.findLast { it.position <= position }?.info?.beat?.index?.plus(1) ?: 0
    }

    companion object {
        /** Factory method to generate an instance from list of TatumRelatedInfo objects. */
        fun from(infos: List<TatumRelatedInfo>): MusicalPositionMap {
            // Assumes index of any real bar and beat are 0-based.
            val infos = infos.filter { // only includes infos which has actual beat.
                // Tatums without a beat are dropped, so every entry stands for one beat.
                it.beat != null
            }
            val infoAndPositions: MutableList<InfoAndPosition> = mutableListOf()
            var barIndex: Long = -1 // -1 means there is no bar yet.
            var beatIndex: Long = -1
            for (i in infos.indices) {
                val info = infos[i]
                // Beats are numbered from 0 within each bar, and the count restarts at a bar line.
                // Beats before the first bar line get bar -1: a bar line on the third info gives
                // (-1,0), (-1,1), (bar,0).
                beatIndex += 1
                info.barLine?.let {
                    val barLine = it
                    barIndex = barLine.index
                    beatIndex = 0
                }
                val position = MusicalPosition.fromZeroBased(barIndex, beatIndex.toDouble())
                infoAndPositions.add(InfoAndPosition.from(info, position))
            }
            return MusicalPositionMap(infoAndPositions)
        }
    }
}
