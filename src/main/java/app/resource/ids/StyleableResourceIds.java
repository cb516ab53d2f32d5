/*
 * Pairs fixed arrays of int ids with named index constants that point at positions inside them, so
 * callers read an entry by array plus index instead of a bare position. Each GROUP_X_INDEX_n block
 * belongs to the array attributeIdsGroupX with the same suffix, and n always equals the constant's
 * value. The index constants are compile-time constants inlined at use sites. The arrays are built
 * in the static initializer when the class loads.
 */
package app.resource.ids;

/**
 * Attribute id arrays, each followed by the indices of its entries.
 */
public final class StyleableResourceIds
{
	/**
	 * Indexes into attributeIdsGroupA, which has 12 entries. Position 9 has no named constant
	 * here.
	 */
	public static final int GROUP_A_INDEX_0 = 0,
							GROUP_A_INDEX_1 = 1,
							GROUP_A_INDEX_2 = 2,
							GROUP_A_INDEX_3 = 3,
							GROUP_A_INDEX_4 = 4,
							GROUP_A_INDEX_5 = 5,
							GROUP_A_INDEX_6 = 6,
							GROUP_A_INDEX_7 = 7,
							GROUP_A_INDEX_8 = 8,
							GROUP_A_INDEX_10 = 10,
							GROUP_A_INDEX_11 = 11;

	/**
	 * Positions 0 to 3 of the four-entry attributeIdsGroupM.
	 */
	public static final int GROUP_M_INDEX_0 = 0,
							GROUP_M_INDEX_1 = 1,
							GROUP_M_INDEX_2 = 2,
							GROUP_M_INDEX_3 = 3;

	/**
	 * Covers all six positions of attributeIdsGroupR.
	 */
	public static final int GROUP_R_INDEX_0 = 0,
							GROUP_R_INDEX_1 = 1,
							GROUP_R_INDEX_2 = 2,
							GROUP_R_INDEX_3 = 3,
							GROUP_R_INDEX_4 = 4,
							GROUP_R_INDEX_5 = 5;

	/**
	 * Covers the three positions of attributeIdsGroupY.
	 */
	public static final int GROUP_Y_INDEX_0 = 0,
							GROUP_Y_INDEX_1 = 1,
							GROUP_Y_INDEX_2 = 2;

	/**
	 * attributeIdsGroupC has two entries, and only the second one, at index 1, gets a name.
	 */
	public static final int GROUP_C_INDEX_1 = 1;

	/**
	 * Covers the four positions of attributeIdsGroupE.
	 */
	public static final int GROUP_E_INDEX_0 = 0,
							GROUP_E_INDEX_1 = 1,
							GROUP_E_INDEX_2 = 2,
							GROUP_E_INDEX_3 = 3;

	/**
	 * attributeIdsGroupJ holds a single entry, so 0 is its only valid index.
	 */
	public static final int GROUP_J_INDEX_0 = 0;

	/**
	 * These are the five positions of attributeIdsGroupL. Its positions 2 to 4 hold the same ids
	 * as GROUP_M positions 0 to 2, so for a shared id the two indexes differ by 2.
	 */
	public static final int GROUP_L_INDEX_0 = 0,
							GROUP_L_INDEX_1 = 1,
							GROUP_L_INDEX_2 = 2,
							GROUP_L_INDEX_3 = 3,
							GROUP_L_INDEX_4 = 4;

	/**
	 * Covers the four positions of attributeIdsGroupR2.
	 */
	public static final int GROUP_R2_INDEX_0 = 0,
							GROUP_R2_INDEX_1 = 1,
							GROUP_R2_INDEX_2 = 2,
							GROUP_R2_INDEX_3 = 3;

	/**
	 * attributeIdsGroupW has 10 entries, and index 6 is left unnamed between 5 and 7.
	 */
	public static final int GROUP_W_INDEX_0 = 0,
							GROUP_W_INDEX_1 = 1,
							GROUP_W_INDEX_2 = 2,
							GROUP_W_INDEX_3 = 3,
							GROUP_W_INDEX_4 = 4,
							GROUP_W_INDEX_5 = 5,
							GROUP_W_INDEX_7 = 7,
							GROUP_W_INDEX_8 = 8,
							GROUP_W_INDEX_9 = 9;

	/**
	 * Covers all 12 positions of attributeIdsGroupG.
	 */
	public static final int GROUP_G_INDEX_0 = 0,
							GROUP_G_INDEX_1 = 1,
							GROUP_G_INDEX_2 = 2,
							GROUP_G_INDEX_3 = 3,
							GROUP_G_INDEX_4 = 4,
							GROUP_G_INDEX_5 = 5,
							GROUP_G_INDEX_6 = 6,
							GROUP_G_INDEX_7 = 7,
							GROUP_G_INDEX_8 = 8,
							GROUP_G_INDEX_9 = 9,
							GROUP_G_INDEX_10 = 10,
							GROUP_G_INDEX_11 = 11;

