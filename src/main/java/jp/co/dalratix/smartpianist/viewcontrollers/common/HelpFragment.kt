/*
 * Runs the help overlay: a full-screen dimmed layer with one button over each view that has help
 * text, and a tooltip for the tapped button. showHelpViewController finds help providers under the
 * top fragment, gathers their ViewInfo entries and builds one button per entry. It then adds a new
 * HelpFragment to the activity's content area on the back stack. The companion holds state shared
 * by every instance: whether help is visible, who opened it and the selected button.
 * hideHelpViewController dismisses the help fragments and clears that state only in the dismiss
 * callback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.graphics.Rect
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentHelpBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.infopopup.InfoPopupFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

class HelpFragment : CommonFragment() {
    /**
     * The tooltip for the last tapped button; null when none is open, and hideTooltip does nothing
     * while it is null.
     */
    private var tooltip: SimpleTooltip? = null
    private lateinit var binding: FragmentHelpBinding

    val lifeDetector = LifeDetector("HelpViewController")
    /**
     * Keyed by the target view, so each view gets one button; hideTooltip resets the icon of every
     * button here.
     */
    var buttonsByView = mutableMapOf<View, HelpPopupButton>()
    var viewInfos = mutableListOf<ViewInfo>()
    /**
     * Built when the fragment is constructed, so ActivityStore.currentActivity must be non-null
     * whenever a HelpFragment is created; it carries the dim colour and all help buttons.
     */
    val overlayLayout = FrameLayout(ActivityStore.currentActivity!!)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 再生成された場合（画面回転など）は自身を削除する
        if (savedInstanceState != null) {
            val fragmentTransaction = getParentFragmentManager().beginTransaction()
            fragmentTransaction.remove(this)
            fragmentTransaction.commit()
            // A recreated instance has removed itself, so it shows no view and never gets buttons
            // back.
            return null
        }

        val view: View = inflater.inflate(R.layout.fragment_help, container, false)
        // A clickable root takes the touches, so taps do not reach the screen underneath.
        view.isClickable = true
        binding = FragmentHelpBinding.bind(view)

        // A tap on the overlay outside any button closes the open tooltip.
        overlayLayout.setOnClickListener {
            this.hideTooltip()
        }

        binding.rootFrame.addView(overlayLayout, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        return view
    }

    // ポップアップを閉じるメソッド
    fun hideTooltip() {
        if (tooltip == null) return

        // The flag stays true only when a showing tooltip is dismissed; if the tooltip was already
        // hidden it is cleared at once.
        helpDismissing = true

        // Puts every button back to the default help icon.
        buttonsByView.values.forEach { button ->
            button.background = ActivityStore.currentActivity!!.resources.getDrawable(
                R.drawable.ic_image_help, null)
        }

        if (this.tooltip?.isShowing == false) {
            helpDismissing = false
        } else {
            tooltip?.dismiss()
        }

        tooltip = null
        currentHelpButton = null
    }

    override fun onDestroyView() {
        // Closes any open tooltip before the view is torn down.
        hideTooltip()

        super.onDestroyView()
    }

    companion object {
        var helpVisible: Boolean = false          // ヘルプ画面のアクティブステート
        var helpFragments = mutableListOf<HelpFragment>()   // 表示中のヘルプフラグメント
        var infoPopup: InfoPopupFragment? = null      // ヘルプ画面上で呼び出すインフォメーションポップアップ
        /**
         * The caller that opened help; a repeat call from it is ignored, and it gets
         * setHelpVisible(false) on hide.
         */
        var helpDelegate: HelpViewControllerDelegate? = null

        // 現在選択中のヘルプボタン (HelpButton)
        var currentHelpButton: HelpPopupButton? = null
        // ツールチップ解除中フラグ
        var helpDismissing: Boolean = false

        // 現在のトップフラグメントを取得
        fun getTopFragment(): Fragment {
            // Prefers lastFragment and falls back to currentFragment; it throws if there is no
            // activity or both are null.
            return ActivityStore.currentActivity?.lastFragment ?: ActivityStore.currentActivity?.currentFragment!!
        }

        // 指定Fragment以下のヘルプ情報定義を取得
        fun collectHelpInfos(fragment: Fragment): List<ViewInfo> {
            // Depth-first: the fragment's own infos come first, then each child's subtree in
            // order; every fragment visited must be a CommonFragment or the cast throws.
            val infos = arrayListOf<ViewInfo>()

            (fragment as? HelpInfoProvidable)?.let {
                infos.addAll(it.getHelpInfos())
            }

            (fragment as CommonFragment).childFragments.forEach { fg ->
                infos.addAll(collectHelpInfos(fg))
            }

            return infos
        }

        fun findHelpFragments(fragment: Fragment): List<Fragment> {
            // Example: A has children B and C, B has child D, and only D provides help; A has no
            // provider child, B returns [B] because D is its child, C returns [], so the result is
            // [B].
            val result = arrayListOf<Fragment>()

            // 1) fragmentがHelpInfoProvidableなら、それを1件、返して再帰終了。
            if (fragment is HelpInfoProvidable) return listOf(fragment)

            // 2) fragmentのchildFragmentsに HelpInfoProvidable があれば fragment をリストに追加して再帰終了。
            (fragment as CommonFragment).childFragments.forEach { child ->
                if (child is HelpInfoProvidable) return listOf(fragment)
            }

            // 3) fragmentがHelpInfoProvidable非準拠かつ、fragmentが持つ子Fragment配列にHelpInfoProvidable無しを条件として、
            //    子Fragment毎に再帰的に(1)～(3)を実行する。
            fragment.childFragments.forEach { child ->
                result.addAll(findHelpFragments(child))
            }

            return result.toList()
        }

        // ヘルプ画面を表示する
        // [パラメータ]
        //  calledVC:HelpViewControllerDelegate 呼び出し元のVC
        //  showInfoPopup:Pair<String?, String?> anchor, message
        fun showHelpViewController(calledVC: HelpViewControllerDelegate, showInfoPopup: Pair<String?, String?>?) {
            // 既にヘルプが表示されている場合、表示を切り替え
            if (helpVisible) {
                // The same caller again does nothing; a different caller closes the current help
                // and then opens it for itself.
                if (calledVC === helpDelegate) return
                // Clearing infoPopup first keeps the resumed-popup check in hideHelpViewController
                // from blocking this hide.
                infoPopup = null
                hideHelpViewController()
            }

            helpVisible = true
            helpDelegate = calledVC
            calledVC.setHelpVisible(true)

            val topFragment = getTopFragment()
            val target = findHelpFragments(topFragment)

            val helpFragment = HelpFragment()
            helpFragment.overlayLayout.setBackgroundColor(MediaSessionCompat.X5(UIColor.black, 0.4f))

            target.forEach { vc ->
                val infos = collectHelpInfos(vc)
                helpFragment.viewInfos.addAll(infos)
            }

            if (helpFragment.buttonsByView.isEmpty()) {
                helpFragment.viewInfos.forEach { info ->
                    val superView = info.view.parent
                    // The rect from P1 gives the button's size, and its left and top become the
                    // margins that place the button over the view in the full-size overlay.
                    val rect: Rect = MediaSessionCompat.P1(info.view)

                    val button = HelpPopupButton(ActivityStore.currentActivity!!)
                    button.background = ActivityStore.currentActivity!!.resources.getDrawable(
                        R.drawable.ic_image_help, null)
                    button.helpStr = info.msg
                    // Each tap makes a new tooltip anchored to this button and overwrites the
                    // stored reference.
                    button.setOnClickListener {
                        // ボタンのヘルプ文字列をツールチップで表示
                        currentHelpButton = button
                        helpFragment.tooltip = SimpleTooltip.Builder(button.context)
                            .anchorView(button)
                            .text(button.helpStr)
                            .build()
                        helpFragment.tooltip?.show()
                    }

                    val params = FrameLayout.LayoutParams(rect.width(), rect.height())
                    params.leftMargin = rect.left
                    params.topMargin = rect.top

                    helpFragment.overlayLayout.addView(button, params)

                    helpFragment.buttonsByView[info.view] = button
                }
            } else {
                helpFragment.buttonsByView.forEach { entry ->
                    val view = entry.key
                    val superView = view.parent
                    val rect = MediaSessionCompat.P1(view)
                    entry.value.setClipBounds(rect)
                }
            }

            // Only the newest help fragment is tracked; the list is replaced on each open.
            helpFragments = mutableListOf()
            helpFragments.add(helpFragment)

            infoPopup = null

            fun showAction() {
                showInfoPopup?.let { pair ->
                    // 任意のインフォメーションポップアップを開く
                    infoPopup = ActivityStore.currentActivity?.let { act ->
                        MediaSessionCompat.D3(act, pair.first, pair.second, null, 0, 12)
                    }
                }
            }

            // The cast throws unless getActivity() returns a CommonActivity.
            val transaction = (topFragment.getActivity() as CommonActivity).getSupportFragmentManager().beginTransaction()

            // Added over the whole content area and put on the back stack, so Back can remove it.
            transaction.add(android.R.id.content, helpFragment)
            transaction.addToBackStack(null)
            transaction.commit()

            // The info popup is requested after the commit, so it opens on top of the help layer.
            showAction()
        }

        /**
         * With a null calledVC this only asks whether help is open; otherwise the delegate must
         * equal calledVC.
         */
        fun isHelpShowingFor(calledVC: CommonFragment?): Boolean {
            if (!helpVisible) return false
            val delegate = helpDelegate ?: return false
            if (calledVC == null) return true
            return (delegate as? Fragment) == calledVC
        }

        fun hideHelpViewController() {
            // 既にヘルプが非表示かどうか
            if (!helpVisible) return

            // 開いてるInfoPopupが存在したらreturn
            infoPopup?.let { popup ->
                if (popup.isResumed) return
            }

            helpDelegate?.setHelpVisible(false)

            // Every HelpFragment in the activity's manager is dismissed; the shared state is reset
            // only in the dismiss callback.
            val fragment = getTopFragment().getActivity()
            (fragment as? CommonActivity)?.getSupportFragmentManager()?.fragments?.forEach { fg ->
                if (fg is HelpFragment) {
                    fg.dismiss(false) {
                        helpVisible = false
                        helpDelegate = null
                        helpFragments.clear()
                    }
                }
            }
        }
    }
}
