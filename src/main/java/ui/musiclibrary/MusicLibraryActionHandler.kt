/*
 * Turns music library actions into sync calls on the controller. Actions pushed into the observer
 * from currentState all reach one subject. Five subscriptions, set up once in the constructor,
 * each filter for one action type, read its tab number or item pointer, and run the matching
 * controller call through SerialProcessor. Four of them use concatMap, so calls of that kind run
 * one after another.
 */
package ui.musiclibrary

import io.reactivex.disposables.CompositeDisposable
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.autofire.ThrottleUtils
import app.musiclibrary.SyncController
import app.song.MusicLibraryTab
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observer

internal class MusicLibraryActionHandler(
  musicLibraryUC: SyncController
) : StateSource {

  private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
  private val disposables = CompositeDisposable()

  init {
    actionSubject
      .filter(ActionKindFilterFive)
      .concatMap { action: SPAction ->
        val tabNumber = action.value!!
        val tabNumberInt = tabNumber.intValue!!.toInt()
        val category = MusicLibraryTab.categoryAt(tabNumberInt - 1)
        SerialProcessor.process(musicLibraryUC.pullSync(category), false).toObservable<Any>()
      }
      .subscribe()
      .addTo(disposables)
    actionSubject
      .filter(ActionKindFilterOne)
      .concatMap { action: SPAction ->
        val pointer = action.value!!.musicLibraryItemPointer!!
        // syncRange gets itemIndex as is, while mergeSync and resolveSync below get itemIndex
        // minus one.
        SerialProcessor.process(
          musicLibraryUC.syncRange(
            pointer.itemIndex, pointer.listIndex,
            MusicLibraryTab.categoryAt(pointer.tabNumber.toInt() - 1)
          ), false
        ).toObservable<Any>()
      }
      .subscribe()
      .addTo(disposables)
    actionSubject
      .filter(ActionKindFilterTwo)
      .concatMap { input: SPAction ->
        val tabNumber = input.value!!
        val tabNumberInt = tabNumber.intValue!!.toInt()
        // Here too the tab number is shifted down by one before categoryAt.
        val category = MusicLibraryTab.Companion.categoryAt(tabNumberInt - 1)
        SerialProcessor.process(
          musicLibraryUC.pushSync(
            category
          ), false
        )
          .toObservable<Any>()
      }
      .subscribe()
      .addTo(disposables)
    // Item selection goes through ThrottleUtils.flatMapDropping rather than concatMap.
    ThrottleUtils.flatMapDropping(
      actionSubject.filter(ActionKindFilterThree)
    ) { input: SPAction ->
      val pointer = input.value!!.musicLibraryItemPointer!!
      // The item index is lowered by one here: an itemIndex of 3 is passed as 2.
      SerialProcessor.process(
        musicLibraryUC.mergeSync(
          pointer.itemIndex - 1, pointer.listIndex,
          MusicLibraryTab.categoryAt(pointer.tabNumber.toInt() - 1)
        ), false
      )
        .toObservable<Any>()
    }
      .subscribe()
      .addTo(disposables)
    actionSubject
      .filter(ActionKindFilterFour)
      .concatMap { action: SPAction ->
        val pointer = action.value!!.musicLibraryItemPointer!!
        SerialProcessor.process(
          musicLibraryUC.resolveSync(
            pointer.itemIndex - 1, pointer.listIndex,
            MusicLibraryTab.categoryAt(pointer.tabNumber.toInt() - 1)
          ), false
        ).toObservable<Any>()
      }
      .subscribe()
      .addTo(disposables)
  }

  /**
   * Every subscription above sees each action pushed here, and its filter decides whether it acts
   * on it.
   */
  override fun currentState(): Observer<SPAction> = actionSubject
}
