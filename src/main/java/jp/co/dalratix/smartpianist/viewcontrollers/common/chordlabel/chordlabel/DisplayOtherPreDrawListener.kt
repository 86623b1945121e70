/*
 * A one-shot pre-draw listener that removes itself, then sets fitView's size to 40% of the size
 * label fits to otherLabel's height. It applies gravity value 17 and returns true, so drawing goes
 * on.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordlabel

import android.view.ViewTreeObserver
import android.widget.FrameLayout

class DisplayOtherPreDrawListener(private val fitView: ChordLabel.FontFitTextView, private val label: ChordLabel, private val otherLabel: ChordLabel ) : ViewTreeObserver.OnPreDrawListener{

    override fun onPreDraw(): Boolean {
        this.fitView.viewTreeObserver.removeOnPreDrawListener(this)
        fitView.setTextSize(0, label.computeFitTextSize(otherLabel) * 0.4f)
        val param = fitView.layoutParams as FrameLayout.LayoutParams
        param.gravity = 17
        fitView.layoutParams = param
        return true
    }
}
