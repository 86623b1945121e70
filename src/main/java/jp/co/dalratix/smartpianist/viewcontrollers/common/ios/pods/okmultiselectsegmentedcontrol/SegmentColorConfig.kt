/*
 * Holds the title and background colors for a segment's selected and normal states, as mutable
 * integer color values.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol

data class SegmentColorConfig(
  var selectedTitleColor: Int,
  var normalTitleColor: Int,
  var selectedBackgroundColor: Int,
  var normalBackgroundColor: Int
) {
  companion object
}
