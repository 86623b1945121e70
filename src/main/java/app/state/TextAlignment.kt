/*
 * Alignment options, each tied to one ability flag of the spec. checkSpec throws NoSpecAbility
 * when that flag is No, and isSupported turns the throw into a boolean.
 */
package app.state

import app.settings7.AbilitySpec
import app.settings7.FullOrLimitedFrame
import app.settings7.FullOrLimitedMode
import app.settings7.FullOrLimitedOutput
import app.settings7.SustainVolumeMode
import com.dalratix.sp_front.core.error.CoreError

enum class TextAlignment {
  Left,
  Center,
  Right,
  Aux;

  /**
   * runCatching counts any throwable from checkSpec as unsupported.
   */
  fun isSupported(spec: AbilitySpec): Boolean = runCatching { checkSpec(spec) }.isSuccess

  @Throws(CoreError.NoSpecAbility::class)
  fun checkSpec(spec: AbilitySpec) {
    // Each alignment checks a different spec field, for example Center checks fullOrLimitedMode
    // and Aux checks sustainVolumeMode.
    when (this) {
      Left -> if (spec.fullOrLimitedOutput == FullOrLimitedOutput.No) throw CoreError.NoSpecAbility
      Center -> if (spec.fullOrLimitedMode == FullOrLimitedMode.No) throw CoreError.NoSpecAbility
      Right -> if (spec.fullOrLimitedFrame == FullOrLimitedFrame.No) throw CoreError.NoSpecAbility
      Aux -> if (spec.sustainVolumeMode == SustainVolumeMode.No) throw CoreError.NoSpecAbility
    }
  }

  companion object

  // The pedal assign check under the name the registration part value maker filters by (reg)
  fun supportsPedalAssign(spec: AbilitySpec): Boolean = isSupported(spec)
}
