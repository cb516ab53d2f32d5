/*
 * Holds fixed int arrays of attribute ids, plus int constants giving the position of single ids
 * inside those arrays, so a caller reads one id as, for example,
 * attrMenuItems[attrMenuItemsIndex2]. No methods run and no state changes; every value is a static
 * final set when the class is initialized. A constant named XIndexN always equals N and means
 * something only against the array named X. Not every array position has a constant, and the same
 * id can sit at different positions in different arrays.
 */
package app.ids;

/**
 * Attribute id arrays and the positions of single attributes within them.
 */
public final class ResourceIds {

    // Positions in themeAttrIds
    public static final int themeAttrIdsIndex0 = 0;
    /**
     * themeAttrIds has 29 entries, positions 0 to 28. Constants cover 18 of them; positions 4, 5,
     * 6, 8, 11, 16, 18, 19, 21, 23 and 24 have none, so reading those takes a literal index.
     */
    public static final int themeAttrIdsIndex1 = 1;
    public static final int themeAttrIdsIndex2 = 2;
    public static final int themeAttrIdsIndex3 = 3;
    /**
     * After the gap at 4 to 6, themeAttrIds[themeAttrIdsIndex7] reads the eighth entry,
     * 2130968964.
     */
    public static final int themeAttrIdsIndex7 = 7;
    public static final int themeAttrIdsIndex9 = 9;
    public static final int themeAttrIdsIndex10 = 10;
    public static final int themeAttrIdsIndex12 = 12;
    public static final int themeAttrIdsIndex13 = 13;
    public static final int themeAttrIdsIndex14 = 14;
    public static final int themeAttrIdsIndex15 = 15;
    public static final int themeAttrIdsIndex17 = 17;
    public static final int themeAttrIdsIndex20 = 20;
    public static final int themeAttrIdsIndex22 = 22;
    public static final int themeAttrIdsIndex25 = 25;
    public static final int themeAttrIdsIndex26 = 26;
    public static final int themeAttrIdsIndex27 = 27;
    /**
     * This is the last valid position in themeAttrIds; an index of 29 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int themeAttrIdsIndex28 = 28;

    // Positions in attrSpinnerMode
    public static final int attrSpinnerModeIndex0 = 0;

    // Positions in attrSearchMode
    public static final int attrSearchModeIndex0 = 0;

    // Positions in attrTextAppearance
    public static final int attrTextAppearanceIndex0 = 0;
    /**
     * attrTextAppearance has six entries and position 1 has no constant. Its ids at 0, 3, 4 and 5
     * also appear in themeAttrIds at 0, 13, 26 and 28, so a constant from one array cannot stand
     * in for the other even when the id is the same.
     */
    public static final int attrTextAppearanceIndex2 = 2;
    public static final int attrTextAppearanceIndex3 = 3;
    public static final int attrTextAppearanceIndex4 = 4;
    public static final int attrTextAppearanceIndex5 = 5;

    // Positions in attrLayoutGroups
    public static final int attrLayoutGroupsIndex0 = 0;
    /**
     * Both entries of attrLayoutGroups, positions 0 and 1, have constants.
     */
    public static final int attrLayoutGroupsIndex1 = 1;

    // Positions in attrCompoundButtons
    public static final int attrCompoundButtonsIndex0 = 0;
    /**
     * attrCompoundButtons has eight entries, and 0 through 7 all have constants.
     */
    public static final int attrCompoundButtonsIndex1 = 1;
    public static final int attrCompoundButtonsIndex2 = 2;
    public static final int attrCompoundButtonsIndex3 = 3;
    public static final int attrCompoundButtonsIndex4 = 4;
    public static final int attrCompoundButtonsIndex5 = 5;
    public static final int attrCompoundButtonsIndex6 = 6;
    public static final int attrCompoundButtonsIndex7 = 7;

    // Positions in attrTabItems
    public static final int attrTabItemsIndex1 = 1;
    /**
     * attrTabItems has four entries; position 0 has no constant, so the constants start at 1.
     */
    public static final int attrTabItemsIndex2 = 2;
    public static final int attrTabItemsIndex3 = 3;

    // Positions in attrNavigationBar
    public static final int attrNavigationBarIndex0 = 0;
    /**
     * All four positions of attrNavigationBar are covered. Its first id, 16843074, also sits at
     * position 2 of attrGravityFlags.
     */
    public static final int attrNavigationBarIndex1 = 1;
    public static final int attrNavigationBarIndex2 = 2;
    public static final int attrNavigationBarIndex3 = 3;

