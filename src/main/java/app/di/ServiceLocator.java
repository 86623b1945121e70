/*
 * Declares the getters through which the app's use cases, steps, repositories and schedulers are
 * obtained, and inherits the registration getters, so one implementation supplies both sets. Most
 * members are abstract and must each be implemented; the default methods forward to another
 * member, construct a new object, or read LocaleProvider's companion. Many services have several
 * names: a getX() is usually the abstract source and x() a default alias of it, while other
 * same-typed names are separate abstract members that nothing here ties to one object. The static
 * enhancer() needs no instance.
 */
package app.di;

/**
 * The app's services, one getter each, under the names the callers use. The program's start makes
 * the one instance and puts it in {@link InjectorHolderKt#setInjector}.
 */
public interface ServiceLocator extends RegistrationServices {
    /**
     * The enhancer the use cases wrap their streams in: it logs each use case's start, error and
     * finish through the app's logger.
     */
    static app.rx.Transformer enhancer() {
        // Builds a new UseCaseEnhancer on every call, so callers share no enhancer through this
        // method; it takes the static Logger.getLogger() rather than this interface's getLogger(),
        // because a static interface method has no locator instance to ask.
        return new app.rx.UseCaseEnhancer(app.logging.Logger.getLogger());
    }

    /**
     * Abstract getters with the get prefix come first; many back a default alias without it
     * further down, e.g. actionChain() returns getActionChain(). Overriding such a getter changes
     * both names, while overriding the alias changes only the alias.
     */
    actions.ActionChain getActionChain();
    actions.ActionRunner getActionRunner();
    /**
     * The disconnect reactions getAddOnDisconnectedError(),
     * getCancelSaveRecordedSongWhenDisconnected(), getChangeAppModeWhenDisconnected(),
     * getResetSongStateOnDisconnected(), getStopRecordingWhenDisconnected() and
     * getResetConnectionWhenDisconnected() each return a different type, so none can stand in for
     * another.
     */
    app.usecase.AddOnDisconnectedErrorSS getAddOnDisconnectedError();
    /**
     * Shares its type with getUpdateAudioAnalysisDataRepoAndStateSS(); the two are separate
     * abstract members, so whether they yield one object depends on the implementation alone.
     */
    app.audio3.AnalysisCommands getAnalysisCommands();
    /**
     * audioAnalysisDataRepo() returns the same AnalysisDataRepo type but is its own abstract
     * member; only analysisDataRepo() forwards here.
     */
    app.repository.AnalysisDataRepo getAnalysisDataRepo();
    app.audio3.ContextAction getAnalysisDataToStateSS();
    /**
     * This FlagSetter is app.audio3's, a different type from the app.registration FlagSetter of
     * getLoadVoiceCategorySS(); flagSetter() returns the audio3 type too, but through its own
     * abstract member.
     */
    app.audio3.FlagSetter getAnalysisQueueSS();
    app.audio3.StartStopControl getAnalyzeAudioSS();
    app.audio3.AnalyzeMusicStructureSSProtocol getAnalyzeMusicStructureSS();
    app.audio3.ContextTrigger getAnalyzeRecommendedPatternSS();
    app.audio3.ContextAction5 getAnalyzeRecommendedStyleSS();
    app.midi2.InputControl getAnalyzeSMFSS();
    app.audio3.AnalyzeSectionSSProtocol getAnalyzeSectionSS();
    /**
     * getAnalyzeSMFSS() and getAnalyzeSmf() both return InputControl; the default analyzeSMFSS()
     * forwards to the first one only.
     */
    app.midi2.InputControl getAnalyzeSmf();
    app.platform.AppStateProvider getAndroidSettingScreen();
    /**
     * Four abstract members return AppStore: getAppStore(), getStore(), appStateStore() and
     * provideStore(). The defaults appStore() and store() forward to the first two, so code using
     * store() and code using appStateStore() receive one object only if the implementation returns
     * one.
     */
    app.store.AppStore getAppStore();
    app.crypto2.AppVersion getAppVersion();
    app.audio3.PlayModeProvider getArrangePatternConfigMaker();
    app.audio3.ContextSignal getAudioFileUrlProvider();
    app.audio3.RatioFlag getAudioSong();
    app.usecase.AutomaticConnectionUseCase getAutomaticConnectionUC();
    /**
     * provideBravaLor() returns the same type through its own abstract member; only bravaLor()
     * forwards here.
     */
    app.bravalor.BravaLor getBravaLor();
    app.usecase.CancelSaveRecordedSongSS getCancelSaveRecordedSongWhenDisconnected();
    app.usecase3.Cancelable getCancelable();
    app.usecase3.SimpleControl getChangeABRepeatRangeUC();
    /**
     * getChangeAppMode(), getChangeAppModeUC(), getItemObservables() and provideChangeAppModeUC()
     * are four independent ItemObservables members; the defaults changeAppMode(),
     * changeAppModeUC() and itemObservables() each forward to the matching get-prefixed one.
     */
    app.navigation.ItemObservables getChangeAppMode();
    app.navigation.ItemObservables getChangeAppModeUC();
    app.usecase.ChangeAppModeSS getChangeAppModeWhenDisconnected();
    app.usecase.CableStateFactory getChangeDBAndInitializeStateSS();
    app.demo2.ChangeDemoPlayStopUC getChangeDemoPlayStopUC();
    /**
     * Three abstract members return ChangeKeySettingTuneUseCase: this one,
     * changeKeySettingTuneUseCase() and keyTuneUseCase(); the volume getter below has the same
     * three-way split with changeKeySettingVolumeUseCase() and keyVolumeUseCase().
     */
    usecase.ChangeKeySettingTuneUseCase getChangeEachKeySettingTuneUC();
    usecase.ChangeKeySettingVolumeUseCase getChangeEachKeySettingVolumeUC();
    app.usecase2.ChangeMasterEqUseCase getChangeMasterEqUseCase();
    /**
     * changePianoVoice() forwards here, whereas changePianoVoiceUC() is a separate abstract
     * ChangePianoVoice member.
     */
    usecase.ChangePianoVoice getChangePianoVoice();
    /**
     * changeSongModeUC() and changeSongModeUseCase() both forward to this getter, so unless either
     * default is overridden those two names share its result; getPlaylistController() returns the
     * same type independently.
     */
    app.usecase3.PlaylistController getChangeSongModeUC();
    /**
     * changeAudioSongPitchSS() returns the same protocol type through a separate abstract member;
     * nothing joins it to this getter.
     */
    app.audio3.ChangeAudioSongPitchSSProtocol getChangeSongPitch();
    app.tempo.ChangeSystemTempoUseCase getChangeSystemTempo();
    /**
     * changeVoiceGroupWithoutChangeAppModeSS() is the other abstract member of this type; neither
     * forwards to the other.
     */
    app.mixing.ChangeVoiceGroupWithoutChangeAppModeSS2 getChangeVoiceGroupSS();
    app.usecase.CollectAccessPointInformationUC getCollectAccessPointInformationUC();
    app.usecase.ChangeMIDIEditUC getCommonScanMIDIDeviceUC();
    app.usecase.KeyOffSamplingUseCaseContract getConnectUC();
    /**
     * getControl() backs the default control(); with getActionChain(), instrumentSettingControl()
     * and provideControl() it is one of four abstract ActionChain members.
     */
    actions.ActionChain getControl();
    app.audio3.CorrectBarlineSSProtocol getCorrectBarlineSS();
    app.audio3.CorrectChordAndKeySSProtocol getCorrectChordAndKeySS();
    /**
     * changeAudioEQUC() and changeAudioEQUseCase() also return CurrentSong, each as its own
     * abstract member.
     */
    app.usecase3.CurrentSong getCurrentSong();
    app.crypto2.CurrentTime getCurrentTime();
    app.audio3.ContextFlagAction getDecodeAudioForAnalysisSS();
    app.audio3.StartableAction getDemoAudioSS();
    app.midi.DemoMessageProvider getDemoMessageProvider();
    app.player.RemoteSourceFactory getDemoRepo();
    /**
     * getDeviceMonitor() returns a ResourceDirectory; it is one of five abstract members of that
     * type, alongside getResourceDirectory(), getResourceDirectoryURL(), directoryURL() and
     * resourceDirectoryUrl().
     */
    app.resource.ResourceDirectory getDeviceMonitor();
    app.resource.PdfSource getVolumeState();
    /**
     * getDisconnect() and getDisconnectUC() both return DisconnectUseCase; the default
     * disconnectUC() forwards to the second only.
     */
    app.usecase.DisconnectUseCase getDisconnect();
    /**
     * disconnectSSForFetchingAPUC() returns the same type through its own abstract member.
     */
    app.usecase.DisconnectSSForFetchingAPUC getDisconnectSSForFetchingAP();
    app.usecase.DisconnectUseCase getDisconnectUC();
    app.audio3.StateObserver getEstimateFineTune();
    app.midi3.ExportMIDIIfPossibleSS getExportMidiIfPossible();
    app.usecase3.Opener getExportStyleBackingSS();
    app.usecase3.Loader getFavoriteSS();
    app.di.FileNameMaker getFileNameMaker();
    app.picker.StorageFilePicker getFilePicker();
    app.crypto2.FileSystem getFileSystem();
    app.uri.UriLoader getFirmFileExportUC();
    app.wifi.NodeFactory getGalsaZaService();
    /**
     * getGlobalBackupStore() and getSettingsWriter() are separate SettingsWriter members, aliased
     * by globalBackupStore() and settingsWriter() respectively.
     */
    app.source.SettingsWriter getGlobalBackupStore();
    app.bridge.ExecutorA getIdentityReply();
    /**
     * getInstrument() backs both instrument() and instrumentReadonly(); getMidiControlSurface()
     * and provideInstrument() return the same MidiControlSurface type through their own abstract
     * members.
     */
    app.dialog.MidiControlSurface getInstrument();
    app.bridge.ExecutorB getInstrumentName();
    app.navigation.ItemObservables getItemObservables();
    app.usecase.KeyProvider getKeyProvider();
    /**
     * Four abstract SettingsUpdater members: getLocalBackupStore(), getSettingsUpdater(),
     * provideLocalBackupStore() and settings(). localBackupStore() forwards to the first and
     * settingsUpdater() to the second.
     */
    app.source.SettingsUpdater getLocalBackupStore();
    /**
     * localize() forwards here; localizer() is a separate abstract TextFormatter member.
     */
    app.dialog.TextFormatter getLocalize();
    app.logging.Logger getLogger();
    /**
     * Four abstract usecase3 LoopControl members: getLoopControl(), getPlayUC(), playUseCase() and
     * songPlayUC(); loopControl() and playUC() forward to the first two. The LoopControl of
     * seekPlayPositionFromChordSS() is app.chord.select's, a different type.
     */
    app.usecase3.LoopControl getLoopControl();
    app.audio3.EventAction getLyricsSS();
    /**
     * makeSongSelectableSS() forwards to getMakeSongSelectableSS(), not to this getter, though
     * both return Closer.
     */
    app.usecase3.Closer getMakeSongSelectable();
    app.usecase3.Closer getMakeSongSelectableSS();
    app.dialog.MidiControlSurface getMidiControlSurface();
    /**
     * getMidiSong() is one of four abstract app.midi2 PositionControl members, with
     * changeMIDISongPlayPosition(), changeMIDISongPlayPositionUC() and
     * changeMidiSongPlayPositionUC(); the default getPositionControl() forwards to the upper-case
     * MIDI one with the UC suffix.
     */
    app.midi2.PositionControl getMidiSong();
    /**
     * initialValue() and musicComponentService() return MusicComponentApi too, as separate
     * abstract members; musicComponentApi() forwards here.
     */
    app.initial.MusicComponentApi getMusicComponentApi();
    app.registration.NameLookup getNameLookup();
    jp.co.dalratix.smartpianistcore.protocols.NetworkReachability getNetworkReachability();
    /**
     * Four abstract members return an RxJava Scheduler: getNotifyScheduler(), getScheduler(),
     * getUcScheduler() and delayScheduler(). The first three have default aliases without the
     * prefix; delayScheduler() has none, and nothing here says which thread any of them runs on.
     */
    io.reactivex.Scheduler getNotifyScheduler();
    /**
     * actionDispatcher() returns ActionDispatcher through its own abstract member;
     * pdfScoreDriver() forwards here.
     */
    app.dialog.ActionDispatcher getPdfScoreDriver();
    app.repository.PianoRepository getPianoRepository();
    usecase.InitPianoStateUseCase getPianoStateInit();
    /**
     * getPlayAudio(), getPlayerControl() and playAudioSS() are three abstract app.audio3
     * PlayerControl members; playerControl() forwards to getPlayerControl(). The PlayerControl
     * types of recordMIDISS() and videoPlayer() come from other packages and are different types.
     */
    app.audio3.PlayerControl getPlayAudio();
    app.usecase3.LoopControl getPlayUC();
    app.audio3.PlayerControl getPlayerControl();
    app.usecase3.PlaylistController getPlaylistController();
    app.firmware2.PlaylistSource getPlaylistSource();
    app.usecase3.TrackControl getPrepareForSongSelectSS();
    /**
     * getPresetMidiCacheSource() and getPresetMIDICacheSS() differ only in name and are both
     * abstract; neither forwards to the other.
     */
    app.playback.PresetMidiCacheSource getPresetMidiCacheSource();
    app.playback.PresetMidiCacheSource getPresetMIDICacheSS();
    app.playback.PresetMIDIPlayUC getPresetMIDIPlayModeUC();
    /**
     * getAudioSong(), getRatioFlag() and changeAudioSongPlayPositionUC() are three independent
     * RatioFlag members.
     */
    app.audio3.RatioFlag getRatioFlag();
    app.registration.AccessChecker getRegistLoadChecker();
    app.registration.Starter getRegistrationStateInit();
    app.midi2.ResetHandler getResetSongStateOnDisconnected();
    app.resource.ResourceDirectory getResourceDirectory();
    app.resource.ResourceDirectory getResourceDirectoryURL();
    app.rhythm.ValueSource getRhythmStateInit();
    app.bridge.DeviceInfo getRtpService();
    com.dalratix.kotlinaccellib.rxchordandkeycorrector.RxChordAndKeyCorrector getRxChordAndKeyCorrector();
    app.usecase.ScanUseCase getScanUC();
    /**
     * scanUserSongSS() and playable() also return Playable, each as its own abstract member.
     */
    app.usecase3.Playable getScanUserSongService();
    io.reactivex.Scheduler getScheduler();
    app.usecase.VoiceList getSelectAccessPointInformationUC();
    app.usecase.SelectConnectionMaterialUC getSelectConnectionMaterial();
    app.registration.SessionHandler getSessionHandler();
    app.source.SettingsUpdater getSettingsUpdater();
    app.source.SettingsWriter getSettingsWriter();
    /**
     * getSetupAudioInOut(), getSetupAudioInOutSS() and audioInOutSetup() return AudioInOutSetup
     * separately; the default setupAudioInOutSS() forwards to the SS getter only.
     */
    app.audio3.AudioInOutSetup getSetupAudioInOut();
    app.audio3.AudioInOutSetup getSetupAudioInOutSS();
    app.audio3.SetupAudioRenderablesSSProtocol getSetupAudioRenderablesSS();
    app.export.ExportFactory getSetupAudioToScoreSS();
    /**
     * sharedAudioIn() forwards here; sharedIn() is a separate abstract ArgsAction member.
     */
    app.audio3.ArgsAction getSharedAudioIn();
    /**
     * Four abstract EnabledCheck members: this one, getSharedMidiOutput(), sharedMidiAudioOut()
     * and sharedOut(); the default sharedMIDISyncableAudioOut() forwards to this getter.
     */
    app.audio3.EnabledCheck getSharedMIDISyncableAudioOut();
    /**
     * sharedMIDIIn() and sharedMIDIOut() return InputAttacher and SenderAttacher as well, each
     * through its own abstract member.
     */
    app.bridge.InputAttacher getSharedMidiIn();
    app.bridge.SenderAttacher getSharedMidiOut();
    app.audio3.EnabledCheck getSharedMidiOutput();
    /**
     * showMessageUC() returns ItemResolver through a separate abstract member.
     */
    app.message.ItemResolver getShowMessage();
    app.audio3.Executable2 getShowRecommendedPatternMessageSS();
    /**
     * getShuffleControl(), getToIdleMode() and getToIdleModeUC() are separate ShuffleControl
     * members; toIdleMode() and toIdleModeUC() forward to the last two.
     */
    app.usecase3.ShuffleControl getShuffleControl();
    app.audio3.SimplifyChordSSProtocol getSimplifyChordSS();
    /**
     * getSongDataSource(), getVoiceRepo() and voiceRepository() are three abstract SongDataSource
     * members; songDataSource() and voiceRepo() forward to the first two.
     */
    app.source.SongDataSource getSongDataSource();
    /**
     * sendSongSelectSS() returns SongSelectPort as its own abstract member; songSelectPort()
     * forwards here.
     */
    app.playback.SongSelectPort getSongSelectPort();
    app.usecase3.Applier3 getSongStateInit();
    app.usecase.StopRecordingSS getStopRecordingWhenDisconnected();
    app.store.AppStore getStore();
    app.registration.StringRequester getStringRequester();
    /**
     * getStyleRepo(), songRepository() and styleRepository() return app.source.SongRepository, and
     * styleRepo() forwards to the first. The SongRepository of getPdfRepository() and
     * getUserPDFRepo() is the app.permission type, a different one.
     */
    app.source.SongRepository getStyleRepo();
    /**
     * showChordEditPopupUC() returns TatumControl through its own abstract member; tatumControl()
     * forwards here.
     */
    app.chord.select.TatumControl getTatumControl();
    app.registration.TextRequester getTextRequester();
    /**
     * Five abstract members return TimestampedMIDIMessageProvider: this one, audioMidiProvider(),
     * timestampedMIDIMessageProvider(), timestampedMIDIMessageProviderForAudioPlay() and
     * timestampedMidiProvider(); none of them has a default body.
     */
    app.midi.TimestampedMIDIMessageProvider getTimestampedMidiMessageProvider();
    app.usecase3.ShuffleControl getToIdleMode();
    app.usecase3.ShuffleControl getToIdleModeUC();
    app.midi2.ToggleControl getToggleControl();
    /**
     * getPrepareForSongSelectSS() returns TrackControl too; prepareForSongSelectSS() forwards to
     * it, not to this getter.
     */
    app.usecase3.TrackControl getTrackControl();
    app.usecase3.PlaybackResolver getTransitionProvider();
    /**
     * playlistUC() returns Transport through its own abstract member.
     */
    app.usecase3.Transport getTransport();
    /**
     * This TransportControl is app.chord.select's; selectChordRangeUC() returns it as well, while
     * changeMIDIABRepeatRangeSS() returns app.midi2's TransportControl, a different type.
     */
    app.chord.select.TransportControl getTransportControl();
    io.reactivex.Scheduler getUcScheduler();
    /**
     * getUnzipper(), serviceRequest() and unzipFile() are three abstract ServiceRequest members.
     */
    app.crypto2.ServiceRequest getUnzipper();
    app.audio3.AnalysisCommands getUpdateAudioAnalysisDataRepoAndStateSS();
    /**
     * updatePlaybackDetailedPositionSS() forwards here, but updatePlaybackDetailedPosition()
     * without the suffix is a separate abstract member; tempoControl() is a third TempoControl
     * member.
     */
    app.chord.select.TempoControl getUpdatePlaybackDetailedPositionSS();
    app.midi3.UserMIDIPlayMode getUserMIDIPlayModeUC();
    /**
     * prepareUserMIDISMFSS() returns UserMidiPreparer through its own abstract member;
     * userMidiPreparer() forwards here.
     */
    app.midi3.UserMidiPreparer getUserMidiPreparer();
    /**
     * changeSongGroupUserSS() returns Beginner through a separate abstract member.
     */
    app.usecase3.Beginner getUserSS();
    app.usecase2.SelectionControl getUtilityStateInit();
    app.di.UuidMaker getUuidMaker();
    app.source.SongDataSource getVoiceRepo();

