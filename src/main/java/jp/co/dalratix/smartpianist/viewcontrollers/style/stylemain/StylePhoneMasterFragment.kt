/*
 * Builds the phone layout of the style main screen. onCreateView inflates the layout and keeps its
 * binding, and viewDidLoad, which needs that binding, sets the title, marks the embedded menu
 * fragment with the style app type, wires the bottom bar's buttons and colors the options strip.
 * setHelpVisible is the help delegate callback: it swaps the help icon's drawable and tint, while
 * onHelpButtonTapped shows or hides help through HelpFragment. The companion flag wasMainShown is
 * shared across instances and takes mainVisible at the end of viewDidLoad.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentStylePhoneMasterBinding
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpViewControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.Menu
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu.CommonMenuFragment
import jp.co.dalratix.smartpianist.viewcontrollers.demo.DemoMainPhoneFragment

class StylePhoneMasterFragment : CommonFragment(), HelpViewControllerDelegate {

    companion object {
        /**
         * Lives in the companion object, so its value outlives any single fragment and is read
         * without an instance.
         */
        var wasMainShown = true
    }

    /**
     * Assigned in onCreateView; viewDidLoad and setHelpVisible read it, so they must not run
     * before the view is created, or lateinit access throws.
     */
    lateinit var binding: FragmentStylePhoneMasterBinding
    private val viewCache = mutableMapOf<Int, View>()
    private val drawerMenu: Menu = MMDrawerMenu.shared

    /**
     * Loaded on first use from a drawable resource id and then kept for this fragment's life;
     * because of context!!, the first access must happen while the fragment is attached.
     */
    private val optionsDownArrowImage: Drawable? by lazy {
        ContextCompat.getDrawable(
            context!!,
            2131165353
        )
    }
    private val optionsUpArrowImage: Drawable? by lazy {
        ContextCompat.getDrawable(
            context!!,
            2131165356
        )
    }

    private var mainVisible = true

    /** Set once the screen has laid out its main content. */
    private var hasMainContent = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_style_phone_master, container, false)
        // The binding wraps the inflated view itself, so the views it exposes are the ones in the
        // hierarchy handed back to the host.
        binding = FragmentStylePhoneMasterBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are dropped here; clearViewCache
        // does the same on demand.
        viewCache.clear()
    }

    override fun setHelpVisible(visible: Boolean) {
        // Help can be toggled after the fragment detaches; without a context, the context!! calls
        // below would throw, so the call does nothing.
        if (context == null) {
            return
        }

        // Both branches change the same icon, with one drawable and color pair while help is shown
        // and another while it is hidden.
        if (visible) {
            binding.bottomDivider
                .findViewById<ImageView>(R.id.keySignatureIconImageView).run {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            this@StylePhoneMasterFragment.context!!,
                            2131165376
                        )
                    )
                }
            // The tint is applied only when an activity is present; otherwise the icon gets its
            // new drawable but keeps whatever color filter it had before.
            activity?.resources?.let {
                binding.bottomDivider
                    .findViewById<ImageView>(R.id.keySignatureIconImageView).setColorFilter(
                        it.getColor(
                            2131034271,
                            null
                        )
                    )
            }
        } else {
            binding.bottomDivider
                .findViewById<ImageView>(R.id.keySignatureIconImageView).run {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            this@StylePhoneMasterFragment.context!!,
                            2131165375
                        )
                    )
                }
            activity?.resources?.let {
                binding.bottomDivider
                    .findViewById<ImageView>(R.id.keySignatureIconImageView).setColorFilter(
                        it.getColor(
                            2131034890,
                            null
                        )
                    )
            }
        }
    }

    override fun viewDidLoad() {
        hasMainContent = true

        // Localize is indexed by a string resource id to get the screen title.
        title = Localize[2131821836]

        // top divider
        binding.topDivider.setBackgroundColor(AppColor.dividerColor)

        // menu
        val topMenu = childFragmentManager.findFragmentById(R.id.commonMenuFragment) as CommonMenuFragment
        topMenu.mainAppType = MainAppType.style

        // bottom divider
        binding.bottomDivider.run {
            findViewById<TextView>(R.id.title).text = titleText
            findViewById<ImageView>(R.id.instructionVideoButton).run {
                setOnClickListener { onInstructionVideoButtonTapped() }
            }
            findViewById<ImageView>(R.id.keySignatureIconImageView).run {
                setOnClickListener { onHelpButtonTapped() }
            }
            // apply returns the button itself, so the click listener is set on the same button
            // whose icon was just replaced.
            findViewById<ImageButton>(R.id.menuButton).apply {
                setImageDrawable(ContextCompat.getDrawable(this@StylePhoneMasterFragment.context!!, 2131165623))
            }.setOnClickListener {
                // Opens the shared drawer menu if it is closed, or closes it if it is open.
                drawerMenu.toggle()
            }
        }

        binding.listLayout.run {
            setBackgroundColor(AppColor.optionsBackgroundColor)
            // An empty listener makes the strip clickable, so it consumes taps instead of letting
            // them reach the views behind it.
            setOnClickListener { }
            binding.iconImage.run {
                // The strip starts with the down arrow, tinted the same color as its title text.
                setImageDrawable(optionsDownArrowImage)
                setColorFilter(AppColor.optionsTintColor)
            }
            binding.titleText.run {
                setTextColor(AppColor.optionsTintColor)
                text = Localize[2131821615]
            }
        }

        wasMainShown = mainVisible
    }

    fun trackScreenShown(shown: Boolean) {
        FIRAnalyticsWrapper.shared.logScreen("Style - Main")
    }

    fun onMenuStateChanged(isOpen: Boolean) {
    }

    /** The instruction video button opens the demo screen, where the demo videos play. */
    private fun onInstructionVideoButtonTapped() {
        (activity as? MainActivity)?.setCenterView(DemoMainPhoneFragment(), null)
    }

    /** The help button shows the help over this screen, or hides it again. */
    private fun onHelpButtonTapped() {
        if (HelpFragment.isHelpShowingFor(this)) {
            HelpFragment.hideHelpViewController()
        } else {
            HelpFragment.showHelpViewController(this, null)
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