    // Positions in attrMenuItems
    public static final int attrMenuItemsIndex0 = 0;
    /**
     * attrMenuItems has seven entries, and every position 0 to 6 has a constant.
     */
    public static final int attrMenuItemsIndex1 = 1;
    public static final int attrMenuItemsIndex2 = 2;
    public static final int attrMenuItemsIndex3 = 3;
    public static final int attrMenuItemsIndex4 = 4;
    public static final int attrMenuItemsIndex5 = 5;
    public static final int attrMenuItemsIndex6 = 6;

    // Positions in attrToolbarItems
    public static final int attrToolbarItemsIndex1 = 1;
    public static final int attrToolbarItemsIndex2 = 2;
    public static final int attrToolbarItemsIndex3 = 3;
    public static final int attrToolbarItemsIndex4 = 4;
    public static final int attrToolbarItemsIndex5 = 5;
    public static final int attrToolbarItemsIndex6 = 6;
    public static final int attrToolbarItemsIndex7 = 7;
    public static final int attrToolbarItemsIndex8 = 8;
    public static final int attrToolbarItemsIndex9 = 9;
    public static final int attrToolbarItemsIndex10 = 10;
    public static final int attrToolbarItemsIndex11 = 11;
    public static final int attrToolbarItemsIndex12 = 12;
    public static final int attrToolbarItemsIndex13 = 13;
    public static final int attrToolbarItemsIndex14 = 14;
    /**
     * Past the gap at 15 and 16, attrToolbarItems[attrToolbarItemsIndex17] is 2130969400, the
     * eighteenth entry.
     */
    public static final int attrToolbarItemsIndex17 = 17;
    /**
     * The highest covered position here is 18; the array itself runs to 20.
     */
    public static final int attrToolbarItemsIndex18 = 18;

    // Positions in attrDialogItems
    public static final int attrDialogItemsIndex0 = 0;
    /**
     * attrDialogItems has 127 entries. Constants exist only for 0, 1, 86 and the run 116 to 126,
     * which ends at the last entry.
     */
    public static final int attrDialogItemsIndex1 = 1;
    /**
     * Worked example: the array is written eight per row, so position 86 is row 10 (starting at
     * 80), column 6, which gives 2130969780.
     */
    public static final int attrDialogItemsIndex86 = 86;
    /**
     * Positions 116 to 126 are the last eleven entries, ids 2130970781 and then 2130970834 to
     * 2130970843; the next index, 127, is out of range.
     */
    public static final int attrDialogItemsIndex116 = 116;
    public static final int attrDialogItemsIndex117 = 117;
    public static final int attrDialogItemsIndex118 = 118;
    public static final int attrDialogItemsIndex119 = 119;
    public static final int attrDialogItemsIndex120 = 120;
    public static final int attrDialogItemsIndex121 = 121;
    public static final int attrDialogItemsIndex122 = 122;
    public static final int attrDialogItemsIndex123 = 123;
    public static final int attrDialogItemsIndex124 = 124;
    public static final int attrDialogItemsIndex125 = 125;
    public static final int attrDialogItemsIndex126 = 126;

    // Positions in attrPreferenceKeys
    public static final int attrPreferenceKeysIndex0 = 0;

    // Positions in attrSwitchStyles
    public static final int attrSwitchStylesIndex0 = 0;
    /**
     * attrSwitchStyles has four entries, and all four positions have constants.
     */
    public static final int attrSwitchStylesIndex1 = 1;
    public static final int attrSwitchStylesIndex2 = 2;
    public static final int attrSwitchStylesIndex3 = 3;

    // Positions in attrScrollViews
    public static final int attrScrollViewsIndex0 = 0;
    /**
     * attrScrollViews has nine entries, and positions 0 to 8 all have constants.
     */
    public static final int attrScrollViewsIndex1 = 1;
    public static final int attrScrollViewsIndex2 = 2;
    public static final int attrScrollViewsIndex3 = 3;
    public static final int attrScrollViewsIndex4 = 4;
    public static final int attrScrollViewsIndex5 = 5;
    public static final int attrScrollViewsIndex6 = 6;
    public static final int attrScrollViewsIndex7 = 7;
    public static final int attrScrollViewsIndex8 = 8;