    default actions.ActionChain actionChain() {
        return getActionChain();
    }

    app.dialog.ActionDispatcher actionDispatcher();
    app.dialog.ActionHandler actionHandler();
    default app.audio3.AnalysisCommands analysisCommands() {
        return getAnalysisCommands();
    }

    default app.repository.AnalysisDataRepo analysisDataRepo() {
        return getAnalysisDataRepo();
    }

    app.usecase3.MediaUriSource analysisEngineResource();
    default app.audio3.FlagSetter analysisQueueSS() {
        return getAnalysisQueueSS();
    }

    default app.audio3.StartStopControl analyzeAudioSS() {
        return getAnalyzeAudioSS();
    }

    app.midi2.JaldeTo analyzeSMFForScoreSS();
    default app.midi2.InputControl analyzeSMFSS() {
        return getAnalyzeSMFSS();
    }

    default app.platform.AppStateProvider androidSettingScreen() {
        return getAndroidSettingScreen();
    }

    app.store.AppStore appStateStore();
    default app.store.AppStore appStore() {
        return getAppStore();
    }

    arrange.ArrangeNoteCreator arrangeNoteCreator();
    app.repository.ArrangePatternRepo arrangePatternRepo();
    app.repository.AnalysisDataRepo audioAnalysisDataRepo();
    app.audio3.ContextSignal audioFileURLProvider();
    app.wifi.AudioReceiver audioIn();
    app.audio3.AudioInOutSetup audioInOutSetup();
    app.midi.TimestampedMIDIMessageProvider audioMidiProvider();
    /**
     * audioPlayer(), demoPlayer(), player() and songPlayer() are four abstract wifi AudioPlayer
     * members; audioRecorder() and recorder() likewise both return AudioRecorder.
     */
    app.wifi.AudioPlayer audioPlayer();
    app.wifi.AudioRecorder audioRecorder();
    /**
     * autoScrollTimer(), streamPlayer() and timer() all return StreamPlayer, each through its own
     * abstract member.
     */
    app.usecase3.StreamPlayer autoScrollTimer();
    app.usecase2.PlaybackControls backupRestoreFileSS();
    /**
     * belsaniaPatternAnalyzer() and belsaniaPatternEstimator() both return the
     * BelsaniaPatternAnalyzerImpl class rather than an interface; they are separate abstract
     * members.
     */
    app.belsania.BelsaniaPatternAnalyzerImpl belsaniaPatternAnalyzer();
    app.belsania.BelsaniaPatternAnalyzerImpl belsaniaPatternEstimator();
    /**
     * bleService() returns ChannelHost while usbService() returns SessionHost, so the two
     * transports' services cannot be swapped through this interface.
     */
    app.bridge.ChannelHost bleService();
    default app.bravalor.BravaLor bravaLor() {
        return getBravaLor();
    }

