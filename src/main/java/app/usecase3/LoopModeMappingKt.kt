/*
 * Maps which of an A-B repeat range's points are set to a PedalAssignMode, throwing AssertionError
 * when only point B is set.
 */
package app.usecase3

import app.song.ABRepeatRange
import app.state.PedalAssignMode

 fun ABRepeatRange.toLoopMode(): PedalAssignMode = when {
	pointA == null && pointB == null -> PedalAssignMode.Off
	pointA != null && pointB == null -> PedalAssignMode.AOn
	pointA == null && pointB != null -> throw AssertionError("ABRepeat で B 点のみ設定されました")
	pointA != null && pointB != null -> PedalAssignMode.ABOn
	else -> throw AssertionError()
}
