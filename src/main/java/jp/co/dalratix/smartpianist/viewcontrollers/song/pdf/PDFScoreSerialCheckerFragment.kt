/*
 * Shows a screen where the user picks an instrument series and enters a serial number, sized to a
 * share of the display and filled with localized texts. onCreateView sets binding, which onResume
 * then uses, so onResume must come after it. onResume also attaches the check, submit and close
 * listeners, each given this fragment. Those listeners and OnTapOkResultHandler read and write the
 * public fields, so selectedSeries, serialNumber, onSuccessCallback and completion act as state
 * shared with those classes. verifySerial turns that state into an InputCheckerError.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentPdfScoreSerialCheckerBinding
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFScoreSerialCheckerImpl
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.SeriesType
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class PDFScoreSerialCheckerFragment : CommonFragment() {

    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentPdfScoreSerialCheckerBinding
    val checker = PDFScoreSerialCheckerImpl()

    /**
     * verifySerial reports null and SeriesType.Non as two different errors.
     */
    var selectedSeries: SeriesType?= null

    var serialNumber: String? = null

    var tooltip: SimpleTooltip?=null

    /**
     * Called by OnTapOkResultHandler on a successful download, before the fragment is dismissed.
     */
    var onSuccessCallback: (()-> Unit)? = null

    /** Run when the screen is dismissed. */
    var completion: (() -> Unit)? = null


    enum class InputCheckerError {
        SelectedSeriesIsNil,
        SelectedSeriesIsNon,
        SerialNumberIsEmpty,
        SerialNumberIsNil,
        WrongSerialNumber
    }

    companion object {
        const val initialValue: Int = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(R.layout.fragment_pdf_score_serial_checker, container, false)
        binding = FragmentPdfScoreSerialCheckerBinding.bind(layout)
        return layout
    }

    override fun onResume() {
        super.onResume()

        // Listeners are set again on every resume, each replacing the previous one.
        binding.checkButton.setOnClickListener(CheckButtonClickListener(this))

        binding.submitButton.setOnClickListener(SubmitButtonClickListener(this))

        binding.closeButton.setOnClickListener(CloseButtonClickListener(this))
        binding.progressContainer.setBackgroundColor(AppColor.backgroundColor)

        // The size is changed only while the app is in the foreground; otherwise the layout keeps
        // its existing size.
        if(false == CommonUtility.isAppInBackground){
            // Height is 90% of the screen height; width is that height divided by the screen's width/height ratio
            var originalLayoutWidth = resources.displayMetrics.widthPixels
            var originalLayoutHeight = resources.displayMetrics.heightPixels
            var h = originalLayoutHeight * 0.9
            // For a 1920 by 1080 display, h is 972 and the ratio is about 1.778, so w is about
            // 546.75 and becomes 546 after toInt truncation.
            var w = h / (originalLayoutWidth.toDouble() / originalLayoutHeight)
            val layoutParam = binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParam.width = w.toInt()
            layoutParam.height = h.toInt()
        }

        binding.subtitleText.text = Localize.getString(R.string.radiobutton_title)
        binding.errorText.text = Localize.getString(R.string.label_message_select_instrument)
        binding.resultText.text = Localize.getString(R.string.serialcode_title)
        binding.titleText.text = Localize.getString(R.string.instument_management_title)
        binding.submitButton.text = Localize.getMessage(R.string.check_button_text)
        binding.checkButton.text = Localize.getMessage(R.string.button_ok)
    }

    /**
     * Checks the series and the serial number entered; completion runs only for a number that
     * passes. The check of the number itself is not part of this build, so none passes.
     */
    fun verifySerial(showError: Boolean, completion: () -> Unit): InputCheckerError {
        // Cases are checked top to bottom, so the first missing input wins. A missing series hides
        // any serial error, and a non-null but empty number gives SerialNumberIsEmpty.
        val error = when {
            selectedSeries == null -> InputCheckerError.SelectedSeriesIsNil
            selectedSeries == SeriesType.Non -> InputCheckerError.SelectedSeriesIsNon
            serialNumber == null -> InputCheckerError.SerialNumberIsNil
            serialNumber!!.isEmpty() -> InputCheckerError.SerialNumberIsEmpty
            else -> InputCheckerError.WrongSerialNumber
        }
        // The error label is only shown here; this method does not hide it or change the text set
        // in onResume.
        if (showError) binding.errorText.visibility = View.VISIBLE
        return error
    }

    override fun onPause() {
        // The keyboard is hidden before the base class runs its own pause handling.
        CommonUI.hideKeyboard(requireContext())
        super.onPause()
    }
}
