package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.widget.RadioGroup
import jp.co.dalratix.smartpianist.databinding.FragmentRecordingMainBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton

/** The recording format segment (the binding's recFormatSegmentCtrl) under the name its updaters use. */
val FragmentRecordingMainBinding.radioGroup: RadioGroup get() = recFormatSegmentCtrl

/** The segment's first button: the audio format. */
val FragmentRecordingMainBinding.firstSegment: SegmentedControlButton
    get() = recFormatSegmentCtrl.getChildAt(0) as SegmentedControlButton

/** The segment's second button: the MIDI format. */
val FragmentRecordingMainBinding.secondSegment: SegmentedControlButton
    get() = recFormatSegmentCtrl.getChildAt(1) as SegmentedControlButton
