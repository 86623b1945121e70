/*
 * Builds the object graph for the demo feature and exposes its use cases and its screen
 * controllers and presenters. A single shared instance lives in the companion object. `setup` must
 * run once before anything else is read, because it fills every `lateinit` field; reading one
 * earlier throws `UninitializedPropertyAccessException`. The computed controller and presenter
 * properties then build a new object on each access from those fields. Many use cases share one
 * demo repository, one JSON parser and one auto-start trigger use case, so all of them see the
 * same state.
 */
package jp.co.dalratix.smartpianist.newarchitecture.di

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import jp.co.dalratix.smartpianist.CryptedConstants
import jp.co.dalratix.smartpianist.UIEventDetectableApplication
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.networksupport.AndroidNCManagerImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.AudioPlayLoadImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.FileCRReplaceImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.SmartDeviceImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.UIEventSensorImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.realm.RealmProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository.DemoJsonParserImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository.DemoRepositoryImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.CocoaDemoVideo
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoAudioImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoAutoStartController
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoAutoStartPresenter
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoMainController
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoMainPresenter
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoMetaDownloaderImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoMidiImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoMidiSetupImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoPlayerController
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoPlayerPresenter
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoScreenChangerImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoSettingController
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoSettingPresenter
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoVideoImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.RegionImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.SearchLocalDemoImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song.ClearSongUCZANTEIImpl
import jp.co.dalratix.smartpianist.scorecreator.smfdemodatamanager.androidspecific.SmfDemoDataManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import jp.co.dalratix.smartpianistcore.protocols.NetworkReachability
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.AutoStartScheduleTimerJudgeImpl
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoFilterImpl
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoJsonParser
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoMetaDownloader
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoRepository
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.SearchLocalDemo
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.VariousPlayStatusForDemoImpl
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAudio
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAutoStart
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Region
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.demo.ChangeDemoAutoStartEnabledUC
import jp.co.dalratix.smartpianistcore.usecase.demo.ChangeDemoAutoStartEnabledUCImpl
import jp.co.dalratix.smartpianistcore.usecase.demo.ChangeDemoAutoStartUC
import jp.co.dalratix.smartpianistcore.usecase.demo.ChangeDemoAutoStartUCImpl
import jp.co.dalratix.smartpianistcore.usecase.demo.ChangeDemoRepeatModeUC
import jp.co.dalratix.smartpianistcore.usecase.demo.ChangeDemoRepeatModeUCImpl
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoAutoStartTriggerUC
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoAutoStartTriggerUCImpl
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoConnector
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoPlayLoadUC
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoPlayLoadUCImpl
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoSelectUC
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoSelectUCImpl
import jp.co.dalratix.smartpianistcore.usecase.demo.InitializeDemoStateOnModelChangeUC
import jp.co.dalratix.smartpianistcore.usecase.demo.InitializeDemoStateOnModelChangeUCImpl
import jp.co.dalratix.smartpianistcore.usecase.demo.MoveToDemoScreenForAutoStartUC
import jp.co.dalratix.smartpianistcore.usecase.demo.MoveToDemoScreenForAutoStartUCImpl
import jp.co.dalratix.smartpianistcore.usecase.demo.OnUIEventUC
import jp.co.dalratix.smartpianistcore.usecase.demo.UpdateDemoListUC
import jp.co.dalratix.smartpianistcore.usecase.demo.UpdateDemoListUCImpl
import jp.co.dalratix.smartpianistcore.usecase.demo.UpdateDemoRepositoryForLocalUC
import jp.co.dalratix.smartpianistcore.usecase.demo.UpdateDemoRepositoryForLocalUCImpl
import jp.co.dalratix.smartpianistcore.usecase.demo.UpdateDemoRepositoryForServerUC
import jp.co.dalratix.smartpianistcore.usecase.demo.UpdateDemoRepositoryForServerUCImpl

/**
 * Holds the wiring for the demo screens. Fields are assigned only inside `setup`; the public
 * `lateinit` ones can be read from outside but not reassigned.
 */
class DemoDependencySetup : GCAvoider {
    private val bag = CompositeDisposable()

    companion object {
        // `@JvmField` exposes `shared` as a static field, so Java code reads
        // `DemoDependencySetup.shared` without going through `Companion`. The instance is created
        // with the companion object, and `setup` is not called at that point.
        @JvmField
        val shared = DemoDependencySetup()
    }

