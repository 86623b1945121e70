package app.song

import android.graphics.PointF
import android.net.Uri
import app.audio.SongRef
import app.filter.SpeedRate
import app.model2.BoolValue
import app.model2.EnumValue
import app.model2.LongValue
import app.model2.Progress
import app.model3.SongDisplayMode
import app.model3.SPSize as SpSize
import app.bralano.PianoSeries
import app.settings7.AbilitySpec
import app.settings7.DitherFlag
import app.settings7.KeyFollowMode
import app.settings7.SongPlayCountMode
import app.ralrerix.ArrangePattern
import app.ralrerix.ArrangePatternConfig
import app.ralrerix.AudioAnalysisData
import app.ralrerix.LampTiming
import app.ralrerix.NoteDivision
import app.ralrerix.StyleBackingConfig
import app.ralrerix.UserChordEditType as UserChordEdit2
import app.state.ChordMode
import app.state.PedalAssignMode
import app.song.SongPart as MidiInstPart
import com.dalratix.kotlinaudiofinetunelib.MasterTune
import com.dalratix.kotlinmidirulelib.MIDIChannel
import app.state.ChordQuality as ChordType
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinmusiccomponentlib.fourFour
import com.dalratix.kotlinpaalib.ScoreAnalyzerConfig
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreDrawData
import com.dalratix.kotlinsmfutilitylib.LyricLanguage
import com.dalratix.kotlinsmfutilitylib.QuantizeGrid
import com.dalratix.kotlinsmfutilitylib.SMFAnalysisResult
import com.dalratix.kotlinutilitylib.Ratio

/** The page number of each staff, and the number of pages each staff spans. */
typealias StaffsInfoInPage = Long
typealias StavesSpan = Long

/**
 * Holds the whole song screen state. Most reference-typed fields are private and reached through a
 * property whose setter stores a copy, so a caller that keeps mutating what it passed in does not
 * change this state. Getters return the held instance itself, so changes made through a getter's
 * result do reach this state. Because the private fields are also constructor parameters, the
 * data-class copy() passes them back through init, and every SongState.copy() gets fresh copies of
 * them too.
 */
