/*
 * Declares a memberless marker interface that only tags implementing types.
 */
package jp.co.dalratix.smartpianistcore.android

interface CaseIterable