	/**
	 * Covers the four positions of attributeIdsGroupT.
	 */
	public static final int GROUP_T_INDEX_0 = 0,
							GROUP_T_INDEX_1 = 1,
							GROUP_T_INDEX_2 = 2,
							GROUP_T_INDEX_3 = 3;

	/**
	 * Covers the six positions of attributeIdsGroupY2.
	 */
	public static final int GROUP_Y2_INDEX_0 = 0,
							GROUP_Y2_INDEX_1 = 1,
							GROUP_Y2_INDEX_2 = 2,
							GROUP_Y2_INDEX_3 = 3,
							GROUP_Y2_INDEX_4 = 4,
							GROUP_Y2_INDEX_5 = 5;

	// Index whose attribute array is not kept in this class
	public static final int UNGROUPED_INDEX_0 = 0;

	/**
	 * Covers all 11 positions of attributeIdsGroupG2, from 0 through 10.
	 */
	public static final int GROUP_G2_INDEX_0 = 0,
							GROUP_G2_INDEX_1 = 1,
							GROUP_G2_INDEX_2 = 2,
							GROUP_G2_INDEX_3 = 3,
							GROUP_G2_INDEX_4 = 4,
							GROUP_G2_INDEX_5 = 5,
							GROUP_G2_INDEX_6 = 6,
							GROUP_G2_INDEX_7 = 7,
							GROUP_G2_INDEX_8 = 8,
							GROUP_G2_INDEX_9 = 9,
							GROUP_G2_INDEX_10 = 10;

	/**
	 * attributeIdsGroupS has 37 entries, indexed 0 to 36. Positions 17, 19, 21 to 23 and 27 have
	 * no named constant.
	 */
	public static final int GROUP_S_INDEX_0 = 0,
							GROUP_S_INDEX_1 = 1,
							GROUP_S_INDEX_2 = 2,
							GROUP_S_INDEX_3 = 3,
							GROUP_S_INDEX_4 = 4,
							GROUP_S_INDEX_5 = 5,
							GROUP_S_INDEX_6 = 6,
							GROUP_S_INDEX_7 = 7,
							GROUP_S_INDEX_8 = 8,
							GROUP_S_INDEX_9 = 9,
							GROUP_S_INDEX_10 = 10,
							GROUP_S_INDEX_11 = 11,
							GROUP_S_INDEX_12 = 12,
							GROUP_S_INDEX_13 = 13,
							GROUP_S_INDEX_14 = 14,
							GROUP_S_INDEX_15 = 15,
							GROUP_S_INDEX_16 = 16,
							GROUP_S_INDEX_18 = 18,
							GROUP_S_INDEX_20 = 20,
							GROUP_S_INDEX_24 = 24,
							GROUP_S_INDEX_25 = 25,
							GROUP_S_INDEX_26 = 26,
							GROUP_S_INDEX_28 = 28,
							GROUP_S_INDEX_29 = 29,
							GROUP_S_INDEX_30 = 30,
							GROUP_S_INDEX_31 = 31,
							GROUP_S_INDEX_32 = 32,
							GROUP_S_INDEX_33 = 33,
							GROUP_S_INDEX_34 = 34,
							GROUP_S_INDEX_35 = 35,
							GROUP_S_INDEX_36 = 36;

	/**
	 * These are all 40 positions of attributeIdsGroupY3. Many of its ids also appear in GROUP_S at
	 * other positions; for example, 2130970661 is S index 2 but Y3 index 0. An index is therefore
	 * only meaningful with its own array.
	 */
	public static final int GROUP_Y3_INDEX_0 = 0,
							GROUP_Y3_INDEX_1 = 1,
							GROUP_Y3_INDEX_2 = 2,
							GROUP_Y3_INDEX_3 = 3,
							GROUP_Y3_INDEX_4 = 4,
							GROUP_Y3_INDEX_5 = 5,
							GROUP_Y3_INDEX_6 = 6,
							GROUP_Y3_INDEX_7 = 7,
							GROUP_Y3_INDEX_8 = 8,
							GROUP_Y3_INDEX_9 = 9,
							GROUP_Y3_INDEX_10 = 10,
							GROUP_Y3_INDEX_11 = 11,
							GROUP_Y3_INDEX_12 = 12,
							GROUP_Y3_INDEX_13 = 13,
							GROUP_Y3_INDEX_14 = 14,
							GROUP_Y3_INDEX_15 = 15,
							GROUP_Y3_INDEX_16 = 16,
							GROUP_Y3_INDEX_17 = 17,
							GROUP_Y3_INDEX_18 = 18,
							GROUP_Y3_INDEX_19 = 19,
							GROUP_Y3_INDEX_20 = 20,
							GROUP_Y3_INDEX_21 = 21,
							GROUP_Y3_INDEX_22 = 22,
							GROUP_Y3_INDEX_23 = 23,
							GROUP_Y3_INDEX_24 = 24,
							GROUP_Y3_INDEX_25 = 25,
							GROUP_Y3_INDEX_26 = 26,
							GROUP_Y3_INDEX_27 = 27,
							GROUP_Y3_INDEX_28 = 28,
							GROUP_Y3_INDEX_29 = 29,
							GROUP_Y3_INDEX_30 = 30,
							GROUP_Y3_INDEX_31 = 31,
							GROUP_Y3_INDEX_32 = 32,
							GROUP_Y3_INDEX_33 = 33,
							GROUP_Y3_INDEX_34 = 34,
							GROUP_Y3_INDEX_35 = 35,
							GROUP_Y3_INDEX_36 = 36,
							GROUP_Y3_INDEX_37 = 37,
							GROUP_Y3_INDEX_38 = 38,
							GROUP_Y3_INDEX_39 = 39;

