package app.action

import io.reactivex.Completable

/**
 * The steps of [ChannelAdjustAction].
 */
interface ChannelAdjust {
    fun buildChannelAdjustAction(): Completable
}
