/*
 * Declares now(), which returns a Date; CurrentTimeProvider answers it from the system clock.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import java.util.Date

interface CurrentTimeProviding {
    fun now(): Date
}
