package jp.co.dalratix.smartpianist.viewcontrollers.common

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.model.managers.manageparameters.isAvailable
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Pair
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterBase
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayerStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.SystemTempoMaxIs280Ability
import kotlin.math.abs
import kotlin.math.floor

/**
 * Stateless helpers for views, bitmaps, the soft keyboard and tempo limits.
 */
object CommonUI {

    fun addFullScreenView(activity: Activity, view: View) {
        val container = activity.findViewById<FrameLayout>(android.R.id.content)
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun removeFullScreenView(activity: Activity, view: View) {
        val container = activity.findViewById<FrameLayout>(android.R.id.content)
        container.removeView(view)
    }

    /**
     * A BitmapDrawable's own bitmap is returned, not a new one, so recycling the result also
     * affects the drawable.
     */
    @UiThread
    /** A copy of the bitmap that can be drawn into. */
    fun convertBitmap(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

    fun drawableToBitmap(drawable: Drawable, config: Bitmap.Config): Bitmap {
        // Try cast drawable to BitmapDrawable
        if (drawable is BitmapDrawable) {
            // Return an original bitmap
            drawable.bitmap?.let { return it }
        }

        // Drawables with no intrinsic size report -1, and createBitmap rejects sizes of 0 or less,
        // hence the 1x1 fallback.
        val bitmap: Bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            // Create empty bitmap with 1x1 size
            Bitmap.createBitmap(1, 1, config)
        } else {
            // Create empty bitmap with appropriate size
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, config)
        }

        // Draw drawable to canvas
        val canvas = Canvas(bitmap)
        // This leaves the drawable's bounds changed to the bitmap size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        // Return drawable bitmap
        return bitmap
    }

