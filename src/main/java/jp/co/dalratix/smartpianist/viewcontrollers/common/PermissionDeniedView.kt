/*
 * Panel with a translucent gray background that shows the permission-denied layout, with two texts
 * and two buttons. The constructor inflates the layout with attachToRoot true, so its views become
 * children of this ConstraintLayout. It keeps the binding, which every accessor reads.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.LayoutPermissionDeniedBinding

class PermissionDeniedView: ConstraintLayout {
    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.layout_permission_denied,
                this,
                true
            )
        background = resources.getDrawable(R.drawable.background_translucent_gray, null)
    }

    private val binding: LayoutPermissionDeniedBinding

    /**
     * Reads and writes the binding's messageText view, not titleText.
     */
    var title: String
        get() {
            return binding.messageText.text.toString()
        }
        set(value) {
            binding.messageText.text = value
        }
    /**
     * Reads and writes the binding's titleText view, so it is swapped with title relative to the
     * view names.
     */
    var contentText: String
        get() {
            return binding.titleText.text.toString()
        }
        set(value) {
            binding.titleText.text = value
        }
    /**
     * The listener goes on primaryButton; passing null removes any listener there.
     */
    fun setCancelButtonClickListener(listener: OnClickListener?) {
        binding.primaryButton.setOnClickListener(listener)
    }

    /**
     * The listener goes on secondaryButton; passing null removes any listener there.
     */
    fun setSettingButtonClickListener(listener: OnClickListener?) {
        binding.secondaryButton.setOnClickListener(listener)
    }

    /** A view of the layout by its id (the notice and hint texts). */
    fun findCachedView(id: Int): android.view.View? = findViewById(id)
}
