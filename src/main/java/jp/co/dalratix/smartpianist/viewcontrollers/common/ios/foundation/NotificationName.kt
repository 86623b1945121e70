package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

/**
 * Declares no members, so it carries no notification names itself.
 */
object NotificationName
