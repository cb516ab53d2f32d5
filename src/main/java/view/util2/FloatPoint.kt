package view.util2

/**
 * 类似 ios 的 UIEdgeInset 和 CGPoint
 */
class FloatPoint {
  val offsetX: Float
  val offsetY: Float
  /**
   * Only x and y are kept, as offsetX and offsetY.
   */
  constructor(x: Float, y: Float, value: Float) {
    this.offsetX = x
    this.offsetY = y
  }
}
