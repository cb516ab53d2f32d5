package view.util2

/**
 * 类比 Spandble ,的属性 NSRange ，是一个类
 */
class Span(location:Int,length: Int){
  /**
   * Immutable. location is stored as start and length is kept as given.
   */
  val start:Int = location
  val length:Int =  length
}
