package jp.co.dalratix.smartpianist.parametercontroller.style

/**
 * Single instance, created when this file's top-level class is first loaded.
 */
val styleController = StyleController()
