/*
 * Playback bar for a demo, made up of a play/stop button, a play-time slider and labels for the
 * current and total time, inflated into this FrameLayout when it is constructed. User moves of the
 * slider reach the delegate through onValueChanged on the UI thread unless the slider is tracking,
 * while setSliderValue moves it from code without any notification. The play/stop tap is forwarded
 * as onPlaybackReset. The view keeps no playback state of its own, so the owner drives labels and
 * slider.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.ViewDemoPlaybackControlBinding
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.NO_PID as pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate

class DemoPlaybackControlView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ParameterRangeManageableDelegate {

    lateinit var binding: ViewDemoPlaybackControlBinding
    /**
     * Nullable; taps and slider changes that arrive before it is set are dropped.
     */
    var delegate: DemoPlaybackControlViewDelegate? = null

    lateinit var playTimeLabel: TextView

    lateinit var playTimeSlider: CustomSliderView

    lateinit var totalTimeLabel: TextView

    companion object {
        const val REQUEST_CODE_NONE = 0
    }

    init {
        if (getContext() != null) {

            val inflater = LayoutInflater.from(getContext())

            // attachToRoot is true, so the layout becomes this view's child, and the binding
            // fields below are usable only after this call.
            this.binding = DataBindingUtil.inflate(inflater, R.layout.view_demo_playback_control, this, true)

            playTimeLabel = binding.playTimeLabel
            playTimeSlider = binding.playTimeSlider
            totalTimeLabel = binding.totalTimeLabel

            binding.playStopButton.setOnClickListener {
                delegate?.onPlaybackReset()
            }

            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(getContext(), 2131034179))
            // Both labels start at formatTime(0) until the owner writes real times.
            playTimeLabel.text = SongUtility.formatTime(0)
            totalTimeLabel.text = SongUtility.formatTime(0)

            // The slider's range and starting value come from this parameter info, and the
            // starting value is its default.
            val paramInfo = IntegerParamInfo(pid, 0, 1, 0)
            val value = paramInfo.defaultValue
            val minValue = paramInfo.minValue
            val maxValue = paramInfo.maxValue
            val defaultValue = paramInfo.defaultValue
            // Only the value is set when the slider already has this range
            if (playTimeSlider.minimumValue == minValue.toDouble()
                && playTimeSlider.maximumValue == maxValue.toDouble()
                && playTimeSlider.defaultValue == defaultValue.toDouble()) {
                playTimeSlider.setValueOnlyNoTracking(value.toDouble())
            } else {
                MediaSessionCompat.z4(playTimeSlider, value, minValue, maxValue, defaultValue)
            }

            playTimeSlider.setDelegate(this@DemoPlaybackControlView)
        }
    }

    override fun onValueChanged(sender: Any, value: Double) {
        CommonUtility.runOnUiThread {
            // While the slider reports tracking, nothing is passed on, so the delegate hears only
            // values that arrive outside tracking.
            if (playTimeSlider.tracking) {
                return@runOnUiThread
            }

            delegate?.onPlayTimeChanged(value)
        }
    }

    /** The play/stop button. */
    val playStopButton: ImageView get() = binding.playStopButton

    /** Moves the slider to the playback position; the delegate is not told. */
    fun setSliderValue(value: Double) = playTimeSlider.setValueOnlyNoTracking(value)

    /**
     * Only the slider changes; the play/stop button keeps its state.
     */
    fun setSliderEnabled(enabled: Boolean) {
        playTimeSlider.isEnabled = enabled
    }

    override fun onRangeChanged(manageable: ParameterRangeManageable) {
        MediaSessionCompat.y3(this, manageable)
    }

}
