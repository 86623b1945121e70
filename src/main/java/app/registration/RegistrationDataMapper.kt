package app.registration

import app.entity.EqBand
import app.model3.MEQBandValues
import app.model3.RegistMEQParamGroup
import app.state.AppState

class RegistrationDataMapper : EventConverter {
  /**
   * Produces one group whose bands follow EqBand.values() order and leaves out bands absent from
   * state.utility.eq.bands.
   */
  override fun convertEvent(state: AppState): RegistMEQParamGroup {
    return run {
      RegistMEQParamGroup(buildVoiceList(state))
    }
  }

  // Bands without a stored value are skipped; q is only taken over when the band's middle setting is on.
  fun buildVoiceList(state: AppState) = EqBand.values().mapNotNull { key: EqBand ->
    state.utility.masterEq.bandValues.get(key)?.run {
      app.model3.MasterEqBandValues(
          key = key.toBandValue(),
          value = MEQBandValues(
              centerFrequency = centerFrequency.toFrequencyModel(),
              gain = gain.value,
              q = if (key.isMiddleOn(state)) q.value else 0L
          )
      )
    }
  }
}
