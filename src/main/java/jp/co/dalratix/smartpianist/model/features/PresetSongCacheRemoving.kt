/*
 * Memberless interface implemented by PresetSongCacheRemover; it declares no methods.
 */
package jp.co.dalratix.smartpianist.model.features

interface PresetSongCacheRemoving
