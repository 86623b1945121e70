package app.mixing

/** Keeps the parts' voice icons in the store as the instrument reports their voice numbers; it works from its construction on. */
interface AudioRecordingModeStep
