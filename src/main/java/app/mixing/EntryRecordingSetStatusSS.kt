package app.mixing

/** Keeps the parts' octave levels in the store as the instrument reports them; it works from its construction on. */
interface EntryRecordingSetStatusSS
