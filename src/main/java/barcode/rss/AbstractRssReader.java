/*
 * Abstract base for barcode readers that keeps per-instance scratch arrays for bar-width counts,
 * weights and scores, plus static helpers that adjust or check those counts. decrementMinIndex and
 * incrementMaxIndex nudge one count by its score. isValidRatio screens a four-element run, and
 * findBestMatch maps counts to a pattern index. Each getter returns the field array itself, so
 * callers write into the same storage.
 */
package barcode.rss;

import com.google.zxing.NotFoundException;

import barcode.upc.BarcodeReaderBase;

public abstract class AbstractRssReader extends BarcodeReaderBase {

  public final int[] fourCounts = new int[4];
  public final int[] eightCounts = new int[8];
  public final float[] fourWeights = new float[4];
  public final float[] fourScores = new float[4];
  /**
   * Four elements each: half of eightCounts.
   */
  public final int[] oddCounts = new int[eightCounts.length / 2];
  public final int[] evenCounts = new int[eightCounts.length / 2];

  /**将得分最小位置上的计数减一*/
  public static void decrementMinIndex(int[] counts, float[] scores) {
    int minIndex = 0;
    float min = scores[0];
    for (int i = 1; i < counts.length; i++) {
      // Strict comparison keeps the earliest index on ties: scores {0.2, 0.1, 0.1} decrement
      // counts[1].
      if (scores[i] < min) {
        min = scores[i];
        minIndex = i;
      }
    }
    counts[minIndex]--;
  }

  /**将得分最大位置上的计数加一*/
  public static void incrementMaxIndex(int[] counts, float[] scores) {
    int maxIndex = 0;
    float max = scores[0];
    for (int i = 1; i < counts.length; i++) {
      // Ties again go to the earliest index, because later equal scores do not replace max.
      if (scores[i] > max) {
        max = scores[i];
        maxIndex = i;
      }
    }
    counts[maxIndex]++;
  }

  /**检查前两个宽度占总宽度的比例，以及最大与最小宽度之比*/
  public static boolean isValidRatio(int[] counts) {
    int outerWidth = counts[0] + counts[1];
    int innerWidth = counts[2] + counts[3];
    // The first two widths must make up roughly 79%–89% of the total: counts {5, 6, 1, 1} give
    // 11/13 ≈ 0.846 and pass.
    float ratio = (float)outerWidth/(float)(outerWidth+innerWidth);
    if(ratio>=0.7916667f&&ratio<=0.89285713f){
      //进行比率宽度验证
      int minCount = Integer.MAX_VALUE;
      int maxCount = Integer.MIN_VALUE;
      int count;
      for(int i=0;i<counts.length;i++){
        count = counts[i];
        if(count>maxCount){
          maxCount = count;
        }
        if(count<minCount){
          minCount = count;
        }
      }
      // The widest element must be under ten times the narrowest; any zero count makes minCount 0
      // and fails this check.
      if(maxCount<minCount*10){
        return true;
      }
    }
    return false;
  }

  /**返回第一个与counts足够接近的模式下标*/
  public static int findBestMatch(int[] counts, int[][] patterns) throws NotFoundException{
    for(int i=0;i<patterns.length;i++){
      float variance = BarcodeReaderBase.patternMatchVariance(counts,patterns[i],0.45f);
      // Returns the first pattern under the threshold, not the closest one, so the order of
      // patterns decides ties.
      if(variance<0.2f){
        return i;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }


  public final int[] getEightCounts() {
    return eightCounts;
  }

  public final int[] getFourCounts() {
    return fourCounts;
  }

  public final int[] getEvenCounts() {
    return evenCounts;
  }

  public final float[] getFourScores() {
    return fourScores;
  }

  public final int[] getOddCounts() {
    return oddCounts;
  }

  public final float[] getFourWeights() {
    return fourWeights;
  }

}
