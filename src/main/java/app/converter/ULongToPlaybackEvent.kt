/*
 * Maps the raw value to a PlaybackEvent through fromCode; an unknown code makes the !! throw.
 */
package app.converter

import io.reactivex.functions.Function
import app.settings7.PlaybackEvent
import kotlin.ULong

object ULongToPlaybackEvent : Function<ULong, PlaybackEvent> {

    override fun apply(value: ULong): PlaybackEvent {

        return PlaybackEvent.fromCode(value.toLong())!!

    }

}
