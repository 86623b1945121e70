/*
 * Shows the style list pane. Its view is bound in onCreateView and set up in viewDidLoad: it sets
 * an empty title, marks the embedded common menu as belonging to the style app type, and keeps
 * only the header's menu icon, which toggles the shared drawer menu. logScreenView reports a fixed
 * screen name to analytics.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMainPadMasterBinding
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.Menu
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu.CommonMenuFragment

/**
 * Style一覧画面を表すフラグメントクラス.
 */
class StyleMainPadMasterFragment : CommonFragment() {

    companion object {

        const val DEFAULT_VALUE: Int = 0
    }

    /** メインエレメントのデータバインド. */
    private lateinit var binding: FragmentStyleMainPadMasterBinding

    /** ドロワーメニュー. */
    private val drawerMenu: Menu = MMDrawerMenu.shared

    //==================================================
    // Override
    //==================================================

    /**
     * フラグメントを生成します.
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @param savedInstanceState Bundle?
     * @return View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here, because the fragment manager adds the returned view to the container.
        val view = inflater.run {
            inflate(R.layout.fragment_style_main_pad_master, container, false)
        }

        // BindingClass
        binding = FragmentStyleMainPadMasterBinding.bind(view)

        return view
    }

    /** ビューが生成された時に呼び出されます. */
    override fun viewDidLoad() {

        // Stays true until something resets it; no unload handling is shown in this class.
        isViewActive = true

        // 画面表示
        setTitle("")
        // The inner container gets the light blue background, while the fragment's root view is
        // set to white at the end of viewDidLoad.
        binding.container.setBackgroundColor(AppColor.bgLightBlue)
        // CommonMenuをチェック
        (childFragmentManager.findFragmentById(R.id.common_menu) as CommonMenuFragment).run {
            // 自身のタイプを設定
            mainAppType = MainAppType.style
        }
        // ヘッダーを設定
        binding.header.run {
            // The title was set to the empty string just above, so the header title shows nothing.
            findViewById<TextView>(R.id.title).text = this@StyleMainPadMasterFragment.title
            findViewById<ImageView>(R.id.menu_icon).setOnClickListener { onHumbergerMenuButtonTapped() }
            // Unlike the detail pane, this header offers neither help nor accompaniment.
            findViewById<ImageView>(R.id.help).visibility = View.GONE
            findViewById<ImageButton>(R.id.accompaniment).visibility = View.GONE
        }

        // The ?. makes this a no-op if the fragment has no view at this point.
        this.view?.setBackgroundColor(AppColor.white)
    }

    /**
     * スクリーンログを送信します.
     *
     * @param pageLoad Boolean
     */
    fun logScreenView(pageLoad: Boolean) {
        // The same screen name is logged whether or not pageLoad is true.
        FIRAnalyticsWrapper.shared.logScreen("Style - Main")
    }

    //==================================================
    // Private
    //==================================================

    /** ハンバーガーメニューボタンがタップされた時に呼び出されます. */
    private fun onHumbergerMenuButtonTapped() {
        // Uses the shared drawer instance, so this toggles the same menu that other screens use.
        drawerMenu.toggle()
    }

}
