/*
 * Each function reads one video player message by passing readMessage a per-tag callback. It then
 * builds the message from the collected values and the unknown fields that readMessage returns.
 * Fields missing from the input keep their defaults: empty path, 0.0 seconds, or no call case. For
 * the call message, the last case tag read wins if several appear.
 */
package app.action2

import pbandk.MessageDecoder
import app.action2.VideoPlayerCall.VideoPlayerCallOneOf

fun decodeVideoPlayerCall(decoder: VideoPlayerCall.Companion, gs: MessageDecoder): VideoPlayerCall {
  // Stays null when no case tag appears. Tags outside 1 to 5 leave it as it is.
  var oneOf: VideoPlayerCallOneOf<*>? = null
  val unknownFields = gs.readMessage(decoder) { tag, value ->
    when (tag) {
      // Each cast assumes the value read for that tag has the listed type; any other type throws
      // ClassCastException.
      1 -> oneOf = VideoPlayerCallOneOf.LoadCase(value as VideoPlayerLoad)
      2 -> oneOf = VideoPlayerCallOneOf.UnloadCase(value as VideoPlayerUnload)
      3 -> oneOf = VideoPlayerCallOneOf.PlayCase(value as VideoPlayerPlayState)
      4 -> oneOf = VideoPlayerCallOneOf.StopCase(value as VideoPlayerStop)
      5 -> oneOf = VideoPlayerCallOneOf.SeekCase(value as VideoPlayerSeek)
    }
  }
  return VideoPlayerCall(oneOf, unknownFields)
}

fun decodeVideoPlayerLoad(decoder: VideoPlayerLoad.Companion, gs: MessageDecoder): VideoPlayerLoad {
  var filePath = ""
  val unknownFields = gs.readMessage(decoder) { tag, value ->
    when (tag) {
      1 -> filePath = value as String
    }
  }
  return VideoPlayerLoad(filePath, unknownFields)
}

fun decodeVideoPlayerPlayState(decoder: VideoPlayerPlayState.Companion, gs: MessageDecoder): VideoPlayerPlayState {
  // The no-op callback keeps nothing, so the only content of the result is what readMessage
  // returns as unknown fields.
  val unknownFields = gs.readMessage(decoder, IgnorePlayStateFields)
  return VideoPlayerPlayState(unknownFields)
}

fun decodeVideoPlayerSeek(decoder: VideoPlayerSeek.Companion, gs: MessageDecoder): VideoPlayerSeek {
  var positionSec = 0.0
  val unknownFields = gs.readMessage(decoder) { tag, value ->
    when (tag) {
      // Position in seconds; a repeated tag 1 overwrites the earlier value.
      1 -> positionSec = value as Double
    }
  }
  return VideoPlayerSeek(positionSec, unknownFields)
}

fun decodeVideoPlayerStop(decoder: VideoPlayerStop.Companion, gs: MessageDecoder): VideoPlayerStop {
  val unknownFields = gs.readMessage(decoder, IgnoreStopFields)
  return VideoPlayerStop(unknownFields)
}

fun decodeVideoPlayerUnload(decoder: VideoPlayerUnload.Companion, gs: MessageDecoder): VideoPlayerUnload {
  val unknownFields = gs.readMessage(decoder, IgnoreUnloadFields)
  return VideoPlayerUnload(unknownFields)
}

// These messages have no known fields; everything read ends up in the unknown fields.
private val IgnoreUnloadFields: (Int, Any) -> Unit = { _, _ -> }

private val IgnorePlayStateFields: (Int, Any) -> Unit = { _, _ -> }

private val IgnoreStopFields: (Int, Any) -> Unit = { _, _ -> }
