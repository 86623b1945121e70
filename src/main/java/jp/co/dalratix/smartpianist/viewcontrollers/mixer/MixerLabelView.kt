/*
 * A LinearLayout that inflates a data-bound mixer label layout, exposes its title, button and
 * reverb-title text, and forwards button clicks to an optional delegate. Setters post their view
 * changes through CommonUtility.runOnUiThread, while getters read the views directly.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.mixer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.ViewMixerLabelBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class MixerLabelView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    lateinit var label: TextView
    lateinit var button: View
    private lateinit var reverbTitleLabel: TextView
    var delegate: MixerLabelViewDelegate? = null
    private lateinit var binding: ViewMixerLabelBinding

    var buttonEnabled = false
        set(buttonEnabled) {
            field = buttonEnabled
            // The weak reference lets the view be collected before the posted block runs; the
            // block rereads buttonEnabled, so the latest value wins if several sets are queued.
            val weakSelf = WeakReference(this)
            CommonUtility.runOnUiThread {
                val self = weakSelf.get()
                if (self != null) {
                    self.binding.labelFrame.visibility = if (self.buttonEnabled) View.VISIBLE else View.GONE
                }
            }
        }

    /**
     * The getter returns the text shown now, so a read right after a set may see the old text
     * until the posted update runs.
     */
    var buttonTitle: String?
        get() = reverbTitleLabel.text.toString()
        set(buttonTitle) {
            CommonUtility.runOnUiThread { reverbTitleLabel.text = buttonTitle }
        }
    var title: String
        get() = label.text.toString()
        set(newValue) {
            CommonUtility.runOnUiThread { label.text = newValue }
        }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_mixer_label, this, true)
        label = binding.label
        button = binding.button
        reverbTitleLabel = binding.reverbTitleLabel
        button.setOnClickListener { delegate?.onButtonClicked(it) }
        label.text = "Title (default)"
    }
}