	/**
	 * Covers the three positions of attributeIdsGroupN.
	 */
	public static final int GROUP_N_INDEX_0 = 0,
							GROUP_N_INDEX_1 = 1,
							GROUP_N_INDEX_2 = 2;

	/**
	 * Covers all 12 positions of attributeIdsGroupR3.
	 */
	public static final int GROUP_R3_INDEX_0 = 0,
							GROUP_R3_INDEX_1 = 1,
							GROUP_R3_INDEX_2 = 2,
							GROUP_R3_INDEX_3 = 3,
							GROUP_R3_INDEX_4 = 4,
							GROUP_R3_INDEX_5 = 5,
							GROUP_R3_INDEX_6 = 6,
							GROUP_R3_INDEX_7 = 7,
							GROUP_R3_INDEX_8 = 8,
							GROUP_R3_INDEX_9 = 9,
							GROUP_R3_INDEX_10 = 10,
							GROUP_R3_INDEX_11 = 11;

	/**
	 * The only index of the one-entry attributeIdsGroupE2.
	 */
	public static final int GROUP_E2_INDEX_0 = 0;

	/**
	 * Each array lists its ids in ascending order, and a GROUP_X_INDEX_n constant reads position
	 * n. Inserting or removing an id shifts every later position, so the matching index block must
	 * be renumbered to keep pointing at the same id. final fixes only the array reference; the
	 * elements can still be written.
	 */
	public static final int[]
			attributeIdsGroupA=
			{2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685,
			2130968686, 2130968687, 2130968688, 2130968689},

	attributeIdsGroupM=
			{2130968787, 2130968788, 2130968789, 2130968790},

	attributeIdsGroupR= {2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029},

	attributeIdsGroupY={2130969194, 2130969195, 2130969196},

	attributeIdsGroupC={16843173, 2130969524},

	attributeIdsGroupE= {2130969365, 2130969366, 2130969367, 2130969368},

	attributeIdsGroupJ=
			{2130969825},

	attributeIdsGroupL=
			{16842901, 16842904, 2130968787, 2130968788, 2130968789},

	attributeIdsGroupR2= {2130968843, 2130969340, 2130970360, 2130970606},

	attributeIdsGroupW=
			{16842948, 16842964, 2130968841, 2130969189, 2130969779, 2130970124, 2130970125, 2130970402,
			2130970502, 2130970503},

	attributeIdsGroupG=
			{2130969056, 2130969057, 2130969059, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751,
			2130969752, 2130969753, 2130969754, 2130969755},

	attributeIdsGroupT= {2130969066, 2130969067, 2130969069, 2130969077},

	attributeIdsGroupY2= {2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730},

	attributeIdsGroupG2=
		{2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133, 2130970134,
		2130970135, 2130970139, 2130970140},

	attributeIdsGroupS=
			{2130970656, 2130970660, 2130970661, 2130970662, 2130970663, 2130970664, 2130970665, 2130970671,
			2130970672, 2130970673, 2130970674, 2130970676, 2130970677, 2130970678, 2130970679, 2130970680,
			2130970681, 2130970682, 2130970683, 2130970684, 2130970694, 2130970695, 2130970696, 2130970697,
			2130970698, 2130970699, 2130970700, 2130970701, 2130970702, 2130970703, 2130970704, 2130970706,
			2130970707, 2130970710, 2130970712, 2130970713, 2130970714},

	attributeIdsGroupY3={2130970661, 2130970662, 2130970663, 2130970668, 2130970670, 2130970671, 2130970672, 2130970673,
			2130970674, 2130970675, 2130970676, 2130970677, 2130970678, 2130970679, 2130970681, 2130970682,
			2130970683, 2130970684, 2130970685, 2130970686, 2130970687, 2130970688, 2130970689, 2130970690,
			2130970691, 2130970692, 2130970693, 2130970698, 2130970699, 2130970700, 2130970701, 2130970702,
			2130970703, 2130970704, 2130970708, 2130970709, 2130970711, 2130970712, 2130970713, 2130970714},

			attributeIdsGroupN={
			2130969237, 2130970502, 2130970503};

	/**
	 * A second declaration adds the R3 and E2 arrays. Like the arrays above, they are created
	 * during class initialization rather than inlined.
	 */
	public static final int[]

	attributeIdsGroupR3= {2130969313, 2130969314, 2130969317, 2130969319, 2130969323, 2130969741, 2130970359, 2130970553,
			2130970649, 2130970650, 2130970651, 2130970652},

	attributeIdsGroupE2={2130968644};
}