    // Positions in attrColorSchemes
    public static final int attrColorSchemesIndex0 = 0;
    /**
     * attrColorSchemes has four entries; positions 1 and 2 have no constant. Its first id equals
     * the only entry of attrSpinnerMode.
     */
    public static final int attrColorSchemesIndex3 = 3;

    // Positions in attrBorderSizes
    public static final int attrBorderSizesIndex0 = 0;
    /**
     * Both positions of attrBorderSizes are covered.
     */
    public static final int attrBorderSizesIndex1 = 1;

    // Positions in attrBackgroundTints
    public static final int attrBackgroundTintsIndex0 = 0;
    /**
     * attrBackgroundTints has six entries, all covered. Five of its ids recur in attrPaddingValues
     * at other positions: attrBackgroundTints[attrBackgroundTintsIndex2] and
     * attrPaddingValues[attrPaddingValuesIndex4] both read 16843156.
     */
    public static final int attrBackgroundTintsIndex1 = 1;
    public static final int attrBackgroundTintsIndex2 = 2;
    public static final int attrBackgroundTintsIndex3 = 3;
    public static final int attrBackgroundTintsIndex4 = 4;
    public static final int attrBackgroundTintsIndex5 = 5;

    // Positions in attrPaddingValues
    public static final int attrPaddingValuesIndex0 = 0;
    /**
     * attrPaddingValues has 23 entries, and every position 0 to 22 has a constant.
     */
    public static final int attrPaddingValuesIndex1 = 1;
    public static final int attrPaddingValuesIndex2 = 2;
    public static final int attrPaddingValuesIndex3 = 3;
    public static final int attrPaddingValuesIndex4 = 4;
    public static final int attrPaddingValuesIndex5 = 5;
    public static final int attrPaddingValuesIndex6 = 6;
    public static final int attrPaddingValuesIndex7 = 7;
    public static final int attrPaddingValuesIndex8 = 8;
    public static final int attrPaddingValuesIndex9 = 9;
    public static final int attrPaddingValuesIndex10 = 10;
    public static final int attrPaddingValuesIndex11 = 11;
    public static final int attrPaddingValuesIndex12 = 12;
    public static final int attrPaddingValuesIndex13 = 13;
    public static final int attrPaddingValuesIndex14 = 14;
    public static final int attrPaddingValuesIndex15 = 15;
    public static final int attrPaddingValuesIndex16 = 16;
    public static final int attrPaddingValuesIndex17 = 17;
    public static final int attrPaddingValuesIndex18 = 18;
    public static final int attrPaddingValuesIndex19 = 19;
    public static final int attrPaddingValuesIndex20 = 20;
    public static final int attrPaddingValuesIndex21 = 21;
    public static final int attrPaddingValuesIndex22 = 22;

    // Positions in attrIconSizes
    public static final int attrIconSizesIndex1 = 1;
    /**
     * attrIconSizes has nine entries, but only positions 1, 5, 7 and 8 have constants.
     */
    public static final int attrIconSizesIndex5 = 5;
    public static final int attrIconSizesIndex7 = 7;
    public static final int attrIconSizesIndex8 = 8;

    // Positions in attrFontFamilies
    public static final int attrFontFamiliesIndex0 = 0;
    /**
     * attrFontFamilies has three entries; position 1 has no constant. Its first id, 16843126, is
     * also position 1 of attrAnimations.
     */
    public static final int attrFontFamiliesIndex2 = 2;

    // Positions in attrElevations
    public static final int attrElevationsIndex0 = 0;
    /**
     * Both positions of attrElevations are covered.
     */
    public static final int attrElevationsIndex1 = 1;

    // Positions in attrMarginValues
    public static final int attrMarginValuesIndex0 = 0;
    /**
     * attrMarginValues has 17 entries, and positions 0 to 16 all have constants.
     */
    public static final int attrMarginValuesIndex1 = 1;
    public static final int attrMarginValuesIndex2 = 2;
    public static final int attrMarginValuesIndex3 = 3;
    public static final int attrMarginValuesIndex4 = 4;
    public static final int attrMarginValuesIndex5 = 5;
    public static final int attrMarginValuesIndex6 = 6;
    public static final int attrMarginValuesIndex7 = 7;
    public static final int attrMarginValuesIndex8 = 8;
    public static final int attrMarginValuesIndex9 = 9;
    public static final int attrMarginValuesIndex10 = 10;
    public static final int attrMarginValuesIndex11 = 11;
    public static final int attrMarginValuesIndex12 = 12;
    public static final int attrMarginValuesIndex13 = 13;
    public static final int attrMarginValuesIndex14 = 14;
    public static final int attrMarginValuesIndex15 = 15;
    public static final int attrMarginValuesIndex16 = 16;

