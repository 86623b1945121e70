/*
 * Shows a multi-select segmented control with one segment per StyleRoughPart, which switches mixer
 * parts on and off and mirrors their current state. onCreateView inflates and binds the layout.
 * onStart styles the control, sets its titles and wires taps to MixerController.setPartState for
 * the parts of the tapped segment. onStart also registers two refresh sources: a handler for each
 * part on UIUpdateTrigger, and style changes from the app state store. Both sources and
 * onHiddenChanged lead to updateSegmentSelection, which rebuilds the selected indexes on the UI
 * thread, and onStop drops the store subscription and resets isShown.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMainPartBinding
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol.SegmentColorConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol.defaultEnabledConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol.defaultDisabledConfig

class StyleMainPartFragment :
    CommonFragment(),
    MixerControllerDelegate,
    HelpInfoProvidable {

    /** True while the screen is shown. */
    var isShown = false

    // MARK: - Properties
    private lateinit var binding: FragmentStyleMainPartBinding

    /**
     * Emptied when the view is destroyed and whenever clearViewCache is called.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private val mixerController = MixerController.shared

    /**
     * Holds the app state subscription made in onStart, which onStop empties again.
     */
    private val disposables = CompositeDisposable()

    // MARK: - LifeCycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =
            inflater.inflate(R.layout.fragment_style_main_part, container, false)
        // binding is lateinit, so any member that reads it before onCreateView has run throws.
        binding = FragmentStyleMainPartBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onStart() {
        super.onStart()
        isShown = true

        // The callbacks below reach the fragment only through this weak reference, so once it has
        // been collected they do nothing.
        val weakSelf = WeakReference(this)

        with(binding.multiSegment) {
            // 選択ボタンのデザイン設定.
            borderColor = AppColor.border
            // Brightness.Warm.
            setColorConfigs(SegmentColorConfig.defaultEnabledConfig(), SegmentColorConfig.defaultDisabledConfig())
        }

        // ボタンのタイトル.
        val list = StyleRoughPart.all
        // Segment index i stands for StyleRoughPart.all[i]; the tap handler and
        // updateSegmentSelection both depend on this order.
        binding.multiSegment.titles = list.map { it.label }

        binding.labelView.text =
            Localize.getString(R.string.voicetxt_control_0005)
        // ボタンの選択変更時にパートのONOFFを制御する.
        binding.multiSegment.apply {
            // Tapping a segment sends its new on/off state to every part of that rough part, so
            // turning one off sends an off state for each of its parts; errors go to
            // ControlRoughPartErrorHandler.
            onSelectedSegmentChanged = { _, index, isOn ->
                list[index].parts.forEach { part ->
                    mixerController.setPartState(
                        part,
                        PartState.fromBoolean(isOn),
                        ControlRoughPartErrorHandler
                    )
                }
            }
        }

        // パートが変更ときに、セグメントを更新する.
        for (rough in StyleRoughPart.all) {
            // Registers one handler for each part, with this fragment as owner, so a change to any
            // single part refreshes the whole selection.
            for (part in rough.parts) {
                UIUpdateTrigger.shared.registerHandler(this, MediaSessionCompat.K1(part)) {
                    weakSelf.get()?.updateSegmentSelection()
                }
            }
        }

        // 状態が変化したときに、セグメントを更新する.
        DependencySetup.shared
            .appStateStore
            .stateObservable()
            .map { it.style }
            .distinctUntilChanged()
            .subscribe {
                // Because of distinctUntilChanged, only a changed style value causes a refresh,
                // not every state emission.
                weakSelf.get()?.updateSegmentSelection()
            }
            .addTo(disposables)
    }

    override fun onStop() {
        super.onStop()
        // clear() rather than dispose() leaves the container usable for the subscription added on
        // the next onStart.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        isShown = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Recomputes the selection both when the fragment is hidden and when it is shown again.
        updateSegmentSelection()
    }

    // MARK: - Inner Methods
    private fun updateSegmentSelection() {
        // Goes through runOnUiThread, so the segmented control is updated through that helper
        // whichever callback asks for the refresh.
        CommonUtility.runOnUiThread {
            // The selection is updated only when getContext() returns non-null.
            getContext()?.let {

                val parts = StyleRoughPart.all
                // いずれかのパートがONのラフパートを選択状態にする.
                val indexes: MutableSet<Int> = mutableSetOf()
                // A rough part is selected when at least one of its parts reports on: parts [off,
                // on] select it, all off leaves it out, and an empty parts list never selects it.
                for ((index, part) in parts.withIndex()) {
                    part.parts.any {
                        it.let { partState ->
                            mixerController.getPartState(partState).isOn()
                        }
                    }.takeIf {
                        it
                    }?.let {
                        indexes.add(index)
                    }
                }

                // Replaces the whole set, so any segment not added above becomes unselected.
                binding.multiSegment.selectedIndexes = indexes
            }
        }
    }

    // MARK: - Delegate
    override fun getHelpInfos(): List<ViewInfo> = mutableListOf<ViewInfo>().apply {
        add(ViewInfo(binding.multiSegment, Localize.getString(R.string.voicetxt_help_0012)))
    }.run {
        // Returns no help entries while the app is in the background and
        // StylePhoneMasterFragment.wasMainShown is true; otherwise it returns the single entry for
        // the segmented control.
        if (CommonUtility.isAppInBackground && StylePhoneMasterFragment.wasMainShown) {
            emptyList()
        } else this
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
