/*
 * Shows the style detail pane: a header with the style title, a help toggle and an accompaniment
 * button, above a child StyleMainPlayFragment whose picture shows the current style's image.
 * viewDidLoad fills in the header and then subscribes to the app state store, so that each change
 * to the style part of the state reruns setupBackgroundPicture. That method reads the current
 * style from the style controller and, on the UI thread, pushes its image into the child. The
 * subscription is held in compositeDisposable and cleared in viewDidUnload, so each load must be
 * paired with an unload. The help and accompaniment buttons hand off to HelpFragment and
 * StyleSettingActivity.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import android.support.v4.media.session.MediaSessionCompat

import androidx.core.content.ContextCompat

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMainPadDetailBinding
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpViewControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.StyleSettingActivity

/**
 * Style詳細画面を表すフラグメントクラス.
 */
class StyleMainPadDetailFragment : CommonFragment(), HelpViewControllerDelegate {

    companion object {

        const val DEFAULT_VALUE: Int = 0
    }

    /** メインエレメントのデータバインド. */
    private lateinit var binding: FragmentStyleMainPadDetailBinding

    /** Styleコントローラ. */
    private val styleController: StyleController = defaultController

    /** RXコンポジットディスポーザブルリファレンス. */
    private val compositeDisposable = CompositeDisposable()

    //==================================================
    // Override
    //==================================================

    /**
     * フラグメントを生成します.
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself; attaching it here as well would add it to the container twice.
        val view = inflater.run {
            inflate(R.layout.fragment_style_main_pad_detail, container, false)
        }

        // Binding
        binding = FragmentStyleMainPadDetailBinding.bind(view)

        return view
    }

    /** ビューが生成された時に呼び出されます. */
    override fun viewDidLoad() {

        // viewDidUnload sets this back to false, so the flag is true only between a load and its
        // unload.
        isViewActive = true

        // 購読処理から自身を参照するための弱参照
        val weakSelf = WeakReference(this)

        // 画面表示
        setTitle(Localize.getMessage(R.string.mid_style_title))
        // ヘッダーを設定
        binding.header.findViewById<TextView>(R.id.title).text = this.title
        // The drawer menu belongs to the list pane, so the detail header hides its menu icon.
        binding.header.findViewById<ImageView>(R.id.menu_icon).visibility = View.GONE
        binding.header.findViewById<ImageView>(R.id.help).setOnClickListener { onHelpButtonTapped() }
        binding.header.findViewById<ImageButton>(R.id.accompaniment).apply {
            // context!! throws if the fragment is not attached when the view loads; the
            // accompaniment icon always starts in its off state here.
            this.setImageDrawable(ContextCompat.getDrawable(this@StyleMainPadDetailFragment.context!!, R.drawable.header_accompaniment_off))
        }.setOnClickListener { onAccompanimentButtonTapped() }

        /*
         * 状態の変化を購読し、背景画像を更新します.
         */
        DependencySetup.shared.appStateStore.observe()
            .map { it.style }
            .distinctUntilChanged()
            .subscribe {
                // The weak reference keeps the store subscription from holding the fragment alive.
                // Because of distinctUntilChanged, states whose style part is unchanged do not
                // trigger a redraw.
                weakSelf.get()?.setupBackgroundPicture()
            }.addTo(compositeDisposable)

        // Sets the picture once directly at load, without relying on when the store first emits.
        setupBackgroundPicture()
    }

    /** 購読を解除し、ビューの後処理を行います. */
    override fun viewDidUnload() {
        // clear() disposes the current subscriptions but leaves the container usable, so the next
        // viewDidLoad can add a new one; dispose() would make later additions be disposed at once.
        if (!compositeDisposable.isDisposed) {
            // 購読中のオブザーバーを停止
            compositeDisposable.clear()
        }

        isViewActive = false
    }

    /**
     * ヘルプの表示/非表示切り替え時に呼び出されます.
     *
     * @param next Boolean
     */
    override fun setHelpVisible(next: Boolean) {
        // Does nothing while detached. When attached, the icon image is swapped even if activity
        // is null, but the tint is then left as it was.
        context?.let {

            if (next) {
                // ヘルプアイコンアクティブ時の表示
                binding.header.findViewById<ImageView>(R.id.help).run {
                    setImageDrawable(ContextCompat.getDrawable(it, R.drawable.header_help_on))
                    this@StyleMainPadDetailFragment.activity?.resources?.getColor(
                        R.color.headerIconHelpActiveColor,
                        null
                    )?.let { color -> setColorFilter(color) }
                }
            } else {
                // ヘルプアイコン解除時の表示
                binding.header.findViewById<ImageView>(R.id.help).run {
                    setImageDrawable(ContextCompat.getDrawable(it, R.drawable.header_help_off))
                    this@StyleMainPadDetailFragment.activity?.resources?.getColor(
                        R.color.headerIconNormalColor,
                        null
                    )?.let { color -> setColorFilter(color) }
                }
            }
        }
    }

    /**
     * ヘルプの表示/非表示切り替わった際に呼び出されます.
     *
     * @param isHelpVisible Boolean
     */
    fun onHelpVisibilityChanged(isHelpVisible: Boolean) {
        // 何もしない
    }

    //==================================================
    // Private
    //==================================================

    /** The help button shows the help over this screen, or hides it again. */
    private fun onHelpButtonTapped() {
        // The same button acts as a toggle: it shows help for this fragment, or hides help already
        // shown for it.
        if (HelpFragment.isHelpShowingFor(this)) {
            HelpFragment.hideHelpViewController()
        } else {
            HelpFragment.showHelpViewController(this, null)
        }
    }

    /** The accompaniment button opens the style settings (fingering, style, mixer). */
    private fun onAccompanimentButtonTapped() {
        // Assumes the host activity is a CommonActivity; any other host makes the cast throw.
        activity?.let {
            (it as CommonActivity).startActivityWithTransition(Intent(it.application, StyleSettingActivity::class.java))
        }
    }

    /** 背景画像を設定します. */
    private fun setupBackgroundPicture() {

        // Runs on the UI thread because it may be called from a store subscription. If the
        // controller has no current style, the block throws a NullPointerException instead of
        // leaving the picture unchanged.
        CommonUtility.runOnUiThread {
            // Style情報を取得
            val styleResource = styleController.currentStyleInfo
                ?: throw NullPointerException().also {
                    MediaSessionCompat.D0("nilになる可能性が唯一ある19CVPはStyle画面を表示する仕様がないはず。", null, 0, 6)
                }

            // Style画像を取得
            val currentDrawable = ImageManager.styleImage(styleResource)

            // 画像を更新
            if (currentDrawable != null) {

                // The layout must contain a StyleMainPlayFragment under style_main_play; if it is
                // missing or of another type, the cast throws. If the child's pictureView is null,
                // nothing is drawn.
                val child = this.childFragmentManager.findFragmentById(R.id.style_main_play) as StyleMainPlayFragment

                child.pictureView?.setImageDrawable(currentDrawable)
            }
        }
    }
}
