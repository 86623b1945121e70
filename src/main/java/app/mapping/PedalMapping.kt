/*
 * Maps each of the four pedals, given as the TextAlignment values Right, Left, Center and Aux, to
 * what the pedal utility settings need. Five functions return an AppMode: depth, half-pedal point,
 * off speed, on speed and range. Six return an ActionType: glide off speed, glide on speed, assign
 * with information display, assign, up-down glide and up-down pitch bend. One returns the pedal
 * name text key. What each function returns is set by the entries it lists, not by its name.
 */
package app.mapping

import app.action2.ActionType
import app.model3.AppMode
import app.state.TextAlignment

/**
 * 変換：TextAlignment -> AppMode
 * @return 各ペダルのペダル深さの AppMode
 */
fun TextAlignment.toPedalFrame(): AppMode = when(this) {
  // Pedal-depth mode. Every function lists all four pedals with no else, so a fifth TextAlignment
  // must be added everywhere here.
  TextAlignment.Right -> AppMode.UtilityPedalRightPedalDepth
  TextAlignment.Left -> AppMode.UtilityPedalLeftPedalDepth
  TextAlignment.Center -> AppMode.UtilityPedalCenterPedalDepth
  TextAlignment.Aux -> AppMode.UtilityPedalAuxPedalDepth
}

/**
 * 変換：TextAlignment -> AppMode
 * @return 各ペダルのハーフペダルポイントの AppMode
 */
fun TextAlignment.toPedalHighlight(): AppMode = when(this) {
  // Half-pedal-point mode for the given pedal.
  TextAlignment.Right -> AppMode.UtilityPedalRightHalfPedalPoint
  TextAlignment.Left -> AppMode.UtilityPedalLeftHalfPedalPoint
  TextAlignment.Center -> AppMode.UtilityPedalCenterHalfPedalPoint
  TextAlignment.Aux -> AppMode.UtilityPedalAuxHalfPedalPoint
}

/**
 * 変換：TextAlignment -> AppMode
 * @return 各ペダルのオフスピードの AppMode
 */
fun TextAlignment.toPedalOutline(): AppMode = when(this) {
  // Pedal off-speed mode. Pair it with the on-speed mapping just below when changing speed
  // screens.
  TextAlignment.Right -> AppMode.UtilityPedalRightPedalOffSpeed
  TextAlignment.Left -> AppMode.UtilityPedalLeftPedalOffSpeed
  TextAlignment.Center -> AppMode.UtilityPedalCenterPedalOffSpeed
  TextAlignment.Aux -> AppMode.UtilityPedalAuxPedalOffSpeed
}

/**
 * 変換：TextAlignment -> AppMode
 * @return 各ペダルのオンスピードの AppMode
 */
fun TextAlignment.toPedalFill(): AppMode = when(this) {
  // Pedal on-speed mode, in the same pedal order as the off-speed mapping.
  TextAlignment.Right -> AppMode.UtilityPedalRightPedalOnSpeed
  TextAlignment.Left -> AppMode.UtilityPedalLeftPedalOnSpeed
  TextAlignment.Center -> AppMode.UtilityPedalCenterPedalOnSpeed
  TextAlignment.Aux -> AppMode.UtilityPedalAuxPedalOnSpeed
}

/**
 * 変換：TextAlignment -> AppMode
 * @return 各ペダルのレンジの AppMode
 */
fun TextAlignment.toPedalGlow(): AppMode = when(this) {
  // Pedal range mode, the last of the five AppMode mappings.
  TextAlignment.Right -> AppMode.UtilityPedalRightPedalRange
  TextAlignment.Left -> AppMode.UtilityPedalLeftPedalRange
  TextAlignment.Center -> AppMode.UtilityPedalCenterPedalRange
  TextAlignment.Aux -> AppMode.UtilityPedalAuxPedalRange
}

/**
 * 変換：TextAlignment -> ActionType
 * @return 各ペダルのグライドオフスピード設定の ActionType
 */
