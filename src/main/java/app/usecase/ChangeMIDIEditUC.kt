package app.usecase

import app.connection3.ConnectionMaterial
import io.reactivex.Observable

/**
 * Same simple name as app.sync2.ChangeMIDIEditUC; qualify one when importing both.
 */
interface ChangeMIDIEditUC {

  fun observe(): Observable<*>

  /**
   * The connection materials of the devices the scan finds, one list each time the devices change.
   */
  val materials: Observable<List<ConnectionMaterial>>

  /**
   * The scan under the name its subscribers call it by: the materials' stream.
   */
  fun scan(): Observable<List<ConnectionMaterial>> = materials

}
