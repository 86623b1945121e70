package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.RhythmDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.isAvailable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.spec.RhythmStartStopAbility

/**
 * The Controller for all rhythm related parameters
 */
class RhythmController {

  //MARK: Static
  companion object

  //MARK: Properties
  val parameterStore: ParameterStorage = parameterStorage
  val compositeDisposable = CompositeDisposable()
  val rhythmParameterListeners = HandlerContainer<(RhythmParameter)->Unit>()

  init {
    // only touches the shared PCR sender; the value is not kept
    DependencySetup.shared.highLevelPCRSender

    // stash a weak reference to self for the asynchronous callbacks
    val controllerRef = WeakReference(this)

    for (parameter in RhythmParameter.defaults) {
      // playStatus gets no storage handler
      if (parameter != RhythmParameter.playStatus) {
        // The lambda captures only the weak reference, so once the controller is gone, responses
        // for this parameter are dropped instead of reaching its listeners.
        this.parameterStore.addPcrResponseListener(this, parameter.toPid()) {
          val controller = controllerRef.get()
          if (controller != null) {
            for(h in controller.rhythmParameterListeners.allHandlers()) {
              h(parameter)
            }
          }
        }
      }
    }

    // playStatus is driven by app state rather than storage. distinctUntilChanged makes listeners
    // fire only when isPlaying actually flips, not on every state emission. Errors are swallowed
    // by the empty handler.
    DependencySetup.shared.appStateStore.observable
        .map { it.rhythm.isPlaying }
        .distinctUntilChanged()
        .subscribe({
          val controller = controllerRef.get()
          if (controller != null) {
            for(h in controller.rhythmParameterListeners.allHandlers()) {
              h(RhythmParameter.playStatus)
            }
          }
        }, {})
        .addTo(this.compositeDisposable)
  }

  //MARK: Lifecycle
  fun finalize() {
    // Disposing also cancels any pending play-status request, so that request's completion is
    // never called.
    if(!this.compositeDisposable.isDisposed) {
      this.compositeDisposable.dispose()
    }
  }

  //MARK: Values
  /**
   * - returns: rhythmType value of the rhythm, 0 if none is stored
   */
  @JvmName("readRhythmType")
  fun getRhythmType(): Int? {
    // A missing value or a non-Int value yields 0, so this never returns null despite the nullable
    // return type.
    return this.parameterStore.getValue(RhythmParameter.rhythmType.toPid()) as? Int ?: 0
  }

  /**
   * - returns: bass state of the rhythm
   */
  fun isBass(): Boolean {
    return this.parameterStore.getValue(RhythmParameter.bass.toPid()) as? Boolean ?: false
  }

  /**
   * - returns: ending.oneMoreTime state of the rhythm
   */
  fun isEnding(): Boolean {
    return this.parameterStore.getValue(RhythmParameter.ending.toPid()) as? Boolean ?: false
  }

  /**
   * - returns: intro.onOff state of the rhythm
   */
  fun isIntro(): Boolean {
    return this.parameterStore.getValue(RhythmParameter.intro.toPid()) as? Boolean ?: false
  }

  /**
   * Returns the playStatus state of the rhythm, false if the rhythm can't be started and stopped
   */
  fun isRhythmPlaying(): Boolean {
    // On models that can't start and stop the rhythm, this reports false whatever the stored state
    // says.
    if (DependencySetup.shared.appStateStore.state.spec.rhythmStartStopAbility == RhythmStartStopAbility.yes) {
      return DependencySetup.shared.appStateStore.state.rhythm.isPlaying
    }
    return false
  }

  /**
   * - returns: whether the given rhythm parameter is available
   */
  fun isRhythmParamActive(rhythmParamType: RhythmParameter): Boolean {
    return rhythmParamType.toPid().isAvailable()
  }

  /**
   * returns the playStatus state of the rhythm and includes synchroStatus check if enabled
   */
  fun isRhythmPlayingWithSync(): Boolean {
    // While synchroStatus is available, a rhythm that is playing but still waiting on sync start
    // counts as not playing.
    return if(isRhythmParamActive(RhythmParameter.synchroStatus)) isRhythmPlaying() && !isSyncStartOn()
    else isRhythmPlaying()
  }

  /**
   * - returns: rec.rhythm state of the rhythm
   */
  fun isRecRhythm(): Boolean {
    return this.parameterStore.getValue(RhythmParameter.recRhythm.toPid()) as? Boolean ?: false
  }

  /**
   * - returns: syncStart.onOff state of the rhythm
   */
  fun isSyncStartOn(): Boolean {
    return this.parameterStore.getValue(Pid.RHYTHM_SYNC_START_ON_OFF) as? Boolean ?: false
  }

  /** The stored rhythm type, as the screens read it. */
  val rhythmType: Int? get() = getRhythmType()

  /** The selected rhythm's index in the rhythm list: its stored rhythm type. */
  fun selectedRhythmIndex(): Int? = getRhythmType()

  fun isPlaying(): Boolean = isRhythmPlaying()

  /** The rhythm can be started and stopped from the app on this model. */
  fun isPlayable(): Boolean = isRhythmParamActive(RhythmParameter.playStatus)

  /** The play button blinks while the rhythm waits for the sync start. */
  fun shouldBlink(): Boolean = isSyncStartOn()