    default app.usecase3.SimpleControl changeABRepeatRangeUC() {
        return getChangeABRepeatRangeUC();
    }

    default app.navigation.ItemObservables changeAppMode() {
        return getChangeAppMode();
    }

    default app.navigation.ItemObservables changeAppModeUC() {
        return getChangeAppModeUC();
    }

    app.usecase3.CurrentSong changeAudioEQUC();
    app.usecase3.CurrentSong changeAudioEQUseCase();
    app.audio3.TimeControl changeAudioFineTuneUC();
    app.audio3.ChangeAudioSongPitchSSProtocol changeAudioSongPitchSS();
    app.audio3.RatioFlag changeAudioSongPlayPositionUC();
    /**
     * changeAudioTempoUC() returns PlaylistState, while changeAudioTempoUseCase() returns
     * GlobalBackupStateSS; the shared stem does not join the two.
     */
    app.usecase3.PlaylistState changeAudioTempoUC();
    default app.demo2.ChangeDemoPlayStopUC changeDemoPlayStopUC() {
        return getChangeDemoPlayStopUC();
    }

    usecase.ChangeEachKeySettingUC changeEachKeySettingUC();
    usecase.ChangeKeySettingTuneUseCase changeKeySettingTuneUseCase();
    usecase.ChangeKeySettingVolumeUseCase changeKeySettingVolumeUseCase();
    app.midi2.TransportControl changeMIDIABRepeatRangeSS();
    app.usecase3.SearchControl changeMIDIEditFileNameUC();
    app.usecase3.ChannelSetter changeMIDIEditMixUC();
    app.usecase3.QuantizeControl changeMIDIEditQuantizeUC();
    app.usecase3.ChannelControl changeMIDIEditSelectTrackUC();
    app.usecase3.StateToggle changeMIDIPartChannelAutoUC();
    app.midi2.TransposeControl changeMIDISongAbsoluteTempoUC();
    app.midi2.FlagControl changeMIDISongGuideOnOffUC();
    app.midi2.PositionControl changeMIDISongPlayPosition();
    app.midi2.PositionControl changeMIDISongPlayPositionUC();
    /**
     * changeMasterEq() returns SchedulerControls, a type unlike the ChangeMasterEqUseCase of
     * getChangeMasterEqUseCase() and provideChangeMasterEQUC().
     */
    app.usecase2.SchedulerControls changeMasterEq();
    app.usecase3.MultiControl changeMelodySuppressorOnOffUC();
    app.usecase2.SkipControl changeMicSettingUC();
    app.usecase2.DelayControl changeMicTypeUC();
    app.midi2.PositionControl changeMidiSongPlayPositionUC();
    default usecase.ChangePianoVoice changePianoVoice() {
        return getChangePianoVoice();
    }

    usecase.ChangePianoVoice changePianoVoiceUC();
    app.usecase3.ScoreSetter changeScoreLeftPartChannelUC();
    app.score.ChangeScorePageUseCase changeScorePageUseCase();
    app.usecase3.SongSetter changeScoreRightPartChannelUC();
    app.usecase3.Applier changeSongDisplayAreaSizeUC();
    /**
     * changeSongGroupSS() and changeSongGroupWithoutChangeAppModeSS() both return SeekSource as
     * separate members.
     */
    app.usecase3.SeekSource changeSongGroupSS();
    app.usecase3.Beginner changeSongGroupUserSS();
    app.usecase3.SeekSource changeSongGroupWithoutChangeAppModeSS();
    app.usecase3.QueryControl changeSongListInSearchInputTextUC();
    app.usecase3.ChangeSongModeForStyleBackingSS changeSongModeForStyleBackingSS();
    default app.usecase3.PlaylistController changeSongModeUC() {
        return getChangeSongModeUC();
    }

    /**
     * changeSystemTempoUC() and getChangeSystemTempo() return ChangeSystemTempoUseCase as separate
     * members.
     */
    app.tempo.ChangeSystemTempoUseCase changeSystemTempoUC();
    app.usecase2.PositionControls changeTransposeSongUC();
    app.audio3.NamedResettable changeTrimmingFileNameUC();
    app.audio3.RatioRange changeTrimmingRangeUC();
    app.usecase3.FileManager changeUserSongEditUC();
    app.mixing.ChangeVoiceGroupWithoutChangeAppModeSS2 changeVoiceGroupWithoutChangeAppModeSS();
    app.mixing.ResetSource changeVoiceGroupMainCategoriesSS();
    app.usecase3.Availability checkForStyleBackingResend();
    app.wifi.ChordPlayer chordAudition();
    com.dalratix.kotlinchordsimplifierlib.ChordSimplifier chordSimplifier();
    app.chord.select.Clearable clearChordEditModeAndPopupUC();
    app.usecase3.Cancelable clearSongOnInstrumentSS();
    default app.usecase.CollectAccessPointInformationUC collectAccessPointInformationUC() {
        return getCollectAccessPointInformationUC();
    }

    /**
     * commonConnectUC() and commonConnectUCForFetchingAP() return ConnectInstrumentUseCase as two
     * abstract members.
     */
    app.usecase.ConnectInstrumentUseCase commonConnectUC();
    app.usecase.ConnectInstrumentUseCase commonConnectUCForFetchingAP();
    default app.usecase.KeyOffSamplingUseCaseContract connectUC() {
        return getConnectUC();
    }

    default actions.ActionChain control() {
        return getControl();
    }

    app.usecase3.UriConsumer convertSMFForScoreAnalysisSS();
    app.midi2.ToggleSwitch createScoreDrawDataSS();
    app.audio3.CreateWaveformDisplayDataSSProtocol createWaveformDisplayDataSS();
    io.reactivex.Scheduler delayScheduler();
    /**
     * demoFileDownloader(), fileDownloader() and demoAudioFileDownloader() return three different
     * types, so one cannot be passed where another is expected.
     */
    app.player.MediaSourceFactory demoFileDownloader();
    default app.midi.DemoMessageProvider demoMessageProvider() {
        return getDemoMessageProvider();
    }

    app.midi.DemoMessageProvider demoMidiProvider();
    app.wifi.AudioPlayer demoPlayer();
    default app.player.RemoteSourceFactory demoRepo() {
        return getDemoRepo();
    }

    app.analyzer.DemoSmfAnalyzer demoSMFAnalyzer();
    app.debug.ControlProvider devDisconnectUC();
    app.wifi.ItemFilter deviceAudioAvailabilityChecker();
    app.wifi.RatioControl deviceVolumeController();
    app.resource.ResourceDirectory directoryURL();
    app.usecase.DisconnectSSForFetchingAPUC disconnectSSForFetchingAPUC();
    default app.usecase.DisconnectUseCase disconnectUC() {
        return getDisconnectUC();
    }

