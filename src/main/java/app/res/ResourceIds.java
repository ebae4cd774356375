/*
 * Holds fixed tables of integer ids as public static final int arrays. Many arrays are followed by
 * int constants, each giving the position of one id within that array. A reader picks an array and
 * then indexes it with one of its own constants, so ATTRS_11[ATTRS_11_INDEX_3] yields 2130969043.
 * The class declares no methods and no instance state, and being abstract it is reached only
 * through static references. The single rule the tables keep is that each INDEX constant equals
 * the position of its id in its own array, so changing an array's contents or order means
 * renumbering that array's constants by hand.
 */
package app.res;

/**
 * Attribute id sets, each followed by the positions of single attributes within that set.
 */
public abstract class ResourceIds {
    /**
     * Twenty-nine ids with no position constants, so code that reads by position has to count for
     * itself: 2130968941 is at position 3 and 2130969893 is last, at 28. ATTRS_5 repeats five of
     * these ids (2130968656, 2130968663, 2130969172, 2130969744, 2130969893) at positions 0, 1, 3,
     * 4 and 5. A position is therefore only meaningful within the array it was counted in. The
     * array object is shared by every reader of the class, and final fixes only the reference, not
     * the elements.
     */
    public static final int[] ATTRS_1 = new int[]{2130968656, 2130968663, 2130968664, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968987, 2130969010, 2130969011, 2130969043, 2130969172, 2130969180, 2130969186, 2130969187, 2130969191, 2130969210, 2130969232, 2130969358, 2130969491, 2130969564, 2130969572, 2130969573,
            2130969740, 2130969744, 2130969879, 2130969893};
    /**
     * Single-id set with length 1, so 0 is its only valid position. The same id 16842931 also
     * opens ATTRS_44, ATTRS_69 and ATTRS_102 at position 0. ATTRS_102 has no INDEX_0 constant for
     * it.
     */
    public static final int[] ATTRS_2 = new int[]{16842931};
    /**
     * Single-id set. Its id 16843071 is also the first element of ATTRS_27, and in ATTRS_136 it is
     * the element that ATTRS_136_INDEX_4 reaches.
     */
    public static final int[] ATTRS_3 = new int[]{16843071};
    /**
     * Zero-length set: any index, including 0, throws ArrayIndexOutOfBoundsException, and a loop
     * over it runs no iterations. ATTRS_14 is a second empty array. Because each new int[0]
     * expression creates its own object, the two are equal in content but == between them is
     * false.
     */
    public static final int[] ATTRS_4 = new int[0];
    public static final int[] ATTRS_5 = new int[]{2130968656, 2130968663, 2130968856, 2130969172, 2130969744, 2130969893};
    public static final int[] ATTRS_6 = new int[]{2130969073, 2130969216};
    public static final int[] ATTRS_7 = new int[]{16842994, 2130968731, 2130968734, 2130969347, 2130969348, 2130969486, 2130969660, 2130969668};
    /**
     * Element for element identical to ATTRS_124 (six ids, 16843036 through 16843533), yet a
     * separate array object. Arrays.equals on the two returns true while == returns false, and a
     * write into one leaves the other unchanged.
     */
    public static final int[] ATTRS_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The id 16843161 sits at position 1 here but at position 0 in ATTRS_10 and ATTRS_125. A
     * position counted in one of these three sets does not carry over to another.
     */
    public static final int[] ATTRS_9 = new int[]{16842960, 16843161};
    public static final int[] ATTRS_10 = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Nine ids with a constant for every position from INDEX_0 to INDEX_8, so the constants cover
     * the whole array and INDEX_8 equals length minus 1. Worked example:
     * ATTRS_11[ATTRS_11_INDEX_3] is 2130969043. That same id sits at position 2 in ATTRS_22 and 4
     * in ATTRS_50, so a constant from one set must not be used to index another.
     */
    public static final int[] ATTRS_11 = new int[]{16842964, 16843919, 16844096, 2130969043, 2130969074, 2130969336, 2130969337, 2130969338, 2130969730};
    /**
     * Each INDEX field is a constant variable (static final int with a literal initializer). The
     * compiler copies its value into every class that reads it, so after renumbering, those
     * classes need recompiling or they keep the old position. Throughout the class the value
     * equals the number after INDEX_, and nothing checks that it still matches the array:
     * ATTRS_11[0] stays 16842964 only as long as nobody reorders the listing above.
     */
    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_11_INDEX_4 = 4;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_11_INDEX_6 = 6;
    public static final int ATTRS_11_INDEX_7 = 7;
    public static final int ATTRS_11_INDEX_8 = 8;
    public static final int[] ATTRS_12 = new int[]{2130969721, 2130969722, 2130969726, 2130969727};
    /**
     * Three ids named by constants 0 to 2. Inserting a new id anywhere but the end shifts the
     * later ids. For example, an id placed before 2130969333 would push it to position 2, so
     * INDEX_1 and INDEX_2 would each have to grow by one.
     */
    public static final int[] ATTRS_13 = new int[]{2130969332, 2130969333, 2130969334};
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_13_INDEX_1 = 1;
    public static final int ATTRS_13_INDEX_2 = 2;
    public static final int[] ATTRS_14 = new int[0];
    public static final int[] ATTRS_15 = new int[]{16843033, 2130969709, 2130969876, 2130969877};
    public static final int[] ATTRS_16 = new int[]{16843074, 2130969870, 2130969871, 2130969872};
    public static final int[] ATTRS_17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Twenty-two ids with no position constants. Its last four ids, 2130969148, 2130969157,
     * 2130969788 and 2130969843, sit here at positions 16, 17, 20 and 21. They also end ATTRS_131
     * at positions 12 to 15, where only 12 and 14 are named.
     */
    public static final int[] ATTRS_18 = new int[]{16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130969023, 2130969024, 2130969025, 2130969026, 2130969028, 2130969029, 2130969030, 2130969031, 2130969047, 2130969112, 2130969148, 2130969157, 2130969260, 2130969340, 2130969788,
            2130969843};
    /**
     * The longest listing by source lines, with no position constants. The ids run in ascending
     * order, the two below 17 million first and the rest after. Any code reading it by position
     * has to count through the whole listing, and an insertion shifts every later position.
     */
    public static final int[] ATTRS_19 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968623, 2130968624, 2130968625, 2130968626, 2130968646, 2130968704, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968736, 2130968737, 2130968798, 2130968809, 2130968869, 2130968870, 2130968871, 2130968873, 2130968874,
            2130968875, 2130968876, 2130968901, 2130968903, 2130968925, 2130968956, 2130969007, 2130969008, 2130969009, 2130969013, 2130969018, 2130969036, 2130969037, 2130969040, 2130969041, 2130969042, 2130969186, 2130969204, 2130969343, 2130969344, 2130969345, 2130969346, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
            2130969356, 2130969357, 2130969519, 2130969520, 2130969521, 2130969563, 2130969565, 2130969580, 2130969582, 2130969583, 2130969584, 2130969611, 2130969614, 2130969615, 2130969616, 2130969697, 2130969698, 2130969752, 2130969811, 2130969813, 2130969814, 2130969815, 2130969817, 2130969818, 2130969819, 2130969820, 2130969831, 2130969832, 2130969896, 2130969897,
            2130969899, 2130969900, 2130969938, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961};
    /**
     * Twenty-seven ids with a constant for every position 0 through 26. Worked example: the first
     * eighteen ids run from 2130968644 to 2130968683, so ATTRS_20_INDEX_18 reaches 2130969188, the
     * first larger id in the set. ATTRS_20_INDEX_26 reaches the last one, 2130969936.
     */
    public static final int[] ATTRS_20 = new int[]{2130968644, 2130968657, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130969188, 2130969189, 2130969259, 2130969416, 2130969420, 2130969498,
            2130969500, 2130969935, 2130969936};
    public static final int ATTRS_20_INDEX_0 = 0;
    public static final int ATTRS_20_INDEX_1 = 1;
    public static final int ATTRS_20_INDEX_2 = 2;
    public static final int ATTRS_20_INDEX_3 = 3;
    public static final int ATTRS_20_INDEX_4 = 4;
    public static final int ATTRS_20_INDEX_5 = 5;
    public static final int ATTRS_20_INDEX_6 = 6;
    public static final int ATTRS_20_INDEX_7 = 7;
    public static final int ATTRS_20_INDEX_8 = 8;
    public static final int ATTRS_20_INDEX_9 = 9;
    public static final int ATTRS_20_INDEX_10 = 10;
    public static final int ATTRS_20_INDEX_11 = 11;
    public static final int ATTRS_20_INDEX_12 = 12;
    public static final int ATTRS_20_INDEX_13 = 13;
    public static final int ATTRS_20_INDEX_14 = 14;
    public static final int ATTRS_20_INDEX_15 = 15;
    public static final int ATTRS_20_INDEX_16 = 16;
    public static final int ATTRS_20_INDEX_17 = 17;
    public static final int ATTRS_20_INDEX_18 = 18;
    public static final int ATTRS_20_INDEX_19 = 19;
    public static final int ATTRS_20_INDEX_20 = 20;
    public static final int ATTRS_20_INDEX_21 = 21;
    public static final int ATTRS_20_INDEX_22 = 22;
    public static final int ATTRS_20_INDEX_23 = 23;
    public static final int ATTRS_20_INDEX_24 = 24;
    public static final int ATTRS_20_INDEX_25 = 25;
    public static final int ATTRS_20_INDEX_26 = 26;
    /**
     * Nine ids, but the constants start at INDEX_1. Position 0 (16843065) has no named constant,
     * while INDEX_1 through INDEX_8 reach 2130969177 through 2130969916, the last element.
     */
    public static final int[] ATTRS_21 = new int[]{16843065, 2130969177, 2130969211, 2130969430, 2130969653, 2130969655, 2130969908, 2130969911, 2130969916};
    public static final int ATTRS_21_INDEX_1 = 1;
    public static final int ATTRS_21_INDEX_2 = 2;
    public static final int ATTRS_21_INDEX_3 = 3;
    public static final int ATTRS_21_INDEX_4 = 4;
    public static final int ATTRS_21_INDEX_5 = 5;
    public static final int ATTRS_21_INDEX_6 = 6;
    public static final int ATTRS_21_INDEX_7 = 7;
    public static final int ATTRS_21_INDEX_8 = 8;
    /**
     * Seventeen ids, each position 0 to 16 named. Positions 13, 14 and 15 hold 2130969511,
     * 2130969513 and 2130969514. The same three ids sit at positions 17 to 19 in ATTRS_24 and at 3
     * to 5 in ATTRS_61, so each set's constants for them have different values.
     */
    public static final int[] ATTRS_22 = new int[]{2130968622, 2130968665, 2130969043, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969181, 2130969425, 2130969490, 2130969511, 2130969513, 2130969514, 2130969594};
    public static final int ATTRS_22_INDEX_0 = 0;
    public static final int ATTRS_22_INDEX_1 = 1;
    public static final int ATTRS_22_INDEX_2 = 2;
    public static final int ATTRS_22_INDEX_3 = 3;
    public static final int ATTRS_22_INDEX_4 = 4;
    public static final int ATTRS_22_INDEX_5 = 5;
    public static final int ATTRS_22_INDEX_6 = 6;
    public static final int ATTRS_22_INDEX_7 = 7;
    public static final int ATTRS_22_INDEX_8 = 8;
    public static final int ATTRS_22_INDEX_9 = 9;
    public static final int ATTRS_22_INDEX_10 = 10;
    public static final int ATTRS_22_INDEX_11 = 11;
    public static final int ATTRS_22_INDEX_12 = 12;
    public static final int ATTRS_22_INDEX_13 = 13;
    public static final int ATTRS_22_INDEX_14 = 14;
    public static final int ATTRS_22_INDEX_15 = 15;
    public static final int ATTRS_22_INDEX_16 = 16;
    /**
     * Five ids, but only positions 0 to 2 are named; the last two, 2130969620 and 2130969628, have
     * no constant here. That pair recurs across the class at shifting positions: 21 and 22 in
     * ATTRS_24, 37 and 38 in ATTRS_30, 0 and 1 in ATTRS_84, and 62 and 63 in ATTRS_133.
     */
    public static final int[] ATTRS_23 = new int[]{16843072, 2130968931, 2130969226, 2130969620, 2130969628};
    public static final int ATTRS_23_INDEX_0 = 0;
    public static final int ATTRS_23_INDEX_1 = 1;
    public static final int ATTRS_23_INDEX_2 = 2;
    /**
     * Twenty-four ids named at positions 0 to 21 and 23. Position 22, which holds 2130969628, has
     * no constant. INDEX_21 reaches 2130969620, and INDEX_23 reaches 2130969652, the last element.
     */
    public static final int[] ATTRS_24 = new int[]{16843039, 16843040, 16843840, 2130968665, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968696, 2130968697, 2130968698, 2130968699, 2130969164, 2130969363, 2130969364, 2130969365, 2130969511, 2130969513, 2130969514, 2130969518,
            2130969620, 2130969628, 2130969652};
    public static final int ATTRS_24_INDEX_0 = 0;
    public static final int ATTRS_24_INDEX_1 = 1;
    public static final int ATTRS_24_INDEX_2 = 2;
    public static final int ATTRS_24_INDEX_3 = 3;
    public static final int ATTRS_24_INDEX_4 = 4;
    public static final int ATTRS_24_INDEX_5 = 5;
    public static final int ATTRS_24_INDEX_6 = 6;
    public static final int ATTRS_24_INDEX_7 = 7;
    public static final int ATTRS_24_INDEX_8 = 8;
    public static final int ATTRS_24_INDEX_9 = 9;
    public static final int ATTRS_24_INDEX_10 = 10;
    public static final int ATTRS_24_INDEX_11 = 11;
    public static final int ATTRS_24_INDEX_12 = 12;
    public static final int ATTRS_24_INDEX_13 = 13;
    public static final int ATTRS_24_INDEX_14 = 14;
    public static final int ATTRS_24_INDEX_15 = 15;
    public static final int ATTRS_24_INDEX_16 = 16;
    public static final int ATTRS_24_INDEX_17 = 17;
    public static final int ATTRS_24_INDEX_18 = 18;
    public static final int ATTRS_24_INDEX_19 = 19;
    public static final int ATTRS_24_INDEX_20 = 20;
    public static final int ATTRS_24_INDEX_21 = 21;
    public static final int ATTRS_24_INDEX_23 = 23;
    public static final int[] ATTRS_25 = new int[]{2130968627};
    public static final int[] ATTRS_26 = new int[]{2130969579, 2130969651};
    /**
     * Thirteen ids with one named position. ATTRS_27_INDEX_3 picks 2130968741, which comes after
     * 16843071, 16843072 and 2130968740. Its ids 2130968947, 2130968948, 2130968950, 2130968951
     * and 2130968953 reappear in ATTRS_117 at positions 0, 1, 3, 4 and 6.
     */
    public static final int[] ATTRS_27 = new int[]{16843071, 16843072, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968947, 2130968948, 2130968950, 2130968951, 2130968953};
    public static final int ATTRS_27_INDEX_3 = 3;
    /**
     * Eleven ids, of which only position 0 (2130968748) has a constant. Positions 1 to 10 are
     * reachable only by literal index.
     */
    public static final int[] ATTRS_28 = new int[]{2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758};
    public static final int ATTRS_28_INDEX_0 = 0;
    public static final int[] ATTRS_29 = new int[]{16843016, 2130968795, 2130968796, 2130968797};
    /**
     * Forty-two ids named at every position except 38, which holds 2130969628. Worked example:
     * ATTRS_30_INDEX_5 reaches 16843087. That id is INDEX_1 in ATTRS_114 and INDEX_3 in ATTRS_115,
     * so each of the three constants has a different value for the same id.
     */
    public static final int[] ATTRS_30 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968801, 2130968802, 2130968806, 2130968807, 2130968810, 2130968811, 2130968812, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968825, 2130968826, 2130968827, 2130968829, 2130968849, 2130968850,
            2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130969060, 2130969178, 2130969192, 2130969196, 2130969597, 2130969620, 2130969628, 2130969657, 2130969833, 2130969848};
    public static final int ATTRS_30_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_2 = 2;
    public static final int ATTRS_30_INDEX_3 = 3;
    public static final int ATTRS_30_INDEX_4 = 4;
    public static final int ATTRS_30_INDEX_5 = 5;
    public static final int ATTRS_30_INDEX_6 = 6;
    public static final int ATTRS_30_INDEX_7 = 7;
    public static final int ATTRS_30_INDEX_8 = 8;
    public static final int ATTRS_30_INDEX_9 = 9;
    public static final int ATTRS_30_INDEX_10 = 10;
    public static final int ATTRS_30_INDEX_11 = 11;
    public static final int ATTRS_30_INDEX_12 = 12;
    public static final int ATTRS_30_INDEX_13 = 13;
    public static final int ATTRS_30_INDEX_14 = 14;
    public static final int ATTRS_30_INDEX_15 = 15;
    public static final int ATTRS_30_INDEX_16 = 16;
    public static final int ATTRS_30_INDEX_17 = 17;
    public static final int ATTRS_30_INDEX_18 = 18;
    public static final int ATTRS_30_INDEX_19 = 19;
    public static final int ATTRS_30_INDEX_20 = 20;
    public static final int ATTRS_30_INDEX_21 = 21;
    public static final int ATTRS_30_INDEX_22 = 22;
    public static final int ATTRS_30_INDEX_23 = 23;
    public static final int ATTRS_30_INDEX_24 = 24;
    public static final int ATTRS_30_INDEX_25 = 25;
    public static final int ATTRS_30_INDEX_26 = 26;
    public static final int ATTRS_30_INDEX_27 = 27;
    public static final int ATTRS_30_INDEX_28 = 28;
    public static final int ATTRS_30_INDEX_29 = 29;
    public static final int ATTRS_30_INDEX_30 = 30;
    public static final int ATTRS_30_INDEX_31 = 31;
    public static final int ATTRS_30_INDEX_32 = 32;
    public static final int ATTRS_30_INDEX_33 = 33;
    public static final int ATTRS_30_INDEX_34 = 34;
    public static final int ATTRS_30_INDEX_35 = 35;
    public static final int ATTRS_30_INDEX_36 = 36;
    public static final int ATTRS_30_INDEX_37 = 37;
    public static final int ATTRS_30_INDEX_39 = 39;
    public static final int ATTRS_30_INDEX_40 = 40;
    public static final int ATTRS_30_INDEX_41 = 41;
    /**
     * Seven ids, all named. Positions 4 and 6 hold 2130969617 and 2130969670, which also sit at
     * positions 2 and 3 of ATTRS_76. Code reading both sets needs each set's own constants.
     */
    public static final int[] ATTRS_31 = new int[]{2130968800, 2130968821, 2130968822, 2130968823, 2130969617, 2130969669, 2130969670};
    public static final int ATTRS_31_INDEX_0 = 0;
    public static final int ATTRS_31_INDEX_1 = 1;
    public static final int ATTRS_31_INDEX_2 = 2;
    public static final int ATTRS_31_INDEX_3 = 3;
    public static final int ATTRS_31_INDEX_4 = 4;
    public static final int ATTRS_31_INDEX_5 = 5;
    public static final int ATTRS_31_INDEX_6 = 6;
    public static final int[] ATTRS_32 = new int[]{2130969212, 2130969214, 2130969215};
    public static final int ATTRS_32_INDEX_0 = 0;
    public static final int ATTRS_32_INDEX_1 = 1;
    public static final int ATTRS_32_INDEX_2 = 2;
    public static final int[] ATTRS_33 = new int[]{2130968845, 2130968848};
    public static final int ATTRS_33_INDEX_0 = 0;
    public static final int ATTRS_33_INDEX_1 = 1;
    /**
     * Three ids, all named. 2130969394 is INDEX_1 here but INDEX_0 in the single-id ATTRS_108, so
     * the two constants differ even though both name that id.
     */
    public static final int[] ATTRS_34 = new int[]{2130968846, 2130969394, 2130969618};
    public static final int ATTRS_34_INDEX_0 = 0;
    public static final int ATTRS_34_INDEX_1 = 1;
    public static final int ATTRS_34_INDEX_2 = 2;
    /**
     * Twenty-four ids, every position named. Positions 4 through 11 hold the ascending run
     * 2130969076 to 2130969083, and INDEX_23 reaches the last id, 2130969895.
     */
    public static final int[] ATTRS_35 = new int[]{2130968860, 2130968861, 2130968862, 2130968954, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969091, 2130969159, 2130969419, 2130969605, 2130969607, 2130969731, 2130969879, 2130969881, 2130969882, 2130969889, 2130969892,
            2130969895};
    public static final int ATTRS_35_INDEX_0 = 0;
    public static final int ATTRS_35_INDEX_1 = 1;
    public static final int ATTRS_35_INDEX_2 = 2;
    public static final int ATTRS_35_INDEX_3 = 3;
    public static final int ATTRS_35_INDEX_4 = 4;
    public static final int ATTRS_35_INDEX_5 = 5;
    public static final int ATTRS_35_INDEX_6 = 6;
    public static final int ATTRS_35_INDEX_7 = 7;
    public static final int ATTRS_35_INDEX_8 = 8;
    public static final int ATTRS_35_INDEX_9 = 9;
    public static final int ATTRS_35_INDEX_10 = 10;
    public static final int ATTRS_35_INDEX_11 = 11;
    public static final int ATTRS_35_INDEX_12 = 12;
    public static final int ATTRS_35_INDEX_13 = 13;
    public static final int ATTRS_35_INDEX_14 = 14;
    public static final int ATTRS_35_INDEX_15 = 15;
    public static final int ATTRS_35_INDEX_16 = 16;
    public static final int ATTRS_35_INDEX_17 = 17;
    public static final int ATTRS_35_INDEX_18 = 18;
    public static final int ATTRS_35_INDEX_19 = 19;
    public static final int ATTRS_35_INDEX_20 = 20;
    public static final int ATTRS_35_INDEX_21 = 21;
    public static final int ATTRS_35_INDEX_22 = 22;
    public static final int ATTRS_35_INDEX_23 = 23;
    public static final int[] ATTRS_36 = new int[]{2130969270, 2130969271};
    public static final int ATTRS_36_INDEX_0 = 0;
    public static final int ATTRS_36_INDEX_1 = 1;
    public static final int[] ATTRS_37 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969255};
    public static final int[] ATTRS_38 = new int[]{16843015, 2130968728, 2130968738, 2130968739};
    /**
     * A large set with no position constants that shares its opening ids with ATTRS_42. Positions
     * 0 to 12 hold the same ids in both, but ATTRS_42 then inserts 16843189 and 16843190. As a
     * result 16843551 is at position 13 here and at 15 there.
     */
    public static final int[] ATTRS_39 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968685, 2130968686, 2130968687, 2130968794, 2130968936, 2130968937, 2130969022, 2130969128,
            2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969167, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
            2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969330, 2130969335, 2130969480, 2130969481, 2130969527, 2130969550, 2130969556, 2130969574,
            2130969575, 2130969576, 2130969919, 2130969921, 2130969923, 2130969943};
    /**
     * Another large set without position constants. It opens with 16842948 as ATTRS_39, ATTRS_42
     * and ATTRS_67 do, then diverges, so positions beyond 0 must be counted in this listing alone.
     */
    public static final int[] ATTRS_40 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968685, 2130968686, 2130968687, 2130968794, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968933, 2130968936, 2130968937, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137,
            2130969138, 2130969139, 2130969140, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969167, 2130969264, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
            2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969330, 2130969331, 2130969335};
    public static final int[] ATTRS_41 = new int[]{2130968939, 2130969555};
    /**
     * Differs from ATTRS_39 in both directions: it adds 16843189, 16843190, 2130968932 and
     * 2130969005, and it lacks 2130969290 and 2130969313, among others. Neither set is a prefix or
     * a subset of the other.
     */
    public static final int[] ATTRS_42 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968685, 2130968686, 2130968687, 2130968794, 2130968932, 2130968936, 2130968937, 2130969005,
            2130969022, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969167, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969314, 2130969315, 2130969316, 2130969317, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969330, 2130969335, 2130969480, 2130969481, 2130969527, 2130969550, 2130969556, 2130969576, 2130969921,
            2130969923};
    public static final int[] ATTRS_43 = new int[]{2130969254, 2130969729};
    public static final int[] ATTRS_44 = new int[]{16842931, 2130969267, 2130969268, 2130969269, 2130969318, 2130969328, 2130969329};
    public static final int[] ATTRS_45 = new int[]{2130968643, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989, 2130968990, 2130969427};
    public static final int[] ATTRS_46 = new int[]{2130968641, 2130968642, 2130968684, 2130968868, 2130969027, 2130969163, 2130969696, 2130969854};
    /**
     * Single-id set. Its id 2130969043 also appears in ATTRS_1, ATTRS_11, ATTRS_22, ATTRS_48,
     * ATTRS_50, ATTRS_75, ATTRS_100, ATTRS_102, ATTRS_114 and ATTRS_121, each time at a position
     * that belongs to that array alone.
     */
    public static final int[] ATTRS_47 = new int[]{2130969043};
    /**
     * Seven ids named at positions 0 and 2 to 6. Position 1, holding 2130969043, has no constant
     * here, so INDEX_2 reaches 2130969084 and INDEX_6 the last id, 2130969661.
     */
    public static final int[] ATTRS_48 = new int[]{2130968859, 2130969043, 2130969084, 2130969085, 2130969178, 2130969657, 2130969661};
    public static final int ATTRS_48_INDEX_0 = 0;
    public static final int ATTRS_48_INDEX_2 = 2;
    public static final int ATTRS_48_INDEX_3 = 3;
    public static final int ATTRS_48_INDEX_4 = 4;
    public static final int ATTRS_48_INDEX_5 = 5;
    public static final int ATTRS_48_INDEX_6 = 6;
    /**
     * Two ids, both named. 2130968688 is also the only id of ATTRS_51, where it is likewise at
     * position 0. The two INDEX_0 constants therefore share a value, but each still belongs to its
     * own array.
     */
    public static final int[] ATTRS_49 = new int[]{2130968688, 2130968689};
    public static final int ATTRS_49_INDEX_0 = 0;
    public static final int ATTRS_49_INDEX_1 = 1;
    /**
     * Seventeen ids named at every position except 13 and 14, which hold 2130969620 and
     * 2130969628. INDEX_12 reaches 2130969597, INDEX_15 reaches 2130969657, and INDEX_16 reaches
     * the last id, 2130969931.
     */
    public static final int[] ATTRS_50 = new int[]{16842766, 2130968665, 2130968666, 2130968703, 2130969043, 2130969060, 2130969099, 2130969100, 2130969178, 2130969190, 2130969418, 2130969570, 2130969597, 2130969620, 2130969628, 2130969657, 2130969931};
    public static final int ATTRS_50_INDEX_0 = 0;
    public static final int ATTRS_50_INDEX_1 = 1;
    public static final int ATTRS_50_INDEX_2 = 2;
    public static final int ATTRS_50_INDEX_3 = 3;
    public static final int ATTRS_50_INDEX_4 = 4;
    public static final int ATTRS_50_INDEX_5 = 5;
    public static final int ATTRS_50_INDEX_6 = 6;
    public static final int ATTRS_50_INDEX_7 = 7;
    public static final int ATTRS_50_INDEX_8 = 8;
    public static final int ATTRS_50_INDEX_9 = 9;
    public static final int ATTRS_50_INDEX_10 = 10;
    public static final int ATTRS_50_INDEX_11 = 11;
    public static final int ATTRS_50_INDEX_12 = 12;
    public static final int ATTRS_50_INDEX_15 = 15;
    public static final int ATTRS_50_INDEX_16 = 16;
    public static final int[] ATTRS_51 = new int[]{2130968688};
    public static final int ATTRS_51_INDEX_0 = 0;
    public static final int[] ATTRS_52 = new int[]{2130969243, 2130969341};
    public static final int ATTRS_52_INDEX_0 = 0;
    public static final int ATTRS_52_INDEX_1 = 1;
    public static final int[] ATTRS_53 = new int[]{2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155};
    public static final int[] ATTRS_54 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969147, 2130969156, 2130969157, 2130969158, 2130969928};
    public static final int[] ATTRS_55 = new int[]{16843017, 16843264, 2130969161};
    public static final int ATTRS_55_INDEX_0 = 0;
    public static final int ATTRS_55_INDEX_1 = 1;
    public static final int ATTRS_55_INDEX_2 = 2;
    /**
     * Three ids. ATTRS_57 is this set without 16842960, so 16842961 is at position 2 here and at
     * position 1 there.
     */
    public static final int[] ATTRS_56 = new int[]{16842755, 16842960, 16842961};
    public static final int[] ATTRS_57 = new int[]{16842755, 16842961};
    public static final int[] ATTRS_58 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_59 = new int[]{16843173, 16844052};
    public static final int[] ATTRS_60 = new int[]{2130968630, 2130968700, 2130968722, 2130968955, 2130968976, 2130969205, 2130969206, 2130969207, 2130969208, 2130969509, 2130969599, 2130969600, 2130969602, 2130969945};
    /**
     * Eight ids, with constants only for positions 3, 4 and 5 (2130969511, 2130969513,
     * 2130969514). Positions 0 to 2 hold 2130969363 to 2130969365, which ATTRS_24 names at 14 to
     * 16.
     */
    public static final int[] ATTRS_61 = new int[]{2130969363, 2130969364, 2130969365, 2130969511, 2130969513, 2130969514, 2130969516, 2130969518};
    public static final int ATTRS_61_INDEX_3 = 3;
    public static final int ATTRS_61_INDEX_4 = 4;
    public static final int ATTRS_61_INDEX_5 = 5;
    public static final int[] ATTRS_62 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968980, 2130969162, 2130969480, 2130969482, 2130969919, 2130969921, 2130969923};
    /**
     * Twenty-one ids whose first sixteen match ATTRS_65 position for position. From position 16
     * on, this set holds 2130969947 to 2130969951, while ATTRS_65 holds 2130969946 to 2130969950.
     * Each shared id from that point is one position later in ATTRS_65; for example, 2130969947 is
     * at 16 here and at 17 there.
     */
    public static final int[] ATTRS_63 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968980, 2130969162, 2130969480, 2130969482, 2130969921, 2130969923, 2130969947, 2130969948, 2130969949, 2130969950, 2130969951};
    public static final int[] ATTRS_64 = new int[]{2130968980, 2130969022, 2130969162, 2130969252, 2130969482, 2130969527, 2130969529, 2130969530, 2130969531, 2130969532, 2130969671, 2130969921};
    public static final int[] ATTRS_65 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968980, 2130969162, 2130969480, 2130969482, 2130969921, 2130969923, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950};
    public static final int[] ATTRS_66 = new int[]{2130969162, 2130969482, 2130969483, 2130969484, 2130969501, 2130969503, 2130969504, 2130969925, 2130969926, 2130969927, 2130969940, 2130969941, 2130969942};
    public static final int[] ATTRS_67 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968685, 2130968686, 2130968687, 2130968794, 2130968936, 2130968937, 2130969167, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
            2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969330, 2130969335, 2130969417, 2130969422, 2130969429, 2130969433};
    public static final int[] ATTRS_68 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969011, 2130969016, 2130969423, 2130969656};
    public static final int[] ATTRS_69 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_70 = new int[]{2130969209, 2130969213};
    public static final int ATTRS_70_INDEX_0 = 0;
    public static final int ATTRS_70_INDEX_1 = 1;
    public static final int[] ATTRS_71 = new int[]{16843436, 16843437};
    public static final int[] ATTRS_72 = new int[]{2130968658, 2130968659, 2130968660, 2130968661, 2130968665};
    public static final int[] ATTRS_73 = new int[]{2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371};
    /**
     * Seven ids, every position named from INDEX_0 (16843296) to INDEX_6 (2130969667). A constant
     * greater than 6 would fall outside this array.
     */
    public static final int[] ATTRS_74 = new int[]{16843296, 16843916, 2130969035, 2130969664, 2130969665, 2130969666, 2130969667};
    public static final int ATTRS_74_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_1 = 1;
    public static final int ATTRS_74_INDEX_2 = 2;
    public static final int ATTRS_74_INDEX_3 = 3;
    public static final int ATTRS_74_INDEX_4 = 4;
    public static final int ATTRS_74_INDEX_5 = 5;
    public static final int ATTRS_74_INDEX_6 = 6;
    /**
     * Twenty-two ids named at every position except 17 and 18, which hold 2130969620 and
     * 2130969628. Positions 1 to 4 hold 16843191 to 16843194, the same ids and positions as in
     * ATTRS_78, so there the constants of the two sets happen to agree.
     */
    public static final int[] ATTRS_75 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968964, 2130969043, 2130969191, 2130969193, 2130969194, 2130969195, 2130969197, 2130969198, 2130969597, 2130969620, 2130969628, 2130969732, 2130969733, 2130969894};
    public static final int ATTRS_75_INDEX_0 = 0;
    public static final int ATTRS_75_INDEX_1 = 1;
    public static final int ATTRS_75_INDEX_2 = 2;
    public static final int ATTRS_75_INDEX_3 = 3;
    public static final int ATTRS_75_INDEX_4 = 4;
    public static final int ATTRS_75_INDEX_5 = 5;
    public static final int ATTRS_75_INDEX_6 = 6;
    public static final int ATTRS_75_INDEX_7 = 7;
    public static final int ATTRS_75_INDEX_8 = 8;
    public static final int ATTRS_75_INDEX_9 = 9;
    public static final int ATTRS_75_INDEX_10 = 10;
    public static final int ATTRS_75_INDEX_11 = 11;
    public static final int ATTRS_75_INDEX_12 = 12;
    public static final int ATTRS_75_INDEX_13 = 13;
    public static final int ATTRS_75_INDEX_14 = 14;
    public static final int ATTRS_75_INDEX_15 = 15;
    public static final int ATTRS_75_INDEX_16 = 16;
    public static final int ATTRS_75_INDEX_19 = 19;
    public static final int ATTRS_75_INDEX_20 = 20;
    public static final int ATTRS_75_INDEX_21 = 21;
    public static final int[] ATTRS_76 = new int[]{16842766, 2130968799, 2130969617, 2130969670};
    public static final int ATTRS_76_INDEX_0 = 0;
    public static final int ATTRS_76_INDEX_1 = 1;
    public static final int ATTRS_76_INDEX_2 = 2;
    public static final int ATTRS_76_INDEX_3 = 3;
    /**
     * Eleven ids with no constant for position 0 (16843277) or position 6 (2130969496). INDEX_7
     * follows INDEX_5 directly and reaches 2130969581.
     */
    public static final int[] ATTRS_77 = new int[]{16843277, 2130968665, 2130968993, 2130968994, 2130968995, 2130968996, 2130969496, 2130969581, 2130969962, 2130969963, 2130969964};
    public static final int ATTRS_77_INDEX_1 = 1;
    public static final int ATTRS_77_INDEX_2 = 2;
    public static final int ATTRS_77_INDEX_3 = 3;
    public static final int ATTRS_77_INDEX_4 = 4;
    public static final int ATTRS_77_INDEX_5 = 5;
    public static final int ATTRS_77_INDEX_7 = 7;
    public static final int ATTRS_77_INDEX_8 = 8;
    public static final int ATTRS_77_INDEX_9 = 9;
    public static final int ATTRS_77_INDEX_10 = 10;
    public static final int[] ATTRS_78 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969224, 2130969236, 2130969237, 2130969244, 2130969245, 2130969250};
    public static final int ATTRS_78_INDEX_0 = 0;
    public static final int ATTRS_78_INDEX_1 = 1;
    public static final int ATTRS_78_INDEX_2 = 2;
    public static final int ATTRS_78_INDEX_3 = 3;
    public static final int ATTRS_78_INDEX_4 = 4;
    public static final int ATTRS_78_INDEX_5 = 5;
    public static final int ATTRS_78_INDEX_6 = 6;
    public static final int ATTRS_78_INDEX_7 = 7;
    public static final int ATTRS_78_INDEX_8 = 8;
    public static final int ATTRS_78_INDEX_9 = 9;
    /**
     * Thirteen ids named at positions 0 to 7, 11 and 12. Positions 8 to 10 (2130969620,
     * 2130969628, 2130969723) have none. INDEX_11 and INDEX_12 reach 2130969732 and 2130969733,
     * the last two elements.
     */
    public static final int[] ATTRS_79 = new int[]{16843237, 2130968743, 2130968801, 2130968803, 2130968804, 2130968805, 2130968806, 2130969597, 2130969620, 2130969628, 2130969723, 2130969732, 2130969733};
    public static final int ATTRS_79_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_2 = 2;
    public static final int ATTRS_79_INDEX_3 = 3;
    public static final int ATTRS_79_INDEX_4 = 4;
    public static final int ATTRS_79_INDEX_5 = 5;
    public static final int ATTRS_79_INDEX_6 = 6;
    public static final int ATTRS_79_INDEX_7 = 7;
    public static final int ATTRS_79_INDEX_11 = 11;
    public static final int ATTRS_79_INDEX_12 = 12;
    /**
     * Eleven ids named at every position except 5, which holds 2130968738. That id is INDEX_0 in
     * ATTRS_83, and 2130969933 is INDEX_10 here, INDEX_1 in ATTRS_83 and INDEX_0 in ATTRS_128.
     */
    public static final int[] ATTRS_80 = new int[]{16843015, 2130968728, 2130968730, 2130968732, 2130968733, 2130968738, 2130968793, 2130968808, 2130969062, 2130969069, 2130969933};
    public static final int ATTRS_80_INDEX_0 = 0;
    public static final int ATTRS_80_INDEX_1 = 1;
    public static final int ATTRS_80_INDEX_2 = 2;
    public static final int ATTRS_80_INDEX_3 = 3;
    public static final int ATTRS_80_INDEX_4 = 4;
    public static final int ATTRS_80_INDEX_6 = 6;
    public static final int ATTRS_80_INDEX_7 = 7;
    public static final int ATTRS_80_INDEX_8 = 8;
    public static final int ATTRS_80_INDEX_9 = 9;
    public static final int ATTRS_80_INDEX_10 = 10;
    public static final int[] ATTRS_81 = new int[]{2130969724, 2130969725};
    /**
     * Five ids named at positions 0 to 3. The last element, 2130969261 at position 4, has no
     * constant.
     */
    public static final int[] ATTRS_82 = new int[]{2130969012, 2130969014, 2130969015, 2130969017, 2130969261};
    public static final int ATTRS_82_INDEX_0 = 0;
    public static final int ATTRS_82_INDEX_1 = 1;
    public static final int ATTRS_82_INDEX_2 = 2;
    public static final int ATTRS_82_INDEX_3 = 3;
    public static final int[] ATTRS_83 = new int[]{2130968738, 2130969933};
    public static final int ATTRS_83_INDEX_0 = 0;
    public static final int ATTRS_83_INDEX_1 = 1;
    /**
     * Two ids, both named. Here the recurring pair 2130969620 and 2130969628 sits at positions 0
     * and 1, whereas ATTRS_133 holds it at 62 and 63.
     */
    public static final int[] ATTRS_84 = new int[]{2130969620, 2130969628};
    public static final int ATTRS_84_INDEX_0 = 0;
    public static final int ATTRS_84_INDEX_1 = 1;
    public static final int[] ATTRS_85 = new int[]{2130969857, 2130969858, 2130969859, 2130969860, 2130969912, 2130969913, 2130969914};
    public static final int ATTRS_85_INDEX_0 = 0;
    public static final int ATTRS_85_INDEX_1 = 1;
    public static final int ATTRS_85_INDEX_2 = 2;
    public static final int ATTRS_85_INDEX_3 = 3;
    public static final int ATTRS_85_INDEX_4 = 4;
    public static final int ATTRS_85_INDEX_5 = 5;
    public static final int ATTRS_85_INDEX_6 = 6;
    /**
     * Three ids, all named. It differs from ATTRS_87 only at position 0 (16843958 here, 16842804
     * there), so the INDEX_1 and INDEX_2 constants of the two sets point to the same ids.
     */
    public static final int[] ATTRS_86 = new int[]{16843958, 16844159, 2130969340};
    public static final int ATTRS_86_INDEX_0 = 0;
    public static final int ATTRS_86_INDEX_1 = 1;
    public static final int ATTRS_86_INDEX_2 = 2;
    public static final int[] ATTRS_87 = new int[]{16842804, 16844159, 2130969340};
    public static final int ATTRS_87_INDEX_0 = 0;
    public static final int ATTRS_87_INDEX_1 = 1;
    public static final int ATTRS_87_INDEX_2 = 2;
    public static final int[] ATTRS_88 = new int[]{2130968665, 2130968847, 2130969253};
    public static final int[] ATTRS_89 = new int[]{2130969359, 2130969361, 2130969490, 2130969741, 2130969880};
    public static final int ATTRS_89_INDEX_0 = 0;
    public static final int ATTRS_89_INDEX_1 = 1;
    public static final int ATTRS_89_INDEX_2 = 2;
    public static final int ATTRS_89_INDEX_3 = 3;
    public static final int ATTRS_89_INDEX_4 = 4;
    public static final int[] ATTRS_90 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTRS_91 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968940, 2130969197, 2130969198, 2130969499, 2130969654, 2130969902};
    public static final int[] ATTRS_92 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969569, 2130969734};
    public static final int[] ATTRS_93 = new int[]{2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439};
    public static final int[] ATTRS_94 = new int[]{2130968632, 2130968635, 2130969022, 2130969479, 2130969481, 2130969527, 2130969574, 2130969575, 2130969576, 2130969921};
    public static final int[] ATTRS_95 = new int[]{2130969502, 2130969505};
    public static final int[] ATTRS_96 = new int[]{2130968638, 2130968977, 2130969264, 2130969440, 2130969480, 2130969658};
    public static final int[] ATTRS_97 = new int[]{2130968997, 2130969265};
    public static final int[] ATTRS_98 = new int[]{2130969785, 2130969786, 2130969787};
    public static final int[] ATTRS_99 = new int[]{16843093, 16843097, 16843173, 2130969362, 2130969620};
    public static final int ATTRS_99_INDEX_0 = 0;
    public static final int ATTRS_99_INDEX_1 = 1;
    public static final int ATTRS_99_INDEX_2 = 2;
    public static final int ATTRS_99_INDEX_3 = 3;
    public static final int ATTRS_99_INDEX_4 = 4;
    /**
     * Sixteen ids, every position from 0 to 15 named. INDEX_2 reaches 2130969043, and INDEX_15
     * reaches the last element, 2130969424.
     */
    public static final int[] ATTRS_100 = new int[]{2130968615, 2130968665, 2130969043, 2130969222, 2130969223, 2130969228, 2130969229, 2130969233, 2130969234, 2130969235, 2130969247, 2130969248, 2130969249, 2130969250, 2130969258, 2130969424};
    public static final int ATTRS_100_INDEX_0 = 0;
    public static final int ATTRS_100_INDEX_1 = 1;
    public static final int ATTRS_100_INDEX_2 = 2;
    public static final int ATTRS_100_INDEX_3 = 3;
    public static final int ATTRS_100_INDEX_4 = 4;
    public static final int ATTRS_100_INDEX_5 = 5;
    public static final int ATTRS_100_INDEX_6 = 6;
    public static final int ATTRS_100_INDEX_7 = 7;
    public static final int ATTRS_100_INDEX_8 = 8;
    public static final int ATTRS_100_INDEX_9 = 9;
    public static final int ATTRS_100_INDEX_10 = 10;
    public static final int ATTRS_100_INDEX_11 = 11;
    public static final int ATTRS_100_INDEX_12 = 12;
    public static final int ATTRS_100_INDEX_13 = 13;
    public static final int ATTRS_100_INDEX_14 = 14;
    public static final int ATTRS_100_INDEX_15 = 15;
    /**
     * Eight ids named at positions 0 to 5. The last two, 2130969620 and 2130969628 at 6 and 7,
     * have no constant here.
     */
    public static final int[] ATTRS_101 = new int[]{2130969171, 2130969231, 2130969426, 2130969511, 2130969516, 2130969518, 2130969620, 2130969628};
    public static final int ATTRS_101_INDEX_0 = 0;
    public static final int ATTRS_101_INDEX_1 = 1;
    public static final int ATTRS_101_INDEX_2 = 2;
    public static final int ATTRS_101_INDEX_3 = 3;
    public static final int ATTRS_101_INDEX_4 = 4;
    public static final int ATTRS_101_INDEX_5 = 5;
    /**
     * Thirty-six ids named at every position except 0 (16842931), 29 and 30 (2130969620,
     * 2130969628). INDEX_28 reaches 2130969424, INDEX_31 reaches 2130969735, and INDEX_35 the last
     * id, 2130969903.
     */
    public static final int[] ATTRS_102 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968706, 2130969014, 2130969015, 2130969033, 2130969043, 2130969171, 2130969223, 2130969225, 2130969227, 2130969228, 2130969229, 2130969230, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969246,
            2130969248, 2130969250, 2130969251, 2130969424, 2130969620, 2130969628, 2130969735, 2130969736, 2130969737, 2130969738, 2130969903};
    public static final int ATTRS_102_INDEX_1 = 1;
    public static final int ATTRS_102_INDEX_2 = 2;
    public static final int ATTRS_102_INDEX_3 = 3;
    public static final int ATTRS_102_INDEX_4 = 4;
    public static final int ATTRS_102_INDEX_5 = 5;
    public static final int ATTRS_102_INDEX_6 = 6;
    public static final int ATTRS_102_INDEX_7 = 7;
    public static final int ATTRS_102_INDEX_8 = 8;
    public static final int ATTRS_102_INDEX_9 = 9;
    public static final int ATTRS_102_INDEX_10 = 10;
    public static final int ATTRS_102_INDEX_11 = 11;
    public static final int ATTRS_102_INDEX_12 = 12;
    public static final int ATTRS_102_INDEX_13 = 13;
    public static final int ATTRS_102_INDEX_14 = 14;
    public static final int ATTRS_102_INDEX_15 = 15;
    public static final int ATTRS_102_INDEX_16 = 16;
    public static final int ATTRS_102_INDEX_17 = 17;
    public static final int ATTRS_102_INDEX_18 = 18;
    public static final int ATTRS_102_INDEX_19 = 19;
    public static final int ATTRS_102_INDEX_20 = 20;
    public static final int ATTRS_102_INDEX_21 = 21;
    public static final int ATTRS_102_INDEX_22 = 22;
    public static final int ATTRS_102_INDEX_23 = 23;
    public static final int ATTRS_102_INDEX_24 = 24;
    public static final int ATTRS_102_INDEX_25 = 25;
    public static final int ATTRS_102_INDEX_26 = 26;
    public static final int ATTRS_102_INDEX_27 = 27;
    public static final int ATTRS_102_INDEX_28 = 28;
    public static final int ATTRS_102_INDEX_31 = 31;
    public static final int ATTRS_102_INDEX_32 = 32;
    public static final int ATTRS_102_INDEX_33 = 33;
    public static final int ATTRS_102_INDEX_34 = 34;
    public static final int ATTRS_102_INDEX_35 = 35;
    public static final int[] ATTRS_103 = new int[]{2130968844, 2130969783};
    public static final int[] ATTRS_104 = new int[]{2130968645, 2130969019, 2130969020, 2130969021, 2130969339, 2130969413, 2130969421, 2130969485, 2130969494, 2130969507, 2130969598, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969904, 2130969905, 2130969906};
    public static final int[] ATTRS_105 = new int[]{16843126, 16843465, 2130969508};
    public static final int[] ATTRS_106 = new int[]{2130969720};
    public static final int[] ATTRS_107 = new int[]{16842972, 16843551, 2130969306, 2130969480, 2130969943};
    public static final int[] ATTRS_108 = new int[]{2130969394};
    public static final int ATTRS_108_INDEX_0 = 0;
    public static final int[] ATTRS_109 = new int[]{2130969431, 2130969934};
    public static final int ATTRS_109_INDEX_0 = 0;
    public static final int ATTRS_109_INDEX_1 = 1;
    public static final int[] ATTRS_110 = new int[]{2130969510, 2130969517};
    /**
     * Twelve ids, of which only position 0 (16842948) has a constant. The same id opens ATTRS_39,
     * ATTRS_40, ATTRS_42 and ATTRS_67 and is the only id of ATTRS_142.
     */
    public static final int[] ATTRS_111 = new int[]{16842948, 16842987, 16842993, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969266, 2130969596, 2130969695, 2130969710};
    public static final int ATTRS_111_INDEX_0 = 0;
    public static final int[] ATTRS_112 = new int[]{2130969217};
    public static final int ATTRS_112_INDEX_0 = 0;
    public static final int[] ATTRS_113 = new int[]{2130968695};
    public static final int ATTRS_113_INDEX_0 = 0;
    /**
     * Thirteen ids, every position from 0 to 12 named. Its first three ids, 16842804, 16843087 and
     * 16843088, are named in ATTRS_115 as INDEX_0, INDEX_3 and INDEX_4.
     */
    public static final int[] ATTRS_114 = new int[]{16842804, 16843087, 16843088, 2130968665, 2130968998, 2130969001, 2130969043, 2130969160, 2130969179, 2130969490, 2130969732, 2130969733, 2130969878};
    public static final int ATTRS_114_INDEX_0 = 0;
    public static final int ATTRS_114_INDEX_1 = 1;
    public static final int ATTRS_114_INDEX_2 = 2;
    public static final int ATTRS_114_INDEX_3 = 3;
    public static final int ATTRS_114_INDEX_4 = 4;
    public static final int ATTRS_114_INDEX_5 = 5;
    public static final int ATTRS_114_INDEX_6 = 6;
    public static final int ATTRS_114_INDEX_7 = 7;
    public static final int ATTRS_114_INDEX_8 = 8;
    public static final int ATTRS_114_INDEX_9 = 9;
    public static final int ATTRS_114_INDEX_10 = 10;
    public static final int ATTRS_114_INDEX_11 = 11;
    public static final int ATTRS_114_INDEX_12 = 12;
    /**
     * Twenty-nine ids, but only twelve positions have constants: 0, 3, 4, 7 to 11, 16, 17, 24 and
     * 27. For example, INDEX_24 reaches 2130969610 and INDEX_27 reaches 2130969932, while the last
     * element, 2130969944 at 28, is unnamed.
     */
    public static final int[] ATTRS_115 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634, 2130968648, 2130968655, 2130968665, 2130968849, 2130968930, 2130969000, 2130969165, 2130969171, 2130969179, 2130969199, 2130969263, 2130969577, 2130969578, 2130969608, 2130969609, 2130969610,
            2130969739, 2130969748, 2130969932, 2130969944};
    public static final int ATTRS_115_INDEX_0 = 0;
    public static final int ATTRS_115_INDEX_3 = 3;
    public static final int ATTRS_115_INDEX_4 = 4;
    public static final int ATTRS_115_INDEX_7 = 7;
    public static final int ATTRS_115_INDEX_8 = 8;
    public static final int ATTRS_115_INDEX_9 = 9;
    public static final int ATTRS_115_INDEX_10 = 10;
    public static final int ATTRS_115_INDEX_11 = 11;
    public static final int ATTRS_115_INDEX_16 = 16;
    public static final int ATTRS_115_INDEX_17 = 17;
    public static final int ATTRS_115_INDEX_24 = 24;
    public static final int ATTRS_115_INDEX_27 = 27;
    public static final int[] ATTRS_116 = new int[]{2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969};
    public static final int ATTRS_116_INDEX_0 = 0;
    public static final int ATTRS_116_INDEX_1 = 1;
    public static final int ATTRS_116_INDEX_2 = 2;
    public static final int ATTRS_116_INDEX_3 = 3;
    public static final int ATTRS_116_INDEX_4 = 4;
    public static final int ATTRS_116_INDEX_5 = 5;
    public static final int ATTRS_116_INDEX_6 = 6;
    public static final int ATTRS_116_INDEX_7 = 7;
    public static final int ATTRS_116_INDEX_8 = 8;
    public static final int ATTRS_116_INDEX_9 = 9;
    /**
     * Eleven ids named at positions 0 to 6, 9 and 10. Positions 7 and 8 hold 2130969620 and
     * 2130969628, and INDEX_9 follows INDEX_6 directly, reaching 2130969732.
     */
    public static final int[] ATTRS_117 = new int[]{2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130969620, 2130969628, 2130969732, 2130969733};
    public static final int ATTRS_117_INDEX_0 = 0;
    public static final int ATTRS_117_INDEX_1 = 1;
    public static final int ATTRS_117_INDEX_2 = 2;
    public static final int ATTRS_117_INDEX_3 = 3;
    public static final int ATTRS_117_INDEX_4 = 4;
    public static final int ATTRS_117_INDEX_5 = 5;
    public static final int ATTRS_117_INDEX_6 = 6;
    public static final int ATTRS_117_INDEX_9 = 9;
    public static final int ATTRS_117_INDEX_10 = 10;
    /**
     * Eight ids named at positions 2 to 6. Positions 0 and 1 (16843039, 16843040) and the last,
     * 2130969628 at 7, have no constant, while 2130969620 at 6 is named here.
     */
    public static final int[] ATTRS_118 = new int[]{16843039, 16843040, 16843840, 2130968665, 2130968690, 2130968958, 2130969620, 2130969628};
    public static final int ATTRS_118_INDEX_2 = 2;
    public static final int ATTRS_118_INDEX_3 = 3;
    public static final int ATTRS_118_INDEX_4 = 4;
    public static final int ATTRS_118_INDEX_5 = 5;
    public static final int ATTRS_118_INDEX_6 = 6;
    /**
     * Twenty-five ids named at every position except 5, which holds 2130969168. INDEX_4 reaches
     * 16843487, INDEX_6 reaches 2130969169, and INDEX_24 the last id, 2130969915.
     */
    public static final int[] ATTRS_119 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969168, 2130969169, 2130969256, 2130969257, 2130969432, 2130969855, 2130969856, 2130969861, 2130969862, 2130969863, 2130969867, 2130969868, 2130969869, 2130969873, 2130969874, 2130969875, 2130969908, 2130969909, 2130969910, 2130969915};
    public static final int ATTRS_119_INDEX_0 = 0;
    public static final int ATTRS_119_INDEX_1 = 1;
    public static final int ATTRS_119_INDEX_2 = 2;
    public static final int ATTRS_119_INDEX_3 = 3;
    public static final int ATTRS_119_INDEX_4 = 4;
    public static final int ATTRS_119_INDEX_6 = 6;
    public static final int ATTRS_119_INDEX_7 = 7;
    public static final int ATTRS_119_INDEX_8 = 8;
    public static final int ATTRS_119_INDEX_9 = 9;
    public static final int ATTRS_119_INDEX_10 = 10;
    public static final int ATTRS_119_INDEX_11 = 11;
    public static final int ATTRS_119_INDEX_12 = 12;
    public static final int ATTRS_119_INDEX_13 = 13;
    public static final int ATTRS_119_INDEX_14 = 14;
    public static final int ATTRS_119_INDEX_15 = 15;
    public static final int ATTRS_119_INDEX_16 = 16;
    public static final int ATTRS_119_INDEX_17 = 17;
    public static final int ATTRS_119_INDEX_18 = 18;
    public static final int ATTRS_119_INDEX_19 = 19;
    public static final int ATTRS_119_INDEX_20 = 20;
    public static final int ATTRS_119_INDEX_21 = 21;
    public static final int ATTRS_119_INDEX_22 = 22;
    public static final int ATTRS_119_INDEX_23 = 23;
    public static final int ATTRS_119_INDEX_24 = 24;
    public static final int[] ATTRS_120 = new int[]{2130969692, 2130969693, 2130969694};
    /**
     * Ten ids, every position named. Unlike most sets here, it has constants for 2130969620 and
     * 2130969628, at positions 8 and 9.
     */
    public static final int[] ATTRS_121 = new int[]{16843039, 2130968613, 2130968636, 2130968662, 2130968665, 2130968666, 2130969043, 2130969414, 2130969620, 2130969628};
    public static final int ATTRS_121_INDEX_0 = 0;
    public static final int ATTRS_121_INDEX_1 = 1;
    public static final int ATTRS_121_INDEX_2 = 2;
    public static final int ATTRS_121_INDEX_3 = 3;
    public static final int ATTRS_121_INDEX_4 = 4;
    public static final int ATTRS_121_INDEX_5 = 5;
    public static final int ATTRS_121_INDEX_6 = 6;
    public static final int ATTRS_121_INDEX_7 = 7;
    public static final int ATTRS_121_INDEX_8 = 8;
    public static final int ATTRS_121_INDEX_9 = 9;
    public static final int[] ATTRS_122 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969564};
    public static final int[] ATTRS_123 = new int[]{16842960, 2130968938};
    public static final int[] ATTRS_124 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_125 = new int[]{16843161};
    public static final int[] ATTRS_126 = new int[]{2130969002};
    public static final int[] ATTRS_127 = new int[]{16843044, 16843045, 16843074, 2130969659, 2130969703, 2130969750, 2130969751, 2130969753, 2130969864, 2130969865, 2130969866, 2130969907, 2130969917, 2130969918};
    public static final int[] ATTRS_128 = new int[]{2130969933};
    public static final int ATTRS_128_INDEX_0 = 0;
    public static final int[] ATTRS_129 = new int[]{16842754, 16842994, 16843087};
    public static final int ATTRS_129_INDEX_0 = 0;
    public static final int ATTRS_129_INDEX_1 = 1;
    public static final int ATTRS_129_INDEX_2 = 2;
    /**
     * Twenty-seven ids, every position from 0 to 26 named. Positions 0 to 21 hold the ascending
     * run 2130969754 to 2130969775, so INDEX_22 reaches 2130969777 and INDEX_26 the last id,
     * 2130969782.
     */
    public static final int[] ATTRS_130 = new int[]{2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969777,
            2130969778, 2130969780, 2130969781, 2130969782};
    public static final int ATTRS_130_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_10 = 10;
    public static final int ATTRS_130_INDEX_11 = 11;
    public static final int ATTRS_130_INDEX_12 = 12;
    public static final int ATTRS_130_INDEX_13 = 13;
    public static final int ATTRS_130_INDEX_14 = 14;
    public static final int ATTRS_130_INDEX_15 = 15;
    public static final int ATTRS_130_INDEX_16 = 16;
    public static final int ATTRS_130_INDEX_17 = 17;
    public static final int ATTRS_130_INDEX_18 = 18;
    public static final int ATTRS_130_INDEX_19 = 19;
    public static final int ATTRS_130_INDEX_20 = 20;
    public static final int ATTRS_130_INDEX_21 = 21;
    public static final int ATTRS_130_INDEX_22 = 22;
    public static final int ATTRS_130_INDEX_23 = 23;
    public static final int ATTRS_130_INDEX_24 = 24;
    public static final int ATTRS_130_INDEX_25 = 25;
    public static final int ATTRS_130_INDEX_26 = 26;
    /**
     * Sixteen ids named at positions 0 to 10, 12 and 14. Positions 11 (16844165), 13 (2130969157)
     * and 15 (2130969843) have no constant.
     */
    public static final int[] ATTRS_131 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969148, 2130969157, 2130969788, 2130969843};
    public static final int ATTRS_131_INDEX_0 = 0;
    public static final int ATTRS_131_INDEX_1 = 1;
    public static final int ATTRS_131_INDEX_2 = 2;
    public static final int ATTRS_131_INDEX_3 = 3;
    public static final int ATTRS_131_INDEX_4 = 4;
    public static final int ATTRS_131_INDEX_5 = 5;
    public static final int ATTRS_131_INDEX_6 = 6;
    public static final int ATTRS_131_INDEX_7 = 7;
    public static final int ATTRS_131_INDEX_8 = 8;
    public static final int ATTRS_131_INDEX_9 = 9;
    public static final int ATTRS_131_INDEX_10 = 10;
    public static final int ATTRS_131_INDEX_12 = 12;
    public static final int ATTRS_131_INDEX_14 = 14;
    public static final int[] ATTRS_132 = new int[]{2130969838};
    public static final int ATTRS_132_INDEX_0 = 0;
    /**
     * Seventy-four ids named at every position except 62 and 63, which hold 2130969620 and
     * 2130969628. INDEX_61 reaches 2130969568, INDEX_64 reaches 2130969713, and INDEX_73 reaches
     * the last id, 2130969747.
     */
    public static final int[] ATTRS_133 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968978,
            2130968979, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969070, 2130969071, 2130969075, 2130969173, 2130969174, 2130969175, 2130969176, 2130969182, 2130969183, 2130969184, 2130969185, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969552, 2130969553, 2130969554, 2130969566, 2130969567, 2130969568, 2130969620, 2130969628, 2130969713, 2130969714, 2130969715,
            2130969716, 2130969717, 2130969718, 2130969719, 2130969745, 2130969746, 2130969747};
    public static final int ATTRS_133_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_1 = 1;
    public static final int ATTRS_133_INDEX_2 = 2;
    public static final int ATTRS_133_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_4 = 4;
    public static final int ATTRS_133_INDEX_5 = 5;
    public static final int ATTRS_133_INDEX_6 = 6;
    public static final int ATTRS_133_INDEX_7 = 7;
    public static final int ATTRS_133_INDEX_8 = 8;
    public static final int ATTRS_133_INDEX_9 = 9;
    public static final int ATTRS_133_INDEX_10 = 10;
    public static final int ATTRS_133_INDEX_11 = 11;
    public static final int ATTRS_133_INDEX_12 = 12;
    public static final int ATTRS_133_INDEX_13 = 13;
    public static final int ATTRS_133_INDEX_14 = 14;
    public static final int ATTRS_133_INDEX_15 = 15;
    public static final int ATTRS_133_INDEX_16 = 16;
    public static final int ATTRS_133_INDEX_17 = 17;
    public static final int ATTRS_133_INDEX_18 = 18;
    public static final int ATTRS_133_INDEX_19 = 19;
    public static final int ATTRS_133_INDEX_20 = 20;
    public static final int ATTRS_133_INDEX_21 = 21;
    public static final int ATTRS_133_INDEX_22 = 22;
    public static final int ATTRS_133_INDEX_23 = 23;
    public static final int ATTRS_133_INDEX_24 = 24;
    public static final int ATTRS_133_INDEX_25 = 25;
    public static final int ATTRS_133_INDEX_26 = 26;
    public static final int ATTRS_133_INDEX_27 = 27;
    public static final int ATTRS_133_INDEX_28 = 28;
    public static final int ATTRS_133_INDEX_29 = 29;
    public static final int ATTRS_133_INDEX_30 = 30;
    public static final int ATTRS_133_INDEX_31 = 31;
    public static final int ATTRS_133_INDEX_32 = 32;
    public static final int ATTRS_133_INDEX_33 = 33;
    public static final int ATTRS_133_INDEX_34 = 34;
    public static final int ATTRS_133_INDEX_35 = 35;
    public static final int ATTRS_133_INDEX_36 = 36;
    public static final int ATTRS_133_INDEX_37 = 37;
    public static final int ATTRS_133_INDEX_38 = 38;
    public static final int ATTRS_133_INDEX_39 = 39;
    public static final int ATTRS_133_INDEX_40 = 40;
    public static final int ATTRS_133_INDEX_41 = 41;
    public static final int ATTRS_133_INDEX_42 = 42;
    public static final int ATTRS_133_INDEX_43 = 43;
    public static final int ATTRS_133_INDEX_44 = 44;
    public static final int ATTRS_133_INDEX_45 = 45;
    public static final int ATTRS_133_INDEX_46 = 46;
    public static final int ATTRS_133_INDEX_47 = 47;
    public static final int ATTRS_133_INDEX_48 = 48;
    public static final int ATTRS_133_INDEX_49 = 49;
    public static final int ATTRS_133_INDEX_50 = 50;
    public static final int ATTRS_133_INDEX_51 = 51;
    public static final int ATTRS_133_INDEX_52 = 52;
    public static final int ATTRS_133_INDEX_53 = 53;
    public static final int ATTRS_133_INDEX_54 = 54;
    public static final int ATTRS_133_INDEX_55 = 55;
    public static final int ATTRS_133_INDEX_56 = 56;
    public static final int ATTRS_133_INDEX_57 = 57;
    public static final int ATTRS_133_INDEX_58 = 58;
    public static final int ATTRS_133_INDEX_59 = 59;
    public static final int ATTRS_133_INDEX_60 = 60;
    public static final int ATTRS_133_INDEX_61 = 61;
    public static final int ATTRS_133_INDEX_64 = 64;
    public static final int ATTRS_133_INDEX_65 = 65;
    public static final int ATTRS_133_INDEX_66 = 66;
    public static final int ATTRS_133_INDEX_67 = 67;
    public static final int ATTRS_133_INDEX_68 = 68;
    public static final int ATTRS_133_INDEX_69 = 69;
    public static final int ATTRS_133_INDEX_70 = 70;
    public static final int ATTRS_133_INDEX_71 = 71;
    public static final int ATTRS_133_INDEX_72 = 72;
    public static final int ATTRS_133_INDEX_73 = 73;
    /**
     * Three ids, all named. 16842804 at position 0 also opens ATTRS_17, ATTRS_18, ATTRS_30,
     * ATTRS_87, ATTRS_114, ATTRS_115 and ATTRS_136, so every INDEX_0 constant among those sets
     * reaches this same id.
     */
    public static final int[] ATTRS_134 = new int[]{16842804, 2130969058, 2130969059};
    public static final int ATTRS_134_INDEX_0 = 0;
    public static final int ATTRS_134_INDEX_1 = 1;
    public static final int ATTRS_134_INDEX_2 = 2;
    public static final int[] ATTRS_135 = new int[]{16842927, 16843072, 2130968729, 2130968857, 2130968858, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130969358, 2130969360, 2130969415, 2130969424, 2130969488, 2130969489, 2130969564, 2130969740, 2130969742, 2130969743, 2130969879, 2130969883,
            2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969890, 2130969891};
    /**
     * Eight ids, every position named. Position 4 holds 16843071, the sole id of ATTRS_3, and
     * position 7 holds 2130968665.
     */
    public static final int[] ATTRS_136 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665};
    public static final int ATTRS_136_INDEX_0 = 0;
    public static final int ATTRS_136_INDEX_1 = 1;
    public static final int ATTRS_136_INDEX_2 = 2;
    public static final int ATTRS_136_INDEX_3 = 3;
    public static final int ATTRS_136_INDEX_4 = 4;
    public static final int ATTRS_136_INDEX_5 = 5;
    public static final int ATTRS_136_INDEX_6 = 6;
    public static final int ATTRS_136_INDEX_7 = 7;
    /**
     * Twelve ids, with no position constants. Its first eleven ids equal positions 1 to 11 of
     * ATTRS_62, shifted down by one; 16843552, for example, is at position 0 here and at 1 there.
     */
    public static final int[] ATTRS_137 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969919};
    public static final int[] ATTRS_138 = new int[]{16842960, 2130968654, 2130968934, 2130968935, 2130969038, 2130969265, 2130969477, 2130969527, 2130969711, 2130969920, 2130969922};
    public static final int[] ATTRS_139 = new int[]{2130968938, 2130969590, 2130969591, 2130969592, 2130969593};
    public static final int[] ATTRS_140 = new int[]{16842752, 16842970, 2130969512, 2130969515, 2130969853};
    public static final int[] ATTRS_141 = new int[]{16842964, 2130968665, 2130968666};
    public static final int[] ATTRS_142 = new int[]{16842948};
    /**
     * Three ids, with no position constants. 16842960 at position 0 also occurs at position 1 of
     * ATTRS_9 and at position 0 of ATTRS_123 and ATTRS_138.
     */
    public static final int[] ATTRS_143 = new int[]{16842960, 16842994, 16842995};
}
