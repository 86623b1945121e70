package app.mixing

/** Keeps the keyboard's split point in the store and the local backup as the instrument reports it; it works from its construction on. */
interface HarmonyVolumeUseCaseApi
