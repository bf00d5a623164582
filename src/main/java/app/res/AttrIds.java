/*
 * Holds named positions into fixed integer arrays. Each ordinal name has one array and one group
 * of index constants, and a caller pairs the two by their shared prefix:
 * thirdAttrs[thirdAttrsIndex0] yields 16842804. There are no methods; all shared state is these
 * static finals. Each array lists its values in ascending order, smaller values first. The index
 * constants are declared interleaved across groups, which does not change their values. Changing
 * an array's contents or order means re-checking every constant with that array's prefix.
 */
package app.res;

/**
 * Styleable attribute arrays. Each {@code <name>AttrsIndex<n>} field is the
 * position of an attribute within the matching {@code <name>Attrs} array.
 */
public final class AttrIds {
  /**
   * Each static final int field with a literal initializer is a compile-time constant, so the Java
   * compiler copies its value into every class that reads it. After editing a value here,
   * recompile all users, or they keep the old number. Worked: fifthAttrs has two entries, so index
   * 1 reads 2130903237, its last slot.
   */
  public static final int fifthAttrsIndex1 = 1;
  public static final int thirteenthAttrsIndex14 = 14;
  public static final int twentySecondAttrsIndex4 = 4;
  public static final int twentyNinthAttrsIndex2 = 2;
  /**
   * thirtyFirstAttrs holds 67 entries, so valid positions run from 0 to 66. This constant picks
   * slot 38, value 2130903504. Counting starts at zero, so slot 38 is the thirty-ninth value
   * listed.
   */
  public static final int thirtyFirstAttrsIndex38 = 38;
  /**
   * Slot 0 of thirdAttrs is 16842804. The same value also opens twentyFirstAttrs,
   * thirtySecondAttrs and thirtyThirdAttrs. Each of those still needs its own prefixed constant,
   * because a position belongs to one array only.
   */
  public static final int thirdAttrsIndex0 = 0;
  public static final int thirteenthAttrsIndex15 = 15;
  public static final int twentyNinthAttrsIndex3 = 3;
  public static final int thirtyFirstAttrsIndex39 = 39;
  public static final int thirdAttrsIndex1 = 1;
  public static final int sixthAttrsIndex0 = 0;
  public static final int thirteenthAttrsIndex16 = 16;
  public static final int twentyThirdAttrsIndex0 = 0;
  public static final int twentyNinthAttrsIndex4 = 4;
  public static final int thirtyFirstAttrsIndex40 = 40;
  public static final int thirdAttrsIndex2 = 2;
  public static final int sixthAttrsIndex1 = 1;
  /**
   * thirteenthAttrs has 21 entries, and its constants cover positions 0 to 16 plus 19 and 20, so
   * this one reads 2130903956. Slots 17 and 18 still hold values (2130903903 and 2130903906) and
   * still count. That is why this index is 19 and not 17.
   */
  public static final int thirteenthAttrsIndex19 = 19;
  public static final int twentyNinthAttrsIndex5 = 5;
  public static final int thirtyFirstAttrsIndex41 = 41;
  public static final int thirdAttrsIndex3 = 3;
  public static final int sixthAttrsIndex2 = 2;
  public static final int thirteenthAttrsIndex20 = 20;
  public static final int twentyFourthAttrsIndex0 = 0;
  public static final int twentyNinthAttrsIndex6 = 6;
  public static final int thirtyFirstAttrsIndex42 = 42;
  public static final int thirdAttrsIndex4 = 4;
  public static final int twentyNinthAttrsIndex7 = 7;
  public static final int thirtyFirstAttrsIndex43 = 43;
  public static final int thirdAttrsIndex5 = 5;
  public static final int seventhAttrsIndex0 = 0;
  public static final int fourteenthAttrsIndex0 = 0;
  public static final int twentyFifthAttrsIndex0 = 0;
  public static final int twentyNinthAttrsIndex8 = 8;
  public static final int thirtyFirstAttrsIndex44 = 44;
  public static final int thirdAttrsIndex6 = 6;
  public static final int seventhAttrsIndex1 = 1;
  public static final int fourteenthAttrsIndex1 = 1;
  public static final int twentyFifthAttrsIndex1 = 1;
  public static final int twentyNinthAttrsIndex9 = 9;
  public static final int thirtyFirstAttrsIndex45 = 45;
  public static final int thirdAttrsIndex7 = 7;
  public static final int fourteenthAttrsIndex2 = 2;
  public static final int twentyFifthAttrsIndex2 = 2;
  public static final int twentyNinthAttrsIndex10 = 10;
  public static final int thirtyFirstAttrsIndex46 = 46;
  public static final int thirdAttrsIndex8 = 8;
  public static final int eighthAttrsIndex0 = 0;
  public static final int twentyFifthAttrsIndex3 = 3;
  /**
   * twentyNinthAttrs has 16 entries, with constants for positions 0 to 10, 12 and 14. Index 12
   * selects 2130903482, the first of the larger values in that array. It comes right after slot
   * 11, which holds 16844165 and has no constant.
   */
  public static final int twentyNinthAttrsIndex12 = 12;
  public static final int thirtyFirstAttrsIndex47 = 47;
  public static final int thirdAttrsIndex9 = 9;
  public static final int eighthAttrsIndex1 = 1;
  /**
   * The constants for fifteenthAttrs start at 1. Slot 0 holds 16843277 and is still present, so
   * index 1 reads 2130903354. Taking slot 0 out of the array would move every value one place left
   * and leave each of these constants one slot too far.
   */
  public static final int fifteenthAttrsIndex1 = 1;
  public static final int twentyFifthAttrsIndex4 = 4;
  public static final int twentyNinthAttrsIndex14 = 14;
  public static final int thirtyFirstAttrsIndex48 = 48;
  public static final int thirdAttrsIndex10 = 10;
  public static final int eighthAttrsIndex2 = 2;
  public static final int fifteenthAttrsIndex2 = 2;
  public static final int twentyFifthAttrsIndex5 = 5;
  public static final int thirtyFirstAttrsIndex49 = 49;
  public static final int thirdAttrsIndex11 = 11;
  public static final int eighthAttrsIndex3 = 3;
  public static final int fifteenthAttrsIndex3 = 3;
  public static final int twentyFifthAttrsIndex6 = 6;
  public static final int thirtiethAttrsIndex0 = 0;
  public static final int thirtyFirstAttrsIndex50 = 50;
  public static final int thirdAttrsIndex12 = 12;
  public static final int eighthAttrsIndex4 = 4;
  public static final int fifteenthAttrsIndex4 = 4;
  public static final int twentyFifthAttrsIndex7 = 7;
  public static final int thirtyFirstAttrsIndex51 = 51;
  public static final int thirdAttrsIndex13 = 13;
  public static final int eighthAttrsIndex5 = 5;
  /**
   * Position 5 of fifteenthAttrs (2130903790) has no constant, so the group jumps from 4 to 6.
   * Index 6 reads 2130903871, and index 9 reads the last value, 2130904188.
   */
  public static final int fifteenthAttrsIndex6 = 6;
  public static final int twentyFifthAttrsIndex8 = 8;
  /**
   * Slots 0 to 6 of thirtyFirstAttrs hold its seven smaller values, from 16842766 to 16843098.
   * Slot 7 begins the larger run at 2130903146. Index 0 therefore reads 16842766.
   */
  public static final int thirtyFirstAttrsIndex0 = 0;
  public static final int thirtyFirstAttrsIndex52 = 52;
  public static final int thirdAttrsIndex14 = 14;
  public static final int eighthAttrsIndex6 = 6;
  public static final int fifteenthAttrsIndex7 = 7;
  public static final int twentyFifthAttrsIndex9 = 9;
  public static final int thirtyFirstAttrsIndex1 = 1;
  public static final int thirtyFirstAttrsIndex53 = 53;
  public static final int thirdAttrsIndex15 = 15;
  public static final int eighthAttrsIndex7 = 7;
  public static final int fifteenthAttrsIndex8 = 8;
  public static final int thirtyFirstAttrsIndex2 = 2;
  public static final int thirtyFirstAttrsIndex54 = 54;
  public static final int thirdAttrsIndex16 = 16;
  public static final int eighthAttrsIndex8 = 8;
  public static final int fifteenthAttrsIndex9 = 9;
  /**
   * twentySixthAttrs has 22 entries, with constants for 0 and for 2 through 21. Slot 0 reads
   * 16842766. Slot 1, 16842788, has no constant but still shifts the rest, so index 2 reads
   * 16843078.
   */
  public static final int twentySixthAttrsIndex0 = 0;
  public static final int thirtyFirstAttrsIndex3 = 3;
  public static final int thirtyFirstAttrsIndex55 = 55;
  public static final int thirdAttrsIndex17 = 17;
  public static final int eighthAttrsIndex9 = 9;
  public static final int twentySixthAttrsIndex2 = 2;
  public static final int thirtyFirstAttrsIndex4 = 4;
  public static final int thirtyFirstAttrsIndex56 = 56;
  public static final int thirdAttrsIndex18 = 18;
  public static final int eighthAttrsIndex10 = 10;
  public static final int sixteenthAttrsIndex0 = 0;
  public static final int twentySixthAttrsIndex3 = 3;
  public static final int thirtyFirstAttrsIndex5 = 5;
  /**
   * Positions 57 and 58 of thirtyFirstAttrs hold 2130903903 and 2130903906 and have no constants
   * here. This index therefore jumps to 59, which reads 2130903942.
   */
  public static final int thirtyFirstAttrsIndex59 = 59;
  public static final int thirdAttrsIndex19 = 19;
  public static final int eighthAttrsIndex11 = 11;
  public static final int sixteenthAttrsIndex1 = 1;
  public static final int twentySixthAttrsIndex4 = 4;
  public static final int thirtyFirstAttrsIndex6 = 6;
  public static final int thirtyFirstAttrsIndex60 = 60;
  public static final int thirdAttrsIndex20 = 20;
  public static final int eighthAttrsIndex12 = 12;
  public static final int sixteenthAttrsIndex2 = 2;
  public static final int twentySixthAttrsIndex5 = 5;
  public static final int thirtyFirstAttrsIndex7 = 7;
  public static final int thirtyFirstAttrsIndex61 = 61;
  public static final int thirdAttrsIndex21 = 21;
  /**
   * eighthAttrs has 17 entries, with constants from 0 to 12 and then 15 and 16. Index 15 reads
   * 2130903913. It sits after slots 13 and 14, which hold 2130903903 and 2130903906 and have no
   * constants.
   */
  public static final int eighthAttrsIndex15 = 15;
  public static final int sixteenthAttrsIndex3 = 3;
  public static final int twentySixthAttrsIndex6 = 6;
  public static final int thirtyFirstAttrsIndex8 = 8;
  public static final int thirtyFirstAttrsIndex62 = 62;
  public static final int thirdAttrsIndex22 = 22;
  public static final int eighthAttrsIndex16 = 16;
  public static final int sixteenthAttrsIndex4 = 4;
  public static final int twentySixthAttrsIndex7 = 7;
  public static final int thirtyFirstAttrsIndex9 = 9;
  public static final int thirtyFirstAttrsIndex63 = 63;
  public static final int thirdAttrsIndex23 = 23;
  public static final int sixteenthAttrsIndex5 = 5;
  public static final int twentySixthAttrsIndex8 = 8;
  public static final int thirtyFirstAttrsIndex10 = 10;
  public static final int thirtyFirstAttrsIndex64 = 64;
  public static final int thirdAttrsIndex24 = 24;
  /**
   * ninthAttrs holds one value, so 0 is its only valid index. Reading any other index throws
   * ArrayIndexOutOfBoundsException. The same value, 2130903125, is also slot 0 of seventhAttrs.
   */
  public static final int ninthAttrsIndex0 = 0;
  public static final int sixteenthAttrsIndex6 = 6;
  public static final int twentySixthAttrsIndex9 = 9;
  public static final int thirtyFirstAttrsIndex11 = 11;
  public static final int thirtyFirstAttrsIndex65 = 65;
  public static final int thirdAttrsIndex25 = 25;
  public static final int sixteenthAttrsIndex7 = 7;
  public static final int twentySixthAttrsIndex10 = 10;
  public static final int thirtyFirstAttrsIndex12 = 12;
  public static final int thirtyFirstAttrsIndex66 = 66;
  /**
   * firstAttrs has three consecutive values, from 2130903658 to 2130903660, and a constant for
   * each of its positions 0, 1 and 2.
   */
  public static final int firstAttrsIndex0 = 0;
  public static final int thirdAttrsIndex26 = 26;
  public static final int tenthAttrsIndex0 = 0;
  public static final int sixteenthAttrsIndex8 = 8;
  public static final int twentySixthAttrsIndex11 = 11;
  public static final int thirtyFirstAttrsIndex13 = 13;
  public static final int firstAttrsIndex1 = 1;
  public static final int thirdAttrsIndex27 = 27;
  public static final int tenthAttrsIndex1 = 1;
  public static final int sixteenthAttrsIndex9 = 9;
  public static final int twentySixthAttrsIndex12 = 12;
  public static final int thirtyFirstAttrsIndex14 = 14;
  public static final int thirtySecondAttrsIndex0 = 0;
  public static final int firstAttrsIndex2 = 2;
  public static final int thirdAttrsIndex28 = 28;
  public static final int twentySixthAttrsIndex13 = 13;
  public static final int thirtyFirstAttrsIndex15 = 15;
  public static final int thirtySecondAttrsIndex1 = 1;
  public static final int thirdAttrsIndex29 = 29;
  public static final int eleventhAttrsIndex0 = 0;
  public static final int seventeenthAttrsIndex0 = 0;
  public static final int twentySixthAttrsIndex14 = 14;
  public static final int thirtyFirstAttrsIndex16 = 16;
  public static final int thirtySecondAttrsIndex2 = 2;
  public static final int secondAttrsIndex0 = 0;
  public static final int thirdAttrsIndex30 = 30;
  public static final int eleventhAttrsIndex1 = 1;
  public static final int seventeenthAttrsIndex1 = 1;
  public static final int twentySixthAttrsIndex15 = 15;
  public static final int thirtyFirstAttrsIndex17 = 17;
  public static final int secondAttrsIndex1 = 1;
  public static final int thirdAttrsIndex31 = 31;
  public static final int eleventhAttrsIndex2 = 2;
  public static final int seventeenthAttrsIndex2 = 2;
  public static final int twentySixthAttrsIndex16 = 16;
  public static final int thirtyFirstAttrsIndex18 = 18;
  public static final int thirtyThirdAttrsIndex0 = 0;
  public static final int secondAttrsIndex2 = 2;
  public static final int thirdAttrsIndex32 = 32;
  public static final int twentySixthAttrsIndex17 = 17;
  public static final int thirtyFirstAttrsIndex19 = 19;
  public static final int thirtyThirdAttrsIndex1 = 1;
  public static final int secondAttrsIndex3 = 3;
  public static final int thirdAttrsIndex33 = 33;
  public static final int twelfthAttrsIndex0 = 0;
  public static final int eighteenthAttrsIndex0 = 0;
  public static final int twentySixthAttrsIndex18 = 18;
  public static final int thirtyFirstAttrsIndex20 = 20;
  public static final int thirtyThirdAttrsIndex2 = 2;
  public static final int secondAttrsIndex4 = 4;
  public static final int thirdAttrsIndex34 = 34;
  public static final int twelfthAttrsIndex1 = 1;
  public static final int eighteenthAttrsIndex1 = 1;
  public static final int twentySixthAttrsIndex19 = 19;
  public static final int thirtyFirstAttrsIndex21 = 21;
  public static final int thirtyThirdAttrsIndex3 = 3;
  public static final int secondAttrsIndex5 = 5;
  public static final int thirdAttrsIndex35 = 35;
  public static final int twelfthAttrsIndex2 = 2;
  public static final int twentySixthAttrsIndex20 = 20;
  public static final int thirtyFirstAttrsIndex22 = 22;
  public static final int thirtyThirdAttrsIndex4 = 4;
  public static final int secondAttrsIndex6 = 6;
  public static final int thirdAttrsIndex36 = 36;
  public static final int nineteenthAttrsIndex0 = 0;
  public static final int twentySixthAttrsIndex21 = 21;
  public static final int thirtyFirstAttrsIndex23 = 23;
  public static final int thirtyThirdAttrsIndex5 = 5;
  public static final int secondAttrsIndex7 = 7;
  public static final int thirdAttrsIndex37 = 37;
  public static final int thirteenthAttrsIndex0 = 0;
  public static final int nineteenthAttrsIndex1 = 1;
  public static final int thirtyFirstAttrsIndex24 = 24;
  public static final int thirtyThirdAttrsIndex6 = 6;
  public static final int secondAttrsIndex8 = 8;
  /**
   * thirdAttrs has 42 entries, and its constants cover 0 to 37 and 39 to 41. This one reads
   * 2130903913. Slot 38 (2130903906) sits between index 37 and index 39 and has no constant of its
   * own.
   */
  public static final int thirdAttrsIndex39 = 39;
  public static final int thirteenthAttrsIndex1 = 1;
  public static final int twentySeventhAttrsIndex0 = 0;
  public static final int thirtyFirstAttrsIndex25 = 25;
  public static final int thirtyThirdAttrsIndex7 = 7;
  public static final int secondAttrsIndex9 = 9;
  public static final int thirdAttrsIndex40 = 40;
  public static final int thirteenthAttrsIndex2 = 2;
  public static final int twentiethAttrsIndex0 = 0;
  public static final int twentySeventhAttrsIndex1 = 1;
  public static final int thirtyFirstAttrsIndex26 = 26;
  public static final int secondAttrsIndex10 = 10;
  public static final int thirdAttrsIndex41 = 41;
  public static final int thirteenthAttrsIndex3 = 3;
  public static final int twentiethAttrsIndex1 = 1;
  public static final int twentySeventhAttrsIndex2 = 2;
  public static final int thirtyFirstAttrsIndex27 = 27;
  public static final int secondAttrsIndex11 = 11;
  public static final int thirteenthAttrsIndex4 = 4;
  public static final int twentiethAttrsIndex2 = 2;
  public static final int twentySeventhAttrsIndex3 = 3;
  public static final int thirtyFirstAttrsIndex28 = 28;
  public static final int secondAttrsIndex12 = 12;
  public static final int fourthAttrsIndex0 = 0;
  public static final int thirteenthAttrsIndex5 = 5;
  public static final int twentySeventhAttrsIndex4 = 4;
  public static final int thirtyFirstAttrsIndex29 = 29;
  public static final int secondAttrsIndex13 = 13;
  public static final int fourthAttrsIndex1 = 1;
  public static final int thirteenthAttrsIndex6 = 6;
  public static final int twentyFirstAttrsIndex0 = 0;
  public static final int twentySeventhAttrsIndex5 = 5;
  public static final int thirtyFirstAttrsIndex30 = 30;
  public static final int secondAttrsIndex14 = 14;
  public static final int fourthAttrsIndex2 = 2;
  public static final int thirteenthAttrsIndex7 = 7;
  public static final int twentyFirstAttrsIndex1 = 1;
  public static final int twentySeventhAttrsIndex6 = 6;
  public static final int thirtyFirstAttrsIndex31 = 31;
  public static final int secondAttrsIndex15 = 15;
  public static final int fourthAttrsIndex3 = 3;
  public static final int thirteenthAttrsIndex8 = 8;
  public static final int twentyFirstAttrsIndex2 = 2;
  public static final int twentySeventhAttrsIndex7 = 7;
  public static final int thirtyFirstAttrsIndex32 = 32;
  public static final int secondAttrsIndex16 = 16;
  public static final int fourthAttrsIndex4 = 4;
  public static final int thirteenthAttrsIndex9 = 9;
  public static final int thirtyFirstAttrsIndex33 = 33;
  public static final int secondAttrsIndex17 = 17;
  public static final int fourthAttrsIndex5 = 5;
  public static final int thirteenthAttrsIndex10 = 10;
  public static final int twentySecondAttrsIndex0 = 0;
  public static final int twentyEighthAttrsIndex0 = 0;
  public static final int thirtyFirstAttrsIndex34 = 34;
  public static final int secondAttrsIndex18 = 18;
  public static final int fourthAttrsIndex6 = 6;
  public static final int thirteenthAttrsIndex11 = 11;
  public static final int twentySecondAttrsIndex1 = 1;
  public static final int thirtyFirstAttrsIndex35 = 35;
  public static final int secondAttrsIndex19 = 19;
  public static final int thirteenthAttrsIndex12 = 12;
  public static final int twentySecondAttrsIndex2 = 2;
  public static final int twentyNinthAttrsIndex0 = 0;
  public static final int thirtyFirstAttrsIndex36 = 36;
  /**
   * secondAttrs has 22 entries and constants for positions 0 to 20. Index 20 reads 2130903903.
   * Slot 21 (2130903906) has no constant in this class.
   */
  public static final int secondAttrsIndex20 = 20;
  public static final int fifthAttrsIndex0 = 0;
  public static final int thirteenthAttrsIndex13 = 13;
  public static final int twentySecondAttrsIndex3 = 3;
  public static final int twentyNinthAttrsIndex1 = 1;
  public static final int thirtyFirstAttrsIndex37 = 37;
  /**
   * The final modifier fixes which array the field refers to, but Java still lets code assign its
   * elements. A write to any element changes what the matching index constant reads for every
   * caller.
   */
  public static final int[] firstAttrs = new int[] {
      2130903658
    , 2130903659
    , 2130903660
  };
  /**
   * Three smaller values come first, then 19 larger ones, all ascending. To insert a value and
   * keep the order, place it by size. Every constant for a position at or after the insert point
   * must then grow by one.
   */
  public static final int[] secondAttrs = new int[] {
      16843039
    , 16843040
    , 16843840
    , 2130903113
    , 2130903127
    , 2130903128
    , 2130903129
    , 2130903130
    , 2130903131
    , 2130903133
    , 2130903134
    , 2130903135
    , 2130903497
    , 2130903688
    , 2130903689
    , 2130903690
    , 2130903824
    , 2130903826
    , 2130903827
    , 2130903830
    , 2130903903
    , 2130903906
  };
  /**
   * 16843039 sits at position 4 here and at position 0 in twentySeventhAttrs. So the index for a
   * value depends on the array, even when two arrays share that value.
   */
  public static final int[] thirdAttrs = new int[] {
      16842804
    , 16842901
    , 16842904
    , 16842923
    , 16843039
    , 16843087
    , 16843237
    , 2130903197
    , 2130903198
    , 2130903202
    , 2130903203
    , 2130903205
    , 2130903206
    , 2130903207
    , 2130903209
    , 2130903210
    , 2130903211
    , 2130903212
    , 2130903213
    , 2130903214
    , 2130903215
    , 2130903220
    , 2130903221
    , 2130903222
    , 2130903224
    , 2130903238
    , 2130903239
    , 2130903240
    , 2130903241
    , 2130903242
    , 2130903243
    , 2130903244
    , 2130903413
    , 2130903509
    , 2130903523
    , 2130903527
    , 2130903885
    , 2130903903
    , 2130903906
    , 2130903913
    , 2130904054
    , 2130904069
  };
  public static final int[] fourthAttrs = new int[] {
      2130903196
    , 2130903216
    , 2130903217
    , 2130903218
    , 2130903900
    , 2130903921
    , 2130903922
  };
  public static final int[] fifthAttrs = new int[] {
      2130903234
    , 2130903237
  };
  public static final int[] sixthAttrs = new int[] {
      2130903235
    , 2130903719
    , 2130903901
  };
  public static final int[] seventhAttrs = new int[] {
      2130903125
    , 2130903126
  };
  /**
   * 16842766 opens eighthAttrs, twentySixthAttrs and thirtyFirstAttrs, each time at position 0. In
   * eighthAttrs the next value, 2130903113, is at index 1.
   */
  public static final int[] eighthAttrs = new int[] {
      16842766
    , 2130903113
    , 2130903114
    , 2130903139
    , 2130903399
    , 2130903413
    , 2130903444
    , 2130903445
    , 2130903509
    , 2130903521
    , 2130903733
    , 2130903861
    , 2130903885
    , 2130903903
    , 2130903906
    , 2130903913
    , 2130904153
  };
  public static final int[] ninthAttrs = new int[] {
      2130903125
  };
  public static final int[] tenthAttrs = new int[] {
      2130903572
      , 2130903666
  };
  public static final int[] eleventhAttrs = new int[] {
      16843017
      , 16843264
      , 2130903494
  };
  public static final int[] twelfthAttrs = new int[] {
      16843296
      , 2130903918
      , 2130903919
  };
  /**
   * Slots 1 to 4 (16843191 to 16843194) match slots 0 to 3 of sixteenthAttrs. So
   * thirteenthAttrsIndex1 and sixteenthAttrsIndex0 point to the same value in different arrays.
   */
  public static final int[] thirteenthAttrs = new int[] {
      16842964
      , 16843191
      , 16843192
      , 16843193
      , 16843194
      , 16843237
      , 2130903113
      , 2130903114
      , 2130903329
      , 2130903399
      , 2130903522
      , 2130903524
      , 2130903525
      , 2130903526
      , 2130903528
      , 2130903529
      , 2130903885
      , 2130903903
      , 2130903906
      , 2130903956
      , 2130903957
  };
  public static final int[] fourteenthAttrs = new int[] {
      2130903195
      , 2130903900
      , 2130903922
  };
  public static final int[] fifteenthAttrs = new int[] {
      16843277
      , 2130903354
      , 2130903355
      , 2130903356
      , 2130903357
      , 2130903790
      , 2130903871
      , 2130904186
      , 2130904187
      , 2130904188
  };
  public static final int[] sixteenthAttrs = new int[] {
      16843191
      , 16843192
      , 16843193
      , 16843194
      , 2130903553
      , 2130903565
      , 2130903566
      , 2130903573
      , 2130903574
      , 2130903578
  };
  /**
   * 2130904154 is at position 2 here, at position 1 in eighteenthAttrs, and at position 0 in
   * twentyEighthAttrs. Using a constant from one of these groups on another array reads the wrong
   * slot or runs past the end.
   */
  public static final int[] seventeenthAttrs = new int[] {
      2130903169
      , 2130903189
      , 2130904154
  };
  public static final int[] eighteenthAttrs = new int[] {
      2130903169
      , 2130904154
  };
  /**
   * Both values here also appear in secondAttrs, thirdAttrs, eighthAttrs, thirteenthAttrs,
   * thirtyFirstAttrs and twentyNinthAttrs. In this array they sit at positions 0 and 1, while in
   * secondAttrs 2130903903 is at position 20.
   */
  public static final int[] nineteenthAttrs = new int[] {
      2130903903
      , 2130903906
  };
  /**
   * This array and twentyFirstAttrs differ only in slot 0. Both share 16844159 at position 1 and
   * 2130903665 at position 2, so index 1 and index 2 give the same values in either array.
   */
  public static final int[] twentiethAttrs = new int[] {
      16843958
      , 16844159
      , 2130903665
  };
  public static final int[] twentyFirstAttrs = new int[] {
      16842804
      , 16844159
      , 2130903665
  };
  public static final int[] twentySecondAttrs = new int[] {
      2130903684
      , 2130903686
      , 2130903784
      , 2130903965
      , 2130904095
  };
  public static final int[] twentyThirdAttrs = new int[] {
      2130903719
  };
  public static final int[] twentyFourthAttrs = new int[] {
      2130903132
  };
  /**
   * Ten ascending values with a gap after 2130903328, where 2130903329 appears instead in
   * thirteenthAttrs. Constants cover all ten positions, 0 to 9. Index 5 reads 2130903330.
   */
  public static final int[] twentyFifthAttrs = new int[] {
      2130903324
      , 2130903325
      , 2130903326
      , 2130903327
      , 2130903328
      , 2130903330
      , 2130903331
      , 2130903332
      , 2130903333
      , 2130903334
  };
  public static final int[] twentySixthAttrs = new int[] {
      16842766
      , 16842788
      , 16843078
      , 16843486
      , 16843487
      , 2130903500
      , 2130903501
      , 2130903584
      , 2130903585
      , 2130904077
      , 2130904078
      , 2130904079
      , 2130904080
      , 2130904081
      , 2130904085
      , 2130904086
      , 2130904087
      , 2130904091
      , 2130904121
      , 2130904122
      , 2130904123
      , 2130904125
  };
  public static final int[] twentySeventhAttrs = new int[] {
      16843039
    , 2130903076
    , 2130903089
    , 2130903110
    , 2130903113
    , 2130903114
    , 2130903399
    , 2130903729
  };
  public static final int[] twentyEighthAttrs = new int[] {
      2130904154
  };
  /**
   * Twelve smaller values come before four larger ones. Index 4 reads 16842906, which
   * thirtyFirstAttrs also holds at its position 1.
   */
  public static final int[] twentyNinthAttrs = new int[] {
      16842901
    , 16842902
    , 16842903
    , 16842904
    , 16842906
    , 16842907
    , 16843105
    , 16843106
    , 16843107
    , 16843108
    , 16843692
    , 16844165
    , 2130903482
    , 2130903491
    , 2130904009
    , 2130904064
  };
  public static final int[] thirtiethAttrs = new int[] {
      2130904059
  };
  /**
   * At 67 entries this is the largest array. Its two longest consecutive runs, 2130903146 to
   * 2130903156 at positions 7 to 17 and 2130903335 to 2130903340 at 18 to 23, map to the constants
   * in that same order.
   */
  public static final int[] thirtyFirstAttrs = new int[] {
      16842766
    , 16842906
    , 16843039
    , 16843071
    , 16843088
    , 16843095
    , 16843098
    , 2130903146
    , 2130903147
    , 2130903148
    , 2130903149
    , 2130903150
    , 2130903151
    , 2130903152
    , 2130903153
    , 2130903154
    , 2130903155
    , 2130903156
    , 2130903335
    , 2130903336
    , 2130903337
    , 2130903338
    , 2130903339
    , 2130903340
    , 2130903405
    , 2130903406
    , 2130903407
    , 2130903408
    , 2130903409
    , 2130903410
    , 2130903414
    , 2130903415
    , 2130903416
    , 2130903417
    , 2130903418
    , 2130903419
    , 2130903420
    , 2130903423
    , 2130903504
    , 2130903505
    , 2130903506
    , 2130903507
    , 2130903513
    , 2130903514
    , 2130903515
    , 2130903516
    , 2130903834
    , 2130903835
    , 2130903836
    , 2130903837
    , 2130903838
    , 2130903847
    , 2130903848
    , 2130903849
    , 2130903857
    , 2130903858
    , 2130903859
    , 2130903903
    , 2130903906
    , 2130903942
    , 2130903943
    , 2130903944
    , 2130903945
    , 2130903946
    , 2130903969
    , 2130903970
    , 2130903971
  };
  public static final int[] thirtySecondAttrs = new int[] {
      16842804
    , 2130903411
    , 2130903412
  };
  /**
   * Eight entries with constants 0 to 7. Only the last slot, 2130903113, holds a larger value, and
   * index 7 reads it.
   */
  public static final int[] thirtyThirdAttrs = new int[] {
      16842804
    , 16842904
    , 16842965
    , 16842998
    , 16843071
    , 16843072
    , 16843087
    , 2130903113
  };

}
