/*
 * Runs the connection wizard inside a frame: a header with title, step label, back and close
 * buttons stays in place while wizard pages are swapped into the content area by child fragment
 * transactions. onViewCreated builds the header through showStepUi and adds firstFragment. Pages
 * then call back through ConnectionWizardContentToFrameListener to move to a next page
 * (navigateToFlow), lay an overlay on top (showDialog), restart (showInitialFlow) or close
 * (onWizardClosed). Only the page in currentFragment keeps its contentToFrameListener pointing
 * here, and that page is also toContentListener, which receives header button taps. flowStack
 * holds the pages left behind and decides whether the back button is shown.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.databinding.FragmentConnectionWizardFrameBinding
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.DisconnectErrorManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

/**
 * コネクションウィザードフレームフラグメントクラス
 *
 * @property bindingFrame [FragmentConnectionWizardFrameBinding] フレームデータバインディングオブジェクト
 * @property toContentListener [ConnectionWizardFrameToContentListener] ContentFragment へのイベント通知用リスナー
 * @property firstFragment [ConnectionWizardFragment] 最初のフローフラグメント
 * @property currentFragment [ConnectionWizardFragment] 現在のフローフラグメント
 * @property flowStack MutableList<[ConnectionWizardFragment]> フローフラグメントスタック
 */
open class ConnectionWizardFrameFragment : CommonFragment(), ConnectionWizardContentToFrameListener {

    /**
     * INITIAL_INDEX (0) is both the position where navigateToFlow inserts the page being left and
     * the size threshold for the back button: the button shows only when flowStack.size is above
     * 0.
     */
    companion object {
        /**
         * 初期のスタック段数
         */
        const val INITIAL_INDEX = 0
    }

    lateinit var bindingFrame: FragmentConnectionWizardFrameBinding
    /**
     * Header back and close taps are forwarded here; each assignment sets it to the same page as
     * currentFragment, so taps always reach the visible page.
     */
    var toContentListener: ConnectionWizardFrameToContentListener? = null
    var firstFragment: ConnectionWizardFragment? = null
    var currentFragment: ConnectionWizardFragment? = null
    /**
     * Newest entry is at index 0, because navigateToFlow inserts at INITIAL_INDEX; for example,
     * going A to B to C leaves [B, A]. showInitialFlow empties it.
     */
    val flowStack: MutableList<ConnectionWizardFragment> = mutableListOf()

    /** Set once showStepUi has laid out the frame. */
    var isSetUp = false

