package app.song

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition

/**
 * A-B リピート範囲
 */
data class ABRepeatRange(private var _pointA: MusicalPosition?, private var _pointB: MusicalPosition?) {
    val pointA: MusicalPosition? get() = this._pointA
    val pointB: MusicalPosition? get() = this._pointB
    // The two points under the names the chord chart's A-B marks read them by
    val start: MusicalPosition? get() = pointA
    val end: MusicalPosition? get() = pointB

    /**
     * Either point may be null and stays null; each non-null point is replaced by its deepCopy.
     */
    init {
        this._pointA = pointA?.deepCopy()
        this._pointB = pointB?.deepCopy()
    }

    companion object {
        // The companion under the name the audio player's A-B steps create a range by
        val factory: Companion get() = this

        operator fun invoke(pointA: MusicalPosition?, pointB: MusicalPosition?): ABRepeatRange = create(pointA, pointB)

        fun create(pointA: MusicalPosition?, pointB: MusicalPosition?): ABRepeatRange {
            return ABRepeatRange(pointA?.deepCopy(), pointB?.deepCopy())
        }
    }

}