    // Positions in attrAnimations
    public static final int attrAnimationsIndex0 = 0;
    /**
     * attrAnimations has five entries, all covered. Its last id, 2130969815, also appears as
     * themeAttrIds[22] and attrShapeStyles[17].
     */
    public static final int attrAnimationsIndex1 = 1;
    public static final int attrAnimationsIndex2 = 2;
    public static final int attrAnimationsIndex3 = 3;
    public static final int attrAnimationsIndex4 = 4;

    // Positions in attrGravityFlags
    public static final int attrGravityFlagsIndex0 = 0;
    /**
     * attrGravityFlags has 14 entries, and positions 0 to 13 all have constants.
     */
    public static final int attrGravityFlagsIndex1 = 1;
    public static final int attrGravityFlagsIndex2 = 2;
    public static final int attrGravityFlagsIndex3 = 3;
    public static final int attrGravityFlagsIndex4 = 4;
    public static final int attrGravityFlagsIndex5 = 5;
    public static final int attrGravityFlagsIndex6 = 6;
    public static final int attrGravityFlagsIndex7 = 7;
    public static final int attrGravityFlagsIndex8 = 8;
    public static final int attrGravityFlagsIndex9 = 9;
    public static final int attrGravityFlagsIndex10 = 10;
    public static final int attrGravityFlagsIndex11 = 11;
    public static final int attrGravityFlagsIndex12 = 12;
    public static final int attrGravityFlagsIndex13 = 13;

    // Positions in attrInputTypes
    public static final int attrInputTypesIndex0 = 0;
    /**
     * attrInputTypes has 16 entries; positions 6 to 9 have no constant.
     */
    public static final int attrInputTypesIndex1 = 1;
    public static final int attrInputTypesIndex2 = 2;
    public static final int attrInputTypesIndex3 = 3;
    public static final int attrInputTypesIndex4 = 4;
    public static final int attrInputTypesIndex5 = 5;
    /**
     * After the gap, attrInputTypes[attrInputTypesIndex10] reads 16843692.
     */
    public static final int attrInputTypesIndex10 = 10;
    public static final int attrInputTypesIndex11 = 11;
    /**
     * Positions 12 to 15 hold the same four ids as attrToolbarItems positions 15, 16, 19 and 20,
     * which have no constants in that array.
     */
    public static final int attrInputTypesIndex12 = 12;
    public static final int attrInputTypesIndex13 = 13;
    public static final int attrInputTypesIndex14 = 14;
    /**
     * This is the last position of attrInputTypes.
     */
    public static final int attrInputTypesIndex15 = 15;

    // Positions in attrShapeStyles
    public static final int attrShapeStylesIndex0 = 0;
    /**
     * attrShapeStyles has 30 entries. Every position except 1 has a constant, running up to 29,
     * the last.
     */
    public static final int attrShapeStylesIndex2 = 2;
    public static final int attrShapeStylesIndex3 = 3;
    public static final int attrShapeStylesIndex4 = 4;
    public static final int attrShapeStylesIndex5 = 5;
    public static final int attrShapeStylesIndex6 = 6;
    public static final int attrShapeStylesIndex7 = 7;
    public static final int attrShapeStylesIndex8 = 8;
    public static final int attrShapeStylesIndex9 = 9;
    public static final int attrShapeStylesIndex10 = 10;
    public static final int attrShapeStylesIndex11 = 11;
    public static final int attrShapeStylesIndex12 = 12;
    public static final int attrShapeStylesIndex13 = 13;
    public static final int attrShapeStylesIndex14 = 14;
    public static final int attrShapeStylesIndex15 = 15;
    public static final int attrShapeStylesIndex16 = 16;
    public static final int attrShapeStylesIndex17 = 17;
    public static final int attrShapeStylesIndex18 = 18;
    public static final int attrShapeStylesIndex19 = 19;
    public static final int attrShapeStylesIndex20 = 20;
    public static final int attrShapeStylesIndex21 = 21;
    public static final int attrShapeStylesIndex22 = 22;
    public static final int attrShapeStylesIndex23 = 23;
    public static final int attrShapeStylesIndex24 = 24;
    public static final int attrShapeStylesIndex25 = 25;
    public static final int attrShapeStylesIndex26 = 26;
    public static final int attrShapeStylesIndex27 = 27;
    public static final int attrShapeStylesIndex28 = 28;
    /**
     * Any index of 30 or more into attrShapeStyles is out of range.
     */
    public static final int attrShapeStylesIndex29 = 29;

