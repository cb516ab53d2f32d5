/*
 * IntPair that also carries a PatternGroup and a count that can be incremented.
 */
package barcode.rss;

public final class CountedPair  extends IntPair {

  public final PatternGroup group;
  public int count;

  public CountedPair(int group, int count, PatternGroup group1) {
    super(group, count);
    this.group = group1;
  }

  public int getCount() {
    return count;
  }

  public void incrementCount() {
    count++;
  }

  public PatternGroup getGroup() {
    return group;
  }
}