    /** The disconnect signals of the USB and BLE transports and the after-disconnect steps they run. */
    app.usecase.RealmConfigMaker onUSBDisconnected();
    /**
     * Both disconnect signals return RealmConfigMaker as separate members, while
     * onRTPDisconnected() returns RealmObjectUtils, a different type.
     */
    app.usecase.RealmConfigMaker onBLEDisconnected();
    app.usecase.AfterDisconnectedSSImpl afterDisconnectedSS();
    app.bridge.SessionHost usbService();
    /** The transport disconnects under the names the access point fetch's disconnect takes them by. */
    default app.usecase.RtpMaterialConnect yamahaRTPDisconnect() {
        // Forwards to the abstract rtpDisconnectUseCase(), so this name and that one give one
        // object unless this default is overridden.
        return rtpDisconnectUseCase();
    }

    /**
     * Same arrangement for USB: usbDisconnectUseCase() is the abstract source.
     */
    default app.usecase.UsbDisconnectUseCase usbDisconnect() {
        return usbDisconnectUseCase();
    }

    /**
     * Returns pedalOnSpeedHelper()'s object, typed PedalOnSpeedHelper, so bleDisconnect() and
     * pedalOnSpeedHelper() change together when the implementation changes that getter.
     */
    default app.usecase.PedalOnSpeedHelper bleDisconnect() {
        return pedalOnSpeedHelper();
    }

    default app.usecase.ChangeMIDIEditUC commonScanMIDIDeviceUC() {
        return getCommonScanMIDIDeviceUC();
    }
    /**
     * These three enhancers are abstract members with their own types, unlike enhancer(), the
     * static method that builds its own UseCaseEnhancer.
     */
    app.error.ResultTransformer enhanceErrorOutput();
    actions.ActionTransform enhanceSongPlayModeChanging();
    actions.ActionFilter enhanceSongRecordModeChanging();
    app.navigation.EnableStateObservables enterAppModeUseCase();
    app.ralrerix.BelsaniaPatternErrorMapper estimatorErrorTranslator();
    app.midi2.StopControl executeSMFAnalyzeSS();
    app.navigation.StatusObservable exitAppModeUseCase();
    /**
     * exportMIDIIfPossibleSS() and getExportMidiIfPossible() return ExportMIDIIfPossibleSS as
     * separate members.
     */
    app.midi3.ExportMIDIIfPossibleSS exportMIDIIfPossibleSS();
    default app.usecase3.Opener exportStyleBackingSS() {
        return getExportStyleBackingSS();
    }

    app.midi2.ToggleControl fetchAndUpdateMIDISongParametersSS();
    app.midi2.ActionFactory fetchAndUpdateSongPartOnOffsSS();
    app.musiclibrary.SyncFetcher fetchMusicLibrarySongIDSS();
    app.urlopen.UrlStreamOpener fileDownloader();
    /**
     * getSongService() forwards to this member, so its result reaches both names.
     */
    app.di.FileNameChecker fileNameChecker();
    default app.di.FileNameMaker fileNameMaker() {
        return getFileNameMaker();
    }

    default app.crypto2.FileSystem fileSystem() {
        return getFileSystem();
    }

    app.audio3.FlagSetter flagSetter();
    default app.source.SettingsWriter globalBackupStore() {
        return getGlobalBackupStore();
    }

    app.initial.MusicComponentApi initialValue();
    /**
     * inoutConnector() and signalProvider() return SignalProvider as separate members.
     */
    app.identity.SignalProvider inoutConnector();
    default app.dialog.MidiControlSurface instrument() {
        return getInstrument();
    }

    actions.ActionChain instrumentSettingControl();
    default app.navigation.ItemObservables itemObservables() {
        return getItemObservables();
    }

    app.source.ItemProvider itemProvider();
    app.navigation.ItemSelectionLists itemSelectionLists();
    usecase.ChangeKeySettingTuneUseCase keyTuneUseCase();
    usecase.ChangeKeySettingVolumeUseCase keyVolumeUseCase();
    app.wifi.MessageQueue lampPool();
    storage.StorageSpaceSource capacityChecker();
    app.mixing.VoiceList getVoiceList();
    /**
     * getVoiceList() and voiceList() are both abstract; unlike most get-prefixed getters here,
     * neither is a default forwarding to the other.
     */
    app.mixing.VoiceList voiceList();
    /**
     * partConsideringReversal() also returns LayerMapper through its own member.
     */
    app.keyboard.LayerMapper layerMapper();
    /**
     * registPartValueMaker() also returns ListTransformer; longSetter() and
     * updateAudioAnalysisDataSS() likewise share LongSetter.
     */
    app.registration.ListTransformer listTransformer();
    app.registration.NameResolver loadRegistInformationSS();
    app.midi2.DelayedAction loadSMFValuesIfNeededSS();
    default app.source.SettingsUpdater localBackupStore() {
        return getLocalBackupStore();
    }

    default app.dialog.TextFormatter localize() {
        return getLocalize();
    }

    app.dialog.TextFormatter localizer();
    app.registration.LongSetter longSetter();
    default app.logging.Logger logger() {
        return getLogger();
    }

    default app.usecase3.LoopControl loopControl() {
        return getLoopControl();
    }

    default app.usecase3.Closer makeSongSelectableSS() {
        return getMakeSongSelectableSS();
    }

    app.wifi.AudioEffect melodyCancel();
    app.midi.DemoMessageProvider messageProvider();
    app.metronome.MetronomeStartStopUC metronomeStartStopUC();
    default app.dialog.MidiControlSurface midiControlSurface() {
        return getMidiControlSurface();
    }

    app.wifi.MultiInput mixer();
    default app.initial.MusicComponentApi musicComponentApi() {
        return getMusicComponentApi();
    }

    app.initial.MusicComponentApi musicComponentService();
    app.musiclibrary.SyncStarter musicLibrary();
    app.musiclibrary.SyncController musicLibraryUC();
    app.source.NameResolver nameResolver();
    app.chord.select.Navigator navigator();
    default jp.co.dalratix.smartpianistcore.protocols.NetworkReachability networkReachability() {
        return getNetworkReachability();
    }

    /**
     * notifyAboutDownloadAnalysisResourceUC() returns usecase3's Executable and setupGalsaZaSS()
     * audio3's; the two types differ despite the name.
     */
    app.usecase3.Executable notifyAboutDownloadAnalysisResourceUC();
    default io.reactivex.Scheduler notifyScheduler() {
        return getNotifyScheduler();
    }

    app.audio3.ErrorHandler onAudioInOutStoppedByErrorSS();
    app.export.MidiExportSource onPlayerStoppedSS();
    app.usecase.RealmObjectUtils onRTPDisconnected();
    app.usecase3.SongLibrary onSelectMIDISongChangedSS();
    app.keyboard.LayerMapper partConsideringReversal();
    app.usecase3.PositionConverter pdfMusicalPositionMaker();
    default app.dialog.ActionDispatcher pdfScoreDriver() {
        return getPdfScoreDriver();
    }

    app.usecase.PedalOnSpeedHelper pedalOnSpeedHelper();
    app.platform.PermissionRequester permissionRequester();
    app.repository.PianoRepository pianoRepo();
    app.audio3.PlayerControl playAudioSS();
    default app.usecase3.LoopControl playUC() {
        return getPlayUC();
    }

    app.usecase3.LoopControl playUseCase();
    app.usecase3.Playable playable();
    app.usecase3.PlaybackResolver playbackResolver();
    app.wifi.AudioPlayer player();
    default app.audio3.PlayerControl playerControl() {
        return getPlayerControl();
    }

    default app.firmware2.PlaylistSource playlistSource() {
        return getPlaylistSource();
    }

    app.usecase3.Transport playlistUC();
    default app.usecase3.TrackControl prepareForSongSelectSS() {
        return getPrepareForSongSelectSS();
    }

    app.midi3.UserMidiPreparer prepareUserMIDISMFSS();
    app.bravalor.BravaLor provideBravaLor();
    app.navigation.ItemObservables provideChangeAppModeUC();
    app.usecase2.ChangeMasterEqUseCase provideChangeMasterEQUC();
    actions.ActionChain provideControl();
    app.dialog.MidiControlSurface provideInstrument();
    app.source.SettingsUpdater provideLocalBackupStore();
    app.store.AppStore provideStore();
    app.firmware2.TrackListener realmFileCopier();
    app.firmware2.UriProvider realmURL();
    /**
     * recordAudioSS(), recordMIDISS() and recordUC() each return a different type, so the audio
     * and MIDI recorders are reached through separate members.
     */
    app.audio3.StartStopAction recordAudioSS();
    app.midi2.PlayerControl recordMIDISS();
    app.wifi.AudioRecorder recorder();
    default app.registration.AccessChecker registLoadChecker() {
        return getRegistLoadChecker();
    }

    app.registration.ListTransformer registPartValueMaker();
    app.repository.RegistrationRepo registrationRepo();
    app.audio3.ResettableControl resetArrangePatternSS();
    default app.resource.ResourceDirectory resourceDirectory() {
        return getResourceDirectory();
    }

    default app.resource.ResourceDirectory resourceDirectoryURL() {
        return getResourceDirectoryURL();
    }

    /**
     * Letter case alone separates this abstract member from the default resourceDirectoryURL(),
     * which forwards to getResourceDirectoryURL(); an implementation may return different objects
     * from the two.
     */
    app.resource.ResourceDirectory resourceDirectoryUrl();
    /**
     * resourceFile(), resourceFileURL() and resourceFileUrl() are three abstract ResourceFileUrl
     * members; ResourceFileUrl's own aliases forward inside one object, but nothing here makes
     * these three the same object.
     */
    app.di.ResourceFileUrl resourceFile();
    app.di.ResourceFileUrl resourceFileURL();
    app.di.ResourceFileUrl resourceFileUrl();
    app.source.SettingsSource reverbRepo();
    app.source.SettingsLoader rhythmRepository();
    /**
     * rhythmStartStopUC() and rhythmUC() both return ModeSwitcher as separate members.
     */
    app.rhythm.ModeSwitcher rhythmStartStopUC();
    app.rhythm.ValueProvider rhythmSynchroStartOnOffUC();
    app.rhythm.ModeSwitcher rhythmUC();
    default app.bridge.DeviceInfo rtpService() {
        return getRtpService();
    }

