package app.mixing

/** Keeps the parts' volumes in the store, and the aux input's in the local backup, as the instrument reports them; it works from its construction on. */
interface VolumeChangeUseCase
