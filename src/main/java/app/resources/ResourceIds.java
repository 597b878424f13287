/*
 * Holds attribute id sets as public static int arrays, plus int fields that give positions inside
 * those arrays, so a caller reads one id as array[indexField] instead of searching the set. Each
 * index field is tied by its name to one array and means nothing against another:
 * attrs101011fOf24Index2 is 2, and attrs101011fOf24[2] is 0x1010440. There are no methods; every
 * value is set by a static initialiser when the class is first loaded. None of the fields are
 * final, so all readers share the same arrays and numbers, and an assignment or element write made
 * anywhere is seen by every later reader.
 */
package app.resources;

// Attribute id sets and the indices of single attributes inside them.
public abstract class ResourceIds
{

    /**
     * In this block each field whose name ends in IndexN holds exactly N. It is meant as a
     * subscript into the array named by the rest of the field name. Tracing one:
     * attrs101011fOf24[attrs101011fOf24Index2] is attrs101011fOf24[2], the third id of that
     * 24-entry set, 0x1010440. The value has to stay between 0 and the array's length minus one; a
     * subscript outside that range throws ArrayIndexOutOfBoundsException at the read, not when the
     * class loads.
     */
    public static int attrs101011fOf24Index2 = 2;
    /**
     * Against attrs1010034Of42, whose ids are listed ten to a row, position 25 is the sixth entry
     * of the third row, 0x7f0300e9. The highest index kept for this set is 41, the last slot of
     * the 42-entry array, which holds 0x7f03049b.
     */
    public static int attrs1010034Of42Index25 = 25;
    /**
     * attrs7f0302e8Of5 begins with 0x7f0302e8, so index 0 returns the same id that appears in the
     * set's name. Indices 0 to 4 reach all five entries, the last being 0x7f0304c1.
     */
    public static int attrs7f0302e8Of5Index0 = 0;
    /**
     * Positions in attrs101000eOf74 use the same count of ten per row. Index 12 is the third entry
     * of the second row, 0x7f03008b. Index 66 is the seventh entry of the seventh row, 0x7f030417.
     * With 74 ids, 73 is the highest valid position, and it reads 0x7f030438.
     */
    public static int attrs101000eOf74Index12 = 12;
    public static int attrs101000eOf74Index66 = 66;
    public static int attrs101011fOf24Index3 = 3;
    public static int attrs1010034Of42Index26 = 26;
    /**
     * Read against attrs101020dOf11, position 1 gives 0x7f030054. That id is also at position 3 of
     * attrs101011fOf24 and position 1 of attrs10100d4Of3. An id's position therefore depends on
     * the set, and an index field from one set cannot be reused on another even when the target id
     * is the same.
     */
    public static int attrs101020dOf11Index1 = 1;
    public static int attrs7f0302e8Of5Index1 = 1;
    public static int attrs101000eOf74Index13 = 13;
    public static int attrs101000eOf74Index67 = 67;
    public static int attrs101011fOf24Index4 = 4;
    public static int attrs1010034Of42Index27 = 27;
    public static int attrs101020dOf11Index2 = 2;
    public static int attrs7f0302e8Of5Index2 = 2;
    public static int attrs101000eOf74Index14 = 14;
    public static int attrs101000eOf74Index68 = 68;
    public static int attrs101011fOf24Index5 = 5;
    public static int attrs1010034Of42Index28 = 28;
    public static int attrs101020dOf11Index3 = 3;
    public static int attrs7f0302e8Of5Index3 = 3;
    /**
     * attrs101011fOf10 has ten entries, so its indices run from 0 to 9, and position 9 is
     * 0x7f0303eb. Its name starts like those of attrs101011fOf24 and attrs101011fOf8, but its
     * position 1 is 0x7f030025, not the 0x1010120 that both of those hold at position 1.
     */
    public static int attrs101011fOf10Index0 = 0;
    public static int attrs101000eOf74Index15 = 15;
    public static int attrs101000eOf74Index69 = 69;
    public static int attrs101011fOf24Index6 = 6;
    public static int attrs1010034Of42Index29 = 29;
    public static int attrs101020dOf11Index4 = 4;
    public static int attrs7f0302e8Of5Index4 = 4;
    public static int attrs101011fOf10Index1 = 1;
    public static int attrs101000eOf74Index16 = 16;
    public static int attrs101000eOf74Index70 = 70;
    public static int attrs101011fOf24Index7 = 7;
    public static int attrs1010034Of42Index30 = 30;
    public static int attrs101020dOf11Index5 = 5;
    public static int attrs101011fOf10Index2 = 2;
    public static int attrs101000eOf74Index17 = 17;
    public static int attrs101000eOf74Index71 = 71;
    public static int attrs101011fOf24Index8 = 8;
    public static int attrs1010034Of42Index31 = 31;
    public static int attrs101020dOf11Index7 = 7;
    public static int attrs101011fOf10Index3 = 3;
    public static int attrs101000eOf74Index18 = 18;
    public static int attrs101000eOf74Index72 = 72;
    public static int attrs101011fOf24Index9 = 9;
    public static int attrs1010034Of42Index32 = 32;
    public static int attrs101020dOf11Index8 = 8;
    public static int attrs101011fOf10Index4 = 4;
    public static int attrs101000eOf74Index19 = 19;
    public static int attrs101000eOf74Index73 = 73;
    public static int attrs101011fOf24Index10 = 10;
    public static int attrs1010034Of42Index33 = 33;
    public static int attrs101020dOf11Index9 = 9;
    public static int attrs101011fOf10Index5 = 5;
    public static int attrs101000eOf74Index20 = 20;
    public static int attrs101011fOf24Index11 = 11;
    public static int attrs1010034Of42Index34 = 34;
    public static int attrs101020dOf11Index10 = 10;
    public static int attrs101011fOf10Index6 = 6;
    public static int attrs101000eOf74Index21 = 21;
    /**
     * These fields point into attrs1010034Of3Alt, not attrs1010034Of3. Both sets have three ids
     * and start with 0x1010034, but position 1 is 0x7f0301b6 in the Alt set and 0x101057f in the
     * other. Using one family's index on the other array raises no error; it just returns a
     * different id.
     */
    public static int attrs1010034Of3AltIndex0 = 0;
    public static int attrs101011fOf24Index12 = 12;
    public static int attrs1010034Of42Index35 = 35;
    public static int attrs101011fOf10Index7 = 7;
    public static int attrs101000eOf74Index22 = 22;
    public static int attrs1010034Of3AltIndex1 = 1;
    public static int attrs101011fOf24Index13 = 13;
    public static int attrs1010034Of42Index36 = 36;
    /**
     * attrs10101b7Of10 opens with four consecutive ids, 0x10101b7 to 0x10101ba. Indices 0 to 3
     * reach those, and indices 4 to 9 reach the 0x7f03 ids after them. Position 9 is 0x7f03027c.
     */
    public static int attrs10101b7Of10Index0 = 0;
    public static int attrs101011fOf10Index8 = 8;
    public static int attrs101000eOf74Index23 = 23;
    public static int attrs1010034Of3AltIndex2 = 2;
    public static int attrs101011fOf24Index14 = 14;
    public static int attrs1010034Of42Index37 = 37;
    public static int attrs10101b7Of10Index1 = 1;
    public static int attrs101011fOf10Index9 = 9;
    public static int attrs101000eOf74Index24 = 24;
    public static int attrs101011fOf24Index15 = 15;
    public static int attrs1010034Of42Index39 = 39;
    public static int attrs10101b7Of10Index2 = 2;
    public static int attrs101000eOf74Index25 = 25;
    public static int attrs101011fOf24Index16 = 16;
    public static int attrs1010034Of42Index40 = 40;
    public static int attrs10101b7Of10Index3 = 3;
    public static int attrs101000eOf74Index26 = 26;
    public static int attrs101011fOf24Index17 = 17;
    public static int attrs1010034Of42Index41 = 41;
    public static int attrs10101b7Of10Index4 = 4;
    public static int attrs101000eOf74Index27 = 27;
    public static int attrs101011fOf24Index18 = 18;
    public static int attrs10101b7Of10Index5 = 5;
    public static int attrs101000eOf74Index28 = 28;
    public static int attrs101011fOf24Index19 = 19;
    public static int attrs10101b7Of10Index6 = 6;
    public static int attrs101000eOf74Index29 = 29;
    public static int attrs101011fOf24Index20 = 20;
    public static int attrs10101b7Of10Index7 = 7;
    public static int attrs101000eOf74Index30 = 30;
    public static int attrs101011fOf24Index21 = 21;
    /**
     * attrs7f0300e5Of2 has two ids: index 0 gives 0x7f0300e5 and index 1 gives 0x7f0300e8. Any
     * subscript of 2 or more on that array throws.
     */
    public static int attrs7f0300e5Of2Index0 = 0;
    /**
     * attrs1010220Of7 has seven ids, so its index fields run from 0 to 6. Position 0 is 0x1010220
     * and position 6 is 0x7f0303ff.
     */
    public static int attrs1010220Of7Index0 = 0;
    public static int attrs10101b7Of10Index8 = 8;
    public static int attrs101000eOf74Index31 = 31;
    public static int attrs101011fOf24Index23 = 23;
    public static int attrs7f0300e5Of2Index1 = 1;
    public static int attrs1010220Of7Index1 = 1;
    public static int attrs10101b7Of10Index9 = 9;
    /**
     * attrs7f0304f7Of1 holds a single id, so 0 is its only valid position. The same id,
     * 0x7f0304f7, is also the last entry of attrs1010107Of11 (position 10) and the second entry of
     * attrs7f0300a1Of2 (position 1).
     */
    public static int attrs7f0304f7Of1Index0 = 0;
    public static int attrs101000eOf74Index32 = 32;
    public static int attrs1010220Of7Index2 = 2;
    public static int attrs101000eOf74Index33 = 33;
    public static int attrs7f0300e6Of3Index0 = 0;
    public static int attrs1010220Of7Index3 = 3;
    public static int attrs101000eOf74Index34 = 34;
    public static int attrs7f0300e6Of3Index1 = 1;
    public static int attrs1010220Of7Index4 = 4;
    /**
     * attrs1010107Of11 and the shorter attrs1010107Of4 both begin 0x1010107, 0x7f030097, so
     * positions 0 and 1 agree. At position 2 they split: 0x7f030099 in the 11-entry set and
     * 0x7f0300a1 in the 4-entry set. These index fields belong to the 11-entry set.
     */
    public static int attrs1010107Of11Index0 = 0;
    public static int attrs101000eOf74Index35 = 35;
    public static int attrs7f0300e6Of3Index2 = 2;
    public static int attrs1010220Of7Index5 = 5;
    public static int attrs1010107Of11Index1 = 1;
    public static int attrs7f03030bOf1Index0 = 0;
    /**
     * In attrs1010095Of16, positions 0 to 11 hold 0x0101 ids and positions 12 to 15 hold 0x7f03
     * ids, so index 14 yields 0x7f03045f. Two of those ids, 0x7f03020a and 0x7f030213, are at
     * positions 12 and 13 here but at 16 and 17 in attrs1010034Of22.
     */
    public static int attrs1010095Of16Index0 = 0;
    public static int attrs101000eOf74Index36 = 36;
    public static int attrs7f0300abOf11Index0 = 0;
    public static int attrs1010220Of7Index6 = 6;
    public static int attrs1010107Of11Index2 = 2;
    public static int attrs1010095Of16Index1 = 1;
    public static int attrs101000eOf74Index37 = 37;
    public static int attrs1010107Of11Index3 = 3;
    public static int attrs1010095Of16Index2 = 2;
    public static int attrs101000eOf74Index38 = 38;
    /**
     * In attrs10100d4Of22, positions 1 to 4 hold 0x10101b7 to 0x10101ba, the same ids found at
     * positions 0 to 3 of attrs10101b7Of10. So attrs10100d4Of22Index1 and attrs10101b7Of10Index0
     * reach the same id through different arrays. The highest index here, 21, reads 0x7f0304cf.
     */
    public static int attrs10100d4Of22Index0 = 0;
    public static int attrs1010107Of11Index4 = 4;
    public static int attrs1010095Of16Index3 = 3;
    public static int attrs101000eOf74Index39 = 39;
    public static int attrs1010034Of42Index0 = 0;
    public static int attrs10100d4Of22Index1 = 1;
    public static int attrs1010107Of11Index6 = 6;
    /**
     * 0x10100c4 is the first id of attrs10100c4Of12, and also of the 124-, 123-, 115-, 76- and
     * 1-entry sets that start with it. Index 0 reads the same id from any of them. From position 1
     * on they differ: this set has 0x10100eb there, while the 124-entry set has 0x10100d0.
     */
    public static int attrs10100c4Of12Index0 = 0;
    public static int attrs1010095Of16Index4 = 4;
    public static int attrs101000eOf74Index40 = 40;
    public static int attrs1010034Of42Index1 = 1;
    public static int attrs10100d4Of22Index2 = 2;
    public static int attrs1010107Of11Index7 = 7;
    public static int attrs1010095Of16Index5 = 5;
    public static int attrs101000eOf74Index41 = 41;
    public static int attrs1010034Of42Index3 = 3;
    public static int attrs10100d4Of22Index3 = 3;
    public static int attrs1010107Of11Index8 = 8;
    public static int attrs1010095Of16Index6 = 6;
    public static int attrs101000eOf74Index42 = 42;
    public static int attrs1010034Of42Index4 = 4;
    public static int attrs10100d4Of22Index4 = 4;
    public static int attrs1010107Of11Index9 = 9;
    public static int attrs7f030072Of1Index0 = 0;
    public static int attrs1010095Of16Index7 = 7;
    public static int attrs101000eOf74Index43 = 43;
    public static int attrs1010034Of42Index5 = 5;
    public static int attrs10100d4Of22Index5 = 5;
    public static int attrs1010107Of11Index10 = 10;
    public static int attrs1010095Of16Index8 = 8;
    public static int attrs101000eOf74Index44 = 44;
    public static int attrs1010034Of42Index6 = 6;
    public static int attrs10100d4Of22Index6 = 6;
    public static int attrs1010095Of16Index9 = 9;
    public static int attrs101000eOf74Index45 = 45;
    public static int attrs1010034Of42Index7 = 7;
    public static int attrs10100d4Of22Index7 = 7;
    public static int attrs1010095Of16Index10 = 10;
    public static int attrs101000eOf74Index46 = 46;
    public static int attrs1010034Of42Index8 = 8;
    public static int attrs10100d4Of22Index8 = 8;
    /**
     * attrs7f030157Of10 runs 0x7f030157 to 0x7f03015b and then 0x7f03015d to 0x7f030161, leaving
     * out 0x7f03015c. So index 5 reads 0x7f03015d, and from there each position is one past what
     * plain counting from the first id would give. 0x7f03015c is in attrs10100d4Of22, at position
     * 8.
     */
    public static int attrs7f030157Of10Index0 = 0;
    public static int attrs1010095Of16Index12 = 12;
    public static int attrs101000eOf74Index47 = 47;
    public static int attrs1010034Of42Index9 = 9;
    public static int attrs10100d4Of22Index9 = 9;
    public static int attrs7f0300a1Of2Index0 = 0;
    public static int attrs7f030157Of10Index1 = 1;
    public static int attrs1010095Of16Index14 = 14;
    public static int attrs101000eOf74Index48 = 48;
    public static int attrs1010034Of42Index10 = 10;
    public static int attrs10100d4Of22Index10 = 10;
    public static int attrs7f0300a1Of2Index1 = 1;
    public static int attrs7f030157Of10Index2 = 2;
    public static int attrs101000eOf74Index49 = 49;
    public static int attrs1010034Of42Index11 = 11;
    public static int attrs10100d4Of22Index11 = 11;
    public static int attrs7f030157Of10Index3 = 3;
    public static int attrs7f030491Of1Index0 = 0;
    public static int attrs101000eOf74Index50 = 50;
    public static int attrs1010034Of42Index12 = 12;
    public static int attrs10100d4Of22Index12 = 12;
    /**
     * The pair 0x7f0303e3 and 0x7f0303eb also appears next to each other inside larger sets, for
     * example at positions 37 and 38 of attrs1010034Of42 and 62 and 63 of attrs101000eOf74. These
     * two index fields address only the two-entry attrs7f0303e3Of2.
     */
    public static int attrs7f0303e3Of2Index0 = 0;
    public static int attrs7f030157Of10Index4 = 4;
    public static int attrs101000eOf74Index51 = 51;
    public static int attrs1010034Of42Index13 = 13;
    /**
     * Two arrays start with 0x7f03006b. attrs7f03006bOf2 adds 0x7f03006c at position 1, while
     * attrs7f03006bOf1 holds only the first id. The Of2 index 1 is valid only on the two-entry
     * array; used on the one-entry array it throws.
     */
    public static int attrs7f03006bOf2Index0 = 0;
    public static int attrs10100d4Of22Index13 = 13;
    public static int attrs7f0303e3Of2Index1 = 1;
    public static int attrs7f030157Of10Index5 = 5;
    public static int attrs101000eOf74Index0 = 0;
    public static int attrs101000eOf74Index52 = 52;
    public static int attrs1010034Of42Index14 = 14;
    public static int attrs7f03006bOf2Index1 = 1;
    public static int attrs10100d4Of22Index14 = 14;
    public static int attrs7f030157Of10Index6 = 6;
    public static int attrs101000eOf74Index1 = 1;
    public static int attrs101000eOf74Index53 = 53;
    public static int attrs1010034Of42Index15 = 15;
    public static int attrs10100d4Of22Index15 = 15;
    public static int attrs7f030157Of10Index7 = 7;
    public static int attrs101000eOf74Index2 = 2;
    public static int attrs101000eOf74Index54 = 54;
    public static int attrs1010034Of42Index16 = 16;
    public static int attrs10100d4Of22Index16 = 16;
    /**
     * attrs10104b6Of3 and attrs1010034Of3 differ only at position 0. Positions 1 and 2 are
     * 0x101057f and 0x7f0302d5 in both, so the Index1 and Index2 fields of either set read the
     * same ids from their own arrays.
     */
    public static int attrs10104b6Of3Index0 = 0;
    public static int attrs7f030157Of10Index8 = 8;
    public static int attrs101000eOf74Index3 = 3;
    public static int attrs101000eOf74Index55 = 55;
    public static int attrs1010034Of42Index17 = 17;
    public static int attrs7f03006bOf1Index0 = 0;
    public static int attrs10100d4Of22Index19 = 19;
    public static int attrs10104b6Of3Index1 = 1;
    public static int attrs7f030157Of10Index9 = 9;
    public static int attrs101000eOf74Index4 = 4;
    public static int attrs101000eOf74Index56 = 56;
    public static int attrs1010034Of42Index18 = 18;
    public static int attrs10100d4Of22Index20 = 20;
    public static int attrs10104b6Of3Index2 = 2;
    public static int attrs101000eOf74Index5 = 5;
    public static int attrs101000eOf74Index57 = 57;
    public static int attrs1010034Of42Index19 = 19;
    public static int attrs10100d4Of22Index21 = 21;
    public static int attrs101000eOf74Index6 = 6;
    public static int attrs101000eOf74Index58 = 58;
    public static int attrs1010034Of42Index20 = 20;
    public static int attrs1010034Of3Index0 = 0;
    /**
     * attrs101011fOf8 matches attrs101011fOf24 at positions 0 to 4, so index 2 gives 0x1010440 in
     * both. At position 5 they differ: 0x7f030156 here, 0x7f03006e in the 24-entry set. Index
     * fields of the same number in the two families are therefore interchangeable only up to 4.
     */
    public static int attrs101011fOf8Index2 = 2;
    public static int attrs101000eOf74Index7 = 7;
    public static int attrs101000eOf74Index59 = 59;
    public static int attrs1010034Of42Index21 = 21;
    /**
     * Index fields exist for all four positions of attrs101000eOf4: 0x101000e, 0x7f0300bc,
     * 0x7f0303db and 0x7f030402. The last two are also in attrs7f0300bdOf7, at positions 4 and 6.
     */
    public static int attrs101000eOf4Index0 = 0;
    public static int attrs1010034Of3Index1 = 1;
    public static int attrs101011fOf8Index3 = 3;
    public static int attrs101000eOf74Index8 = 8;
    public static int attrs101000eOf74Index60 = 60;
    public static int attrs1010034Of42Index22 = 22;
    /**
     * attrs1010109Of3 holds 0x1010109, 0x1010200 and 0x7f030217, so its three index fields 0, 1
     * and 2 reach each of those in turn.
     */
    public static int attrs1010109Of3Index0 = 0;
    public static int attrs101000eOf4Index1 = 1;
    public static int attrs1010034Of3Index2 = 2;
    public static int attrs101011fOf8Index4 = 4;
    public static int attrs101000eOf74Index9 = 9;
    public static int attrs101000eOf74Index61 = 61;
    public static int attrs101011fOf24Index0 = 0;
    public static int attrs1010034Of42Index23 = 23;
    public static int attrs1010109Of3Index1 = 1;
    public static int attrs101000eOf4Index2 = 2;
    public static int attrs101011fOf8Index5 = 5;
    public static int attrs101000eOf74Index10 = 10;
    public static int attrs101000eOf74Index64 = 64;
    public static int attrs101011fOf24Index1 = 1;
    public static int attrs1010034Of42Index24 = 24;
    public static int attrs1010109Of3Index2 = 2;
    public static int attrs101000eOf4Index3 = 3;
    public static int attrs101011fOf8Index6 = 6;
    public static int attrs101000eOf74Index11 = 11;
    public static int attrs101000eOf74Index65 = 65;
    /**
     * In the sets from here on, ids are listed in ascending numeric order, and the first entry is
     * the id written in the array's name. This one has 29 entries, in rows of ten, ten and nine.
     * Ids 0x7f03004b, 0x7f030052, 0x7f03022c, 0x7f030435 and 0x7f0304ce sit at positions 0, 1, 13,
     * 26 and 28 here, and also appear in attrs7f03004bOf6 at positions 0, 1, 3, 4 and 5.
     */
    public static int[] attrs7f03004bOf29 = {
        0x7f03004b, 0x7f030052, 0x7f030053, 0x7f030145, 0x7f030146, 0x7f030147, 0x7f030148, 0x7f030149, 0x7f03014a, 0x7f030173, 
        0x7f030187, 0x7f030188, 0x7f0301a8, 0x7f03022c, 0x7f030234, 0x7f03023a, 0x7f03023b, 0x7f03023f, 0x7f030252, 0x7f03026a, 
        0x7f0302e7, 0x7f030377, 0x7f0303aa, 0x7f0303b2, 0x7f0303b3, 0x7f030431, 0x7f030435, 0x7f0304c0, 0x7f0304ce
    };
    /**
     * A one-entry set; only subscript 0 is valid on it. 0x10100b3 is also the first id of the 4-,
     * 7- and 36-entry sets named after it, whose later positions all differ.
     */
    public static int[] attrs10100b3Of1 = {
        0x10100b3
    };
    public static int[] attrs101013fOf1 = {
        0x101013f
    };
    /**
     * A zero-length array, so a loop over it runs no times and any subscript, even 0, throws
     * ArrayIndexOutOfBoundsException. emptyAttrsAlt is a separate zero-length array, so the two
     * compare unequal with == while Arrays.equals finds them equal.
     */
    public static int[] emptyAttrs = new int[0];
    public static int[] attrs7f03004bOf6 = {
        0x7f03004b, 0x7f030052, 0x7f0300f0, 0x7f03022c, 0x7f030435, 0x7f0304ce
    };
    public static int[] attrs7f0301c3Of2 = {
        0x7f0301c3, 0x7f030259
    };
    public static int[] attrs10100f2Of8 = {
        0x10100f2, 0x7f03009a, 0x7f03009d, 0x7f0302dc, 0x7f0302dd, 0x7f030373, 0x7f0303f8, 0x7f030400
    };
    /**
     * attrs101011cOf6Copy lists the same six ids in the same order, but it is a distinct array
     * object. A write to an element of one is not seen through the other, and comparing the two
     * with == gives false, while Arrays.equals gives true.
     */
    public static int[] attrs101011cOf6 = {
        0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d
    };
    /**
     * attrs10100d0Of2Alt also starts with 0x10100d0 and has two entries, but its position 1 is
     * 0x7f030142 rather than 0x1010199. Code that reads position 1 gets a different id depending
     * on which of the two fields it names.
     */
    public static int[] attrs10100d0Of2 = {
        0x10100d0, 0x1010199
    };
    public static int[] attrs1010199Of4 = {
        0x1010199, 0x1010449, 0x101044a, 0x101044b
    };
    public static int[] attrs10100d4Of9 = {
        0x10100d4, 0x101048f, 0x1010540, 0x7f0301a8, 0x7f0301c4, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f030427
    };
    public static int[] attrs7f03041eOf4 = {
        0x7f03041e, 0x7f03041f, 0x7f030423, 0x7f030424
    };
    public static int[] attrs7f0302cdOf3 = {
        0x7f0302cd, 0x7f0302ce, 0x7f0302cf
    };
    /**
     * A second empty array, separate from emptyAttrs. Its length is 0, and any index on it throws.
     */
    public static int[] emptyAttrsAlt = new int[0];
    public static int[] attrs1010119Of4 = {
        0x1010119, 0x7f030412, 0x7f0304bd, 0x7f0304be
    };
    public static int[] attrs1010142Of4 = {
        0x1010142, 0x7f0304b4, 0x7f0304b5, 0x7f0304b6
    };
    public static int[] attrs1010034Of7 = {
        0x1010034, 0x101016d, 0x101016e, 0x101016f, 0x1010170, 0x1010392, 0x1010393
    };
    public static int[] attrs1010034Of22 = {
        0x1010034, 0x7f030044, 0x7f030045, 0x7f030046, 0x7f030047, 0x7f030048, 0x7f030194, 0x7f030195, 0x7f030196, 0x7f030197, 
        0x7f030199, 0x7f03019a, 0x7f03019b, 0x7f03019c, 0x7f0301ac, 0x7f0301e4, 0x7f03020a, 0x7f030213, 0x7f030286, 0x7f0302d5, 
        0x7f03045f, 0x7f030496
    };
    /**
     * The largest set in the class at 127 ids: two 0x0101 ids at positions 0 and 1, then 125 ids
     * from 0x7f030002 up to 0x7f030512. The rows hold ten each, and twelve full rows plus a last
     * row of seven give the 127 in the name.
     */
    public static int[] attrs1010057Of127 = {
        0x1010057, 0x10100ae, 0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005, 0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009, 
        0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f03000d, 0x7f03000e, 0x7f030010, 0x7f030011, 0x7f030013, 0x7f030014, 0x7f030015, 
        0x7f030016, 0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a, 0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e, 0x7f03001f, 
        0x7f030020, 0x7f030021, 0x7f030022, 0x7f030023, 0x7f030028, 0x7f03002d, 0x7f03002e, 0x7f03002f, 0x7f030030, 0x7f030042, 
        0x7f03007f, 0x7f030092, 0x7f030093, 0x7f030094, 0x7f030095, 0x7f030096, 0x7f03009f, 0x7f0300a0, 0x7f0300bb, 0x7f0300c6, 
        0x7f0300fd, 0x7f0300fe, 0x7f0300ff, 0x7f030101, 0x7f030102, 0x7f030103, 0x7f030104, 0x7f03011d, 0x7f03011f, 0x7f030135, 
        0x7f030154, 0x7f030184, 0x7f030185, 0x7f030186, 0x7f03018a, 0x7f03018f, 0x7f0301a1, 0x7f0301a2, 0x7f0301a5, 0x7f0301a6, 
        0x7f0301a7, 0x7f03023a, 0x7f03024c, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302de, 0x7f0302df, 0x7f0302e0, 
        0x7f0302e1, 0x7f0302e2, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5, 0x7f0302e6, 0x7f030393, 0x7f030394, 0x7f030395, 0x7f0303a9, 
        0x7f0303ab, 0x7f0303ba, 0x7f0303bc, 0x7f0303bd, 0x7f0303be, 0x7f0303d7, 0x7f0303d8, 0x7f0303d9, 0x7f0303da, 0x7f03040a, 
        0x7f03040b, 0x7f03043c, 0x7f030476, 0x7f030478, 0x7f030479, 0x7f03047a, 0x7f03047c, 0x7f03047d, 0x7f03047e, 0x7f03047f, 
        0x7f03048a, 0x7f03048b, 0x7f0304d1, 0x7f0304d2, 0x7f0304d4, 0x7f0304d5, 0x7f0304fb, 0x7f030509, 0x7f03050a, 0x7f03050b, 
        0x7f03050c, 0x7f03050d, 0x7f03050e, 0x7f03050f, 0x7f030510, 0x7f030511, 0x7f030512
    };
    public static int[] attrs7f030040Of27 = {
        0x7f030040, 0x7f03004c, 0x7f030056, 0x7f030057, 0x7f030058, 0x7f030059, 0x7f03005a, 0x7f03005c, 0x7f03005d, 0x7f03005e, 
        0x7f03005f, 0x7f030060, 0x7f030061, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f030065, 0x7f030066, 0x7f03023c, 0x7f03023d, 
        0x7f030285, 0x7f030321, 0x7f030325, 0x7f03037d, 0x7f03037f, 0x7f0304f9, 0x7f0304fa
    };
    public static int[] attrs1010139Of10 = {
        0x1010139, 0x7f030231, 0x7f030253, 0x7f030258, 0x7f03033b, 0x7f0303f0, 0x7f0303f2, 0x7f0304dd, 0x7f0304e0, 0x7f0304e7
    };
    public static int[] attrs7f03002cOf17 = {
        0x7f03002c, 0x7f030054, 0x7f0301a8, 0x7f0301d6, 0x7f0301d7, 0x7f0301d8, 0x7f0301d9, 0x7f0301da, 0x7f0301db, 0x7f0301dc, 
        0x7f030235, 0x7f030337, 0x7f030376, 0x7f03038a, 0x7f03038c, 0x7f03038d, 0x7f0303c8
    };
    public static int[] attrs1010140Of5 = {
        0x1010140, 0x7f03013b, 0x7f030264, 0x7f0303e3, 0x7f0303eb
    };
    /**
     * The target of the attrs101011fOf24Index fields. Positions 0 to 2 are 0x0101 ids and 3 to 23
     * are 0x7f03 ids, so attrs101011fOf24Index3 reads the first 0x7f03 one, 0x7f030054.
     */
    public static int[] attrs101011fOf24 = {
        0x101011f, 0x1010120, 0x1010440, 0x7f030054, 0x7f03006d, 0x7f03006e, 0x7f03006f, 0x7f030070, 0x7f030071, 0x7f030073, 
        0x7f030074, 0x7f030075, 0x7f030076, 0x7f03021a, 0x7f0302ec, 0x7f0302ed, 0x7f0302ee, 0x7f03038a, 0x7f03038c, 0x7f03038d, 
        0x7f030391, 0x7f0303e3, 0x7f0303eb, 0x7f0303ef
    };
    public static int[] attrs7f030031Of1 = {
        0x7f030031
    };
    public static int[] attrs7f0303b9Of2 = {
        0x7f0303b9, 0x7f0303ee
    };
    public static int[] attrs101013fOf13 = {
        0x101013f, 0x1010140, 0x7f0300a3, 0x7f0300a4, 0x7f0300a5, 0x7f0300a7, 0x7f0300a8, 0x7f0300a9, 0x7f03014b, 0x7f03014c, 
        0x7f03014e, 0x7f03014f, 0x7f030151
    };
    public static int[] attrs7f0300abOf11 = {
        0x7f0300ab, 0x7f0300ac, 0x7f0300ad, 0x7f0300ae, 0x7f0300af, 0x7f0300b0, 0x7f0300b1, 0x7f0300b2, 0x7f0300b3, 0x7f0300b4, 
        0x7f0300b5
    };
    public static int[] attrs1010108Of4 = {
        0x1010108, 0x7f0300b8, 0x7f0300b9, 0x7f0300ba
    };
    /**
     * Positions 0 to 6 hold seven 0x0101 ids and positions 7 to 41 hold 35 0x7f03 ids, so
     * attrs1010034Of42Index7 is the first index field here that reads an 0x7f03 id, 0x7f0300be.
     */
    public static int[] attrs1010034Of42 = {
        0x1010034, 0x1010095, 0x1010098, 0x10100ab, 0x101011f, 0x101014f, 0x10101e5, 0x7f0300be, 0x7f0300bf, 0x7f0300c3, 
        0x7f0300c4, 0x7f0300c7, 0x7f0300c8, 0x7f0300c9, 0x7f0300cb, 0x7f0300cc, 0x7f0300cd, 0x7f0300ce, 0x7f0300cf, 0x7f0300d0, 
        0x7f0300d1, 0x7f0300d6, 0x7f0300d7, 0x7f0300d8, 0x7f0300da, 0x7f0300e9, 0x7f0300ea, 0x7f0300eb, 0x7f0300ec, 0x7f0300ed, 
        0x7f0300ee, 0x7f0300ef, 0x7f0301b8, 0x7f030232, 0x7f030240, 0x7f030244, 0x7f0303ca, 0x7f0303e3, 0x7f0303eb, 0x7f0303f5, 
        0x7f03048c, 0x7f03049b
    };
    public static int[] attrs7f0300bdOf7 = {
        0x7f0300bd, 0x7f0300d2, 0x7f0300d3, 0x7f0300d4, 0x7f0303db, 0x7f030401, 0x7f030402
    };
    public static int[] attrs7f030254Of3 = {
        0x7f030254, 0x7f030256, 0x7f030257
    };
    public static int[] attrs7f0300e5Of2 = {
        0x7f0300e5, 0x7f0300e8
    };
    public static int[] attrs7f0300e6Of3 = {
        0x7f0300e6, 0x7f03030b, 0x7f0303dd
    };
    public static int[] attrs7f0300f4Of24 = {
        0x7f0300f4, 0x7f0300f5, 0x7f0300f6, 0x7f030152, 0x7f0301c6, 0x7f0301c7, 0x7f0301c8, 0x7f0301c9, 0x7f0301ca, 0x7f0301cb, 
        0x7f0301cc, 0x7f0301cd, 0x7f0301d5, 0x7f030215, 0x7f030324, 0x7f0303d1, 0x7f0303d3, 0x7f030428, 0x7f0304c0, 0x7f0304c2, 
        0x7f0304c3, 0x7f0304ca, 0x7f0304cd, 0x7f0304d0
    };
    public static int[] attrs7f03028fOf2 = {
        0x7f03028f, 0x7f030290
    };
    public static int[] attrs10101a5Of5 = {
        0x10101a5, 0x101031f, 0x1010647, 0x7f030032, 0x7f030281
    };
    public static int[] attrs1010107Of4 = {
        0x1010107, 0x7f030097, 0x7f0300a1, 0x7f0300a2
    };
    /**
     * This set and attrs10100c4Of123 agree at positions 0 to 12 and then diverge: position 13 is
     * 0x101031f here and 0x10101b5 there. An index worked out for one of these large, overlapping
     * sets does not carry over to the other. This one is twelve rows of ten plus four, making 124.
     */
    public static int[] attrs10100c4Of124 = {
        0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 
        0x1010120, 0x101013f, 0x1010140, 0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 
        0x1010326, 0x1010327, 0x1010328, 0x10103b5, 0x10103b6, 0x10103fa, 0x1010440, 0x7f030035, 0x7f030038, 0x7f030068, 
        0x7f030069, 0x7f03006a, 0x7f0300b7, 0x7f030140, 0x7f030141, 0x7f030193, 0x7f0301f6, 0x7f0301f7, 0x7f0301f8, 0x7f0301f9, 
        0x7f0301fa, 0x7f0301fb, 0x7f0301fc, 0x7f0301fd, 0x7f0301fe, 0x7f0301ff, 0x7f030200, 0x7f030201, 0x7f030202, 0x7f030204, 
        0x7f030205, 0x7f030206, 0x7f030207, 0x7f030208, 0x7f030228, 0x7f030291, 0x7f030292, 0x7f030293, 0x7f030294, 0x7f030295, 
        0x7f030296, 0x7f030297, 0x7f030298, 0x7f030299, 0x7f03029a, 0x7f03029b, 0x7f03029c, 0x7f03029d, 0x7f03029e, 0x7f03029f, 
        0x7f0302a0, 0x7f0302a1, 0x7f0302a2, 0x7f0302a3, 0x7f0302a4, 0x7f0302a5, 0x7f0302a6, 0x7f0302a7, 0x7f0302a8, 0x7f0302a9, 
        0x7f0302aa, 0x7f0302ab, 0x7f0302ac, 0x7f0302ad, 0x7f0302ae, 0x7f0302af, 0x7f0302b0, 0x7f0302b1, 0x7f0302b2, 0x7f0302b3, 
        0x7f0302b4, 0x7f0302b5, 0x7f0302b6, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba, 0x7f0302bb, 0x7f0302bc, 0x7f0302bd, 
        0x7f0302be, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c5, 0x7f0302c6, 0x7f0302c7, 0x7f0302c8, 
        0x7f0302cb, 0x7f0302d0, 0x7f03036d, 0x7f03036e, 0x7f03039b, 0x7f0303a2, 0x7f0303a7, 0x7f0303b4, 0x7f0303b5, 0x7f0303b6, 
        0x7f0304ea, 0x7f0304ec, 0x7f0304ee, 0x7f030500
    };
    /**
     * Another large set starting with 0x10100c4. It is eleven rows of ten plus five, 115 ids. Its
     * position 1 is 0x10100d5, not the 0x10100d0 held at position 1 of the 124- and 123-entry
     * sets.
     */
    public static int[] attrs10100c4Of115 = {
        0x10100c4, 0x10100d5, 0x10100d6, 0x10100d7, 0x10100d8, 0x10100d9, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f6, 
        0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x10103b3, 0x10103b4, 
        0x10103b5, 0x10103b6, 0x1010440, 0x101053b, 0x101053c, 0x7f030068, 0x7f030069, 0x7f03006a, 0x7f0300b7, 0x7f0300de, 
        0x7f0300df, 0x7f0300e0, 0x7f0300e1, 0x7f0300e2, 0x7f03013d, 0x7f030140, 0x7f030141, 0x7f0301f6, 0x7f0301f7, 0x7f0301f8, 
        0x7f0301f9, 0x7f0301fa, 0x7f0301fb, 0x7f0301fc, 0x7f0301fd, 0x7f0301fe, 0x7f0301ff, 0x7f030200, 0x7f030201, 0x7f030202, 
        0x7f030204, 0x7f030205, 0x7f030206, 0x7f030207, 0x7f030208, 0x7f030228, 0x7f030289, 0x7f030291, 0x7f030292, 0x7f030293, 
        0x7f030294, 0x7f030295, 0x7f030296, 0x7f030297, 0x7f030298, 0x7f030299, 0x7f03029a, 0x7f03029b, 0x7f03029c, 0x7f03029d, 
        0x7f03029e, 0x7f03029f, 0x7f0302a0, 0x7f0302a1, 0x7f0302a2, 0x7f0302a3, 0x7f0302a4, 0x7f0302a5, 0x7f0302a6, 0x7f0302a7, 
        0x7f0302a8, 0x7f0302a9, 0x7f0302aa, 0x7f0302ab, 0x7f0302ac, 0x7f0302ad, 0x7f0302ae, 0x7f0302af, 0x7f0302b0, 0x7f0302b1, 
        0x7f0302b2, 0x7f0302b3, 0x7f0302b4, 0x7f0302b5, 0x7f0302b6, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba, 0x7f0302bb, 
        0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c5, 0x7f0302c6, 
        0x7f0302c7, 0x7f0302c8, 0x7f0302cb, 0x7f0302cc, 0x7f0302d0
    };
    public static int[] attrs7f030143Of2 = {
        0x7f030143, 0x7f0303a6
    };
    /**
     * Twelve rows of ten plus three give 123 ids. The extra 0x0101 ids at positions 13 and 14,
     * 0x10101b5 and 0x10101b6, shift 0x101031f to position 15, two later than in the 124-entry
     * set.
     */
    public static int[] attrs10100c4Of123 = {
        0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 
        0x1010120, 0x101013f, 0x1010140, 0x10101b5, 0x10101b6, 0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 
        0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103b5, 0x10103b6, 0x10103fa, 0x1010440, 0x7f030035, 
        0x7f030038, 0x7f030068, 0x7f030069, 0x7f03006a, 0x7f0300b7, 0x7f03013c, 0x7f030140, 0x7f030141, 0x7f030183, 0x7f030193, 
        0x7f0301f6, 0x7f0301f7, 0x7f0301f8, 0x7f0301f9, 0x7f0301fa, 0x7f0301fb, 0x7f0301fc, 0x7f0301fd, 0x7f0301fe, 0x7f0301ff, 
        0x7f030200, 0x7f030201, 0x7f030202, 0x7f030204, 0x7f030205, 0x7f030206, 0x7f030207, 0x7f030208, 0x7f030228, 0x7f030291, 
        0x7f030292, 0x7f030293, 0x7f030294, 0x7f030295, 0x7f030296, 0x7f030297, 0x7f030298, 0x7f030299, 0x7f03029a, 0x7f03029b, 
        0x7f03029c, 0x7f03029d, 0x7f03029e, 0x7f03029f, 0x7f0302a0, 0x7f0302a1, 0x7f0302a2, 0x7f0302a4, 0x7f0302a5, 0x7f0302a6, 
        0x7f0302a7, 0x7f0302a8, 0x7f0302a9, 0x7f0302aa, 0x7f0302ab, 0x7f0302ac, 0x7f0302ad, 0x7f0302ae, 0x7f0302af, 0x7f0302b0, 
        0x7f0302b1, 0x7f0302b2, 0x7f0302b3, 0x7f0302b4, 0x7f0302b5, 0x7f0302b6, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302bb, 
        0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c5, 0x7f0302c6, 
        0x7f0302c7, 0x7f0302c8, 0x7f0302cb, 0x7f0302d0, 0x7f03036d, 0x7f03036e, 0x7f03039b, 0x7f0303a2, 0x7f0303a7, 0x7f0303b6, 
        0x7f03041c, 0x7f0304ec, 0x7f0304ee
    };
    public static int[] attrs7f030280Of2 = {
        0x7f030280, 0x7f030426
    };
    public static int[] attrs10100b3Of7 = {
        0x10100b3, 0x7f03028c, 0x7f03028d, 0x7f03028e, 0x7f0302bf, 0x7f0302c9, 0x7f0302ca
    };
    public static int[] attrs7f03003fOf11 = {
        0x7f03003f, 0x7f03016d, 0x7f03016e, 0x7f03016f, 0x7f030170, 0x7f030171, 0x7f030172, 0x7f030174, 0x7f030175, 0x7f030176, 
        0x7f030339
    };
    public static int[] attrs7f03003dOf8 = {
        0x7f03003d, 0x7f03003e, 0x7f030067, 0x7f0300fc, 0x7f030198, 0x7f030219, 0x7f030409, 0x7f0304a1
    };
    public static int[] attrs7f0301a8Of1 = {
        0x7f0301a8
    };
    public static int[] attrs7f0300f3Of7 = {
        0x7f0300f3, 0x7f0301a8, 0x7f0301ce, 0x7f0301cf, 0x7f030232, 0x7f0303f5, 0x7f0303f9
    };
    public static int[] attrs7f03006bOf2 = {
        0x7f03006b, 0x7f03006c
    };
    public static int[] attrs101000eOf17 = {
        0x101000e, 0x7f030054, 0x7f030055, 0x7f03007e, 0x7f0301a8, 0x7f0301b8, 0x7f0301dd, 0x7f0301de, 0x7f030232, 0x7f03023e, 
        0x7f030323, 0x7f0303b1, 0x7f0303ca, 0x7f0303e3, 0x7f0303eb, 0x7f0303f5, 0x7f0304f5
    };
    public static int[] attrs7f03006bOf1 = {
        0x7f03006b
    };
    public static int[] attrs7f030275Of2 = {
        0x7f030275, 0x7f0302d6
    };
    public static int[] attrs7f03020bOf7 = {
        0x7f03020b, 0x7f03020c, 0x7f03020d, 0x7f03020e, 0x7f03020f, 0x7f030210, 0x7f030211
    };
    public static int[] attrs1010532Of10 = {
        0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f030209, 0x7f030212, 0x7f030213, 0x7f030214, 0x7f0304f3
    };
    public static int[] attrs1010109Of3 = {
        0x1010109, 0x1010200, 0x7f030217
    };
    /**
     * This set and attrs1010003Of2 differ only by 0x10100d0, which is at position 1 here and
     * absent there. So 0x10100d1 is at position 2 in this set and position 1 in the two-entry set.
     */
    public static int[] attrs1010003Of3 = {
        0x1010003, 0x10100d0, 0x10100d1
    };
    public static int[] attrs1010003Of2 = {
        0x1010003, 0x10100d1
    };
    public static int[] attrs101019dOf12 = {
        0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 0x1010510, 0x1010511, 
        0x1010512, 0x1010513
    };
    public static int[] attrs10101a5Of2 = {
        0x10101a5, 0x1010514
    };
    public static int[] attrs7f030034Of14 = {
        0x7f030034, 0x7f030077, 0x7f030091, 0x7f030153, 0x7f030168, 0x7f03024d, 0x7f03024e, 0x7f03024f, 0x7f030250, 0x7f030388, 
        0x7f0303cc, 0x7f0303cd, 0x7f0303ce, 0x7f030502
    };
    public static int[] attrs7f0302ecOf8 = {
        0x7f0302ec, 0x7f0302ed, 0x7f0302ee, 0x7f03038a, 0x7f03038c, 0x7f03038d, 0x7f03038f, 0x7f030391
    };
    public static int[] attrs101031fOf19 = {
        0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 
        0x10103fa, 0x1010440, 0x7f03016c, 0x7f030218, 0x7f03036d, 0x7f03036f, 0x7f0304ea, 0x7f0304ec, 0x7f0304ee
    };
    public static int[] attrs101031fOf21 = {
        0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 
        0x7f03016c, 0x7f030218, 0x7f03036d, 0x7f03036f, 0x7f0304ec, 0x7f0304ee, 0x7f030504, 0x7f030505, 0x7f030506, 0x7f030507, 
        0x7f030508
    };
    public static int[] attrs7f03016cOf12 = {
        0x7f03016c, 0x7f030193, 0x7f030218, 0x7f03027e, 0x7f03036f, 0x7f03039b, 0x7f03039d, 0x7f03039e, 0x7f03039f, 0x7f0303a0, 
        0x7f030403, 0x7f0304ec
    };
    /**
     * Matches attrs101031fOf21 at positions 0 to 15. Its tail runs 0x7f030503 to 0x7f030507, while
     * the other's runs 0x7f030504 to 0x7f030508, so any subscript from 16 to 20 reads an id one
     * lower here than there.
     */
    public static int[] attrs101031fOf21Alt = {
        0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 
        0x7f03016c, 0x7f030218, 0x7f03036d, 0x7f03036f, 0x7f0304ec, 0x7f0304ee, 0x7f030503, 0x7f030504, 0x7f030505, 0x7f030506, 
        0x7f030507
    };
    public static int[] attrs7f030218Of13 = {
        0x7f030218, 0x7f03036f, 0x7f030370, 0x7f030371, 0x7f030380, 0x7f030382, 0x7f030383, 0x7f0304f0, 0x7f0304f1, 0x7f0304f2, 
        0x7f0304fd, 0x7f0304fe, 0x7f0304ff
    };
    /**
     * Starts with 0x10100c4 like the larger sets of that name, but leaves out 0x10100d0 and
     * 0x10100dc, so position 1 is already 0x10100f4. That id is at position 3 in the 124-entry
     * set.
     */
    public static int[] attrs10100c4Of76 = {
        0x10100c4, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x10103b5, 0x10103b6, 0x7f030068, 
        0x7f030069, 0x7f03006a, 0x7f0300b7, 0x7f030140, 0x7f030141, 0x7f030228, 0x7f030291, 0x7f030292, 0x7f030293, 0x7f030294, 
        0x7f030295, 0x7f030296, 0x7f030297, 0x7f030298, 0x7f030299, 0x7f03029a, 0x7f03029b, 0x7f03029c, 0x7f03029d, 0x7f03029e, 
        0x7f03029f, 0x7f0302a0, 0x7f0302a1, 0x7f0302a2, 0x7f0302a3, 0x7f0302a4, 0x7f0302a5, 0x7f0302a6, 0x7f0302a7, 0x7f0302a8, 
        0x7f0302a9, 0x7f0302aa, 0x7f0302ab, 0x7f0302ac, 0x7f0302ad, 0x7f0302ae, 0x7f0302af, 0x7f0302b0, 0x7f0302b1, 0x7f0302b2, 
        0x7f0302b4, 0x7f0302b5, 0x7f0302b6, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba, 0x7f0302bb, 0x7f0302bc, 0x7f0302bd, 
        0x7f0302be, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c5, 0x7f0302c6, 0x7f0302c7, 0x7f0302c8, 
        0x7f0302cb, 0x7f0302d0, 0x7f030322, 0x7f030327, 0x7f03033a, 0x7f03033e
    };
    /**
     * Both this set and attrs10100afOf30 start with 0x10100af, but position 1 is 0x10100c4 here
     * and 0x1010140 in the 30-entry set.
     */
    public static int[] attrs10100afOf9 = {
        0x10100af, 0x10100c4, 0x1010126, 0x1010127, 0x1010128, 0x7f030188, 0x7f03018d, 0x7f030335, 0x7f0303f3
    };
    public static int[] attrs10100b3Of4 = {
        0x10100b3, 0x10100f4, 0x10100f5, 0x1010181
    };
    public static int[] attrs7f030251Of3 = {
        0x7f030251, 0x7f030255, 0x7f0304e6
    };
    public static int[] attrs10102acOf2 = {
        0x10102ac, 0x10102ad
    };
    public static int[] attrs7f03004dOf5 = {
        0x7f03004d, 0x7f03004e, 0x7f03004f, 0x7f030050, 0x7f030054
    };
    public static int[] attrs7f0302efOf6 = {
        0x7f0302ef, 0x7f0302f0, 0x7f0302f1, 0x7f0302f2, 0x7f0302f3, 0x7f0302f4
    };
    public static int[] attrs1010220Of7 = {
        0x1010220, 0x101048c, 0x7f0301a0, 0x7f0303fc, 0x7f0303fd, 0x7f0303fe, 0x7f0303ff
    };
    /**
     * The target of the attrs10100d4Of22Index fields. Ten, ten and two entries per row give 22, so
     * valid positions run from 0 to 21.
     */
    public static int[] attrs10100d4Of22 = {
        0x10100d4, 0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x10101e5, 0x7f030054, 0x7f030055, 0x7f03015c, 0x7f0301a8, 
        0x7f03023f, 0x7f030241, 0x7f030242, 0x7f030243, 0x7f030245, 0x7f030246, 0x7f0303ca, 0x7f0303e3, 0x7f0303eb, 0x7f030429, 
        0x7f03042a, 0x7f0304cf
    };
    public static int[] attrs101000eOf4 = {
        0x101000e, 0x7f0300bc, 0x7f0303db, 0x7f030402
    };
    public static int[] attrs101020dOf11 = {
        0x101020d, 0x7f030054, 0x7f030177, 0x7f030178, 0x7f030179, 0x7f03017a, 0x7f03037c, 0x7f0303bb, 0x7f030513, 0x7f030514, 
        0x7f030515
    };
    public static int[] attrs10101b7Of10 = {
        0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x7f030262, 0x7f03026e, 0x7f03026f, 0x7f030276, 0x7f030277, 0x7f03027c
    };
    public static int[] attrs10101e5Of13 = {
        0x10101e5, 0x7f0300a6, 0x7f0300be, 0x7f0300c0, 0x7f0300c1, 0x7f0300c2, 0x7f0300c3, 0x7f0303ca, 0x7f0303e3, 0x7f0303eb, 
        0x7f030420, 0x7f030429, 0x7f03042a
    };
    public static int[] attrs1010107Of11 = {
        0x1010107, 0x7f030097, 0x7f030099, 0x7f03009b, 0x7f03009c, 0x7f0300a1, 0x7f0300b6, 0x7f0300c5, 0x7f0301b9, 0x7f0301c0, 
        0x7f0304f7
    };
    public static int[] attrs7f030421Of2 = {
        0x7f030421, 0x7f030422
    };
    public static int[] attrs7f030189Of5 = {
        0x7f030189, 0x7f03018b, 0x7f03018c, 0x7f03018e, 0x7f030287
    };
    public static int[] attrs7f0300a1Of2 = {
        0x7f0300a1, 0x7f0304f7
    };
    public static int[] attrs7f0303e3Of2 = {
        0x7f0303e3, 0x7f0303eb
    };
    public static int[] attrs7f0304a5Of7 = {
        0x7f0304a5, 0x7f0304a6, 0x7f0304a7, 0x7f0304a8, 0x7f0304e1, 0x7f0304e2, 0x7f0304e3
    };
    public static int[] attrs10104b6Of3 = {
        0x10104b6, 0x101057f, 0x7f0302d5
    };
    public static int[] attrs1010034Of3 = {
        0x1010034, 0x101057f, 0x7f0302d5
    };
    public static int[] attrs7f030054Of3 = {
        0x7f030054, 0x7f0300e7, 0x7f03027f
    };
    public static int[] attrs7f0302e8Of5 = {
        0x7f0302e8, 0x7f0302ea, 0x7f030376, 0x7f030432, 0x7f0304c1
    };
    public static int[] attrs101000eOf6 = {
        0x101000e, 0x10100d0, 0x1010194, 0x10101de, 0x10101df, 0x10101e0
    };
    public static int[] attrs1010002Of23 = {
        0x1010002, 0x101000e, 0x10100d0, 0x1010106, 0x1010194, 0x10101de, 0x10101df, 0x10101e1, 0x10101e2, 0x10101e3, 
        0x10101e4, 0x10101e5, 0x101026f, 0x7f03000f, 0x7f030024, 0x7f030026, 0x7f030033, 0x7f030144, 0x7f030245, 0x7f030246, 
        0x7f03037e, 0x7f0303f1, 0x7f0304d7
    };
    public static int[] attrs10100aeOf9 = {
        0x10100ae, 0x101012c, 0x101012d, 0x101012e, 0x101012f, 0x1010130, 0x1010131, 0x7f0303b0, 0x7f03042b
    };
    public static int[] attrs7f03033fOf6 = {
        0x7f03033f, 0x7f030340, 0x7f030341, 0x7f030342, 0x7f030343, 0x7f030344
    };
    public static int[] attrs7f030035Of10 = {
        0x7f030035, 0x7f030038, 0x7f030193, 0x7f03036c, 0x7f03036e, 0x7f03039b, 0x7f0303b4, 0x7f0303b5, 0x7f0303b6, 0x7f0304ec
    };
    public static int[] attrs7f030381Of2 = {
        0x7f030381, 0x7f030384
    };
    public static int[] attrs7f03003bOf6 = {
        0x7f03003b, 0x7f030169, 0x7f030289, 0x7f030345, 0x7f03036d, 0x7f0303f6
    };
    public static int[] attrs7f03017cOf2 = {
        0x7f03017c, 0x7f03028a
    };
    public static int[] attrs7f03045cOf3 = {
        0x7f03045c, 0x7f03045d, 0x7f03045e
    };
    public static int[] attrs1010155Of5 = {
        0x1010155, 0x1010159, 0x10101a5, 0x7f0302eb, 0x7f0303e3
    };
    public static int[] attrs7f030027Of16 = {
        0x7f030027, 0x7f030054, 0x7f0301a8, 0x7f030260, 0x7f030261, 0x7f030266, 0x7f030267, 0x7f03026b, 0x7f03026c, 0x7f03026d, 
        0x7f030279, 0x7f03027a, 0x7f03027b, 0x7f03027c, 0x7f030284, 0x7f030336
    };
    public static int[] attrs7f03022bOf8 = {
        0x7f03022b, 0x7f030269, 0x7f030338, 0x7f03038a, 0x7f03038f, 0x7f030391, 0x7f0303e3, 0x7f0303eb
    };
    public static int[] attrs10100b3Of36 = {
        0x10100b3, 0x10100d4, 0x10100dd, 0x101011f, 0x7f030081, 0x7f03018b, 0x7f03018c, 0x7f03019e, 0x7f0301a8, 0x7f03022b, 
        0x7f030261, 0x7f030263, 0x7f030265, 0x7f030266, 0x7f030267, 0x7f030268, 0x7f03026d, 0x7f03026e, 0x7f03026f, 0x7f030270, 
        0x7f030271, 0x7f030272, 0x7f030273, 0x7f030274, 0x7f030278, 0x7f03027a, 0x7f03027c, 0x7f03027d, 0x7f030336, 0x7f0303e3, 
        0x7f0303eb, 0x7f03042c, 0x7f03042d, 0x7f03042e, 0x7f03042f, 0x7f0304d8
    };
    public static int[] attrs7f0300e4Of2 = {
        0x7f0300e4, 0x7f03045b
    };
    public static int[] attrs7f030041Of19 = {
        0x7f030041, 0x7f030190, 0x7f030191, 0x7f030192, 0x7f0302d4, 0x7f03031e, 0x7f030326, 0x7f030372, 0x7f03037a, 0x7f030386, 
        0x7f0303cb, 0x7f03040d, 0x7f03040e, 0x7f03040f, 0x7f030410, 0x7f030411, 0x7f0304d9, 0x7f0304da, 0x7f0304db
    };
    public static int[] attrs1010176Of3 = {
        0x1010176, 0x10102c9, 0x7f030387
    };
    public static int[] attrs7f03041dOf1 = {
        0x7f03041d
    };
    public static int[] attrs10100dcOf5 = {
        0x10100dc, 0x101031f, 0x7f0302b3, 0x7f03036d, 0x7f030500
    };
    public static int[] attrs7f03030bOf1 = {
        0x7f03030b
    };
    public static int[] attrs7f03033cOf2 = {
        0x7f03033c, 0x7f0304f8
    };
    public static int[] attrs7f030389Of2 = {
        0x7f030389, 0x7f030390
    };
    public static int[] attrs10100c4Of12 = {
        0x10100c4, 0x10100eb, 0x10100f1, 0x7f0301df, 0x7f0301e0, 0x7f0301e1, 0x7f0301e2, 0x7f0301e3, 0x7f03028b, 0x7f0303c9, 
        0x7f030408, 0x7f030413
    };
    public static int[] attrs7f03025bOf1 = {
        0x7f03025b
    };
    public static int[] attrs7f030072Of1 = {
        0x7f030072
    };
    public static int[] attrs1010034Of13 = {
        0x1010034, 0x101014f, 0x1010150, 0x7f030054, 0x7f03017d, 0x7f03017f, 0x7f0301a8, 0x7f030216, 0x7f030233, 0x7f030376, 
        0x7f030429, 0x7f03042a, 0x7f0304bf
    };
    public static int[] attrs1010034Of29 = {
        0x1010034, 0x10100da, 0x101011f, 0x101014f, 0x1010150, 0x1010220, 0x1010264, 0x7f030036, 0x7f030037, 0x7f030043, 
        0x7f03004a, 0x7f030054, 0x7f0300e9, 0x7f03013a, 0x7f03017e, 0x7f03021c, 0x7f03022b, 0x7f030233, 0x7f030247, 0x7f030288, 
        0x7f0303b7, 0x7f0303b8, 0x7f0303d4, 0x7f0303d5, 0x7f0303d6, 0x7f030430, 0x7f030439, 0x7f0304f6, 0x7f030501
    };
    public static int[] attrs7f030157Of10 = {
        0x7f030157, 0x7f030158, 0x7f030159, 0x7f03015a, 0x7f03015b, 0x7f03015d, 0x7f03015e, 0x7f03015f, 0x7f030160, 0x7f030161
    };
    public static int[] attrs7f03014bOf11 = {
        0x7f03014b, 0x7f03014c, 0x7f03014d, 0x7f03014e, 0x7f03014f, 0x7f030150, 0x7f030151, 0x7f0303e3, 0x7f0303eb, 0x7f030429, 
        0x7f03042a
    };
    public static int[] attrs101011fOf8 = {
        0x101011f, 0x1010120, 0x1010440, 0x7f030054, 0x7f03006d, 0x7f030156, 0x7f0303e3, 0x7f0303eb
    };
    public static int[] attrs101000eOf30 = {
        0x101000e, 0x1010024, 0x1010146, 0x10102de, 0x10102df, 0x7f030229, 0x7f03022a, 0x7f030282, 0x7f030283, 0x7f03033d, 
        0x7f0304a2, 0x7f0304a3, 0x7f0304a4, 0x7f0304a9, 0x7f0304aa, 0x7f0304ab, 0x7f0304af, 0x7f0304b0, 0x7f0304b1, 0x7f0304b2, 
        0x7f0304b3, 0x7f0304b7, 0x7f0304b8, 0x7f0304b9, 0x7f0304dd, 0x7f0304de, 0x7f0304df, 0x7f0304e4, 0x7f0304e5, 0x7f0304e6
    };
    public static int[] attrs7f030405Of3 = {
        0x7f030405, 0x7f030406, 0x7f030407
    };
    public static int[] attrs101011fOf10 = {
        0x101011f, 0x7f030025, 0x7f030039, 0x7f030051, 0x7f030054, 0x7f030055, 0x7f0301a8, 0x7f03031f, 0x7f0303e3, 0x7f0303eb
    };
    public static int[] attrs10100b2Of5 = {
        0x10100b2, 0x1010176, 0x101017b, 0x1010262, 0x7f0303aa
    };
    public static int[] attrs10100d0Of2Alt = {
        0x10100d0, 0x7f030142
    };
    /**
     * Holds the same six ids as attrs101011cOf6 in the same order. Any index that is valid on one
     * is valid on the other and reads the same id, as long as neither array's elements have been
     * changed.
     */
    public static int[] attrs101011cOf6Copy = {
        0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d
    };
    public static int[] attrs1010199Of1 = {
        0x1010199
    };
    public static int[] attrs7f030180Of1 = {
        0x7f030180
    };
    public static int[] attrs1010124Of14 = {
        0x1010124, 0x1010125, 0x1010142, 0x7f0303f7, 0x7f03040c, 0x7f03043a, 0x7f03043b, 0x7f03043d, 0x7f0304ac, 0x7f0304ad, 
        0x7f0304ae, 0x7f0304dc, 0x7f0304e8, 0x7f0304e9
    };
    public static int[] attrs7f0304f7Of1 = {
        0x7f0304f7
    };
    public static int[] attrs1010002Of3 = {
        0x1010002, 0x10100f2, 0x101014f
    };
    public static int[] attrs7f03043eOf27 = {
        0x7f03043e, 0x7f03043f, 0x7f030440, 0x7f030441, 0x7f030442, 0x7f030443, 0x7f030444, 0x7f030445, 0x7f030446, 0x7f030447, 
        0x7f030448, 0x7f030449, 0x7f03044a, 0x7f03044b, 0x7f03044c, 0x7f03044d, 0x7f03044e, 0x7f03044f, 0x7f030450, 0x7f030451, 
        0x7f030452, 0x7f030453, 0x7f030455, 0x7f030456, 0x7f030458, 0x7f030459, 0x7f03045a
    };
    public static int[] attrs1010095Of16 = {
        0x1010095, 0x1010096, 0x1010097, 0x1010098, 0x101009a, 0x101009b, 0x1010161, 0x1010162, 0x1010163, 0x1010164, 
        0x10103ac, 0x1010585, 0x7f03020a, 0x7f030213, 0x7f03045f, 0x7f030496
    };
    public static int[] attrs7f030491Of1 = {
        0x7f030491
    };
    /**
     * The target of the attrs101000eOf74Index fields. Positions 0 to 6 are 0x0101 ids, and
     * position 7 is the first 0x7f03 id, 0x7f030086. Seven rows of ten plus four give 74, so the
     * index fields go no higher than 73.
     */
    public static int[] attrs101000eOf74 = {
        0x101000e, 0x101009a, 0x101011f, 0x101013f, 0x1010150, 0x1010157, 0x101015a, 0x7f030086, 0x7f030087, 0x7f030088, 
        0x7f030089, 0x7f03008a, 0x7f03008b, 0x7f03008c, 0x7f03008d, 0x7f03008e, 0x7f03008f, 0x7f030090, 0x7f030162, 0x7f030163, 
        0x7f030164, 0x7f030165, 0x7f030166, 0x7f030167, 0x7f03016a, 0x7f03016b, 0x7f0301ae, 0x7f0301af, 0x7f0301b0, 0x7f0301b1, 
        0x7f0301b2, 0x7f0301b3, 0x7f0301b4, 0x7f0301b5, 0x7f0301ba, 0x7f0301bb, 0x7f0301bc, 0x7f0301bd, 0x7f0301be, 0x7f0301bf, 
        0x7f0301c1, 0x7f0301c2, 0x7f0301c5, 0x7f03022d, 0x7f03022e, 0x7f03022f, 0x7f030230, 0x7f030236, 0x7f030237, 0x7f030238, 
        0x7f030239, 0x7f030396, 0x7f030397, 0x7f030398, 0x7f030399, 0x7f03039a, 0x7f0303a3, 0x7f0303a4, 0x7f0303a5, 0x7f0303ad, 
        0x7f0303ae, 0x7f0303af, 0x7f0303e3, 0x7f0303eb, 0x7f030415, 0x7f030416, 0x7f030417, 0x7f030418, 0x7f030419, 0x7f03041a, 
        0x7f03041b, 0x7f030436, 0x7f030437, 0x7f030438
    };
    /**
     * The three-entry array the attrs1010034Of3AltIndex fields refer to. Positions 1 and 2 hold
     * 0x7f0301b6 and 0x7f0301b7.
     */
    public static int[] attrs1010034Of3Alt = {
        0x1010034, 0x7f0301b6, 0x7f0301b7
    };
    public static int[] attrs10100afOf30 = {
        0x10100af, 0x1010140, 0x7f030098, 0x7f0300f1, 0x7f0300f2, 0x7f030145, 0x7f030146, 0x7f030147, 0x7f030148, 0x7f030149, 
        0x7f03014a, 0x7f0302e7, 0x7f0302e9, 0x7f030320, 0x7f030336, 0x7f030374, 0x7f030375, 0x7f0303aa, 0x7f030431, 0x7f030433, 
        0x7f030434, 0x7f0304c0, 0x7f0304c4, 0x7f0304c5, 0x7f0304c6, 0x7f0304c7, 0x7f0304c8, 0x7f0304c9, 0x7f0304cb, 0x7f0304cc
    };
    public static int[] attrs1010034Of9 = {
        0x1010034, 0x1010098, 0x10100d5, 0x10100f6, 0x101013f, 0x1010140, 0x101014f, 0x7f030054, 0x7f0303f4
    };
    public static int[] attrs1010320Of12 = {
        0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 
        0x1010440, 0x7f0304ea
    };
    public static int[] attrs10100d0Of11 = {
        0x10100d0, 0x7f030049, 0x7f03013e, 0x7f03013f, 0x7f0301a3, 0x7f03028a, 0x7f03036a, 0x7f03039b, 0x7f030414, 0x7f0304eb, 
        0x7f0304ed
    };
    public static int[] attrs7f030142Of5 = {
        0x7f030142, 0x7f0303c4, 0x7f0303c5, 0x7f0303c6, 0x7f0303c7
    };
    public static int[] attrs1010000Of5 = {
        0x1010000, 0x10100da, 0x7f03038b, 0x7f03038e, 0x7f0304a0
    };
    public static int[] attrs10100d4Of3 = {
        0x10100d4, 0x7f030054, 0x7f030055
    };
    public static int[] attrs10100c4Of1 = {
        0x10100c4
    };
    /**
     * 0x10100f2, at position 1 here, is the first id of attrs10100f2Of8. The same id is therefore
     * read with subscript 1 from this array and subscript 0 from that one.
     */
    public static int[] attrs10100d0Of3 = {
        0x10100d0, 0x10100f2, 0x10100f3
    };

    /**
     * The class is abstract, so this public no-argument constructor runs only when a subclass
     * instance is created. It does no work, and every value here can be read through the static
     * fields without any instance.
     */
    public ResourceIds()
    {
    }
}
