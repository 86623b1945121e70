/*
 * Resets style state on a model change: the block passed with the store to MediaSessionCompat.P5
 * clears the playing flag, then either sets the model's default style and its tempo or clears the
 * style, depending on the spec's style screen ability.
 */
package jp.co.dalratix.smartpianistcore.usecase.style

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.repository.style.StyleRepository
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.spec.StyleScreenAbility
import jp.co.dalratix.smartpianistcore.value.DefaultValue

/**
 * モデル変更時のスタイルの状態の初期化を行う実装
 *
 * モデル(楽器本体機種)の切り替え時、スタイルの演奏状態の解除とテンポ・スタイルの初期化を行う
 */
class InitializeStyleStateOnModelChangeUCImpl(
        appStateStore: Store<AppState>,
        defaultValue: DefaultValue,
        styleRepository: StyleRepository
): InitializeStyleStateOnModelChangeUC {

    /**
     * Kept as a lambda so that each call builds a new Completable for the given instType.
     */
    private val initializer = { instType: InstrumentType ->
        MediaSessionCompat
                .P5(appStateStore) {
                    it.value.style.isPlaying = false

                    when (it.value.spec.styleScreenAbility) {
                        // Only this case loads a style. Any other ability leaves the style null
                        // and the tempo unchanged.
                        StyleScreenAbility.yes -> {
                            val defaultStyleId = defaultValue.getStyleId(instType)
                            it.value.style.style = styleRepository.findStyleById(defaultStyleId)
                            // Reads the style assigned on the line above, so the order matters. If
                            // nothing is found for the default id, the !! throws.
                            it.value.systemState.systemTempo = it.value.style.style!!.defaultBPM
                            Unit
                        }
                        else -> {
                            it.value.style.style = null
                        }
                    }
                }
    }

    override fun initializeStyleState(instType: InstrumentType): Completable = initializer(instType)
}