    // Positions in attrDividerStyles
    public static final int attrDividerStylesIndex0 = 0;
    /**
     * attrDividerStyles has five entries, but only the first and last, 0 and 4, have constants.
     */
    public static final int attrDividerStylesIndex4 = 4;

    // Positions in attrHintStyles
    public static final int attrHintStylesIndex0 = 0;
    /**
     * All three positions of attrHintStyles are covered.
     */
    public static final int attrHintStylesIndex1 = 1;
    public static final int attrHintStylesIndex2 = 2;

    // Positions in attrTouchTargets
    public static final int attrTouchTargetsIndex0 = 0;
    /**
     * All three positions of attrTouchTargets are covered. Position 1 holds 16842994, the same id
     * as attrCompoundButtons[0].
     */
    public static final int attrTouchTargetsIndex1 = 1;
    public static final int attrTouchTargetsIndex2 = 2;

    // Attribute id arrays
    public static final int[] themeAttrIds = {
        2130968690, 2130968697, 2130968698, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964,
        2130968965, 2130969020, 2130969050, 2130969051, 2130969093, 2130969247, 2130969254, 2130969266,
        2130969267, 2130969271, 2130969295, 2130969350, 2130969525, 2130969735, 2130969815, 2130969823,
        2130969824, 2130970507, 2130970510, 2130970632, 2130970642
    };

    /**
     * A single-entry array: index 0 is the only valid position, and its id also opens
     * attrColorSchemes.
     */
    public static final int[] attrSpinnerMode = {
        16842931
    };

    /**
     * Also a single entry, so attrSearchModeIndex0 is the only usable position.
     */
    public static final int[] attrSearchMode = {
        16843071
    };

    /**
     * Each array here lists its ids in ascending numeric order. Inserting an id anywhere but the
     * end shifts every later position, so the matching Index constants above would have to move
     * with it.
     */
    public static final int[] attrTextAppearance = {
        2130968690, 2130968697, 2130968921, 2130969247, 2130970510, 2130970642
    };

    public static final int[] attrLayoutGroups = {
        2130969164, 2130969324
    };

    /**
     * Eight ids; attrCompoundButtonsIndex0 through attrCompoundButtonsIndex7 map one to one onto
     * them.
     */
    public static final int[] attrCompoundButtons = {
        16842994, 2130968781, 2130968782, 2130969513, 2130969514, 2130969724, 2130970386, 2130970389
    };

    /**
     * Four ids. Only the first one lacks a position constant.
     */
    public static final int[] attrTabItems = {
        16843033, 2130970415, 2130970630, 2130970631
    };

    public static final int[] attrNavigationBar = {
        16843074, 2130970626, 2130970627, 2130970628
    };

    public static final int[] attrMenuItems = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Written eight per row, so position p is at row p / 8, column p % 8. For example, 17 is row
     * 2, column 1, which gives 2130969400.
     */
    public static final int[] attrToolbarItems = {
        16842804, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130969064, 2130969065,
        2130969068, 2130969071, 2130969073, 2130969074, 2130969075, 2130969076, 2130969191, 2130969220,
        2130969229, 2130969400, 2130969505, 2130970562, 2130970597
    };

    /**
     * The longest array here, with 127 ids in 16 rows; the last row holds seven, so the final
     * index is 15 * 8 + 6 = 126.
     */
    public static final int[] attrDialogItems = {
        16842839, 16842926, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
        2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968615,
        2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623,
        2130968624, 2130968625, 2130968626, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631,
        2130968632, 2130968633, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968667,
        2130968747, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968783, 2130968784,
        2130968849, 2130968858, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934,
        2130968935, 2130968942, 2130968943, 2130968949, 2130968986, 2130969047, 2130969048, 2130969049,
        2130969055, 2130969058, 2130969080, 2130969081, 2130969089, 2130969090, 2130969091, 2130969266,
        2130969284, 2130969509, 2130969510, 2130969511, 2130969512, 2130969515, 2130969516, 2130969517,
        2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969780, 2130969781,
        2130969782, 2130969814, 2130969816, 2130970123, 2130970136, 2130970137, 2130970138, 2130970352,
        2130970353, 2130970355, 2130970356, 2130970407, 2130970408, 2130970521, 2130970573, 2130970575,
        2130970576, 2130970577, 2130970579, 2130970580, 2130970581, 2130970582, 2130970591, 2130970592,
        2130970716, 2130970717, 2130970718, 2130970719, 2130970781, 2130970834, 2130970835, 2130970836,
        2130970837, 2130970838, 2130970839, 2130970840, 2130970841, 2130970842, 2130970843
    };

