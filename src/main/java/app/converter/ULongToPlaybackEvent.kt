package app.converter

import app.rx.function.i_2
import app.settings7.PlaybackEvent
import kotlin.ULong

object ULongToPlaybackEvent : i_2<ULong, PlaybackEvent> {

    override fun apply(value: ULong): PlaybackEvent {

        return PlaybackEvent.fromCode(value.toLong())!!

    }

}