fun TextAlignment.toPedalPressedFrame(): ActionType = when(this) {
  // Action that sets the glide off speed for the chosen pedal.
  TextAlignment.Right -> ActionType.SetGlideOffSpeedOfRightPedal
  TextAlignment.Left -> ActionType.SetGlideOffSpeedOfLeftPedal
  TextAlignment.Center -> ActionType.SetGlideOffSpeedOfCenterPedal
  TextAlignment.Aux -> ActionType.SetGlideOffSpeedOfAuxPedal
}

/**
 * 変換：TextAlignment -> ActionType
 * @return 各ペダルのグライドオンスピード設定の ActionType
 */
fun TextAlignment.toPedalPressedHighlight(): ActionType = when(this) {
  // Action that sets the glide on speed for the chosen pedal.
  TextAlignment.Right -> ActionType.SetGlideOnSpeedOfRightPedal
  TextAlignment.Left -> ActionType.SetGlideOnSpeedOfLeftPedal
  TextAlignment.Center -> ActionType.SetGlideOnSpeedOfCenterPedal
  TextAlignment.Aux -> ActionType.SetGlideOnSpeedOfAuxPedal
}

/**
 * 変換：TextAlignment -> ActionType
 * @return 各ペダルの割り当て設定と情報表示の ActionType
 */
fun TextAlignment.toPedalPressedOutline(): ActionType = when(this) {
  // Assign action that also shows pedal information. The plain assign variant follows.
  TextAlignment.Right -> ActionType.SetPedalRightAssignAndShowInformation
  TextAlignment.Left -> ActionType.SetPedalLeftAssignAndShowInformation
  TextAlignment.Center -> ActionType.SetPedalCenterAssignAndShowInformation
  TextAlignment.Aux -> ActionType.SetPedalAuxAssignAndShowInformation
}

/**
 * 変換：TextAlignment -> ActionType
 * @return 各ペダルの割り当て設定の ActionType
 */
fun TextAlignment.toPedalPressedFill(): ActionType = when(this) {
  // Assign action without the information display.
  TextAlignment.Right -> ActionType.SetPedalRightAssign
  TextAlignment.Left -> ActionType.SetPedalLeftAssign
  TextAlignment.Center -> ActionType.SetPedalCenterAssign
  TextAlignment.Aux -> ActionType.SetPedalAuxAssign
}

/**
 * 変換：TextAlignment -> String
 * @return ペダル名のキー
 */
fun TextAlignment.toPedalLabelKey(): String = when(this) {
  // Text key for the pedal's display name. Each pedal has its own key.
  TextAlignment.Right -> "LSKey_UI_RightPedal"
  TextAlignment.Left -> "LSKey_UI_LeftPedal"
  TextAlignment.Center -> "LSKey_UI_CenterPedal"
  TextAlignment.Aux -> "LSKey_UI_AuxPedal"
}

/**
 * 変換：TextAlignment -> ActionType
 * @return 各ペダルのアップダウングライド設定の ActionType
 */
fun TextAlignment.toPedalIndicator(): ActionType = when(this) {
  // Action that sets up-down glide on the chosen pedal.
  TextAlignment.Right -> ActionType.SetPedalUpDownGlideOfRightPedal
  TextAlignment.Left -> ActionType.SetPedalUpDownGlideOfLeftPedal
  TextAlignment.Center -> ActionType.SetPedalUpDownGlideOfCenterPedal
  TextAlignment.Aux -> ActionType.SetPedalUpDownGlideOfAuxPedal
}

/**
 * 変換：TextAlignment -> ActionType
 * @return 各ペダルのアップダウンピッチベンド設定の ActionType
 */
fun TextAlignment.toPedalBadge(): ActionType = when(this) {
  // Action that sets up-down pitch bend on the chosen pedal, the last of the six action mappings.
  TextAlignment.Right -> ActionType.SetPedalUpDownPitchBendOfRightPedal
  TextAlignment.Left -> ActionType.SetPedalUpDownPitchBendOfLeftPedal
  TextAlignment.Center -> ActionType.SetPedalUpDownPitchBendOfCenterPedal
  TextAlignment.Aux -> ActionType.SetPedalUpDownPitchBendOfAuxPedal
}
