package app.style2

/** Keeps the style state in step with the section the instrument plays; works from its start. */
interface StyleSectionPlayStatusSyncUseCase