    /**
     * Each access builds a new controller around the current `changeDemoAutoStartUC`, so reading
     * this before `setup` throws.
     */
    val demoAutoStartController: DemoAutoStartController
        get() = DemoAutoStartController(this.changeDemoAutoStartUC)
    /**
     * The presenter receives the auto-start choices in this order: off, 5, 10, then 15 minutes.
     * Reordering this list changes what the presenter is given.
     */
    val demoAutoStartPresenter: DemoAutoStartPresenter
        get() {
            return DemoAutoStartPresenter(this.appStateStore,
                    listOf(DemoAutoStart.off, DemoAutoStart.min5,
                            DemoAutoStart.min10, DemoAutoStart.min15))
        }
    /**
     * Main screen controller; it shares the same `demoSelectUC` instance used by the player
     * controller and the auto-start use cases.
     */
    val demoMainController: DemoMainController
        get() {
            return DemoMainController(this.demoSelectUC, this.appStateStore)
        }
    val demoMainPresenter: DemoMainPresenter
        get() {
            return DemoMainPresenter(this.appStateStore)
        }
    /**
     * Player controller and presenter both receive the single `demoPlayLoadUC` and `demoSelectUC`,
     * so loads started from one are seen by the other.
     */
    val demoPlayerController: DemoPlayerController
        get() {
            return DemoPlayerController(this.demoPlayLoadUC, this.demoSelectUC)
        }
    val demoPlayerPresenter: DemoPlayerPresenter
        get() {
            // Passes the same `video` and `audio` instances that `demoPlayLoadUC` was built with,
            // plus a fresh `SmartDeviceImpl` on each access.
            return DemoPlayerPresenter(this.demoPlayLoadUC, this.demoSelectUC, this.video, this.audio, parameterStorage, SmartDeviceImpl(), this.appStateStore)
        }
    val demoSettingController: DemoSettingController
        get() {
            return DemoSettingController(this.changeDemoRepeatModeUC)
        }
    val demoSettingPresenter: DemoSettingPresenter
        get() {
            return DemoSettingPresenter(this.appStateStore)
        }

    /**
     * Set first in `setup` and passed to nearly every use case and presenter as the shared app
     * state.
     */
    private lateinit var appStateStore: Store<AppState>
    /**
     * `lateinit` with a private setter: reading it before `setup` throws, and only this class can
     * replace it.
     */
    lateinit var changeDemoAutoStartEnabledUC: ChangeDemoAutoStartEnabledUC
        private set
    lateinit var changeDemoAutoStartUC: ChangeDemoAutoStartUC
        private set
    lateinit var changeDemoRepeatModeUC: ChangeDemoRepeatModeUC
        private set
    private lateinit var connector: DemoConnector

    lateinit var demoAutoStartTriggerUC: DemoAutoStartTriggerUC
        private set
    lateinit var demoPlayLoadUC: DemoPlayLoadUC
        private set
    private lateinit var demoRepository: DemoRepository
    lateinit var demoSelectUC: DemoSelectUC
        private set
    lateinit var initializeDemoStateOnModelChangeUC: InitializeDemoStateOnModelChangeUC
        private set
    /**
     * One parser instance is shared by local demo search and the metadata downloader.
     */
    private lateinit var jsonPerser: DemoJsonParser
    private lateinit var metaDownloader: DemoMetaDownloader
    private lateinit var moveToDemoScreenForAutoStartUC: MoveToDemoScreenForAutoStartUC
    private lateinit var onUIEventUC: OnUIEventUC
    /**
     * The same `RegionImpl` instance is exposed here and handed to `updateDemoListUC`.
     */
    lateinit var region: Region
        private set
    private lateinit var searchLocalDemo: SearchLocalDemo
    lateinit var updateDemoListUC: UpdateDemoListUC
        private set
    lateinit var updateDemoRepositoryForLocalUC: UpdateDemoRepositoryForLocalUC
        private set

    lateinit var updateDemoRepositoryForServerUC: UpdateDemoRepositoryForServerUC
        private set
    /**
     * Video and audio adapters are created once per `setup` and shared between `demoPlayLoadUC`
     * and every player presenter.
     */
    private lateinit var video: CocoaDemoVideo
    private lateinit var audio: DemoAudio

    /**
     * Runs `avoidGC` once, when the shared instance is constructed.
     */
    init {
        this.avoidGC()
    }

