/*
 * Shows the style screen's title area. The subtitle comes from the style controller's current
 * style info, and the title comes from that style's category; update writes both on the UI thread.
 * viewDidLoad subscribes to the app state store so that a change of the selected style refreshes
 * the texts, and viewWillAppear refreshes them each time the screen comes up. onPause clears that
 * subscription and the visible flag. A tap anywhere on the root layout opens the style select
 * screen.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMainTitleBinding
import jp.co.dalratix.smartpianist.model.global.datatype.CategoryDataInfo
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController as defaultStyleController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect.StyleSelectActivity

/**
 * スタイル画面のタイトル部分。
 *
 */
class StyleMainTitleFragment : CommonFragment(), HelpInfoProvidable {

    /**
     * Set in onCreateView. Because the property is lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentStyleMainTitleBinding
    /** True while the screen is shown (set when it loads, cleared when it goes). */
    var isVisibleFlag = false
    /**
     * レイアウトファイルとのデータバインディング。
     */

    private val styleController: StyleController = defaultStyleController
    /**
     * アプリ内でのスタイルに関わるパラメータの取得／更新をするコントローラークラス。
     */

    private val compositeDisposable = CompositeDisposable()
    /**
     * RxのSubscription管理のためのコンテナ。
     */

    companion object {
        val initialValue: Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_style_main_title, container, false)
        binding = FragmentStyleMainTitleBinding.bind(rootView)

        return rootView
    }

    override fun viewDidLoad() {
        isVisibleFlag = true

        // closure側からはweakReference経由でthisにアクセスする。
        val weakReference = WeakReference(this)

        // 画面の背景色
        view?.setBackgroundColor(UIColor.darkGray)

        // listOfNotNull turns a null selection into an empty list and a set one into a one-item
        // list. distinctUntilChanged passes only values that differ from the last one, and skip(1)
        // drops the first of those. As a result, only later changes of the selection call update,
        // and viewWillAppear covers the first display.
        DependencySetup.shared.appStateStore.observe()
            .map { listOfNotNull(it.style.selectedStyle) }
            .distinctUntilChanged()
            .skip(1)
            .subscribe {
                // The weak reference keeps the subscription from holding the fragment; once the
                // fragment is collected, an emission does nothing.
                val self = weakReference.get() ?: return@subscribe
                self.update(self.isVisibleFlag)
            }
            .addTo(compositeDisposable)

        // A tap on the title opens the style select.
        binding.rootLayout.setOnClickListener {
            openStyleSelect()
        }
    }


    /** The texts show the current style whenever the screen comes up (the style select may have changed it). */
    override fun viewWillAppear() {
        update(true)
    }

    override fun onPause() {
        super.onPause()

        /**
         * 登録解除。
         */
        UIUpdateTrigger.shared.removeHandler(this, Pid.STYLE_SELECT)

        // clear() disposes the held subscriptions but leaves the container usable for new ones,
        // whereas dispose() would not.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }

        isVisibleFlag = false
    }

    fun update(visible: Boolean) {
        // Binding writes are posted to the UI thread, since update is called from the store
        // subscription as well as from viewWillAppear.
        CommonUtility.runOnUiThread {

            // A null current style info is passed to D0 with a message, and update then ends with
            // a NullPointerException before either text is changed.
            val styleInfo = styleController.currentStyleInfo ?: run {
                MediaSessionCompat.D0("nilになる可能性が唯一ある19CVPはStyle画面を表示する仕様がないはず。", null, 0, 6)
                throw NullPointerException()
            }
            binding.subtitleText.text = MediaSessionCompat.d2(styleInfo)

            // currentStyleInfo is read a second time here, and its two category ids pick the
            // category pair. The !! on the pair's first item throws if the lookup gives no first
            // category, and the !! on categoryInfo throws if the style info became null between
            // the two reads.
            val categoryInfo = styleController.run {
                currentStyleInfo?.let {
                    PresetContentManager.instance.getCategoryPairForCategory1IdAndCategory2Id(it.category1_id, it.category2_id).first!!
                }
            }
            binding.titleText.text = MediaSessionCompat.d2(categoryInfo!!)
        }
    }

    private fun openStyleSelect() {
        // Does nothing while the fragment is detached. The cast throws if the host activity is not
        // a CommonActivity.
        activity?.let {
            (it as CommonActivity).startActivityWithTransition(Intent(it.application, StyleSelectActivity::class.java))
        }
    }

    /**
     * HelpInfoProvidableプロトコル
     *
     * ヘルプ表示するUIとメッセージのリスト。
     */
    override fun getHelpInfos() : List<ViewInfo> = arrayListOf(
        ViewInfo(view!!, Localize.getString(R.string.p5_h_0026_message))
    )
}
