/*
 * Shows the automatic section-change circle and beat lamp, and sets its own visibility from the
 * style controller's state. viewDidLoad reads the current style info and section-change timing,
 * subscribes two app-state streams into a shared CompositeDisposable and registers four controller
 * handlers keyed by this fragment. onPause removes those handlers and clears the disposables, so
 * each load must be paired with a pause. The handler callbacks update the circle view's fill flag,
 * ratio and bar count and flash the lamp. Several of them also call updateHidden, which works out
 * visibility on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.common.util.view.ViewUtils
import presentation.rx.state.style.section.timing.lambdas.AppStateFunction
import presentation.rx.state.style.section.timing.lambdas.AppStateObserver
import presentation.rx.state.style.section.timing.lambdas.SectionFunction
import presentation.rx.state.style.section.timing.lambdas.SectionTimingObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentSectionChangeTimingCircleBinding
import jp.co.dalratix.smartpianist.model.global.datatype.StyleDataInfo
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleSection

class SectionChangeTimingCircleFragment : CommonFragment(), HelpInfoProvidable {
    lateinit var binding: FragmentSectionChangeTimingCircleBinding
    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    var styleDataInfo: StyleDataInfo? = null
    private var sectionChangeTiming: Int? = null
    lateinit var rootView: View
    /**
     * Cleared rather than disposed in onPause, so the same container can take new subscriptions
     * when viewDidLoad runs again.
     */
    private val compositeDisposable = CompositeDisposable()
    private val styleController: StyleController = defaultController

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun viewDidLoad() {
        isViewLoaded = true
        // A weak reference keeps the controller's handlers and store observers from holding the
        // fragment; each callback checks for null and getContext() before touching views.
        val weakThis = WeakReference<SectionChangeTimingCircleFragment>(this)
        // Captured once per load; the section-change-count handler later reads it with a non-null
        // assertion.
        styleDataInfo = this.styleController.currentStyleInfo
        // Only distinct section-timing values after the first are delivered, and they are observed
        // on the main thread.
        DependencySetup.shared.appStateStore.observe().map(SectionFunction.INSTANCE).distinctUntilChanged().skip(1L).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(SectionTimingObserver(weakThis))
                .let { compositeDisposable.add(it) }
        // Seeds the cached timing; the handler below keeps it in step whenever the controller
        // reports a section switch.
        this.sectionChangeTiming = this.styleController.sectionChangeTiming
        this.styleController.sectionSwitchHandlers.addHandler(weakOwner = this) {
            val view = weakThis.get()
            if (view != null && view.getContext() != null) {
                view.sectionChangeTiming =
                    view.styleController.sectionChangeTiming
            }
        }
        // Unlike the stream above, this subscription sets no observeOn, so AppStateObserver runs
        // on whichever thread the store emits from.
        DependencySetup.shared.appStateStore.observe().map(AppStateFunction.INSTANCE).distinctUntilChanged().skip(1L)
                .subscribe(AppStateObserver(weakThis))
                .let { compositeDisposable.add(it) }

        this.styleController.currentSectionHandlers.addHandler(weakOwner = this) {
            val view = weakThis.get()
            if (view != null && view.getContext() != null) {
                // A null current section skips the block entirely, leaving isInFill and visibility
                // unchanged.
                view.styleController.currentSection?.apply {
                    when (this) {
                            // The four fill-in sections mark the circle as being in a fill; every
                            // other section clears the flag.
                            StyleSection.fillInAa, StyleSection.fillInBb, StyleSection.fillInCc, StyleSection.fillInDd -> {
                                view.binding.sectionChangeTimingCircleView.isInFill = true
                            }
                            else -> {
                                view.binding.sectionChangeTimingCircleView.isInFill = false
                            }
                        }
                    view.updateHidden()
                }
            }
        }
        this@SectionChangeTimingCircleFragment.styleController.sectionChangeCountHandlers.addHandler(weakOwner = this) {
            // View updates are posted to the UI thread, and the weak reference is only resolved
            // there, so a fragment collected in the meantime is skipped.
            CommonUtility.runOnUiThread {
                weakThis.get()?.apply {
                    if (getContext() != null) {
                        val tsN = this.styleDataInfo!!.default_ts_n
                        styleController.dynamicsRange?.second?.apply {
                            // The ratio is the dynamics range's upper value over the style's
                            // default_ts_n, e.g. 2 / 4 gives 0.5. A null range or upper value
                            // leaves the ratio unchanged, and a zero default_ts_n yields an
                            // infinite or NaN float instead of throwing.
                            val ratio = this.toFloat() / tsN.toFloat()
                            binding.sectionChangeTimingCircleView.ratio = ratio
                        }
                        binding.sectionChangeTimingCircleView.barCount = styleController.sectionChangeInfo
                        val lampView = binding.beatLampView
                        lampView.flashLamp()
                    }
                }
            }
        }
        this.styleController.sectionChangeExecutingHandlers.addHandler(weakOwner = this) {
            val view = weakThis.get()
            if (view != null && view.getContext() != null) {
                view.updateHidden()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Each removal uses the same owner that was passed to addHandler in viewDidLoad.
        this.styleController.sectionSwitchHandlers.removeHandler(this)
        this.styleController.currentSectionHandlers.removeHandler(this)
        this@SectionChangeTimingCircleFragment.styleController.sectionChangeCountHandlers.removeHandler(this)
        this@SectionChangeTimingCircleFragment.styleController.sectionChangeExecutingHandlers.removeHandler(this)
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
        isViewLoaded = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_section_change_timing_circle, container, false).apply {
            // A clickable root consumes touches, so they do not fall through to views behind this
            // fragment.
            this.isClickable = true
        }
        binding = FragmentSectionChangeTimingCircleBinding.bind(rootView)
        return rootView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        updateHidden()
    }

    companion object {
        internal const val DEFAULT_VALUE = 0
    }


    fun updateHidden() {
        CommonUtility.runOnUiThread {
            // Each condition falls through to hidden; the view can show only when the feature is
            // available, auto section change is on, a change is executing and the style is
            // playing.
            val shouldShow = if (!ViewUtils.isFeatureAvailable()) {
                false
            } else if (!styleController.isAutoSectionChange) {
                false
            } else if (!styleController.isSectionChangeExecuting) {
                false
            } else if (!(styleController.isPlaying)) {
                false
            } else {
                val currentSection =
                    (styleController.currentSection ?: return@runOnUiThread run { rootView.visibility = View.INVISIBLE })
                // Shown while the current section itself reports playing, or while it is one of
                // the four fill-ins.
                currentSection.isPlaying || currentSection in listOf(
                    StyleSection.fillInAa,
                    StyleSection.fillInBb,
                    StyleSection.fillInCc,
                    StyleSection.fillInDd
                )
            }

            rootView.visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun getHelpInfos(): List<ViewInfo> {
        // Requires the fragment's view to exist, since it is asserted non-null; the bubble anchors
        // to the root view returned by onCreateView.
        val viewInfos = arrayListOf(
            ViewInfo(view!!, Localize.getString(R.string.q1_1_1_bubble_automatic_section_change_bar))
        )
        // Help bubbles are suppressed only when the app is in the background and the main style
        // screen has not been shown.
        val show =
            if (CommonUtility.isAppInBackground && !StylePhoneMasterFragment.wasMainShown) {
                false
            } else true
        return if (!show) {
            emptyList()
        } else {
            viewInfos
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