    default com.dalratix.kotlinaccellib.rxchordandkeycorrector.RxChordAndKeyCorrector rxChordAndKeyCorrector() {
        return getRxChordAndKeyCorrector();
    }

    default app.usecase.ScanUseCase scanUC() {
        return getScanUC();
    }

    app.usecase3.Playable scanUserSongSS();
    default io.reactivex.Scheduler scheduler() {
        return getScheduler();
    }

    app.firmware2.Resolver schemaVersionChecker();
    com.dalratix.kotlinpaalib.ScoreAnalyzerProtocol scoreAnalyzer();
    app.lyric.ScrollLyricUseCase scrollLyricUseCase();
    app.pcm.SectionEstimateSource sectionEstimator();
    app.chord.select.LoopControl seekPlayPositionFromChordSS();
    default app.usecase.VoiceList selectAccessPointInformationUC() {
        return getSelectAccessPointInformationUC();
    }

    app.chord.select.TransportControl selectChordRangeUC();
    app.usecase.SelectConnectionMaterialUC2 selectConnectionMaterialUCForFetchingAP();
    app.playback.SongSelectPort sendSongSelectSS();
    app.crypto2.ServiceRequest serviceRequest();
    app.platform.AppStateProvider settingScreen();
    app.source.SettingsUpdater settings();
    default app.source.SettingsUpdater settingsUpdater() {
        return getSettingsUpdater();
    }

    default app.source.SettingsWriter settingsWriter() {
        return getSettingsWriter();
    }

    default app.audio3.AudioInOutSetup setupAudioInOutSS() {
        return getSetupAudioInOutSS();
    }

    default app.audio3.SetupAudioRenderablesSSProtocol setupAudioRenderablesSS() {
        return getSetupAudioRenderablesSS();
    }

    app.audio3.Executable setupGalsaZaSS();
    default app.audio3.ArgsAction sharedAudioIn() {
        return getSharedAudioIn();
    }

    app.audio3.ArgsAction sharedIn();
    app.bridge.InputAttacher sharedMIDIIn();
    app.bridge.SenderAttacher sharedMIDIOut();
    default app.audio3.EnabledCheck sharedMIDISyncableAudioOut() {
        return getSharedMIDISyncableAudioOut();
    }

    app.audio3.EnabledCheck sharedMidiAudioOut();
    app.audio3.EnabledCheck sharedOut();
    app.chord.select.TatumControl showChordEditPopupUC();
    app.message.ItemResolver showMessageUC();
    default app.audio3.Executable2 showRecommendedPatternMessageSS() {
        return getShowRecommendedPatternMessageSS();
    }

    app.identity.SignalProvider signalProvider();
    app.wifi.Seekable smoothPlayPositionEmitter();
    default app.source.SongDataSource songDataSource() {
        return getSongDataSource();
    }

    app.usecase3.StringChecker songFileExtensionFilter();
    app.midi2.UriResolver songFileImportSS();
    /**
     * songPlayModeAvailability() is the abstract source that getSongRepository() returns; it is
     * unrelated to songRepository(), which returns app.source.SongRepository.
     */
    app.usecase3.SongProvider songPlayModeAvailability();
    /**
     * The song's play mode availability under the name the song main screen's binder reads it by.
     */
    default app.usecase3.SongProvider getSongRepository() {
        return songPlayModeAvailability();
    }

    app.usecase3.LoopControl songPlayUC();
    app.wifi.AudioPlayer songPlayer();
    app.usecase3.SelectedProvider songRecordModeAvailability();
    app.source.SongRepository songRepository();
    default app.playback.SongSelectPort songSelectPort() {
        return getSongSelectPort();
    }

    /**
     * startStopControl() and getAnalyzeAudioSS() return StartStopControl separately;
     * analyzeAudioSS() forwards to the latter.
     */
    app.audio3.StartStopControl startStopControl();
    /**
     * stepControl() and transportSongPlaylistUC() both return StepControl.
     */
    app.usecase3.StepControl stepControl();
    /**
     * This StorageFilePicker comes from a different package than getFilePicker()'s
     * app.picker.StorageFilePicker, so the two are distinct types.
     */
    com.dalratix.sp_front.StorageFilePicker storageFilePicker();
    default app.store.AppStore store() {
        return getStore();
    }

    app.usecase3.StreamPlayer streamPlayer();
    app.query.QueryRunner styleMainCategoryRepo();
    com.dalratix.kotlinstylerecommenderlib.rxkotlinstylerecommender.RxKotlinStyleRecommenderProtocol styleRecommender();
    default app.source.SongRepository styleRepo() {
        return getStyleRepo();
    }

    app.source.SongRepository styleRepository();
    app.query.FilteredQueryRunner styleSubCategoryRepo();
    app.sync2.SetQuery syncerSS();
    app.wifi.AudioRouting systemAudioService();
    /**
     * tapTempo() and tapTempoSource() both return TapTempoSource as separate abstract members.
     */
    app.di.TapTempoSource tapTempo();
    app.di.TapTempoSource tapTempoSource();
    default app.chord.select.TatumControl tatumControl() {
        return getTatumControl();
    }

    app.chord.select.TempoControl tempoControl();
    app.midi.TimestampedMIDIMessageProvider timestampedMIDIMessageProvider();
    app.midi.TimestampedMIDIMessageProvider timestampedMIDIMessageProviderForAudioPlay();
    /**
     * Returns DemoMessageProvider, not TimestampedMIDIMessageProvider; it is one of four
     * DemoMessageProvider members with getDemoMessageProvider(), demoMidiProvider() and
     * messageProvider().
     */
    app.midi.DemoMessageProvider timestampedMIDIMessageProviderForDemoPlay();
    app.midi.TimestampedMIDIMessageProvider timestampedMidiProvider();
    /**
     * timeStretchAndPitchShift() and timeStretcher() both return TimeStretcher.
     */
    app.wifi.TimeStretcher timeStretchAndPitchShift();
    app.wifi.TimeStretcher timeStretcher();
    app.usecase3.StreamPlayer timer();
    app.dialog.ValueProvider timingClockReceiver();
    default app.usecase3.ShuffleControl toIdleMode() {
        return getToIdleMode();
    }

    default app.usecase3.ShuffleControl toIdleModeUC() {
        return getToIdleModeUC();
    }

    default app.midi2.ToggleControl toggleControl() {
        return getToggleControl();
    }

    app.midi2.ToggleFactory toggleFactory();
    app.firmware2.TrackLoader trackLoader();
    default app.usecase3.PlaybackResolver transitionProvider() {
        return getTransitionProvider();
    }

    default app.chord.select.TransportControl transportControl() {
        return getTransportControl();
    }

    app.usecase3.StepControl transportSongPlaylistUC();
    app.audio3.Invocable turnOffAllGuideLampsSS();
    default io.reactivex.Scheduler ucScheduler() {
        return getUcScheduler();
    }

    /**
     * unzip() returns UriPairHandler and unzipFileSS() returns CopyControl, so neither stands in
     * for the ServiceRequest members unzipFile() and getUnzipper().
     */
    app.usecase3.UriPairHandler unzip();
    app.crypto2.ServiceRequest unzipFile();
    app.usecase2.CopyControl unzipFileSS();
    app.chord.select.TatumSetter updateAlternateChordsSS();
    default app.audio3.AnalysisCommands updateAudioAnalysisDataRepoAndStateSS() {
        return getUpdateAudioAnalysisDataRepoAndStateSS();
    }

    app.registration.LongSetter updateAudioAnalysisDataSS();
    app.chord.select.TempoControl updatePlaybackDetailedPosition();
    default app.chord.select.TempoControl updatePlaybackDetailedPositionSS() {
        return getUpdatePlaybackDetailedPositionSS();
    }

    app.uri.UriFlagLoader uriFlagLoader();
    app.firmware2.UrlResolver urlResolver();
    default app.midi3.UserMidiPreparer userMidiPreparer() {
        return getUserMidiPreparer();
    }

    default app.di.UuidMaker uuidMaker() {
        return getUuidMaker();
    }

    /**
     * videoPlayer()'s PlayerControl is the app.player type, distinct from app.audio3's and
     * app.midi2's.
     */
    app.player.PlayerControl videoPlayer();
    app.firmware2.Supplier vocalHarmonySupplier();
    app.source.MidiMapper voiceIconRepo();
    app.source.ListProvider voiceMainCategoryRepo();
    default app.source.SongDataSource voiceRepo() {
        return getVoiceRepo();
    }

    app.source.SongDataSource voiceRepository();
    /**
     * voiceSetRepo() and voiceSetRepository() return RangeRepository as two separate members.
     */
    app.source.RangeRepository voiceSetRepo();
    app.source.RangeRepository voiceSetRepository();

    /**
     * From here on, many pairs declare an abstract getX() directly followed by a default x() that
     * forwards to it.
     */
    app.dialog.AnalyticsLogger analytics();
    /**
     * Five abstract members return AnalyticsSender: analyticsSender(), getSendAnalytics(),
     * getSendAnalyticsSS(), sendAnalyticsUC() and sendAnalyticsUseCase(); the default
     * sendAnalyticsSS() forwards to getSendAnalyticsSS().
     */
    app.backup.AnalyticsSender analyticsSender();
    /**
     * getAudioRepository() and getUserAudioRepo() both return UserAudioRepo; userAudioRepo()
     * forwards to the second only.
     */
    app.permission.UserAudioRepo getAudioRepository();
    app.permission.AuthorizationProvider authorization();
    app.dialog.BusyStateSource callObserver();
    /**
     * changeAudioTempoUseCase(), globalBackupStateSS() and getGlobalBackupStateService() are three
     * abstract GlobalBackupStateSS members.
     */
    app.backup.GlobalBackupStateSS changeAudioTempoUseCase();
    /**
     * changeMidiRecording() returns the same ChangeMIDIRecordingUC type as a separate member.
     */
    app.recording.ChangeMIDIRecordingUC changeMIDIRecordingUC();
    app.style2.ChangeMainCategoryUseCase changeMainCategoryStyleSubCategoryUC();
    app.mixing.ChangeMainCategoryVoiceSubCategoryUC getChangeMainCategoryVoiceSubCategoryUC();
    default app.mixing.ChangeMainCategoryVoiceSubCategoryUC changeMainCategoryVoiceSubCategoryUC() {
        return getChangeMainCategoryVoiceSubCategoryUC();
    }

