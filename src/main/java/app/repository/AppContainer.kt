/*
 * Builds the application's object graph once. Kotlin runs the property initializers and the init
 * block in declaration order, creating one instance of each repository, downloader and helper. The
 * getters return those stored instances typed only as interfaces, many of them under import
 * aliases. Most repositories share realmProvider, and several also share defaultDocumentDirectory,
 * appSettings, notifyScheduler or fileDownloader. Everything declared after the init block is
 * built after the default realm has been opened.
 */
package app.repository

import android.content.Context
import jaldeto.SongV1Migrator
import app.repository.AnalysisDataRepo
import app.repository.ArrangePatternRepo
import app.logging.Logger
import app.resource.PdfSource
import app.resource.ResourceDirectory
import app.dialog.DemoAudioFileDownloader as DemoDownloader
import app.dialog.DatabaseChanger as SampleDataBuilder
import app.firmware2.UriProvider as DatabaseFileProvider
import app.source.ItemProvider
import app.firmware2.TrackListener as RealmAdapterDataProvider
import app.repository.RhythmRepository
import app.source.SettingsLoader as TimingService
import app.firmware2.Resolver as VersionChecker
import app.player.RemoteSourceFactory as DemoProvider
import app.player.MediaSourceFactory as DemoResourceDownloader
import app.permission.UserAudioRepo as AudioSongRepository
import app.permission.PdfValidator as Decryptor
import app.permission.UserMidiRepo as MidiSongRepository
import app.permission.ListProvider as PartOptionFactory
import app.permission.DeviceAudioRepository as PianoLibrarySource
import app.repository.FavoriteSongRepository as PianoLibraryRepository
import app.firmware2.PlaylistSource
import app.permission.PresetMIDIRepo as PresetRepository
import app.permission.ListFactory as QueryParameterizer
import app.permission.ListSupplier as RecentPlaysSource
import app.permission.SourceLoader as RecordingSource
import app.firmware2.TrackLoader
import app.firmware4.FirmwareDownloader
import app.firmware4.NcmbFileSource
import app.source.NameResolver
import app.repository.PianoRepository
import app.query.FilteredQueryRunner
import app.query.QueryRunner
import app.repository.RegistrationRepo
import app.registration.RegistrationRepository
import app.settings5.AudioAnalysisLoader as AnalysisProvider
import app.settings5.DefaultPatternResolver
import app.source.ListProvider as MicVoiceRepository
import app.source.SettingsUpdater as OnBoardingRepository
import app.backup.PianoBackupRepository as PianoVoiceRepository
import app.source.RangeRepository
import app.firmware2.PlaylistSource as RecordStore
import app.source.SongRepository as StyleRepository
import app.source.SettingsWriter as ThemeRepository
import app.source.MidiMapper as VoiceProvider
import app.source.SongDataSource as VoiceRepository
import app.firmware2.TrackLoader as VoiceSettingStore
import app.source.SettingsSource as WindowRepository
import app.urlopen.UrlStreamOpener as UrlOpener
import app.source.GlobalBackupStore
import com.dalratix.kotlinmusiclibrarylib.MusicLibrary
import com.dalratix.sp_front.osutility.OsFileStorage
import io.reactivex.Scheduler
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.plugins.RxJavaPlugins

/**
 * The parameters are not declared val, so only the initializers can reach them. notifyScheduler
 * goes to AudioAnalysisRepository, both demo repositories and both FirmwareDownloader instances.
 * fileDownloader goes to both NcmbFileSource instances.
 */
