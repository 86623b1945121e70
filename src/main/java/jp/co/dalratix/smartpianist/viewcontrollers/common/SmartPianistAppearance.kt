package jp.co.dalratix.smartpianist.viewcontrollers.common

/**
 * Applies the app-wide look when created. The Android views take their look from the theme and
 * the layouts, so there is nothing left to set here.
 */
class SmartPianistAppearance
