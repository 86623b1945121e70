/*
 * Hosts a caller-supplied view in a full-screen dialog that cannot be cancelled and has a
 * transparent window background. setContentView must run before the view is created, because it
 * stores the view and its layout params. onCreateView then places them in a new match-parent
 * FrameLayout, and the frame stays empty if nothing was set. setContentView also hides the system
 * bars: below Android 11 it sets view flags, and from Android 11 on it uses the window insets
 * controller. The view cache is emptied when the view is destroyed or on request.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.app

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonDialog
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonDialogFragment

class ModalDialogFragment: CommonDialogFragment() {

    companion object {}

    /**
     * Null until setContentView runs; only onCreateView reads it.
     */
    private var contentView: View? = null
    private var contentLayoutParams: ViewGroup.LayoutParams? = null

    // region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // キャンセル不可オプション
        isCancelable = false

        // activity!! throws if the fragment has no activity when its view is created.
        return FrameLayout(activity!!).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // contentView 追加
            contentView?.let {
                // The view gets the params stored with it by setContentView, so it keeps its
                // requested size inside the full-screen frame.
                addView(it, contentLayoutParams)
            }
        }
    }

    // endregion Lifecycle


    // region Override

    override fun createDialog(savedInstanceState: Bundle?): CommonDialog = CommonDialog(activity!!).apply {
        // The transparent background leaves only the frame and its content visible, not the
        // default dialog window background.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    // endregion Override


    // region Public methods

    fun setContentView(contentView: View, layoutParams: ViewGroup.LayoutParams) {
        this.contentView = contentView

        // Android 11 未満はシステム UI フラグでバーを隠す
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Immersive sticky lets a swipe show the bars briefly before they hide again, which
            // matches the transient-bars behavior set on newer versions.
            contentView.run {
                @Suppress("DEPRECATION")
                systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
        else {
            // windowInsetsController can be null while the view is not attached to a window, so
            // both calls are posted to run once the view is attached.
            contentView.post {
                // The swipe behavior is set before the bars are hidden, so after hiding, a swipe
                // shows them only for a while.
                contentView.let {
                    // スワイプでバーを一時的に表示できるようにする
                    it.windowInsetsController?.setSystemBarsBehavior(
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                }
                // ステータスバーとナビゲーションバーを隠す
                contentView?.windowInsetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            }
        }

        // onCreateView reads both fields only once, so calling this after the view exists does not
        // put the new view into the frame.
        this.contentLayoutParams = layoutParams
    }

    // endregion Public methods


    // region CommonDialogFragment

    private var viewCache = mutableMapOf<Int, View?>()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    // endregion CommonDialogFragment
}