    /**
     * A single entry, read through attrPreferenceKeysIndex0.
     */
    public static final int[] attrPreferenceKeys = {
        2130968645
    };

    /**
     * Four ids, each with a constant.
     */
    public static final int[] attrSwitchStyles = {
        16843015, 2130968779, 2130968785, 2130968786
    };

    /**
     * Nine ids. The sixth, 2130969051, also appears at position 11 of themeAttrIds.
     */
    public static final int[] attrScrollViews = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130969051, 2130969056, 2130969688, 2130970382
    };

    /**
     * Four ids. The middle two are reachable only by literal index.
     */
    public static final int[] attrColorSchemes = {
        16842931, 16842996, 16842997, 16843137
    };

    public static final int[] attrBorderSizes = {
        16843436, 16843437
    };

    /**
     * Six ids. Every one except the last also appears in attrPaddingValues.
     */
    public static final int[] attrBackgroundTints = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * 23 ids over three rows of nine, nine and five. Position 22 is the last, matching the highest
     * constant.
     */
    public static final int[] attrPaddingValues = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968614, 2130968634, 2130968636, 2130968649, 2130968959,
        2130969277, 2130969278, 2130969756, 2130970376, 2130970721
    };

    /**
     * Nine ids. The first, 16842926, is also position 1 of attrDialogItems.
     */
    public static final int[] attrIconSizes = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969821, 2130970504
    };

    public static final int[] attrFontFamilies = {
        16843126, 16843465, 2130969768
    };

    /**
     * Two ids, both covered by constants.
     */
    public static final int[] attrElevations = {
        2130969770, 2130969776
    };

    /**
     * 17 ids; the third row holds only the final entry, at position 16.
     */
    public static final int[] attrMarginValues = {
        16842970, 16843039, 16843296, 16843364, 2130968914, 2130968950, 2130969038, 2130969236,
        2130969279, 2130969402, 2130970121, 2130970122, 2130970350, 2130970351, 2130970506, 2130970517,
        2130970789
    };

    public static final int[] attrAnimations = {
        16842930, 16843126, 16843131, 16843362, 2130969815
    };

    /**
     * 14 ids over two rows of eight and six; attrGravityFlagsIndex13 is the last position.
     */
    public static final int[] attrGravityFlags = {
        16843044, 16843045, 16843074, 2130970385, 2130970409, 2130970519, 2130970520, 2130970522,
        2130970620, 2130970621, 2130970622, 2130970730, 2130970737, 2130970738
    };

    /**
     * 16 ids over rows of nine and seven. The last four also appear in attrToolbarItems.
     */
    public static final int[] attrInputTypes = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969220, 2130969229, 2130970562, 2130970597
    };

    /**
     * 30 ids. Positions 5 to 10 repeat themeAttrIds positions 3 to 8 in the same order, offset by
     * two.
     */
    public static final int[] attrShapeStyles = {
        16842927, 16843072, 2130968780, 2130968922, 2130968923, 2130968960, 2130968961, 2130968962,
        2130968963, 2130968964, 2130968965, 2130969525, 2130969526, 2130969677, 2130969689, 2130969732,
        2130969733, 2130969815, 2130970507, 2130970508, 2130970509, 2130970632, 2130970634, 2130970635,
        2130970636, 2130970637, 2130970638, 2130970639, 2130970640, 2130970641
    };

    /**
     * Five ids. Only the ends are named by constants.
     */
    public static final int[] attrDividerStyles = {
        16842752, 16842970, 2130969772, 2130969775, 2130970611
    };

    public static final int[] attrHintStyles = {
        16842964, 2130968699, 2130968700
    };

    /**
     * Three ids, all covered; the first, 16842960, also appears in attrBackgroundTints and
     * attrPaddingValues.
     */
    public static final int[] attrTouchTargets = {
        16842960, 16842994, 16842995
    };

}
