package app.mixing

/** Sets a part's voice as the instrument reports its voice index, with the voice screens' categories and mode; it works from its construction on. */
interface ChangeVoiceOnIndexUC
