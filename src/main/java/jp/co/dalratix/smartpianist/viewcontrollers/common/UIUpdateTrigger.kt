package jp.co.dalratix.smartpianist.viewcontrollers.common

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.storedPids
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterCommandResultReceiver
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterCommandResultReceiverImpl
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.firstPid
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.toPid
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoController
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

/**
 * Last pid observed by [UIUpdateTrigger].
 */
val reversalPid = Pid.VOICE_DISPLAY_MODE_IS_REVERSAL

/**
 * The class that managed update trigger.
 *
 * @param storage A manager of parameters.
 * @param commandResultReceiver Receive communication result.
 */
class UIUpdateTrigger(
  storage : ParameterStorage = parameterStorage,
  private val commandResultReceiver : ParameterCommandResultReceiver = ParameterCommandResultReceiverImpl()
) : UpdateTriggering, GCAvoider {

  /**
   * Singleton.
   */
  companion object {
    /**
     * Shared instance. Each construction registers storage observers for every pid in range, so
     * extra instances add duplicate observers.
     */
    val shared = UIUpdateTrigger()
  }

  init {
    avoidGC()
  }

  /**
   * Detect wheather [UIUpdateTrigger] is active.
   */
  private val lifeDetector = LifeDetector("UIUpdateTrigger")

  /**
   * The map that will contain update triggers.
   */
  private var containers = mutableMapOf<Pid, HandlerContainer<() -> Unit>>()

  /**
   * Owner token for the storage observations.
   */
  private val lock : Any = Any()

  /**
   * Initializer of instance.
   */
  init {

    val defCtrl = PianoController.defaultInstance

    // Trigger for wheather [UIUpdateTrigger] is discarded.
    val weakOwner = WeakReference<UIUpdateTrigger>(this)

    // Store value from device.
    for (pidIndex in firstPid.ordinal..reversalPid.ordinal) {
      val pid = pidIndex.toPid()
      if (!storedPids.contains(pid)) storage.storeValueThen(
        lock, pid
      ) { weakOwner.get()?.postUpdate(pid) }
    }
    // The system tempo is kept in the app state (a stored pid, not in the storage): its changes there are its updates.
    DependencySetup.shared.appStateStore.observe().map { it.systemState.systemTempo }.distinctUntilChanged()
      .subscribe { weakOwner.get()?.postUpdate(Pid.SYSTEM_TEMPO) }

    // Errors and completions both refresh the UI for the pid, so views re-read their state
    // whatever the outcome.
    this.commandResultReceiver.setErrorHandler { pid, error ->
      weakOwner.get()?.postUpdate(pid)
    }
    this.commandResultReceiver.setCompletionHandler { pid, error ->
      weakOwner.get()?.postUpdate(pid)
    }
    this.commandResultReceiver.reset()

  }

  /**
   * Register action of update trigger.
   *
   * @param weakOwner Owner of the handler.
   * @param pid ID of parameters.
   * @param handler Action that update trigger for pid.
   */
  override fun registerHandler(weakOwner : Any, pid : Pid, handler : () -> Unit) {

    // Check the container for PID exist.
    if (containers [pid] == null) containers [pid] = HandlerContainer()

    // Register handler for PID.
    containers [pid] ?. addHandler(weakOwner = weakOwner, handler = handler)
  }

  /**
   * Runs all handlers registered for [pid] on the UI thread.
   */
  fun postUpdate(pid : Pid) {

    // If no handler was ever registered for this pid, nothing is posted.
    val container = containers [pid] ?: return

    CommonUtility.runOnUiThread {

      // Get all action.
      val handlers = container.allHandlers()

      for (h in handlers) h.invoke()
    }
  }

  fun removeHandlers(owner : Any) {
    // Drops this owner's handlers for every pid; the emptied containers stay in the map.
    for (key in containers.keys) containers [key] ?.removeHandler(owner)
  }

  fun removeHandler(owner : Any, pid : Pid) {
    containers [pid] ?.removeHandler(owner)
  }
}
