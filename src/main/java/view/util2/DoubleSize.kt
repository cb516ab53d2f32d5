package view.util2

/**
 * 类比 ios 的 CGSizeMake 和 CGRectMake
 */
class DoubleSize {
  val width: Double
  val height: Double

  /**
   * width and height are fixed once constructed.
   */
  constructor(x: Double, y: Double, width: Double, height: Double) {
    this.width = width
    this.height = height
  }
}
