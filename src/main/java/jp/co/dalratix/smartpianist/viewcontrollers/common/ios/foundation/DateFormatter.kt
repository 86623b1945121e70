/*
 * Holds a mutable locale, defaulting to Japan, and a format string.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

import java.util.Locale

class DateFormatter {
    var locale: Locale = Locale.JAPAN
    var format: String = "%02d:%02d:%02d:%03d"
}