    app.recording.ChangeMIDIRecordingUC changeMidiRecording();
    app.recording.ChangeNewRecordingUseCase changeNewRecording();
    app.mixing.ChangePartOnOffUseCase changePartOnOffUC();
    /**
     * changePartVoiceAndReversalUC() forwards here; changePartVoiceUseCase() is another abstract
     * ChangePartVoiceUseCase member.
     */
    app.mixing.ChangePartVoiceUseCase getChangePartVoiceAndReversalUC();
    default app.mixing.ChangePartVoiceUseCase changePartVoiceAndReversalUC() {
        return getChangePartVoiceAndReversalUC();
    }

    app.mixing.ChangePartVoiceUseCase changePartVoiceUseCase();
    /**
     * changeSplitpointUC() and changeSplitpointUseCase() are separate members of one type.
     */
    app.mixing.ChangeSplitpointUseCase changeSplitpointUC();
    app.mixing.ChangeSplitpointUseCase changeSplitpointUseCase();
    app.style2.DemoContentPathProvider changeStyleGroupMainCategoriesSS();
    app.style2.StyleGroupChangeUC changeStyleGroupWithoutChangeAppModeSS();
    app.style2.ChangeSearchTextUseCase changeStyleListInSearchInputTextUC();
    app.style2.SectionSelectUseCase changeStyleSectionSelectUC();
    app.style2.ChangeStyleSelectUseCase changeStyleSelectUC();
    app.style2.ChangeStyleStartStopUC changeStyleStartStopUC();
    /**
     * getChangeStyleStartStopUseCase() and getInitializeVoiceSetSS() both return app.backup's
     * ChangeStyleStartStopUseCase, each with its own default alias; changeStyleStartStopUC()
     * returns app.style2's ChangeStyleStartStopUC, another type.
     */
    app.backup.ChangeStyleStartStopUseCase getChangeStyleStartStopUseCase();
    default app.backup.ChangeStyleStartStopUseCase changeStyleStartStopUseCase() {
        return getChangeStyleStartStopUseCase();
    }

    app.style2.SynchroStartUseCase changeStyleSynchroStartOnOffUC();
    app.mixing.ChangeVoiceListInSearchInputTextUC changeVoiceListInSearchInputTextUC();
    /**
     * communicatorSS() returns Communicator through its own member; communicator() forwards to
     * getCommunicator().
     */
    app.backup.Communicator getCommunicator();
    default app.backup.Communicator communicator() {
        return getCommunicator();
    }

    app.backup.Communicator communicatorSS();
    /**
     * The connection's host name, input password and input SSID each come from their own model3
     * type through separate members.
     */
    app.model3.ConnectionHostName connectionHostName();
    app.model3.ConnectionInputPassword connectionInputPassword();
    app.model3.ConnectionInputSsid connectionInputSsid();
    app.dialog.DatabaseChanger getDatabaseChanger();
    default app.dialog.DatabaseChanger databaseChanger() {
        return getDatabaseChanger();
    }

    app.dialog.DemoAudioFileDownloader demoAudioFileDownloader();
    /**
     * sourceLoader() returns SourceLoader too, separately; demoAudioRepo() forwards to
     * getDemoAudioRepo().
     */
    app.permission.SourceLoader getDemoAudioRepo();
    default app.permission.SourceLoader demoAudioRepo() {
        return getDemoAudioRepo();
    }

    app.permission.DeviceAudioRepository getDeviceAudioRepo();
    default app.permission.DeviceAudioRepository deviceAudioRepo() {
        return getDeviceAudioRepo();
    }

    app.dialog.NotificationSink dialogCommunicator();
    app.style2.EndSearchUseCase getEndSearchStyleUC();
    app.mixing.EndSearchVoiceUC endSearchVoiceUC();
    app.action.FirmwareUpdateDocument firmwareUpdateDocument();
    app.backup.GlobalBackupStateSS globalBackupStateSS();
    app.backup.GlobalBackupStateSS getGlobalBackupStateService();
    app.backup.SectionStatus initializeLocalBackupStateSS();
    /**
     * initializeStateUseCase() forwards to getInitializeStateUseCase(), not to
     * initializeStateUC(); the two abstract members may return different objects.
     */
    app.backup.InitializeStateUseCase initializeStateUC();
    app.backup.InitializeStateUseCase getInitializeStateUseCase();
    default app.backup.InitializeStateUseCase initializeStateUseCase() {
        return getInitializeStateUseCase();
    }

    app.backup.ChangeStyleStartStopUseCase getInitializeVoiceSetSS();
    default app.backup.ChangeStyleStartStopUseCase initializeVoiceSetSS() {
        return getInitializeVoiceSetSS();
    }

    /**
     * localBackupStateService() forwards to getLocalBackupStateService(); localBackupStateSS() is
     * separate, the same split as initializeStateUC().
     */
    app.backup.LocalBackupStateService localBackupStateSS();
    app.backup.LocalBackupStateService getLocalBackupStateService();
    default app.backup.LocalBackupStateService localBackupStateService() {
        return getLocalBackupStateService();
    }

    app.permission.ListProvider majorCategoryRepo();
    app.action.MicInputLevel micInputLevel();
    app.permission.UserMidiRepo getMidiRepository();
    /**
     * The ListFactory is typed with the preset MIDI song's major and minor category classes as its
     * two type arguments.
     */
    app.permission.ListFactory<app.song.PresetMIDISongMajorCategory, app.song.PresetMIDISongMinorCategory> minorCategoryRepo();
    /**
     * getPdfRepository() and getUserPDFRepo() both return app.permission.SongRepository;
     * userPDFRepo() forwards to the second.
     */
    app.permission.SongRepository getPdfRepository();
    /**
     * getPianoBackupRepo() and getPianoBackupRepository() each have their own default alias, so
     * pianoBackupRepo() and pianoBackupRepository() can return different objects.
     */
    app.backup.PianoBackupRepository getPianoBackupRepo();
    default app.backup.PianoBackupRepository pianoBackupRepo() {
        return getPianoBackupRepo();
    }

    app.backup.PianoBackupRepository getPianoBackupRepository();
    default app.backup.PianoBackupRepository pianoBackupRepository() {
        return getPianoBackupRepository();
    }

    /**
     * presetMIDIRepo() forwards to getPresetMIDIRepo(); presetMIDIRepository() is a third,
     * separate PresetMIDIRepo member.
     */
    app.permission.PresetMIDIRepo getPresetMIDIRepo();
    default app.permission.PresetMIDIRepo presetMIDIRepo() {
        return getPresetMIDIRepo();
    }

    app.permission.PresetMIDIRepo presetMIDIRepository();
    app.permission.BralaNoRepository getPresetPDFRepo();
    default app.permission.BralaNoRepository presetPDFRepo() {
        return getPresetPDFRepo();
    }

    app.recording.RecordingStateInitUC getRecordingStateInit();
    app.recording.RecordingUseCase getRecordingUC();
    default app.recording.RecordingUseCase recordingUC() {
        return getRecordingUC();
    }

    app.recording.SaveRecordedSongUseCase saveRecordedSongUC();
    app.backup.AnalyticsSender getSendAnalytics();
    app.backup.AnalyticsSender getSendAnalyticsSS();
    default app.backup.AnalyticsSender sendAnalyticsSS() {
        return getSendAnalyticsSS();
    }

    app.backup.AnalyticsSender sendAnalyticsUC();
    app.backup.AnalyticsSender sendAnalyticsUseCase();
    /**
     * getSetStyleDefaultsUseCase() and getUpdateStyleParametersDefaultValuesSS() both return
     * SetStyleDefaultsUseCase; only the first has a default alias.
     */
    app.style2.SetStyleDefaultsUseCase getSetStyleDefaultsUseCase();
    default app.style2.SetStyleDefaultsUseCase setStyleDefaultsUseCase() {
        return getSetStyleDefaultsUseCase();
    }

    app.backup.ShowDirectSelectMessageSS showDirectSelectMessageSS();
    app.model3.SongSettingAudioEditTrim songSettingAudioEditTrim();
    app.permission.SourceLoader sourceLoader();
    app.style2.HarmonyVolumeUseCaseApi startStopStyleSS();
    app.style2.StyleStateInitUC getStyleStateInit();
    app.style2.PlayModeTransition toStyleBackingPlayModeSS();
    app.backup.VoiceSetValueUpdate updateStateWithVoiceSetValuesSS();
    app.style2.SetStyleDefaultsUseCase getUpdateStyleParametersDefaultValuesSS();
    app.permission.UserAudioRepo getUserAudioRepo();
    default app.permission.UserAudioRepo userAudioRepo() {
        return getUserAudioRepo();
    }

    app.permission.UserMidiRepo getUserMIDIRepo();
    default app.permission.UserMidiRepo userMIDIRepo() {
        return getUserMIDIRepo();
    }

    /**
     * Letter case separates this abstract member from the default userMIDIRepo(), which forwards
     * to getUserMIDIRepo(); getMidiRepository() is a third UserMidiRepo member.
     */
    app.permission.UserMidiRepo userMidiRepo();
    app.permission.SongRepository getUserPDFRepo();
    default app.permission.SongRepository userPDFRepo() {
        return getUserPDFRepo();
    }

    app.model3.VoiceSelectMenu voiceSelectMenu();
    app.mixing.VoiceSetForMultipleSS getVoiceSetForMultipleSS();
    app.mixing.VoiceSetForSingleSS getVoiceSetForSingleSS();