    /**
     * ビューを作成する
     *
     * @param inflater [LayoutInflater]
     * @param container [ViewGroup]
     * @param savedInstanceState [Bundle]
     * @return [View]
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_connection_wizard_frame, container, false)
        val binding = FragmentConnectionWizardFrameBinding.bind(rootView)
        // Kept in a lateinit field, so showStepUi and the navigation methods must only run after
        // onCreateView; earlier access throws UninitializedPropertyAccessException.
        bindingFrame = binding
        return rootView
    }

    /**
     * ビューが破棄された時に呼出される
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * タイトルやボタンなどの表示を設定する
     */
    fun showStepUi() {
        isSetUp = true
        val localize = Localize
        // The title goes through setTitle and is then read back from titleText into the header's
        // title view.
        setTitle(localize.getMessage(2131821229))
        (bindingFrame.separatorView.findViewById(R.id.title) as TextView).text = titleText
        (bindingFrame.separatorView.findViewById(R.id.step) as TextView).text =
            localize.getMessage(2131821227)
        (bindingFrame.separatorView.findViewById(R.id.other_wifi) as ImageView).visibility = View.GONE
        (bindingFrame.separatorView.findViewById(R.id.back_button) as ImageView).visibility =
            if (flowStack.size > ConnectionWizardFrameFragment.INITIAL_INDEX) {
                View.VISIBLE
            } else {
                View.GONE
            }
        (bindingFrame.separatorView.findViewById(R.id.nav_close_button) as ImageView).visibility =
            View.GONE
        (bindingFrame.separatorView.findViewById(R.id.step) as TextView)?.visibility =
            View.VISIBLE
        (bindingFrame.separatorView.findViewById(R.id.back_button) as ImageView).setOnClickListener {
            toContentListener?.onImageSelected(it as ImageView)
        }
        (bindingFrame.separatorView.findViewById(R.id.nav_close_button) as ImageView).setOnClickListener {
            toContentListener?.onImageSelected(it as ImageView)
        }
        (bindingFrame.separatorView.findViewById(R.id.step) as TextView).setOnClickListener {
            onWizardClosed()
        }
        // The frame's size depends on CommonUtility.isAppInBackground: when it is false the frame
        // becomes a centred, rounded box, and otherwise it fills its parent.
        val lp: RelativeLayout.LayoutParams
        if (!CommonUtility.isAppInBackground) {
            // タブレットの場合は枠の設定
            val displayMetrics = resources.displayMetrics
            val view_h = 0.9f * displayMetrics.heightPixels
            // Height is 90% of the screen height, and width is that height divided by the screen's
            // width-to-height ratio. For a 2560x1600 screen: view_h = 1440, ratio = 1.6, view_w =
            // 900, giving a 900x1440 box.
            val view_w = view_h / (displayMetrics.widthPixels.toFloat() / displayMetrics.heightPixels.toFloat())
            lp = RelativeLayout.LayoutParams(view_w.toInt(), view_h.toInt())
            lp.addRule(RelativeLayout.CENTER_IN_PARENT)
            bindingFrame.topFrameLayout.setBackgroundResource(R.drawable.background_rounded_rect_stroke)
            // The cast needs background_rounded_rect_stroke to inflate to a GradientDrawable;
            // setColor then fills the inside of the rounded outline with the common window colour.
            val gradientDrawable = bindingFrame.topFrameLayout.background as GradientDrawable
            gradientDrawable.setColor(
                ContextCompat.getColor(
                    SmartPianistApplication.getInstance(),
                    R.color.common_window_bg
                )
            )
        } else {
            lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // The layout params are applied after the if/else, so the same assignment covers both the
        // boxed and the full-size case.
        bindingFrame.topFrameLayout.layoutParams = lp

        // 子Fragmentのタッチを検知させるためのListenerを登録する
        bindingFrame.relativeLayout.setOnTouchListener { _, _ -> true }
    }

    /**
     * ウィザードのフローが最初の状態になるようにし、
     * フローが最初の場合 currentFragment は firstFragment と同じ Fragment
     * となる
     *
     * @param animate アニメーションするか
     */
    fun showInitialFlow(animate: Boolean) {

        // 以前のFragmentのイベント通知をしないようにする
        currentFragment!!.contentToFrameListener = null

        // フローを最初にする
        flowStack.clear()

        // 最初のフローを表示する
        firstFragment!!.contentToFrameListener = this
        // The first page also becomes the receiver of header button taps.
        toContentListener = firstFragment
        currentFragment = firstFragment

        val ft = childFragmentManager.beginTransaction()
        // Fades are used only when animate is true; otherwise the swap is instant.
        if (animate) {
            ft.setCustomAnimations(
                R.anim.fade_in_shorter,
                R.anim.fade_out_shorter,
                R.anim.fade_in_shorter,
                R.anim.fade_out_shorter
            )
        }
        firstFragment?.let {
            // replace removes whatever page is in R.id.content, and this transaction is not added
            // to the back stack.
            ft.replace(R.id.content, it)
            ft.commit()
        }

        // 戻るボタンの有無や閉じるボタンの有無を更新する
        (bindingFrame.separatorView.findViewById(R.id.back_button) as ImageView).visibility =
            if (flowStack.size > ConnectionWizardFrameFragment.INITIAL_INDEX) View.VISIBLE else View.GONE
        (bindingFrame.separatorView.findViewById(R.id.nav_close_button) as ImageView).visibility =
            if (currentFragment is ConnectionWizardSelectNetworkFragment || currentFragment is ConnectionWizardConnectInstFragment) {
                // The close button is shown only on the select-network and connect-instrument
                // pages; flowStack is already empty here, so the back button is hidden.
                View.VISIBLE
            } else {
                View.GONE
            }

    }

    /**
     * ビューを組み立てる
     *
     * @param view [View]
     * @param savedInstanceState [Bundle]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header is laid out before any page is attached, so the back button starts hidden
        // because flowStack is still empty.
        showStepUi()
        firstFragment?.let {
            // 最初のフローを表示する
            it.contentToFrameListener = this
            toContentListener = it
            currentFragment = it

            // add is used instead of replace because the content area is still empty at this
            // point, and the first page is not put on the back stack.
            val ft = childFragmentManager.beginTransaction()
            // アニメーションさせない
            it?.let { 
                ft.add(R.id.content, it)
                ft.commit()
            }

            // 戻るボタンの有無や閉じるボタンの有無を更新する
            (bindingFrame.separatorView.findViewById(R.id.back_button) as ImageView).visibility =
                if (flowStack.size > ConnectionWizardFrameFragment.INITIAL_INDEX) View.VISIBLE else View.GONE
            (bindingFrame.separatorView.findViewById(R.id.nav_close_button) as ImageView).visibility =
                if (currentFragment is ConnectionWizardSelectNetworkFragment || currentFragment is ConnectionWizardConnectInstFragment) {
                    // Same visibility rule as in navigateToFlow and showInitialFlow: back depends
                    // on flowStack, close depends on the page type.
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

    }

    /**
     * フレーム内にあるコンテンツ部に指定の [CommonFragment] を表示する
     *
     * @param dialog 表示する [CommonFragment]
     * @param animate アニメーションするか
     */
    fun showDialog(dialog: CommonFragment, animate: Boolean) {
        // Overlays are added into R.id.innerasset on the back stack, leaving the content page,
        // currentFragment and flowStack untouched.
        val tr = childFragmentManager.beginTransaction()
        if (animate) {
            tr.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_left_out)
        }
        tr.addToBackStack(null)
        dialog.let {
            tr.add(R.id.innerasset, it)
            tr.commit()
        }
    }

