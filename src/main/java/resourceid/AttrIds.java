/*
 * Holds fixed attribute id arrays plus int constants giving positions inside those arrays. Each
 * index constant's name pairs a set with a position, and its value equals the number after
 * "Index", so attrSet7f040066Index3 = 3 selects 2130968681 from attrSet7f040066. Index constants
 * are declared interleaved across sets and apart from their arrays, so the array named in the
 * constant, not its place in the file, decides which array it belongs to. The class holds only
 * static final fields. A position is meaningful only against its own set's array.
 */
package resourceid;

/**
 * Attribute id sets and the indices of attributes within them. Each set is named
 * after the hex id of its first attribute.
 */
public final class AttrIds {

    /**
     * Twelve consecutive ids, so valid positions are 0 to 11; the entry at position n is
     * 2130968678 + n, for example position 11 gives 2130968689.
     */
    public static final int[] attrSet7f040066 = {2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689};

    /**
     * These int constants are compile-time constants and get inlined into any class that reads
     * them, so changing a value here takes effect there only after those classes are rebuilt.
     */
    public static final int attrSet7f04026aIndex1 = 1;
    public static final int attrSet7f04047dIndex1 = 1;
    public static final int attrSet7f040825Index1 = 1;
    public static final int attrSet7f0402e1Index8 = 8;
    public static final int attrSet7f04026aIndex2 = 2;
    public static final int attrSet7f04047dIndex2 = 2;
    public static final int attrSet7f040825Index2 = 2;
    public static final int attrSet7f0402e1Index9 = 9;
    public static final int attrSet7f04047dIndex3 = 3;
    public static final int attrSet7f040825Index3 = 3;
    public static final int attrSet7f0402e1Index10 = 10;
    /**
     * Position 1 of the two-entry attrSet010101a5, selecting 2130969524.
     */
    public static final int attrSet010101a5Index1 = 1;
    public static final int attrSet7f04047dIndex4 = 4;
    public static final int attrSet7f040825Index4 = 4;
    public static final int attrSet7f0402e1Index11 = 11;
    public static final int attrSet7f04047dIndex5 = 5;
    public static final int attrSet7f040825Index5 = 5;

    /**
     * Four consecutive ids; the first three, 2130968787 to 2130968789, also sit at positions 2 to
     * 4 of attrSet01010095, so the same id has a different index in each set.
     */
    public static final int[] attrSet7f0400d3 = {2130968787, 2130968788, 2130968789, 2130968790};