    fun hideSoftInput(context: Context, editText: View) {
        // Get the input method manager instance
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // A view that is not attached has a null window token, so nothing is hidden.
        inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Shrinks the text size one step at a time, starting at [maxTextSize], until the text
     * fits inside the padded bounds of [view] or [minTextSize] is reached.
     *
     * @param view The view whose size and padding give the bounding box
     * @param text The text that is to be displayed in the `view`
     * @param singleLine True for using a single-line layout
     * @param maxTextSize The text size to start with
     * @param minTextSize The smallest text size that is returned
     * @param paint A [Paint] that is to be used when measuring the text
     * @param padding Extra space added to the measured width and height
     * @param forceHeightCheck True for checking the height even when it is wrap_content
     * @param forceWidthCheck True for checking the width even when it is wrap_content
     *
     * @return A [Pair] containing the adjusted text size and the line count.
     */
    fun fitTextSize(
        view: View, text: String,
        singleLine: Boolean = true,
        maxTextSize: Float, minTextSize: Float,
        paint: Paint = Paint(),
        padding: Float = 0f,
        forceHeightCheck: Boolean = false,
        forceWidthCheck: Boolean = false
    ): Pair<Float, Int> {
        // The bounding box
        val maxWidth = (view.width - (view.paddingEnd + view.paddingStart)).toFloat()
        // Before layout the view measures 0x0, so both limits are negative, nothing fits, and the
        // result is minTextSize.
        val maxHeight = (view.height - (view.paddingBottom + view.paddingTop)).toFloat()

        // A wrap_content height is not checked unless forced
        val ignoreHeight =
            view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && !forceHeightCheck

        // A wrap_content width is not checked unless forced
        val ignoreWidth =
            view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && !forceWidthCheck

        var textSize = maxTextSize
        // The caller's paint is left holding the last size tried.
        paint.textSize = textSize
        val fontMetrics = paint.fontMetrics
        // top is negative. Example: top -20 and descent 5 give 25; with maxHeight 80, multi-line
        // allows floor(80/25) = 3 lines.
        var lineHeight = abs(fontMetrics.top) + abs(fontMetrics.descent)
        var textWidth = paint.measureText(text)

        // Determine the number of lines allowed by the height
        var lines: Int = if (singleLine) 1 else floor(maxHeight / lineHeight).toInt()

        while (true) {
            // Assumes the text wraps evenly: width 300 over 3 lines needs 100 per line. If lines
            // is 0, the float division yields Infinity and the check fails.
            val tooWide = !ignoreWidth && maxWidth < textWidth / lines + padding
            val tooHigh = !ignoreHeight && maxHeight < lineHeight * lines + padding

            if (!tooWide && !tooHigh) {
                // The text fits with the current size
                return Pair(textSize, lines)
            }

            // The size is returned as minTextSize while lines comes from the last size tried.
            // Example: max 10.5 and min 10 try 10.5, then 9.5, then return 10 with the lines for
            // 9.5.
            if (minTextSize >= textSize) {
                // The smallest size is reached
                return Pair(minTextSize, lines)
            }

            // Try the next smaller size
            textSize -= 1f
            paint.textSize = textSize
            val smallerMetrics = paint.fontMetrics
            textWidth = paint.measureText(text)
            lineHeight = abs(smallerMetrics.top) + abs(smallerMetrics.descent)
            if (!singleLine) {
                lines = floor(maxHeight / lineHeight).toInt()
            }
        }
    }

    /**
     * The largest size up to textSize at which text fits on one line in the view, less frameInsetX
     * and frameInsetY on each side, measured in the view's typeface; with the line count.
     */
    fun adjustFontSize(view: TextView, text: String, textSize: Float, frameInsetX: Float, frameInsetY: Float): Pair<Float, Int> =
        fitTextSize(view, text, maxTextSize = textSize, minTextSize = 1f,
            paint = Paint().apply { typeface = view.typeface }, padding = 2 * maxOf(frameInsetX, frameInsetY))

    /**
     * Returns the maximum value for song system tempo
     */
    fun getSystemTempoMax(instrumentType: InstrumentType = dbManagerProvider.getCurrentInstType()): Int {
        val paramId = Pid.SYSTEM_TEMPO
        return if (paramId.isAvailable(instrumentType)) {
            val paramInfo = (ParameterInfoCenterProvider.getParameterInfoCenter(instrumentType) as ParameterInfoCenterBase).getDefaultValue(paramId)
            // The value is capped at 280 even if the parameter allows more.
            minOf((paramInfo as IntegerParamInfo).max, 280)
        } else {
            // 0 means the instrument has no system tempo parameter.
            0
        }
    }

    fun getMaxTempo(abilitySpec: AbilitySpec): Int {
        // tempoRange must be non-null even when the ability returns 280, since it is read first.
        val max: Int = abilitySpec.tempoRange!!.max
        return if (abilitySpec.systemTempoMaxIs280Ability == SystemTempoMaxIs280Ability.yes) {
            280
        } else {
            max
        }
    }

    /**
     * getIdentifier returns 0 when no resource matches.
     */
    fun getResourceId(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)

    /**
     * Example: density 2.0 turns 10 dp into 20 px.
     */
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /** dpToPx, under the name the Java views call it. */
    fun dpToPixels(context: Context, dp: Float): Float = dpToPx(context, dp)

    fun pxToDp(context: Context, px: Float): Float = px / context.resources.displayMetrics.density

    /** A size in points as pixels, scaled like the user's text size (convertFontSize). */
    fun scaledSize(context: Context, size: Float): Float = convertFontSize(context, size)

    /** A font size in points as pixels, scaled like the user's text size. */
    fun convertFontSize(context: Context, fontSize: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize, context.resources.displayMetrics)

    /**
     * A square input is returned as is, so the result may be the caller's own bitmap.
     */
    fun cropToSquare(srcBmp: Bitmap): Bitmap {
        // Return true if bitmap is square
        if (srcBmp.width == srcBmp.height) {
            // Return th same object
            // There is no need to clone or create a new object.
            return srcBmp
        }

        // Get smallest size from its height and width
        val cropSize = minOf(srcBmp.width, srcBmp.height)

        // Create a target bitmap that its size is cropSize x cropSize
        val dstBmp = Bitmap.createBitmap(cropSize, cropSize, Bitmap.Config.ARGB_8888)

        // Calculate X of src bitmap
        val x = if (srcBmp.width >= cropSize) (cropSize - srcBmp.width) / 2f else 0f

        // Calculate Y of src bitmap
        val y = if (srcBmp.height >= cropSize) (cropSize - srcBmp.height) / 2f else 0f

        // Paint the source bitmap on crop bitmap, start at X and Y
        val canvas = Canvas(dstBmp)
        canvas.drawBitmap(srcBmp, x, y, null)

        return dstBmp
    }

    fun toggleKeyboard(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard if it is shown, otherwise forces it to show.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /** Shows the soft keyboard for the view that has the focus in the current activity. */
    fun showIMM(context: Context) {
        val focus = ActivityStore.currentActivity?.currentFocus ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT)
    }

    /** A cell made from its layout takes the app's default line colours. */
    fun registerCell(cell: UITableViewCell) = applyDefaultCellColors(cell)

    /** Hides the soft keyboard shown for the view. */
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboard(context: Context) {
        // Uses the stored current activity, not context, for the window and focus. Failures are
        // printed, not thrown.
        val activity = ActivityStore.currentActivity ?: return
        try {
            // This soft input mode stays on the window after the call.
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            if (activity.currentFocus != null && activity.currentFocus!!.windowToken != null) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Editing requires playback stopped in STOP_IN_PLAY, setup finished, and not both
     * pendingLssForce and pendingLss set.
     */
    inline fun canEditSong(): Boolean {
        return SongRecController.instance.songControlSelector?.currentPlayStatus == SongPlayStatus.stop &&
            SongSetupWrapper.shared.isSetupFinished() &&
            (
                !SongSetupWrapper.shared.pendingLssForce ||
                    !SongSetupWrapper.shared.pendingLss
                )
    }

    fun setImmersiveMode(activity: AppCompatActivity) {
        val decorView = activity.window.decorView
        // windowInsetsController exists from API 30; older versions use the system UI flags for
        // the same hide-until-swipe behaviour.
        if (Build.VERSION.SDK_INT < 30) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else {
            decorView.windowInsetsController?.hide(
                WindowInsets.Type.statusBars() or
                    WindowInsets.Type.navigationBars()
            )
            decorView.windowInsetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Returns true when the editor action is IME_ACTION_DONE, IME_ACTION_GO or
     * IME_ACTION_SEND and the key event, if any, is an ACTION_DOWN.
     */
    fun isImeDoneAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // event is null when the action comes from the soft keyboard without a key event.
        val desiredAction = actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_ACTION_GO ||
            actionId == EditorInfo.IME_ACTION_SEND

        // Only the ACTION_DOWN of a key event counts, so a key press is handled once
        val validEvent = event == null || event.action == KeyEvent.ACTION_DOWN

        return desiredAction && validEvent
    }

    fun applyPlainCellStyle(cell: UITableViewCell) {
        cell.selectionStyle = UITableView.SelectionStyle.none

        cell.textLabel?.apply {
            // Size in dp, so it scales with screen density.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            setTextColor(AppColor.plainCellTextColor)
        }

        cell.lineColor = AppColor.plainCellLineColor
        cell.lineHighlightColor = AppColor.plainCellLineHighlightColor
    }

    fun applyDefaultCellColors(cell: UITableViewCell) {
        cell.lineColor = AppColor.cellLineColor
        cell.lineHighlightColor = AppColor.cellLineHighlightColor
    }
}
