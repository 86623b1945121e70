package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.graphics.drawable.Drawable
import android.support.v4.media.session.MediaSessionCompat
import app.common.util.view.ViewUtils
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage as sharedParameterStorage
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.VoiceImageSize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.spec.RecPartCh1Value

class RecordingPartController {

    val parameterStorage: ParameterStorage = sharedParameterStorage

    // MARK: - Voice Ch Index

    var voiceChIndexes = mutableListOf<ChIndex>()

    /**
     * The ID's place in its group (getKindIndex) must be below voiceChIndexes' size, 3 after reset,
     * or this throws.
     */
    fun chIndexOfVoice(recParamID: RecParamID) = when (recParamID.getCategory()) {
        RecCategory.voice -> voiceChIndexes[recParamID.getKindIndex()]
        else -> ChIndex.chNone
    }

    /**
     * First match wins. The position in songChStatuses is used directly as a ChIndex ordinal.
     */
    fun findChIndexForSongCh(recParamID: RecParamID): ChIndex {
        if (recParamID.getCategory() != RecCategory.voice) return ChIndex.chNone
        val value = recParamID.getPartValue() ?: return ChIndex.chNone
        val findValue = songChStatuses.indexOfFirst { it.recPart == value }
        if (findValue == -1) return ChIndex.chNone
        return ChIndex.values()[findValue]
    }

    /**
     * Positions follow the IDs' places in their group, so the order ch1, ch3, ch2 is the default
     * per place, not a sorted list.
     */
    fun resetVoiceChIndexes() {
        voiceChIndexes.clear()
        voiceChIndexes.add(ChIndex.ch1)
        voiceChIndexes.add(ChIndex.ch3)
        voiceChIndexes.add(ChIndex.ch2)
    }

    /**
     * Keeps each channel in at most one entry: assigning a channel clears every other entry
     * holding it. Example: [ch1, ch3, ch2] with index 0 set to ch2 becomes [ch2, ch3, chNone].
     * Non-voice IDs are ignored.
     */
    fun setVoiceChIndex(recParamID: RecParamID, chIndex: ChIndex) {
        if (recParamID.getCategory() == RecCategory.voice) {
            val index = recParamID.getKindIndex()
            voiceChIndexes[index] = chIndex
            for (j in 0 until voiceChIndexes.count()) {
                if (j == index) continue
                if (voiceChIndexes[j] == chIndex) {
                    voiceChIndexes[j] = ChIndex.chNone
                }
            }
        }
    }

    // MARK: - GuideParts (MainLayerLeft)

    var guideParts = mutableListOf<GuidePartStatusData>()

    /**
     * The when has no else, so a new RecCategory value must be handled here before this compiles.
     */
    fun getPartState(recParamID: RecParamID): PartState = when (recParamID.getCategory()) {
        RecCategory.voice -> PartState.fromBoolean(guideParts[recParamID.getKindIndex()].isGuidePartOn)
        RecCategory.song -> PartState.fromBoolean(songChStatuses[recParamID.getKindIndex()].isSongPartOn)
        RecCategory.style -> PartState.fromBoolean(styleChStatuses[recParamID.getKindIndex()].isStylePartOn)
    }

    /**
     * Returns null when no category name is found for the voice number.
     */
    fun getPartIcon(recParamID: RecParamID): Drawable? {
        val voiceNum = when (recParamID.getCategory()) {
            RecCategory.voice -> guideParts[recParamID.getKindIndex()].voiceNum
            RecCategory.song -> songChStatuses[recParamID.getKindIndex()].voiceNum
            RecCategory.style -> styleChStatuses[recParamID.getKindIndex()].voiceNum
        }
        val categoryType = PresetContentManager.instance.getCategoryName(voiceNum)
        return categoryType?.let { ImageManager.getVoiceImage(VoiceImageSize.small, it) }
    }

    var songChStatuses = mutableListOf<SongChStatusData>()

    fun getSongPartState(recParamID: RecParamID) : PartState {
        return PartState.fromBoolean(songChStatuses[recParamID.getKindIndex()].isExistRecCh)
    }

    // MARK: - SongChs

