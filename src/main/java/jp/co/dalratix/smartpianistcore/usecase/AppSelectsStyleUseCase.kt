/*
 * Declares selecting a style as a Completable whose work runs when it is subscribed.
 */
package jp.co.dalratix.smartpianistcore.usecase

import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.Style

interface AppSelectsStyleUseCase {
    fun selectStyle(style: Style): Completable
}
