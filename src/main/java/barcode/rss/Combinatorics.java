/*
 * Counting helpers: binomial computes n-choose-k, and countCombinations turns a sequence of
 * element widths into its rank among the width combinations with the same total.
 */
package barcode.rss;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class Combinatorics {

  /**
   * Multiplies from n down toward the larger denominator part and divides by 1, 2, … as it goes to
   * keep intermediates small: binomial(5, 2) goes 5/1=5, 20/2=10, giving 10.
   */
  public static int binomial(int n, int k){
    int maxDenom;
    int minDenom;
    if(n-k>k){
      minDenom = k;
      maxDenom = n-k;
    }else{
      minDenom = n-k;
      maxDenom = k;
    }
    int unCom = 1;
    int com = 1;
    while (n>maxDenom){
      unCom = unCom * n;
      if(com<=minDenom){
        unCom = unCom/com;
        com++;
      }
      n--;
    }
    while (com<=minDenom){
      unCom = unCom/com;
      com++;
    }
    return unCom;
  }

  /**
   * For each position, sums the combinations whose element there is smaller than the actual value.
   * It subtracts those with an element above minSize, and for isEdge those excluded by the bit
   * mask in smallest.
   */
  public static int countCombinations(int[] numberPatterns,int minSize, boolean isEdge){
    AppMethodBeat.i(25933);
    int total = 0;
    for(int t : numberPatterns){
      total = total + t;
    }
    int length = numberPatterns.length;

    int results = 0;
    int smallest = 0;
    for(int i = 0;i<length-1;i++){
      int ways = 1 << i;
      smallest = smallest | ways;
      int elements = length-i;
      int maxvalue = numberPatterns[i];
      int subs;
      for(subs = 1;subs<maxvalue;subs++){
        int subTotal = total - subs;
        int adjustmp = binomial(subTotal -1,elements-2);
        if(isEdge&&smallest==0&&subTotal -(elements -1)>=(elements -1)){
          adjustmp = adjustmp - binomial(subTotal -elements,elements -2);
        }
        if(elements -1 >1){
          int mod_size = 0;
          for(int maxnum = subTotal -(elements-2);maxnum>minSize;maxnum--){
            mod_size = mod_size + binomial(subTotal -maxnum -1,elements -3);
          }
          adjustmp -= mod_size * (length -1 -i);
        }else if(subTotal >minSize){
          adjustmp --;
        }
        results+= adjustmp;
        smallest = smallest & (~ways);

      }
      // After the inner loop, subs equals numberPatterns[i], so this removes the actual width
      // before moving to the next position.
      total = total -subs;
    }
    AppMethodBeat.o(25933);
    return results;
  }

}
