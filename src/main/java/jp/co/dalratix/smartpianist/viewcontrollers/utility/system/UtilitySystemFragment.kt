/*
 * Builds the System settings screen as a single table section whose rows depend on the connected
 * instrument type, and links each row to its action. viewDidLoad picks a menu list, turns each
 * menu into a cell config with lazy text providers and click handlers, then registers update
 * triggers and handlers for language and firmware-connection changes; clearUpdateTriggers removes
 * those handlers. Backup and restore follow the same path: check the Dropbox link, set a pending
 * flag while authorization runs, and retry from onAppearanceChanged when the screen returns. Once
 * linked, a reachability check decides between starting the action and showing the network
 * message. Account polling starts in scrollToSelectedRow and stops in onHidden.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.BuildConfig
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentUtilitySystemBinding
import jp.co.dalratix.smartpianist.model.global.datatype.EnumParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.currentInstrument
import jp.co.dalratix.smartpianist.networksupport.YamahaReachabilityChecker
import jp.co.dalratix.smartpianist.parametercontroller.utility.AppLanguageController
import jp.co.dalratix.smartpianist.parametercontroller.utility.AudioRecFormat
import jp.co.dalratix.smartpianist.parametercontroller.utility.AudioRecFormatController
import jp.co.dalratix.smartpianist.parametercontroller.utility.AutoPowerOffController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistAppearance
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.DefaultSectionConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.MessageCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.OpenListCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.SegmentCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.ValuePrintCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.FirmUpdateConnection
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.FirmUpdateConnectionProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.FirmUpdateController
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.FirmUpdateFileManager
import jp.co.dalratix.smartpianistcore.InstrumentType

import kotlin.NoWhenBranchMatchedException

/**
 * Both dependencies are constructor parameters with shared defaults, so a different manager or
 * connection can be passed in. pm is a var, and the parameterManager getter reads its current
 * value on every access.
 */