    /** The file name checks of the user song's rename dialog (UserSongEditInputPresenter). */
    default app.di.FileNameChecker getSongService() {
        // Returns fileNameChecker()'s result itself, so this name and fileNameChecker() change
        // together; callers get FileNameChecker's sanitize and tests, including its default
        // aliases.
        return fileNameChecker();
    }
    // The use cases that the pedal and scale tune use cases take from the injector
    app.usecase2.ChangePedalAssignUC changePedalAssignUC();
    app.usecase2.ValidateControl changeScaleTuneTypeUC();
    app.usecase.Resettable getResetConnectionWhenDisconnected();
    // The sync steps' services
    default app.repository.RegistrationRepo getRegistrationRepo() {
        // Forwards to registrationRepo(), an app.repository.RegistrationRepo; it is unrelated to
        // serializedRegistrationDataRepo(), which returns app.registration's
        // RegistrationRepository.
        return registrationRepo();
    }

    app.firmware3.UseCase checkValidInstrumentContentsVersionUC();
    app.score.UpdatePlayBeatPositionSS updatePlayBeatPositionSS();
    // The recording method picker the recording flow reads
    app.recording.RecordingMethodProvider recordingMethodProvider();

    // The demo player's instrument reset steps and setup events
    app.demo2.SoundOffSender sendAllSoundOffSS();
    /**
     * sendAllSoundOffSS(), sendResetAllControllersSS() and sendSetupEventSS() are separate members
     * and resetInstrumentForDemoSS() returns its own type; nothing in this interface fixes the
     * order in which they run.
     */
    app.demo2.ResetSource sendResetAllControllersSS();
    app.demo2.DemoSetupEventSender sendSetupEventSS();
    app.demo2.ResetInstrumentForDemoSS resetInstrumentForDemoSS();
    // The instrument under the name the transpose, binaural and vibe rotor use cases take it by
    default app.dialog.MidiControlSurface instrumentReadonly() {
        // Returns getInstrument()'s object with the same MidiControlSurface type as instrument(),
        // so callers of this name get that whole interface.
        return getInstrument();
    }
    // The waveform maker of the audio edit screen's display data
    usecase.WaveformUseCase waveformUseCase();
    // The song import and export and the firmware update over SysEx or the network (SysExTransferHub)
    transferapi.SongFileImporter songFileImporter();
    /**
     * SongFileImporter, SongFileExporterApi and FirmwareUpdaterApi come from the transferapi
     * package, each through its own abstract member.
     */
    transferapi.SongFileExporterApi songFileExporter();
    transferapi.FirmwareUpdaterApi firmwareUpdater();
    // The master EQ save/load steps
    app.usecase2.ChangeMasterEqActions provideChangeMasterEQSaveLoadSS();
    // The zip archiver of the backup
    storage.IZipCompressor zipFile();
    // The transposes handed again to the MIDI message providers
    app.usecase2.ResetLampTransposeService getResetLampTransposeService();
    /**
     * resetLampTransposeService() and resetLampTransposeSS() both forward to
     * getResetLampTransposeService(), so the two names share one source.
     */
    default app.usecase2.ResetLampTransposeService resetLampTransposeService() {
        return getResetLampTransposeService();
    }
    default app.usecase2.ResetLampTransposeService resetLampTransposeSS() {
        return getResetLampTransposeService();
    }
    // The transports' disconnects
    app.usecase.RtpMaterialConnect rtpDisconnectUseCase();
    /**
     * usbDisconnectUseCase() and rtpDisconnectUseCase() are the abstract sources that the USB and
     * RTP disconnect defaults forward to.
     */
    app.usecase.UsbDisconnectUseCase usbDisconnectUseCase();
    // The PDF song's detail view, which the registration's app mode change hides
    default app.bralano.ChangeBralaNoDetailViewUC changeBralaNoDetailViewUC() {
        // Constructs a new use case on every call with the no-argument constructor, so two calls
        // never share an instance; a caller needing one object must hold on to the one it got.
        return new app.bralano.ChangeBralaNoDetailViewUC();
    }
    // The firmware info download that the firmware info use case fetches by
    default app.firmware3.FirmwareInfoSource getFirmwareInfoSource() {
        // Builds a new FirmwareSetDownloader on each call and hands it out as the
        // FirmwareInfoSource interface, so implementations get this downloader unless they
        // override the default.
        return new app.firmware3.FirmwareSetDownloader();
    }
    // The demo player's steps under the names the demo use cases take them by
    app.demo2.SeekDemoPositionUC seekDemoPositionUC();
    app.demo2.PrepareDemoMediaFilesSS prepareDemoMediaFilesSS();
    app.demo2.OnDemoPlayerStoppedSS onDemoPlayerStoppedSS();
    app.demo2.DemoSmfUseCase prepareDemoSMFSS();
    app.demo2.AutoStartJudge getAutoStartJudge();
    // The audio song's fine tune estimator
    app.estimate.Estimator audioFineTuneEstimator();
    // The song use cases' steps (busecase)
    app.playback.MidiPlayer playMIDIUC();
    /**
     * playMIDIUC() returns app.playback.MidiPlayer, a type unlike getPresetMIDIPlayModeUC()'s
     * PresetMIDIPlayUC and getUserMIDIPlayModeUC()'s UserMIDIPlayMode.
     */
    app.playback.ChangeSongMinorCategoryUseCase changeSongMinorCategoryUC();
    app.usecase3.BooleanToggle changeUseScorePartChannelAutoUC();
    app.playback.PresetMidiSongService getPresetMIDISS();
    app.bralano.BralaNoService getPdfSS();
    /**
     * One scan use case per transport (RTP, USB, BLE), each abstract; getScanUC() returns the
     * general ScanUseCase type.
     */
    app.usecase.ScanYamahaRTPMIDIDeviceUC scanYamahaRTPMIDIDeviceUC();
    app.usecase.ScanUSBMIDIDeviceUC scanUSBMIDIDeviceUC();
    app.usecase.ScanBLEMIDIDeviceUC scanBLEMIDIDeviceUC();
    // The play beat position step under the name the song position use case takes it by
    default app.score.UpdatePlayBeatPositionSS updatePlayBeatPosition() {
        // Forwards to updatePlayBeatPositionSS(), so both names share one result.
        return updatePlayBeatPositionSS();
    }

