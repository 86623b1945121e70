/*
 * Toggles the enabled state of the left or right score part through the PlayPauseControl methods:
 * play flips the right part and pause flips the left. Each action first asks the
 * PartStateCalculator whether that side may change for the current store state. If it may, a task
 * dispatches the flip to the store; otherwise a LogicError is thrown. Both entry points wrap the
 * action in defer, so the check runs at subscription time and the throw reaches subscribers as the
 * Completable's error instead of escaping the call.
 */
package app.usecase3

import app.backup.PartStateCalculator
import app.backup.PartStateCalculator as PartStateCalculatorImpl
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.store.AppStore
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable

/** Partをトグルするユースケースの実装 */
internal class ChangeShowScorePartUC(
  private val store: AppStore = InjectorHolder.injector().appStore(),
  private val conditionMaker:PartStateCalculator = PartStateCalculatorImpl()
) : PlayPauseControl {

  /** 左パートの切り替え処理 */
  private fun leftPartAction():Completable = store
    .state
    .let{
      // The permission check uses the state read just above, while the flipped value is computed
      // later from the state handed to dispatch.
      if (conditionMaker.getPartStates(it).canChangeLeft()) {
        CompletableTasks.fromTask {
          // The inner it shadows the outer state, so isEnabled is read from the dispatched state;
          // true becomes false and false becomes true.
          store.dispatch {
            // パートの有効無効切り替え
            it.song
              .showScoreLeftPart
              .setEnabled(!it.song.showScoreLeftPart.isEnabled())
          }
        }
      } else {
        // Thrown rather than returned as Completable.error; only because pause wraps this in defer
        // does it arrive as an error signal.
        throw LogicError.LogicError("\u3042\u308a\u3048\u306a\u3044\u6761\u4ef6\u3067\u306e\u5024\u306e\u5909\u66f4")
      }
    }

  /** 右パートの切り替え処理 */
  private fun rightPartAction():Completable = store
    .state
    .let{
      // This mirrors the left side but toggles showScoreRightPart, guarded by canChangeRight().
      if (conditionMaker.getPartStates(it).canChangeRight()) {
        // Same pattern as the left part, but guarded by canChangeRight and flipping
        // showScoreRightPart.
        CompletableTasks.fromTask {
          store.dispatch {
            // パートの有効無効切り替え
            it.song
              .showScoreRightPart
              .setEnabled(!it.song.showScoreRightPart.isEnabled())
          }
        }
      } else {
        throw LogicError.LogicError("\u3042\u308a\u3048\u306a\u3044\u6761\u4ef6\u3067\u306e\u5024\u306e\u5909\u66f4")
      }
    }

  /**
   * 右パートの有効無効を切り替える。
   * 切り替えられない状態ならエラーになる
   */
  override fun play(): Completable {
    // play() toggles the right part, showScoreRightPart.
    return Completable
      .defer { rightPartAction() }
      .enhanceCompletable("ChangeShowScorePartUCImpl.changeRightPart.toggle")
  }

  /**
   * 左パートの有効無効を切り替える。
   * 切り替えられない状態ならエラーになる
   */
  override fun pause(): Completable {
    // pause() toggles the left part, showScoreLeftPart.
    return Completable
      .defer { leftPartAction() }
      .enhanceCompletable("ChangeShowScorePartUCImpl.changeLeftPart.toggle")
  }
}
