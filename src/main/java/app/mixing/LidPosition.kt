package app.mixing

/** Keeps the parts' on/off in the store as the instrument reports them, with the follow-ups; it works from its construction on. */
interface LidPosition
