/*
 * Shows the master list of the style selector, with a favorites section first and a section of
 * style categories second; tapping a row builds the matching detail fragment. The fragment joins
 * the song setup wrapper's delegates, a UI update handler and an app state subscription in
 * viewDidLoad, and removes all three in viewWillDisappear. Mode is read when the view is created
 * and again when the menu is built, so it must be set before the view exists. The layout and the
 * dual-pane setting both depend on the app being in background or the mode being fromAudioArrange.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.model.global.datatype.CategoryDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.contents.IconIDtoAssetName
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingMenuData
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.select.SelectMasterFragment

internal class StyleSelectMasterFragment : SelectMasterFragment<SettingMenuData>(), SongSetupWrapperDelegate {
    /** Set and cleared by the screen's own life cycle. */
    var hasAppeared = false

    /**
     * Holds the app state subscription. It is cleared rather than disposed in viewWillDisappear,
     * so it can take a new subscription if the view loads again.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var rootView: View
    /**
     * Read once when the fragment is built. Category rows, createDetailFragment and
     * currentStyleIndexPath all index this list, so its order must stay the same while the screen
     * is shown.
     */
    private val categories = PresetContentManager.instance.getStyleCategoryDataList()
    /**
     * Read by onCreateView, viewDidLoad and setCategories, so callers set it before the view is
     * created; it defaults to fromStyle.
     */
    internal var mode = StyleSelectMode.fromStyle
    private val songSetupWrapper: SongSetupWrapper = SongSetupWrapper.shared
    private val styleController = defaultController
    /**
     * By default this closes popups and finishes the hosting activity. It runs only in
     * fromAudioArrange mode, either from the done button or from the search callback.
     */
    var doneButtonAction: ((View) -> Unit)? = {
        (activity as CommonActivity).dismissPopupsAndFinish()
    }
    private val lifeDetector = LifeDetector("StyleSelectMasterViewController")

    /**
     * Section order of the table must match the order setCategories builds: favorites at 0, style
     * categories at 1.
     */
    enum class StyleSelectSection {
        favorites,
        allStyles;

        // Equal to the ordinal, so reordering the constants changes which section each one names.
        val index = this.ordinal
    }

    /**
     * The dual-pane layout is chosen under the same condition that sets dualPane in viewDidLoad,
     * so the two must agree.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Create the view
        rootView = if (CommonUtility.isAppInBackground || mode == StyleSelectMode.fromAudioArrange) {
            inflater.inflate(2131493038, container, false)
        } else {
            inflater.inflate(2131493039, container, false)
        }
        // A clickable root consumes touches, so they do not pass through to views beneath the
        // fragment.
        rootView.isClickable = true

        return rootView
    }

    override fun viewDidLoad() {
        if (CommonUtility.isAppInBackground || mode == StyleSelectMode.fromAudioArrange) {
            selectsFirstRow = false
        }
        dualPane = CommonUtility.isAppInBackground || mode == StyleSelectMode.fromAudioArrange
        detailContainerId = R.id.select_master_recording_title_frame_layout
        // The pane flags and the detail container are already assigned when the base setup runs.
        super.viewDidLoad()

        val localize = Localize

        setNavigationTitle(localize.getMessage(2131821839))

        // Hidden at first; configureNavigationButtons shows it again in background or
        // audio-arrange mode.
        rootView.findViewById<View>(R.id.cancel_button).visibility = View.GONE
        rootView.findViewById<TextView>(R.id.title).text = titleText
        val doneButton = rootView.findViewById<TextView>(R.id.settings_done_button)
        // Search and done are wired here only in background. Otherwise they are hidden, and
        // configureNavigationButtons may show and wire them again in fromAudioArrange mode.
        if (CommonUtility.isAppInBackground) {
            rootView.findViewById<View>(R.id.search_button).setOnClickListener { onSearchButtonTapped(it) }
            doneButton.setOnClickListener(this::onDoneButtonTapped)
        } else {
            rootView.findViewById<View>(R.id.search_button).visibility = View.GONE
            doneButton.visibility = View.GONE
        }
        doneButton.text = localize.getMessage(2131821259)

        tableView = UITableView(
                rootView.findViewById<RecyclerView>(R.id.table_view),
                this,
                this,
                StyleSelectCellFactory,
                sections)

        // Removed again in viewWillDisappear, so song setup changes reach this screen only while
        // it is shown.
        songSetupWrapper.addDelegate(this)

        if (mode == StyleSelectMode.fromAudioArrange) {
            this.selectsFirstRow = false
        }

        // The handler and the subscription hold only a weak reference, so they do not keep the
        // fragment alive; once it is gone they do nothing.
        val weakSelf = WeakReference(this)
        UIUpdateTrigger.shared.registerHandler(this, Pid.STYLE_SELECT) {
            weakSelf.get()?.let { self ->
                if (self.view != null && !CommonUtility.isAppInBackground) {
                    // A null selection compares unequal to 0, so with nothing selected the list
                    // still scrolls to the current style; only a selection in favorites leaves it
                    // where it is.
                    val isFavoritesSelected = StyleSelectSection.favorites.index == self.tableView.indexPathForSelectedRow()?.section
                    if (!isFavoritesSelected) {
                        self.tableView.scrollToRow(self.currentStyleIndexPath, true, UITableView.ScrollPosition.none)
                    }
                }
            }
        }

        // Rebuilds the menu only when the spec part of the app state changes, since repeated specs
        // are dropped. Results arrive on the main thread because setCategories replaces the table
        // data.
        DependencySetup.shared.appStateStore.observe()
                .map { it.spec }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    weakSelf.get()?.setCategories()
                }
                .addTo(compositeDisposable)
    }

    /**
     * Undoes the registrations made in viewDidLoad so callbacks stop once the screen is leaving.
     */
    override fun viewWillDisappear() {
        songSetupWrapper.removeDelegate(this)
        UIUpdateTrigger.shared.removeHandler(this, Pid.STYLE_SELECT)
        if (!compositeDisposable.isDisposed)
            compositeDisposable.clear()

        hasAppeared = false
    }

    /**
     * Logs the screen on every reload; in audio-arrange mode it also refreshes the buttons and the
     * menu.
     */
    override fun reloadAndRestoreSelection(isSelected: Boolean) {
        super.reloadAndRestoreSelection(isSelected)

        // Page record for Firebase analytics
        FIRAnalyticsWrapper.shared.logScreen("Style - Select")
        if (mode == StyleSelectMode.fromAudioArrange) {
            configureNavigationButtons()
        }
    }

    /**
     * configureNavigationButtons rebuilds the menu, so the reload shows the recommended row's
     * title with or without the running-setup suffix.
     */
    fun songSetupStatusChanged() {
        configureNavigationButtons()
        tableView.reloadData()
    }

    /**
     * The selection defaults to the row of the currently active style.
     */
    override fun defaultIndexPath(): IndexPath {
        return currentStyleIndexPath
    }

    /** The menu is the favorites and the categories. */
    override fun setupMenuData() {
        setCategories()
    }

    /**
     * Section 0 has no title; section 1 has one row per category, in the order of categories. For
     * example, with 12 categories in fromAudioArrange mode, section 0 gets 2 rows (recommended,
     * then favorites) and section 1 gets 12; in fromStyle mode section 0 gets only the favorites
     * row.
     */
    fun setCategories() {
        val localize = Localize

        sectionTitles = listOf(
                null,
                localize.getMessage(2131821838))

        val section1Contents: MutableList<SettingMenuData> = ArrayList()
        for (category in categories) {
            // Icon of the category, or the fallback icon when the id is not mapped
            val img = IconIDtoAssetName.styleIconResIds[category.iconId] ?: 2131165658
            section1Contents.add(SettingMenuData(img, MediaSessionCompat.d2(category)))
        }

        val section0Contents: MutableList<SettingMenuData> = ArrayList()
        if (mode == StyleSelectMode.fromAudioArrange) {
            val img = 2131165602
            // While song setup runs, the title gets an extra suffix, and createDetailFragment
            // refuses to open this row.
            var title = localize.getMessage(2131821629)
            if (songSetupWrapper.isSetupRunning) {
                title += " " + localize.getMessage(2131821630)
            }
            section0Contents.add(SettingMenuData(img, title))
        }
        val img = 2131165569
        val title = 2131821705
        section0Contents.add(SettingMenuData(img, title))

        // Assigned last so both sections are replaced together.
        sections = listOf(section0Contents, section1Contents)
    }

    /**
     * In audio-arrange mode, row 0 of section 0 opens recommended, or returns null so nothing
     * opens while setup runs; row 1 opens favorites, and any other row gets a plain detail
     * fragment. In style mode every section 0 row opens favorites. Section 1 opens all styles for
     * that row's category, for example row 3 uses categories[3].id.
     */
    override fun createDetailFragment(indexPath: IndexPath): CommonFragment? {
        val fragment: StyleSelectDetailFragment
        if (indexPath.section == StyleSelectSection.favorites.index) {
            if (mode == StyleSelectMode.fromAudioArrange) {
                when (indexPath.row) {
                    0 -> {
                        if (songSetupWrapper.isSetupRunning) {
                            val act = activity as CommonActivity
                            MediaSessionCompat.U4(act, Localize.getString(2131820807), null, 2)
                            return null
                        }
                        fragment = StyleSelectDetailFragment.createInstance(StyleSelectDetailType.recommended, null)
                    }
                    1 -> {
                        fragment = StyleSelectDetailFragment.createInstance(StyleSelectDetailType.favorites, null)
                    }
                    else -> {
                        fragment = StyleSelectDetailFragment()
                    }
                }
            } else {
                fragment = StyleSelectDetailFragment.createInstance(StyleSelectDetailType.favorites, null)
            }
        } else {
            fragment = StyleSelectDetailFragment.createInstance(StyleSelectDetailType.allStyle, categories[indexPath.row].id)
        }

        // The detail inherits the mode and uses the row's title, with a null title becoming an
        // empty string.
        fragment.selectMode = mode
        fragment.setNavigationTitle(sections[indexPath.section][indexPath.row].title ?: "")

        return fragment
    }

    /**
     * In audio-arrange mode the done action runs; otherwise only this fragment closes.
     */
    private fun onDoneButtonTapped(sender: View) {
        if (mode == StyleSelectMode.fromAudioArrange) {
            doneButtonAction?.invoke(sender)
        } else {
            closeFragment(animated = true)
        }
    }

    /** Cancel leaves the selector without the done action. */
    private fun onCancelButtonTapped(sender: View) {
        closeFragment(animated = true)
    }

    /**
     * IndexPath takes the row first and then the section. A style whose first category sits at
     * position 4 gives IndexPath(4, 1). With no current style, or a category missing from the
     * list, it falls back to row 0 of the categories section.
     */
    private val currentStyleIndexPath: IndexPath
        get() {
            val styleDataInfo = styleController.currentStyleInfo
                    ?: return IndexPath(0, 1)
            val categoryNumber = categories.indexOfFirst { category: CategoryDataInfo -> category.id == styleDataInfo.category1_id }
            if (categoryNumber == -1) {
                MediaSessionCompat.H("Reaching here is unexpected.", null, 0, 6)
                return IndexPath(0, 1)
            }
            return IndexPath(categoryNumber, 1)
        }

    /**
     * Only shows and wires the buttons and never hides them; the menu is rebuilt on every call.
     */
    private fun configureNavigationButtons() {
        val localize = Localize
        setNavigationTitle(localize.getMessage(2131821839))
        if (CommonUtility.isAppInBackground || mode == StyleSelectMode.fromAudioArrange) {
            val cancelButton = rootView.findViewById<View>(R.id.cancel_button)
            val searchButton = rootView.findViewById<View>(R.id.search_button)
            val doneButton = rootView.findViewById<View>(R.id.settings_done_button)

            val newButtonVisibility = View.VISIBLE
            cancelButton.visibility = newButtonVisibility
            searchButton.visibility = newButtonVisibility
            doneButton.visibility = newButtonVisibility

            cancelButton.setOnClickListener(this::onCancelButtonTapped)
            searchButton.setOnClickListener { onSearchButtonTapped(it) }
            doneButton.setOnClickListener(this::onDoneButtonTapped)
        }

        setCategories()
    }

    /**
     * In audio-arrange mode the settings button is shown whatever the connection state.
     */
    override fun updateSettingsButton(connected: Boolean) {
        super.updateSettingsButton(connected)
        if (mode == StyleSelectMode.fromAudioArrange) {
            showSettingsButton()
        }
    }

    /**
     * The search type follows the mode. In audio-arrange mode the search gets a callback that runs
     * doneButtonAction with the search button as the sender.
     */
    private fun onSearchButtonTapped(sender: View) {
        val detailType = if (mode == StyleSelectMode.fromStyle) {
            StyleSelectDetailType.searchFromStyle
        } else {
            StyleSelectDetailType.searchFromAudioArrange
        }

        val searchControllerToPresent = StyleSelectDetailFragment.createInstance(detailType, null)
        if (mode == StyleSelectMode.fromAudioArrange) {
            showSearchController(searchControllerToPresent) {
                doneButtonAction?.invoke(sender)
            }
        } else {
            showSearchController(searchControllerToPresent)
        }
    }

    companion object {
        const val DEFAULT_SECTION = 0
    }
}
