package app.usecase3

import app.settings7.TransportState
import app.settings7.TransportState2
import app.song.PlaybackState2
import app.song.RecordState

// The instrument's song play control values as the device's play and record states, under the names
// the play control handlers (SongPlaybackSync) read them by: TransportStateKt's mappings, the plain
// message's always set, the extended one's null where the value tells nothing of the state
val TransportState2.toDevicePlayState: PlaybackState2 get() = TransportStateKt.toPlaybackState(this)
val TransportState2.toDeviceRecState: RecordState get() = TransportStateKt.toRecordState(this)
val TransportState.toPlayState: PlaybackState2? get() = TransportStateKt.toPlaybackState(this)
val TransportState.toRecState: RecordState? get() = TransportStateKt.toRecordState(this)