    public static final int attrSet7f040315Index0 = 0;
    /**
     * Equals 0 and is paired with no array in this class, unlike every other index constant here.
     */
    public static final int attrIndexWithoutSet = 0;
    public static final int attrSet7f040825Index6 = 6;
    public static final int attrSet7f040044Index0 = 0;
    public static final int attrSet7f040315Index1 = 1;
    public static final int attrSet7f040825Index7 = 7;
    public static final int attrSet7f040315Index2 = 2;
    public static final int attrSet7f04060fIndex0 = 0;
    public static final int attrSet7f040825Index8 = 8;
    public static final int attrSet7f040315Index3 = 3;
    public static final int attrSet7f04060fIndex1 = 1;
    public static final int attrSet7f040825Index9 = 9;
    public static final int attrSet7f04060fIndex2 = 2;
    public static final int attrSet7f040825Index10 = 10;
    public static final int attrSet7f0404e1Index0 = 0;
    public static final int attrSet7f04060fIndex3 = 3;
    public static final int attrSet7f040825Index11 = 11;
    public static final int attrSet7f04060fIndex4 = 4;
    public static final int attrSet7f040825Index12 = 12;
    /**
     * Positions 0 to 4 here cover all five entries of attrSet01010095.
     */
    public static final int attrSet01010095Index0 = 0;
    public static final int attrSet7f04060fIndex5 = 5;
    public static final int attrSet7f040825Index13 = 13;
    public static final int attrSet01010095Index1 = 1;
    public static final int attrSet7f04060fIndex6 = 6;
    public static final int attrSet7f040825Index14 = 14;
    public static final int attrSet01010095Index2 = 2;
    public static final int attrSet7f04060fIndex7 = 7;
    public static final int attrSet7f040825Index15 = 15;
    public static final int attrSet01010095Index3 = 3;
    public static final int attrSet7f04060fIndex8 = 8;
    public static final int attrSet7f040825Index16 = 16;
    public static final int attrSet01010095Index4 = 4;
    public static final int attrSet7f04060fIndex9 = 9;
    public static final int attrSet7f040825Index17 = 17;
    public static final int attrSet7f04060fIndex10 = 10;
    public static final int attrSet7f040825Index18 = 18;
    public static final int attrSet7f04010bIndex0 = 0;
    public static final int attrSet7f040825Index19 = 19;
    public static final int attrSet7f04010bIndex1 = 1;
    public static final int attrSet7f040820Index0 = 0;
    public static final int attrSet7f040825Index20 = 20;
    public static final int attrSet7f04010bIndex2 = 2;
    public static final int attrSet7f040820Index1 = 1;
    public static final int attrSet7f040825Index21 = 21;
    public static final int attrSet7f04010bIndex3 = 3;
    public static final int attrSet7f040820Index2 = 2;
    public static final int attrSet7f040825Index22 = 22;
    public static final int attrSet7f040820Index3 = 3;
    public static final int attrSet7f040825Index23 = 23;
    public static final int attrSet010100c4Index0 = 0;
    public static final int attrSet7f040820Index4 = 4;
    public static final int attrSet7f040825Index24 = 24;
    public static final int attrSet010100c4Index1 = 1;
    public static final int attrSet7f040820Index5 = 5;
    public static final int attrSet7f040825Index25 = 25;
    public static final int attrSet010100c4Index2 = 2;
    public static final int attrSet7f040820Index6 = 6;
    public static final int attrSet7f040825Index26 = 26;
    public static final int attrSet010100c4Index3 = 3;
    public static final int attrSet7f040820Index7 = 7;
    public static final int attrSet7f040825Index27 = 27;
    public static final int attrSet7f040066Index0 = 0;
    public static final int attrSet010100c4Index4 = 4;
    public static final int attrSet7f040820Index8 = 8;
    public static final int attrSet7f040825Index28 = 28;
    public static final int attrSet7f040066Index1 = 1;
    public static final int attrSet010100c4Index5 = 5;
    public static final int attrSet7f040820Index9 = 9;
    public static final int attrSet7f040825Index29 = 29;

    /**
     * Six consecutive ids; attrSet7f0401c0Index0 to Index5 address them in order.
     */
    public static final int[] attrSet7f0401c0 = {2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029};

    public static final int attrSet7f040066Index2 = 2;
    public static final int attrSet010100c4Index7 = 7;
    public static final int attrSet7f040820Index10 = 10;
    public static final int attrSet7f040825Index30 = 30;
    public static final int attrSet7f040066Index3 = 3;
    public static final int attrSet010100c4Index8 = 8;
    public static final int attrSet7f040820Index11 = 11;
    public static final int attrSet7f040825Index31 = 31;
    public static final int attrSet7f040066Index4 = 4;
    public static final int attrSet010100c4Index9 = 9;
    public static final int attrSet7f040820Index12 = 12;
    public static final int attrSet7f040825Index32 = 32;
    public static final int attrSet7f040066Index5 = 5;
    public static final int attrSet7f040820Index13 = 13;
    public static final int attrSet7f040825Index33 = 33;
    public static final int attrSet7f040066Index6 = 6;
    public static final int attrSet7f0401e0Index0 = 0;
    public static final int attrSet7f040820Index14 = 14;
    public static final int attrSet7f040825Index34 = 34;
    public static final int attrSet7f040066Index7 = 7;
    public static final int attrSet7f0401e0Index1 = 1;
    public static final int attrSet7f040820Index15 = 15;
    public static final int attrSet7f040825Index35 = 35;
    public static final int attrSet7f040066Index8 = 8;
    public static final int attrSet7f0401e0Index2 = 2;
    public static final int attrSet7f040820Index16 = 16;
    public static final int attrSet7f040825Index36 = 36;

