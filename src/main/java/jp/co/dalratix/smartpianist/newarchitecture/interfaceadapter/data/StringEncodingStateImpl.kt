/*
 * Publishes the string encoding held in the app state store as an Observable. It watches the store
 * twice, once for the string encoding ability and once for the utility menu's encoding, drops
 * repeats on each, joins them with combineLatest and keeps only the encoding.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.system.StringEncoding
import jp.co.dalratix.smartpianistcore.protocols.data.state.system.StringEncodingState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.spec.StringEncodingAbility

class StringEncodingStateImpl(appStateStore: Store<AppState>) : StringEncodingState {
  /**
   * Because the ability still feeds combineLatest, a change of ability alone emits the current
   * encoding again, so subscribers can see the same encoding twice in a row; nothing is emitted
   * until both streams have a value.
   */
  private val stringEncodings: Observable<StringEncoding> = Observable.combineLatest(
      appStateStore.observe().map { it.stringEncodingAbility }.distinctUntilChanged(),
      appStateStore.observe().map { it.utilityMenuState.stringEncoding }.distinctUntilChanged(),
      BiFunction<StringEncodingAbility, StringEncoding, Pair<StringEncodingAbility, StringEncoding>> { ability, encoding ->
        Pair(ability, encoding)
      }
  )
      .map { (_, encoding) -> encoding }

  /**
   * The getter returns the one stream built at construction; each subscriber opens its own
   * subscriptions to the store.
   */
  override val stringEncoding get() = stringEncodings
}
