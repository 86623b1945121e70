/*
 * Runs once the serial checker certifies: it stores true under a fixed key in
 * UserDefaults.standard, then asks the same checker to verify the serial with false, chaining
 * SerialCheckerSuccessAction for the fragment and song.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.model.audiodemo.UserDefaults
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.song.pdf.PDFScoreSerialCheckerFragment

internal class SerialCheckerCertifiedAction(
    private val checker: PDFScoreSerialCheckerFragment,
    private val fragment: SongSelectDetailFragment,
    val info: SongDataInfo
) : () -> Unit {
    override fun invoke() {
        val defaults = UserDefaults.standard
        // The flag is written before verifySerial is called, so it is already stored when the
        // success chain starts.
        defaults.set(true, "BralaNoStateCertified")
        checker.verifySerial(false, SerialCheckerSuccessAction(fragment, info))
    }
}
