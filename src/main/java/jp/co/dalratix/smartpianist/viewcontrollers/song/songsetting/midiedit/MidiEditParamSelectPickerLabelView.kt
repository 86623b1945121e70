/*
 * Inflates a layout that shows either a text title or an image in one slot, whichever was set
 * last; each setter swaps the visibility of the two child views.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class MidiEditParamSelectPickerLabelView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    var title: String? = "HogeHoge"
        set(newValue) {
            field = newValue
            // Showing the title hides the image, so only one is visible at a time; the ?. calls
            // skip the update when a child view was not found.
            titleView?.visibility = View.VISIBLE
            titleView?.text = field
            imageView?.visibility = View.GONE
        }
    var image: Drawable? = null
        set(newValue) {
            field = newValue
            imageView?.visibility = View.VISIBLE
            imageView?.setImageDrawable(field)
            titleView?.visibility = View.GONE
        }

    private var titleView: TextView? = null
    private var imageView: ImageView? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(2131493259, this, true)

        titleView = this.findViewById(2131296929)
        imageView = this.findViewById(2131296878)
    }
}
