/*
 * Moves the app between AppModes by rebuilding the mode path held in AppStore. observeChanged
 * builds the new path with the organizer and diffs it against the current path. It runs exit work
 * for removed modes, then entry work for added modes, writes the path to the store, then runs the
 * delayed preparation for the added modes, and finally sends a screen name. observeAdded,
 * observeRemoved and observeAll only choose a destination from current state and then go through
 * observeChanged. Every method defers its work, so store state is read when the Completable is
 * subscribed, not when the method is called.
 */
package app.navigation

import app.backup.AnalyticsSender
import app.di.InjectorHolder
import app.di.ServiceConfig
import app.logging.Logger
import app.model3.AppMode
import app.model3.SPOrientation
import app.navigation.SyncTaskFactory as AppModeDestinationOrganizer
import app.rx.enhanceCompletable
import app.state.detailedLabel
import app.state.flattenSteps
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class ChangeAppModeUseCase(
  private val appModeAvailability: ServiceConfig = InjectorHolder.injector.serviceConfig(),
  private val appStateStore: AppStore        = InjectorHolder.injector.appStore(),
  private val enterAppModeUC: EnableStateObservables = InjectorHolder.injector.enterAppModeUseCase(),
  private val exitAppModeUC: StatusObservable = InjectorHolder.injector.exitAppModeUseCase(),
  private val appModeDestinationOrganizer: AppModeDestinationOrganizer = InjectorHolder.injector.appModeDestinationOrganizer(),
  private val logger: Logger                    = InjectorHolder.injector.logger(),
  private val sendAnalyticsSS: AnalyticsSender = InjectorHolder.injector.sendAnalyticsUseCase(),
): ItemObservables {
  override fun observeAll(): Completable = Completable
    .defer {
      // With an empty path, steps.last() or the !! below throws inside defer, so the returned
      // Completable fails instead of navigating.
      val steps = appStateStore.state.appMode.path.flattenSteps()
      
      // Example: in landscape with groups [[A, B], [C, D]], the last group has two modes and D is
      // neither excluded mode, so observeRemoved(C) navigates to B. In portrait, the same path
      // gives observeRemoved(D), which navigates to C.
      val popOne = when {
        // ・画面が横
        // ・グループ数が2つ以上あるのに、一番後ろのグループにあるモード数が2件以下
        // ・最後のモードが特定の2つのモードではない
        // の場合、一番後ろのグループの先頭モードの1つ前へ戻す
        (
          appStateStore.state.device.display.orientation == SPOrientation.OrientationLandscape &&
          appStateStore.state.appMode.path.groups.size >= 2 &&
          appStateStore.state.appMode.path.groups.last().modes.size <= 2 &&
          steps.last() != AppMode.RecordChangeRecordingMethodToMidiConfirm &&
          steps.last() != AppMode.ConnectionWizardStep1a2
        ) -> observeRemoved(appStateStore.state.appMode.path.groups.last().modes.first())
        else -> observeRemoved(steps.lastOrNull()!!)
      }
      // popOne is the deferred result, so the chosen back step is subscribed only as part of this
      // Completable.
      popOne
    }
    .enhanceCompletable("ChangeAppModeUC.back")
  
  /**
   * The orientation is read at subscription time, so a rotation between the call and the
   * subscription is taken into account.
   */
  override fun observeAdded(destination: AppMode): Completable = Completable.defer {
    observeChanged(
      destination,
      appStateStore.state.device.display.orientation
    )
  }
  
  override fun observeRemoved(mode: AppMode): Completable = Completable
    .defer {
      val steps = appStateStore.state.appMode.path.flattenSteps()
      // indexOfFirst takes the first match, so a mode listed twice in the path moves to the step
      // before its earliest occurrence.
      val index = steps.indexOfFirst { it == mode }
      when {
        // An unknown mode is only logged, and the Completable completes normally rather than
        // failing.
        index == -1 -> {
          logger.log("ChangeAppModeUC change to previous of $mode: 指定したAppModeは現在のAppModePathに存在しません")
          Completable.complete()
        }
        // After the -1 case, only index 0 reaches this branch: the first step has no predecessor.
        index <= 0 -> {
          logger.log("ChangeAppModeUC change to previous of $mode: 指定したAppModeは先頭なので、1つ前には戻れません")
          Completable.complete()
        }
        else -> observeAdded(steps.get(index - 1))
      }
    }
    .enhanceCompletable("ChangeAppModeUC changeToPreviousOf $mode")
  
  override fun observeChanged(
    destination: AppMode,
    orientation: SPOrientation
  ): Completable {
    return Completable
      .defer {
        // The old path is captured before create() runs, and create() is also given the store, so
        // the diff compares the path as it was at subscription time.
        val oldState = appStateStore.state.appMode.path
        // 新しいAppModePathを定義する
        val newState = appModeDestinationOrganizer.create(destination, orientation, appStateStore)

        // 必要なON/OFF処理を一括で行う (OFFのリスト -> ONのリスト -> state更新のみ -> ONのリストの追加処理 -> 画面名)
        val turnOff = Completable.concat(
          ItemSetDiff
            .getRemoved(oldState, newState)
            .map { item -> exitAppModeUC.observeStatus(item) }
        )
        // concat subscribes the entry Completables one after another, in the order getAdded
        // returns them, and an error stops the remaining ones.
        val turnOn = Completable.concat(
          ItemSetDiff
            .getAdded(oldState, newState)
            .map { item -> enterAppModeUC.observeEnabled(item) }
        )
        // This is built from observeDisabled, so each added mode that has preparation work waits
        // one second before that work starts, and each wait runs in turn.
        val backupOnOff = Completable.concat(
          ItemSetDiff
            .getAdded(oldState, newState)
            .map { item -> enterAppModeUC.observeDisabled(item) }
        )

        // andThen subscribes each stage only after the previous one completes, so every exit
        // finishes before any entry starts. If any exit or entry fails, the new path is never
        // dispatched and no screen name is sent.
        turnOff
          .andThen(turnOn)
          .andThen(appStateStore.dispatchUpdate { s -> s.appMode.setPath(newState) })
          .andThen(backupOnOff)
          // 画面名は他の処理が全て完了してから送信する
          .andThen(sendScreenName(destination))
      }
      .enhanceCompletable("ChangeAppModeUC.change $destination")
  }
  
  private fun sendScreenName(appMode: AppMode): Completable  = Completable
    .defer {
      // detailedLabel is given the state as it is after the new path was dispatched.
      val label = appMode.detailedLabel(appStateStore.state)
      when {
        // A mode without a label sends nothing, and navigation still completes normally.
        label == null -> Completable.complete()
        else -> sendAnalyticsSS.sendScreen(label)
      }
    }
}
