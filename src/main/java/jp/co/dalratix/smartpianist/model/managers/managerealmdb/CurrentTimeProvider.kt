/*
 * Implements CurrentTimeProviding by returning a fresh Date built from the system clock.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import java.util.Date

class CurrentTimeProvider : CurrentTimeProviding {

    override fun now(): Date = Date()

}
