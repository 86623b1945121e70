package app.recording

/** Keeps the system audio route in the store; it works from its construction on. */
interface SongPlayModeCheck