class AppContainer(
    logger: Logger,
    notifyScheduler: Scheduler,
    arrangePatternRepo: ArrangePatternRepo,
    context: Context,
    fileDownloader: UrlOpener
) {
    /**
     * Passed to nearly every realm-backed repository below, to DefaultRealmCreator and to both
     * demo repositories, so all of them are built around this one instance.
     */
    private val realmProvider = FramedTextButtonState()
    /**
     * A separate instance from realmProvider; the init block hands it the default realm that
     * dbRealmSessionFactory opens.
     */
    private val configuredRealmProvider = FramedTextButtonState()

    /**
     * Given to NcmbDemoListGetter. DemoResourceRepository builds its own NcmbFileSource around the
     * same fileDownloader.
     */
    private val ncmbFileResource = NcmbFileSource(fileDownloader)

    /**
     * Passed to RealmConfigFactory as a Long and to RealmSchemaChecker through toULong(), so both
     * read this one value and change together.
     */
    private val currentVersion = 11L
    /**
     * Both getSharedPreferences calls use this name with MODE_PRIVATE, so appSettings and
     * dbRealmSessionFactory work on the same preferences file.
     */
    private val sharedPrefsName = "SmartPianistPrefs"

    // Create each repo as a single instance
    private val appSettings = GlobalBackupStore(context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE))

    /**
     * Returned by getOnBoardingRepo, and the only object here that receives the logger.
     */
    private val realmFactory = RealmLocalBackupStore(realmProvider, logger)
    private val preset = PresetSongRepository(realmProvider)

    /**
     * Its user, demo, demo-list and demo-download URIs are read during construction and passed to
     * later objects, so it must be declared before any of them.
     */
    private val defaultDocumentDirectory = AppStorageLocations(context)
    private val splunkGateway = NoOpPdfSource()

    private val reverbRepo = StyleRepositoryImpl(realmProvider)

    private val queryRunner = ApvSyncUseCase()
    private val genreRunner = GenreCatalog()

    private val preset2Repo = InstrumentSongCatalog()
    private val queryParameterizer = SongCategoryProvider()

    /**
     * The MIDI, Audio and PDF song repositories each wrap their own RealmSongRepository over the
     * same realmProvider, created with a different FileType: MIDI here, Audio in rhythmSourceRepo2
     * and PDF in scoreRepo2.
     */
    private val rhythmSourceRepo = SongRepositoryImpl(realmProvider, defaultDocumentDirectory,
        RealmSongRepository(realmProvider, FileType.MIDI))
    private val rhythmSourceRepo2 = UserSongRepositoryImpl(realmProvider, defaultDocumentDirectory,
        RealmSongRepository(realmProvider, FileType.Audio))

    /**
     * Declared before dbRealmSessionFactory because that factory takes it as an argument. Its
     * SongV1Migrator combines a fresh DefaultPatternResolver with the shared arrangePatternRepo.
     */
    private val audioAnalysisDataGetter = AnalysisProvider(SongV1Migrator(DefaultPatternResolver(),
        arrangePatternRepo),
        defaultDocumentDirectory, OsFileStorage())

    /**
     * DefaultRealmCreator and RealmExporter reuse this same factory.
     */
    private val dbRealmSessionFactory = RealmConfigFactory(
        context,
        currentVersion,
        context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE),
        audioAnalysisDataGetter,
        arrangePatternRepo,
    )

    init {
        // Runs right after dbRealmSessionFactory is built and before playbackSourceRepo. Moving
        // this block above that property's declaration would not compile, because the property
        // would not yet be initialized.
        configuredRealmProvider.release(dbRealmSessionFactory.openDefaultRealm())
    }

    /**
     * Shares appSettings with scoreRepo and getThemeRepo, and receives the user directory URI as
     * it is resolved during construction.
     */
    private val playbackSourceRepo =
        DemoAudioSongRepository(appSettings, OsFileStorage(), defaultDocumentDirectory.getUserDirectoryUri())
    /**
     * The MusicLibrary built from context is handed only to this repository.
     */
    private val playbackSourceRepo2 = PianoLibraryRepository(MusicLibrary(context), realmProvider)
    private val playbackSourceRepo3 = PdfCategoryProvider()

    private val scoreRepo = BralaNoRepository(appSettings, defaultDocumentDirectory)
    private val scoreRepo2 = SongRepositoryImpl2(realmProvider, defaultDocumentDirectory,
        RealmSongRepository(realmProvider, FileType.PDF))

    private val loopRepo = RealmVoiceRepository(realmProvider)
    private val loopRepo2 = ReverbRepository(realmProvider)

    private val metronomeRepo = VoiceInfoRepository(realmProvider)

    /**
     * createSingleScheduler backs the scheduler with one thread named from the RxThreadFactory
     * prefix. This repository's processing therefore runs serially on its own thread, while
     * notifyScheduler is shared with the demo repositories.
     */
    private val audioAnalysisDataRepo = AudioAnalysisRepository(realmProvider,
        RxJavaPlugins.createSingleScheduler(RxThreadFactory("AudioAnalysisDataRepo.processScheduler")),
        notifyScheduler)

    private val voiceRepo = VoiceRepositoryImpl(realmProvider)

    private val voiceRepo2 = RealmPianoVoiceRepository(realmProvider)
    private val voiceRepo3 = RealmVoiceRepository2(realmProvider)

    private val voiceRepo4 = MicPresetRepository(realmProvider)
    private val voiceRepo5 = VoiceCatalog()
    private val voiceRepo6 = VoiceIconRepository(realmProvider)

    private val voiceRepo7 = VocalHarmonyRepository(realmProvider)

    private val metronomeRepo2 = VoiceListProvider()
    private val metronomeRepo3 = RhythmRepository(realmProvider)

    private val recordStore = MeqRepository(realmProvider)

    /**
     * DefaultRealmCreator, RealmExporter and getDatabaseObjectHelper all use this one instance.
     */
    private val databaseObjectHelper = RealmFileProvider(context, defaultDocumentDirectory)

    private val sampleDataBuilder =
        DefaultRealmCreator(OsFileStorage(), databaseObjectHelper, realmProvider, dbRealmSessionFactory)

    /**
     * The inner DemoRepositoryImpl is written fully qualified because it is a different class from
     * com.dalratix.sp_front.repository with the same simple name. One list getter is built on
     * ncmbFileResource and the other on the demo-list directory URI. This repository has its own
     * single-thread scheduler.
     */
    private val demandLoadRepo =
        DemoRepositoryImpl(OsFileStorage(), realmProvider, com.dalratix.sp_front.repository.DemoRepositoryImpl(realmProvider),
            NcmbDemoListGetter(ncmbFileResource, OsFileStorage(), context),
            FileSystemDemoListGetter(OsFileStorage(), defaultDocumentDirectory.getDemoListDirectoryUri()),
            RxJavaPlugins.createSingleScheduler(RxThreadFactory("DemoRepo.processScheduler")),
            notifyScheduler,
            DemoObjectUriResolver(defaultDocumentDirectory.getDemoDirectoryUri(),
                defaultDocumentDirectory.getDemoDownloadDirectoryUri())
        )

    /**
     * Its DemoObjectUriResolver, FirmwareDownloader and NcmbFileSource are new instances, separate
     * from demandLoadRepo's, though built from the same URIs, notifyScheduler and fileDownloader.
     * Its own single-thread scheduler keeps its work off demandLoadRepo's thread.
     */
    private val demandLoadRepo4 = DemoResourceRepository(
        OsFileStorage(), DemoObjectUriResolver(defaultDocumentDirectory.getDemoDirectoryUri(),
            defaultDocumentDirectory.getDemoDownloadDirectoryUri()),
        FirmwareDownloader(notifyScheduler),
        NcmbFileSource(fileDownloader),
        realmProvider,
        RxJavaPlugins.createSingleScheduler(RxThreadFactory("DemoFileDownloader.processScheduler")),
        notifyScheduler,
        context)

    /**
     * Writes under the user directory URI rather than the demo directories, and has no dedicated
     * scheduler of its own.
     */
    private val demandLoadRepo2 = DemoSongDownloader(OsFileStorage(), defaultDocumentDirectory.getUserDirectoryUri(),
        FirmwareDownloader(notifyScheduler), context)

    private val demandLoadRepo5 = RealmRegistrationRepository(realmProvider)
    private val demandLoadRepo6 = RealmRegistrationRepository2(realmProvider)

    /**
     * toULong keeps a non-negative Long such as 11 unchanged (11 becomes 11u). A negative version
     * would wrap to a very large unsigned value.
     */
    private val demandLoadRepo3 = RealmSchemaChecker(OsFileStorage(), currentVersion.toULong())

    private val decryptor = PdfPasswordChecker()

    private val realmAdapterDataProvider =
        RealmExporter(dbRealmSessionFactory, databaseObjectHelper, defaultDocumentDirectory, OsFileStorage())

    /**
     * Each getter returns a stored field, so repeated calls yield the same instance. The declared
     * type, often an import alias, limits what callers can reach.
     */
    fun getOnBoardingRepo(): OnBoardingRepository = realmFactory

    fun getPresetRepo(): PresetRepository = preset

    /**
     * This same appSettings object also backs playbackSourceRepo and scoreRepo.
     */
    fun getThemeRepo(): ThemeRepository = appSettings

    fun getUriProvider(): ResourceDirectory = defaultDocumentDirectory

    fun getLogService(): PdfSource = splunkGateway

    fun getReverbRepo(): StyleRepository = reverbRepo

    fun getFilterRepo(): QueryRunner = queryRunner

    fun getFilterState(): FilteredQueryRunner = genreRunner

    fun getPartRepo(): PartOptionFactory = preset2Repo

    /**
     * The star projections hide both type arguments, so callers cannot pass values typed by those
     * parameters into it.
     */
    fun getSortRepo(): QueryParameterizer<*, *> = queryParameterizer

    fun getRhythmSourceRepo(): MidiSongRepository = rhythmSourceRepo

    fun getRhythmSourceRepo2(): AudioSongRepository = rhythmSourceRepo2

    fun getPlaybackSourceRepo(): RecordingSource = playbackSourceRepo

    fun getPlaybackSourceRepo2(): PianoLibrarySource = playbackSourceRepo2

    fun getPlaybackSourceRepo3(): RecentPlaysSource = playbackSourceRepo3

    /**
     * These return types are written fully qualified instead of through the import aliases.
     */
    fun getScoreRepo(): app.permission.BralaNoRepository = scoreRepo

    fun getScoreRepo2(): app.permission.SongRepository = scoreRepo2

    fun getLoopRepo(): RangeRepository = loopRepo

    fun getLoopRepo2(): WindowRepository = loopRepo2

    fun getMetronomeRepo(): NameResolver = metronomeRepo

    fun getMetronomeRepo2(): ItemProvider = metronomeRepo2

    fun getMetronomeRepo3(): TimingService = metronomeRepo3

    /**
     * RecordStore is an import alias of app.firmware2.PlaylistSource, which is also imported under
     * its own name.
     */
    fun getRecordStore(): RecordStore = recordStore

    fun getAudioAnalysisDataRepo(): AnalysisDataRepo = audioAnalysisDataRepo

    fun getVoiceRepo(): PianoRepository = voiceRepo

    fun getVoiceRepo2(): PianoVoiceRepository = voiceRepo2

    fun getVoiceRepo3(): VoiceRepository = voiceRepo3

    /**
     * VoiceSettingStore is an import alias of app.firmware2.TrackLoader, which is also imported
     * unaliased.
     */
    fun getVoiceRepo4(): VoiceSettingStore = voiceRepo4

    fun getVoiceRepo5(): MicVoiceRepository = voiceRepo5

    fun getVoiceRepo6(): VoiceProvider = voiceRepo6

    fun getVoiceRepo7(): app.firmware2.Supplier = voiceRepo7

    fun getDatabaseObjectHelper(): DatabaseFileProvider = databaseObjectHelper

    fun getRealmAdapterDataProvider(): RealmAdapterDataProvider = realmAdapterDataProvider

    fun getSampleDataBuilder(): SampleDataBuilder = sampleDataBuilder

    fun getDemandLoadRepo(): DemoProvider = demandLoadRepo

    fun getDemandLoadRepo2(): DemoDownloader = demandLoadRepo2

    fun getDemandLoadRepo3(): VersionChecker = demandLoadRepo3

    fun getDemandLoadRepo4(): DemoResourceDownloader = demandLoadRepo4

    fun getDemandLoadRepo5(): RegistrationRepo = demandLoadRepo5

    fun getDemandLoadRepo6(): RegistrationRepository = demandLoadRepo6

    /**
     * PdfPasswordChecker is exposed under the Decryptor alias of app.permission.PdfValidator.
     */
    fun getDecryptor(): Decryptor = decryptor

}
