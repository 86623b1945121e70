/*
 * Copies the group's user low, mid and high master-EQ values into the matching utility fields, one
 * field each, without any conversion.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class SetThreeCounters(private val group: RegistSystemGroup) : (AppState) -> Unit {
  override fun invoke(it: AppState) {
    it.utility.masterEQTypeUserLow.value = group.masterEqTypeUserLow
    it.utility.masterEQTypeUserMid.value = group.masterEqTypeUserMid
    it.utility.masterEQTypeUserHigh.value = group.masterEqTypeUserHigh
  }
}
