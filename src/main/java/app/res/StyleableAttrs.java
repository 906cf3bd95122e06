/*
 * Holds fixed tables of attribute numbers, one int array per STYLEABLE_n group, plus int constants
 * that each give the position of one attribute inside its group's array. The class does no work at
 * run time except one static initializer, which runs once on first use. That block first assigns
 * every index constant and then builds every array. A caller pairs an array with an index constant
 * carrying the same group number: STYLEABLE_29 with STYLEABLE_29_INDEX_24, for example, reads slot
 * 24 and gets 2130968790. All members are shared static state, and no methods are declared.
 */
package app.res;

/**
 * Marked final so it cannot be subclassed, and every member is static, so callers use it through
 * the class name. Each field is a blank final, so Java requires it to be assigned exactly once in
 * the static block below. Adding a field without assigning it there, or assigning it twice, stops
 * compilation.
 */
public final class StyleableAttrs {
	
	// Each STYLEABLE_n_INDEX_i is the position i of an attribute inside the STYLEABLE_n array.
	public static final int STYLEABLE_29_INDEX_24;
	/**
	 * STYLEABLE_54 has three entries, so index 2 is its last slot and reads 2130969080. Its
	 * indexes 0 and 1 are declared further down, because declarations here are interleaved across
	 * groups rather than grouped per array.
	 */
	public static final int STYLEABLE_54_INDEX_2;
	/**
	 * STYLEABLE_76 slot 2 reads 2130968926. An index is local to one array, because the same
	 * attribute number can sit at different positions in different arrays. Use each constant only
	 * with the array named by its prefix.
	 */
	public static final int STYLEABLE_76_INDEX_2;
	/**
	 * STYLEABLE_129 is the largest group indexed here, with 67 entries, so its valid positions run
	 * from 0 to 66. Index 27 reads 2130968988. Any position of 67 or more would throw
	 * ArrayIndexOutOfBoundsException when used.
	 */
	public static final int STYLEABLE_129_INDEX_27;
	/**
	 * STYLEABLE_24 has 22 entries, so its constants must stay within 0 to 21. Slot 0 reads
	 * 16843039, and slot 20, named further down, reads 2130969559.
	 */
	public static final int STYLEABLE_24_INDEX_0;
	/**
	 * In STYLEABLE_29, slot 25 reads 2130968805. The same number is slot 4 of STYLEABLE_112, which
	 * again shows that a position cannot be carried from one group to another.
	 */
	public static final int STYLEABLE_29_INDEX_25;
	public static final int STYLEABLE_76_INDEX_3;
	public static final int STYLEABLE_129_INDEX_28;
	public static final int STYLEABLE_24_INDEX_1;
	public static final int STYLEABLE_29_INDEX_26;
	public static final int STYLEABLE_76_INDEX_4;
	public static final int STYLEABLE_129_INDEX_29;
	public static final int STYLEABLE_24_INDEX_2;
	public static final int STYLEABLE_29_INDEX_27;
	/**
	 * STYLEABLE_76 slot 6 reads 2130969505. Its last valid slot is 9, because the array holds 10
	 * entries.
	 */
	public static final int STYLEABLE_76_INDEX_6;
	public static final int STYLEABLE_129_INDEX_30;
	public static final int STYLEABLE_24_INDEX_3;
	public static final int STYLEABLE_29_INDEX_28;
	public static final int STYLEABLE_76_INDEX_7;
	public static final int STYLEABLE_129_INDEX_31;
	public static final int STYLEABLE_24_INDEX_4;
	public static final int STYLEABLE_29_INDEX_29;
	public static final int STYLEABLE_76_INDEX_8;
	public static final int STYLEABLE_129_INDEX_32;
	public static final int STYLEABLE_24_INDEX_5;
	public static final int STYLEABLE_29_INDEX_30;
	/**
	 * STYLEABLE_76 slot 9 is its last entry and reads 2130969891. Adding an entry to the end of
	 * that array would not move this position; inserting one earlier would.
	 */
	public static final int STYLEABLE_76_INDEX_9;
	public static final int STYLEABLE_129_INDEX_33;
	public static final int STYLEABLE_24_INDEX_6;
	public static final int STYLEABLE_29_INDEX_31;
	public static final int STYLEABLE_129_INDEX_34;
	public static final int STYLEABLE_24_INDEX_7;
	public static final int STYLEABLE_29_INDEX_32;
	/**
	 * STYLEABLE_77 has 10 entries, indexed 0 to 9 below. Slot 0 reads 16843191, and that same
	 * number is slot 1 of STYLEABLE_74, so the two constants differ even though they point at the
	 * same attribute number.
	 */
	public static final int STYLEABLE_77_INDEX_0;
	public static final int STYLEABLE_129_INDEX_35;
	public static final int STYLEABLE_24_INDEX_8;
	public static final int STYLEABLE_29_INDEX_33;
	public static final int STYLEABLE_77_INDEX_1;
	/**
	 * STYLEABLE_127 has 16 entries. Slot 0 reads 16842901, which is slot 1 of STYLEABLE_29. The
	 * indexes for this group skip some positions, so a constant's name, not its order here, tells
	 * which slot it reads.
	 */
	public static final int STYLEABLE_127_INDEX_0;
	public static final int STYLEABLE_129_INDEX_36;
	public static final int STYLEABLE_24_INDEX_9;
	/**
	 * STYLEABLE_29 slot 34 reads 2130969115. The array has 42 entries, so the highest index
	 * declared for it, 41, is also its last slot.
	 */
	public static final int STYLEABLE_29_INDEX_34;
	public static final int STYLEABLE_77_INDEX_2;
	public static final int STYLEABLE_127_INDEX_1;
	public static final int STYLEABLE_129_INDEX_37;
	public static final int STYLEABLE_24_INDEX_10;
	public static final int STYLEABLE_29_INDEX_35;
	public static final int STYLEABLE_77_INDEX_3;
	public static final int STYLEABLE_127_INDEX_2;
	public static final int STYLEABLE_129_INDEX_38;
	public static final int STYLEABLE_24_INDEX_11;
	public static final int STYLEABLE_29_INDEX_36;
	public static final int STYLEABLE_77_INDEX_4;
	public static final int STYLEABLE_127_INDEX_3;
	public static final int STYLEABLE_129_INDEX_39;
	public static final int STYLEABLE_24_INDEX_12;
	public static final int STYLEABLE_29_INDEX_37;
	public static final int STYLEABLE_77_INDEX_5;
	public static final int STYLEABLE_127_INDEX_4;
	public static final int STYLEABLE_129_INDEX_40;
	public static final int STYLEABLE_24_INDEX_13;
	public static final int STYLEABLE_29_INDEX_39;
	public static final int STYLEABLE_77_INDEX_6;
	public static final int STYLEABLE_127_INDEX_5;
	public static final int STYLEABLE_129_INDEX_41;
	public static final int STYLEABLE_24_INDEX_14;
	public static final int STYLEABLE_29_INDEX_40;
	public static final int STYLEABLE_77_INDEX_7;
	public static final int STYLEABLE_127_INDEX_6;
	public static final int STYLEABLE_129_INDEX_42;
	public static final int STYLEABLE_24_INDEX_15;
	public static final int STYLEABLE_29_INDEX_41;
	public static final int STYLEABLE_77_INDEX_8;
	public static final int STYLEABLE_127_INDEX_7;
	public static final int STYLEABLE_129_INDEX_43;
	public static final int STYLEABLE_24_INDEX_16;
	public static final int STYLEABLE_77_INDEX_9;
	public static final int STYLEABLE_127_INDEX_8;
	public static final int STYLEABLE_129_INDEX_44;
	public static final int STYLEABLE_24_INDEX_17;
	/**
	 * STYLEABLE_106 holds a single entry, 2130969338, so 0 is its only valid position. The same
	 * number sits at position 1 of STYLEABLE_33, which shows why each group carries its own index
	 * constants.
	 */
	public static final int STYLEABLE_106_INDEX_0;
	public static final int STYLEABLE_127_INDEX_9;
	public static final int STYLEABLE_129_INDEX_45;
	public static final int STYLEABLE_24_INDEX_18;
	/**
	 * STYLEABLE_78 has 13 entries, so its positions run from 0 to 12. Slot 0 reads 16843237.
	 */
	public static final int STYLEABLE_78_INDEX_0;
	public static final int STYLEABLE_127_INDEX_10;
	public static final int STYLEABLE_129_INDEX_46;
	public static final int STYLEABLE_24_INDEX_19;
	/**
	 * STYLEABLE_32 has two entries, 2130968801 and 2130968804, so only indexes 0 and 1 are valid
	 * for it.
	 */
	public static final int STYLEABLE_32_INDEX_0;
	/**
	 * STYLEABLE_73 has six entries. Its constants run from 0 to 5, and slot 0 reads 16843296.
	 */
	public static final int STYLEABLE_73_INDEX_0;
	public static final int STYLEABLE_78_INDEX_1;
	/**
	 * STYLEABLE_127 slot 12 reads 2130969068. It is the first entry after the twelve smaller
	 * numbers that open that array.
	 */
	public static final int STYLEABLE_127_INDEX_12;
	public static final int STYLEABLE_129_INDEX_47;
	public static final int STYLEABLE_24_INDEX_20;
	public static final int STYLEABLE_32_INDEX_1;
	public static final int STYLEABLE_73_INDEX_1;
	public static final int STYLEABLE_78_INDEX_2;
	/**
	 * STYLEABLE_127 slot 14 reads 2130969685. The same number appears in STYLEABLE_18 at a
	 * different position.
	 */
	public static final int STYLEABLE_127_INDEX_14;
	public static final int STYLEABLE_129_INDEX_48;
	public static final int STYLEABLE_73_INDEX_2;
	public static final int STYLEABLE_78_INDEX_3;
	public static final int STYLEABLE_129_INDEX_49;
	/**
	 * STYLEABLE_33 has three entries, indexed 0 to 2 here. Slot 1 reads 2130969338, the single
	 * entry of STYLEABLE_106.
	 */
	public static final int STYLEABLE_33_INDEX_0;
	public static final int STYLEABLE_73_INDEX_3;
	public static final int STYLEABLE_78_INDEX_4;
	/**
	 * STYLEABLE_128 holds one entry, 2130969736, so this index of 0 is the only one that can be
	 * valid.
	 */
	public static final int STYLEABLE_128_INDEX_0;
	public static final int STYLEABLE_129_INDEX_50;
	public static final int STYLEABLE_33_INDEX_1;
	public static final int STYLEABLE_73_INDEX_4;
	public static final int STYLEABLE_78_INDEX_5;
	/**
	 * STYLEABLE_111 holds one entry, 2130968682. Index 0 reads it, and any other index would go
	 * out of bounds.
	 */
	public static final int STYLEABLE_111_INDEX_0;
	public static final int STYLEABLE_129_INDEX_51;
	/**
	 * STYLEABLE_27 has 13 entries, and slot 3 reads 2130968739. It is the only constant declared
	 * for that group, so the other slots are reached only by raw position.
	 */
	public static final int STYLEABLE_27_INDEX_3;
	public static final int STYLEABLE_33_INDEX_2;
	public static final int STYLEABLE_73_INDEX_5;
	public static final int STYLEABLE_78_INDEX_6;
	/**
	 * STYLEABLE_129 slot 0 reads 16842766, which is also the first entry of STYLEABLE_49,
	 * STYLEABLE_88 and STYLEABLE_115.
	 */
	public static final int STYLEABLE_129_INDEX_0;
	public static final int STYLEABLE_129_INDEX_52;
	public static final int STYLEABLE_78_INDEX_7;
	public static final int STYLEABLE_129_INDEX_1;
	public static final int STYLEABLE_129_INDEX_53;
	public static final int STYLEABLE_74_INDEX_0;
	/**
	 * STYLEABLE_78 slot 11 reads 2130969630. The same number sits at slot 19 of STYLEABLE_74 and
	 * slot 9 of STYLEABLE_114.
	 */
	public static final int STYLEABLE_78_INDEX_11;
	/**
	 * STYLEABLE_113 has 10 entries, indexed 0 to 9 below. Slot 0 reads 2130968893.
	 */
	public static final int STYLEABLE_113_INDEX_0;
	public static final int STYLEABLE_129_INDEX_2;
	public static final int STYLEABLE_129_INDEX_54;
	public static final int STYLEABLE_29_INDEX_0;
	public static final int STYLEABLE_74_INDEX_1;
	public static final int STYLEABLE_78_INDEX_12;
	public static final int STYLEABLE_113_INDEX_1;
	public static final int STYLEABLE_129_INDEX_3;
	public static final int STYLEABLE_129_INDEX_55;
	public static final int STYLEABLE_29_INDEX_1;
	public static final int STYLEABLE_74_INDEX_2;
	public static final int STYLEABLE_113_INDEX_2;
	public static final int STYLEABLE_129_INDEX_4;
	public static final int STYLEABLE_129_INDEX_56;
	public static final int STYLEABLE_29_INDEX_2;
	public static final int STYLEABLE_74_INDEX_3;
	/**
	 * STYLEABLE_79 has three entries, indexed 0 to 2. Slot 2 reads 2130969856, which is also slot
	 * 1 of STYLEABLE_81 and the single entry of STYLEABLE_124.
	 */
	public static final int STYLEABLE_79_INDEX_0;
	public static final int STYLEABLE_113_INDEX_3;
	public static final int STYLEABLE_129_INDEX_5;
	/**
	 * STYLEABLE_129 slot 59 reads 2130969615. Positions 57 and 58 of that array, which read
	 * 2130969559 and 2130969567, are not named by any constant in this block.
	 */
	public static final int STYLEABLE_129_INDEX_59;
	public static final int STYLEABLE_29_INDEX_3;
	public static final int STYLEABLE_74_INDEX_4;
	public static final int STYLEABLE_79_INDEX_1;
	public static final int STYLEABLE_113_INDEX_4;
	public static final int STYLEABLE_129_INDEX_6;
	public static final int STYLEABLE_129_INDEX_60;
	public static final int STYLEABLE_29_INDEX_4;
	public static final int STYLEABLE_74_INDEX_5;
	public static final int STYLEABLE_79_INDEX_2;
	public static final int STYLEABLE_113_INDEX_5;
	public static final int STYLEABLE_129_INDEX_7;
	public static final int STYLEABLE_129_INDEX_61;
	public static final int STYLEABLE_29_INDEX_5;
	public static final int STYLEABLE_74_INDEX_6;
	public static final int STYLEABLE_113_INDEX_6;
	public static final int STYLEABLE_129_INDEX_8;
	public static final int STYLEABLE_129_INDEX_62;
	public static final int STYLEABLE_29_INDEX_6;
	public static final int STYLEABLE_74_INDEX_7;
	public static final int STYLEABLE_113_INDEX_7;
	public static final int STYLEABLE_129_INDEX_9;
	public static final int STYLEABLE_129_INDEX_63;
	public static final int STYLEABLE_29_INDEX_7;
	public static final int STYLEABLE_74_INDEX_8;
	/**
	 * STYLEABLE_81 has two entries, 2130968728 and 2130969856, so its constants are 0 and 1.
	 */
	public static final int STYLEABLE_81_INDEX_0;
	public static final int STYLEABLE_113_INDEX_8;
	public static final int STYLEABLE_129_INDEX_10;
	public static final int STYLEABLE_129_INDEX_64;
	public static final int STYLEABLE_29_INDEX_8;
	public static final int STYLEABLE_74_INDEX_9;
	public static final int STYLEABLE_81_INDEX_1;
	public static final int STYLEABLE_113_INDEX_9;
	public static final int STYLEABLE_129_INDEX_11;
	public static final int STYLEABLE_129_INDEX_65;
	public static final int STYLEABLE_29_INDEX_9;
	public static final int STYLEABLE_74_INDEX_10;
	public static final int STYLEABLE_129_INDEX_12;
	public static final int STYLEABLE_129_INDEX_66;
	public static final int STYLEABLE_29_INDEX_10;
	public static final int STYLEABLE_74_INDEX_11;
	/**
	 * STYLEABLE_82 has two entries, 2130969559 and 2130969567, so only indexes 0 and 1 are valid.
	 */
	public static final int STYLEABLE_82_INDEX_0;
	public static final int STYLEABLE_129_INDEX_13;
	/**
	 * STYLEABLE_13 has three consecutive numbers, 2130969261 to 2130969263, indexed 0 to 2.
	 */
	public static final int STYLEABLE_13_INDEX_0;
	public static final int STYLEABLE_29_INDEX_11;
	public static final int STYLEABLE_74_INDEX_12;
	public static final int STYLEABLE_82_INDEX_1;
	public static final int STYLEABLE_129_INDEX_14;
	/**
	 * STYLEABLE_130 has three entries. Slot 0 reads 16842804, which also opens STYLEABLE_18,
	 * STYLEABLE_29, STYLEABLE_85 and STYLEABLE_132.
	 */
	public static final int STYLEABLE_130_INDEX_0;
	public static final int STYLEABLE_13_INDEX_1;
	public static final int STYLEABLE_29_INDEX_12;
	public static final int STYLEABLE_74_INDEX_13;
	public static final int STYLEABLE_129_INDEX_15;
	public static final int STYLEABLE_130_INDEX_1;
	public static final int STYLEABLE_13_INDEX_2;
	public static final int STYLEABLE_29_INDEX_13;
	/**
	 * STYLEABLE_48 has two entries. Slot 0 reads 2130968675, the same number that forms the whole
	 * of STYLEABLE_50.
	 */
	public static final int STYLEABLE_48_INDEX_0;
	public static final int STYLEABLE_74_INDEX_14;
	/**
	 * STYLEABLE_117 has 10 entries, and its constants run from 0 to 9. Slot 0 reads 16843039.
	 */
	public static final int STYLEABLE_117_INDEX_0;
	public static final int STYLEABLE_129_INDEX_16;
	public static final int STYLEABLE_130_INDEX_2;
	public static final int STYLEABLE_29_INDEX_14;
	public static final int STYLEABLE_48_INDEX_1;
	public static final int STYLEABLE_74_INDEX_15;
	/**
	 * STYLEABLE_84 has three entries. Slots 1 and 2 hold the same numbers as slots 1 and 2 of
	 * STYLEABLE_85, so the two groups differ only at slot 0.
	 */
	public static final int STYLEABLE_84_INDEX_0;
	public static final int STYLEABLE_117_INDEX_1;
	public static final int STYLEABLE_129_INDEX_17;
	public static final int STYLEABLE_29_INDEX_15;
	public static final int STYLEABLE_74_INDEX_16;
	public static final int STYLEABLE_84_INDEX_1;
	public static final int STYLEABLE_117_INDEX_2;
	public static final int STYLEABLE_129_INDEX_18;
	public static final int STYLEABLE_29_INDEX_16;
	/**
	 * STYLEABLE_74 slot 19 reads 2130969630. The array has 21 entries, so 20, declared next, is
	 * its last position.
	 */
	public static final int STYLEABLE_74_INDEX_19;
	public static final int STYLEABLE_84_INDEX_2;
	public static final int STYLEABLE_117_INDEX_3;
	public static final int STYLEABLE_129_INDEX_19;
	public static final int STYLEABLE_29_INDEX_17;
	/**
	 * STYLEABLE_50 holds one entry, 2130968675, so index 0 is the only valid position.
	 */
	public static final int STYLEABLE_50_INDEX_0;
	public static final int STYLEABLE_74_INDEX_20;
	public static final int STYLEABLE_117_INDEX_4;
	public static final int STYLEABLE_129_INDEX_20;
	public static final int STYLEABLE_29_INDEX_18;
	/**
	 * STYLEABLE_85 slot 0 reads 16842804, whereas slot 0 of STYLEABLE_84 reads 16843958.
	 */
	public static final int STYLEABLE_85_INDEX_0;
	public static final int STYLEABLE_117_INDEX_5;
	public static final int STYLEABLE_129_INDEX_21;
	public static final int STYLEABLE_29_INDEX_19;
	/**
	 * STYLEABLE_75 has three entries, indexed 0 to 2. Slot 0 reads 2130968761.
	 */
	public static final int STYLEABLE_75_INDEX_0;
	public static final int STYLEABLE_85_INDEX_1;
	public static final int STYLEABLE_117_INDEX_6;
	public static final int STYLEABLE_129_INDEX_22;
	public static final int STYLEABLE_29_INDEX_20;
	public static final int STYLEABLE_75_INDEX_1;
	public static final int STYLEABLE_85_INDEX_2;
	public static final int STYLEABLE_117_INDEX_7;
	public static final int STYLEABLE_129_INDEX_23;
	public static final int STYLEABLE_29_INDEX_21;
	public static final int STYLEABLE_75_INDEX_2;
	public static final int STYLEABLE_117_INDEX_8;
	public static final int STYLEABLE_129_INDEX_24;
	public static final int STYLEABLE_29_INDEX_22;
	public static final int STYLEABLE_54_INDEX_0;
	public static final int STYLEABLE_117_INDEX_9;
	public static final int STYLEABLE_129_INDEX_25;
	public static final int STYLEABLE_29_INDEX_23;
	public static final int STYLEABLE_54_INDEX_1;
	public static final int STYLEABLE_76_INDEX_1;
	public static final int STYLEABLE_129_INDEX_26;
	/**
	 * final fixes only each array reference, not its elements. A write to an element through any
	 * reference changes what every reader of that array sees, because the same array object is
	 * shared.
	 */
	public static final int[] STYLEABLE_1;
	public static final int[] STYLEABLE_2;
	public static final int[] STYLEABLE_3;
	public static final int[] STYLEABLE_4;
	public static final int[] STYLEABLE_5;
	public static final int[] STYLEABLE_6;
	public static final int[] STYLEABLE_7;
	public static final int[] STYLEABLE_8;
	public static final int[] STYLEABLE_9;
	public static final int[] STYLEABLE_10;
	public static final int[] STYLEABLE_11;
	public static final int[] STYLEABLE_12;
	public static final int[] STYLEABLE_13;
	public static final int[] STYLEABLE_14;
	public static final int[] STYLEABLE_15;
	public static final int[] STYLEABLE_16;
	public static final int[] STYLEABLE_17;
	public static final int[] STYLEABLE_18;
	public static final int[] STYLEABLE_19;
	public static final int[] STYLEABLE_20;
	public static final int[] STYLEABLE_21;
	public static final int[] STYLEABLE_22;
	public static final int[] STYLEABLE_23;
	public static final int[] STYLEABLE_24;
	public static final int[] STYLEABLE_25;
	public static final int[] STYLEABLE_26;
	public static final int[] STYLEABLE_27;
	public static final int[] STYLEABLE_28;
	public static final int[] STYLEABLE_29;
	public static final int[] STYLEABLE_30;
	public static final int[] STYLEABLE_31;
	public static final int[] STYLEABLE_32;
	public static final int[] STYLEABLE_33;
	public static final int[] STYLEABLE_34;
	public static final int[] STYLEABLE_35;
	public static final int[] STYLEABLE_36;
	public static final int[] STYLEABLE_37;
	public static final int[] STYLEABLE_38;
	public static final int[] STYLEABLE_39;
	public static final int[] STYLEABLE_40;
	public static final int[] STYLEABLE_41;
	public static final int[] STYLEABLE_42;
	public static final int[] STYLEABLE_43;
	public static final int[] STYLEABLE_44;
	public static final int[] STYLEABLE_45;
	public static final int[] STYLEABLE_46;
	public static final int[] STYLEABLE_47;
	public static final int[] STYLEABLE_48;
	public static final int[] STYLEABLE_49;
	public static final int[] STYLEABLE_50;
	public static final int[] STYLEABLE_51;
	public static final int[] STYLEABLE_52;
	public static final int[] STYLEABLE_53;
	public static final int[] STYLEABLE_54;
	public static final int[] STYLEABLE_55;
	public static final int[] STYLEABLE_56;
	public static final int[] STYLEABLE_57;
	public static final int[] STYLEABLE_58;
	public static final int[] STYLEABLE_59;
	public static final int[] STYLEABLE_60;
	public static final int[] STYLEABLE_61;
	public static final int[] STYLEABLE_62;
	public static final int[] STYLEABLE_63;
	public static final int[] STYLEABLE_64;
	public static final int[] STYLEABLE_65;
	public static final int[] STYLEABLE_66;
	public static final int[] STYLEABLE_67;
	public static final int[] STYLEABLE_68;
	public static final int[] STYLEABLE_69;
	public static final int[] STYLEABLE_70;
	public static final int[] STYLEABLE_71;
	public static final int[] STYLEABLE_72;
	public static final int[] STYLEABLE_73;
	public static final int[] STYLEABLE_74;
	public static final int[] STYLEABLE_75;
	public static final int[] STYLEABLE_76;
	public static final int[] STYLEABLE_77;
	public static final int[] STYLEABLE_78;
	public static final int[] STYLEABLE_79;
	public static final int[] STYLEABLE_80;
	public static final int[] STYLEABLE_81;
	public static final int[] STYLEABLE_82;
	public static final int[] STYLEABLE_83;
	public static final int[] STYLEABLE_84;
	public static final int[] STYLEABLE_85;
	public static final int[] STYLEABLE_86;
	public static final int[] STYLEABLE_87;
	public static final int[] STYLEABLE_88;
	public static final int[] STYLEABLE_89;
	public static final int[] STYLEABLE_90;
	public static final int[] STYLEABLE_91;
	public static final int[] STYLEABLE_92;
	public static final int[] STYLEABLE_93;
	public static final int[] STYLEABLE_94;
	public static final int[] STYLEABLE_95;
	public static final int[] STYLEABLE_96;
	public static final int[] STYLEABLE_97;
	public static final int[] STYLEABLE_98;
	public static final int[] STYLEABLE_99;
	public static final int[] STYLEABLE_100;
	public static final int[] STYLEABLE_101;
	public static final int[] STYLEABLE_102;
	public static final int[] STYLEABLE_103;
	public static final int[] STYLEABLE_104;
	public static final int[] STYLEABLE_105;
	public static final int[] STYLEABLE_106;
	public static final int[] STYLEABLE_107;
	public static final int[] STYLEABLE_108;
	public static final int[] STYLEABLE_109;
	public static final int[] STYLEABLE_110;
	public static final int[] STYLEABLE_111;
	public static final int[] STYLEABLE_112;
	public static final int[] STYLEABLE_113;
	public static final int[] STYLEABLE_114;
	public static final int[] STYLEABLE_115;
	public static final int[] STYLEABLE_116;
	public static final int[] STYLEABLE_117;
	public static final int[] STYLEABLE_118;
	public static final int[] STYLEABLE_119;
	public static final int[] STYLEABLE_120;
	public static final int[] STYLEABLE_121;
	public static final int[] STYLEABLE_122;
	public static final int[] STYLEABLE_123;
	public static final int[] STYLEABLE_124;
	public static final int[] STYLEABLE_125;
	public static final int[] STYLEABLE_126;
	public static final int[] STYLEABLE_127;
	public static final int[] STYLEABLE_128;
	public static final int[] STYLEABLE_129;
	public static final int[] STYLEABLE_130;
	public static final int[] STYLEABLE_131;
	public static final int[] STYLEABLE_132;
	public static final int[] STYLEABLE_133;
	public static final int[] STYLEABLE_134;
	public static final int[] STYLEABLE_135;
	public static final int[] STYLEABLE_136;
	public static final int[] STYLEABLE_137;
	public static final int[] STYLEABLE_138;
	public static final int[] STYLEABLE_139;
	
