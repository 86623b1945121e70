/*
 * Memberless interface implemented by SongAnalyzedDataDeleter; it declares no methods.
 */
package jp.co.dalratix.smartpianist.model.audiodemo

interface SongAnalyzedDataDeletable
