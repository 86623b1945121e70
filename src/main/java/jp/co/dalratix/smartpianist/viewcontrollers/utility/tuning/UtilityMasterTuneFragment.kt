/*
 * Builds the tuning settings screen as a table of cell configs, with sections chosen by the spec
 * held in the app state store. populateViews assembles a master-tune section, a scale-tune
 * section, both or neither, and the scale-tune type and base-note rows push a detail
 * CellConfigTableFragment whose choices come from the make…SelectCellConfigs methods. Every value
 * is read from and written to MasterTuneController.instance, and write failures are reported
 * through ErrorAlertManager. This screen and each detail list register a MasterTuneUpdateTrigger
 * built on a weak reference to this fragment. populateViews relies on bindingTune, doneButton and
 * recyclerView, which onCreateView assigns.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityMasterTuneBinding
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.DefaultSectionConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.MessageCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.OpenListCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.ParameterSelectCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning.UtilityMasterTuneMenu.UtilityMasterTuneSectionMenu
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.MasterTuneAbility
import jp.co.dalratix.smartpianistcore.spec.ScaleTuneTypeAbility

class UtilityMasterTuneFragment : CellConfigTableFragment() {

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Builds a detail table with one header-less section of the given configs and pushes it
         * through the parent's pushFragment. The scroll provider is called once here, so the
         * initial position matches the selection at the moment of opening; for example, with types
         * [A, B, C] and C current, the scale-tune provider yields IndexPath(2, 0).
         */
        fun openDetailList(
            self: UtilityMasterTuneFragment,
            parent: CommonFragment,
            configs: List<ParameterSelectCellConfig>,
            title: String,
            scrollPositionProvider: () -> IndexPath
        ) {
            val detail = CellConfigTableFragment()
            detail.setSectionConfigs(listOf(DefaultSectionConfig(null, configs)))
            // Each detail list gets its own trigger, tied to the weakly referenced owning fragment
            // rather than to the detail list.
            detail.addUpdateTrigger(MasterTuneUpdateTrigger(WeakReference(self)))
            detail.setTitle(title)
            detail.showDoneButton = false
            detail.pendingPath = scrollPositionProvider()
            // The parent is passed both as the receiver and as the container whose child is
            // replaced.
            parent.pushFragment(detail, parent)
        }

    }

    //region override functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The super result is discarded; this screen's own layout is inflated and returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_utility_master_tune, container, false)
        // A clickable root consumes taps on its empty areas, so they do not reach views underneath
        // it.
        rootView.isClickable = true
        val binding = FragmentUtilityMasterTuneBinding.bind(rootView)
        bindingTune = binding
        // The done button is looked up inside the navigation bar; populateViews hides it
        // afterwards.
        doneButton = bindingTune.navigationBar.findViewById<TextView>(R.id.doneButton)
        recyclerView = bindingTune.recyclerView

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views are dropped after the base teardown so none from the destroyed view
        // hierarchy are kept.
        cachedViews.clear()
    }

    /**
     * Both arguments must be CommonFragment instances, and parent must not be null; the casts
     * throw otherwise. The fragment is placed into the parent's main_content container.
     */
    fun pushFragment(vc: Fragment, parent: Fragment?) {
        (parent as CommonFragment).replaceChildFragment(R.id.main_content, vc as CommonFragment)
    }

    override fun viewDidAppear(animated: Boolean) {
        super.viewDidAppear(animated)
        // Logs the screen name on every appearance, not only the first.
        FIRAnalyticsWrapper.shared.logScreen("Utility - Tuning")
    }

    //endregion

    //region override functions(CellConfigTableFragment)
    override fun populateViews() {
        super.populateViews()
        // The spec is read once per populate. For example, master tune "yes" and scale tune "no"
        // gives a single section with two rows.
        val spec = DependencySetup.shared.appStateStore.current.spec
        val sectionHeaders = mutableListOf<UtilityMasterTuneSectionMenu>()

        if (spec.masterTuneAbility == MasterTuneAbility.yes) {
            sectionHeaders.add(UtilityMasterTuneSectionMenu.masterTune)
        }

        if (spec.scaleTuneTypeAbility == ScaleTuneTypeAbility.yes) {
            sectionHeaders.add(UtilityMasterTuneSectionMenu.scaleTune)
        }

        // Each section maps to a fixed list of menu rows, and each row maps to its cell config
        // below.
        val sectionConfigs = sectionHeaders.map { sectionType ->
            val rawConfigs = when (sectionType) {
                UtilityMasterTuneSectionMenu.masterTune -> {
                    listOf(
                        UtilityMasterTuneMenu.masterTune,
                        UtilityMasterTuneMenu.masterTuneExplanation
                    )
                }
                UtilityMasterTuneSectionMenu.scaleTune -> {
                    listOf(
                        UtilityMasterTuneMenu.scaleTune,
                        UtilityMasterTuneMenu.baseNote,
                        UtilityMasterTuneMenu.scaleTuneExplanation
                    )
                }
            }
            val configs = rawConfigs.map { cellType ->
                when (cellType) {
                    UtilityMasterTuneMenu.masterTune -> {
                        val config = MasterTuneCellConfig()
                        // The master tune cell gets the recycler view as its focus group.
                        config.focusGroup = recyclerView
                        config
                    }
                    UtilityMasterTuneMenu.masterTuneExplanation -> {
                        // The message text comes from a lambda, so it is produced when the cell
                        // asks for it, not here.
                        MessageCellConfig { MediaSessionCompat.q1(UtilityMasterTuneMenu.masterTuneExplanation) }
                    }
                    UtilityMasterTuneMenu.scaleTune -> {
                        val tune = MasterTuneController.instance
                        val tuneTypeCell = OpenListCellConfig(
                            { MediaSessionCompat.t1(UtilityMasterTuneMenu.scaleTune) ?: "" },
                            {
                                // A scale tune type without a display name resource shows an empty
                                // value.
                                tune.getScaleTuneType().displayNameResId?.let {
                                    Localize.getMessage(it)
                                } ?: ""
                            }
                        )
                        // The handler reaches the cell through a weak reference. It does nothing
                        // if this fragment or the cell is gone, or if the cell's fragmentRef holds
                        // no CommonFragment.
                        val ref = WeakReference(tuneTypeCell)
                        tuneTypeCell.clickHandler = handler@{
                            val fragment = selfRef.get() ?: return@handler
                            val openListConfig = ref.get() ?: return@handler
                            val parent = openListConfig.fragmentRef?.get() as? CommonFragment ?: return@handler
                            openDetailList(
                                fragment,
                                parent,
                                fragment.makeScaleTuneTypeSelectCellConfigs(),
                                MediaSessionCompat.t1(UtilityMasterTuneMenu.scaleTune)!!,
                                fragment.scaleTuneInitScrollPositionProvider
                            )
                        }
                        tuneTypeCell
                    }
                    UtilityMasterTuneMenu.baseNote -> {
                        val tune = MasterTuneController.instance
                        val baseNoteCell = OpenListCellConfig(
                            { MediaSessionCompat.t1(UtilityMasterTuneMenu.baseNote) ?: "" },
                            {
                                Localize.getMessage(
                                    tune.getScaleTuneBase().displayNameResId
                                )
                            }
                        )
                        // Same guarded pattern as the scale tune row, but with base-note choices
                        // and scroll provider.
                        val ref = WeakReference(baseNoteCell)
                        baseNoteCell.clickHandler = handler@{
                            val fragment = selfRef.get() ?: return@handler
                            val openListConfig = ref.get() ?: return@handler
                            val parent = openListConfig.fragmentRef?.get() as? CommonFragment ?: return@handler
                            openDetailList(
                                fragment,
                                parent,
                                fragment.makeBaseNoteSelectCellConfigs(),
                                MediaSessionCompat.t1(UtilityMasterTuneMenu.baseNote)!!,
                                fragment.baseNoteInitScrollPositionProvider
                            )
                        }
                        baseNoteCell
                    }
                    UtilityMasterTuneMenu.scaleTuneExplanation -> {
                        MessageCellConfig { MediaSessionCompat.q1(UtilityMasterTuneMenu.scaleTuneExplanation) }
                    }
                }

            }
            // A section whose header text comes back null gets no header at all. Otherwise the
            // header lambda fetches the text again on each evaluation.
            if (MediaSessionCompat.t1(sectionType) == null) DefaultSectionConfig(null, configs)
            else DefaultSectionConfig({ MediaSessionCompat.t1(sectionType) }, configs)
        }
        setSectionConfigs(sectionConfigs)
        // Registered after the sections are set, so the trigger acts on this fragment's configs.
        addUpdateTrigger(MasterTuneUpdateTrigger(WeakReference(this)))
        // The title comes from a fixed message resource and is then copied into the navigation
        // bar's title view.
        setTitle(Localize.getMessage(2131821881))
        bindingTune.navigationBar.findViewById<TextView>(R.id.title).text = navigationTitle

        doneButton.visibility = View.GONE

        // The back button is wired to the activity's back handling only when
        // CommonUtility.isAppInBackground is true. Otherwise it is hidden.
        if (CommonUtility.isAppInBackground) {
            val backButton = bindingTune.navigationBar.findViewById<ImageView>(R.id.back)
            backButton.setOnClickListener {
                activity?.onBackPressed()
            }
        } else {
            bindingTune.navigationBar.findViewById<ImageView>(R.id.back).visibility = View.GONE
        }
    }
    //endregion

    //region select lists
    private fun makeScaleTuneTypeSelectCellConfigs(): List<ParameterSelectCellConfig> {
        // Builds one row per type, in the order getScaleTuneTypes returns them. The checked state
        // compares with the current type each time it is evaluated, so the check follows changes
        // made elsewhere.
        val tune = MasterTuneController.instance
        val typeCellConfigs = tune.getScaleTuneTypes().map { type ->
            val c = ParameterSelectCellConfig(
                { Localize.getMessage(type.displayNameResId!!) },
                { tune.getScaleTuneType() == type },
                {
                    // Description text per scale tune type, by enum position
                    val descriptionResId: Int? = when (type.ordinal) {
                        0 -> 2131820864
                        1 -> 2131820867
                        2 -> 2131820868
                        3 -> 2131820869
                        4 -> 2131820866
                        5 -> 2131820870
                        6 -> 2131820865
                        // Ordinals 7 and 8 share one description. Ordinal 9 has none, and any
                        // ordinal above 9 throws.
                        7, 8 -> 2131820863
                        9 -> null
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A null resource id gives an empty description string.
                    descriptionResId?.let { Localize.getString(it) } ?: ""
                }
            )
            // Tapping a row asks the controller to switch type. Only a non-null error in the
            // callback produces an alert.
            c.clickHandler = {
                tune.setScaleTuneType(type) { error: KotlinErrorType? ->
                    if (error != null) {
                        ErrorAlertManager.sharedInstance.showErrorAlert(error)
                    }
                }
            }
            c
        }
        return typeCellConfigs
    }

    private fun makeBaseNoteSelectCellConfigs(): List<ParameterSelectCellConfig> {
        val tune = MasterTuneController.instance
        // Base-note rows pass null as the third argument, where the type rows pass a description
        // lambda.
        val configs = tune.getScaleTuneBaseNotes().map { note ->
            val c = ParameterSelectCellConfig(
                { Localize.getMessage(note.displayNameResId) },
                { tune.getScaleTuneBase() == note },
                null
            )
            // Same error handling as the type rows: an alert appears only when the callback
            // reports an error.
            c.clickHandler = {
                tune.setScaleTuneBaseNote(note) { error: KotlinErrorType? ->
                    if (error != null) {
                        ErrorAlertManager.sharedInstance.showErrorAlert(error)
                    }
                }
            }
            c
        }
        return configs
    }
    //endregion

    //region properties
    lateinit var bindingTune: FragmentUtilityMasterTuneBinding
    /**
     * Click handlers fetch the fragment through this reference and return early once it has been
     * cleared.
     */
    val selfRef = WeakReference(this)
    val lifeDetector = LifeDetector("UtilityMasterTuneViewController")
    /**
     * Computed at call time as the current type's index in the type list. If the current type is
     * not in the list, indexOf gives -1 and the path becomes IndexPath(-1, 0).
     */
    val scaleTuneInitScrollPositionProvider: () -> IndexPath = {
        val tune = MasterTuneController.instance
        IndexPath(tune.getScaleTuneTypes().indexOf(tune.getScaleTuneType()), 0)
    }
    /**
     * Same derivation for base notes. For example, with notes [C, D, E] and D current, the result
     * is IndexPath(1, 0).
     */
    val baseNoteInitScrollPositionProvider: () -> IndexPath = {
        val tune = MasterTuneController.instance
        IndexPath(tune.getScaleTuneBaseNotes().indexOf(tune.getScaleTuneBase()), 0)
    }
    //endregion
}
