package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class SetThreeCounters(private val group: RegistSystemGroup) : (AppState) -> Unit {
  override fun invoke(it: AppState) {
    // Copies the three user EQ bands (low, mid, high) as three independent writes.
    it.utility.masterEqUserLow.value = group.masterEqTypeUserLow
    it.utility.masterEqUserMid.value = group.masterEqTypeUserMid
    it.utility.masterEqUserHigh.value = group.masterEqTypeUserHigh
  }
}