    /**
     * ウィザードが閉じられたときに呼び出される
     */
    fun onWizardClosed() {
        val activity = activity
        val fm = activity?.supportFragmentManager
        if (fm != null) {
            // Every ConnectionMainFragment found in the activity's fragment manager is refreshed;
            // if there is no activity, this step is skipped and the wizard still closes.
            var f: Fragment?
            for (i in fm.fragments) {
                f = i
                if (f is ConnectionMainFragment) {
                    // ブルートゥースMIDI周りの切断発生のアラート表示は呼び出し先の処理で行われるため
                    // 呼び出し側でコネクションエラーのアラート表示が実行 されるのを抑制する制御を入れる
                    var disconnectErrorCheckFlg = false
                    // The forced detach only happens when the wizard is closed from the
                    // select-network page.
                    if (currentFragment is ConnectionWizardSelectNetworkFragment) {
                        disconnectErrorCheckFlg = true
                    }

                    // ConnectionMainFragmentのメイン画面を更新する
                    f.updateTableView()

                    // コネクション管理．デタッチデバイスメソッドを強制的にコールする
                    if (disconnectErrorCheckFlg) {
                        // コネクションエラーのアラート表示抑制
                        DisconnectErrorManager.alertEnabled = false
                        // Alerts are switched off before the detach and back on after it, so any
                        // disconnect error raised during forceDetachDevice produces no alert here.
                        MidiIOManagerWrapper.forceDetachDevice()
                        // コネクションエラーのアラート表示抑制の解除
                        DisconnectErrorManager.alertEnabled = true
                    }

                }
            }

        }

        // ウィザードを閉じる
        closeFragment()
    }

    /**
     * Content側から指定されたフローに移行する
     *
     * @param nextFlow 次のフロー
     * @param animate アニメーションさせるか
     */
    fun navigateToFlow(nextFlow: ConnectionWizardFragment, animate: Boolean) {

        // 以前のFragmentのイベント通知をしないようにする
        currentFragment!!.contentToFrameListener = null

        // 以前のFragmentも残しておく
        flowStack.add(Companion.INITIAL_INDEX, currentFragment!!)

        // 次のフローを表示する
        nextFlow.contentToFrameListener = this
        // The new page is wired up before the transaction, so it can report back as soon as it is
        // attached.
        toContentListener = nextFlow
        currentFragment = nextFlow

        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        if (animate) {
            ft.setCustomAnimations(
                R.anim.slide_left_in_shorter,
                R.anim.fade_out_shorter,
                R.anim.slide_left_in_shorter,
                R.anim.fade_out_shorter
            )
        }
        // Each step goes on the child back stack, and replace takes the previous page out of
        // R.id.content; the previous instance stays referenced in flowStack.
        ft.addToBackStack(null)
        ft.replace(R.id.content, nextFlow)
        ft.commit()

        // 戻るボタンの有無や閉じるボタンの有無を更新する
        (bindingFrame.separatorView.findViewById(R.id.back_button) as ImageView).visibility =
            if (flowStack.size > ConnectionWizardFrameFragment.INITIAL_INDEX) View.VISIBLE else View.GONE
        (bindingFrame.separatorView.findViewById(R.id.nav_close_button) as ImageView).visibility =
            if (currentFragment is ConnectionWizardSelectNetworkFragment || currentFragment is ConnectionWizardConnectInstFragment) {
                // After any navigation flowStack has at least one entry, so the back button is
                // always visible here.
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /** A wizard page goes on as the next flow; any other fragment is shown as a dialog over it. */
    override fun onFragmentChanged(fragment: CommonFragment, isChanged: Boolean) {
        if (fragment is ConnectionWizardFragment) navigateToFlow(fragment, isChanged) else showDialog(fragment, isChanged)
    }

    /**
     * Wizard-only changes always advance the flow, using isChanged as the animate flag.
     */
    override fun onWizardFragmentChanged(fragment: ConnectionWizardFragment, isChanged: Boolean) = navigateToFlow(fragment, isChanged)

    /**
     * Dismissal from a page runs the full close path, including the main-screen refresh.
     */
    override fun onContentDismissed() = onWizardClosed()

    /**
     * A connect request returns the wizard to its first page with an empty flowStack.
     */
    override fun onConnectRequested(animate: Boolean) = showInitialFlow(animate)

}