    /**
     * Three consecutive ids, addressed by attrSet7f04026aIndex0 to Index2.
     */
    public static final int[] attrSet7f04026a = {2130969194, 2130969195, 2130969196};

    public static final int attrSet7f040066Index10 = 10;
    public static final int attrSet7f0401e0Index3 = 3;
    public static final int attrSet7f040820Index18 = 18;
    public static final int attrSet7f040825Index37 = 37;
    public static final int attrSet7f040066Index11 = 11;
    public static final int attrSet7f0401e0Index4 = 4;
    public static final int attrSet7f040820Index20 = 20;
    public static final int attrSet7f040825Index38 = 38;

    /**
     * Two entries whose values lie far apart, unlike the runs in most other sets; position 0 holds
     * 16843173 and position 1 holds 2130969524.
     */
    public static final int[] attrSet010101a5 = {16843173, 2130969524};

    public static final int attrSet7f0401e0Index5 = 5;
    public static final int attrSet7f040820Index24 = 24;
    public static final int attrSet7f040825Index39 = 39;
    public static final int attrSet7f0400d3Index0 = 0;
    public static final int attrSet7f0401e0Index6 = 6;
    public static final int attrSet7f040820Index25 = 25;

    /**
     * Four consecutive ids, positions 0 to 3.
     */
    public static final int[] attrSet7f040315 = {2130969365, 2130969366, 2130969367, 2130969368};

    public static final int attrSet7f0400d3Index1 = 1;
    public static final int attrSet7f0401e0Index7 = 7;
    public static final int attrSet7f040820Index26 = 26;
    public static final int attrSet7f040295Index0 = 0;
    public static final int attrSet7f0400d3Index2 = 2;
    public static final int attrSet7f0401e0Index8 = 8;
    public static final int attrSet7f040820Index28 = 28;
    public static final int attrSet7f040295Index1 = 1;
    public static final int attrSet7f0400d3Index3 = 3;
    public static final int attrSet7f0401e0Index9 = 9;
    public static final int attrSet7f040820Index29 = 29;
    public static final int attrSet7f040295Index2 = 2;
    public static final int attrSet7f0401e0Index10 = 10;
    public static final int attrSet7f040820Index30 = 30;

    /**
     * A single entry, so position 0, given by attrSet7f0404e1Index0, is the only valid index.
     */
    public static final int[] attrSet7f0404e1 = {2130969825};

    public static final int attrSet7f0401c0Index0 = 0;
    public static final int attrSet7f0401e0Index11 = 11;
    public static final int attrSet7f040820Index31 = 31;
    public static final int attrSet7f0402e1Index0 = 0;
    public static final int attrSet7f0401c0Index1 = 1;
    public static final int attrSet7f040820Index32 = 32;
    public static final int attrSet7f0402e1Index1 = 1;
    public static final int attrSet7f0401c0Index2 = 2;
    public static final int attrSet7f0401eaIndex0 = 0;
    public static final int attrSet7f040820Index33 = 33;
    public static final int attrSet7f0402e1Index2 = 2;
    public static final int attrSet7f0401c0Index3 = 3;
    public static final int attrSet7f0401eaIndex1 = 1;
    public static final int attrSet7f040820Index34 = 34;
    public static final int attrSet7f0402e1Index3 = 3;
    public static final int attrSet7f0401c0Index4 = 4;
    public static final int attrSet7f0401eaIndex2 = 2;
    public static final int attrSet7f040820Index35 = 35;
    public static final int attrSet7f0402e1Index4 = 4;
    public static final int attrSet7f0401c0Index5 = 5;
    public static final int attrSet7f0401eaIndex3 = 3;
    public static final int attrSet7f040820Index36 = 36;
    public static final int attrSet7f0402e1Index5 = 5;
    public static final int attrSet7f0402e1Index6 = 6;

