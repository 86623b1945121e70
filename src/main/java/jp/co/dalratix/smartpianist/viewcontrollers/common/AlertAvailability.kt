package jp.co.dalratix.smartpianist.viewcontrollers.common

/** An alert can be shown only while one of the app's activities is active. */
fun canShowAlert(): Boolean = ActivityStore.isActive