    /**
     * Must be called before any property or getter is used. Calling it again rebuilds the whole
     * graph; controllers and presenters made earlier keep references to the old objects, while
     * later ones get the new objects.
     */
    fun setup(appStateStore: Store<AppState>,
              realmProvider: RealmProvider,
              globalBackupStore: Store<GlobalBackupState>,
              networkReachability: NetworkReachability) {
        this.appStateStore = appStateStore

        // Local adapters such as this one are used only while wiring inside this method and are
        // not stored.
        val fileCRReplace = FileCRReplaceImpl(FileManager.instance)
        // Network client built with keys from `CryptedConstants`; it is handed only to the
        // metadata downloader.
        val ncManager = AndroidNCManagerImpl(CryptedConstants.applicationKey(), CryptedConstants.clientKey())
        this.region = RegionImpl()
        val application = UIEventDetectableApplication()
        val autoStartJudge = AutoStartScheduleTimerJudgeImpl()
        val playStatus = VariousPlayStatusForDemoImpl()
        // The main-thread scheduler goes only to the auto-start trigger.
        val scheduler = AndroidSchedulers.mainThread()

        // The trigger is built first because `demoSelectUC`, the three change use cases,
        // `onUIEventUC` and the connector all take it. Moving this later would read an unassigned
        // `lateinit` field and throw.
        this.demoAutoStartTriggerUC = DemoAutoStartTriggerUCImpl(appStateStore, autoStartJudge, playStatus, scheduler)
        this.demoSelectUC = DemoSelectUCImpl(appStateStore, this.demoAutoStartTriggerUC)

        // Single repository shared by play-load, local and server update, list update and
        // model-change initialization.
        this.demoRepository = DemoRepositoryImpl(realmProvider)
        this.jsonPerser = DemoJsonParserImpl()
        // `!!` throws `NullPointerException` if no external directory path is available, aborting
        // `setup` with the remaining fields unassigned.
        this.searchLocalDemo = SearchLocalDemoImpl(FileManager.instance,
                this.jsonPerser,
                fileCRReplace,
                FileLocation.getDirectoryPath(DirectoryType.externalDirectory)!!)
        // Downloaded metadata is tied to the caches directory; `!!` fails the same way if that
        // path is null.
        this.metaDownloader = DemoMetaDownloaderImpl(ncManager,
                this.jsonPerser,
                FileLocation.getDirectoryPath(DirectoryType.caches)!!, true)

        val smfDataManager2 = SmfDemoDataManager.defaultInstance

        // MIDI setup wraps the default SMF demo data manager and is itself wrapped by
        // `DemoMidiImpl` when the play-load use case is built.
        val demoMidiSetup = DemoMidiSetupImpl(smfDataManager2)
        this.video = DemoVideoImpl()
        this.audio = DemoAudioImpl(AudioPlayLoadImpl())

        // Needs `video`, `audio` and `demoRepository` assigned above.
        this.demoPlayLoadUC = DemoPlayLoadUCImpl(DemoMidiImpl(demoMidiSetup), this.video, this.audio, this.demoRepository)
        // Repeat mode and auto-start changes receive both the app store and the global backup
        // store, while the enabled flag use case takes only the app store.
        this.changeDemoRepeatModeUC = ChangeDemoRepeatModeUCImpl(appStateStore, globalBackupStore)
        this.changeDemoAutoStartUC = ChangeDemoAutoStartUCImpl(appStateStore, globalBackupStore, this.demoAutoStartTriggerUC)
        this.changeDemoAutoStartEnabledUC = ChangeDemoAutoStartEnabledUCImpl(appStateStore, this.demoAutoStartTriggerUC)

        // The local and server update use cases must exist before `updateDemoListUC`, which takes
        // both.
        this.updateDemoRepositoryForLocalUC = UpdateDemoRepositoryForLocalUCImpl(this.demoRepository, this.searchLocalDemo)
        this.updateDemoRepositoryForServerUC = UpdateDemoRepositoryForServerUCImpl(networkReachability, this.demoRepository, appStateStore, this.metaDownloader)
        // Combines both repository updates with the repository, store, region and a new
        // `DemoFilterImpl`.
        this.updateDemoListUC = UpdateDemoListUCImpl(this.updateDemoRepositoryForLocalUC,
                this.updateDemoRepositoryForServerUC,
                this.demoRepository,
                appStateStore,
                this.region,
                DemoFilterImpl())

        // Built after `updateDemoListUC` and `demoSelectUC`, which it receives along with new
        // `DemoScreenChangerImpl` and `ClearSongUCZANTEIImpl` instances.
        this.moveToDemoScreenForAutoStartUC = MoveToDemoScreenForAutoStartUCImpl(this.updateDemoListUC,
                this.demoSelectUC,
                appStateStore,
                DemoScreenChangerImpl(),
                ClearSongUCZANTEIImpl())
        // Receives the app store and the shared repository.
        this.initializeDemoStateOnModelChangeUC = InitializeDemoStateOnModelChangeUCImpl(appStateStore,
                this.demoRepository)
        // UI events come from a sensor around the `UIEventDetectableApplication` created at the
        // top of this method and are routed to the shared auto-start trigger.
        this.onUIEventUC = OnUIEventUC(UIEventSensorImpl(application),
                this.demoAutoStartTriggerUC)
        // Built last because it takes the select, play-load, trigger and move-to-screen use cases,
        // all of which must already be assigned.
        this.connector = DemoConnector(this.demoSelectUC,
                this.demoPlayLoadUC,
                appStateStore,
                this.demoAutoStartTriggerUC,
                this.moveToDemoScreenForAutoStartUC)

    }
}