	static {

		// Because these fields are blank finals assigned in a static block rather than in their
		// declarations, they are not compile-time constants. Other classes read the value when the
		// program runs instead of copying it in when they are compiled, and none of these fields
		// can serve as a switch case label.
		STYLEABLE_29_INDEX_24 = 24;
		STYLEABLE_54_INDEX_2 = 2;
		STYLEABLE_76_INDEX_2 = 2;
		STYLEABLE_129_INDEX_27 = 27;
		STYLEABLE_24_INDEX_0 = 0;
		STYLEABLE_29_INDEX_25 = 25;
		STYLEABLE_76_INDEX_3 = 3;
		STYLEABLE_129_INDEX_28 = 28;
		STYLEABLE_24_INDEX_1 = 1;
		STYLEABLE_29_INDEX_26 = 26;
		STYLEABLE_76_INDEX_4 = 4;
		STYLEABLE_129_INDEX_29 = 29;
		STYLEABLE_24_INDEX_2 = 2;
		STYLEABLE_29_INDEX_27 = 27;
		STYLEABLE_76_INDEX_6 = 6;
		STYLEABLE_129_INDEX_30 = 30;
		STYLEABLE_24_INDEX_3 = 3;
		STYLEABLE_29_INDEX_28 = 28;
		STYLEABLE_76_INDEX_7 = 7;
		STYLEABLE_129_INDEX_31 = 31;
		STYLEABLE_24_INDEX_4 = 4;
		STYLEABLE_29_INDEX_29 = 29;
		STYLEABLE_76_INDEX_8 = 8;
		STYLEABLE_129_INDEX_32 = 32;
		STYLEABLE_24_INDEX_5 = 5;
		STYLEABLE_29_INDEX_30 = 30;
		STYLEABLE_76_INDEX_9 = 9;
		STYLEABLE_129_INDEX_33 = 33;
		STYLEABLE_24_INDEX_6 = 6;
		STYLEABLE_29_INDEX_31 = 31;
		STYLEABLE_129_INDEX_34 = 34;
		STYLEABLE_24_INDEX_7 = 7;
		STYLEABLE_29_INDEX_32 = 32;
		STYLEABLE_77_INDEX_0 = 0;
		STYLEABLE_129_INDEX_35 = 35;
		STYLEABLE_24_INDEX_8 = 8;
		STYLEABLE_29_INDEX_33 = 33;
		STYLEABLE_77_INDEX_1 = 1;
		STYLEABLE_127_INDEX_0 = 0;
		STYLEABLE_129_INDEX_36 = 36;
		STYLEABLE_24_INDEX_9 = 9;
		STYLEABLE_29_INDEX_34 = 34;
		STYLEABLE_77_INDEX_2 = 2;
		STYLEABLE_127_INDEX_1 = 1;
		STYLEABLE_129_INDEX_37 = 37;
		STYLEABLE_24_INDEX_10 = 10;
		STYLEABLE_29_INDEX_35 = 35;
		STYLEABLE_77_INDEX_3 = 3;
		STYLEABLE_127_INDEX_2 = 2;
		STYLEABLE_129_INDEX_38 = 38;
		STYLEABLE_24_INDEX_11 = 11;
		STYLEABLE_29_INDEX_36 = 36;
		STYLEABLE_77_INDEX_4 = 4;
		STYLEABLE_127_INDEX_3 = 3;
		STYLEABLE_129_INDEX_39 = 39;
		STYLEABLE_24_INDEX_12 = 12;
		STYLEABLE_29_INDEX_37 = 37;
		STYLEABLE_77_INDEX_5 = 5;
		STYLEABLE_127_INDEX_4 = 4;
		STYLEABLE_129_INDEX_40 = 40;
		STYLEABLE_24_INDEX_13 = 13;
		STYLEABLE_29_INDEX_39 = 39;
		STYLEABLE_77_INDEX_6 = 6;
		STYLEABLE_127_INDEX_5 = 5;
		STYLEABLE_129_INDEX_41 = 41;
		STYLEABLE_24_INDEX_14 = 14;
		STYLEABLE_29_INDEX_40 = 40;
		STYLEABLE_77_INDEX_7 = 7;
		STYLEABLE_127_INDEX_6 = 6;
		STYLEABLE_129_INDEX_42 = 42;
		STYLEABLE_24_INDEX_15 = 15;
		STYLEABLE_29_INDEX_41 = 41;
		STYLEABLE_77_INDEX_8 = 8;
		STYLEABLE_127_INDEX_7 = 7;
		STYLEABLE_129_INDEX_43 = 43;
		STYLEABLE_24_INDEX_16 = 16;
		STYLEABLE_77_INDEX_9 = 9;
		STYLEABLE_127_INDEX_8 = 8;
		STYLEABLE_129_INDEX_44 = 44;
		STYLEABLE_24_INDEX_17 = 17;
		STYLEABLE_106_INDEX_0 = 0;
		STYLEABLE_127_INDEX_9 = 9;
		STYLEABLE_129_INDEX_45 = 45;
		STYLEABLE_24_INDEX_18 = 18;
		STYLEABLE_78_INDEX_0 = 0;
		STYLEABLE_127_INDEX_10 = 10;
		STYLEABLE_129_INDEX_46 = 46;
		STYLEABLE_24_INDEX_19 = 19;
		STYLEABLE_32_INDEX_0 = 0;
		STYLEABLE_73_INDEX_0 = 0;
		STYLEABLE_78_INDEX_1 = 1;
		STYLEABLE_127_INDEX_12 = 12;
		STYLEABLE_129_INDEX_47 = 47;
		STYLEABLE_24_INDEX_20 = 20;
		STYLEABLE_32_INDEX_1 = 1;
		STYLEABLE_73_INDEX_1 = 1;
		STYLEABLE_78_INDEX_2 = 2;
		STYLEABLE_127_INDEX_14 = 14;
		STYLEABLE_129_INDEX_48 = 48;
		STYLEABLE_73_INDEX_2 = 2;
		STYLEABLE_78_INDEX_3 = 3;
		STYLEABLE_129_INDEX_49 = 49;
		STYLEABLE_33_INDEX_0 = 0;
		STYLEABLE_73_INDEX_3 = 3;
		STYLEABLE_78_INDEX_4 = 4;
		STYLEABLE_128_INDEX_0 = 0;
		STYLEABLE_129_INDEX_50 = 50;
		STYLEABLE_33_INDEX_1 = 1;
		STYLEABLE_73_INDEX_4 = 4;
		STYLEABLE_78_INDEX_5 = 5;
		STYLEABLE_111_INDEX_0 = 0;
		STYLEABLE_129_INDEX_51 = 51;
		STYLEABLE_27_INDEX_3 = 3;
		STYLEABLE_33_INDEX_2 = 2;
		STYLEABLE_73_INDEX_5 = 5;
		STYLEABLE_78_INDEX_6 = 6;
		STYLEABLE_129_INDEX_0 = 0;
		STYLEABLE_129_INDEX_52 = 52;
		STYLEABLE_78_INDEX_7 = 7;
		STYLEABLE_129_INDEX_1 = 1;
		STYLEABLE_129_INDEX_53 = 53;
		STYLEABLE_74_INDEX_0 = 0;
		STYLEABLE_78_INDEX_11 = 11;
		STYLEABLE_113_INDEX_0 = 0;
		STYLEABLE_129_INDEX_2 = 2;
		STYLEABLE_129_INDEX_54 = 54;
		STYLEABLE_29_INDEX_0 = 0;
		STYLEABLE_74_INDEX_1 = 1;
		STYLEABLE_78_INDEX_12 = 12;
		STYLEABLE_113_INDEX_1 = 1;
		STYLEABLE_129_INDEX_3 = 3;
		STYLEABLE_129_INDEX_55 = 55;
		STYLEABLE_29_INDEX_1 = 1;
		STYLEABLE_74_INDEX_2 = 2;
		STYLEABLE_113_INDEX_2 = 2;
		STYLEABLE_129_INDEX_4 = 4;
		STYLEABLE_129_INDEX_56 = 56;
		STYLEABLE_29_INDEX_2 = 2;
		STYLEABLE_74_INDEX_3 = 3;
		STYLEABLE_79_INDEX_0 = 0;
		STYLEABLE_113_INDEX_3 = 3;
		STYLEABLE_129_INDEX_5 = 5;
		STYLEABLE_129_INDEX_59 = 59;
		STYLEABLE_29_INDEX_3 = 3;
		STYLEABLE_74_INDEX_4 = 4;
		STYLEABLE_79_INDEX_1 = 1;
		STYLEABLE_113_INDEX_4 = 4;
		STYLEABLE_129_INDEX_6 = 6;
		STYLEABLE_129_INDEX_60 = 60;
		STYLEABLE_29_INDEX_4 = 4;
		STYLEABLE_74_INDEX_5 = 5;
		STYLEABLE_79_INDEX_2 = 2;
		STYLEABLE_113_INDEX_5 = 5;
		STYLEABLE_129_INDEX_7 = 7;
		STYLEABLE_129_INDEX_61 = 61;
		STYLEABLE_29_INDEX_5 = 5;
		STYLEABLE_74_INDEX_6 = 6;
		STYLEABLE_113_INDEX_6 = 6;
		STYLEABLE_129_INDEX_8 = 8;
		STYLEABLE_129_INDEX_62 = 62;
		STYLEABLE_29_INDEX_6 = 6;
		STYLEABLE_74_INDEX_7 = 7;
		STYLEABLE_113_INDEX_7 = 7;
		STYLEABLE_129_INDEX_9 = 9;
		STYLEABLE_129_INDEX_63 = 63;
		STYLEABLE_29_INDEX_7 = 7;
		STYLEABLE_74_INDEX_8 = 8;
		STYLEABLE_81_INDEX_0 = 0;
		STYLEABLE_113_INDEX_8 = 8;
		STYLEABLE_129_INDEX_10 = 10;
		STYLEABLE_129_INDEX_64 = 64;
		STYLEABLE_29_INDEX_8 = 8;
		STYLEABLE_74_INDEX_9 = 9;
		STYLEABLE_81_INDEX_1 = 1;
		STYLEABLE_113_INDEX_9 = 9;
		STYLEABLE_129_INDEX_11 = 11;
		STYLEABLE_129_INDEX_65 = 65;
		STYLEABLE_29_INDEX_9 = 9;
		STYLEABLE_74_INDEX_10 = 10;
		STYLEABLE_129_INDEX_12 = 12;
		STYLEABLE_129_INDEX_66 = 66;
		STYLEABLE_29_INDEX_10 = 10;
		STYLEABLE_74_INDEX_11 = 11;
		STYLEABLE_82_INDEX_0 = 0;
		STYLEABLE_129_INDEX_13 = 13;
		STYLEABLE_13_INDEX_0 = 0;
		STYLEABLE_29_INDEX_11 = 11;
		STYLEABLE_74_INDEX_12 = 12;
		STYLEABLE_82_INDEX_1 = 1;
		STYLEABLE_129_INDEX_14 = 14;
		STYLEABLE_130_INDEX_0 = 0;
		STYLEABLE_13_INDEX_1 = 1;
		STYLEABLE_29_INDEX_12 = 12;
		STYLEABLE_74_INDEX_13 = 13;
		STYLEABLE_129_INDEX_15 = 15;
		STYLEABLE_130_INDEX_1 = 1;
		STYLEABLE_13_INDEX_2 = 2;
		STYLEABLE_29_INDEX_13 = 13;
		STYLEABLE_48_INDEX_0 = 0;
		STYLEABLE_74_INDEX_14 = 14;
		STYLEABLE_117_INDEX_0 = 0;
		STYLEABLE_129_INDEX_16 = 16;
		STYLEABLE_130_INDEX_2 = 2;
		STYLEABLE_29_INDEX_14 = 14;
		STYLEABLE_48_INDEX_1 = 1;
		STYLEABLE_74_INDEX_15 = 15;
		STYLEABLE_84_INDEX_0 = 0;
		STYLEABLE_117_INDEX_1 = 1;
		STYLEABLE_129_INDEX_17 = 17;
		STYLEABLE_29_INDEX_15 = 15;
		STYLEABLE_74_INDEX_16 = 16;
		STYLEABLE_84_INDEX_1 = 1;
		STYLEABLE_117_INDEX_2 = 2;
		STYLEABLE_129_INDEX_18 = 18;
		STYLEABLE_29_INDEX_16 = 16;
		STYLEABLE_74_INDEX_19 = 19;
		STYLEABLE_84_INDEX_2 = 2;
		STYLEABLE_117_INDEX_3 = 3;
		STYLEABLE_129_INDEX_19 = 19;
		STYLEABLE_29_INDEX_17 = 17;
		STYLEABLE_50_INDEX_0 = 0;
		STYLEABLE_74_INDEX_20 = 20;
		STYLEABLE_117_INDEX_4 = 4;
		STYLEABLE_129_INDEX_20 = 20;
		STYLEABLE_29_INDEX_18 = 18;
		STYLEABLE_85_INDEX_0 = 0;
		STYLEABLE_117_INDEX_5 = 5;
		STYLEABLE_129_INDEX_21 = 21;
		STYLEABLE_29_INDEX_19 = 19;
		STYLEABLE_75_INDEX_0 = 0;
		STYLEABLE_85_INDEX_1 = 1;
		STYLEABLE_117_INDEX_6 = 6;
		STYLEABLE_129_INDEX_22 = 22;
		STYLEABLE_29_INDEX_20 = 20;
		STYLEABLE_75_INDEX_1 = 1;
		STYLEABLE_85_INDEX_2 = 2;
		STYLEABLE_117_INDEX_7 = 7;
		STYLEABLE_129_INDEX_23 = 23;
		STYLEABLE_29_INDEX_21 = 21;
		STYLEABLE_75_INDEX_2 = 2;
		STYLEABLE_117_INDEX_8 = 8;
		STYLEABLE_129_INDEX_24 = 24;
		STYLEABLE_29_INDEX_22 = 22;
		STYLEABLE_54_INDEX_0 = 0;
		STYLEABLE_117_INDEX_9 = 9;
		STYLEABLE_129_INDEX_25 = 25;
		STYLEABLE_29_INDEX_23 = 23;
		STYLEABLE_54_INDEX_1 = 1;
		STYLEABLE_76_INDEX_1 = 1;
		STYLEABLE_129_INDEX_26 = 26;
		// As written, the entries of each non-empty array here run in ascending numeric order.
		// Inserting a number into an array shifts every later position by one, so any index
		// constant at or after that point must be raised to match. For example, one insertion
		// before slot 24 of STYLEABLE_29 would move 2130968790 to slot 25.
		STYLEABLE_1 = new int[]{2130968651,2130968659,2130968660,2130968875,2130968876,2130968877,2130968878,2130968879,2130968880,
								2130968921,2130968939,2130968940,2130968979,2130969091,2130969099,2130969108,2130969109,2130969114,
								2130969133,2130969157,2130969290,2130969430,2130969487,2130969495,2130969496,2130969638,2130969642,
								2130969776,2130969790};
		// One-entry array: only index 0 is valid.
		STYLEABLE_2 = new int[]{16842931};
		STYLEABLE_3 = new int[]{16843071};
		// An empty array: any index at all throws ArrayIndexOutOfBoundsException, and none of the
		// index constants above refer to this group.
		STYLEABLE_4 = new int[0];
		STYLEABLE_5 = new int[]{2130968651,2130968659,2130968812,2130969091,2130969642,2130969790};
		STYLEABLE_6 = new int[]{2130969001,2130969139};
		STYLEABLE_7 = new int[]{16842994,2130968723,2130968724,2130969278,2130969279,2130969426,2130969578,2130969594};
		// STYLEABLE_8 and STYLEABLE_120 list the same six numbers in the same order, but each is
		// its own array object. A write to one does not change the other, and reference equality
		// between them is false.
		STYLEABLE_8 = new int[]{16843036,16843156,16843157,16843158,16843532,16843533};
		STYLEABLE_9 = new int[]{16842960,16843161};
		STYLEABLE_10 = new int[]{16843161,16843849,16843850,16843851};
		STYLEABLE_11 = new int[]{16842964,16843919,16844096,2130968979,2130969002,2130969265,2130969266,2130969628};
		STYLEABLE_12 = new int[]{2130969621,2130969622,2130969624,2130969625};
		STYLEABLE_13 = new int[]{2130969261,2130969262,2130969263};
		// Also empty, like STYLEABLE_4, so it has no valid positions.
		STYLEABLE_14 = new int[0];
		STYLEABLE_15 = new int[]{16843033,2130969612,2130969774,2130969775};
		STYLEABLE_16 = new int[]{16843074,2130969769,2130969770,2130969771};
		STYLEABLE_17 = new int[]{16842804,16843117,16843118,16843119,16843120,16843666,16843667};
		STYLEABLE_18 = new int[]{16842804,2130968644,2130968645,2130968646,2130968647,2130968648,2130968956,2130968957,2130968960,
								 2130968962,2130968964,2130968965,2130968966,2130968967,2130968983,2130969031,2130969068,2130969077,
								 2130969186,2130969269,2130969685,2130969741};
		// STYLEABLE_19 is the longest array in the block. Its first two entries are smaller
		// numbers, and the rest follow in ascending order.
		STYLEABLE_19 = new int[]{16842839,16842926,2130968581,2130968582,2130968583,2130968584,2130968585,2130968586,2130968587,2130968588,
								 2130968589,2130968590,2130968591,2130968592,2130968593,2130968595,2130968596,2130968597,2130968598,2130968599,
								 2130968600,2130968601,2130968602,2130968603,2130968604,2130968605,2130968606,2130968607,2130968608,2130968609,
								 2130968610,2130968611,2130968612,2130968613,2130968617,2130968620,2130968621,2130968622,2130968623,2130968643,
								 2130968693,2130968716,2130968717,2130968718,2130968719,2130968720,2130968726,2130968727,2130968760,2130968770,
								 2130968825,2130968826,2130968827,2130968829,2130968830,2130968831,2130968832,2130968849,2130968851,2130968862,
								 2130968890,2130968936,2130968937,2130968938,2130968942,2130968948,2130968972,2130968973,2130968976,2130968977,
								 2130968978,2130969108,2130969127,2130969274,2130969275,2130969276,2130969277,2130969280,2130969281,2130969282,
								 2130969283,2130969284,2130969285,2130969286,2130969287,2130969288,2130969459,2130969460,2130969461,2130969486,
								 2130969488,2130969503,2130969506,2130969507,2130969508,2130969541,2130969542,2130969543,2130969544,2130969604,
								 2130969605,2130969650,2130969708,2130969710,2130969711,2130969712,2130969714,2130969715,2130969716,2130969717,
								 2130969729,2130969730,2130969793,2130969794,2130969796,2130969797,2130969864,2130969879,2130969880,2130969881,
								 2130969882,2130969883,2130969884,2130969885,2130969886,2130969887,2130969888};
		STYLEABLE_20 = new int[]{2130968652,2130968663,2130968664,2130968666,2130968667,2130968668,2130969110,2130969111,2130969355,
								 2130969436,2130969861,2130969862};
		STYLEABLE_21 = new int[]{16843065,2130969096,2130969134,2130969368,2130969571,2130969573,2130969806,2130969809,2130969814};
		STYLEABLE_22 = new int[]{2130968661,2130968979,2130969019,2130969020,2130969021,2130969022,2130969023,2130969100,2130969429,2130969452,
								 2130969454,2130969455};
		STYLEABLE_23 = new int[]{16843072,2130969151};
		// STYLEABLE_24 has 22 entries. For example, STYLEABLE_24_INDEX_0 reads 16843039 here and
		// STYLEABLE_24_INDEX_20 reads 2130969559.
		STYLEABLE_24 = new int[]{16843039,16843040,16843840,2130968661,2130968677,2130968678,2130968679,2130968680,2130968681,2130968683,
								 2130968684,2130968685,2130969084,2130969297,2130969298,2130969299,2130969452,2130969454,2130969455,2130969458,
								 2130969559,2130969567};
		STYLEABLE_25 = new int[]{2130968626};
		STYLEABLE_26 = new int[]{2130969502,2130969570};
		STYLEABLE_27 = new int[]{16843071,16843072,2130968737,2130968738,2130968739,2130968741,2130968742,2130968743,2130968881,2130968882,
								 2130968884,2130968885,2130968887};
		STYLEABLE_28 = new int[]{16843016,2130968757,2130968758,2130968759};
		// STYLEABLE_29 has 42 entries, so every STYLEABLE_29_INDEX constant must lie in 0 to 41.
		// The example from the opening comment, slot 24, reads 2130968790 on the third row, and
		// slot 41 reads 2130969747.
		STYLEABLE_29 = new int[]{16842804,16842901,16842904,16842923,16843039,16843087,16843237,2130968763,2130968764,2130968768,2130968769,
								 2130968771,2130968772,2130968773,2130968775,2130968776,2130968777,2130968778,2130968779,2130968780,2130968781,
								 2130968786,2130968787,2130968788,2130968790,2130968805,2130968806,2130968807,2130968808,2130968809,2130968810,
								 2130968811,2130968993,2130969098,2130969115,2130969119,2130969522,2130969559,2130969567,2130969575,2130969731,
								 2130969747};
		STYLEABLE_30 = new int[]{2130968762,2130968782,2130968783,2130968784,2130969556,2130969595,2130969596};
		STYLEABLE_31 = new int[]{2130969135,2130969137,2130969138};
		STYLEABLE_32 = new int[]{2130968801,2130968804};
		STYLEABLE_33 = new int[]{2130968802,2130969338,2130969557};
		STYLEABLE_34 = new int[]{2130968816,2130968817,2130968818,2130968888,2130969004,2130969005,2130969006,2130969007,2130969008,2130969009,
								 2130969010,2130969011,2130969018,2130969079,2130969358,2130969531,2130969533,2130969629,2130969776,2130969778,
								 2130969779,2130969786,2130969789,2130969792};
		STYLEABLE_35 = new int[]{2130969199,2130969200};
		STYLEABLE_36 = new int[]{16843173,16843551,16844359,2130968627,2130969182};
		STYLEABLE_37 = new int[]{16843015,2130968721,2130968728,2130968729};
		// STYLEABLE_38, STYLEABLE_39 and STYLEABLE_41 share long runs of the same numbers, but the
		// runs start at different positions in each. A position counted in one of these arrays
		// cannot be used for another.
		STYLEABLE_38 = new int[]{16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,
								 16843072,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,
								 16843702,16843770,16843840,2130968631,2130968632,2130968672,2130968673,2130968674,2130968756,2130968870,2130968871,
								 2130968954,2130969048,2130969049,2130969050,2130969051,2130969052,2130969053,2130969054,2130969055,2130969056,
								 2130969057,2130969058,2130969059,2130969060,2130969062,2130969063,2130969064,2130969065,2130969066,2130969086,
								 2130969201,2130969202,2130969203,2130969204,2130969205,2130969206,2130969207,2130969208,2130969209,2130969210,
								 2130969211,2130969212,2130969213,2130969214,2130969215,2130969216,2130969217,2130969218,2130969219,2130969220,
								 2130969221,2130969222,2130969223,2130969224,2130969225,2130969226,2130969227,2130969228,2130969229,2130969230,
								 2130969231,2130969232,2130969233,2130969234,2130969235,2130969236,2130969237,2130969238,2130969239,2130969240,
								 2130969241,2130969242,2130969243,2130969244,2130969245,2130969246,2130969248,2130969249,2130969250,2130969251,
								 2130969252,2130969253,2130969254,2130969255,2130969256,2130969259,2130969264,2130969420,2130969421,2130969467,
								 2130969474,2130969484,2130969497,2130969498,2130969499,2130969817,2130969821,2130969823,2130969870};
		STYLEABLE_39 = new int[]{16842948,16842965,16842966,16842967,16842968,16842969,16842972,16842996,16842997,16842998,16842999,16843000,
								 16843001,16843002,16843039,16843040,16843071,16843072,16843699,16843700,16843701,16843702,16843840,16844091,
								 16844092,2130968672,2130968673,2130968674,2130968756,2130968794,2130968795,2130968796,2130968797,2130968798,
								 2130968867,2130968870,2130968871,2130969048,2130969049,2130969050,2130969051,2130969052,2130969053,2130969054,
								 2130969055,2130969056,2130969057,2130969058,2130969059,2130969060,2130969062,2130969063,2130969064,2130969065,
								 2130969066,2130969086,2130969193,2130969201,2130969202,2130969203,2130969204,2130969205,2130969206,2130969207,
								 2130969208,2130969209,2130969210,2130969211,2130969212,2130969213,2130969214,2130969215,2130969216,2130969217,
								 2130969218,2130969219,2130969220,2130969221,2130969222,2130969223,2130969224,2130969225,2130969226,2130969227,
								 2130969228,2130969229,2130969230,2130969231,2130969232,2130969233,2130969234,2130969235,2130969236,2130969237,
								 2130969238,2130969239,2130969240,2130969241,2130969242,2130969243,2130969244,2130969245,2130969246,2130969248,
								 2130969249,2130969250,2130969251,2130969252,2130969253,2130969254,2130969255,2130969256,2130969259,2130969260,
								 2130969264};
		STYLEABLE_40 = new int[]{2130968873,2130969480};
		STYLEABLE_41 = new int[]{16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,
								 16843072,16843189,16843190,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,
								 16843560,16843701,16843702,16843770,16843840,2130968631,2130968632,2130968672,2130968673,2130968674,2130968756,
								 2130968866,2130968870,2130968871,2130968935,2130968954,2130969048,2130969049,2130969050,2130969051,2130969052,
								 2130969053,2130969054,2130969055,2130969056,2130969057,2130969058,2130969059,2130969060,2130969062,2130969063,
								 2130969064,2130969065,2130969066,2130969086,2130969201,2130969202,2130969203,2130969204,2130969205,2130969206,
								 2130969207,2130969208,2130969209,2130969210,2130969211,2130969212,2130969213,2130969214,2130969215,2130969216,
								 2130969217,2130969218,2130969220,2130969221,2130969222,2130969223,2130969224,2130969225,2130969226,2130969227,
								 2130969228,2130969229,2130969230,2130969231,2130969232,2130969233,2130969234,2130969235,2130969236,2130969237,
								 2130969238,2130969239,2130969240,2130969241,2130969243,2130969244,2130969245,2130969246,2130969248,2130969249,
								 2130969250,2130969251,2130969252,2130969253,2130969254,2130969255,2130969256,2130969259,2130969264,2130969420,
								 2130969421,2130969467,2130969474,2130969484,2130969499,2130969821,2130969823};
		STYLEABLE_42 = new int[]{2130969181,2130969627};
		STYLEABLE_43 = new int[]{16842931,2130969196,2130969197,2130969198,2130969247,2130969257,2130969258};
		STYLEABLE_44 = new int[]{2130968641,2130968915,2130968916,2130968917,2130968918,2130968919,2130968920,2130968922,2130968923,2130968924,2130969366};
		STYLEABLE_45 = new int[]{2130968639,2130968640,2130968669,2130968824,2130968963,2130969083,2130969603,2130969754};
		STYLEABLE_46 = new int[]{2130968979};
		// STYLEABLE_47 has six entries. It contains 2130968979, which recurs across many groups
		// such as STYLEABLE_46, where it is the only entry.
		STYLEABLE_47 = new int[]{2130968815,2130968979,2130969012,2130969098,2130969575,2130969588};
		STYLEABLE_48 = new int[]{2130968675,2130968676};
		STYLEABLE_49 = new int[]{16842766,2130968661,2130968662,2130968692,2130968979,2130968993,2130969024,2130969025,2130969098,2130969113,
								 2130969357,2130969494,2130969522,2130969559,2130969567,2130969575,2130969855};
		STYLEABLE_50 = new int[]{2130968675};
		STYLEABLE_51 = new int[]{2130969169,2130969270};
		STYLEABLE_52 = new int[]{2130969069,2130969070,2130969071,2130969072,2130969073,2130969074,2130969075};
		STYLEABLE_53 = new int[]{16844082,16844083,16844095,16844143,16844144,2130969067,2130969076,2130969077,2130969078,2130969828};
		// STYLEABLE_54 has three entries, and indexes 0, 1 and 2 above cover all of them. Slot 2
		// reads 2130969080.
		STYLEABLE_54 = new int[]{16843017,16843264,2130969080};
		STYLEABLE_55 = new int[]{16842755,16842960,16842961};
		STYLEABLE_56 = new int[]{16842755,16842961};
		STYLEABLE_57 = new int[]{16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
		STYLEABLE_58 = new int[]{16843173,16844052};
		STYLEABLE_59 = new int[]{2130968629,2130968686,2130968710,2130968889,2130968910,2130969128,2130969129,2130969130,2130969131,2130969450,
								 2130969525,2130969526,2130969528,2130969872};
		STYLEABLE_60 = new int[]{2130969297,2130969298,2130969299,2130969452,2130969454,2130969455,2130969458};
		STYLEABLE_61 = new int[]{16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,
								 2130968914,2130969081,2130969420,2130969422,2130969817,2130969821,2130969823};
		STYLEABLE_62 = new int[]{16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968914,2130969081,
								 2130969420,2130969422,2130969821,2130969823,2130969874,2130969875,2130969876,2130969877,2130969878};
		STYLEABLE_63 = new int[]{2130968914,2130968954,2130969081,2130969179,2130969422,2130969467,2130969469,2130969470,2130969471,2130969472,
								 2130969597,2130969821};
		STYLEABLE_64 = new int[]{16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968914,2130969081,
								 2130969420,2130969422,2130969821,2130969823,2130969873,2130969874,2130969875,2130969876,2130969877};
		STYLEABLE_65 = new int[]{2130969081,2130969422,2130969423,2130969424,2130969438,2130969440,2130969441,2130969825,2130969826,2130969827,
								 2130969866,2130969867,2130969868};
		STYLEABLE_66 = new int[]{16842948,16842996,16842997,16842999,16843000,16843001,16843002,16843701,16843702,2130968672,2130968673,2130968674,
								 2130968756,2130968870,2130968871,2130969086,2130969201,2130969202,2130969203,2130969204,2130969205,2130969206,
								 2130969207,2130969208,2130969209,2130969210,2130969211,2130969212,2130969213,2130969214,2130969215,2130969216,
								 2130969217,2130969218,2130969219,2130969220,2130969221,2130969222,2130969223,2130969224,2130969225,2130969226,
								 2130969227,2130969228,2130969229,2130969230,2130969231,2130969232,2130969233,2130969234,2130969236,2130969237,
								 2130969238,2130969239,2130969240,2130969241,2130969242,2130969243,2130969244,2130969245,2130969246,2130969248,
								 2130969249,2130969250,2130969251,2130969252,2130969253,2130969254,2130969255,2130969256,2130969259,2130969264,
								 2130969356,2130969360,2130969367,2130969371};
		STYLEABLE_67 = new int[]{16842927,16842948,16843046,16843047,16843048,2130968940,2130968945,2130969363,2130969574};
		STYLEABLE_68 = new int[]{16842931,16842996,16842997,16843137};
		STYLEABLE_69 = new int[]{2130969132,2130969136};
		STYLEABLE_70 = new int[]{16843436,16843437};
		STYLEABLE_71 = new int[]{2130968654,2130968655,2130968656,2130968657};
		STYLEABLE_72 = new int[]{2130969310,2130969311,2130969312,2130969313,2130969314,2130969315};
		// STYLEABLE_73 has six entries: two smaller numbers followed by four consecutive ones,
		// 2130969590 to 2130969593.
		STYLEABLE_73 = new int[]{16843296,16843916,2130969590,2130969591,2130969592,2130969593};
		// STYLEABLE_74 has 21 entries. Index 0 reads 16842964, index 19 reads 2130969630 and index
		// 20 reads 2130969631.
		STYLEABLE_74 = new int[]{16842964,16843191,16843192,16843193,16843194,16843237,2130968661,2130968662,2130968898,2130968979,2130969114,
								 2130969116,2130969117,2130969118,2130969120,2130969121,2130969522,2130969559,2130969567,2130969630,2130969631};
		STYLEABLE_75 = new int[]{2130968761,2130969556,2130969596};
		// STYLEABLE_76 has 10 entries, and the constants above name slots 1 to 4 and 6 to 9.
		STYLEABLE_76 = new int[]{16843277,2130968925,2130968926,2130968927,2130968928,2130969435,2130969505,2130969889,2130969890,2130969891};
		// STYLEABLE_77 has 10 entries, named by indexes 0 to 9 above. Slot 9 reads 2130969175.
		STYLEABLE_77 = new int[]{16843191,16843192,16843193,16843194,2130969148,2130969162,2130969163,2130969170,2130969171,2130969175};
		// STYLEABLE_78 has 13 entries. Indexes 0 to 7, 11 and 12 are named above, and slot 11
		// reads 2130969630.
		STYLEABLE_78 = new int[]{16843237,2130968740,2130968763,2130968765,2130968766,2130968767,2130968768,2130969522,2130969559,2130969567,
								 2130969623,2130969630,2130969631};
		STYLEABLE_79 = new int[]{2130968728,2130968755,2130969856};
		STYLEABLE_80 = new int[]{2130968941,2130968943,2130968944,2130968947,2130969187};
		STYLEABLE_81 = new int[]{2130968728,2130969856};
		STYLEABLE_82 = new int[]{2130969559,2130969567};
		STYLEABLE_83 = new int[]{2130969757,2130969758,2130969759,2130969810,2130969811,2130969812};
		STYLEABLE_84 = new int[]{16843958,16844159,2130969269};
		STYLEABLE_85 = new int[]{16842804,16844159,2130969269};
		STYLEABLE_86 = new int[]{2130968803,2130969180};
		STYLEABLE_87 = new int[]{2130969291,2130969293,2130969429,2130969639,2130969777};
		STYLEABLE_88 = new int[]{16842766,16842960,16843156,16843230,16843231,16843232};
		STYLEABLE_89 = new int[]{16842754,16842766,16842960,16843014,16843156,16843230,16843231,16843233,16843234,16843235,16843236,16843237,
								 16843375,2130968594,2130968614,2130968616,2130968628,2130968874,2130969120,2130969121,2130969437,2130969572,
								 2130969799};
		STYLEABLE_90 = new int[]{16842926,16843052,16843053,16843054,16843055,16843056,16843057,2130969493,2130969632};
		STYLEABLE_91 = new int[]{2130969374,2130969375,2130969376,2130969377,2130969378,2130969379};
		STYLEABLE_92 = new int[]{2130968631,2130968632,2130968954,2130969419,2130969421,2130969467,2130969497,2130969498,2130969499,2130969821};
		STYLEABLE_93 = new int[]{2130969439,2130969442};
		STYLEABLE_94 = new int[]{2130968637,2130968911,2130969193,2130969380,2130969420,2130969576};
		STYLEABLE_95 = new int[]{2130968929,2130969194};
		STYLEABLE_96 = new int[]{2130969681,2130969682,2130969683};
		STYLEABLE_97 = new int[]{16843093,16843097,16843173,2130969296,2130969559};
		STYLEABLE_98 = new int[]{2130968661,2130968979,2130969145,2130969146,2130969153,2130969154,2130969158,2130969159,2130969161,2130969173,
								 2130969174,2130969175,2130969185,2130969364};
		STYLEABLE_99 = new int[]{2130969090,2130969156,2130969365,2130969452,2130969458};
		STYLEABLE_100 = new int[]{16842931,16842964,16842973,16843039,2130968695,2130968943,2130968944,2130968970,2130968979,2130969090,2130969146,
								  2130969150,2130969152,2130969153,2130969154,2130969155,2130969161,2130969162,2130969163,2130969164,2130969165,
								  2130969166,2130969167,2130969168,2130969172,2130969175,2130969176,2130969364,2130969559,2130969567,2130969633,
								  2130969634,2130969635,2130969636,2130969800};
		STYLEABLE_101 = new int[]{2130968800,2130969680};
		STYLEABLE_102 = new int[]{2130968642,2130968950,2130968951,2130968952,2130969267,2130969352,2130969359,2130969425,2130969433,2130969444,
								  2130969524,2130969607,2130969608,2130969609,2130969610,2130969611,2130969801,2130969802,2130969803};
		STYLEABLE_103 = new int[]{16843126,16843465,2130969449};
		STYLEABLE_104 = new int[]{2130969620};
		STYLEABLE_105 = new int[]{16842972,16843551,2130969235,2130969420,2130969870};
		// This single-entry group is what STYLEABLE_106_INDEX_0 refers to. It holds the same
		// number as slot 1 of STYLEABLE_33.
		STYLEABLE_106 = new int[]{2130969338};
		STYLEABLE_107 = new int[]{2130969369,2130969860};
		STYLEABLE_108 = new int[]{2130969451,2130969457};
		STYLEABLE_109 = new int[]{16842948,16842987,16842993,2130969026,2130969027,2130969028,2130969029,2130969030,2130969195,2130969520,2130969602,2130969613};
		STYLEABLE_110 = new int[]{2130969140};
		STYLEABLE_111 = new int[]{2130968682};
		STYLEABLE_112 = new int[]{16842970,16843039,16843296,16843364,2130968805,2130968865,2130968930,2130969085,2130969122,2130969192,2130969500,2130969501,2130969539,
								  2130969540,2130969637,2130969646,2130969871};
		// STYLEABLE_113 has 10 entries, and its constants 0 to 9 cover all of them. There is a gap
		// in the numbers between 2130968897 and 2130968899, but not in the positions.
		STYLEABLE_113 = new int[]{2130968893,2130968894,2130968895,2130968896,2130968897,2130968899,2130968900,2130968901,2130968902,2130968903};
		STYLEABLE_114 = new int[]{2130968881,2130968882,2130968883,2130968884,2130968885,2130968886,2130968887,2130969559,2130969567,2130969630,
								  2130969631};
		STYLEABLE_115 = new int[]{16842766,16842788,16843078,16843486,16843487,2130969087,2130969088,2130969183,2130969184,2130969755,2130969756,
								  2130969760,2130969761,2130969762,2130969766,2130969767,2130969768,2130969772,2130969806,2130969807,2130969808,2130969813};
		STYLEABLE_116 = new int[]{2130969599,2130969600,2130969601};
		// STYLEABLE_117 has 10 entries, named by indexes 0 to 9. Slot 8 reads 2130969559 and slot
		// 9 reads 2130969567.
		STYLEABLE_117 = new int[]{16843039,2130968615,2130968634,2130968658,2130968661,2130968662,2130968979,2130969353,2130969559,2130969567};
		STYLEABLE_118 = new int[]{16842930,16843126,16843131,16843362,2130969487};
		STYLEABLE_119 = new int[]{16842960,2130968872};
		STYLEABLE_120 = new int[]{16843036,16843156,16843157,16843158,16843532,16843533};
		STYLEABLE_121 = new int[]{16843161};
		STYLEABLE_122 = new int[]{2130968931};
		STYLEABLE_123 = new int[]{16843044,16843045,16843074,2130969577,2130969606,2130969648,2130969649,2130969651,2130969763,2130969764,2130969765,
								  2130969805,2130969815,2130969816};
		STYLEABLE_124 = new int[]{2130969856};
		STYLEABLE_125 = new int[]{16842754,16842994,16843087};
		STYLEABLE_126 = new int[]{2130969652,2130969653,2130969654,2130969655,2130969656,2130969657,2130969658,2130969659,2130969660,2130969661,
								  2130969662,2130969663,2130969664,2130969665,2130969666,2130969667,2130969668,2130969669,2130969670,2130969671,
								  2130969672,2130969673,2130969675,2130969677,2130969678,2130969679};
		// STYLEABLE_127 has 16 entries. Its constants above name slots 0 to 10, 12 and 14. Slot 14
		// reads 2130969685, and slot 15, 2130969741, is the last.
		STYLEABLE_127 = new int[]{16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,
								  2130969068,2130969077,2130969685,2130969741};
		STYLEABLE_128 = new int[]{2130969736};
		// STYLEABLE_129 has 67 entries over seven rows. Counting from 0, the fifth row starts at
		// slot 41, so STYLEABLE_129_INDEX_46 reads 2130969462. The last slot, 66, reads
		// 2130969645.
		STYLEABLE_129 = new int[]{16842766,16842906,16843039,16843071,16843088,16843095,16843098,2130968699,2130968700,2130968701,2130968702,
								  2130968703,2130968704,2130968705,2130968706,2130968707,2130968708,2130968709,2130968904,2130968905,2130968906,
								  2130968907,2130968908,2130968909,2130968985,2130968986,2130968987,2130968988,2130968989,2130968990,2130968994,
								  2130968995,2130968996,2130968997,2130968998,2130968999,2130969000,2130969003,2130969092,2130969093,2130969094,
								  2130969095,2130969103,2130969104,2130969106,2130969107,2130969462,2130969463,2130969464,2130969465,2130969466,
								  2130969477,2130969478,2130969479,2130969490,2130969491,2130969492,2130969559,2130969567,2130969615,2130969616,
								  2130969617,2130969618,2130969619,2130969643,2130969644,2130969645};
		// STYLEABLE_130 has three entries, and indexes 0 to 2 cover the whole array.
		STYLEABLE_130 = new int[]{16842804,2130968991,2130968992};
		STYLEABLE_131 = new int[]{16842927,16843072,2130968722,2130968813,2130968814,2130968875,2130968876,2130968877,2130968878,2130968879,2130968880,2130969290,
								  2130969292,2130969354,2130969364,2130969427,2130969428,2130969487,2130969638,2130969640,2130969641,2130969776,2130969780,2130969781,
								  2130969782,2130969783,2130969784,2130969785,2130969787,2130969788};
		STYLEABLE_132 = new int[]{16842804,16842904,16842965,16842998,16843071,16843072,16843087,2130968661};
		STYLEABLE_133 = new int[]{16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130969817};
		STYLEABLE_134 = new int[]{16842960,2130968649,2130968868,2130968869,2130968974,2130969194,2130969417,2130969467,2130969614,2130969820,2130969822};
		STYLEABLE_135 = new int[]{2130968872,2130969514,2130969515,2130969516,2130969517};
		STYLEABLE_136 = new int[]{16842752,16842970,2130969453,2130969456,2130969753};
		STYLEABLE_137 = new int[]{16842964,2130968661,2130968662};
		// One-entry array holding 16842948, which is also the first entry of STYLEABLE_38,
		// STYLEABLE_39, STYLEABLE_41 and STYLEABLE_66.
		STYLEABLE_138 = new int[]{16842948};
		// This is the last assignment in the static block. Once it finishes, class initialization
		// is complete and every field above holds its value for the rest of the run.
		STYLEABLE_139 = new int[]{16842960,16842994,16842995};
	}

}
