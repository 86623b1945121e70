/*
 * Coordinates score creation around one shared sequence controller, seqCtr. Setup and re-analysis
 * tasks fill it from an SMF or an audio song, and analyze() turns its SMF data into a score file
 * plus a parameter dictionary for ScoreWrapper. Two volatile flags gate the work: procState covers
 * setup and audio re-analysis, and renewProcState covers score renewal. tryBeginProcess and
 * analyze() claim these flags under the manager's lock, and notifyResult sets them back to idol
 * when a ProcessSts of 0 arrives. Long steps run on CustomThread workers, and results are sent
 * through NotificationCenter as "key , value" strings, the format parseStringPairs reads back.
 */
package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager

import android.content.Intent
import android.os.Process
import android.support.v4.media.session.MediaSessionCompat
import android.util.ArrayMap

import app.common.util.view.ViewUtils

import jp.co.dalratix.smartpianist.model.audiodemo._SongAnalyzedDataDeletableInternal
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.MIDISongParameterGetting
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.JaldeToWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControl
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MRACATimeSignature
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MahaTempoType
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.SimplificationData
import jp.co.dalratix.smartpianist.scorecreator.score.androidspecific.ScoreWrapper
import jp.co.dalratix.smartpianist.scorecreator.score.androidspecific.ScoreWrapperIf
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.androidspecific.SmfDataEngineIf
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.smfdataobj.androidspecific.SmfDataObjWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class ScoreCreateManager : MIDISongParameterGetting, _SongAnalyzedDataDeletableInternal, GCAvoider, ScoreAnalyzer {

    companion object {
        val instance: ScoreCreateManager = ScoreCreateManager()
        /**
         * Reverses notifyResult's encoding: each entry is split on pairSeparator and its value
         * parsed as Int, so "ProcessSts , 0" gives ProcessSts -> 0. A non-integer value makes
         * toInt throw, and a repeated key keeps its last value.
         */
        fun parseStringPairs(strings: List<String>): Map<String, Any> {
            val dic = mutableMapOf<String, Any>()
            for (pair in strings) {
                val keyValue = pair.split(pairSeparator)
                assert(keyValue.count() == 2)
                dic[keyValue[0]] = keyValue[1].toInt()
            }
            return dic
        }

        val dicKeyName = "ScoreCreatorDicKey"
        /**
         * The spaces are part of the separator, so a key or value containing " , " would split
         * into more than two pieces.
         */
        val pairSeparator = " , "
    }

    /**
     * The task classes reach this same controller through the manager, so every setup, re-analysis
     * and renewal reads and overwrites one shared state.
     */
    var seqCtr: ScoreCreateSeqCtr = ScoreCreateSeqCtr()
    /**
     * Volatile because notifyResult resets it on worker threads while callers read it through
     * isIdle and tryBeginProcess.
     */
    @Volatile var procState: ScoreCreateActSts = ScoreCreateActSts.idol
    @Volatile var renewProcState: ScoreCreateActSts = ScoreCreateActSts.idol

    /**
     * Both flags start at idol, so the first tryBeginProcess or analyze() call is accepted.
     */
    init {
        MediaSessionCompat.I(this)
        procState = ScoreCreateActSts.idol
        renewProcState = ScoreCreateActSts.idol
    }

    /** Back to idle, as after init: no setup and no score renewal is under way. */
    fun resetAnalyzeState() {
        procState = ScoreCreateActSts.idol
        renewProcState = ScoreCreateActSts.idol
    }

    //==============================================================================
    //== MIDISongParameterGetting protocol methods
    override fun getParameterValue(tgPrmCtrId: ScoreCreatorSmfPrmCtrId): Int? {
        // Answers only for an SMF setup with data loaded, and gives null otherwise. The id is
        // dispatched by ordinal. Ordinals 0 to 2 read the key signature, quantize and tempo.
        // Ordinals 3 and 4 read the first and second resolved channel, giving null when that
        // channel is 254. Ordinals 5..20, 21..36 and 37..52 read pan, volume and reverb depth for
        // channels 1..16; for example, ordinal 7 asks for the pan of channel 3 (7 - 5 + 1). Any
        // other ordinal gives null.
        return when {
            seqCtr.getSetupKind() == ScoreCreateSeqCtrSetupKind.smf -> {
                val smfData = seqCtr.smfData
                if (smfData != null) {
                    val smfDataEngine = SmfDataEngineIf()
                    val chCtr = ScoreChCtr()
                    when (tgPrmCtrId.ordinal) {
                        0 -> smfDataEngine.getKeySignatureVal(smfData)
                        1 -> smfDataEngine.getQuantizeVal(smfData)
                        2 -> smfDataEngine.getTempoVal(smfData)
                        3 -> {
                            val part = chCtr.resolveSmfChannels(smfData)
                            if (part != null && part.first != 254) {
                                part.first
                            } else null
                        }
                        4 -> {
                            val part = chCtr.resolveSmfChannels(smfData)
                            if (part != null && part.second != 254) {
                                part.second
                            } else null
                        }
                        in 5..20 -> {
                            smfDataEngine.getPanVal(smfData, tgPrmCtrId.ordinal - 5 + 1)
                        }
                        in 21..36 -> {
                            smfDataEngine.getVolumeVal(smfData, tgPrmCtrId.ordinal - 21 + 1)
                        }
                        in 37..52 -> {
                            smfDataEngine.getReverbDepthVal(smfData, tgPrmCtrId.ordinal - 37 + 1)
                        }
                        else -> null
                    }
                } else null
            }
            else -> null
        }
    }

    /**
     * Returns success as soon as the worker starts; the real outcome arrives later through
     * notifyResult as NtfName_RenewScore. It refuses with notAcceptedErr if procState is busy with
     * anything other than audio setup or re-analysis. It also refuses if renewProcState is not
     * idol; it checks and claims that flag under the same lock tryBeginProcess uses, so two
     * renewals cannot overlap.
     */
    override fun analyze(): ScoreCreatorResCode {
        var ferr = ScoreCreatorResCode.notAcceptedErr

        if (procState != ScoreCreateActSts.idol
                && procState != ScoreCreateActSts.audioSetup
                && procState != ScoreCreateActSts.audioReanalyze) return ferr

        var fRet_ = true
        synchronized(this) {
            if (renewProcState == ScoreCreateActSts.idol) {
                renewProcState = ScoreCreateActSts.renewScoreInfo
            } else {
                fRet_ = false
            }
        }
        if (!fRet_) return ferr

        // The worker first rebuilds a score SMF from seqCtr's data and writes it to the score base
        // path. It then parses that file back and builds the dictionary for ScoreWrapper. Each
        // exit reports result 0 and then clears resultCallback.
        CustomThread("renewScoreInfo 1") {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT)
            val c = seqCtr
            fun cb1(resDic: Map<String, Any>) {
                CustomThread("renewScoreInfo 2") {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT)
                    notifyResult(resDic, "NtfName_RenewScore")
                }.start()
            }
            var res = ScoreCreatorResCode.otherErr

            c.resultCallback = ::cb1
            // Missing SMF data, or a chord analysis still in progress, ends the renewal before any
            // file is touched.
            if (c.smfData == null
                    || c.state == ScoreCreateSeqCtrSts.chordAnalyze) {
                c.notifyResult(0, ScoreCreatorResCode.notAcceptedErr, c.resultCallback)
                c.resultCallback = null
                return@CustomThread
            }
            c.notifyProgress(1, c.resultCallback)

            val smfDataObj: SmfDataObjWrapper
            synchronized(c) { smfDataObj = SmfDataObjWrapper(c.smfData) }

            val smfDataEngine = SmfDataEngineIf()
            val scparam = ScoreCreatorParamMngLib
            val language = scparam.getIntParam(Pid.SONG_LYRIC_LANGUAGE.ordinal)
            // A missing lyric language leaves res at otherErr. Otherwise each step runs only after
            // the one before it succeeds: make score data for that language, delete any old file
            // at the score base path, then write the new SMF there.
            res = when (language) {
                null -> res
                else -> {
                    var code = smfDataEngine.makeSmfDataForScore(smfDataObj, language)
                    if (!code.isSuccess()) code
                    else {
                        val smfPath = c.getScoreBasePath()!!
                        code = c.deleteFileIfExists(smfPath)
                        if (!code.isSuccess()) code
                        else smfDataEngine.createSmfFile(smfPath, smfDataObj)
                    }
                }
            }
            if (!res.isSuccess()) {
                c.notifyResult(0, res, c.resultCallback)
                c.resultCallback = null
                return@CustomThread
            }

            // res is reset to otherErr before rite runs, so each early return for a missing
            // parameter ends the renewal with otherErr. Only a failed parse or a failed
            // ScoreWrapper call stores its own code in res.
            res = ScoreCreatorResCode.otherErr
            val smfDataEngine1 = SmfDataEngineIf()
            var resDic = mutableMapOf<String, Any>()
            var scoDataObj = SmfDataObjWrapper()
            var midi = c.getScoreBasePath()!!
            // The song tick, first-measure, setup-measure and voice entries all come from this
            // re-parsed copy of the written file, not from seqCtr's data.
            var resCode = smfDataEngine1.analyzeSmfFile(midi, scoDataObj)
            val rite = f@ { ->
                if (!resCode.isSuccess()) {
                    res = resCode
                    return@f
                }
                var qua: Int?
                if (c.getSetupKind() == ScoreCreateSeqCtrSetupKind.smf) {
                    // Quantize
                    qua = scparam.getIntParam(Pid.SONG_SCORE_QUANTIZE.ordinal)
                    if (qua == null) return@f
                    resDic["Quantize"] = qua
                    // Transpose
                    qua = c.getTransposeDiff()
                    if (qua == null) return@f
                    resDic["Transpose"] = qua
                    // ScorePart
                    val part = ScoreChCtr().resolveChannels(scoDataObj)
                    if (part == null) return@f
                    var ch1 = part.first
                    var ch2 = part.second
                    qua = c.getPartMode(ch1, ch2)
                    if (qua == null) return@f
                    // A part mode of 255 is reported as ScorePart 1; any other value is passed on
                    // unchanged.
                    if (qua == 255) {
                        resDic["ScorePart"] = 1
                    } else {
                        resDic["ScorePart"] = qua
                    }
                    // RightCh
                    if (ch1 != 0) {
                        // A nonzero channel is stored minus one, so channel 3 becomes 2. A 0
                        // channel gives RightCh 0 but LeftCh 1.
                        resDic["RightCh"] = ch1 - 1
                    } else {
                        resDic["RightCh"] = 0
                    }
                    // LeftCh
                    if (ch2 != 0) {
                        resDic["LeftCh"] = ch2 - 1
                    } else {
                        resDic["LeftCh"] = 1
                    }
                } else {
                    // Quantize (AudioArrangeType)
                    qua = scparam.getIntParam(Pid.AUDIO_ARRANGE_TYPE.ordinal)
                    // Arrange type 0 or 2 gives 4 and any other type gives 5; the conversion
                    // further down turns these into 3 and 2.
                    qua = when (qua) {
                        null -> null
                        0, 2 -> 4
                        else -> 5
                    }
                    if (qua == null) return@f
                    resDic["Quantize"] = qua
                    // Transpose
                    qua = run {
                        var include = true
                        if (!MediaSessionCompat.F2(Pid.AUDIO_BACKING_TYPE, null, 2)) {
                            val backingType = scparam.getIntParam(Pid.AUDIO_BACKING_TYPE.ordinal)
                            include = backingType?.let { when (it) {
                                0 -> true
                                else -> false }
                            } ?: return@run null
                        }
                        if (!include) c.getTransposeDiff()
                        else {
                            var keyTrans = scparam.getIntParamOrZero(Pid.KEYBOARD_TRANSPOSE.ordinal)
                            if (keyTrans == null) return@run null
                            var audioTrans = scparam.getIntParamOrZero(Pid.AUDIO_TRANSPOSE.ordinal)
                            if (audioTrans == null) return@run null
                            audioTrans - keyTrans
                        }
                    } ?: return@f
                    resDic["Transpose"] = qua
                    // ScorePart
                    qua = c.getPartMode(1, c.version + 1)
                    if (qua == null || qua == 255) return@f
                    resDic["ScorePart"] = qua
                    // RightCh
                    resDic["RightCh"] = 0
                    // LeftCh
                    resDic["LeftCh"] = c.version
                }
                // ScorePath
                val midi = c.getScoreBasePath()!!
                resDic["ScorePath"] = midi
                // DispSize
                qua = scparam.getIntParam(Pid.SONG_SCORE_SIZE.ordinal)
                if (qua == null) return@f
                resDic["DispSize"] = qua
                // KeySig
                qua = scparam.getIntParam(Pid.SONG_SCORE_KEY_SIG.ordinal)
                if (qua == null) return@f
                resDic["KeySig"] = qua
                // GrandStaff
                val state = ViewUtils.currentAppState(DependencySetup.Companion)
                resDic["GrandStaff"] = state.scoreState.isGrandStaff
                // SongTick
                resDic["SongTick"] = scoDataObj.native_getEotEventTiming(scoDataObj.nativeHandle)
                // FirstMeasLen
                resDic["FirstMeasLen"] = scoDataObj.native_getFirstMeasLen(scoDataObj.nativeHandle)
                // SetupMeas
                resDic["SetupMeas"] = scoDataObj.native_isSetupMeas(scoDataObj.nativeHandle)
                // DispLyric
                var flag = scparam.getBooleanParam(Pid.SONG_SCORE_LYRIC_ON_OFF.ordinal)
                if (flag == null) return@f
                resDic["DispLyric"] = flag
                // DispChord
                flag = scparam.getBooleanParam(Pid.SONG_SCORE_CHORD_ON_OFF.ordinal)
                if (flag == null) return@f
                resDic["DispChord"] = flag
                // IsXgOn
                resDic["IsXgOn"] = smfDataEngine1.isXgOnEventUse(scoDataObj)
                // VoiceMsb / VoiceLsb / VoicePrgChg per channel
                val msb = mutableListOf<Short>()
                val lsb = mutableListOf<Short>()
                val prg = mutableListOf<Short>()
                val smfDataEngine3 = SmfDataEngineIf()
                // Every channel adds exactly one entry to each of the three lists, 0xff when no
                // voice is found, so index i always belongs to channel i + 1.
                for (ch in 1..16) {
                    val voices = smfDataEngine3.getFirstVoiceInfo(scoDataObj, ch)
                    if (voices != null) {
                        msb.add(voices["VoiceMsb"]!!)
                        lsb.add(voices["VoiceLsb"]!!)
                        prg.add(voices["VoicePrgChg"]!!)
                    } else {
                        msb.add(0xff.toShort())
                        lsb.add(0xff.toShort())
                        prg.add(0xff.toShort())
                    }
                }
                resDic["VoiceMsb"] = msb
                resDic["VoiceLsb"] = lsb
                resDic["VoicePrgChg"] = prg
                // convert parameter values for the score module
                val scoreWrapper = ScoreWrapperIf()
                // param_ is shared by the three conversions, but every when branch assigns it, so
                // no value carries over from one key to the next. A code with no mapping is
                // removed from the dictionary instead of being passed on.
                var param_: Int? = null
                // DispSize 0, 1 and 2 become 0, 2 and 4.
                resDic["DispSize"]?.let { it ->
                    val prm = it as Int
                    when (prm) {
                        0 -> param_ = 0
                        1 -> param_ = 2
                        2 -> param_ = 4
                        else -> param_ = null }
                    param_?.let {
                        resDic["DispSize"] = it
                    } ?: run {
                        resDic.remove("DispSize")
                    }
                }
                // The order is reversed, so 0 becomes 7 and 7 becomes 0; for example, quantize 4
                // becomes 3.
                resDic["Quantize"]?.let {
                    val prm = it as Int
                    when (prm) {
                        0 -> param_ = 7
                        1 -> param_ = 6
                        2 -> param_ = 5
                        3 -> param_ = 4
                        4 -> param_ = 3
                        5 -> param_ = 2
                        6 -> param_ = 1
                        7 -> param_ = 0
                        else -> param_ = null }
                    param_?.let {
                        resDic["Quantize"] = it
                    } ?: run {
                        resDic.remove("Quantize")
                    }
                }
                // Every key signature from 0 to 29 passes through unchanged.
                resDic["KeySig"]?.let { it ->
                    val prm = it as Int
                    when (prm) {
                        0 -> param_ = 0
                        1 -> param_ = 1
                        2 -> param_ = 2
                        3 -> param_ = 3
                        in 4..29 -> param_ = prm
                        else -> param_ = null }
                    param_?.let {
                        resDic["KeySig"] = it
                    } ?: run {
                        resDic.remove("KeySig")
                    }
                }
                // The singleton is cleared before setup, and analyzeDataInfo runs only if
                // setupScoreWrapper succeeded; toResultCode maps both return values.
                val score = ScoreWrapper.instance
                score.clearInstance()
                val setupDic = ArrayMap<String, Any>()
                setupDic.putAll(resDic)
                res = scoreWrapper.toResultCode(score.setupScoreWrapper(setupDic).toInt())
                if (!res.isSuccess()) return@f
                res = scoreWrapper.toResultCode(score.analyzeDataInfo().toInt())
            }
            rite()

            if (!res.isSuccess()) {
                c.notifyResult(0, res, c.resultCallback)
                c.resultCallback = null
                return@CustomThread
            }
            c.notifyProgress(2, c.resultCallback)
            c.notifyResult(0, ScoreCreatorResCode.success, c.resultCallback)
            c.resultCallback = null
        }.start()
        ferr = ScoreCreatorResCode.success
        return ferr
    }

    /**
     * Looks only at procState, so a running score renewal does not make this false, unlike
     * isScoreCreatable.
     */
    fun isIdle(): Boolean {
        return procState == ScoreCreateActSts.idol
    }

    /**
     * True only while idle with SMF data loaded and a note-on event found on channel ch.
     */
    fun hasSmfTrack(ch: Int): Boolean {
        if (!isIdle()) return false
        return when {
            seqCtr.getSetupKind() == ScoreCreateSeqCtrSetupKind.smf -> {
                seqCtr.smfData?.let {
                    SmfDataEngineIf().isNoteOnEventUse(it, ch)
                } ?: false
            }
            else -> false
        }
    }

    /**
     * The JVM name is changed because the channelFlags property's getter already compiles to
     * getChannelFlags() with the same signature. Unlike that property, this function also returns
     * null while procState is not idol.
     */
    @JvmName("readChannelFlags")
    fun getChannelFlags(): Pair<Boolean, Boolean>? {
        if (!isIdle()) return null

        return when {
            seqCtr.getSetupKind() == ScoreCreateSeqCtrSetupKind.smf -> {
                seqCtr.smfData?.let {
                    val chCtr = ScoreChCtr()
                    val part = chCtr.resolveChannels(it)
                    when (part) {
                        null -> null
                        else -> Pair(part.first != 0, part.second != 0)
                    }
                }
            }
            else -> null
        }
    }

    fun isXgMode(): Boolean {
        if (!isIdle()) return false

        var ret = false
        when {
            seqCtr.getSetupKind() == ScoreCreateSeqCtrSetupKind.smf -> {
                ret = seqCtr.smfData?.let {
                    SmfDataEngineIf().isXgOnEventUse(it)
                } ?: false
            }
            else -> {
            }
        }
        return ret
    }

    @Synchronized fun tryBeginProcess(reqProc: ScoreCreateActSts): Boolean {
        var fRet_ = true
        if (procState != ScoreCreateActSts.idol
                || renewProcState != ScoreCreateActSts.idol) {
            return false
        }
        procState = reqProc
        return fRet_
    }

    /**
     * Refuses unless the setup is audio and chord analysis has finished. Without a current song id
     * it returns otherErr before anything changes. After that it stores the new analyzed data and
     * saves it to file. When requiresScoreSetup is true, it also prepares the output files under
     * the controller's lock. The first failing step's code is returned.
     */
    fun updateJaldeTo(newInfo: JaldeToWrapper,
                           requiresScoreSetup: Boolean,
                          ): ScoreCreatorResCode {
        var ferr = ScoreCreatorResCode.notAcceptedErr

        val c = seqCtr
        if (c.getSetupKind() != ScoreCreateSeqCtrSetupKind.audio
                || c.state == ScoreCreateSeqCtrSts.chordAnalyze) {
            return ferr
        }

        // update wrapper
        val currentSongId = AudioDataControl.currentSongId ?: run {
            ferr = ScoreCreatorResCode.otherErr
            if (!ferr.isSuccess()) return ferr
            return ferr
        }
        AudioDataControl.wrapper.updateAnalyzedData(newInfo, currentSongId)
        ferr = ScoreCreatorResCode.success

        // save to file
        if (ferr.isSuccess()) ferr = AudioDataControl.shared.saveJaldeToFile()

        // make score output file
        if (ferr.isSuccess()) {
            if (requiresScoreSetup) {
                synchronized(c) {
                    ferr = c.prepareOutputFiles()
                }
                if (!ferr.isSuccess()) return ferr
            }
        }

        return ferr
    }

    /**
     * Claims procState as audioReanalyze and returns success once the worker starts. Tempo type
     * and time signature are taken from baseSongId's stored analysis. Results go out as
     * NtfName_SetupAudio, and procState is freed only when notifyResult receives ProcessSts 0.
     */
    fun differentialReanalyzeAudio(id: String, tgUrl: String, tempo: Double,
                                   simplificationData: SimplificationData,
                                   baseSongId: String,
                                   baseSongUrl: String): ScoreCreatorResCode {
        val ferr = ScoreCreatorResCode.notAcceptedErr
        fun cb1(resDic: Map<String, Any>) {
            CustomThread("exeDiffReAnaAudio 2") {
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT)
                notifyResult(resDic, "NtfName_SetupAudio")
            }.start()
        }
        if (!tryBeginProcess(ScoreCreateActSts.audioReanalyze)) return ferr
        CustomThread("exeDiffReAnaAudio 1") {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            val c = seqCtr
            c.clearAll()
            c.audioId = id
            c.audioUrl = tgUrl
            c.tempo = tempo
            c.simplificationData = simplificationData
            c.progressListener = ::cb1
            val defAdc = AudioDataControl.shared

            synchronized(c) { c.setupKind = ScoreCreateSeqCtrSetupKind.audio }
            c.autoArrange = c.isCacheMissing(baseSongId, baseSongUrl)

            // When isCacheMissing is true for the base song, the defaults normalTempo and 4/4 are
            // used. Otherwise a failed load, or missing analyzed data, finishes with that error
            // before any re-analysis is requested.
            if (c.autoArrange) {
                c.tempoType = MahaTempoType.normalTempo
                c.timeSignature = MRACATimeSignature._4_4
            } else {
                val resCode_ = defAdc.loadAnalyzedAudio(baseSongId, baseSongUrl)
                if (!resCode_.isSuccess()) {
                    c.finish(resCode_)
                    return@CustomThread
                }
                val audioPrmDic = defAdc.currentJaldeTo
                if (audioPrmDic == null) {
                    c.finish(ScoreCreatorResCode.otherErr)
                    return@CustomThread
                }
                c.tempoType = audioPrmDic.tempoType
                // chordAnalyzeTimeSig() indexes MRACATimeSignature.values(), so a value outside
                // its range throws.
                c.timeSignature = MRACATimeSignature.values()[audioPrmDic.chordAnalyzeTimeSig()]
            }

            // While the state is chordAnalyze, analyze(), updateJaldeTo and getCurrentResult
            // refuse to run.
            synchronized(c) { c.state = ScoreCreateSeqCtrSts.chordAnalyze }
            c.requestChordReanalyze()
        }.start()
        return ScoreCreatorResCode.success
    }

    fun getScorePath(): String? {
        val resp = seqCtr.exportScore()
        return when (resp.first.isSuccess()) {
            false -> null
            true -> resp.second
        }
    }

    /**
     * Whether the score's right and left parts have a channel in the song's SMF data (first right,
     * second left); null while no SMF is set up or its channels can't be read.
     */
    val channelFlags: Pair<Boolean, Boolean>?
        get() {
            val smfData = seqCtr.smfData ?: return null
            if (seqCtr.getSetupKind() != ScoreCreateSeqCtrSetupKind.smf) return null
            val channels = ScoreChCtr().resolveChannels(smfData) ?: return null
            return Pair(channels.first != 0, channels.second != 0)
        }

    /** Whether a score can be made now: no score process (creation or renewal) is running. */
    fun isScoreCreatable(): Boolean =
        procState == ScoreCreateActSts.idol && renewProcState == ScoreCreateActSts.idol

    /**
     * Gives notAcceptedErr unless the setup is audio and chord analysis is not running; in that
     * case the answer comes from validateJaldeTo.
     */
    fun getCurrentResult(): ScoreCreatorResCode {
        return when (seqCtr.getSetupKind()) {
            ScoreCreateSeqCtrSetupKind.audio -> {
                val c = seqCtr
                when (c.state) {
                    ScoreCreateSeqCtrSts.chordAnalyze -> ScoreCreatorResCode.notAcceptedErr
                    else -> c.validateJaldeTo()
                }
            }
            else -> ScoreCreatorResCode.notAcceptedErr
        }
    }

    /**
     * Keeps only ProcessSts, when it is an Int, and ResultCode, sent as its ordinal. With neither
     * present it returns without sending anything or changing state.
     */
    fun notifyResult(resDic: Map<String, Any>, tgName: String) {
        val idol = ScoreCreateActSts.idol
        val dic = mutableMapOf<String, Any>()
        val processSts = resDic["ProcessSts"] as? Int
        processSts?.let {
            dic["ProcessSts"] = it
        }
        resDic["ResultCode"]?.let {
            if (it is ScoreCreatorResCode) {
                dic["ResultCode"] = it.ordinal
            } }
        if (dic.isEmpty()) return
        fun flip_1() {
            procState = idol
        }
        fun flip_2() {
            renewProcState = idol
        }
        // ProcessSts 0 ends a process: under NtfName_RenewScore it frees renewProcState, and under
        // any other name it frees procState.
        processSts?.let { procSts ->
            if (procSts == 0) {
                if (tgName == "NtfName_RenewScore") flip_2() else flip_1()
            }
        }
        val intent = Intent(tgName)
        val strings = mutableListOf<String>()
        dic.forEach {
            // For example, this gives "ProcessSts , 0" and "ResultCode , 3", which
            // parseStringPairs turns back into integers.
            strings.add("${it.key}${pairSeparator}${it.value}")
        }
        intent.putExtra(dicKeyName, MediaSessionCompat.D5(strings).toString())
        NotificationCenter.shared.sendIntent(intent)
    }
}
