/*
 * Declares an empty interface that carries no members or behavior.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration

interface GlobalPost {

}
