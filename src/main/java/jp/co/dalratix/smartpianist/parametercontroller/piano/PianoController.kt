/*
 * Keeps the piano screen's voice, reverb and lid-position state and sends the user's changes. All
 * state sits in the companion object, and the single instance reads and writes it. Each setter
 * holds the InteractionLockManager lock until the send callback runs, then refreshes the cached
 * lists and calls the completion. The companion's init block registers listeners on
 * parameterStorage. These listeners pass voice, reverb, lid and VRMON_OFF changes to the weakly
 * held delegates. Voice-change notices are held back while setPianoVoice is running.
 */
package jp.co.dalratix.smartpianist.parametercontroller.piano

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.PianoVoiceDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.ReverbDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.PIXEL_SIZES as pixelSizes
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.applyPianoVoiceParams
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.setPianoReverbType
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.SettingDataManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceSelectSender
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceSelectSenderProvider
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class PianoController : GCAvoider {

  val hasLidPosition: Boolean
    get() = MediaSessionCompat.K2(Pid.LID_POSITION, null, 2)

  val hasReverbType: Boolean
    get() = MediaSessionCompat.K2(Pid.REVERB_TYPE, null, 2)

  /**
   * The stored VRMON_OFF value is read only when the check on the same Pid passes; otherwise the
   * result is false and the Boolean cast is never tried.
   */
  val isVrmonOff: Boolean
    get() = if (MediaSessionCompat.K2(Pid.VRMON_OFF, null, 2)) {
      MediaSessionCompat.L5(parameterStorage, Pid.VRMON_OFF, null, null, 6, null) as Boolean
    } else false

  //////////////////////////////////////////////////////////////////////////////  GETTER
  //

  val pianoVoiceIndex: Int
    get() {
      // The voice id stored for the keyboardMain part is looked up in pianoVoices by id, not by
      // position. If no entry matches, the getter returns 0, so the first voice stands in.
      // Example: ids [10, 20, 30] with stored 20 give 1, and stored 99 gives 0.
      val index = MediaSessionCompat.x3(Part.keyboardMain, null, 1)
      val voiceId = MediaSessionCompat.L5(parameterStorage, MediaSessionCompat.G5(index), null, null, 6, null) as Int
      return pianoVoices.indexOfFirst { it.id == voiceId }.takeIf { it >= 0 } ?: 0
    }

  val reverbType: Int
    get() = MediaSessionCompat.L5(parameterStorage, Pid.REVERB_TYPE, null, null, 6, null) as Int

  //////////////////////////////////////////////////////////////////////////////  ユーティリティ
  //

  fun addDelegate(delegate: PianoControllerDelegate) {
    // Delegates are held weakly, so registering one does not keep it alive; a collected delegate
    // is skipped when notices go out.
    delegates.add(WeakReference(delegate))
  }

  /**
   * Reloads the voice and reverb lists first, so the id lookup below sees current presets; the
   * completion is passed on unchanged to setPianoVoice.
   */
  fun executePianoEntryProcess(completion: (KotlinErrorType?) -> Unit) {

    //reloadData
    reloadData()

    //パートの音色をターゲット
    val voiceId = MediaSessionCompat.L5(parameterStorage, MediaSessionCompat.G5(MediaSessionCompat.x3(Part.keyboardMain, null, 1)), null, null, 6, null) as Int
    val targetIndex = pianoVoices.indexOfFirst { it.id == voiceId }

    if (targetIndex != -1) {
      setPianoVoice(pianoVoices[targetIndex].id, completion)
    } else {
      // If the stored id is not found, the first preset voice is selected; this indexing needs
      // pianoVoices to hold at least one entry.
      setPianoVoice(pianoVoices[0].id, completion)
    }
  }

  fun findReverbIndex(reverbId: Int): Int? {
    // Gives null rather than -1 when no reverb has the id, so callers must handle a missing entry.
    return reverbs.indexOfFirst { it.id == reverbId }.takeIf { it != -1 }
  }

  fun reloadData() {
    // Replaces the shared voice list with a fresh mutable copy; the lid listener edits this copy
    // in place.
    pianoVoices = presetContentManager.pianoVoices.toMutableList()

    val manager = SettingDataManager()
    var reverbs: MutableList<ReverbDataInfo> = mutableListOf()
    val allReverbs = manager.getAllReverbDataList()

    // For these three instrument types, the list holds only reverbs flagged as selectable in the
    // piano room, in the order the setting data returns them.
    if (listOf(InstrumentType.ydp_105, InstrumentType.p_145, InstrumentType.p_143).any { it == dbManagerProvider.getCurrentInstType() }) {
      //プレイルーム用紹介リバーブ(=pianoRoomSelectable)を取得
      for (reverb: ReverbDataInfo in allReverbs) if (reverb.isSelectableInPianoRoom) reverbs.add(reverb)
    } else {
      //pixel順
      for (id in pixelSizes) {
        if (allReverbs.firstOrNull { it.id == id } != null) {
          reverbs.add(manager.getReverbDataInfo(id)!!)
        }
      }
    }
    // The local list shadows the companion field, so the field must be named explicitly here.
    PianoController.reverbs = reverbs
  }

  fun removeDelegate(delegate: PianoControllerDelegate) {
    // A new list is built that drops every reference to this delegate, duplicates included;
    // cleared references stay in the list.
    delegates = delegates.filterTo(mutableListOf()) { it.get() != delegate }
  }

  /**
   * The lock is held across the asynchronous send, and every branch of the callback unlocks before
   * calling completion.
   */
  fun setPianoLidPosition(newPosition: LidPositionStatus, completion: (KotlinErrorType?) -> Unit) {
    // InteractionLockManagerにロック
    InteractionLockManager.shared.lock()

    // 送信 - Send
    MediaSessionCompat.n4(pcrSender, Pid.LID_POSITION, newPosition.toValue(), null, null, { result: PCRResult ->
      if (!result.success) {
        // On failure, the cached lists are rebuilt from storage so the UI does not show the
        // rejected value.
        instance.reloadData()
        InteractionLockManager.shared.unlock()
        // A failed result without its own error is reported as ERROR_TYPE_UNKNOWN_ERROR.
        completion(result.error ?: run {
          MediaSessionCompat.H(null, null, 0, 7)
          KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        })
      } else {
        val manager = parameterManager
        // After a successful send, the piano voice parameters are applied again and the voice list
        // is refreshed, so each entry reflects the new lid setting.
        manager.applyPianoVoiceParams()
        val voices = presetContentManager.pianoVoices.toMutableList()
        pianoVoices = voices

        // InteractionLockManagerのロック解除
        InteractionLockManager.shared.unlock()

        // 送信成功
        completion(null)
      }
    }, 12, null)
  }

  fun setPianoReverb(reverbValue: Int, completion: (KotlinErrorType?) -> Unit) {

    // InteractionLockManagerにロック
    InteractionLockManager.shared.lock()

    // 送信 - Send
    MediaSessionCompat.n4(pcrSender, Pid.REVERB_TYPE, reverbValue, null, null, { result: PCRResult ->
      if (!result.success) {
        instance.reloadData()

        InteractionLockManager.shared.unlock()
        completion(result.error ?: run {
          MediaSessionCompat.H(null, null, 0, 7)
          KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        })
      } else {
        //パラメータ再構成
        with(parameterManager) {
          setPianoReverbType(reverbValue)
          applyPianoVoiceParams()
          val voices = presetContentManager.pianoVoices.toMutableList()
          PianoController.pianoVoices = voices
        }

        // InteractionLockManagerのロック解除
        InteractionLockManager.shared.unlock()

        // 送信成功
        completion(null)
      }
    }, 12, null)
  }

  /**
   * 音色選択
   */
  fun setPianoVoice(voiceId: Int, completion: (KotlinErrorType?) -> Unit) {

    // 処理実行 - Send
    InteractionLockManager.shared.lock()
    // While this flag is set, the companion's voice listeners send no onVoiceChanged, so the
    // selection's own storage updates do not reach delegates; both branches clear it before
    // completion.
    voiceSelecting = true

    // The cast throws if the provider's sendable is not a VoiceSelectSender.
    val sender = VoiceSelectSenderProvider.instance.sendable as VoiceSelectSender
    sender.sendPianoRoomVoiceSelect(Part.keyboardMain, voiceId) { error: KotlinErrorType? ->

      if (error == null) {
        // On success, the voice parameters are applied before reloadData, so the reloaded list
        // holds the new voice.
        parameterManager.applyPianoVoiceParams()
        reloadData()

        InteractionLockManager.shared.unlock()
        PianoController.voiceSelecting = false

        completion(null)

      } else {
        reloadData()

        InteractionLockManager.shared.unlock()
        PianoController.voiceSelecting = false
        completion(error)
      }

    }
  }


  /**
   * Companion properties and the init block run in the order written, so pcrSender,
   * parameterManager, presetContentManager and delegates are all set before init calls reloadData.
   */
  companion object {

    val instance: PianoController = PianoController()

    @JvmStatic
    val defaultInstance = instance
    private val pcrSender = DependencySetup.shared.highLevelPCRSender
    private val parameterManager = ParameterManager.shared
    private val presetContentManager = PresetContentManager.instance
    private var voiceSelecting = false
    var pianoVoices: MutableList<PianoVoiceDataInfo> = mutableListOf()
    var reverbs: List<ReverbDataInfo> = emptyList()
    /**
     * Iterated by every listener below; changed only through addDelegate and removeDelegate.
     */
    private var delegates: MutableList<WeakReference<PianoControllerDelegate>> = mutableListOf()

    init {
      // インスタンスをGC回避用に登録
      // Register the instance to keep it from being collected
      MediaSessionCompat.I(defaultInstance)

      // ローカルデータを再読み込み
      // Reload local data
      defaultInstance.reloadData()

      // 弱参照保存
      // Store a weak reference
      val weakRef = WeakReference(defaultInstance)

      // ChangeListener
      val storage = parameterStorage
      // Changes to any of these four Pids are reported to delegates as a voice change.
      val observePidRanges = listOf(
        Pid.VOICE_SELECT_MAIN,
        Pid.PART_VOICE_INDEX_MAIN,
        Pid.PART_ON_OFF_LAYER,
        Pid.PART_ON_OFF_LEFT
      )

      for (pid in observePidRanges) {
        storage.storeValueThen(defaultInstance, pid) {
          weakRef.get() ?: return@storeValueThen

          // Skip notifications while a voice selection is in progress
          if (voiceSelecting) return@storeValueThen
          for (delegate in delegates) {
            delegate?.get()?.onVoiceChanged()
          }
        }
      }

      storage.storeValueThen(defaultInstance, Pid.REVERB_TYPE) {
        val instance = weakRef.get() ?: return@storeValueThen

        MediaSessionCompat.L5(storage, Pid.REVERB_TYPE, null, null, 6, null) as Int
        // Keeps the parameter manager's reverb in step with the stored value before delegates hear
        // of it.
        parameterManager.setPianoReverbType(instance.reverbType)
        for (delegate in delegates) delegate.get()?.onReverbChanged()
      }

      storage.storeValueThen(defaultInstance, Pid.LID_POSITION) {
        val instance = weakRef.get() ?: return@storeValueThen

        val newStatus = MediaSessionCompat.L5(storage, Pid.LID_POSITION, null, null, 6, null) as Int
        // The current voice entry is swapped for a copy that carries the new lid position; other
        // fields and other entries stay as they were.
        pianoVoices[instance.pianoVoiceIndex] = pianoVoices[instance.pianoVoiceIndex].copy(
          lidPosition = newStatus
        )
        for (delegate in delegates) delegate.get()?.onPianoVoiceInfoChanged()
      }

      storage.storeValueThen(defaultInstance, Pid.VRMON_OFF) {
        weakRef.get() ?: return@storeValueThen

        // VRMON_OFF changes are only forwarded; no cached state depends on them.
        for (delegate in delegates) delegate.get()?.onVrmOnOffChanged()
      }
    }
  }
}
