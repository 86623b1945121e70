/*
 * Lists the instrument series a PDF folder can belong to and maps each one to a string resource
 * and a localized display name.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

enum class SeriesType {
    Non,
    P,
    YDP,
    CVP,
    CSP,
    CLP,
    AvantGrand,
    Silent,
    TA,
    Other,
    ;

    /**
     * Non has no resource and yields null; every other constant maps to its own select_pdf_folder
     * string.
     */
    val nameResId get(): Int? {
        return when (this){
            Non -> null
            P -> R.string.select_pdf_folder_p
            YDP -> R.string.select_pdf_folder_ydp
            CVP -> R.string.select_pdf_folder_cvp
            CSP -> R.string.select_pdf_folder_csp
            CLP -> R.string.select_pdf_folder_clp
            AvantGrand -> R.string.select_pdf_folder_avant_grand
            Silent -> R.string.select_pdf_folder_silent
            TA -> R.string.select_pdf_folder_ta
            Other -> R.string.select_pdf_folder_other
        }
    }

    /**
     * Looked up through Localize on every access, so the text follows the current localization;
     * Non gives an empty string, and P resolves through nameResId, which is non-null for P.
     */
    val displayName get(): String{
        return when(this){
            Non -> ""
            P -> Localize.getMessage(nameResId!!)
            YDP -> Localize.getMessage(R.string.select_pdf_folder_ydp)
            CVP -> Localize.getMessage(R.string.select_pdf_folder_cvp)
            CSP -> Localize.getMessage(R.string.select_pdf_folder_csp)
            CLP -> Localize.getMessage(R.string.select_pdf_folder_clp)
            AvantGrand -> Localize.getMessage(R.string.select_pdf_folder_avant_grand)
            Silent -> Localize.getMessage(R.string.select_pdf_folder_silent)
            TA -> Localize.getMessage(R.string.select_pdf_folder_ta)
            Other -> Localize.getMessage(R.string.select_pdf_folder_other)
        }
    }
}