data class SongState(
    var song: SongItem? = null,
    /** 現在のモード */
    var songMode: SessionMode = SessionMode.Idle,
    /** 楽器音 → MIDI再生中 or 停止中 */
    var instMIDIPlayMode: PlaybackState2 = PlaybackState2.Stopped,
    /** 楽器音 → MIDI録音中 or 停止中 */
    var instMIDIRecordMode: RecordState = RecordState.Stopped,
    /** アプリ内 → 音源再生中 or 停止中 */
    var appAudioPlayMode: PlaybackState2 = PlaybackState2.Stopped,
    /** アプリ内 → 音源録音の状態 */
    var appAudioRecordMode: RecordState = RecordState.Stopped,
    /** 楽曲の再生/停止を切り替え中 */
    var songPlayModeChanging: Boolean = false,
    /** 楽曲の録音/停止を切り替え中 */
    var songRecordModeChanging: Boolean = false,
    /** オーディオ楽曲の終了時間 */
    var audioSongDuration: Double? = null,
    /** オーディオ楽曲の現在時間 */
    var audioSongPosition: Double? = null,
    /** オーディオ楽曲の録音待機時間 秒*/
    var audioSongRecordingPosition: Double? = null,

    /** 一部のイベントで楽曲の現在時間を無視する */
    var ignoreSongPositionFromPlayer: Boolean = false,
    /** 一部のイベントで楽曲の現在時間を無視する */
    var ignoreSongPositionFromInstrument: Boolean = false,
    /** ABリピートの範囲 */
    private var _abRepeatRange: ABRepeatRange? = null,
    /** ABリピートの状態 */
    var abRepeatMode: PedalAssignMode = PedalAssignMode.Off,
    /** オーディオ楽曲の移調量 */
    private var _audioTranspose: LongValue = LongValue.empty,
    /** オーディオ楽曲の再生速度 */
    private var _audioTempo: SpeedRate = SpeedRate.fromRate(1f)!!,

    /** テンポスライダの絶対値 */
    private var _midiAbsoluteTempo: LongValue = LongValue.empty,
    /** テンポスライダの相対値、デフォルトは1.0 */
    var midiRelativeTempo: Float = 1f,
    /** テンポスライダの相対値 原始値、デフォルトは0x10000*/
    var midiRelativeTempoRaw: Long = 0x10000,
    /** 解析の進捗状況 */
    private var _audioAnalysisProgress: Progress = Progress.processing,
    /** 伴奏スタイル推奨の進捗状況  */
    private var _recommendedPatternProgress: Progress = Progress.processing,
    /** スタイル伴奏解析の利用可否  */
    var styleBackingIsAvailable: Boolean = false,
    /** 解析結果  */
    private var _audioAnalysisData: AudioAnalysisData? = null,

    /** URL for style playback */
    var styleBackingSMFURL: Uri? = null,
    /** URL for style analysis （for selection asset） */
    var smfURLForAnalysis: Uri? = null,
    /** URL for score analysis */
    var smfURLForScoreAnalysis: Uri? = null,

    private var _midiSongDuration: MusicalPosition? = null,
    private var _midiSongPosition: MusicalPosition? = null,
    var hasOffsetMeasure: Boolean? = null,
    var timingClockCount: Long? = null,
    private var _midiTranspose: LongValue = LongValue.empty,
    private var _parts: MutableMap<MIDIChannel, MidiInstPart> = mutableMapOf(),

    var guideOnOff: Boolean = false,
    var lyricLanguage: LyricLanguage = LyricLanguage.Auto,

    private var _midiSongCountInStatus: EnumValue = EnumValue.create(possibleValues = SongPlayCountMode.values().toList(), defaultValue = SongPlayCountMode.values().toList().first(), value = SongPlayCountMode.values().toList().first()),
    private var _smfAnalysisResult: SMFAnalysisResult? = null,
    private var _scoreDrawData: ScoreDrawData? = null,
    private var _songModeChangeProgress: Progress = Progress.processing,

    private var _presetSongMajorCategories: MutableList<PresetMIDISongMajorCategory> = mutableListOf(),
    /** プリセット楽曲の小分類 */
    private var _presetSongMinorCategories: MutableList<PresetMIDISongMinorCategory> = mutableListOf(),
    private var _selectedGroup: PlaybackState? = null,
    /** 選択中のプリセット楽曲の小分類 */
    private var _selectedPresetSongMinorCategory: PresetMIDISongMinorCategory? = null,
    private var _songList: MutableList<SongItem> = mutableListOf(),
    /** 再生リストの編集中フラグ */
    var isUserSongEditMode: Boolean = false,
    private var _bralaNoCategories: MutableList<PresetBralaNoCategory> = mutableListOf(),
    private var _selectedBralaNoCategory: PresetBralaNoCategory? = null,

    var bralaNoSelectedSeriesType: PianoSeries = PianoSeries.None,
    /** シリーズを選択するポップアップ */
    var bralaNoShowSeriesPicker: Boolean = false,
    /** シリアルナンバーの登録 */
    var bralaNoSerialNumber: String = "",
    /** 加入シリアルナンバーの登録に使うテンポラリシリアルナンバー */
    var bralaNoSerialNumberDuringInput: String = "",
    /** 閲覧中PDF楽譜のページ数 */
    var currentBralaNoPage: Long = 0,
    /** 下部ミニマップから飛びたい/オートスクロールで飛んだPDF楽譜のページ番号 */
    var turnToBralaNoPage: Long = 0,
    /** 楽譜詳細の表示/非表示 */
    var showBralaNoDetail: Boolean = false,


    /** 再生リストやお気に入りリストの表示でチェックした楽曲 */
    private var _songEditCheckList: MutableMap<String, Boolean> = mutableMapOf(),
    var songEditTitle: String = "",
    private var _songEditID: SongRef? = null,
    private var _songImportURLs: MutableList<String> = mutableListOf(),
    private var _songImportIgnore: MutableList<String> = mutableListOf(),

    private var _songPlaylist: SongPlaylist = SongPlaylist.create(),
    /** LyricView<->ScoreView */
    var songDisplayMode: SongDisplayMode = SongDisplayMode.ScoreMode,
    /** ユーザー楽曲リスト */
    private var _musicLibrary: MusicLibraryState = MusicLibraryState.createDefault(),



    //////////////////////////////
    // SettingsData
    /** 連動発光を有効にする */
    private var _streamLights: BoolValue = BoolValue.empty,
    /** 連動発光の速さ */
    private var _streamLightsSpeed: EnumValue = EnumValue.create(possibleValues = NoteDivision.values().toList(), defaultValue = NoteDivision.values().toList().first(), value = NoteDivision.values().toList().first()),
    /** メロディランプを点灯する */
    private var _guideLamp: BoolValue = BoolValue.empty,
    private var _guideLampTiming: EnumValue = EnumValue.create(possibleValues = LampTiming.values().toList(), defaultValue = LampTiming.values().toList().first(), value = LampTiming.values().toList().first()),
    /** 鍵盤ガイドの種類 */
    private var _midiSongGuideType: EnumValue = EnumValue.create(possibleValues = KeyFollowMode.values().toList(), defaultValue = KeyFollowMode.values().toList().first(), value = KeyFollowMode.values().toList().first()),
    /** 停止状態からイントロ→カウントインを省略して演奏を始める */
    private var _midiSongQuickStart: BoolValue = BoolValue.empty,
    /** 自動でRightとLeftを判定する */
    private var _partChannelAuto: BoolValue = BoolValue.empty,
    /** RightをMIDI演奏するチャンネル */
    private var _rightPartChannel: EnumValue = EnumValue.create(possibleValues = MidiInputChannel.values().toList(), defaultValue = MidiInputChannel.values().toList().first(), value = MidiInputChannel.values().toList().first()),
    /** LeftをMIDI演奏するチャンネル */
    private var _leftPartChannel: EnumValue = EnumValue.create(possibleValues = MidiInputChannel.values().toList(), defaultValue = MidiInputChannel.values().toList().first(), value = MidiInputChannel.values().toList().first()),

    /** 解析結果に含まれる候補 */
    private var _selectableArrangePattern: MutableList<ArrangePattern> = mutableListOf(),
    /** 選択中の候補 */
    private var _arrangePatternConfig: ArrangePatternConfig = ArrangePatternConfig.create(
        recommendedPatterns = null,
        userSelectedPattern = ArrangePattern.sample(),
        false
    ),
    /** 候補選択画面の編集フラグ */
    var editFlagForArrangePattern: Boolean = false,

    // ChordEdit画面でLyricをShow/Hideする
    private var _showLyricOnChordView: BoolValue = BoolValue.empty,
    var chordSimplifierMode: ChordMode = ChordMode.Off,
    private var _chordSimplifierChordTypes: MutableSet<ChordType> = mutableSetOf(),
    // ChordEdit画面でChordをShow/Hideする
    private var _showChordOnLyricView: BoolValue = BoolValue.empty,
    /** 適用前のStyleBackingの設定を保存しておく */
    private var _previousStyleBackingConfig: StyleBackingConfig? = null,
    var previousLyricLanguage: LyricLanguage? = null,


    //MIDIと譜面から生成した譜面
    private var _scoreSize: EnumValue = EnumValue.create(possibleValues = PageSize.values().toList(), defaultValue = PageSize.values().toList().first(), value = PageSize.values().toList().first()),
    private var _showScoreLeftPart: BoolValue = BoolValue.empty,
    private var _showScoreRightPart: BoolValue = BoolValue.empty,
    private var _useGreatStaff: BoolValue = BoolValue.empty,
    private var _showChordOnScore: BoolValue = BoolValue.empty,
    private var _showLyricOnScore: BoolValue = BoolValue.empty,
    private var _scoreQuantize: EnumValue = EnumValue.create(possibleValues = NoteValue.values().toList(), defaultValue = NoteValue.values().toList().first(), value = NoteValue.values().toList().first()),
    private var _useScorePartChannelAuto: BoolValue = BoolValue.empty,
    private var _scoreRightPartChannel: EnumValue = EnumValue.create(possibleValues = MidiInputChannel.values().toList(), defaultValue = MidiInputChannel.values().toList().first(), value = MidiInputChannel.values().toList().first()),
    private var _scoreLeftPartChannel: EnumValue = EnumValue.create(possibleValues = MidiInputChannel.values().toList(), defaultValue = MidiInputChannel.values().toList().first(), value = MidiInputChannel.values().toList().first()),
    private var _useMelodySuppressor: BoolValue = BoolValue.empty,
    private var _arrangementBacking: EnumValue = EnumValue.create(possibleValues = ArrangementType.values().toList(), defaultValue = ArrangementType.values().toList().first(), value = ArrangementType.values().toList().first()),
    var audioFineTune: MasterTune = MasterTune.default,

    var _audioFineTuneEstimationProgress: Progress = Progress.processing,
    private var _isSelectedTrackForMIDIEdit: MutableList<Boolean> = MutableList(MIDIChannel.values().size) { false },
    // MIDI編集のQuantize関連
    var midiEditQuantizeValue: QuantizeGrid = QuantizeGrid.Plain16,
    var midiEditQuantizeRate: Long = 100,
    var midiEditMixBaseChannel: MIDIChannel = MIDIChannel.Ch01,
    var midiEditMixDestinationChannel: MIDIChannel = MIDIChannel.Ch01,
    var midiEditedFileName: String = "",
    private var _audioEditProgress: Progress = Progress.processing,
    private var _audioDisplayData: MutableList<PointF> = mutableListOf(),
    private var _audioTrimmingRange: ClosedRange<Ratio> = Ratio(0.0)..Ratio(1.0),
    // トリミング編集時に保存するファイル名
    var audioTrimmedFileName: String = "",
    /** 解析直前の状態を記録しておく */
    private var _previousScoreAnalyzerConfig: ScoreAnalyzerConfig? = null,
    private var _pageNumberForEachStaffs: MutableList<Long> = mutableListOf(),
    /** Beat */
    var playingBeatPosition: Long = 0,

    private var _totalPageNumberForEachStaffs: MutableList<Long> = mutableListOf(),
    /** 楽譜とLyricのレンダリング・エリア */
    private var _songDisplayAreaSize: SpSize? = null,
    // Space/C
    var isUpdateScoreByPlayback: Boolean = true,
    var scrollSongByPlayback: Boolean = true,
    /** テンポから計算した行を制御する */
    var currentLyricLine: Long = 0,
    /** LyricSliderから飛び先を指定する */
    var jumpToLyricLine: Long = 0,
    var searchString: String = "",
    private var _searchSongList: MutableList<SongItem> = mutableListOf(),
    var chordSelectedRange: ClosedRange<Long>? = null,
    var beatIndexOfChordEditBubble: Long? = null,
    private var _copiedChords: MutableList<UniqueChord?>? = null,
    private var _lastEditedChords: MutableMap<Tatum, UserChordEdit2>? = null,
    var chordEditedRange: ClosedRange<Ratio>? = null,
    var currentChordRowIndex: Long = 0,
    var jumpToChordRowIndex: Long = 0,
    var initialPlaybackPositionBarForChord: Long = 0,
    var playbackDetailedPosition: MusicalPosition? = null,
    var selectedBeatIsEditing: Boolean = false,
    var indexOfEditingBeat: Long? = null,

    private var _initialChordOfEditingBeat: UniqueChord? = null,
    private var _editingChordWithPopup: UniqueChord? = null,
    private var _recommendedChords: MutableList<UniqueChord>? = null,
    private var _editingChordWithPicker: UniqueChord? = null,
    var initialSectionOfEditingBeat: SectionType? = null,
    var editingSectionWithPopup: SectionType? = null,


    var chordAnalysisMode: AnalysisAction = AnalysisAction.ReAnalysis,
    var noteMessageTransmit: BoolValue = BoolValue(false, false),
    var chordTempo: TempoMagnitude = TempoMagnitude.Equal,
    private var _chordMeter: TimeSignature = TimeSignature.fourFour,
    var useMixedMeters: Boolean = true,
    private var _chordKey: EnumValue = EnumValue.create(possibleValues = Key.values().toList(), defaultValue = Key.values().toList().first(), value = Key.values().toList().first()),
    private var _chordBeatShift: LongValue = LongValue.empty,
    var previousChordKey: Key? = null,


    private var _downloadAnalysisResourceProgress: Progress = Progress.processing,
    var devForcedScoreDisplay: Boolean = false,
    var devShowAudioAnalysis: Boolean = false,
    var devAudioAnalysisString: String = "",
    var decodedFileUrl: Uri? = null,
    /** The lyric view's scroll position in ticks, which ScrollLyricUC moves and the lyric scroll presenter shows. */
    var lyricScrollTick: Long = 0,
    /** The chord edit popup of the edited beat is shown. */
    var isChordEditPopupShown: Boolean = false,
    /** Each song part's on/off, as the instrument reports it; every part has an entry. */
    var partOnMap: MutableMap<MidiInstPart, Boolean> = MidiInstPart.entries.associateWith { true }.toMutableMap(),
    /** The chord view's scroll index and the row it is scrolled to, which ScrollChordUseCase sets and shifts. */
    var chordScrollIndex: Long = 0,
    var chordScrollPosition: Long = 0,
    /** The MIDI play position was reset by a seek from the chord view. */
    var isPlayPositionReset: Boolean = false,
    /** The songs of the selected song group and of the selected preset category, as the song lists show them. */
    var groupSongs: MutableList<SongItem> = mutableListOf(),
    var categorySongs: MutableList<SongItem> = mutableListOf(),
    /** The user's songs listed for editing. */
    var songEditList: MutableList<SongItem> = mutableListOf(),
) {
    // 受け取った値は共有しないようコピーして保持する
    init {
        // Constructor arguments get the same copying as the setters, so a value passed at
        // construction or through copy() is not shared with the caller. Each line stands alone, so
        // the order does not matter. Nullable fields stay null. Collections rebuilt with
        // toMutableList, toMutableMap or toMutableSet are new containers that still hold the same
        // element instances.
        _abRepeatRange = _abRepeatRange?.copy()
        _audioTranspose = _audioTranspose.copy()
        _audioTempo = _audioTempo.copy()
        _midiAbsoluteTempo = _midiAbsoluteTempo.copy()
        _audioAnalysisProgress = _audioAnalysisProgress.copy()
        _recommendedPatternProgress = _recommendedPatternProgress.copy()
        _audioAnalysisData = _audioAnalysisData?.deepCopy()
        _midiSongDuration = _midiSongDuration?.deepCopy()
        _midiSongPosition = _midiSongPosition?.deepCopy()
        _midiTranspose = _midiTranspose.copy()
        // Only the map is new here. The MidiInstPart values are the same instances the caller
        // holds, in both init and the setter.
        _parts = _parts.toMutableMap()
        _midiSongCountInStatus = _midiSongCountInStatus.copy()
        _smfAnalysisResult = _smfAnalysisResult?.copy()
        _scoreDrawData = _scoreDrawData?.copy()
        _songModeChangeProgress = _songModeChangeProgress.copy()
        _presetSongMajorCategories = _presetSongMajorCategories.map { it.copy() }.toMutableList()
        _presetSongMinorCategories = _presetSongMinorCategories.map { it.copy() }.toMutableList()
        // Only the PresetMidiState variant is copied. Any other PlaybackState, and null, is kept
        // as the same reference.
        _selectedGroup = (_selectedGroup as? PlaybackState.PresetMIDI)?.copy() ?: _selectedGroup
        _selectedPresetSongMinorCategory = _selectedPresetSongMinorCategory?.copy()
        // Here the SongItem elements are shared, unlike the songList setter, which copies each
        // item.
        _songList = _songList.toMutableList()
        _bralaNoCategories = _bralaNoCategories.map { it.copy() }.toMutableList()
        _selectedBralaNoCategory = _selectedBralaNoCategory?.copy()
        _songEditCheckList = _songEditCheckList.toMutableMap()
        _songEditID = _songEditID?.copy()
        _songImportURLs = _songImportURLs.toMutableList()
        _songImportIgnore = _songImportIgnore.toMutableList()
        _songPlaylist = _songPlaylist.copy()
        _musicLibrary = _musicLibrary.copy()
        _streamLights = _streamLights.copy()
        _streamLightsSpeed = _streamLightsSpeed.copy()
        _guideLamp = _guideLamp.copy()
        _guideLampTiming = _guideLampTiming.copy()
        _midiSongGuideType = _midiSongGuideType.copy()
        _midiSongQuickStart = _midiSongQuickStart.copy()
        _partChannelAuto = _partChannelAuto.copy()
        _rightPartChannel = _rightPartChannel.copy()
        _leftPartChannel = _leftPartChannel.copy()
        // Each pattern is deep-copied, matching the selectableArrangePattern setter.
        _selectableArrangePattern = _selectableArrangePattern.map { it.deepCopy() }.toMutableList()
        _arrangePatternConfig = _arrangePatternConfig.copy()
        _showLyricOnChordView = _showLyricOnChordView.copy()
        _chordSimplifierChordTypes = _chordSimplifierChordTypes.toMutableSet()
        _showChordOnLyricView = _showChordOnLyricView.copy()
        _previousStyleBackingConfig = _previousStyleBackingConfig?.deepCopy()
        _scoreSize = _scoreSize.copy()
        _showScoreLeftPart = _showScoreLeftPart.copy()
        _showScoreRightPart = _showScoreRightPart.copy()
        _useGreatStaff = _useGreatStaff.copy()
        _showChordOnScore = _showChordOnScore.copy()
        _showLyricOnScore = _showLyricOnScore.copy()
        _scoreQuantize = _scoreQuantize.copy()
        _useScorePartChannelAuto = _useScorePartChannelAuto.copy()
        _scoreRightPartChannel = _scoreRightPartChannel.copy()
        _scoreLeftPartChannel = _scoreLeftPartChannel.copy()
        _useMelodySuppressor = _useMelodySuppressor.copy()
        _arrangementBacking = _arrangementBacking.copy()
        _audioFineTuneEstimationProgress = _audioFineTuneEstimationProgress.copy()
        // The default holds one false per MIDIChannel value. Only the list is copied here, and the
        // setter does the same.
        _isSelectedTrackForMIDIEdit = _isSelectedTrackForMIDIEdit.toMutableList()
        _audioEditProgress = _audioEditProgress.copy()
        // PointF is a mutable Android class with public x and y, so each point is rebuilt as a new
        // PointF rather than shared.
        _audioDisplayData = _audioDisplayData.map { PointF(it.x, it.y) }.toMutableList()
        // A ClosedRange cannot be copied as a whole, so it is rebuilt from deep copies of both
        // ends. The default 0.0..1.0 spans the whole clip.
        _audioTrimmingRange = _audioTrimmingRange.start.deepCopy().._audioTrimmingRange.endInclusive.deepCopy()
        _previousScoreAnalyzerConfig = _previousScoreAnalyzerConfig?.copy()
        _pageNumberForEachStaffs = _pageNumberForEachStaffs.toMutableList()
        _totalPageNumberForEachStaffs = _totalPageNumberForEachStaffs.toMutableList()
        _songDisplayAreaSize = _songDisplayAreaSize?.copy()
        _searchSongList = _searchSongList.toMutableList()
        // Null entries stay null in the same positions, so the list keeps its length and its order
        // against the copied beats.
        _copiedChords = _copiedChords?.map { it?.deepCopy() }?.toMutableList()
        // Only the map is new here. Keys and values are shared, while the lastEditedChords setter
        // copies both.
        _lastEditedChords = _lastEditedChords?.toMutableMap()
        _initialChordOfEditingBeat = _initialChordOfEditingBeat?.deepCopy()
        _editingChordWithPopup = _editingChordWithPopup?.deepCopy()
        _recommendedChords = _recommendedChords?.map { it.deepCopy() }?.toMutableList()
        _editingChordWithPicker = _editingChordWithPicker?.deepCopy()
        _chordMeter = _chordMeter.deepCopy()
        _chordKey = _chordKey.copy()
        _chordBeatShift = _chordBeatShift.copy()
        _downloadAnalysisResourceProgress = _downloadAnalysisResourceProgress.copy()
        partOnMap = partOnMap.toMutableMap()
        groupSongs = groupSongs.toMutableList()
        categorySongs = categorySongs.toMutableList()
        songEditList = songEditList.toMutableList()
    }

    // This is declared in the body rather than the constructor, so it is left out of equals,
    // hashCode, toString and copy(). A SongState made by copy() starts with tempoMap null. It is
    // also stored and returned without copying.
    var tempoMap: TempoMap? = null

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /// オーディオ楽曲
    /** ABリピートの範囲 */
    var abRepeatRange: ABRepeatRange?
        get() = _abRepeatRange
        set(value) { _abRepeatRange = value?.copy() }

    /** オーディオ楽曲の移調量 */
    var audioTranspose: LongValue
        get() = _audioTranspose
        set(value) { _audioTranspose = value.copy() }

    /** オーディオ楽曲の再生速度 */
    var audioTempo: SpeedRate
        get() = _audioTempo
        set(value) { _audioTempo = value.copy() }

    /** テンポスライダの絶対値 */
    var midiAbsoluteTempo: LongValue
        get() = _midiAbsoluteTempo
        set(value) { _midiAbsoluteTempo = value.copy() }

    /** 解析の進捗状況 */
    var audioAnalysisProgress: Progress
        get() = _audioAnalysisProgress
        set(value) { _audioAnalysisProgress = value.copy() }

    /** 伴奏スタイル推奨の進捗状況  */
    var recommendedPatternProgress: Progress
        get() = _recommendedPatternProgress
        set(value) { _recommendedPatternProgress = value.copy() }

    /** 解析結果  */
    var audioAnalysisData: AudioAnalysisData?
        get() = _audioAnalysisData
        set(value) { _audioAnalysisData = value?.deepCopy() }

    /** 曲トータルの長さ */
    var midiSongDuration: MusicalPosition?
        get() = _midiSongDuration
        set(value) { _midiSongDuration = value?.deepCopy() }

    // A deep copy is stored so that a position object the player keeps updating does not move this
    // value. Setting null clears the position.
    var midiSongPosition: MusicalPosition?
        get() = _midiSongPosition
        set(value) { _midiSongPosition = value?.deepCopy() }

    // The LongValue is copied on set. Getters hand back the stored instance.
    var midiTranspose: LongValue
        get() = _midiTranspose
        set(value) { _midiTranspose = value.copy() }

    /** 選択されてパート */
    var parts: MutableMap<MIDIChannel, MidiInstPart>
        get() = _parts
        set(value) { _parts = value.toMutableMap() }

    /** カウントインの表示 */
    var midiSongCountInStatus: EnumValue
        get() = _midiSongCountInStatus
        set(value) { _midiSongCountInStatus = value.copy() }


    /** プリセット楽曲の大分類 */
    var presetSongMajorCategories: MutableList<PresetMIDISongMajorCategory>
        get() = _presetSongMajorCategories
        set(value) {
            // Each category is copied one by one into a new list, so later edits to the caller's
            // list or its items do not show here.
            _presetSongMajorCategories = value.map { it.copy() }
                .toMutableList()
        }

    /** プリセット楽曲の小分類 */
    var presetSongMinorCategories: MutableList<PresetMIDISongMinorCategory>
        get() = _presetSongMinorCategories
        set(value) {
            // Same per-element copy as the major categories.
            _presetSongMinorCategories = value.map { it.copy() }
                .toMutableList()
        }

    /** 選択中の大分類 */
    var selectedGroup: PlaybackState?
        get() = _selectedGroup
        set(value) { _selectedGroup = (value as? PlaybackState.PresetMIDI)?.copy() ?: value }


    /** 選択中のプリセット楽曲の小分類 */
    var selectedPresetSongMinorCategory: PresetMIDISongMinorCategory?
        get() = _selectedPresetSongMinorCategory
        set(value) { _selectedPresetSongMinorCategory = value?.copy() }

    /** 再生リスト（演奏予定リスト） */
    var songList: MutableList<SongItem>
        get() = _songList
        set(value) {
            // copy() is called on each narrowed SongItem subtype. The when has no else branch, so
            // a new SongItem subtype must get its own branch here before this compiles.
            _songList = value.map {
                when (it) {
                    is SongItem.PresetMIDI -> it.copy()
                    is SongItem.PresetPDF ->  it.copy()
                    is SongItem.DemoAudio -> it.copy()
                    is SongItem.DeviceAudio -> it.copy()
                    is SongItem.UserMIDI ->  it.copy()
                    is SongItem.UserAudio -> it.copy()
                    is SongItem.UserPDF ->  it.copy()
                }

            }.toMutableList()
        }

    /** 全シリーズの情報 */
    var bralaNoCategories: MutableList<PresetBralaNoCategory>
        get() = _bralaNoCategories
        set(value) {
            // Each series entry is copied into a new list.
            _bralaNoCategories = value.map { it.copy() }
                .toMutableList()
        }

    /** 選択中のシリーズ */
    var selectedBralaNoCategory: PresetBralaNoCategory?
        get() = _selectedBralaNoCategory
        set(value) { _selectedBralaNoCategory = value?.copy() }

    /** 再生リストやお気に入りリストの表示でチェックした楽曲 */
    var songEditCheckList: MutableMap<String, Boolean>
        get() = _songEditCheckList
        set(value) { _songEditCheckList = value.toMutableMap() }

    // Null clears the edit target. Any other value is copied before it is stored.
    var songEditID: SongRef?
        get() = _songEditID
        set(value) { _songEditID = value?.copy() }

    /** import でチェックされたUrl / ミュージックIDを格納しておく */
    var songImportURLs: MutableList<String>
        get() = _songImportURLs
        set(value) { _songImportURLs = value.toMutableList() }

    /** import でチェックされたUrl / ミュージックIDを格納しておく */
    var songImportIgnore: MutableList<String>
        get() = _songImportIgnore
        set(value) { _songImportIgnore = value.toMutableList() }

    /** アクティブな再生リスト */
    val songPlaylist: SongPlaylist
        get() = _songPlaylist

    /** ユーザーの楽曲ライブラリ */
    val musicLibrary: MusicLibraryState
        get() = _musicLibrary

    //////////////////////////////////////////////////////////////////////////////////
    // SettingsData
    /** 連動発光を有効にする */
    var streamLights: BoolValue
        get() = _streamLights
        set(value) { _streamLights = value.copy() }

    /** 連動発光の速さ */
    var streamLightsSpeed: EnumValue
        get() = _streamLightsSpeed
        set(value) { _streamLightsSpeed = value.copy() }

    /** メロディランプを点灯する */
    var guideLamp: BoolValue
        get() = _guideLamp
        set(value) { _guideLamp = value.copy() }

    /** ガイドランプの点灯タイミング */
    var guideLampTiming: EnumValue
        get() = _guideLampTiming
        set(value) { _guideLampTiming = value.copy() }

    /** 鍵盤ガイドの種類 */
    var midiSongGuideType: EnumValue
        get() = _midiSongGuideType
        set(value) { _midiSongGuideType = value.copy() }

    /** 停止状態からイントロ→カウントインを省略して演奏を始める */
    var midiSongQuickStart: BoolValue
        get() = _midiSongQuickStart
        set(value) { _midiSongQuickStart = value.copy() }

    /** 自動でRightとLeftを判定する */
    var partChannelAuto: BoolValue
        get() = _partChannelAuto
        set(value) { _partChannelAuto = value.copy() }

    /** RightをMIDI演奏するチャンネル */
    var rightPartChannel: EnumValue
        get() = _rightPartChannel
        set(value) { _rightPartChannel = value.copy() }

    /** LeftをMIDI演奏するチャンネル */
    var leftPartChannel: EnumValue
        get() = _leftPartChannel
        set(value) { _leftPartChannel = value.copy() }

    /** 解析結果に含まれる候補 */
    var selectableArrangePattern: MutableList<ArrangePattern>
        get() = _selectableArrangePattern
        set(value) {
            // Patterns are deep-copied because each one carries nested analysis data.
            _selectableArrangePattern = value.map { it.deepCopy() }
                .toMutableList()
        }

    /** 選択中の候補 */
    var arrangePatternConfig: ArrangePatternConfig
        get() = _arrangePatternConfig
        set(value) { _arrangePatternConfig = value.copy() }

    /** ChordEdit画面でLyricをShow/Hideする */
    var showLyricOnChordView: BoolValue
        get() = _showLyricOnChordView
        set(value) { _showLyricOnChordView = value.copy() }

    // The set is new, but the ChordType elements are the same instances.
    var chordSimplifierChordTypes: MutableSet<ChordType>
        get() = _chordSimplifierChordTypes
        set(value) { _chordSimplifierChordTypes = value.toMutableSet() }

    /** ChordEdit画面でChordをShow/Hideする */
    var showChordOnLyricView: BoolValue
        get() = _showChordOnLyricView
        set(value) { _showChordOnLyricView = value.copy() }

    /** 適用前のStyleBackingの設定を保存しておく */
    var previousStyleBackingConfig: StyleBackingConfig?
        get() = _previousStyleBackingConfig
        set(value) { _previousStyleBackingConfig = value?.deepCopy() }

    // This and the score settings below copy the EnumValue or BoolValue on set, so a settings
    // object passed in can be reused by the caller.
    var scoreSize: EnumValue
        get() = _scoreSize
        set(value) { _scoreSize = value.copy() }

    var showScoreLeftPart: BoolValue
        get() = _showScoreLeftPart
        set(value) { _showScoreLeftPart = value.copy() }

    var showScoreRightPart: BoolValue
        get() = _showScoreRightPart
        set(value) { _showScoreRightPart = value.copy() }

    var useGreatStaff: BoolValue
        get() = _useGreatStaff
        set(value) { _useGreatStaff = value.copy() }

    var showChordOnScore: BoolValue
        get() = _showChordOnScore
        set(value) { _showChordOnScore = value.copy() }

    var showLyricOnScore: BoolValue
        get() = _showLyricOnScore
        set(value) { _showLyricOnScore = value.copy() }

    var scoreQuantize: EnumValue
        get() = _scoreQuantize
        set(value) { _scoreQuantize = value.copy() }

    var useScorePartChannelAuto: BoolValue
        get() = _useScorePartChannelAuto
        set(value) { _useScorePartChannelAuto = value.copy() }

    var scoreRightPartChannel: EnumValue
        get() = _scoreRightPartChannel
        set(value) { _scoreRightPartChannel = value.copy() }

    var scoreLeftPartChannel: EnumValue
        get() = _scoreLeftPartChannel
        set(value) { _scoreLeftPartChannel = value.copy() }

    var useMelodySuppressor: BoolValue
        get() = _useMelodySuppressor
        set(value) { _useMelodySuppressor = value.copy() }

    var arrangementBacking: EnumValue
        get() = _arrangementBacking
        set(value) { _arrangementBacking = value.copy() }

    var audioFineTuneEstimationProgress: Progress
        get() = _audioFineTuneEstimationProgress
        set(value) { _audioFineTuneEstimationProgress = value.copy() }

    // Any length is accepted. Nothing here checks it against the number of MIDIChannel values.
    var isSelectedTrackForMIDIEdit: MutableList<Boolean>
        get() = _isSelectedTrackForMIDIEdit
        set(value) { _isSelectedTrackForMIDIEdit = value.toMutableList() }

    var audioEditProgress: Progress
        get() = _audioEditProgress
        set(value) { _audioEditProgress = value.copy() }

    // Each point becomes a new PointF, because PointF is mutable and waveform data may be reused
    // by the caller.
    var audioDisplayData: MutableList<PointF>
        get() = _audioDisplayData
        set(value) { _audioDisplayData = value.map { PointF(it.x, it.y) }.toMutableList() }
    // The range is rebuilt from deep copies of both ends. Nothing here checks that start is not
    // after endInclusive.
    var audioTrimmingRange: ClosedRange<Ratio>
        get() = _audioTrimmingRange
        set(value) { _audioTrimmingRange = value.start.deepCopy()..value.endInclusive.deepCopy() }
    var previousScoreAnalyzerConfig: ScoreAnalyzerConfig?
        get() = _previousScoreAnalyzerConfig
        set(value) { _previousScoreAnalyzerConfig = value?.copy() }

    var pageNumberForEachStaffs: MutableList<Long>
        get() = _pageNumberForEachStaffs
        set(value) { _pageNumberForEachStaffs = value.toMutableList() }
    var totalPageNumberForEachStaffs: MutableList<Long>
        get() = _totalPageNumberForEachStaffs
        set(value) { _totalPageNumberForEachStaffs = value.toMutableList() }
    var songDisplayAreaSize: SpSize?
        get() = _songDisplayAreaSize
        set(value) { _songDisplayAreaSize = value?.copy() }
    // Same per-subtype copy as songList, so the search results never share SongItem instances with
    // the list passed in.
    var searchSongList: MutableList<SongItem>
        get() = _searchSongList
        set(value) {
            _searchSongList = value.map {
                when (it) {
                    is SongItem.PresetMIDI -> it.copy()
                    is SongItem.PresetPDF -> it.copy()
                    is SongItem.DemoAudio -> it.copy()
                    is SongItem.DeviceAudio -> it.copy()
                    is SongItem.UserMIDI -> it.copy()
                    is SongItem.UserAudio -> it.copy()
                    is SongItem.UserPDF -> it.copy()
                }
            }.toMutableList()
        }
    // Null entries are kept, so positions still match the copied beats.
    var copiedChords: MutableList<UniqueChord?>?
        get() = _copiedChords
        set(value) { _copiedChords = value?.map { it?.deepCopy() }?.toMutableList() }
    var lastEditedChords: MutableMap<Tatum, UserChordEdit2>?
        get() = _lastEditedChords
        set(value) {
            // Both the Tatum keys and the UserChordEdit2 values are copied, and the map is rebuilt
            // from them. Null clears the record of the last edit.
            _lastEditedChords = value?.map { it.key.deepCopy() to it.value.copy() }?.toMap()?.toMutableMap()
        }
    var initialChordOfEditingBeat: UniqueChord?
        get() = _initialChordOfEditingBeat
        set(value) { _initialChordOfEditingBeat = value?.deepCopy() }
    var editingChordWithPopup: UniqueChord?
        get() = _editingChordWithPopup
        set(value) { _editingChordWithPopup = value?.deepCopy() }
    var recommendedChords: MutableList<UniqueChord>?
        get() = _recommendedChords
        set(value) { _recommendedChords = value?.map { it.deepCopy() }?.toMutableList() }
    var editingChordWithPicker: UniqueChord?
        get() = _editingChordWithPicker
        set(value) { _editingChordWithPicker = value?.deepCopy() }
    // TimeSignature is deep-copied. The default is 4/4.
    var chordMeter: TimeSignature
        get() = _chordMeter
        set(value) { _chordMeter = value.deepCopy() }
    var chordKey: EnumValue
        get() = _chordKey
        set(value) { _chordKey = value.copy() }
    var chordBeatShift: LongValue
        get() = _chordBeatShift
        set(value) { _chordBeatShift = value.copy() }
    var downloadAnalysisResourceProgress: Progress
        get() = _downloadAnalysisResourceProgress
        set(value) { _downloadAnalysisResourceProgress = value.copy() }

    // Zero is a valid beat index, so only null means no chord edit bubble is shown.
    fun hasBeatIndexOfChordEditBubble(): Boolean {
        return beatIndexOfChordEditBubble != null
    }

    var smfAnalysisResult: SMFAnalysisResult?
        get() = _smfAnalysisResult
        set(value) { _smfAnalysisResult = value?.copy() }

    var scoreDrawData: ScoreDrawData?
        get() = _scoreDrawData
        set(value) { _scoreDrawData = value?.copy() }

    var songModeChangeProgress: Progress
        get() = _songModeChangeProgress
        set(value) { _songModeChangeProgress = value.copy() }

    // This reads through the property, so it is true whenever a pre-apply StyleBacking config is
    // held for a later restore.
    fun hasPreviousStyleBackingConfig(): Boolean {
        return previousStyleBackingConfig != null
    }
    /** 実際に使われるInstPlayMode */
    val activeInstPlayMode: PlaybackState2 get() =
        if (songMode.isMidiOrStyleBacking()) this.instMIDIPlayMode
        else if (songMode.isPreviewable()) this.appAudioPlayMode
        else PlaybackState2.Stopped

    /** 実際に使われるInstRecordMode */
    val activeInstRecordMode: RecordState get() =
        if (songMode.isNewMidiRecord()) this.instMIDIRecordMode
        else if (songMode.isRecordingEnabled()) this.appAudioRecordMode
        else RecordState.Stopped

    /**
     * The record state under the name the use cases and presenters read and set: the active one,
     * the MIDI recording's in a new MIDI recording, else the app's audio recording's.
     */
    var recordState: RecordState
        get() = activeInstRecordMode
        set(value) {
            if (songMode.isNewMidiRecord()) instMIDIRecordMode = value else appAudioRecordMode = value
        }

    fun recordState(): RecordState = recordState

    /**
     * The playback state under the name the use cases and presenters read and set: the active one,
     * the instrument's MIDI playback in MIDI and style backing modes, else the app's audio playback.
     */
    var playbackState: PlaybackState2
        get() = activeInstPlayMode
        set(value) {
            if (songMode.isMidiOrStyleBacking()) instMIDIPlayMode = value else appAudioPlayMode = value
        }

    fun playbackState(): PlaybackState2 = playbackState


    /** 実際に使われるTempoMap */
    val activeTempoMap: TempoMap? get() =
        if (songMode.isPreviewCapable()) this.audioAnalysisData?.tempoMap
        else if (songMode.isRecordable()) this.tempoMap
        else null

    // The mode picks the source. Preview-capable modes take the structure from the audio analysis,
    // and recordable modes take it from the SMF analysis. A mode that passes both checks uses the
    // audio analysis. The result is null when the chosen analysis has not been produced yet, or
    // when the mode matches neither check.
    fun activeMusicStructure(): MusicStructure? {
        return if (songMode.isPreviewCapable()) this.audioAnalysisData?.analyzedStructure
        else if (songMode.isRecordable()) this.smfAnalysisResult?.musicStructure
        else null
    }

    // The checks run in order, and the first one that decides wins. The caller's result is only
    // returned when none of the mode, PDF or dither checks has already decided.
    fun isPlayableWith(result: Boolean, spec: AbilitySpec): Boolean {
        // Idle is rejected first, so none of the later checks, and neither argument, matter
        // without a session.
        if (songMode == SessionMode.Idle) return false
        // User/DemoオーディオはPDFが存在しなくても再生可能
        if (songMode.isDemoOrUserAudioPlay()) {
            // Demo and user audio return true without looking at result or spec. A later rule
            // added below this line will not apply to them.
            return true
        }
        // PreviewPDF（PresetPDF / UserPDF）の場合、PDF本体が取れなければ再生不可
        if (songMode.isPlayablePdf() && song?.imageUri == null) {
            // A playable PDF mode with no imageUri on the current song, including when song itself
            // is null, cannot be shown, so it is rejected before the dither check.
            return false
        }
        // PDF, style backing and user MIDI playback are refused when the AbilitySpec reports
        // DitherFlag.No. Other modes are not affected by this flag.
        if ((songMode.isPlayablePdf() || songMode.isStyleBackingPlay() || songMode == SessionMode.UserMIDIPlay) && spec.ditherFlag == DitherFlag.No) {
            return false
        }
        // Every other mode passes the caller's result through unchanged.
        return result
    }

    /** The favorites of the device's songs, kept with the music library. */
    val deviceAudioStore: MusicLibraryState
        get() = musicLibrary

    fun deviceAudios(): MusicLibraryState = musicLibrary

    // The audio song's tempo under the name the tempo use case sets it by
    fun changeTempo(value: SpeedRate) {
        audioTempo = value
    }

    fun noteMessageTransmit(): BoolValue = noteMessageTransmit

    fun setRecordingState(value: RecordState) {
        recordState = value
    }

    /** The session mode under the names the recording, score and audio use cases read and set. */
    var sessionMode: SessionMode
        get() = songMode
        @JvmName("assignSessionMode") set(value) { songMode = value }

    var mode: SessionMode
        get() = songMode
        @JvmName("assignMode") set(value) { songMode = value }

    fun updateSessionMode(mode: SessionMode) { songMode = mode }

    /** The audio analysis data under the names the chord, score and analysis use cases use. */
    var ralreRixData: AudioAnalysisData?
        get() = audioAnalysisData
        set(value) { audioAnalysisData = value }

    var analysisData: AudioAnalysisData?
        get() = audioAnalysisData
        set(value) { audioAnalysisData = value }

    /** The structure the current mode plays by (activeMusicStructure). */
    val musicStructure: MusicStructure?
        get() = activeMusicStructure()

    /** The selected beat range and the chord edit bubble's beat under the names the chord select actions use. */
    var loopRange: ClosedRange<Long>?
        get() = chordSelectedRange
        set(value) { chordSelectedRange = value }

    var bubbleBeat: Long?
        get() = beatIndexOfChordEditBubble
        set(value) { beatIndexOfChordEditBubble = value }

    /** The audio trimming range and the audio song's length under the names the trim use cases use. */
    fun updateTrimRange(range: ClosedRange<Ratio>) { audioTrimmingRange = range }

    fun trimRange(): ClosedRange<Ratio> = audioTrimmingRange

    fun duration(): Double? = audioSongDuration

    /** The session mode's setters and reader under the names the playback and recording use cases call. */
    fun setMode(mode: SessionMode) { songMode = mode }

    fun setSessionMode(mode: SessionMode) { songMode = mode }

    @JvmName("setSongModeTo")
    fun setSongMode(mode: SessionMode) { songMode = mode }

    fun changeSessionMode(mode: SessionMode) { songMode = mode }

    fun currentSessionMode(): SessionMode = songMode

    /** The MIDI song guide's on/off under the names the guide use cases use. */
    var guide: Boolean
        get() = guideOnOff
        set(value) { guideOnOff = value }

    fun setSongGuideOn(on: Boolean) { guideOnOff = on }

    /** The playback position: seconds for an audio song, a musical position for a MIDI song. */
    fun setPosition(seconds: Double) { audioSongPosition = seconds }

    fun setPosition(position: MusicalPosition) { midiSongPosition = position }

    fun setPlayPosition(position: MusicalPosition) { midiSongPosition = position }

    fun smfURLForAnalysis(): Uri? = smfURLForAnalysis

    /** The demo group's songs become the song list. */
    fun setDemoAudioSongs(songs: MutableList<SongItem>) { groupSongs = songs }

    /** The song mode change's progress under the names the mode transitions set it by. */
    var progress: Progress
        get() = songModeChangeProgress
        @JvmName("assignProgress") set(value) { songModeChangeProgress = value }

    fun setProgress(value: Progress) { songModeChangeProgress = value }

    fun updateProgress(value: Progress) { songModeChangeProgress = value }

    fun changeProgress(value: Progress) { songModeChangeProgress = value }
    // The user song edit mode under the name the song group use case reads it by
    val isEditing: Boolean
        get() = isUserSongEditMode

    // The session mode and the selected song under the names the recording use case reads them by
    fun songMode(): SessionMode = songMode

    fun selectedSong(): SongItem? = song

    // The audio song's position and length under the names the fast forward and rewind use case
    // reads them by; a seek preview moves the shown position while the player's reports are ignored
    var playPosition: Double?
        get() = audioSongPosition
        set(value) { audioSongPosition = value }

    val duration: Double?
        get() = audioSongDuration

    fun setSeekPreview(on: Boolean) { ignoreSongPositionFromPlayer = on }

    fun seekTo(seconds: Double) { audioSongPosition = seconds }
    /** The selected song under the names the audio, recording and playback use cases read it by. */
    var selectedSong: SongItem?
        get() = song
        set(value) { song = value }

    val selectedSongItem: SongItem? get() = song

    val currentItem: SongItem? get() = song

    val currentSongItem: SongItem? get() = song

    fun currentSongItem(): SongItem? = song

    val currentSong: SongItem? get() = song

    fun currentSong(): SongItem? = song

    val songItem: SongItem? get() = song

    fun songItem(): SongItem? = song

    val loadedAudio: SongItem? get() = song

    /** The audio analysis data under the name the recommended pattern use case reads it by. */
    var analysis: AudioAnalysisData?
        get() = audioAnalysisData
        set(value) { audioAnalysisData = value }

    @JvmName("changeDecodedFileUrl")
    fun setDecodedFileUrl(url: Uri?) { decodedFileUrl = url }

    /** The analysis snapshot taken when a mode ends, under the name the recording's reset step sets it by. */
    fun setAnalysisSnapshot(value: StyleBackingConfig?) { previousStyleBackingConfig = value }

    /** The MIDI song's analysis under the name the score's channel and position helpers read it by. */
    var analysisResult: SMFAnalysisResult?
        get() = smfAnalysisResult
        set(value) { smfAnalysisResult = value }

    /** The audio song's fine tune under the names the fine tune and pitch use cases use. */
    var masterTune: MasterTune
        get() = audioFineTune
        set(value) { audioFineTune = value }

    val pitchOffset: MasterTune
        get() = audioFineTune

    fun updateFineTuneProgress(value: Progress) { audioFineTuneEstimationProgress = value }

    /** The trimmed file's name under the name the trim use case sets it by. */
    fun setTrimmingFileName(name: String) { audioTrimmedFileName = name }
    /** The MIDI song's play position and its length under the names the score, lyric and time helpers read them by. */
    val startPosition: MusicalPosition? get() = midiSongPosition

    val currentPosition: MusicalPosition? get() = midiSongPosition

    val endPosition: MusicalPosition? get() = midiSongDuration

    /** A MIDI song (a style backing's song too) is loaded once its length is known. */
    fun isMidiSongLoaded(): Boolean = midiSongDuration != null

    /** The song list and the search's song list under the names the favorite use case edits them by. */
    val songs: MutableList<SongItem>
        get() = songList

    val otherSongs: MutableList<SongItem>
        get() = searchSongList

    /** The chord simplifier's chord qualities under the names the simplifier settings read them by. */
    val enabledChordTypes: MutableSet<ChordType>
        get() = chordSimplifierChordTypes

    val chordQualities: MutableSet<ChordType>
        get() = chordSimplifierChordTypes

    fun updateSimplificationChordTypes(types: MutableSet<ChordType>) { chordSimplifierChordTypes = types }

    /** The MIDI edit's selected tracks and mix channels under the names the mix use case sets them by. */
    val trackToggles: MutableList<Boolean>
        get() = isSelectedTrackForMIDIEdit

    val baseChannel: MIDIChannel
        get() = midiEditMixBaseChannel

    fun setBaseChannel(channel: MIDIChannel) { midiEditMixBaseChannel = channel }

    fun setDestinationChannel(channel: MIDIChannel) { midiEditMixDestinationChannel = channel }

    /** The audio song's length under the name the audio play mode steps set it by. */
    fun setDuration(seconds: Double) { audioSongDuration = seconds }

    /** The edited beat's chord and section under the names the chord edit use cases and presenter use. */
    var isChordEditing: Boolean
        get() = selectedBeatIsEditing
        set(value) { selectedBeatIsEditing = value }

    var editingBeatIndex: Long?
        get() = indexOfEditingBeat
        set(value) { indexOfEditingBeat = value }

    var originalChord: UniqueChord?
        get() = initialChordOfEditingBeat
        set(value) { initialChordOfEditingBeat = value }

    var editingChord: UniqueChord?
        get() = editingChordWithPopup
        set(value) { editingChordWithPopup = value }

    val chordOfEditingBeat: UniqueChord?
        get() = editingChordWithPopup

    var originalSection: SectionType?
        get() = initialSectionOfEditingBeat
        set(value) { initialSectionOfEditingBeat = value }

    var editingSection: SectionType?
        get() = editingSectionWithPopup
        set(value) { editingSectionWithPopup = value }

    val sectionOfEditingBeat: SectionType?
        get() = editingSectionWithPopup

    val isChordEditPopupOpen: Boolean
        get() = isChordEditPopupShown

    /** The decoded audio file under the names the analysis and fine tune steps load its PCM by. */
    val audioFileUri: Uri?
        get() = decodedFileUrl

    val audioFileUrl: Uri?
        get() = decodedFileUrl

    /** Each staff's page under the name the score page use case turns them by. */
    fun setScorePageStartBars(pages: MutableList<Long>) { pageNumberForEachStaffs = pages }

    /** The lyric view follows the playback, and its scroll, under the names the lyric use cases use. */
    var followsPlayback: Boolean
        get() = scrollSongByPlayback
        set(value) { scrollSongByPlayback = value }

    var scrollOffset: Long
        get() = lyricScrollTick
        set(value) { lyricScrollTick = value }

    /** The audio song's length, which a tatum's time is divided by to seek the audio by ratio. */
    val tatumPositionDivisor: Double?
        get() = audioSongDuration

    /** The gates of the playback transitions: a song is loaded, and no play/stop switch is under way. */
    fun playbackAvailability(): app.usecase3.Availability = app.usecase3.Availability { song != null }

    fun isPlaybackLocked(): Boolean = songPlayModeChanging

    /** A recording is paused while its playback is. */
    fun isRecordingPaused(): Boolean = playbackState == PlaybackState2.Paused

    /**
     * The style backing's resend check reads the analysis being edited, the snapshot taken at the
     * last export (safeBank) and the one the analysis gives now (currentBank).
     */
    val editSequence: SongState? get() = if (audioAnalysisData != null) this else null

    val safeBank: StyleBackingConfig? get() = previousStyleBackingConfig

    val currentBank: StyleBackingConfig? get() = audioAnalysisData?.createSnapshot()

    /** The session's kind (audio or MIDI) under the name the A-B repeat and transpose use cases read it by. */
    fun connectionKind(): SessionMode = songMode

    /** The A-B repeat needs a connected instrument whose spec keeps an A-B repeat setup. */
    fun canUseABRepeat(device: app.connection3.ConnectionMaterial?, spec: AbilitySpec): Boolean =
        device != null && spec.tremoloFlag == app.settings7.TremoloFlag.Yes

    fun currentMusicalPosition(): MusicalPosition? = midiSongPosition

    /**
     * The idle transition's resets: the instrument's playback (setPlaybackState) and the app's audio
     * playback, the selected song of whatever kind and the selected song group.
     */
    @JvmName("setInstrumentPlaybackState")
    fun setPlaybackState(value: PlaybackState2) { instMIDIPlayMode = value }

    fun setAudioPlaybackState(value: PlaybackState2) { appAudioPlayMode = value }

    fun setSongSelection(item: SongItem?) { song = item }

    fun setDemoSong(item: SongItem?) { song = item }

    fun setUserSong(item: SongItem?) { song = item }

    fun setPresetSong(item: SongItem?) { song = item }

    fun setMidiSong(item: SongItem?) { song = item }

    fun setSongGroup(group: PlaybackState?) { selectedGroup = group }

    /** The playback state under the name the transport controller reads it by. */
    val transportState: PlaybackState2
        get() = playbackState

    /** The MIDI song's part channel auto setting under the call form its use case reads and sets it by. */
    fun midiPartChannelAuto(): BoolValue = partChannelAuto

    /** The preset MIDI song groups under the name the song group change reads them by. */
    val presetMIDISongMajorCategories: MutableList<PresetMIDISongMajorCategory>
        get() = presetSongMajorCategories

    /** The selected song group (preset MIDI, demo, user, PDF or favorites). */
    fun setPlaybackState(group: PlaybackState?) { selectedGroup = group }

    /** The status message shown with the progress: the progress's message key. */
    inner class StatusMessage {
        fun set(key: String?) { songModeChangeProgress.messageKey = key }

        fun setKey(key: String?) = set(key)
    }

    val statusMessage: StatusMessage
        get() = StatusMessage()

    fun statusMessage(): StatusMessage = statusMessage

    fun scoreQuantize(): EnumValue = scoreQuantize

    /** The chord view's auto scroll and its chord editing under the names the auto scroll controller sets them by. */
    fun setAutoScrollEnabled(enabled: Boolean) { scrollSongByPlayback = enabled }

    fun setEditChord(chord: UniqueChord?) { editingChordWithPopup = chord }

    @JvmName("changeChordEditing")
    fun setChordEditing(enabled: Boolean) { selectedBeatIsEditing = enabled }

    /** The score and guide lamp settings in the call form their use cases read and set them by. */
    fun useGreatStaff(): BoolValue = useGreatStaff

    fun guideLampTiming(): EnumValue = guideLampTiming

    fun guideLampOn(): BoolValue = guideLamp

    /** The analysis's arrange patterns, the one that plays and the edit flag under the names the pattern change reads and sets them by. */
    val arrangeScorePatterns: MutableList<ArrangePattern>
        get() = selectableArrangePattern

    inner class PlayingArrangePattern {
        fun select(pattern: ArrangePattern) { arrangePatternConfig.userSelectedPattern = pattern }
    }

    val playingArrangeScorePattern: PlayingArrangePattern
        get() = PlayingArrangePattern()

    fun setArrangementChanged(changed: Boolean) { editFlagForArrangePattern = changed }

    /** The song's load progress under the name the song selection sets it by. */
    fun setLoadProgress(value: Progress) { songModeChangeProgress = value }
    /** The song parts' on/off under the names the part use cases read and replace them by. */
    fun songPartOnOff(): MutableMap<MidiInstPart, Boolean> = partOnMap

    fun partOnOffs(): MutableMap<MidiInstPart, Boolean> = partOnMap

    /** The loaded song's mode, which tells whether the song is loaded on the instrument. */
    fun loadedSong(): SessionMode = songMode

    /** The relative tempo, 1.0 the song's own, under the names the relative tempo use case uses. */
    fun relativeTempo(): Float = midiRelativeTempo

    fun setRelativeTempo(value: Float) { midiRelativeTempo = value }

    fun playPosition(): MusicalPosition = midiSongPosition ?: MusicalPosition.beginning

    /** The song's absolute tempo under the name the song tempo use case reads and sets it by. */
    val tempoControl: LongValue
        get() = midiAbsoluteTempo

    /** The MIDI song's position and A-B repeat under the names the A-B repeat use case reads and sets them by. */
    fun currentPosition(): MusicalPosition? = midiSongPosition

    fun abRepeatRange(): ABRepeatRange? = abRepeatRange

    @JvmName("changeAbRepeatRange")
    fun setAbRepeatRange(range: ABRepeatRange?) { abRepeatRange = range }

    fun pedalAssignMode(): PedalAssignMode = abRepeatMode

    fun setPedalAssignMode(mode: PedalAssignMode) { abRepeatMode = mode }

    /**
     * While a MIDI song is being moved, the instrument's position reports are ignored; the timing
     * clocks are counted again from the new position.
     */
    fun setSeeking(on: Boolean) { ignoreSongPositionFromInstrument = on }

    fun setRunning(on: Boolean) { ignoreSongPositionFromInstrument = on }

    fun setElapsedTime(clocks: Long) { timingClockCount = clocks }

    /** The song view follows the playback under the name the seek use cases switch it by. */
    fun setFollow(on: Boolean) { followsPlayback = on }

    /** The selected song's SMF, which the analysis reads, under the name the song select steps set it by. */
    fun setSongURL(uri: Uri) { smfURLForAnalysis = uri }

    /** What is loaded, under the name the song guide and part guards check it by. */
    val loadState: SessionMode
        get() = songMode
    /** The chord view's scroll; it follows the playback as the lyric view does (scrollSongByPlayback). */
    fun setPlaying(following: Boolean) { scrollSongByPlayback = following }

    fun setScrollIndex(index: Long) { chordScrollIndex = index }

    val scrollPosition: Long
        get() = chordScrollPosition

    fun setScrollPosition(position: Long) { chordScrollPosition = position }

    /** The lyric slider's jump target and the rendering area under the names the lyric scroll reads them by. */
    var seekRequestTick: Long
        get() = jumpToLyricLine
        set(value) { jumpToLyricLine = value }

    val recentDraggingLyricUI: SpSize?
        get() = songDisplayAreaSize

    /** The beat position and the audio song's length under the names the chord view's seek uses. */
    var playBeatIndex: Long
        get() = playingBeatPosition
        set(value) { playingBeatPosition = value }

    val songDuration: Double?
        get() = audioSongDuration

    /** The chord candidates of the edited beat under the name the candidate provider sets them by. */
    var alternateChords: MutableList<UniqueChord>?
        get() = recommendedChords
        set(value) { recommendedChords = value }

    /** The style backing's analysis can be used once its sections are estimated. */
    fun setAnalyzed(analyzed: Boolean) { styleBackingIsAvailable = analyzed }

    val musicLibraryState: MusicLibraryState
        get() = musicLibrary

    /** The playlist from the current song on, under the name the player's stop step asks it for the next song by. */
    fun playlist(): SongPlaylist.Cursor = SongPlaylist.Cursor(songPlaylist, song?.metadata)

    /** The playback state and the beat position under the names the player's stop step resets them by. */
    fun updatePlaybackState(state: PlaybackState2) { playbackState = state }

    fun updatePlayBeatPosition(position: Double) { playingBeatPosition = position.toLong() }

    /** The SMF to analyze under the name the preset MIDI play mode sets it by. */
    fun setSmfURL(url: Uri?) { smfURLForAnalysis = url }

    /** The session mode under the name the audio error handler reads it by. */
    fun activeMode(): SessionMode = songMode

    /** The chord simplifier's mode under the name the simplify step reads it by. */
    val chordMode: ChordMode
        get() = chordSimplifierMode

    /** A seek that moves only the shown position: the player's reports are ignored meanwhile. */
    fun setSeekFlag(seeking: Boolean) { ignoreSongPositionFromPlayer = seeking }

    /** The audio song's position and length in seconds, and its played range, under the names the audio player step uses. */
    var currentSeconds: Double?
        get() = audioSongPosition
        set(value) { audioSongPosition = value }

    val durationSeconds: Double?
        get() = audioSongDuration

    val playbackRange: ClosedRange<Ratio>
        get() = audioTrimmingRange

    /** The audio analysis's progress under the name the analysis steps set it by. */
    fun updateAnalysisProgress(value: Progress) { audioAnalysisProgress = value }

    /** The audio song's position, fine tune and length under the names the record preview step resets them by. */
    fun updatePlayPosition(seconds: Double) { audioSongPosition = seconds }

    fun updateMasterTune(value: MasterTune) { audioFineTune = value }

    fun updateDuration(seconds: Double?) { audioSongDuration = seconds }

    fun updateRecordingPosition(seconds: Double) { audioSongRecordingPosition = seconds }

    /** The edited beat and its section under the names the section edit use case uses. */
    val currentBeatIndex: Long?
        get() = indexOfEditingBeat

    fun setSectionType(section: SectionType?) { editingSectionWithPopup = section }

    /** The analysis settings (tempo magnitude and meter) under the names the analysis config is built from. */
    val primaryAnalysisOption: TempoMagnitude
        get() = chordTempo

    val secondaryAnalysisOption: TimeSignature
        get() = chordMeter
    /** The arrangement backing under the names the song setting menus read its type by. */
    val arrangement: EnumValue
        get() = arrangementBacking

    val backing: EnumValue
        get() = arrangementBacking

    /** The selected song's kind under the names the navigation and the score presenters read it by. */
    val selection: SongKind
        get() = SongKind.of(song)

    val songKind: SongKind
        get() = SongKind.of(song)

    /** Whether a beat range is selected for editing, which the chord edit menu shows as range editing. */
    val isChordSelectedRangeEditing: Boolean
        get() = chordSelectedRange != null

    /** The MIDI edit's file name, the analysed song's setup measure and the play position under the names the MIDI edit confirm dialog reads them by. */
    val fileName: String
        get() = midiEditedFileName

    val hasSetupMeasure: Boolean?
        get() = smfAnalysisResult?.hasSetupMeasure

    val offsetPosition: MusicalPosition?
        get() = midiSongPosition

    /** The preset songs' major categories under the name the song select menu lists them by. */
    val presetCategories: MutableList<PresetMIDISongMajorCategory>
        get() = presetSongMajorCategories

    /** The audio analysis data under the name the chord edit picker reads its analysed structure by. */
    val songData: AudioAnalysisData?
        get() = audioAnalysisData

    /** The playlist under the name the player bar reads its repeat mode by. */
    val playbackSetting: SongPlaylist
        get() = songPlaylist

    /** The lyric switch of the chord page under the name the song setting menu reads it by. */
    val lyricSetting: BoolValue
        get() = showLyricOnChordView

    // The guide lamp and score settings under the names the local backup saves and restores them by:
    // the stream lights (on/off and note length) of the models with guide lamps, the guide lamp (on/off
    // and timing) of the models with the lamp timing
    val guideLampDispNoteLength: EnumValue
        get() = streamLightsSpeed
    val guideLampOnOff: BoolValue
        get() = streamLights
    val guideLampOnOffAlt: BoolValue
        get() = guideLamp
    val guideType: EnumValue
        get() = midiSongGuideType
    val quickStart: BoolValue
        get() = midiSongQuickStart
    val songScoreSize: EnumValue
        get() = scoreSize
    val songScoreChordOnOff: BoolValue
        get() = showChordOnScore
    val songScoreLyricOnOff: BoolValue
        get() = showLyricOnScore
    val songChordLyricOnOff: BoolValue
        get() = showLyricOnChordView
    val songLyricChordOnOff: BoolValue
        get() = showChordOnLyricView
    var songLyricLanguage: LyricLanguage
        get() = lyricLanguage
        set(value) { lyricLanguage = value }

    /**
     * The analysis result's settings under the names the analysis-to-state step writes them by: the
     * pattern config, the chord view's tempo magnitude, meter, key (its model values, then the key
     * itself through the holder) and beat shift.
     */
    @JvmName("applyArrangePatternConfig")
    fun setArrangePatternConfig(config: ArrangePatternConfig) { arrangePatternConfig = config }

    fun setTempoMagnitude(value: TempoMagnitude) { chordTempo = value }

    fun setTimeSignature(value: TimeSignature) { chordMeter = value }

    fun setKeyTypeValue(value: EnumValue) { chordKey = value }

    fun keyHolder(): EnumValue = chordKey

    fun setBeatShift(value: LongValue) { chordBeatShift = value }

    /** The recommendations can be used once the sections are analysed (setAnalyzed), under the name the analysis driver sets it by. */
    var isRecommendationCompleted: Boolean
        get() = styleBackingIsAvailable
        set(value) { styleBackingIsAvailable = value }

    /** The analysis step running, shown with the developer's analysis view. */
    var step: String
        get() = devAudioAnalysisString
        set(value) { devAudioAnalysisString = value }

    /** The song select screens' members under the names their presenters read. */
    val searchText: String get() = searchString
    /** The songs of the select list and the current one, as the song select tiles read them. */
    fun items(): List<SongItem> = songList
    fun selectedItem(): SongItem? = song
    val selectedItem: SongItem? get() = song
    // The model change's reset (InitializeSongStateOnModelChange) under the names it sets the fields by, in its order
    fun setCurrentSong(item: SongItem?) { song = item }
    @JvmName("setInstrumentRecordState")
    fun setRecordState(value: RecordState) { instMIDIRecordMode = value }
    fun setAudioRecordState(value: RecordState) { appAudioRecordMode = value }
    fun setAudioSong(range: ABRepeatRange?) { abRepeatRange = range }
    fun setPartSound(value: SpeedRate) { audioTempo = value }
    fun setPartReverb(value: LongValue) { audioTranspose = value }
    fun setPartMeter(value: LongValue) { midiTranspose = value }
    fun setPartState(value: BoolValue) { streamLights = value }
    fun setPartFade(value: EnumValue) { streamLightsSpeed = value }
    fun setPartOrigin(value: BoolValue) { guideLamp = value }
    fun setPartVelocity(value: EnumValue) { guideLampTiming = value }
    fun setPartTransposeValue(value: EnumValue) { midiSongGuideType = value }
    fun setPartChorus(value: BoolValue) { midiSongQuickStart = value }
    fun setPartPan(value: BoolValue) { partChannelAuto = value }
    fun setPartRoute(value: EnumValue) { rightPartChannel = value }
    fun setPartMute(value: EnumValue) { leftPartChannel = value }
    fun setPartGate(value: EnumValue) { scoreSize = value }
    fun setPartLabel(value: BoolValue) { showScoreLeftPart = value }
    fun setPartTarget(value: BoolValue) { showScoreRightPart = value }
    fun setPartMarker(value: BoolValue) { useGreatStaff = value }
    fun setPartColor(value: BoolValue) { showChordOnScore = value }
    fun setPartPitch(value: BoolValue) { showLyricOnScore = value }
    fun setPartVoice(value: EnumValue) { scoreQuantize = value }
    fun setPartShift(value: BoolValue) { useScorePartChannelAuto = value }
    fun setPartTimbre(value: EnumValue) { scoreRightPartChannel = value }
    fun setPartBase(value: EnumValue) { scoreLeftPartChannel = value }
    fun setMajorCategories(value: MutableList<PresetMIDISongMajorCategory>) { presetSongMajorCategories = value }
    fun setSubCategories(value: MutableList<PresetMIDISongMinorCategory>) { presetSongMinorCategories = value }
    fun setSelectedMajorCategory(group: PlaybackState?) { selectedGroup = group }
    fun setSelectedSubCategory(value: PresetMIDISongMinorCategory?) { selectedPresetSongMinorCategory = value }
    fun setSongItems(value: MutableList<SongItem>) { songList = value }
    fun setSelectedSongItem(value: SongRef?) { songEditID = value }
    fun setSearchResults(value: MutableList<SongItem>) { searchSongList = value }
    fun setSearching(on: Boolean) { isUserSongEditMode = on }
    fun setPartVariation(value: BoolValue) { showLyricOnChordView = value }
    fun setChordMode(mode: ChordMode) { chordSimplifierMode = mode }
    @Suppress("UNCHECKED_CAST")
    fun setSelectedSet(value: MutableSet<*>) { chordSimplifierChordTypes = value as MutableSet<ChordType> }
    fun setPartUsage(value: BoolValue) { useMelodySuppressor = value }
    fun setPartKeyValue(value: BoolValue) { showChordOnLyricView = value }
    fun setPartDepth(value: EnumValue) { arrangementBacking = value }
    fun setArrangePatterns(value: MutableList<ArrangePattern>) { selectableArrangePattern = value }
    fun getArrangePatterns(): MutableList<ArrangePattern> = selectableArrangePattern
    fun setSectionLoop(edited: Boolean) { editFlagForArrangePattern = edited }
    fun setCurrentPosition(value: LongValue) { chordBeatShift = value }
    fun setMuted(value: EnumValue) { midiSongCountInStatus = value }
    fun setMidiControlState(value: BoolValue) { noteMessageTransmit = value }
    fun setPlaybackRate(value: Float) { midiRelativeTempo = value }
    fun setPlaybackRateFixed(value: Long) { midiRelativeTempoRaw = value }
    fun setLyricsVisible(on: Boolean) { guideOnOff = on }
    @Suppress("UNCHECKED_CAST")
    fun setPartEvents(value: MutableMap<*, *>) { parts = value as MutableMap<MIDIChannel, MidiInstPart> }
    fun setChordInfo(value: AudioAnalysisData?) { audioAnalysisData = value }
    @JvmName("resetAnalysisResult")
    fun setAnalysisResult(value: SMFAnalysisResult?) { smfAnalysisResult = value }
    fun setTempoInfo(value: MusicalPosition?) { midiSongDuration = value }
    fun setLyrics(value: LyricLanguage?) { previousLyricLanguage = value }
    fun setKeyInfo(value: Key?) { previousChordKey = value }
    fun setArrangePatternEdited(available: Boolean) { styleBackingIsAvailable = available }
    fun setScoreData(value: ScoreDrawData?) { scoreDrawData = value }
    fun setScorePage(value: ScoreAnalyzerConfig?) { previousScoreAnalyzerConfig = value }
    fun setChordProgression(value: StyleBackingConfig?) { previousStyleBackingConfig = value }
    fun setAudioFile(value: Uri?) { decodedFileUrl = value }
    fun setChordSymbol(value: MusicalPosition?) { midiSongPosition = value }
    fun setMarkerInfo(value: Boolean?) { hasOffsetMeasure = value }
    fun setChordTrack(value: Long?) { timingClockCount = value }
    fun setAnalysisAction(value: AnalysisAction) { chordAnalysisMode = value }
    fun setAudioSource(value: Uri?) { styleBackingSMFURL = value }
    fun setAudioTitle(value: Uri?) { smfURLForAnalysis = value }
    fun setAudioArtist(value: Uri?) { smfURLForScoreAnalysis = value }
    @JvmName("resetMasterTune")
    fun setMasterTune(value: MasterTune) { audioFineTune = value }

    /** The song a MIDI edit preview plays, to which cancelling the preview returns (ChangeSongMode.stopPlayback). */
    val midiEditPreviewSource: SongItem? get() = song
    @JvmName("resetLyricLanguage")
    fun setLyricLanguage(value: LyricLanguage) { lyricLanguage = value }

    // The user songs' loader (SongListLoader): the merged list of the user's songs, and the other groups' sub-lists and selections it clears
    fun setSongs(value: MutableList<SongItem>) { groupSongs = value }
    fun setMidiSelection(value: PresetMIDISongMinorCategory?) { selectedPresetSongMinorCategory = value }
    fun setAudioSongs(value: MutableList<SongItem>) { categorySongs = value }
    fun setAudioSelection(value: PresetBralaNoCategory?) { selectedBralaNoCategory = value }
    fun setPdfSongs(value: MutableList<PresetBralaNoCategory>) { bralaNoCategories = value }

    // The song lists (SongListChangeUC) and the playlist's sources (PlaylistUCImpl): the selected preset category, the
    // songs found by the search, the selected group and the music library's tab in view
    var selectedCategory: PresetMIDISongMinorCategory?
        get() = selectedPresetSongMinorCategory
        set(value) { selectedPresetSongMinorCategory = value }
    val markerSongs: List<SongItem> get() = searchSongList
    val songGroup: PlaybackState? get() = selectedGroup
    val selectedMusicLibraryGroup: MusicLibraryState get() = musicLibrary
    val playlist: SongPlaylist get() = songPlaylist

    /** Whether the selected song can be played now (the playlist's and the song selection's play steps); nothing selected, no play. */
    fun canPlay(selection: Any?, spec: AbilitySpec): Boolean = selection != null && isPlayableWith(selection != null, spec)

    // The display mode change (SongDisplayModeChanger): the bar the chord view starts from, the recording's end and the
    // audio's play time in seconds, and the audio analysis
    var playbackMeasure: Long
        get() = initialPlaybackPositionBarForChord
        set(value) { initialPlaybackPositionBarForChord = value }
    val endTime: Double? get() = audioSongRecordingPosition
    val playTime: Double? get() = audioSongPosition
    val audioAnalysis: AudioAnalysisData? get() = audioAnalysisData

    /** The score's lyric switch, and whether the song has lyrics for the score to show (ChangeShowLyricOnScoreUC). */
    fun showLyricOnScore(): BoolValue = showLyricOnScore
    fun scoreLyric(): BoolValue = BoolValue(false, !smfAnalysisResult?.musicStructure?.lyric.isNullOrEmpty())
    // The import's progress under the name the recorded MIDI song's save sets it by
    fun setImportProgress(value: Progress) { songModeChangeProgress = value }
    // Whether the instrument's (extended control) MIDI recording has started, as the MIDI recording reads it
    fun isRecordingExStarted(): Boolean = instMIDIRecordMode == RecordState.Recording
    // The record states and the progress under the names the recording reads them by
    val audioRecordState: RecordState get() = appAudioRecordMode
    val midiRecordState: RecordState get() = instMIDIRecordMode
    val recorderState: RecordState get() = recordState
    val recProgress: Progress get() = songModeChangeProgress
    /** The detailed playback position (chord view) under the name the position step sets it by. */
    fun setPlaybackPosition(position: MusicalPosition?) { playbackDetailedPosition = position }

    /** The score's left and right part switches under the names the score's channel calculator reads them by. */
    val leftHandSetting: BoolValue get() = showScoreLeftPart
    val rightHandSetting: BoolValue get() = showScoreRightPart

    /** The instrument's MIDI playback under the name the MIDI play use case sets it by. */
    fun setPlayMode(value: PlaybackState2) { instMIDIPlayMode = value }

    /** The chord view's key signature under the names the key signature use case reads and replaces it by. */
    fun keySignature(): EnumValue = chordKey
    fun setKeySignature(value: EnumValue) { chordKey = value }

    // The user songs' edit mode (ChangeUserSongEditUC): the mode, the songs checked for deletion by id, the title input,
    // the song whose title is edited, the songs listed for editing and the selected song
    fun setEditMode(on: Boolean) { isUserSongEditMode = on }
    fun isEditMode(): Boolean = isUserSongEditMode
    fun setDeleteSelectionMap(value: MutableMap<String, Boolean>) { songEditCheckList = value }
    fun setTitleInputText(text: String) { songEditTitle = text }
    fun setEditingSongId(id: SongRef?) { songEditID = id }
    fun setEditList(songs: MutableList<SongItem>) { songEditList = songs }
    @JvmName("selectSong")
    fun setSelectedSong(item: SongItem?) { song = item }
    /** The chord view follows the playback again once the chord select seeks the audio elsewhere. */
    fun setPlaybackEnabled(enabled: Boolean) { scrollSongByPlayback = enabled }

    /** The chord edit's candidates, beat, edited chord, undo edits and position under the names the chord edit use case uses. */
    val chordList: MutableList<UniqueChord>? get() = recommendedChords

    val editBeat: Long? get() = indexOfEditingBeat

    var chordEdit: UniqueChord?
        get() = editingChordWithPopup
        set(value) { editingChordWithPopup = value }

    var editChord: UniqueChord?
        get() = editingChordWithPopup
        @JvmName("assignEditChord") set(value) { editingChordWithPopup = value }

    val chordEditMap: MutableMap<Tatum, UserChordEdit2>? get() = lastEditedChords

    var songPosition: MusicalPosition?
        get() = playbackDetailedPosition
        set(value) { playbackDetailedPosition = value }

    /** The audio song's position and the seek preview (the player's positions ignored) under the names the audio position follower uses. */
    var playbackPosition: Double?
        get() = audioSongPosition
        set(value) { audioSongPosition = value }

    val isSeeking: Boolean get() = ignoreSongPositionFromPlayer
    // settings: the session under the name the balance screen's song slider reads it by
    val songState: SessionMode get() = songMode

    // The preset MIDI song list (PresetMidiSongRepo, ChangePresetMIDISongMinorCategoryUCImpl; songsel): the listed songs, the
    // minor categories of the selected major category and the selected minor category under the names it sets them by
    @JvmName("putSongList")
    fun setSongList(value: MutableList<SongItem>) { songList = value }
    fun setMinorCategoryList(value: MutableList<PresetMIDISongMinorCategory>) { presetSongMinorCategories = value }
    fun setMinorCategory(value: PresetMIDISongMinorCategory?) { selectedPresetSongMinorCategory = value }
    fun minorCategories(): MutableList<PresetMIDISongMinorCategory> = presetSongMinorCategories

    // The song list's selected songs and its highlighted song(s), which the list changes reset (ClearSongsState,
    // PresetMidiSongRepo; songsel). No file reads them; declared in the body like tempoMap, so copy() starts them empty.
    private var _selectedSongItems: MutableList<SongItem> = mutableListOf()
    private var _highlightedSongItem: SongItem? = null
    private var _highlightedSongItems: MutableList<SongItem> = mutableListOf()
    fun setSelectedSongItems(value: MutableList<SongItem>) { _selectedSongItems = value.toMutableList() }
    fun setSelectedSongs(value: MutableList<SongItem>) { setSelectedSongItems(value) }
    fun setHighlightedSongItem(value: SongItem?) { _highlightedSongItem = value }
    fun setHighlightedSongItems(value: MutableList<SongItem>) { _highlightedSongItems = value.toMutableList() }

    // The song selection's resets (PrepareForSongSelectImpl; songsel) under the names they set the song's fields by: the
    // analysis data, the A-B repeat range, the guide, the style backing's SMF, the arrangement's edit flag, the parts'
    // on/off map, the melody suppressor, the chord view's key (null: back to its default) and the play position (a bar)
    fun setRalreRix(value: AudioAnalysisData?) { ralreRixData = value }
    fun setAudioAnalysis(value: AudioAnalysisData?) { audioAnalysisData = value }
    fun setRepeatRange(range: ABRepeatRange?) { abRepeatRange = range }
    fun setGuideEnabled(on: Boolean) { guideOnOff = on }
    fun setStyleBackingSong(url: Uri?) { styleBackingSMFURL = url }
    fun setArrangementEdited(edited: Boolean) { editFlagForArrangePattern = edited }
    val partEnabled: MutableMap<MidiInstPart, Boolean> get() = partOnMap  // also what the registration part value maker reads (reg)
    val melodySuppressed: BoolValue get() = useMelodySuppressor
    fun setKeySignature(key: Key?) { chordKey.value = key ?: chordKey.defaultValue }
    fun setPlayPosition(measure: Int) { midiSongPosition = MusicalPosition.fromZeroBased(measure.toLong(), 0.0) }
    // The fields those resets clear that no other file reads or sets (the MIDI edit's and the recordings' song, file,
    // score, chords and beats, the pedal's A-B repeat target, the tempo and its override, the repeat points, the chosen
    // pattern and the parts' switches). Their values' types are told nowhere (only null is given); declared in the
    // body like tempoMap, so copy() starts them at the values the resets give.
    private var midiEditSong: Any? = null
    private var midiEditFile: Any? = null
    private var midiEditScore: Any? = null
    private var midiEditChords: Any? = null
    private var midiRecSong: Any? = null
    private var midiRecFile: Any? = null
    private var audioRecSong: Any? = null
    private var audioRecFile: Any? = null
    private var audioChords: Any? = null
    private var audioBeats: Any? = null
    private var pedalAssignTarget: Any? = null
    private var pedalAssignActive: Boolean = false
    private var arrangePattern: ArrangePattern? = null
    private var tempo: Any? = null
    private var tempoOverride: Any? = null
    private var repeatEnabled: Boolean = false
    private var repeatStart: Int = 0
    private var repeatEnd: Int = 0
    fun setMidiEditSong(value: Any?) { midiEditSong = value }
    fun setMidiEditFile(value: Any?) { midiEditFile = value }
    fun setMidiEditScore(value: Any?) { midiEditScore = value }
    fun setMidiEditChords(value: Any?) { midiEditChords = value }
    fun setMidiRecSong(value: Any?) { midiRecSong = value }
    fun setMidiRecFile(value: Any?) { midiRecFile = value }
    fun setAudioRecSong(value: Any?) { audioRecSong = value }
    fun setAudioRecFile(value: Any?) { audioRecFile = value }
    fun setAudioChords(value: Any?) { audioChords = value }
    fun setAudioBeats(value: Any?) { audioBeats = value }
    fun setPedalAssignTarget(value: Any?) { pedalAssignTarget = value }
    fun setPedalAssignActive(active: Boolean) { pedalAssignActive = active }
    fun setArrangePattern(value: ArrangePattern?) { arrangePattern = value }
    fun setTempo(value: Any?) { tempo = value }
    fun setTempoOverride(value: Any?) { tempoOverride = value }
    fun setRepeatEnabled(enabled: Boolean) { repeatEnabled = enabled }
    fun setRepeatStart(bar: Int) { repeatStart = bar }
    fun setRepeatEnd(bar: Int) { repeatEnd = bar }
    val midiEditActive: BoolValue = BoolValue(false, false)
    val rightPartEnabled: BoolValue = BoolValue(true, true)
    val leftPartEnabled: BoolValue = BoolValue(true, true)
    val backingPartEnabled: BoolValue = BoolValue(true, true)

    // The trim's progress (SongTrimmer; songsel): the audio edit's progress, under the name the trim sets it by
    var trimProgress: Progress
        get() = audioEditProgress
        set(value) { audioEditProgress = value }

    // The user song export (ExportUserSongUC; songsel): the songs checked in the user songs' edit mode (by id), the
    // listed songs and the edit mode the export leaves when it ends, under the names it reads and sets them by
    val exportChecks: MutableMap<String, Boolean> get() = songEditCheckList
    val songItems: MutableList<SongItem> get() = songList
    var exportMode: Boolean
        get() = isUserSongEditMode
        set(value) { isUserSongEditMode = value }

    // The song import (SongImporter; songsel): the names of the files it couldn't import and the staged files it imports,
    // under the names it reads and sets them by
    var failedSongs: MutableList<String>
        get() = songImportIgnore
        set(value) { songImportIgnore = value }
    var pendingUris: MutableList<Uri>
        get() = songImportURLs.map { Uri.parse(it) }.toMutableList()
        set(value) { songImportURLs = value.map { it.toString() }.toMutableList() }

    // sync (DemoPlayAutoStartJudgeSS): the song's play, load and save progress, which the demo auto start
    // waits on, under its names: the one song progress that the song's load, import and record steps set
    val playProgress: Progress get() = songModeChangeProgress
    val loadProgress: Progress get() = songModeChangeProgress
    val saveProgress: Progress get() = songModeChangeProgress

    // sync (EnterExitSongMainChordEditChordPickerSSImpl): the chord picker starts from the chord of the
    // edited beat (the edit popup's) and holds its own chord; its flag is cleared on each entry (no
    // other file reads or sets it)
    fun currentChord(): UniqueChord? = editingChordWithPopup
    fun setPickerChord(chord: UniqueChord?) { editingChordWithPicker = chord }
    var chordPickerFlag: Boolean = false
        @JvmName("assignChordPickerFlag") set
    fun setChordPickerFlag(value: Boolean) { chordPickerFlag = value }

    // sync (EnterExitSongMainSS): the song main's entry marks the song main as entered (no other file
    // reads the mark)
    var isInSongMain: Boolean = false
        @JvmName("assignInSongMain") set
    fun setInSongMain(value: Boolean) { isInSongMain = value }

    // rec part: the song's primary and secondary parts, which the audio rec preview's cancel checks for content before it
    // hands the audio play's MIDI provider on (CancelAudioRecPreviewModeUC); nothing in the tree fills them
    val primaryPart: MutableList<Any?> = mutableListOf()
    val secondaryPart: MutableList<Any?> = mutableListOf()

    // The score part channel menus (OptionMenuItems, AlternateOptionMenuItems, as
    // ScoreSettingItems opens them): the left part's channel is the option and the right part's the
    // alternate one. Whether each may be set to Off (and the right part's lock on it) is a setting
    // nothing in the tree reads or sets otherwise: kept here, off, under the names the menus read.
    val optionChannelSelection: EnumValue get() = scoreLeftPartChannel
    val alternateOptionChannelSelection: EnumValue get() = scoreRightPartChannel
    val optionOffSetting: BoolValue = BoolValue.create()
    val alternateOptionOffSetting: BoolValue = BoolValue.create()
    val alternateOptionOffLock: BoolValue = BoolValue.create()
    // The stream lights under the name the playback setting's guide lamp switch reads them by
    val playbackGuideLamp: BoolValue get() = streamLights

    // The song select and play control reports from the instrument (MidiSongSelector,
    // SongPlaybackSync): the song is busy while the app itself switches its play or record mode
    // (the flags the play and record mode controls hold), and such reports wait for it
    fun isBusy(): Boolean = songPlayModeChanging || songRecordModeChanging
    // the instrument's MIDI play and record states as the play control reports set them, and the
    // play state last set, which a report without one keeps
    fun devicePlayState(): PlaybackState2 = instMIDIPlayMode
    fun setDevicePlayState(value: PlaybackState2) { instMIDIPlayMode = value }
    fun deviceRecState(): RecordState = instMIDIRecordMode
    fun setDeviceRecState(value: RecordState) { instMIDIRecordMode = value }
    fun lastPlayState(): PlaybackState2 = instMIDIPlayMode
    // the SMF to analyse under the name the song select from the instrument sets it by
    var smfUri: Uri?
        get() = smfURLForAnalysis
        set(value) { smfURLForAnalysis = value }
    // The song parts' switches under the name the value check reads them by, and the selected
    // preset MIDI song (null for any other song) under the name the song gates read it by
    val partOnOff: MutableMap<MidiInstPart, Boolean> get() = partOnMap
    fun getPreset(): SongItem.PresetMIDI? = song as? SongItem.PresetMIDI
}
