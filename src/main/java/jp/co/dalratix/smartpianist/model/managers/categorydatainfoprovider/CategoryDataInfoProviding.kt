package jp.co.dalratix.smartpianist.model.managers.categorydatainfoprovider

/**
 * Marker interface for category data providers.
 */
interface CategoryDataInfoProviding