  // The rhythm switches and the rhythm selection, each sent and stored through the PCR sender.
  fun setBass(on: Boolean, completion: (KotlinErrorType?) -> Unit = {}) =
    sendParameterChange(RhythmParameter.bass.toPid(), on, DependencySetup.shared.highLevelPCRSender, completion)

  fun setIntro(on: Boolean, completion: (KotlinErrorType?) -> Unit = {}) =
    sendParameterChange(RhythmParameter.intro.toPid(), on, DependencySetup.shared.highLevelPCRSender, completion)

  fun setEnding(on: Boolean, completion: (KotlinErrorType?) -> Unit = {}) =
    sendParameterChange(RhythmParameter.ending.toPid(), on, DependencySetup.shared.highLevelPCRSender, completion)

  fun setSynchro(on: Boolean, completion: (KotlinErrorType?) -> Unit = {}) =
    sendParameterChange(RhythmParameter.synchro.toPid(), on, DependencySetup.shared.highLevelPCRSender, completion)

  fun setRecRhythm(on: Boolean, completion: (KotlinErrorType?) -> Unit = {}) =
    sendParameterChange(RhythmParameter.recRhythm.toPid(), on, DependencySetup.shared.highLevelPCRSender, completion)

  fun setRhythm(rhythm: RhythmDataInfo, completion: (KotlinErrorType?) -> Unit = {}) =
    sendParameterChange(RhythmParameter.rhythmType.toPid(), rhythm.id, DependencySetup.shared.highLevelPCRSender, completion)

  /**
   * - returns: synchro state of the rhythm
   */
  fun isSynchro(): Boolean {
    return this.parameterStore.getValue(RhythmParameter.synchro.toPid()) as? Boolean ?: false
  }

  /**
   * sends and stores the given ParameterChange
   */
  fun sendParameterChange(pid: Pid, value: Any?, sender: PCRSendable, completion: (KotlinErrorType?)->Unit) {
    sender.sendAndStoreWithError(pid, value,
        writing = DefaultStorageWriter(), storeable = parameterStore,
        callback = { error: KotlinErrorType? ->
          completion(error)
        })
  }

  /**
   * Sets rhythm play status.
   *
   * @param play Set Playing if true, Stopped if false
   * @param pcrSender define pcr sender from external service
   * @param completion callback for error handling nil if no error, error with code and detailErrorCode if failed
   */
  fun setRhythmPlayStatus(
      play: Boolean,
      pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender,
      completion:(KotlinErrorType?)->Unit) {

    // Set Rhythm state
    // stash a weak reference to self for the asynchronous value callback
    val controllerRef = WeakReference(this)

    DependencySetup.shared.changeRhythmPlayStatusUC.changePlayStatus(play)
        .subscribe(
            {
              // If the controller was released before the result arrived, the completion is
              // skipped entirely and the caller gets no callback.
              if (controllerRef.get() != null) {
                completion(null)
              }
            },
            { error ->
              if (controllerRef.get() != null) {
                completion(error as? KotlinErrorType)
              }
            }
        )
        .addTo(this.compositeDisposable)
  }

  /**
   * Stops playing rhythm based on its 'ending' mode.
   *
   * @param pcrSender define pcr sender from external service
   * @param completion Completion closure, with optional error
   */
  fun stopRhythmSound(pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender, completion: (KotlinErrorType?) -> Unit) {
    if (isRhythmPlaying()) {
      // With ending on, two stop requests are chained. The second is sent only after the first
      // succeeds. On the first error, that error is reported and no second request is made.
      if (isEnding()) {
        // With ending on, a first stop request...
        this.setRhythmPlayStatus(false, pcrSender = pcrSender, completion = { error: KotlinErrorType? ->
          if (error == null) {
            // ... is followed by a second one.
            this.setRhythmPlayStatus(false, pcrSender = pcrSender, completion = completion)
          } else {
            completion(error)
          }
        })
      } else {
        // Otherwise, a single stop request.
        this.setRhythmPlayStatus(false, pcrSender = pcrSender, completion = completion)
      }
    } else {
      // Nothing to do
      completion(null)
    }
  }

  /**
   * Stops rhythm in case the rhythm is playing or has SyncStart enabled
   */
  fun stopRhythmSyncStartWhenSyncStartOn(completion: ((KotlinErrorType?) -> Unit)?) {
    // When the rhythm is neither playing (with sync taken into account) nor armed for sync start,
    // the call completes at once with no error.
    if (!this.isRhythmPlayingWithSync() && !this.isSyncStartOn()) {
      completion?.invoke(null)
    } else {
      this.stopRhythmSound(completion = { error: KotlinErrorType? ->
        completion?.invoke(error)
      })
    }
  }

  /**
   * Stops rhythm in case the rhythm is playing
   */
  fun stopRhythmWhenPlaying(completion: ((KotlinErrorType?) -> Unit)?) {
    // The completion runs exactly once on either path, because the early return keeps the null
    // completion below from firing after a stop request.
    if (DependencySetup.shared.appStateStore.state.spec.rhythmStartStopAbility == RhythmStartStopAbility.yes && this.isRhythmPlaying()) {
      this.stopRhythmSound(completion = { error: KotlinErrorType? ->
        completion?.invoke(error)
      })
      return
    }
    completion?.invoke(null)
  }

}
