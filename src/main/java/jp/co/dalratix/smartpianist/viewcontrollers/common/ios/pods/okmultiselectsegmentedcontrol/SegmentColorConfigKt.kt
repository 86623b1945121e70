package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

/** The colors of a segment the user can press: white title on the tint when selected. */
internal fun SegmentColorConfig.Companion.defaultEnabledConfig() =
    SegmentColorConfig(UIColor.white, UIColor.orange, UIColor.orange, UIColor.clear)

/** The colors of a segment the user cannot press: gray titles. */
internal fun SegmentColorConfig.Companion.defaultDisabledConfig() =
    SegmentColorConfig(UIColor.gray, UIColor.gray, UIColor.orange, UIColor.clear)
