package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import jp.co.dalratix.smartpianist.databinding.FragmentRecordingMainBinding
import jp.co.dalratix.smartpianist.databinding.ViewRecordingPartChannelBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton

/** The recording screen's views under the names its update steps use. */

/** The recording format segment (the binding's recFormatSegmentCtrl). */
val FragmentRecordingMainBinding.radioGroup: RadioGroup get() = recFormatSegmentCtrl

/** The segment's first button: the audio format. */
val FragmentRecordingMainBinding.firstSegment: SegmentedControlButton
    get() = recFormatSegmentCtrl.getChildAt(0) as SegmentedControlButton

/** The segment's second button: the MIDI format. */
val FragmentRecordingMainBinding.secondSegment: SegmentedControlButton
    get() = recFormatSegmentCtrl.getChildAt(1) as SegmentedControlButton

/** The parts' channel area. */
val FragmentRecordingMainBinding.channelLayout: View get() = partChannelView.root

/** The overlay shown while the MIDI format question is open. */
val FragmentRecordingMainBinding.midiStatusArea: View get() = relativeRoot

/** The icon of the main part's voice. */
val ViewRecordingPartChannelBinding.mainVoiceIcon: ImageView get() = partIcon1

/** The icon of the layer part's voice. */
val ViewRecordingPartChannelBinding.layerVoiceIcon: ImageView get() = partIcon2

/** The icon of the left part's voice. */
val ViewRecordingPartChannelBinding.leftVoiceIcon: ImageView get() = partIcon3

/** The icon of the selected style. */
val ViewRecordingPartChannelBinding.chButtonIcon: ImageView get() = partIcon4

/** The style part's track label (song or voice), framed when it records to the song. */
val ViewRecordingPartChannelBinding.chButtonLabel: TextView get() = stylePartChLabel

/** Each keyboard part's track (song or voice) shows on its status button, its channel on its channel button. */
val ViewRecordingPartChannelBinding.mainPartLabel: TextView get() = mainPartStatusButton
val ViewRecordingPartChannelBinding.mainChannelLabel: TextView get() = mainPartChButton
val ViewRecordingPartChannelBinding.layerPartLabel: TextView get() = layerPartStatusButton
val ViewRecordingPartChannelBinding.layerChannelLabel: TextView get() = layerPartChButton
val ViewRecordingPartChannelBinding.leftPartLabel: TextView get() = leftPartStatusButton
val ViewRecordingPartChannelBinding.leftChannelLabel: TextView get() = leftPartChButton