    // The style list of a category that the category use cases read
    app.style2.ResetConnectionUC getStyleList();
    /**
     * styleList() forwards to getStyleList(), whose return type is ResetConnectionUC.
     */
    default app.style2.ResetConnectionUC styleList() {
        return getStyleList();
    }
    // The MIDI song's play position under the name the chord view's seek reads it by
    default app.midi2.PositionControl getPositionControl() {
        // Picks changeMIDISongPlayPositionUC(), with upper-case MIDI and the UC suffix, out of the
        // four PositionControl members; changeMidiSongPlayPositionUC() and
        // changeMIDISongPlayPosition() are not used here.
        return changeMIDISongPlayPositionUC();
    }
    // The song part on/off fetch, the MIDI song guide and the part channel auto switch under the names the preset MIDI play mode reads them by
    default app.midi2.ActionFactory getActionFactory() {
        // getActionFactory(), getFlagControl() and getStateToggle() each return the named use case
        // directly, so overriding those use cases' getters changes these too.
        return fetchAndUpdateSongPartOnOffsSS();
    }
    default app.midi2.FlagControl getFlagControl() {
        return changeMIDISongGuideOnOffUC();
    }
    default app.usecase3.StateToggle getStateToggle() {
        return changeMIDIPartChannelAutoUC();
    }
    default app.usecase.StopRecordingSS stopRecordingWhenDisconnectedSS() {
        // Forwards to getStopRecordingWhenDisconnected(), so the SS-suffixed name and the getter
        // share one result.
        return getStopRecordingWhenDisconnected();
    }
    // The music structure analyzer and its error translation, which the structure analysis step takes
    com.dalratix.kotlinmahalib.rxmusicstructureanalyzer.RxMusicStructureAnalyzer rxKotlinMaha();
    app.ralrerix.RxMusicErrorMapper musicStructureAnalysisErrorTranslator();
    // The app modes' entry and exit work that the navigation routers run (AppModeEntryRouter,
    // NavigationRouter) and the path organizer of ChangeAppModeUseCase
    app.action.ConnectionDetail connectionDetail();
    /**
     * Each app mode's entry and exit object has its own type and abstract member; only
     * menuStateHandler(), enterExitSongSettingArrangementSS(), midiEditStep() and
     * enterExitSongChordAnalysisSettingSS() are default aliases among them.
     */
    app.action.ConnectionWizardStep connectionWizardStep2A5();
    app.action.SongMain songMain();
    app.action.MenuStateHandler songSelectMenu();
    default app.action.MenuStateHandler menuStateHandler() {
        // menuStateHandler() returns songSelectMenu(); styleSelectMenu() returns the separate
        // StyleMenuStateHandler type.
        return songSelectMenu();
    }
    app.action.EnterExitSongMainChordEditChordPickerSS songMainChordEditChordPicker();
    app.action.SongSettingMenuStep songSettingMenu();
    app.action.SongSettingArrangement songSettingArrangement();
    app.action.EnterExitSongSettingArrangementSS songSettingPlayback();
    default app.action.EnterExitSongSettingArrangementSS enterExitSongSettingArrangementSS() {
        // enterExitSongSettingArrangementSS() returns songSettingPlayback(), not
        // songSettingArrangement(), which has the different SongSettingArrangement type.
        return songSettingPlayback();
    }
    app.action.MidiEditStep songSettingMidiEdit();
    default app.action.MidiEditStep midiEditStep() {
        // midiEditStep() and enterExitSongChordAnalysisSettingSS() follow the same pattern,
        // forwarding to songSettingMidiEdit() and songChordAnalysisSetting().
        return songSettingMidiEdit();
    }
    app.action.SongSettingAudioEdit songSettingAudioEdit();
    app.action.EnterExitSongChordAnalysisSettingSS songChordAnalysisSetting();
    default app.action.EnterExitSongChordAnalysisSettingSS enterExitSongChordAnalysisSettingSS() {
        return songChordAnalysisSetting();
    }
    app.action.PianoEnterExitFlow pianoMain();
    app.action.StyleMenuStateHandler styleSelectMenu();
    app.action.RecordMain recordMain();
    app.action.RecordPreviewStep recordPreview();
    app.action.DemoMain demoMain();
    app.action.DemoPlayer enterExitDemoPlayerSS();
    app.action.FirmwareUpdateHandler firmwareUpdate();
    app.action.OpenSourceLicence openSourceLicence();
    app.action.ExitSongSettingScoreSS exitSongSettingScoreSS();
    app.action.LyricSmfAnalyzer lyricSmfAnalyzer();
    app.action.PianoSettingEachKeySetting pianoSettingEachKeySetting();
    app.action.EachKeySettingSelectNoteKeyboard eachKeySettingSelectNoteKeyboard();
    app.action.VoiceMain voiceMain();
    app.action.MasterEq masterEq();
    app.navigation.SyncTaskFactory appModeDestinationOrganizer();
    default app.di.ServiceConfig serviceConfig() {
        // ServiceConfig declares no members, so each call returns a new object that carries no
        // data.
        return new app.di.ServiceConfig();
    }
    // The device's language, which the global backup's restore falls back to
    default app.crypto2.LocaleProvider localeProvider() {
        // Reads LocaleProvider's Kotlin companion object afresh on each call; this interface holds
        // no locale of its own.
        return app.crypto2.LocaleProvider.Companion.getDevice();
    }
    // The model change's state initializers of the metronome, voice, part, demo and app mode states
    app.metronome.LampGroup getMetronomeStateInit();
    /**
     * Each state initializer has its own type, so none can stand in for another: the voice one is
     * ChangeGuideTypeUC and the part one SoundBoostType.
     */
    app.backup.ChangeGuideTypeUC getVoiceStateInit();
    app.backup.SoundBoostType getPartStateInit();
    app.demo2.DemoStateInitializerUC getDemoStateInit();
    app.session2.SessionFactory getAppModeStateInit();
    // The preset MIDI songs of a region and the lamp schedule of a song's notes
    app.playback.PresetMIDISongList presetMIDISongList();
    app.lights.StreamLightsCommandCreator streamLightsCommandCreator();
    // The demo list's update and the queue its updates run in one after another
    app.demo2.DemoListUpdater updateDemoListSS();
    app.demo2.UpdateDemoListQueue updateDemoListQueue();
    // Whether the lyrics need analysing again when the lyric screen opens
    app.lyric.CheckForLyricReanalysis checkForLyricReanalysis();
    // The firmware download (the connected model's firmware, unpacked) and the download and update the firmware screen starts
    app.firmware3.FirmwareDownloadSource getDownloadFirmwareAndUnzip();
    /**
     * getDownloadFirmwareAndUnzip() and downloadAndUpdateFirmwareSS() return different types,
     * FirmwareDownloadSource and FirmwareUpdateService.
     */
    app.firmware3.FirmwareUpdateService downloadAndUpdateFirmwareSS();
    // The firmware information download the firmware update screen's entry runs
    app.firmware3.FirmwareInfoUseCase getFirmwareInfoUseCase();
    // The voice change step the voice change and reversal use case sends each part's voice through
    app.mixing.ChannelTarget channelTarget();
    // The song mode transitions that ChangeSongMode runs: to play mode, to and from the edit previews, to and from recording
    app.usecase3.SelectControl changeSongModeForPlaySS();
    /**
     * changeSongModeForPlaySS(), changeSongModeForEditPreviewSS() and
     * changeSongModeForRecordingSS() return three different types, and
     * changeSongModeForStyleBackingSS() a fourth.
     */
    app.usecase3.FileControl changeSongModeForEditPreviewSS();
    app.usecase3.SimpleTransport changeSongModeForRecordingSS();
    // The mode changes that PlaybackModeRouter picks from, one per song kind and session step
    app.export.ScoreExportAdapter getDemoAudioPlayModeUC();
    app.convert.ItemConverter getDeviceAudioPlayModeUC();
    app.scan.Converter getUserAudioPlayModeUC();
    app.bralano.PresetPDFModeSS getPresetPDFModeUC();
    app.bralano.ToUserPDFModeUC getUserPDFModeUC();
    app.midi3.PreviewMode getEditedMIDIPreviewModeUC();
    app.recording.AudioRecordingModeSS getAudioRecordingModeUC();
    app.recording.RealmProvider getMIDIRecordingModeUC();
    app.recording.CancelAudioRecUseCase getCancelForAudioRecModeUC();
    app.recording.CancelMIDIRecModeSS getCancelForMIDIRecModeUC();
    app.recording.AudioRecPreviewTransition getAudioRecPreviewModeUC();
    app.recording.PreviewModeTransition getMIDIRecPreviewModeUC();
    app.recording.CancelAudioRecPreviewModeSS getCancelForAudioRecPreviewModeUC();
    app.recording.ModeTransition getCancelForMIDIRecPreviewModeUC();
    app.audio3.Cancellable getAudioEditPreviewModeUC();
    app.style2.PlayModeTransition getStyleBackingPlayModeUC();
    app.style2.CancelStyleBackingPlayModeSS getCancelForStyleBackingPlayModeUC();
    app.usecase3.SelectionProvider getSongModeAvailabilityUC();
    // The playlist transport's song change and seek to the song's top
    default app.usecase3.PlaylistController changeSongModeUseCase() {
        // Same result as changeSongModeUC(): both defaults forward to getChangeSongModeUC().
        return getChangeSongModeUC();
    }
    app.usecase3.Closeable2 seekToSongTopUC();
    // The recorded song's AAC encoder
    app.recording.PartOnOff encodeToAACForRecordedSongSS();
    // The song's recorder (MIDI or audio by the session mode)
    app.usecase3.StartStop recordUC();
    // The system audio's setup, which the audio in/out setup runs when no Wi-Fi audio is connected
    app.audio3.SetupSystemAudioSSProtocol setupSystemAudioSS();
    // The build's configuration, which the demo state's initializer reads the auto start permission from
    default app.platform.BuildConfigProvider getBuildConfigProvider() {
        // Builds a new BuildConfigProvider with its no-argument constructor on every call.
        return new app.platform.BuildConfigProvider();
    }
    // The song search's end, which the song selection runs after a song is chosen
    app.usecase3.VisibilityControl endSearchSongUC();
    // The score analysis' config maker, its readiness check and the score's channel maker (score)
    app.score.ScoreAnalyzerConfigSource scoreAnalyzerConfigCreator();
    /**
     * scoreAnalyzerConfigCreator(), shouldAnalyzeScore() and scoreChannelMaker() are three
     * abstract members with different types; scoreAnalyzer() is a fourth, declared earlier.
     */
    app.score.ReadinessSource shouldAnalyzeScore();
    app.score.ScoreChannelMaker scoreChannelMaker();
    // The audio-to-score SMF writer and the guide lamps' command maker of the audio-to-score setup (score)
    app.score.AudioToScoreSMFCreator audioToScoreSMFCreator();
    app.score.GuideLampCommandCreator guideLampCommandCreator();
    // The audio trimmer, which the song trim writes the chosen range of the audio song with (songsel)
    usecase.TrimUseCase audioSongTrimmer();
    // The exporter that hands files to a place the user picks, which the user song export writes through (songsel)
    export.ExportSource storageFileExporter();
    // sync: the demo's selection and its auto start trigger, which the demo auto start judge takes
    app.demo2.SelectDemoUC getSelectDemoUC();
    app.demo2.DemoAutoStartTrigger getDemoAutoStartTrigger();
    // rec part: the MIDI recording's channel mapper, the entry's channel status read and set, its channels' parts,
    // targets and file name (the recording entry, the new recording's state change, the MIDI recording targets)
    app.recording.ChannelMapper getChannelMapper();
    /**
     * The recording entry's members each return a distinct app.recording type, so none can serve
     * in place of another.
     */
    app.recording.ChannelStatusSS getChannelStatus();
    app.recording.EntryRecordingSetStatusSS getEntryRecordingSetStatus();
    app.recording.PartsProvider getMIDIChannelAssignedPart();
    app.recording.TrackCollector getMIDIRecordingTargets();
    /**
     * The return type is app.recording.ChangeAudioSongPlayPositionUC, which differs from the
     * RatioFlag of changeAudioSongPlayPositionUC(); the names do not join them.
     */
    app.recording.ChangeAudioSongPlayPositionUC getFileName();
    app.recording.ChordState stopPlayingSS();
    app.recording.RecordingFlowUseCase getRecordingModeAndMethod();
    // The SMF edits the MIDI edit executor runs: quantize, channel delete, mix and initial values
    com.dalratix.kotlinsmfutilitylib.SMFQuantizerProtocol smfQuantizer();
    com.dalratix.kotlinsmfutilitylib.SMFChannelDeleterProtocol smfChannelDeleter();
    com.dalratix.kotlinsmfutilitylib.SMFMixerProtocol smfMixer();
    com.dalratix.kotlinsmfutilitylib.SMFInitialValueEditorProtocol smfInitialValueEditor();
    // launch: the app version migrations and their chain, the screen kept on while the app runs, the device storage check
    app.migration.AppMigration appMigrationSS();
    /**
     * The six get-prefixed migration getters each return their own class, and appMigrationSS()
     * returns AppMigration through a separate abstract member; none of them has a default body.
     */
    app.migration.AppMigration110 getAppMigration110();
    app.migration.AppMigration241 getAppMigration241();
    app.migration.AppMigration300 getAppMigration300();
    app.migration.AppMigration310 getAppMigration310();
    app.migration.AppMigration330 getAppMigration330();
    app.migration.AppMigration332 getAppMigration332();
    app.screen.ScreenSleepControl systemSleepTimer();
    app.tempo.ChangeAutoPowerOffUC getCheckDeviceStorageCapacitySS();
    /**
     * Forwards to getCheckDeviceStorageCapacitySS(), whose type is ChangeAutoPowerOffUC.
     */
    default app.tempo.ChangeAutoPowerOffUC checkDeviceStorageCapacitySS() {
        return getCheckDeviceStorageCapacitySS();
    }
}