class UtilitySystemFragment(var pm: ParameterManager = ParameterManager.shared,
                            val firmUpdateConnection: FirmUpdateConnectionProtocol = FirmUpdateConnection()): CellConfigTableFragment() {


    ////////// Enums ////////////////////////////////
    enum class DeviceOrientation {
        /**
         * The ordinal is what gets stored. The orientation row reads an int from shared
         * preferences and indexes values() with it, so 0 gives normal and 1 gives reverse.
         * Reordering these constants changes what stored values mean.
         */
        normal,
        reverse;

        /**
         * The label is looked up at call time rather than cached, so a row redrawn after a
         * language change shows the label in the new language.
         */
        fun getLabel() : String {
            return when (this) {
                normal -> Localize.getMessage(R.string.utility_system_orientation_value_normal)
                reverse -> Localize.getMessage(R.string.utility_system_orientation_value_reverse)
            }
        }
    }


    /////////// Properties ///////////////////////////////
    val lifeDetector = LifeDetector("UtilitySystemViewController")

    /**
     * Set only in onCreateView. updateTitle reads it, so calling updateTitle before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUtilitySystemBinding

    /**
     * Each screen gets its own controller. It supplies the account name shown in the Dropbox row,
     * is polled while the screen is visible, and receives the callback that runs after
     * authorization returns.
     */
    val dropboxController = UtilitySystemDropboxController()
    /**
     * Overwritten from shared preferences each time the orientation row is built. The row's value
     * provider reads this field lazily, so a change made by the orientation action shows on the
     * next redraw.
     */
    var deviceOrientation : DeviceOrientation = DeviceOrientation.normal

    /////////// File Private Properties ///////////////////////////////
    private var isBackupPending = false
    /**
     * onAppearanceChanged checks backup before restore. If both flags are true, only the backup
     * flow runs on that pass, and it clears only its own flag, so restore runs on a later
     * appearance.
     */
    private var isRestorePending = false

    /** Runs each time the screen is hidden. */
    var hiddenHandler: (() -> Unit)? = null

    /** The firmware update connection under the name the row actions read it. */
    val firmUpdateProtocol: FirmUpdateConnectionProtocol get() = firmUpdateConnection

    /** The parameter manager under the name the row actions read it. */
    val parameterManager: ParameterManager get() = pm

    /** A backup waits for the Dropbox authorization. */
    var backupPending: Boolean
        get() = isBackupPending
        set(value) { isBackupPending = value }

    /** A restore waits for the Dropbox authorization. */
    var restorePending: Boolean
        get() = isRestorePending
        set(value) { isRestorePending = value }

    /**
     * Lets row actions outside this class re-enter the private backup precondition check.
     */
    fun startBackupFlow() = __checkPreconditionForBackupThenGo()

    /**
     * Lets row actions outside this class re-enter the private restore precondition check.
     */
    fun startRestoreFlow() = __checkPreconditionForRestoreThenGo()

    /**
     * Instance shortcut to the companion's authorization routine, passing this fragment.
     */
    fun authorizeDropbox() = __startDropboxAuthorize(this)


    /////////// File Private Functions ///////////////////////////////
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class's returned view is not used. This method returns its own inflated layout
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)

        var rootView = inflater.inflate(R.layout.fragment_utility_system, container, false)
        // A clickable root consumes taps that land on empty areas, so they do not reach views
        // behind this screen.
        rootView.setClickable(true)

        binding = FragmentUtilitySystemBinding.bind(rootView)

        // Points the inherited button and list fields at this layout's views. The section configs
        // set later in viewDidLoad are shown in this list.
        doneButton = binding.navigationBar.findViewById(R.id.doneButton)
        recyclerView = binding.recyclerView

        title = Localize.getMessage(R.string.utility_system_system_name)
        binding.navigationBar.findViewById<TextView>(R.id.title).setText(title)
        doneButton.visibility = View.GONE

        // The back button is shown and pops this fragment only when
        // CommonUtility.isAppInBackground is true; otherwise it is hidden.
        if(CommonUtility.isAppInBackground) {
            binding.navigationBar.findViewById<ImageView>(R.id.title_back_button).setOnClickListener { popSelf() }
        } else {
            binding.navigationBar.findViewById<ImageView>(R.id.title_back_button).visibility = View.GONE
        }

        return rootView
    }

    /**
     * Both arguments are cast to CommonFragment. A null container, or either argument being
     * another fragment type, throws instead of pushing.
     */
    fun attachChildFragment(vc: Fragment, container: Fragment?) {
        (container as CommonFragment).pushFragment(R.id.child_fragment, vc as CommonFragment)
    }

    /**
     * Removes the language and firmware-connection handlers that viewDidLoad registered under this
     * fragment as key, then lets the base class clear its own triggers.
     */
    override fun clearUpdateTriggers() {
        AppLanguageController.handlers.removeHandler(this)
        firmUpdateConnection.handlers.removeHandler(this)
        super.clearUpdateTriggers()
    }

    /**
     * Marks the screen as shown, then resumes whichever Dropbox-dependent flow was waiting. This
     * is how a backup or restore started before authorization continues after the user returns.
     */
    override fun onAppearanceChanged(isAppear: Boolean) {
        onAppearedHandler?.invoke()
        this.hasAppeared = true

        if (isBackupPending) {
            __checkPreconditionForBackupThenGo()
        } else if (isRestorePending) {
            __checkPreconditionForRestoreThenGo()
        }
    }

    /**
     * Runs the optional hidden hook, then stops the account polling started in
     * scrollToSelectedRow. The pending setters also call this when a flag turns true, so polling
     * stops while authorization is in progress.
     */
    fun onHidden(isAppear: Boolean) {
        hiddenHandler?.invoke()
        dropboxController.stopPolling()
    }

    override fun onAfterResume() {
        super.onAfterResume()

        // Only a pending flow triggers this extra work. Scrolling restarts polling and logs the
        // screen, and the appearance call resumes the waiting backup or restore.
        if (isBackupPending || isRestorePending) {
            scrollToSelectedRow(true)
            onAppearanceChanged(true)
        }
    }

    override fun viewDidLoad() {
        super.viewDidLoad()
        var appVersionMenu = UtilitySystemMenu.appVer
        var languageMenu = UtilitySystemMenu.appLanguage
        var firmVersionMenu = UtilitySystemMenu.firmVer
        var firmUpdateMenu = UtilitySystemMenu.firmUpdate
        var firmUpdateExpMenu = UtilitySystemMenu.firmUpdateExplanation
        var factoryResetMenu = UtilitySystemMenu.factoryReset
        var factoryResetExpMenu = UtilitySystemMenu.factoryResetExplanation
        var autoPowerOffMenu = UtilitySystemMenu.autoPowerOffSelect
        var autoPowerOffExpMenu = UtilitySystemMenu.autoPowerOffExplanation
        var dropboxMenu = UtilitySystemMenu.dropbox
        var dropboxExpMenu = UtilitySystemMenu.dropboxExplanation
        var backupMenu = UtilitySystemMenu.backup
        var restoreMenu = UtilitySystemMenu.restore
        var backupExpMenu = UtilitySystemMenu.backupRestoreExplanation
        var manualMenu = UtilitySystemMenu.manual
        var eulaMenu = UtilitySystemMenu.eula
        val privacyMenu = UtilitySystemMenu.privacy
        val oslMenu = UtilitySystemMenu.osl
        var audioRecordFormatMenu = UtilitySystemMenu.audioRecFormat
        var audioRecordFormatExpMenu = UtilitySystemMenu.audioRecFormatExplanation
        var orientationMenu = UtilitySystemMenu.orientation
        var orientationExpMenu = UtilitySystemMenu.orientationExplanation

        // The instrument type picks both which rows appear and their order. For example,
        // standalone gets nine rows ending in model selection, with no auto power off, factory
        // reset or backup rows.
        val instType = currentInstrument.instrumentType
        val menuList: MutableList<UtilitySystemMenu>
        when (instType) {
            // These five types get twenty rows. They are the only types whose list includes the
            // firmware version and firmware update rows.
            InstrumentType.cnp, InstrumentType.csp_p, InstrumentType.csp_295, InstrumentType.csp_275, InstrumentType.csp_255 -> menuList = mutableListOf(
                appVersionMenu,
                languageMenu,
                manualMenu,
                eulaMenu,
                privacyMenu,
                oslMenu,
                audioRecordFormatMenu,
                audioRecordFormatExpMenu,
                dropboxMenu,
                dropboxExpMenu,
                autoPowerOffMenu,
                autoPowerOffExpMenu,
                firmVersionMenu,
                firmUpdateMenu,
                firmUpdateExpMenu,
                factoryResetMenu,
                factoryResetExpMenu,
                backupMenu,
                restoreMenu,
                backupExpMenu
            )
            // This list has fifteen rows; the audio recording format and firmware rows are left
            // out.
            InstrumentType.others -> menuList = mutableListOf(
                appVersionMenu,
                languageMenu,
                manualMenu,
                eulaMenu,
                privacyMenu,
                oslMenu,
                dropboxMenu,
                dropboxExpMenu,
                autoPowerOffMenu,
                autoPowerOffExpMenu,
                factoryResetMenu,
                factoryResetExpMenu,
                backupMenu,
                restoreMenu,
                backupExpMenu
            )
            // Model selection appears in this list only, so its branch below is reached only for
            // standalone.
            InstrumentType.standalone -> menuList = mutableListOf(
                appVersionMenu,
                languageMenu,
                manualMenu,
                eulaMenu,
                privacyMenu,
                oslMenu,
                dropboxMenu,
                dropboxExpMenu,
                UtilitySystemMenu.selectModel
            )
            // This list is the same seventeen rows as the else branch: audio format included,
            // firmware rows left out.
            InstrumentType.clp_795GP -> menuList = mutableListOf(
                appVersionMenu,
                languageMenu,
                manualMenu,
                eulaMenu,
                privacyMenu,
                oslMenu,
                audioRecordFormatMenu,
                audioRecordFormatExpMenu,
                dropboxMenu,
                dropboxExpMenu,
                autoPowerOffMenu,
                autoPowerOffExpMenu,
                factoryResetMenu,
                factoryResetExpMenu,
                backupMenu,
                restoreMenu,
                backupExpMenu
            )
            else -> menuList = mutableListOf(
                appVersionMenu,
                languageMenu,
                manualMenu,
                eulaMenu,
                privacyMenu,
                oslMenu,
                audioRecordFormatMenu,
                audioRecordFormatExpMenu,
                dropboxMenu,
                dropboxExpMenu,
                autoPowerOffMenu,
                autoPowerOffExpMenu,
                factoryResetMenu,
                factoryResetExpMenu,
                backupMenu,
                restoreMenu,
                backupExpMenu
            )
        }

        // The orientation row and its explanation are appended last, and only while
        // CommonUtility.isAppInBackground is true.
        if(CommonUtility.isAppInBackground){
            menuList.add(orientationMenu)
            menuList.add(orientationExpMenu)
        }

        // Each menu entry maps to exactly one config in list order, so the on-screen row order is
        // the order of menuList.
        var cellConfigs = mutableListOf<CellConfig>()
        for (menu in menuList) {
            val config: CellConfig
            when (menu) {
                // The version text comes from the build configuration and is read each time the
                // row renders.
                UtilitySystemMenu.appVer ->
                    config = ValuePrintCellConfig(
                        titleProvider = { Localize.getMessage(R.string.utility_system_app_version) },
                        valueTextProvider = { BuildConfig.VERSION_NAME }
                    )
                // The current language's localized name is read at render time, so the value
                // updates when the table is reloaded after a language change.
                UtilitySystemMenu.appLanguage -> {
                    val languageController = AppLanguageController
                    config = OpenListCellConfig(
                        title= { Localize.getMessage(R.string.utility_system_app_language) },
                        value= { languageController.currentLanguage().localizedName() }).also {
                        // Click closures are stored in the cell config and capture the fragment
                        // only weakly. If the fragment has been collected, the click does nothing,
                        // and a new action object receiving a fresh weak reference is built on
                        // each tap.
                        val weakSelf = WeakReference(this)
                        it.clickHandler = {
                            weakSelf.get()?.let { self -> LanguageCellAction(WeakReference(self))() }
                        }
                        // The disabled provider always returns false, so this row is always
                        // enabled.
                        it.disabledProvider = { false }
                    }
                }
                // Unlike most rows, the handler object is built once here from this and assigned
                // directly as the click handler.
                UtilitySystemMenu.manual ->
                    config = OpenListCellConfig(
                        title = { Localize.getMessage(R.string.utility_system_manual) },
                        value = { "" }).also { it.clickHandler = UtilitySystemFragmentMakeManualCellConfig1(this) }

                UtilitySystemMenu.eula ->
                    config = OpenListCellConfig(
                        title = { Localize.getMessage(R.string.utility_system_eula) },
                        value = { "" }).also {
                        val weakSelf = WeakReference(this)
                        it.clickHandler = {
                            weakSelf.get()?.let { self -> EulaCellAction(WeakReference(self))() }
                        }
                    }

                UtilitySystemMenu.privacy ->
                    config = OpenListCellConfig(
                        title = { Localize.getMessage(R.string.utility_system_privacy_policy) },
                        value = { "" }).also {
                        val weakSelf = WeakReference(this)
                        it.clickHandler = {
                            weakSelf.get()?.let { self -> UtilitySystemFragmentMakePrivacyPolicyCellConfig1(WeakReference(self))() }
                        }
                    }

                UtilitySystemMenu.osl ->
                    config = OpenListCellConfig(
                        title = { Localize.getMessage(R.string.utility_system_osl) },
                        value = { "" }).also {
                        val weakSelf = WeakReference(this)
                        it.clickHandler = {
                            weakSelf.get()?.let { self -> UtilitySystemFragmentMakeOSLCellConfig1(WeakReference(self))() }
                        }
                    }

                // A new FirmVersionValue is built on every render from the captured connection; a
                // null result is shown as an empty string.
                UtilitySystemMenu.firmVer -> {
                    val connection = firmUpdateConnection
                    config = ValuePrintCellConfig(
                        titleProvider = { Localize.getMessage(R.string.utility_system_firm_version) },
                        valueTextProvider = { FirmVersionValue(connection)() ?: "" })
                }
                // Tapping builds a FirmUpdateCellAction through the weak reference; the row is
                // never disabled.
                UtilitySystemMenu.firmUpdate ->
                    config = OpenListCellConfig(
                        title= { Localize.getMessage(R.string.utility_system_firm_update) },
                        value= { "" }).also {
                        val weakSelf = WeakReference(this)
                        it.clickHandler = {
                            weakSelf.get()?.let { self -> FirmUpdateCellAction(WeakReference(self))() }
                        }
                        it.disabledProvider = { false }
                    }
                // Message configs hold only localized explanation text and have no click handler.
                UtilitySystemMenu.firmUpdateExplanation ->
                    config = MessageCellConfig { Localize.getMessage(R.string.utility_system_firm_update_explanation) }

                UtilitySystemMenu.factoryReset ->
                    config = OpenListCellConfig(
                        title= { Localize.getMessage(R.string.utility_system_factory_reset) },
                        value= { "" }).also {
                        val weakSelf = WeakReference(this)
                        it.clickHandler = {
                            weakSelf.get()?.let { self -> FactoryResetCellAction(WeakReference(self))() }
                        }
                        it.disabledProvider = { false }
                    }
                UtilitySystemMenu.factoryResetExplanation ->
                    config = MessageCellConfig { Localize.getMessage(R.string.utility_system_factory_reset_explanation) }

                // The label is taken from the controller's current type each time the row renders,
                // so a selection made in the action shows after a reload.
                UtilitySystemMenu.autoPowerOffSelect -> {
                    val autoPowerOffController = AutoPowerOffController.instance
                    config = OpenListCellConfig(
                        title= { Localize.getMessage(R.string.utility_system_auto_power_off) },
                        value= { autoPowerOffController.currentType().label }).also {
                        val weakSelf = WeakReference(this)
                        it.clickHandler = {
                            weakSelf.get()?.let { self -> autoPowerOffCellConfigAction(WeakReference(self))() }
                        }
                    }
                }
                UtilitySystemMenu.autoPowerOffExplanation ->
                    config = MessageCellConfig { Localize.getMessage(R.string.utility_system_auto_power_off_explanation) }

                // The format list covers every parameter value from minValue to maxValue
                // inclusive. Titles, selected index and the selection handler all use this same
                // list, so segment i stands for minValue plus i. For example, with minValue 1 and
                // maxValue 3 there are three segments, and index 0 means value 1.
                UtilitySystemMenu.audioRecFormat -> {
                    val audioRecFormatController = AudioRecFormatController
                    val info: EnumParamInfo = AudioRecFormat.paramInfo()
                    val formats = (info.minValue..info.maxValue).map { AudioRecFormat.fromParamValue(it) }
                    val errorAlertManager = ErrorAlertManager.sharedInstance
                    config = SegmentCellConfig(
                        { Localize.getMessage(R.string.utility_system_audio_rec_format) },
                        { audioRecFormatTitleList(formats) },
                        { audioRecFormatSelectedIndex(formats, audioRecFormatController) },
                        audioRecFormatSegmentSelected(formats, audioRecFormatController, errorAlertManager)
                    ).also { it.checkStateProvider = { true } }
                }
                UtilitySystemMenu.audioRecFormatExplanation ->
                    config = MessageCellConfig { Localize.getMessage(R.string.utility_system_audio_rec_format_explanation) }

                // The row value is the controller's account name, or empty when there is none or
                // the fragment is gone. Tapping starts authorization directly, without the backup
                // or restore checks.
                UtilitySystemMenu.dropbox -> {
                    val weakSelf = WeakReference(this)
                    config = OpenListCellConfig(
                        title = { Localize.getMessage(R.string.utility_system_dropbox) },
                        value = { weakSelf.get()?.dropboxController?.accountName ?: "" }
                    ).also { it.clickHandler = { weakSelf.get()?.let { self -> __startDropboxAuthorize(self) } } }
                }
                UtilitySystemMenu.dropboxExplanation ->
                    config = MessageCellConfig { Localize.getMessage(R.string.utility_system_dropbox_explanation) }

                // Tapping enters the backup precondition flow rather than starting the backup
                // directly.
                UtilitySystemMenu.backup ->
                    config = OpenListCellConfig(
                        title= { Localize.getMessage(R.string.utility_system_backup) },
                        value= { "" }).also {
                        val weakSelf = WeakReference(this)
                        it.clickHandler = { weakSelf.get()?.__checkPreconditionForBackupThenGo() }
                        it.disabledProvider = { false }
                    }
                // Tapping enters the restore precondition flow, which mirrors the backup one.
                UtilitySystemMenu.restore ->
                    config = OpenListCellConfig(
                        title= { Localize.getMessage(R.string.utility_system_restore) },
                        value= { "" }).also {
                        val weakSelf = WeakReference(this)
                        it.clickHandler = { weakSelf.get()?.__checkPreconditionForRestoreThenGo() }
                        it.disabledProvider = { false }
                    }
                UtilitySystemMenu.backupRestoreExplanation ->
                    config = MessageCellConfig { Localize.getMessage(R.string.utility_system_backup_restore_explanation) }


                UtilitySystemMenu.selectModel ->
                    config = OpenListCellConfig(
                        title = { Localize.getMessage(R.string.utility_system_select_model) },
                        value = { "" }).also {
                        val weakSelf = WeakReference(this)
                        it.clickHandler = {
                            weakSelf.get()?.let { self -> UtilitySystemFragmentMakeSelectModelCellConfig1(WeakReference(self))() }
                        }
                    }

                // The stored int is used as an ordinal index into DeviceOrientation. With nothing
                // stored, the default 0 gives normal.
                UtilitySystemMenu.orientation ->{
                    deviceOrientation = SmartPianistSharedPreferences.sharedPreferences.getInt("Orientation", 0).let {
                        DeviceOrientation.values()[it]
                    }
                    config = OpenListCellConfig(
                        title= { Localize.getMessage(R.string.utility_system_orientation) },
                        value= { deviceOrientation.getLabel() }).also {
                        val weakSelf = WeakReference(this)
                        it.clickHandler = {
                            weakSelf.get()?.let { self -> UtilitySystemFragmentMakeOrientationCellConfig1(WeakReference(self), self)() }
                        }
                        it.disabledProvider = { false }
                    }
                }
                UtilitySystemMenu.orientationExplanation ->
                    config = MessageCellConfig { Localize.getMessage(R.string.utility_system_orientation_explanation) }

                else -> throw NoWhenBranchMatchedException()
            }

            // Each menu contributes exactly one config; any menu without a branch above throws.
            cellConfigs.add(config)
        }
        // All rows go into a single section.
        setSectionConfigs(listOf(DefaultSectionConfig(null, cellConfigs)))

        // The trigger is given the same Dropbox controller and firmware connection this screen's
        // rows read.
        addUpdateTrigger(UtilitySystemTrigger(dropboxController = dropboxController, firmUpdateConnection = firmUpdateConnection))
        val weakSelf = WeakReference(this)
        // After the user comes back from Dropbox authorization, the controller fetches the access
        // token using whichever activity is current at that moment.
        dropboxController.backFromDropboxCallback = {
            weakSelf.get()?.dropboxController?.getAccessTokenAfterAuthorize(ActivityStore.currentActivity)
        }
        updateTitle()
        // Registered under this fragment as key so clearUpdateTriggers can remove it. A language
        // change refreshes the title through the weak reference.
        AppLanguageController.handlers.addHandler(arrayOf(), this) {
            weakSelf.get()?.updateTitle()
        }

        // Each load clears the shared update controller's firmware information and deletes its
        // cached json files before the connection handler is added.
        FirmUpdateController.defaultInstance.let {
            it.firmwareInformation = null
            it.fileManager.removeCacheFiles(FirmUpdateFileManager.FirmFileType.json)
        }

        // A firmware-connection change refreshes the title; clearUpdateTriggers removes this
        // handler too.
        firmUpdateConnection.handlers.addHandler(arrayOf(), this) {
            weakSelf.get()?.updateTitle()
        }
    }

    /**
     * Every call restarts account polling and logs the screen to analytics, in addition to the
     * base scroll.
     */
    override fun scrollToSelectedRow(animted: Boolean) {
        super.scrollToSelectedRow(animted)
        dropboxController.startPolling()

        SmartPianistAppearance()
        FIRAnalyticsWrapper.shared.logScreen("Utility - System")
    }

    /**
     * The JVM name avoids a clash with setBackupPending(boolean), the setter the compiler
     * generates for the public backupPending property.
     */
    @JvmName("changeBackupPending")
    private fun setBackupPending(value: Boolean) {
        isBackupPending = value

        // Only setting the flag to true has a side effect: it runs the hidden hook and stops
        // polling.
        if(value) onHidden(true)
    }

    /**
     * Renamed on the JVM for the same reason: the restorePending property already produces
     * setRestorePending(boolean).
     */
    @JvmName("changeRestorePending")
    private fun setRestorePending(value: Boolean) {
        isRestorePending = value

        if (value) onHidden(true)
    }

    /**
     * Four outcomes are possible. A pending flag with no link means authorization ended unlinked,
     * so the flow stops quietly. No link otherwise hands T4 a callback that re-flags and
     * authorizes. A link leads to the reachability check, which either starts the backup or shows
     * the network message.
     */
    private fun __checkPreconditionForBackupThenGo() {
        // Returning without any prompt here keeps a failed authorization from starting the same
        // prompt-and-authorize cycle again.
        if (isBackupPending && !dropboxController.isLinked()) {
            setBackupPending(false)
            return
        }
        // The flag is cleared before any further step, so one appearance runs the flow at most
        // once.
        setBackupPending(false)

        if (!dropboxController.isLinked()) {
            // open dialog: alert "Dropbox account connection is required"
            val weakSelf = WeakReference(this)
            // Without a current activity, nothing else happens and the flow ends.
            var activity: CommonActivity? = ActivityStore.currentActivity
            if (activity !== null) {
                MediaSessionCompat.T4(
                    activity,
                    Localize.getString(R.string.message_error_dropbox_account_unconnected)
                ) {
                    // The callback sets the pending flag before starting authorization, so the
                    // next appearance re-enters this method.
                    weakSelf.get()?.let { self ->
                        self.setBackupPending(true)
                        __startDropboxAuthorize(self)
                    }
                }
            }
            return
        }
        // A null result from the check ends the flow with no message. True starts the backup, and
        // false shows the internet-connection message.
        YamahaReachabilityChecker.checkForHomepage {
            if (it == null) {
                return@checkForHomepage
            }

            if (it) {
                val activity = ActivityStore.currentActivity
                // The current activity is only checked for presence; the action itself is built
                // from this fragment and invoked with true.
                activity?.let { StartBackupAction(this)(true) }
            } else {
                // open dialog: alert for error network
                val act = ActivityStore.currentActivity
                if (act != null) {
                    MediaSessionCompat.U4(act, Localize.getString(R.string.message_check_internet_connection), null, 2)
                }
            }
        }
    }

    /**
     * Follows the same steps as the backup flow, but uses the restore flag and StartRestoreAction.
     */
    private fun __checkPreconditionForRestoreThenGo() {
        if (isRestorePending && !dropboxController.isLinked()) {
            setRestorePending(false)
            return
        }
        // Cleared before any prompt or check, as in the backup flow.
        setRestorePending(false)

        if (!dropboxController.isLinked()) {
            val weakSelf = WeakReference(this)
            var activity: CommonActivity? = ActivityStore.currentActivity
            if (activity !== null) {
                MediaSessionCompat.T4(
                    activity,
                    Localize.getString(R.string.message_error_dropbox_account_unconnected)
                ) {
                    // Setting the restore flag here makes onAppearanceChanged resume restore after
                    // the user returns from authorization.
                    weakSelf.get()?.let { self ->
                        self.setRestorePending(true)
                        __startDropboxAuthorize(self)
                    }
                }
            }
            return
        }

        if(dropboxController.isLinked()){
            // A null result ends silently. True starts the restore when an activity exists, and
            // false shows the internet-connection message.
            YamahaReachabilityChecker.checkForHomepage {
                if (it == null) {
                    return@checkForHomepage
                }

                if (it) {
                    val activity = ActivityStore.currentActivity
                    activity?.let {
                        StartRestoreAction(this@UtilitySystemFragment)(true)
                    }
                } else {
                    var activity: CommonActivity? = ActivityStore.currentActivity
                    if (activity !== null) {
                        MediaSessionCompat.U4(activity, Localize.getString(R.string.message_check_internet_connection), null, 2)
                    }
                }

            }
        }
        else{
            MediaSessionCompat.U4(ActivityStore.currentActivity!!, Localize.getString(R.string.message_error_dropbox_account_unconnected), null, 2)
        }

    }

    /**
     * Reloads the localized screen name and writes it to the navigation bar title. The language
     * handler, the connection handler and the authorization completion all call this.
     */
    fun updateTitle() {
        title = Localize.getMessage(R.string.utility_system_system_name)
        binding.navigationBar.findViewById<TextView>(R.id.title).setText(title)
    }


    /////////// Companion ///////////////////////////////
    companion object {
        /** The row selected when the screen opens. */
        const val defaultIndex: Int = 0

        /**
         * Lets callers without an instance method start authorization for a given fragment.
         */
        fun authorizeDropbox(fragment: UtilitySystemFragment) = __startDropboxAuthorize(fragment)

        @JvmStatic
        fun __startDropboxAuthorize(fragment: UtilitySystemFragment){
            val weakSelf = WeakReference(fragment)
            val controller = fragment.dropboxController
            val activity = ActivityStore.currentActivity!!
            controller.startAuthorize(activity) { weakSelf.get()?.updateTitle() }
        }
    }
}
