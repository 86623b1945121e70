package app.recording

/** Handles the instrument's reasons for stopping a MIDI song recording (its handler subscribes when built). */
interface RecordStopReasonUseCase
