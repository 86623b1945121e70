/*
 * Resets the mixer values of every style part from a StyleSectionDefaults: part on/off, pan,
 * volume and reverb depth. Only the parameters that the current spec enables are reset.
 * buildDefaults picks the enabled parameters, and setDefaultsFor turns each one into one store
 * update per style part. Everything runs as a single sequential concat in enum order: Pan, Volume,
 * Part, ReverbDepth.
 */
package app.style2

import app.di.InjectorHolder
import app.model2.BoolValue
import app.model2.LongValue
import app.settings7.AbilitySpec
import app.settings7.ConnectionMode
import app.settings7.ConnectionRequiredModeD
import app.settings7.ConnectionRequiredModeH
import app.settings7.ConnectionRequiredSetting
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import app.style.StyleSectionDefaults
import io.reactivex.Completable

class SetStyleDefaultsUC(
  private val store: AppStore = InjectorHolder.injector.appStore())
: SetStyleDefaultsUseCase {
  /**
   * Completable.defer makes the spec read happen at subscription time.
   */
  override fun setDefaults(defaultValue: StyleSectionDefaults, pause: Boolean) =
      Completable.defer { buildDefaults(this, defaultValue, pause) }

  // Values outside the allowed range fall back to the range start.
  private fun setPan(part: KeyboardPart, value: Long, pause: Boolean)
      = store.dispatchUpdate {
    // With range 0..127, a current value of 100 and a new value of 64, pause = false gives (100,
    // 64) and pause = true gives (64, 64). A new value of 200 gives (0, 0).
    if(it.part.getPanOf(part).range.contains(value)) {
      it.part.putPan(part, LongValue(
              "PartState.pan_$part",
              it.part.getPanOf(part).range,
              if(pause) value else it.part.getPanOf(part).value,
              value))
    } else {
      it.part.putPan(part, LongValue(
              "PartState.pan_$part",
              it.part.getPanOf(part).range,
              it.part.getPanOf(part).range.start.toLong(),
              it.part.getPanOf(part).range.start.toLong()))
    }
  }

  private fun setPartFlag(part: KeyboardPart, on: Boolean)
      = store.dispatchUpdate {
    // The new flag goes first and the part's previous value second.
    it.part.putOnOff(part, BoolValue(
            on,
            it.part.getOnOffOf(part).value))
  }

  private fun setReverbDepth(part: KeyboardPart, value: Long, pause: Boolean)
      = store.dispatchUpdate {
    // Same in-range and out-of-range handling as pan, applied to reverb depth.
    if(it.part.getReverbDepthOf(part).range.contains(value)) {
      it.part.putReverbDepth(part, LongValue(
              "PartState.reverbDepth_$part",
              it.part.getReverbDepthOf(part).range,
              if(pause) value else it.part.getReverbDepthOf(part).value,
              value))
    } else {
      it.part.putReverbDepth(part, LongValue(
              "PartState.reverbDepth_$part",
              it.part.getReverbDepthOf(part).range,
              it.part.getReverbDepthOf(part).range.start.toLong(),
              it.part.getReverbDepthOf(part).range.start.toLong()))
    }
  }

  private fun setVolume(part: KeyboardPart, value: Long, pause: Boolean)
      = store.dispatchUpdate {
    // Same in-range and out-of-range handling as pan, applied to volume.
    if(it.part.getVolumeOf(part).range.contains(value)) {
      it.part.putVolume(part, LongValue(
              "PartState.volume_$part",
              it.part.getVolumeOf(part).range,
              if(pause) value else it.part.getVolumeOf(part).value,
              value))
    } else {
      it.part.putVolume(part, LongValue(
              "PartState.volume_$part",
              it.part.getVolumeOf(part).range,
              it.part.getVolumeOf(part).range.start.toLong(),
              it.part.getVolumeOf(part).range.start.toLong()))
    }
  }

  private fun setDefaultsFor(
      mixParameter: MixParameter,
      defaults: StyleSectionDefaults,
      pause: Boolean): Completable = when(mixParameter) {
    // Each branch makes one dispatchUpdate per style part, and concat applies them in styleParts
    // order.
    MixParameter.Part ->
      Completable.concat(KeyboardPart.Parts.styleParts()
          .map { setPartFlag(it, defaults.isPartOn(it)) })
    MixParameter.Pan ->
      Completable.concat(KeyboardPart.Parts.styleParts()
          .map { setPan(it, defaults.panOf(it), pause) })
    MixParameter.Volume ->
      Completable.concat(KeyboardPart.Parts.styleParts()
          .map { setVolume(it, defaults.volumeOf(it), pause) })
    MixParameter.ReverbDepth ->
      Completable.concat(KeyboardPart.Parts.styleParts()
          .map { setReverbDepth(it, defaults.reverbDepthOf(it), pause) })
  }

  private enum class MixParameter {
    Pan,
    Volume,
    Part,
    ReverbDepth;
    /**
     * Each parameter depends on its own spec flag. The exhaustive when forces a new constant to
     * state its rule.
     */
    fun isAvailable(spec: AbilitySpec) = when(this) {
      Part -> spec.connectionMode == ConnectionMode.Yes
      Pan -> spec.connectionRequiredSetting == ConnectionRequiredSetting.Yes
      Volume -> spec.connectionRequiredModeH == ConnectionRequiredModeH.Yes
      ReverbDepth -> spec.connectionRequiredModeD == ConnectionRequiredModeD.Yes
    }
  }

  private companion object {
    // Only parameters supported by the spec are reset.
    private fun buildDefaults(u: SetStyleDefaultsUC, defaults: StyleSectionDefaults, pause: Boolean): Completable {
      val spec = u.store.currentState().spec
      // mapNotNull drops the unavailable parameters. If none are available, the concat of an empty
      // list completes at once without updating anything.
      return Completable.concat(
          MixParameter.values()
              .mapNotNull { if (it.isAvailable(spec)) u.setDefaultsFor(it, defaults, pause) else null })
    }
  }
}