    val stylePartState: PartState
        get(){
            // On when any of channels 9–16, list positions 8..15, carries a style part. This needs
            // at least 16 songChStatuses entries, which init adds from partSongCh1 to
            // partSongCh16.
            val recPartChKbIDs = listOf(
                RecPartCh1Value.StyleRhythm1,
                RecPartCh1Value.StyleRhythm2,
                RecPartCh1Value.StyleBass,
                RecPartCh1Value.StyleChord1,
                RecPartCh1Value.StyleChord2,
                RecPartCh1Value.StylePad,
                RecPartCh1Value.StylePhrase1,
                RecPartCh1Value.StylePhrase2
            )

            for (chIndex in IntRange(8, 15)) {
                if (recPartChKbIDs.contains(songChStatuses[chIndex].recPart)) {
                    return PartState.on
                }
            }
            return PartState.off
        }

    /**
     * Keyboard parts win. Otherwise a style part on that channel also counts as on. The index is
     * used on songChStatuses whatever the category.
     */
    fun getPartOnOffState(recParamID: RecParamID): PartState {
        val state = getKeyboardPartState(recParamID)
        if (state != PartState.on) {
            val recPartChKbIDs = listOf(
                RecPartCh1Value.StyleRhythm1,
                RecPartCh1Value.StyleRhythm2,
                RecPartCh1Value.StyleBass,
                RecPartCh1Value.StyleChord1,
                RecPartCh1Value.StyleChord2,
                RecPartCh1Value.StylePad,
                RecPartCh1Value.StylePhrase1,
                RecPartCh1Value.StylePhrase2
            )
            if (recPartChKbIDs.contains(songChStatuses[recParamID.getKindIndex()].recPart)) {
                return PartState.on
            }
            return PartState.off
        }
        return state
    }

    fun getKeyboardPartState(id: RecParamID): PartState {
        val validParts = listOf(
            RecPartCh1Value.KeyboardPartMain,
            RecPartCh1Value.KeyboardPartLayer,
            RecPartCh1Value.KeyboardPartLeft
        )
        return if (validParts.contains(songChStatuses[id.getKindIndex()].recPart)) PartState.on else PartState.off
    }

    var styleChStatuses = mutableListOf<StyleChStatusData>()

    // MARK: - Notifications

    fun finalize() {
        // Removes this controller's registrations, including the one added in init.
        NotificationCenter.shared.removeObserver(this)
    }

    // MARK: - Model Functions

    var delegate: WeakReference<RecordingPartControllerDelegate> = WeakReference(null)

