package app.style2

import app.settings7.SongSection
import io.reactivex.Completable

/** Selects a style section (on press and on release). */
interface SectionSelectUseCase {
    fun change(value: SongSection, isDown: Boolean): Completable
}
