package com.dalratix.kotlinpaalib.scoreDrawData

import android.graphics.PointF
import android.util.SizeF
import com.dalratix.kotlinmusiccomponentlib.Beat
import com.dalratix.kotlinpaalib.BeatWithRegion
import com.dalratix.kotlinpaalib.ScoreDrawStaffDetail
import com.dalratix.kotlinpaalib.beat

data class ScoreDrawData private constructor(
	/** The largest size of a staff. */
	private var _maxStaffSize: SizeF,
	/** Drawing data of the staves. */
	private var _staffs: List<ScoreDrawStaffDetail>,
	/** The beats together with their regions. */
	private var _beatRegions: List<BeatWithRegion>,
) {
	/** Copies the size and the list entries so that the data owns its own instances. */
	init {
		_maxStaffSize = SizeF(_maxStaffSize.width, _maxStaffSize.height)
		// Each entry is replaced by its copy() in a new list, so adding or removing entries in the
		// caller's list does not reach this data.
		_staffs = _staffs.map (ScoreDrawStaffDetail::copy)
		_beatRegions = _beatRegions.map (BeatWithRegion::copy)
	}

	/** The largest size of a staff. */
	val maxStaffSize: SizeF
		get() = _maxStaffSize

	/** Drawing data of the staves. */
	val staffs: List<ScoreDrawStaffDetail>
		get() = _staffs

	/** The beats together with their regions. */
	val beatRegions: List<BeatWithRegion>
		get() = _beatRegions

	/** Finds the `beat` at a point of the score.
	@param point The point to look up.
	@param inStaff The staff the point lies in.
	@return The `beat` found in [beatRegions].
	*/
	fun beat(point: PointF, inStaff: Long): Beat? {
		// The search, including what a point outside every region gives, is done by the beat
		// extension on the stored regions.
		return beatRegions.beat(point, inStaff)
	}

	companion object {
		/** Creates score drawing data from copies of the given values.
		@param maxStaffSize The largest size of a staff.
		@param staffs Drawing data of the staves.
		@param beatRegions The beats together with their regions.
		*/
		fun from(
			maxStaffSize: SizeF,
			staffs: List<ScoreDrawStaffDetail>,
			beatRegions: List<BeatWithRegion>,
		): ScoreDrawData {
			// The init block copies these values again, so the stored ones are two copies removed
			// from the arguments.
			return ScoreDrawData(
				_maxStaffSize = SizeF(maxStaffSize.width, maxStaffSize.height),
				_staffs = staffs.map (ScoreDrawStaffDetail::copy),
				_beatRegions = beatRegions.map (BeatWithRegion::copy),
			)
		}
	}
}
