/*
 * Decides which score parts, right and left, can be shown, using song settings, connection state
 * and the song's analysis result. For each hand, the availability check uses the show flag alone
 * when there is no analysis result. Otherwise it combines the show flag with an active check. The
 * active check chooses its source in order: the part channel when auto channel selection is off,
 * then the score channels from the analysis, then the part channel if chord re-analysis is not Yes
 * and a device is connected, and finally the guide channels. Many methods dereference
 * analysisResult with !!, so call them only when it is non-null.
 */
package app.backup

import app.settings7.ScrollToggle
import app.settings7.SongChordReAnalysisState
import app.song.MidiInputChannel
import app.state.AppState
import com.dalratix.kotlinmidirulelib.GuideChannel
import com.dalratix.kotlinsmfutilitylib.SMFScoreChannel

class PartStateCalculator : SettingConditionProvider {
  override fun getPartStates(state: AppState): SongSettingScorePartCondition {
    val hasRightPartActive = isRightAvailable(state)
    val hasLeftPartActive = isLeftAvailable(state)
    // For example, with great staff off and the right part available, hasRightPartOnly is true.
    // With great staff on, both only-flags are false whatever the parts are.
    val hasRightPartOnly = !state.song.useGreatStaff.value &&
        hasRightPartActive
    val hasLeftPartOnly =
        !state.song.useGreatStaff.value &&
            hasLeftPartActive
    // Constructor order is right active, left active, left only, right only, which differs from
    // the order the locals are declared in.
    return SongSettingScorePartCondition(
        hasRightPartActive,
        hasLeftPartActive,
        hasLeftPartOnly,
        hasRightPartOnly)
  }

  fun isLeftHandActive(state: AppState): Boolean {
    // With auto selection off, the analysis result is never consulted, so the left part's channel
    // alone decides.
    if (!state.song.useScorePartChannelAuto.value) {
      return isLeftPartAudible(state)
    } else if (hasScoreChannels(state)) {
      return isLeftScoreOn(state)
    } else {
      // The channel is used when not re-analysing and connected. For example, if disconnected, the
      // guide channels decide.
      if (SongChordReAnalysisState.Yes != state.spec.chordReAnalysisState &&
          state.connection.isConnected) {
        return isLeftPartAudible(state)
      } else {
        val isLeftGuideVisible = isLeftGuideOn(state)
        return isLeftGuideVisible
      }
    }
  }

  fun isLeftGuideOn(state: AppState): Boolean {
    // Guide channels count only when both hands are specified. If either is Unspecified, this
    // falls back to the part channel.
    return if (!hasGuideChannels(state)) {
      isLeftPartAudible(state)
    } else {
      state.song.analysisResult!!.leftHandGuideChannel != GuideChannel.Off
    }
  }

  fun isLeftScoreOn(state: AppState): Boolean {
    val score = state.song.analysisResult!!.leftScoreChannel
    // Auto and Unspecified fall back to the part channel, and Off hides the hand. Any other value
    // names a channel and counts as on.
    return if (score == SMFScoreChannel.Auto) {
      isLeftPartAudible(state)
    } else if (score == SMFScoreChannel.Off) {
      false
    } else if (score == SMFScoreChannel.Unspecified) {
      isLeftPartAudible(state)
    } else {
      true
    }
  }

  fun isLeftPartAudible(state: AppState): Boolean {
    return MidiInputChannel.Off != state.song.scoreLeftPartChannel.value
  }

  fun isRightHandActive(state: AppState): Boolean {
    if (!state.song.useScorePartChannelAuto.value) {
      return isRightPartAudible(state)
    } else if (hasScoreChannels(state)) {
      return isRightScoreOn(state)
    } else {
      if (SongChordReAnalysisState.Yes != state.spec.chordReAnalysisState &&
          state.connection.isConnected) {
        return isRightPartAudible(state)
      } else {
        val isRightGuideVisible = isRightGuideOn(state)
        return isRightGuideVisible
      }
    }
  }

  fun isRightGuideOn(state: AppState): Boolean {
    return if (!hasGuideChannels(state)) {
      isRightPartAudible(state)
    } else {
      state.song.analysisResult!!.rightHandGuideChannel != GuideChannel.Off
    }
  }

  fun isRightScoreOn(state: AppState): Boolean {
    val score = state.song.analysisResult!!.rightScoreChannel
    return if (score == SMFScoreChannel.Auto) {
      isRightPartAudible(state)
    } else if (score == SMFScoreChannel.Off) {
      false
    } else if (score == SMFScoreChannel.Unspecified) {
      isRightPartAudible(state)
    } else {
      true
    }
  }

  fun isRightPartAudible(state: AppState): Boolean {
    return MidiInputChannel.Off != state.song.scoreRightPartChannel.value
  }

  fun isLeftAvailable(state: AppState): Boolean {
    // Without an analysis result, the show flag alone decides, so the !! dereferences in the
    // active checks are never reached from here.
    if (state.song.analysisResult == null) return state.song.showScoreLeftPart.value
    return (state.song.showScoreLeftPart.value
        && isLeftHandActive(state))
  }

  fun isRightAvailable(state: AppState): Boolean {
    if (state.song.analysisResult == null) return state.song.showScoreRightPart.value
    return (state.song.showScoreRightPart.value
        && isRightHandActive(state))
  }

  /**
   * Both hands must be specified here, whereas hasScoreChannels needs only one.
   */
  fun hasGuideChannels(state: AppState): Boolean {
    val result = state.song.analysisResult!!
    return (result.rightHandGuideChannel != GuideChannel.Unspecified &&
        result.leftHandGuideChannel != GuideChannel.Unspecified)
  }

  /**
   * True if either hand's score channel is specified. isLeftScoreOn and isRightScoreOn then fall
   * back to the part channel for a hand left Unspecified.
   */
  fun hasScoreChannels(state: AppState): Boolean {
    val result = state.song.analysisResult!!
    val hasChannelKV =
        result.rightScoreChannel != SMFScoreChannel.Unspecified ||
            result.leftScoreChannel != SMFScoreChannel.Unspecified
    return hasChannelKV
  }
}
