/*
 * Each-key setting calls as Completables. EachKeySettingEffects runs reset for every
 * ResetEachKeySetting action, and the note can be stepped, set or defaulted.
 */
package usecase

import app.layout.SettingMode
import io.reactivex.Completable

interface ChangeEachKeySettingUC {
    fun changeMode(mode: SettingMode): Completable

    fun decrementNote(): Completable

    fun incrementNote(): Completable

    fun setDefaultNote(): Completable

    fun changeNote(value: Long): Completable

    fun compare(): Completable

    fun reset(): Completable

    fun showPopupOfSelectKey(): Completable
}