    /**
     * All lists are filled before the observer is registered, so a notification arriving straight
     * after registration finds entries to index.
     */
    init {
        resetVoiceChIndexes()
        guideParts.clear()
        songChStatuses.clear()
        styleChStatuses.clear()

        // The closure holds the controller weakly; after collection, notifications are ignored.
        val presentHandler = WeakReference(this)
        // One default entry is added per RecParamID in the range, so list sizes follow the enum
        // ordinals.
        for (voiceID in RecParamID.partMain.ordinal..RecParamID.partLeft.ordinal) {
            guideParts.add(GuidePartStatusData(0, false))
        }
        for (chID in RecParamID.partSongCh1.ordinal..RecParamID.partSongCh16.ordinal) {
            songChStatuses.add(SongChStatusData(0, false, RecPartCh1Value.PartOff, false))
        }
        for (chID in RecParamID.partStyleRhythm1.ordinal..RecParamID.partStylePhrase2.ordinal) {
            styleChStatuses.add(StyleChStatusData(0, false))
        }

        NotificationCenter.shared.addObserverFor(
            this,
            {
                // The notified paramID is matched against each pid group in turn and the first
                // match wins. Within a group the offset from the group's first pid is added to
                // that group's first RecParamID, so paramID = first pid ordinal + 2 gives the
                // RecParamID two places after it. This only holds while each group's pids and its
                // RecParamIDs have the same order and no gaps.
                val self = presentHandler.get() ?: return@addObserverFor
                (it["paramID"] as? Int)?.let { paramID ->
                    // 通知されたパラメーターIDから対応する RecParamID を求める
                    var recParamId = RecordingPartUtility.voiceNumMainLayerLeftPids.let { pids ->
                        if (pids.contains(MediaSessionCompat.G5(paramID))) {
                            // getOrNull makes an out-of-range result fall through to the next
                            // group as null. The later groups index directly and throw instead.
                            RecParamID.values().getOrNull(paramID - pids.first().ordinal + RecParamID.voiceNumMain.ordinal)
                        } else null
                    }

                    if(recParamId == null) {
                        recParamId = RecordingPartUtility.voiceNumSongChannelPids.let { pids ->
                            if (pids.contains(MediaSessionCompat.G5(paramID))) {
                                RecParamID.values()[paramID - pids.first().ordinal + RecParamID.voiceNumSongCh1.ordinal]
                            } else null
                        }
                    }
                    if(recParamId == null) {
                        recParamId = RecordingPartUtility.voiceNumStylePids.let { pids ->
                            if (pids.contains(MediaSessionCompat.G5(paramID))) {
                                RecParamID.values()[paramID - pids.first().ordinal + RecParamID.voiceNumStyleRhythm1.ordinal]
                            } else null
                        }
                    }
                    if(recParamId == null) {
                        recParamId = RecordingPartUtility.recDataExistPids.let { pids ->
                            if (pids.contains(MediaSessionCompat.G5(paramID))) {
                                RecParamID.values()[paramID - pids.first().ordinal + RecParamID.recExistCh1.ordinal]
                            } else null
                        }
                    }
                    if(recParamId == null) {
                        // Rec-part pids are resolved by RecordingPartUtility rather than by
                        // offset.
                        recParamId = RecordingPartUtility.getRecPartParamId(paramID)
                    }
                    if(recParamId == null) {
                        recParamId = RecordingPartUtility.partOnOffMainLayerLeftPids.let { pids ->
                            if (pids.contains(MediaSessionCompat.G5(paramID))) {
                                RecParamID.values()[paramID - pids.first().ordinal + RecParamID.partMain.ordinal]
                            } else null
                        }
                    }
                    if(recParamId == null) {
                        recParamId = RecordingPartUtility.partOnOffSongChannelPids.let { pids ->
                            if (pids.contains(MediaSessionCompat.G5(paramID))) {
                                RecParamID.values()[paramID - pids.first().ordinal + RecParamID.partSongCh1.ordinal]
                            } else null
                        }
                    }
                    if(recParamId == null) {
                        recParamId = RecordingPartUtility.partOnOffStylePids.let { pids ->
                            if (pids.contains(MediaSessionCompat.G5(paramID))) {
                                RecParamID.values()[paramID - pids.first().ordinal + RecParamID.partStyleRhythm1.ordinal]
                            } else null
                        }
                    }
                    // Each kind writes the table and calls the delegate only when the value
                    // differs, so a repeated notification of the same value is silent. A missing
                    // or wrongly typed "data" entry drops the whole notification.
                    recParamId?.let { parampId ->
                        // The place in its group (the tables are one entry per part or channel), as the requests below index them.
                        val i = parampId.index - RecParamID.values().first { it.getKind() == parampId.getKind() }.index
                        when (parampId.getKind()) {
                            RecParamKind.voiceNum -> {
                                val voiceNum = it["data"] as? Int ?: return@addObserverFor
                                if (self.guideParts[i].voiceNum != voiceNum) {
                                    self.guideParts[i].voiceNum = voiceNum
                                    self.delegate.get()?.recordingVoiceNumParameterUpdated(paramID, parampId, voiceNum)
                                }
                            }
                            RecParamKind.voiceNumSongCh -> {
                                val voiceNum = it["data"] as? Int ?: return@addObserverFor
                                if (self.songChStatuses[i].voiceNum != voiceNum) {
                                    self.songChStatuses[i].voiceNum = voiceNum
                                    self.delegate.get()?.recordingVoiceSongChParameterUpdated(paramID, parampId, voiceNum)
                                }
                            }
                            RecParamKind.voiceNumStyleCh -> {
                                val voiceNum = it["data"] as? Int ?: return@addObserverFor
                                if (self.styleChStatuses[i].voiceNum != voiceNum) {
                                    self.styleChStatuses[i].voiceNum = voiceNum
                                    self.delegate.get()?.recordingVoiceStyleChParameterUpdated(paramID, parampId, voiceNum)
                                }
                            }
                            RecParamKind.recExistCh -> {
                                val exist = it["data"] as? Boolean ?: return@addObserverFor
                                if (self.songChStatuses[i].isExistRecCh != exist) {
                                    self.songChStatuses[i].isExistRecCh = exist
                                    self.delegate.get()?.recordingDataExistParameterUpdated(paramID, parampId, exist)
                                }
                            }
                            RecParamKind.recPartCh -> {
                                val newCode = it["data"] as? Int ?: return@addObserverFor
                                // The incoming code is used as a RecPartCh1Value ordinal and
                                // unknown codes are ignored, while the delegate receives
                                // newID.code.
                                val newID = RecPartCh1Value.values().getOrNull(newCode) ?: return@addObserverFor;
                                if (self.songChStatuses[i].recPart == newID) return@addObserverFor
                                self.songChStatuses[i].recPart = newID
                                self.delegate.get()?.recordingRecPartParameterUpdated(paramID, parampId, newID.rawValue)
                            }
                            RecParamKind.part -> {
                                val on = it["data"] as? Boolean ?: return@addObserverFor
                                if (self.guideParts[i].isGuidePartOn != on) {
                                    self.guideParts[i].isGuidePartOn = on
                                    self.delegate.get()?.recordingPartParameterUpdated(paramID, parampId, on)
                                }
                            }
                            RecParamKind.partSongCh -> {
                                val on = it["data"] as? Boolean ?: return@addObserverFor
                                if (self.songChStatuses[i].isSongPartOn != on) {
                                    self.songChStatuses[i].isSongPartOn = on
                                    self.delegate.get()?.recordingPartSongChParameterUpdated(paramID, parampId, on)
                                }
                            }
                            RecParamKind.partStyleCh -> {
                                val on = it["data"] as? Boolean ?: return@addObserverFor
                                if (self.styleChStatuses[i].isStylePartOn != on) {
                                    self.styleChStatuses[i].isStylePartOn = on
                                    self.delegate.get()?.recordingPartStyleChParameterUpdated(paramID, parampId, on)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            },
            "updateModelByDevice"
        )
    }

    /**
     * On the non-error branch, the recPart stored is built from modelValue, used as an ordinal,
     * not from value. paramID must be one of recPartPids, since its position there selects the
     * channel.
     */
    fun setRecordingPartOnOff(paramID: Pid, value: Int, processComplete: ((KotlinErrorType?) -> Unit)?) {
        val presentHandler = WeakReference(this)
        // The weak reference keeps a pending request from holding the controller. If it is already
        // gone, processComplete is never called.
        CommonUtility.runOnUiThread {
            val hander = presentHandler.get() ?: return@runOnUiThread
            MediaSessionCompat.l4(
                ViewUtils.resolveParamService(DependencySetup),
                paramID,
                value,
                null,
                null,
                { error: KotlinErrorType? ->
                    if (MediaSessionCompat.H2(error)) {
                        val modelValue = MediaSessionCompat.L5(hander.parameterStorage, paramID, null, null, 6, null) as Int
                        // 録音パートが変化したので、テーブルに値をセット
                        val partIds = RecordingPartUtility.recPartPids
                        val chIndex = partIds.indexOf(paramID)
                        hander.songChStatuses[chIndex].recPart = RecPartCh1Value.values()[modelValue]
                        processComplete?.invoke(null)
                    } else {
                        processComplete?.invoke(error)
                    }
                },
                12,
                null
            )
        }
    }

    /**
     * Turning on first frees channels 9–16 from voice parts, locally only. It then requests each
     * of those channels at its maxValue. Turning off requests 17 only for channels not holding a
     * keyboard part.
     */
    fun styleRecControl(isON: Boolean, processComplets: ((KotlinErrorType?) -> Unit)?) {
        if (isON) {
            val chs17 = listOf(
                ChIndex.ch9,
                ChIndex.ch10,
                ChIndex.ch11,
                ChIndex.ch12,
                ChIndex.ch13,
                ChIndex.ch14,
                ChIndex.ch15,
                ChIndex.ch16
            )
            for ((i, chIndex) in voiceChIndexes.withIndex()) {
                if (chs17.contains(chIndex)) {
                    voiceChIndexes[i] = ChIndex.chNone
                }
            }
        }
        val presentHandler = WeakReference(this)
        CommonUtility.runOnUiThread {
            val hander = presentHandler.get() ?: return@runOnUiThread
            val partIds = RecordingPartUtility.recPartPids

            val setParams: MutableList<Pair<Pid, Any>> = mutableListOf()
            for (chIndex in IntRange(8, 15)) {
                val pid = partIds[chIndex]
                if (isON) {
                    // This throws if the manager or its param info is null or not
                    // NumericParamInfo.
                    val paramInfo = dbManagerProvider.databaseManager?.getParamInfo(pid) as NumericParamInfo
                    setParams.add(Pair(pid, paramInfo.maxValue))
                } else {
                    // Channels whose pid has no RecParamID are skipped.
                    val paramId = RecordingPartUtility.getRecPartParamId(pid.ordinal) ?: continue
                    if (hander.getKeyboardPartState(paramId) == PartState.off) {
                        setParams.add(Pair(pid, 17))
                    }
                }
            }
            hander.setRecPartOnOff(setParams) { error ->
                processComplets?.invoke(error)
            }
        }
    }

    /**
     * An empty list sends nothing and completes with null. The finally block makes completion run
     * even when updating the table throws; the exception still propagates afterwards.
     */
    private fun setRecPartOnOff(params: List<Pair<Pid, Any>>, completion: (KotlinErrorType?) -> Unit) {
        val presentHandler = WeakReference(this)
        CommonUtility.runOnUiThread {
            val handerCmp = presentHandler.get() ?: return@runOnUiThread
            if (params.isNotEmpty()) {
                MediaSessionCompat.g4(
                    ViewUtils.resolveParamService(DependencySetup),
                    params,
                    null,
                    null,
                    { error: KotlinErrorType? ->
                        try {
                            if (MediaSessionCompat.H2(error)) {
                                // 録音パートが変化したので、テーブルに値をセット
                                val partIds = RecordingPartUtility.recPartPids
                                for (param in params) {
                                    val pid = param.first
                                    // Every pid sent must be in recPartPids, since its position
                                    // there picks the songChStatuses entry.
                                    val modelValue = MediaSessionCompat.L5(handerCmp.parameterStorage, pid, null, null, 6, null) as Int
                                    val newValue = RecPartCh1Value.values()[modelValue]
                                    val chIndex = partIds.indexOf(pid)
                                    handerCmp.songChStatuses[chIndex].recPart = newValue
                                }
                            }
                        } finally {
                            completion(error)
                        }
                    },
                    6,
                    null
                )
            } else {
                completion(null)
            }
        }
    }

    /**
     * Each guideParts entry is picked by the pid's position in partOnOffMainLayerLeftPids. A
     * stored value that is not Boolean throws. Unlike the full refresh, this does not lock
     * interaction.
     */
    fun getGuidePartOnOff(updateCompletion: ((KotlinErrorType?) -> Unit)?) {
        // 内部関数を定義
        fun finishRequest(error: KotlinErrorType?) {
            updateCompletion?.invoke(error)
        }
        val presentHandler = WeakReference(this)
        CommonUtility.runOnUiThread {
            val self = presentHandler.get() ?: return@runOnUiThread
            val waitParamIds = RecordingPartUtility.partOnOffMainLayerLeftPids
            MediaSessionCompat.T3(
                defaultWaiter,
                waitParamIds,
                null,
                5.0,
                { error: KotlinErrorType?, _ ->
                    if (MediaSessionCompat.H2(error)) {
                        for (pid in waitParamIds) {
                            val on = self.parameterStorage.getValue(pid) as Boolean
                            val i = waitParamIds.indexOf(pid)
                            self.guideParts[i].isGuidePartOn = on
                        }
                        finishRequest(null)
                    } else {
                        finishRequest(error)
                    }
                },
                2,
                null
            )
        }
    }

    /**
     * Interaction stays locked for the whole request. Every exit after lock() goes through
     * finishRequest, which unlocks, so lock and unlock stay paired. If the controller is gone
     * before the UI-thread block runs, nothing is locked and updateCompletion is never called.
     */
    fun getAllRecordingStatusFromInstrument(updateCompletion: ((KotlinErrorType?) -> Unit)?) {
        // 内部関数を定義
        fun finishRequest(error: KotlinErrorType?) {
            InteractionLockManager.shared.unlock()
            updateCompletion?.invoke(error)
        }

        val presentHandler = WeakReference(this)
        CommonUtility.runOnUiThread {
            val handler = presentHandler.get() ?: return@runOnUiThread
            // ロックする
            val iliManager = InteractionLockManager.shared
            iliManager.lock()
            val waitParamIds = mutableListOf<Pid>().apply {
                addAll(RecordingPartUtility.voiceNumMainLayerLeftPids)
                addAll(RecordingPartUtility.voiceNumSongChannelPids)
                addAll(RecordingPartUtility.voiceNumStylePids)
                addAll(RecordingPartUtility.recDataExistPids)
                addAll(RecordingPartUtility.recPartPids)
                addAll(RecordingPartUtility.partOnOffMainLayerLeftPids)
                addAll(RecordingPartUtility.partOnOffSongChannelPids)
                addAll(RecordingPartUtility.partOnOffStylePids)
            }
            // One shared invalid-value error is reported for any missing or malformed entry.
            val error = KotlinErrorType.ERROR_TYPE_INVALID_VALUE_ERROR
            MediaSessionCompat.T3(
                defaultWaiter,
                waitParamIds,
                null,
                waitParamIds.size.toDouble() * 2.0,
                { error2: KotlinErrorType?, paramDict ->
                    if (error2 == null) {
                        // Steps run in a fixed order: voice numbers, exist flags, rec parts, then
                        // on/off. A failure stops at once and reports the invalid-value error, but
                        // entries written by earlier steps, and by earlier pids in the failing
                        // step, stay updated.
                        var dataError = false
                        // The labelled break leaves the loop over categories too, not just the
                        // inner pid loop.
                        paramID@for ((voiceType, pids) in mapOf(
                            RecCategory.voice to RecordingPartUtility.voiceNumMainLayerLeftPids,
                            RecCategory.song to RecordingPartUtility.voiceNumSongChannelPids,
                            RecCategory.style to RecordingPartUtility.voiceNumStylePids,
                        )) {
                            for (pid in pids) {
                                val voiceNum = paramDict[pid] as? Int
                                if (voiceNum == null) {
                                    dataError = true
                                    break@paramID
                                }
                                val chIndex = pids.indexOf(pid)
                                when (voiceType) {
                                    RecCategory.voice -> handler.guideParts[chIndex].voiceNum = voiceNum
                                    RecCategory.song -> handler.songChStatuses[chIndex].voiceNum = voiceNum
                                    RecCategory.style -> handler.styleChStatuses[chIndex].voiceNum = voiceNum
                                }
                            }
                        }
                        if (dataError) {
                            finishRequest(error)
                            return@T3
                        }
                        paramID@for (pid in RecordingPartUtility.recDataExistPids) {
                            val existFlag = paramDict[pid] as? Boolean
                            val existValue = paramDict[pid] as? Int
                            if (existFlag == null && existValue == null) {
                                dataError = true
                                break@paramID
                            }
                            // Either a Boolean or an Int is accepted. An Int counts as true only
                            // when it is 1, so 2 reads as false.
                            val exist = existFlag ?: (existValue == 1)
                            val index = RecordingPartUtility.recDataExistPids.indexOf(pid)
                            handler.songChStatuses[index].isExistRecCh = exist
                        }
                        if (dataError) {
                            finishRequest(error)
                            return@T3
                        }
                        paramID@for (pid in RecordingPartUtility.recPartPids) {
                            val chValue = paramDict[pid] as? Int
                            if (chValue == null) {
                                dataError = true
                                break@paramID
                            }
                            // A code outside RecPartCh1Value is a data error here, whereas the
                            // notification path just ignores it.
                            val recPartId = RecPartCh1Value.values().getOrNull(chValue)
                            if (recPartId == null) {
                                dataError = true
                                break@paramID
                            }
                            val index = RecordingPartUtility.recPartPids.indexOf(pid)
                            handler.songChStatuses[index].recPart = recPartId
                        }
                        if (dataError) {
                            finishRequest(error)
                            return@T3
                        }
                        paramID@for ((categoryKind, pids) in mapOf(
                            RecCategory.voice to RecordingPartUtility.partOnOffMainLayerLeftPids,
                            RecCategory.song to RecordingPartUtility.partOnOffSongChannelPids,
                            RecCategory.style to RecordingPartUtility.partOnOffStylePids,
                        )) {
                            for (pid in pids) {
                                val onFlag = paramDict[pid] as? Boolean
                                val onValue = paramDict[pid] as? Int
                                if (onFlag == null && onValue == null) {
                                    dataError = true
                                    break@paramID
                                }
                                val isOn = onFlag ?: (onValue == 1)
                                val index = pids.indexOf(pid)
                                when (categoryKind) {
                                    RecCategory.voice -> handler.guideParts[index].isGuidePartOn = isOn
                                    RecCategory.song -> handler.songChStatuses[index].isSongPartOn = isOn
                                    RecCategory.style -> handler.styleChStatuses[index].isStylePartOn = isOn
                                }
                            }
                        }
                        if (dataError) {
                            finishRequest(error)
                            return@T3
                        }
                        // ロックを解除して終了
                        finishRequest(null)
                    } else {
                        finishRequest(error2)
                    }
                },
                2,
                null
            )
        }
    }

    /**
     * Same lock pairing as the full refresh, but only rec parts are read. An invalid entry stops
     * the loop with earlier channels already updated.
     */
    fun getRecPartStatusFromInstrument(updateCompletion: ((KotlinErrorType?) -> Unit)?) {
        // 内部関数を定義
        fun finishRequest(error: KotlinErrorType?) {
            InteractionLockManager.shared.unlock()
            updateCompletion?.invoke(error)
        }

        val presentHandler = WeakReference(this)
        CommonUtility.runOnUiThread {
            val handler = presentHandler.get() ?: return@runOnUiThread
            // ロックする
            val iliManager = InteractionLockManager.shared
            iliManager.lock()
            val waitParamIds = mutableListOf<Pid>().apply {
                addAll(RecordingPartUtility.recPartPids)
            }
            MediaSessionCompat.T3(
                defaultWaiter,
                waitParamIds,
                null,
                waitParamIds.size.toDouble() * 2.0,
                { error2: KotlinErrorType?, paramDict ->
                    if (error2 == null) {
                        var dataError = false
                        paramID@for (pid in RecordingPartUtility.recPartPids) {
                            val chValue = paramDict[pid] as? Int
                            if (chValue == null) {
                                dataError = true
                                break@paramID
                            }
                            val recPartId = RecPartCh1Value.values().getOrNull(chValue)
                            if (recPartId == null) {
                                dataError = true
                                break@paramID
                            }
                            val index = RecordingPartUtility.recPartPids.indexOf(pid)
                            handler.songChStatuses[index].recPart = recPartId
                        }
                        if (dataError) {
                            finishRequest(KotlinErrorType.ERROR_TYPE_INVALID_VALUE_ERROR)
                        } else {
                            finishRequest(null)
                        }
                    } else {
                        finishRequest(error2)
                    }
                },
                2,
                null
            )
        }
    }

    /**
     * For main, layer and left this compares the channel currently holding the part, found by
     * recPart, with the channel chosen in voiceChIndexes. A part that is on with no chosen channel
     * clears its old channel. A part that is on with a different chosen channel clears the old one
     * and assigns the new one. A part that is off clears its old channel. The local table is
     * changed before the batch is sent, and the batch is sent only if something was added.
     */
    fun guidePartVoiceControl(updateCompletion: ((KotlinErrorType?) -> Unit)?) {
        val presentHandler = WeakReference(this)
        CommonUtility.runOnUiThread {
            val partOff = RecPartCh1Value.PartOff
            val self = presentHandler.get() ?: return@runOnUiThread
            var isRequest = false

            val requestParams = mutableListOf<Pair<Pid, Any>>()
            val chStatus = self.songChStatuses
            for (voiceType in listOf(
                RecParamID.partMain,
                RecParamID.partLayer,
                RecParamID.partLeft
            )) {
                // 録音パートとして現在割り当てられているソングチャンネル
                var leftNowChVoiceIndex = if (voiceType.getCategory() != RecCategory.voice) {
                    ChIndex.chNone
                } else {
                    val partValue = voiceType.getPartValue()
                    if (partValue == null) {
                        ChIndex.chNone
                    } else {
                        val index = chStatus.indexOfFirst { it.recPart == partValue }
                        if (index == -1) {
                            ChIndex.chNone
                        } else {
                            ChIndex.values()[index]
                        }
                    }
                }
                val partNumber = voiceType.index
                val nowVoiceIndex = self.chIndexOfVoice(voiceType)
                // Clearing requests use 17, the same value styleRecControl sends when turning
                // style channels off.
                var value = 17
                val pid: Pid
                when (self.getPartState(voiceType)) {
                    PartState.on -> {
                        if (nowVoiceIndex == ChIndex.chNone) {
                            // The part is on but has neither a chosen nor a current channel, so
                            // there is nothing to request.
                            if (leftNowChVoiceIndex == ChIndex.chNone) continue
                            // OFFにして、録音パートをなしにする
                            pid = MediaSessionCompat.G5(Pid.REC_PART_CH1.ordinal + leftNowChVoiceIndex.ordinal)
                            chStatus[leftNowChVoiceIndex.index].recPart = partOff
                        } else {
                            // When the chosen channel already holds the part, no clearing request
                            // is added; only the assignment is sent.
                            if (leftNowChVoiceIndex != nowVoiceIndex && leftNowChVoiceIndex != ChIndex.chNone) {
                                // 録音パートが変更されるのでオフ状態にして、録音をなしにする
                                val offPid = MediaSessionCompat.G5(Pid.REC_PART_CH1.ordinal + leftNowChVoiceIndex.index)
                                chStatus[leftNowChVoiceIndex.index].recPart = partOff
                                requestParams.add(Pair(offPid, 17))
                            }
                            pid = MediaSessionCompat.G5(Pid.REC_PART_CH1.ordinal + nowVoiceIndex.ordinal)
                            // A partNumber above 2 is treated like 0.
                            value = when (partNumber) {
                                0 -> MediaSessionCompat.G5(0)
                                1 -> MediaSessionCompat.G5(1)
                                2 -> MediaSessionCompat.G5(2)
                                else -> MediaSessionCompat.G5(0)
                            }.ordinal
                            // This throws if voiceType.value is null.
                            chStatus[nowVoiceIndex.index].recPart = voiceType.getPartValue()!!
                        }
                    }
                    else -> { // MixerのPartが録音中のチャンネルがあれば、録音対象をなしにする
                        if (leftNowChVoiceIndex == ChIndex.chNone) continue
                        pid = MediaSessionCompat.G5(Pid.REC_PART_CH1.ordinal + leftNowChVoiceIndex.ordinal)
                        chStatus[leftNowChVoiceIndex.index].recPart = partOff
                    }
                }
                requestParams.add(Pair(pid, value))
                isRequest = true
            }
            if (isRequest) {
                self.setRecPartOnOff(requestParams) { error ->
                    updateCompletion?.invoke(error)
                }
            } else {
                updateCompletion?.invoke(null)
            }
        }
    }

    /** The song channel the part records on now (see findChIndexForSongCh). */
    fun enabledChannel(recParamID: RecParamID): ChIndex = findChIndexForSongCh(recParamID)

    /** The channel chosen for the part (see chIndexOfVoice). */
    fun selectedChannel(recParamID: RecParamID): ChIndex = chIndexOfVoice(recParamID)

    /** Assigns the part to the channel's recording parameter (see setRecordingPartOnOff). */
    fun setPartAssign(pid: Pid, value: Int, completion: ((KotlinErrorType?) -> Unit)?) = setRecordingPartOnOff(pid, value, completion)
}
