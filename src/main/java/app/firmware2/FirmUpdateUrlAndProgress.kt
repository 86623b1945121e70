/*
 * Value type pairing a firmware update URI with its progress ratio.
 */
package app.firmware2

import android.net.Uri
import com.dalratix.kotlinutilitylib.Ratio

data class FirmUpdateUrlAndProgress(
    val url: Uri,
    val progress: Ratio
)