    /**
     * Five ids in ascending order; like every array in this class, entries are sorted ascending,
     * and inserting an id anywhere but the end would shift the positions that existing index
     * constants point to.
     */
    public static final int[] attrSet01010095 = {16842901, 16842904, 2130968787, 2130968788, 2130968789};

    public static final int attrSet7f04026aIndex0 = 0;
    public static final int attrSet7f04047dIndex0 = 0;
    public static final int attrSet7f040825Index0 = 0;
    public static final int attrSet7f0402e1Index7 = 7;

    /**
     * The ids are not consecutive, so an index constant is a position in the array, not an offset
     * from the first id: position 2 gives 2130970360, not 2130968845.
     */
    public static final int[] attrSet7f04010b = {2130968843, 2130969340, 2130970360, 2130970606};

    /**
     * Ten entries, positions 0 to 9; the last two, 2130970502 and 2130970503, also appear at
     * positions 1 and 2 of attrSet7f040295.
     */
    public static final int[] attrSet010100c4 = {16842948, 16842964, 2130968841, 2130969189, 2130969779, 2130970124, 2130970125, 2130970402, 2130970502, 2130970503};

    public static final int[] attrSet7f0401e0 = {2130969056, 2130969057, 2130969059, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755};

    /**
     * Gaps between ids mean position 3 selects 2130969077 even though the first entry is
     * 2130969066.
     */
    public static final int[] attrSet7f0401ea = {2130969066, 2130969067, 2130969069, 2130969077};

    public static final int[] attrSet7f04047d = {2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730};

    public static final int[] attrSet7f04060f = {2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133, 2130970134, 2130970135, 2130970139, 2130970140};

    /**
     * Thirty-seven entries, so attrSet7f040820Index36 is the last valid position. Many ids overlap
     * with attrSet7f040825 at different positions: 2130970661 is at position 2 here but position 0
     * there, so an index from one of these two sets gives a different id when applied to the
     * other.
     */
    public static final int[] attrSet7f040820 = {2130970656, 2130970660, 2130970661, 2130970662, 2130970663, 2130970664, 2130970665, 2130970671, 2130970672, 2130970673, 2130970674, 2130970676, 2130970677, 2130970678, 2130970679, 2130970680, 2130970681, 2130970682, 2130970683, 2130970684, 2130970694, 2130970695, 2130970696, 2130970697, 2130970698, 2130970699, 2130970700, 2130970701, 2130970702, 2130970703, 2130970704, 2130970706, 2130970707, 2130970710, 2130970712, 2130970713, 2130970714};

    /**
     * Forty entries, positions 0 to 39, each with its own index constant; attrSet7f040825Index39
     * selects the final 2130970714.
     */
    public static final int[] attrSet7f040825 = {2130970661, 2130970662, 2130970663, 2130970668, 2130970670, 2130970671, 2130970672, 2130970673, 2130970674, 2130970675, 2130970676, 2130970677, 2130970678, 2130970679, 2130970681, 2130970682, 2130970683, 2130970684, 2130970685, 2130970686, 2130970687, 2130970688, 2130970689, 2130970690, 2130970691, 2130970692, 2130970693, 2130970698, 2130970699, 2130970700, 2130970701, 2130970702, 2130970703, 2130970704, 2130970708, 2130970709, 2130970711, 2130970712, 2130970713, 2130970714};

    /**
     * Three entries; positions 1 and 2 hold ids shared with attrSet010100c4.
     */
    public static final int[] attrSet7f040295 = {2130969237, 2130970502, 2130970503};

    /**
     * Twelve entries; attrSet7f0402e1Index8 to Index11 select the final run 2130970649 to
     * 2130970652, while earlier positions skip values.
     */
    public static final int[] attrSet7f0402e1 = {2130969313, 2130969314, 2130969317, 2130969319, 2130969323, 2130969741, 2130970359, 2130970553, 2130970649, 2130970650, 2130970651, 2130970652};

    /**
     * A single entry, so attrSet7f040044Index0 is its only valid position.
     */
    public static final int[] attrSet7f040044 = {2130968644};
}
