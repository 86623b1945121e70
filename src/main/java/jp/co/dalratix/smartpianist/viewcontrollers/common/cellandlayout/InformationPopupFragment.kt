/*
 * Shows a modal popup with a title, an empty icon and a body message. onCreateView inflates the
 * layout and makes the root clickable so touches behind the popup are caught. The header also
 * swallows its own touches. viewDidLoad then copies the inherited title and message into the bound
 * views, so both must be set before that call.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellandlayout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentInformationPopupBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

class InformationPopupFragment : CommonFragment() {

    companion object {
        const val NONE = 0
    }

    lateinit var mBinding: FragmentInformationPopupBinding
    /**
     * Body text that viewDidLoad copies once; a later change shows only if viewDidLoad runs again.
     */
    var message: String = ""

    private var viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_information_popup, container, false)
        // 背景タッチを拾ってビューから抜けられないようにしておく
        if (context == null) {
            return view
        }
        view.isClickable = true
        mBinding = FragmentInformationPopupBinding.bind(view)

        // 拾ったタッチイベントを消費する
        mBinding.headerLayout.setOnTouchListener { _, _ -> true }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun viewDidLoad() {
        isViewLoaded = true
        mBinding.titleText.text = title
        // Cleared on every load, so the popup never shows an image.
        mBinding.iconView.setImageDrawable(null)
        mBinding.bodyText.text = message
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
