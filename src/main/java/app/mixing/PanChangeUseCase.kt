package app.mixing

/** Keeps the parts' pans in the store as the instrument reports them; it works from its construction on. */
interface PanChangeUseCase
