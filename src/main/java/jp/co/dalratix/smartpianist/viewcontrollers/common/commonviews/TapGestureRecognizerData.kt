package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

import android.view.MotionEvent
import android.view.View

/**
 * ”タップ＆ダブルタップ”のデータ構造を定義。
 */
class TapGestureRecognizerData(inTarget: View,
                               inState: TouchGestureManager.GestureRecognizerState,
                               inMotionEvents: List<MotionEvent>?): GestureRecognizerData(inTarget, inState, inMotionEvents)
