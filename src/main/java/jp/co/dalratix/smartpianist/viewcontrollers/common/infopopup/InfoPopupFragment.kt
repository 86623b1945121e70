/*
 * Shows a small popup over an activity's content with a title, message, icon drawable and icon
 * background colour. The companion's show builds the fragment, sets those fields and adds it to
 * the activity's content view. onCreateView inflates and binds the layout, and onResume then marks
 * the view as appeared and calls updateViews, which copies the fields into the bound views. Fields
 * changed after onResume show up only on another updateViews call, and dismissal is reported
 * through dismissCallback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.infopopup

import androidx.appcompat.app.AppCompatActivity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentInfoPopupBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

class InfoPopupFragment : CommonFragment() {
    companion object {
        const val NONE: Int = 0

        /** Opens a popup with the title, message and icon over the activity's content, and hands it back. */
        fun show(activity: AppCompatActivity, title: String?, message: String?, image: Drawable? = null, iconColor: Int = UIColor.clear): InfoPopupFragment {
            val popup = InfoPopupFragment()
            popup.title = title
            // A null message becomes an empty string, since the field is non-null.
            popup.message = message.orEmpty()
            popup.image = image
            popup.backgroundColor = iconColor
            // The add is committed asynchronously, even after the activity's state is saved, so
            // the returned popup has no views yet.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, popup).commitAllowingStateLoss()
            return popup
        }
    }

    /**
     * Bound only when a context exists and the fragment isn't being restored; updateViews reads
     * it.
     */
    lateinit var mBinding: FragmentInfoPopupBinding

    var message: String = ""
    var image: Drawable? = null
    var backgroundColor: Int = UIColor.clear
    /** Told when the popup is dismissed. */
    var dismissCallback: (() -> Unit)? = null
    /** Set once the popup has resumed; updateViews waits for it. */
    var isViewAppeared = false

    //////////////////////////////////////////////////////////////////////
    // Lifecycle
    //////////////////////////////////////////////////////////////////////
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_info_popup, container, false)
        // Without a context the view comes back unbound and no listeners are set.
        context ?: return rootView
        mBinding = FragmentInfoPopupBinding.bind(rootView)

        // If this fragment is restored from a saved state,
        // remove it from the FragmentManager immediately
        if (savedInstanceState != null) {
            // The fields that show sets aren't written to the bundle here, so a restored instance
            // would hold only defaults; it removes itself and returns no view.
            getParentFragmentManager()
                .beginTransaction()
                .remove(this)
                .commit()
            return null
        }

        // A clickable root takes taps so they don't reach views beneath the popup.
        rootView.isClickable = true

        mBinding.headerLayout.setOnTouchListener(
            TouchListener(this)
        )
        mBinding.bodyText.setOnClickListener(
            ClickListener(this)
        )
        return rootView
    }

    class TouchListener(private var fragment: InfoPopupFragment) : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Returning true takes every touch on the header.
            return true
        }
    }

    class ClickListener(private var fragment: InfoPopupFragment) : View.OnClickListener {
        override fun onClick(v: View?) {

        }
    }

    /**
     * The animated flag has no effect; the callback runs the same way either way.
     */
    override fun invokeDismissedCallback(animated: Boolean) {
        dismissCallback?.invoke()
    }

    override fun onResume() {
        super.onResume()
        isViewAppeared = true
        updateViews()
    }

    /**
     * The title picks the layout: with title "A" and message "B", the right column shows,
     * titleText shows "A" centred on one line, and bodyText shows "B". With a null or empty title,
     * the right column is hidden, titleText shows the message aligned to the start, and bodyText
     * is left alone.
     */
    fun updateViews() {
        if (isViewAppeared) {
            if (this.title?.isNotEmpty() == true) {
                mBinding.rightColumn.visibility = View.VISIBLE
            } else {
                mBinding.rightColumn.visibility = View.GONE
            }

            if (image == null) {
                mBinding.footerLayout.visibility = View.GONE
            } else {
                mBinding.footerLayout.visibility = View.VISIBLE
            }

            if (this.title?.isNotEmpty() == true) {
                mBinding.titleText.setIsSingleLine(true)
                mBinding.titleText.setMinTextSize(0.1f)
                mBinding.titleText.gravity = Gravity.CENTER
                mBinding.titleText.text = this.title
            } else {
                mBinding.titleText.gravity = Gravity.START
                mBinding.titleText.text = message
            }

            if (this.title?.isNotEmpty() == true) {
                val scaledSize = CommonUI.scaledSize(
                    context!!,
                    if (CommonUtility.isAppInBackground) 7.0f else 9.0f
                )
                // With a multiplier of 0, each line's height is this sum alone: the scaled 9 (7
                // while the app is in the background) plus the body text size.
                val spacing: Float = scaledSize + mBinding.bodyText.textSize
                mBinding.bodyText.setLineSpacing(spacing, 0f)
                mBinding.bodyText.setTextColor(UIColor.white)
                mBinding.bodyText.text = message
                mBinding.bodyText.setPadding(
                    0,
                    0,
                    0,
                    0
                )
            }
            mBinding.iconView.setImageDrawable(image)
            mBinding.iconView.setBackgroundColor(backgroundColor)
            // The visibility and text changes above need a new measure pass.
            mBinding.rootFrame.requestLayout()
        }
    }
}
