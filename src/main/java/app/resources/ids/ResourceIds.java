/*
 * Holds two kinds of static tables and no methods: int fields that each store a small zero-based
 * position, and int arrays that each store a fixed list of ids. Nothing in the class links a
 * position to an array. A caller pairs them by name, for example
 * styleableCoordinatorAttrs[coordinatorIndex41], and the result only means something if the
 * position was worked out for that same array. Every member is public, static and not final, so
 * all readers share one copy of each value and one instance of each array, created once when the
 * class is initialized. No initializer reads another field, so the order of declaration changes no
 * value.
 */
package app.resources.ids;

/** Styled attribute arrays and the positions of attributes within them. */
public abstract class ResourceIds {
  /**
   * The position fields of different families are declared mixed together rather than grouped. In
   * every field shown, the number at the end of the name equals the stored value, so scrollIndex2
   * holds 2. Because none of these fields is final, any class can assign a new value, and every
   * later read by any caller then sees that value instead of the declared one.
   */
  public static int scrollIndex2 = 2;
  public static int coordinatorIndex24 = 24;
  public static int categoryIndex13 = 13;
  public static int edgeIndex8 = 8;
  public static int letterIndex7 = 7;
  public static int constraintIndex43 = 43;
  public static int scrollIndex3 = 3;
  public static int coordinatorIndex25 = 25;
  public static int categoryIndex14 = 14;
  public static int edgeIndex9 = 9;
  /**
   * styleableMinimizedAttrs holds a single entry, so 0 is the only position that can be read from
   * it without an ArrayIndexOutOfBoundsException.
   */
  public static int minimizedIndex0 = 0;
  public static int letterIndex8 = 8;
  public static int constraintIndex44 = 44;
  public static int scrollIndex4 = 4;
  public static int coordinatorIndex26 = 26;
  public static int categoryIndex15 = 15;
  public static int edgeIndex10 = 10;
  public static int letterIndex9 = 9;
  public static int constraintIndex45 = 45;
  public static int scrollIndex5 = 5;
  public static int coordinatorIndex27 = 27;
  public static int categoryIndex16 = 16;
  public static int letterIndex10 = 10;
  public static int constraintIndex46 = 46;
  public static int scrollIndex6 = 6;
  public static int coordinatorIndex28 = 28;
  /**
   * The stack positions are 0, 1 and 2, matching the three entries of styleableStackAttrs, so
   * together they reach every slot of that array.
   */
  public static int stackIndex0 = 0;
  public static int categoryIndex19 = 19;
  public static int letterIndex12 = 12;
  public static int constraintIndex47 = 47;
  public static int scrollIndex7 = 7;
  public static int coordinatorIndex29 = 29;
  public static int stackIndex1 = 1;
  public static int categoryIndex20 = 20;
  /**
   * Calendar positions run from 0 here up to 9 further down. styleableCalendarAttrs holds ten
   * entries, so the largest position, 9, is its last slot, and a read at 10 would go out of
   * bounds.
   */
  public static int calendarIndex0 = 0;
  public static int letterIndex14 = 14;
  public static int constraintIndex48 = 48;
  public static int scrollIndex8 = 8;
  public static int coordinatorIndex30 = 30;
  public static int stackIndex2 = 2;
  public static int categoryIndex21 = 21;
  /**
   * Unfold positions 0 and 1 cover both entries of styleableUnfoldAttrs.
   */
  public static int unfoldIndex0 = 0;
  public static int calendarIndex1 = 1;
  public static int constraintIndex49 = 49;
  public static int scrollIndex9 = 9;
  public static int coordinatorIndex31 = 31;
  public static int unfoldIndex1 = 1;
  public static int calendarIndex2 = 2;
  /**
   * styleableInactiveTextAttrs holds one entry, so this 0 is the only position it accepts.
   */
  public static int inactiveTextIndex0 = 0;
  public static int constraintIndex50 = 50;
  public static int scrollIndex10 = 10;
  public static int coordinatorIndex32 = 32;
  /**
   * Dropdown positions 0 through 3 line up with the four entries of styleableDropdownAttrs.
   */
  public static int dropdownIndex0 = 0;
  public static int calendarIndex3 = 3;
  public static int constraintIndex51 = 51;
  public static int scrollIndex11 = 11;
  public static int coordinatorIndex33 = 33;
  public static int dropdownIndex1 = 1;
  /**
   * Colour-pair positions 0 and 1 read the two entries of styleableColorPairAttrs. The same two
   * ids also sit side by side inside larger arrays, but at other positions, so these two values
   * cannot stand in for positions into those arrays.
   */
  public static int colorPairIndex0 = 0;
  public static int calendarIndex4 = 4;
  /**
   * constraintIndex0 reads the first of the seven smaller ids at the head of
   * styleableConstraintAttrs. Positions 7 and up reach its larger ids.
   */
  public static int constraintIndex0 = 0;
  public static int constraintIndex52 = 52;
  public static int scrollIndex12 = 12;
  public static int coordinatorIndex34 = 34;
  public static int dropdownIndex2 = 2;
  public static int colorPairIndex1 = 1;
  public static int calendarIndex5 = 5;
  public static int constraintIndex1 = 1;
  public static int constraintIndex53 = 53;
  public static int scrollIndex13 = 13;
  public static int coordinatorIndex35 = 35;
  public static int dropdownIndex3 = 3;
  public static int calendarIndex6 = 6;
  public static int constraintIndex2 = 2;
  public static int constraintIndex54 = 54;
  public static int scrollIndex14 = 14;
  public static int coordinatorIndex36 = 36;
  public static int calendarIndex7 = 7;
  public static int constraintIndex3 = 3;
  public static int constraintIndex55 = 55;
  public static int scrollIndex15 = 15;
  public static int coordinatorIndex37 = 37;
  /**
   * Fast-scroll positions here run from 1 to 10. styleableFastScrollAttrs has 11 entries,
   * positions 0 to 10, so every fast-scroll position stays in bounds.
   */
  public static int fastScrollIndex1 = 1;
  /**
   * styleableConnectionAttrs and styleableConnectionAltAttrs both hold three entries and share the
   * ids at positions 1 and 2. Reading position 1 or 2 from either array therefore gives the same
   * id, while position 0 gives a different id in each.
   */
  public static int connectionIndex0 = 0;
  public static int calendarIndex8 = 8;
  public static int constraintIndex4 = 4;
  public static int constraintIndex56 = 56;
  public static int scrollIndex16 = 16;
  public static int coordinatorIndex39 = 39;
  public static int fastScrollIndex2 = 2;
  public static int connectionIndex1 = 1;
  public static int calendarIndex9 = 9;
  public static int constraintIndex5 = 5;
  public static int constraintIndex57 = 57;
  public static int scrollIndex17 = 17;
  public static int coordinatorIndex40 = 40;
  public static int fastScrollIndex3 = 3;
  public static int connectionIndex2 = 2;
  public static int constraintIndex6 = 6;
  public static int constraintIndex58 = 58;
  public static int scrollIndex18 = 18;
  /**
   * coordinatorIndex41 is the highest coordinator position. styleableCoordinatorAttrs holds 42
   * entries: seven smaller values followed by 35 larger ones. So 41 reaches its final entry, and
   * positions 0 to 6 fall in the smaller group.
   */
  public static int coordinatorIndex41 = 41;
  public static int fastScrollIndex4 = 4;
  public static int constraintIndex7 = 7;
  public static int constraintIndex59 = 59;
  public static int scrollIndex19 = 19;
  public static int fastScrollIndex5 = 5;
  public static int connectionAltIndex0 = 0;
  /**
   * Drag positions run from 2 to 6 inside the eight-entry styleableDragAttrs, so each one is a
   * valid index there.
   */
  public static int dragIndex2 = 2;
  public static int constraintIndex8 = 8;
  public static int constraintIndex60 = 60;
  public static int scrollIndex20 = 20;
  public static int fastScrollIndex7 = 7;
  public static int connectionAltIndex1 = 1;
  public static int dragIndex3 = 3;
  public static int constraintIndex9 = 9;
  public static int constraintIndex61 = 61;
  public static int scrollIndex21 = 21;
  public static int fastScrollIndex8 = 8;
  public static int connectionAltIndex2 = 2;
  public static int dragIndex4 = 4;
  public static int constraintIndex10 = 10;
  public static int constraintIndex64 = 64;
  public static int scrollIndex23 = 23;
  /**
   * Card positions 0 and 1 cover both entries of styleableCardAttrs.
   */
  public static int cardIndex0 = 0;
  public static int fastScrollIndex9 = 9;
  public static int dragIndex5 = 5;
  public static int constraintIndex11 = 11;
  public static int constraintIndex65 = 65;
  public static int cardIndex1 = 1;
  public static int fastScrollIndex10 = 10;
  public static int dragIndex6 = 6;
  public static int constraintIndex12 = 12;
  public static int constraintIndex66 = 66;
  /**
   * Crop positions 0 through 4 match the five entries of styleableCropAttrs.
   */
  public static int cropIndex0 = 0;
  public static int constraintIndex13 = 13;
  public static int constraintIndex67 = 67;
  /**
   * Fab positions 0 to 2 match the three entries of styleableFabAttrs.
   */
  public static int fabIndex0 = 0;
  /**
   * Editable positions run from 0 to 9, and styleableEditableAttrs holds ten entries: four smaller
   * ids first and six larger ones after. Positions 0 to 3 therefore land in the smaller group.
   */
  public static int editableIndex0 = 0;
  public static int cropIndex1 = 1;
  public static int constraintIndex14 = 14;
  public static int constraintIndex68 = 68;
  /**
   * fontIndex3 reads the fourth of the 13 entries in styleableFontAttrs. The first id of that
   * array is also the single entry of styleableVisibleAttrs, held there as a separate array.
   */
  public static int fontIndex3 = 3;
  public static int fabIndex1 = 1;
  /**
   * Accent positions 0 to 4 match the five entries of styleableAccentAttrs.
   */
  public static int accentIndex0 = 0;
  public static int editableIndex1 = 1;
  public static int cropIndex2 = 2;
  public static int constraintIndex15 = 15;
  public static int constraintIndex69 = 69;
  public static int fabIndex2 = 2;
  public static int accentIndex1 = 1;
  public static int editableIndex2 = 2;
  public static int cropIndex3 = 3;
  /**
   * Title positions 0 to 9 cover all ten entries of styleableTitleAttrs.
   */
  public static int titleIndex0 = 0;
  public static int constraintIndex16 = 16;
  public static int constraintIndex70 = 70;
  /**
   * menuIndex0 reads the first of the eleven entries in styleableMenuAttrs.
   */
  public static int menuIndex0 = 0;
  public static int accentIndex2 = 2;
  public static int editableIndex3 = 3;
  public static int cropIndex4 = 4;
  public static int titleIndex1 = 1;
  public static int constraintIndex17 = 17;
  public static int constraintIndex71 = 71;
  public static int accentIndex3 = 3;
  public static int editableIndex4 = 4;
  public static int titleIndex2 = 2;
  public static int constraintIndex18 = 18;
  public static int constraintIndex72 = 72;
  public static int accentIndex4 = 4;
  public static int editableIndex5 = 5;
  public static int titleIndex3 = 3;
  public static int constraintIndex19 = 19;
  /**
   * This is the highest constraint position. styleableConstraintAttrs holds 74 entries, so 73 is
   * its last valid index and any value of 74 or more would throw. In that array, positions 62 and
   * 63 hold the same pair of ids that styleableColorPairAttrs keeps at 0 and 1.
   */
  public static int constraintIndex73 = 73;
  public static int coordinatorIndex0 = 0;
  public static int editableIndex6 = 6;
  public static int titleIndex4 = 4;
  public static int constraintIndex20 = 20;
  public static int coordinatorIndex1 = 1;
  public static int editableIndex7 = 7;
  public static int titleIndex5 = 5;
  public static int constraintIndex21 = 21;
  /**
   * String positions 0 to 2 match the three entries of styleableStringAttrs.
   */
  public static int stringIndex0 = 0;
  public static int coordinatorIndex3 = 3;
  /**
   * Arrow positions 0 to 6 match the seven entries of styleableArrowAttrs.
   */
  public static int arrowIndex0 = 0;
  public static int editableIndex8 = 8;
  public static int titleIndex6 = 6;
  public static int constraintIndex22 = 22;
  public static int stringIndex1 = 1;
  public static int coordinatorIndex4 = 4;
  public static int arrowIndex1 = 1;
  public static int editableIndex9 = 9;
  public static int titleIndex7 = 7;
  public static int constraintIndex23 = 23;
  public static int stringIndex2 = 2;
  public static int coordinatorIndex5 = 5;
  public static int arrowIndex2 = 2;
  public static int titleIndex8 = 8;
  public static int constraintIndex24 = 24;
  public static int coordinatorIndex6 = 6;
  public static int arrowIndex3 = 3;
  /**
   * Highlight positions start at 0 and reach 12 further down. styleableHighlightAttrs has 13
   * entries, so 12 addresses its last slot.
   */
  public static int highlightIndex0 = 0;
  public static int titleIndex9 = 9;
  public static int constraintIndex25 = 25;
  public static int coordinatorIndex7 = 7;
  public static int arrowIndex4 = 4;
  public static int highlightIndex1 = 1;
  public static int constraintIndex26 = 26;
  public static int coordinatorIndex8 = 8;
  public static int arrowIndex5 = 5;
  public static int highlightIndex2 = 2;
  public static int constraintIndex27 = 27;
  public static int coordinatorIndex9 = 9;
  public static int arrowIndex6 = 6;
  public static int highlightIndex3 = 3;
  public static int constraintIndex28 = 28;
  public static int coordinatorIndex10 = 10;
  public static int highlightIndex4 = 4;
  public static int constraintIndex29 = 29;
  public static int coordinatorIndex11 = 11;
  /**
   * Category positions run from 0 to 21 across the class, matching the 22 entries of
   * styleableCategoryAttrs, whose first six ids are the smaller values.
   */
  public static int categoryIndex0 = 0;
  public static int highlightIndex5 = 5;
  public static int constraintIndex30 = 30;
  public static int coordinatorIndex12 = 12;
  /**
   * Radio positions cover 0 and 2 through 6 of the seven-entry styleableRadioAttrs. Position 1 of
   * that array holds the id that styleableGridAttrs keeps as its only entry.
   */
  public static int radioIndex0 = 0;
  public static int categoryIndex1 = 1;
  public static int highlightIndex6 = 6;
  public static int constraintIndex31 = 31;
  public static int coordinatorIndex13 = 13;
  public static int radioIndex2 = 2;
  public static int categoryIndex2 = 2;
  public static int highlightIndex7 = 7;
  public static int constraintIndex32 = 32;
  public static int coordinatorIndex14 = 14;
  public static int radioIndex3 = 3;
  public static int categoryIndex3 = 3;
  public static int highlightIndex11 = 11;
  public static int constraintIndex33 = 33;
  public static int coordinatorIndex15 = 15;
  public static int radioIndex4 = 4;
  public static int categoryIndex4 = 4;
  public static int highlightIndex12 = 12;
  public static int constraintIndex34 = 34;
  public static int coordinatorIndex16 = 16;
  public static int radioIndex5 = 5;
  public static int categoryIndex5 = 5;
  public static int constraintIndex35 = 35;
  public static int coordinatorIndex17 = 17;
  public static int radioIndex6 = 6;
  public static int categoryIndex6 = 6;
  /**
   * Edge positions 0 to 10 match the eleven entries of styleableEdgeAttrs.
   */
  public static int edgeIndex0 = 0;
  /**
   * Letter positions reach 14, while styleableLetterAttrs holds 16 entries, so every letter
   * position is in bounds. The first twelve entries there are the smaller ids and the last four
   * the larger ones.
   */
  public static int letterIndex0 = 0;
  public static int constraintIndex36 = 36;
  public static int coordinatorIndex18 = 18;
  public static int categoryIndex7 = 7;
  public static int edgeIndex1 = 1;
  /**
   * styleableStyleAttrs holds one entry, so 0 is its only readable position.
   */
  public static int styleIndex0 = 0;
  public static int letterIndex1 = 1;
  public static int constraintIndex37 = 37;
  public static int coordinatorIndex19 = 19;
  /**
   * Compound positions 0 and 1 cover both entries of styleableCompoundAttrs. The id at position 0
   * is also the single entry of styleableImageAttrs.
   */
  public static int compoundIndex0 = 0;
  public static int categoryIndex8 = 8;
  public static int edgeIndex2 = 2;
  public static int letterIndex2 = 2;
  public static int constraintIndex38 = 38;
  public static int coordinatorIndex20 = 20;
  public static int compoundIndex1 = 1;
  public static int categoryIndex9 = 9;
  public static int edgeIndex3 = 3;
  public static int letterIndex3 = 3;
  public static int constraintIndex39 = 39;
  public static int coordinatorIndex21 = 21;
  public static int categoryIndex10 = 10;
  public static int edgeIndex4 = 4;
  public static int letterIndex4 = 4;
  public static int constraintIndex40 = 40;
  /**
   * Scroll positions run from 0 to 23, and styleableScrollAttrs holds 24 entries, so 23 is its
   * last slot. Positions 21 and 22 there hold the same two ids as styleableColorPairAttrs.
   */
  public static int scrollIndex0 = 0;
  public static int coordinatorIndex22 = 22;
  public static int categoryIndex11 = 11;
  public static int edgeIndex6 = 6;
  /**
   * pageIndex0 reads the first of the twelve entries in styleablePageAttrs. That entry is the same
   * id that opens several other arrays.
   */
  public static int pageIndex0 = 0;
  public static int letterIndex5 = 5;
  public static int constraintIndex41 = 41;
  public static int scrollIndex1 = 1;
  public static int coordinatorIndex23 = 23;
  /**
   * styleableImageAttrs holds one entry, so 0 is the only position it accepts.
   */
  public static int imageIndex0 = 0;
  public static int categoryIndex12 = 12;
  public static int edgeIndex7 = 7;
  public static int letterIndex6 = 6;
  public static int constraintIndex42 = 42;

  /**
   * Each array is built once from its literal when the class initializes. Because the arrays are
   * public and not final, any class can replace an array or overwrite its elements, and every
   * reader then sees the change. This array holds 29 entries. The id at its position 12 also sits
   * at position 3 of styleableDrawableAttrs, 2 of styleableGravityAttrs, 1 of styleableRadioAttrs
   * and 0 of styleableGridAttrs. A position is therefore only valid for the array it was taken
   * from.
   */
  public static int[] styleableMainAttrs = new int[] {2130968658, 2130968665, 2130968666, 2130968908, 2130968909,
      2130968910, 2130968911, 2130968912, 2130968913, 2130968955, 2130968978, 2130968979, 2130969011, 2130969135,
      2130969143, 2130969151, 2130969152, 2130969156, 2130969175, 2130969198, 2130969325, 2130969480, 2130969540,
      2130969549, 2130969550, 2130969701, 2130969705, 2130969845, 2130969859};

  /**
   * This one-entry array repeats the first id of styleableSpinnerAttrs, styleableForegroundAttrs
   * and styleableDimensionAttrs, but as its own array object.
   */
  public static int[] styleableEnabledAttrs = new int[] {16842931};

  /**
   * Its single id is the one at position 0 of styleableFontAttrs.
   */
  public static int[] styleableVisibleAttrs = new int[] {16843071};

  /**
   * Holds no entries: its length is 0, any indexed read throws ArrayIndexOutOfBoundsException, and
   * a loop over it runs zero times.
   */
  public static int[] emptyAttrs = new int[] {};

  /**
   * Positions 0 and 1 hold the same ids as positions 0 and 1 of styleableMainAttrs. Its position
   * 3, however, holds the id found at position 13 of styleableMainAttrs, so the two arrays agree
   * only at the start and positions cannot be shared between them.
   */
  public static int[] styleableSelectorAttrs = new int[] {2130968658, 2130968665, 2130968823, 2130969135, 2130969705,
      2130969859};

  /**
   * Two entries, so only positions 0 and 1 are valid.
   */
  public static int[] styleableSpacingAttrs = new int[] {2130969040, 2130969182};

  /**
   * Eight entries: one smaller id first, then seven larger ones.
   */
  public static int[] styleableLayoutAttrs = new int[] {16842994, 2130968736, 2130968739, 2130969314, 2130969315,
      2130969475, 2130969625, 2130969643};

  /**
   * Holds the same six ids in the same order as styleableSelectionAttrs. The two are still
   * distinct objects, so a write into one leaves the other unchanged, and comparing them with ==
   * gives false.
   */
  public static int[] styleableTextAttrs = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

  public static int[] styleableLabelAttrs = new int[] {16842960, 16843161};

  /**
   * Its position 0 holds the id kept at position 1 of styleableLabelAttrs, which is also the sole
   * entry of styleableSingleGravityAttrs.
   */
  public static int[] styleableBorderAttrs = new int[] {16843161, 16843849, 16843850, 16843851};

  /**
   * Nine entries: three smaller ids, then six larger ones starting at position 3.
   */
  public static int[] styleableDrawableAttrs = new int[] {16842964, 16843919, 16844096, 2130969011, 2130969041,
      2130969303, 2130969304, 2130969305, 2130969690};

  public static int[] styleableColorAttrs = new int[] {2130969681, 2130969682, 2130969686, 2130969687};

  public static int[] styleableSizeAttrs = new int[] {2130969299, 2130969300, 2130969301};

  /**
   * Also empty, but a separate array from emptyAttrs. Comparing the two with == gives false, even
   * though both have length 0 and Arrays.equals reports them equal.
   */
  public static int[] emptyAttrsAlt = new int[] {};

  public static int[] styleableIconAttrs = new int[] {16843033, 2130969669, 2130969842, 2130969843};

  public static int[] styleableShapeAttrs = new int[] {16843074, 2130969835, 2130969836, 2130969837};

  public static int[] styleableMarginAttrs = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
      16843667};

  /**
   * Twenty-two entries: one smaller id at position 0, followed by 21 larger ones.
   */
  public static int[] styleablePaddingAttrs = new int[] {16842804, 2130968650, 2130968651, 2130968652, 2130968653,
      2130968654, 2130968991, 2130968992, 2130968993, 2130968994, 2130968996, 2130968997, 2130968998, 2130968999,
      2130969015, 2130969076, 2130969112, 2130969121, 2130969227, 2130969307, 2130969750, 2130969805};

  /**
   * The largest array in the class, with 127 entries, so valid positions run from 0 to 126. The
   * first two are smaller ids and the remaining 125 are larger.
   */
  public static int[] styleableThemeAttrs = new int[] {16842839, 16842926, 2130968579, 2130968580, 2130968581,
      2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
      2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
      2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
      2130968610, 2130968611, 2130968617, 2130968622, 2130968623, 2130968624, 2130968625, 2130968648, 2130968708,
      2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968741, 2130968742, 2130968769, 2130968780,
      2130968836, 2130968837, 2130968838, 2130968840, 2130968841, 2130968842, 2130968843, 2130968868, 2130968870,
      2130968892, 2130968923, 2130968975, 2130968976, 2130968977, 2130968981, 2130968986, 2130969004, 2130969005,
      2130969008, 2130969009, 2130969010, 2130969151, 2130969169, 2130969310, 2130969311, 2130969312, 2130969313,
      2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
      2130969508, 2130969509, 2130969510, 2130969539, 2130969541, 2130969557, 2130969559, 2130969560, 2130969561,
      2130969595, 2130969598, 2130969599, 2130969600, 2130969653, 2130969654, 2130969713, 2130969773, 2130969775,
      2130969776, 2130969777, 2130969779, 2130969780, 2130969781, 2130969782, 2130969793, 2130969794, 2130969862,
      2130969863, 2130969865, 2130969866, 2130969909, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927,
      2130969928, 2130969929, 2130969930, 2130969931, 2130969932};

  public static int[] styleableStateAttrs = new int[] {2130968646, 2130968659, 2130968669, 2130968670, 2130968671,
      2130968672, 2130968673, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681,
      2130968682, 2130968683, 2130968684, 2130968685, 2130969153, 2130969154, 2130969226, 2130969405, 2130969409,
      2130969487, 2130969489, 2130969907, 2130969908};

  /**
   * Ten entries: one smaller id at position 0, then nine larger ones.
   */
  public static int[] styleableAnimAttrs = new int[] {16843065, 2130969140, 2130969176, 2130969181, 2130969419,
      2130969617, 2130969619, 2130969875, 2130969878, 2130969885};

  public static int[] styleableGravityAttrs = new int[] {2130968621, 2130968667, 2130969011, 2130969059, 2130969060,
      2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969144, 2130969414, 2130969479, 2130969500,
      2130969502, 2130969503, 2130969571};

  public static int[] styleableRatingAttrs = new int[] {16843072, 2130968898, 2130969192, 2130969604, 2130969612};

  public static int[] styleableScrollAttrs = new int[] {16843039, 16843040, 16843840, 2130968667, 2130968694,
      2130968695, 2130968696, 2130968697, 2130968698, 2130968700, 2130968701, 2130968702, 2130968703, 2130969128,
      2130969352, 2130969353, 2130969354, 2130969500, 2130969502, 2130969503, 2130969507, 2130969604, 2130969612,
      2130969616};

  public static int[] styleableCheckAttrs = new int[] {2130968626};

  public static int[] styleableProgressAttrs = new int[] {2130969556, 2130969615};

  public static int[] styleableFontAttrs = new int[] {16843071, 16843072, 2130968745, 2130968746, 2130968747,
      2130968749, 2130968750, 2130968751, 2130968914, 2130968915, 2130968917, 2130968918, 2130968920};

  public static int[] styleableMenuAttrs = new int[] {2130968753, 2130968754, 2130968755, 2130968756, 2130968757,
      2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763};

  public static int[] styleableToolbarAttrs = new int[] {16843016, 2130968766, 2130968767, 2130968768};

  /**
   * Values rise strictly from the first entry to the 42nd. A position read from
   * styleableCoordinatorAttrs therefore increases along with the id it returns.
   */
  public static int[] styleableCoordinatorAttrs = new int[] {16842804, 16842901, 16842904, 16842923, 16843039,
      16843087, 16843237, 2130968772, 2130968773, 2130968777, 2130968778, 2130968781, 2130968782, 2130968783,
      2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968796, 2130968797,
      2130968798, 2130968800, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822,
      2130969027, 2130969141, 2130969157, 2130969161, 2130969576, 2130969604, 2130969612, 2130969622, 2130969795,
      2130969810};

  public static int[] styleableSwitchAttrs = new int[] {2130968771, 2130968792, 2130968793, 2130968794, 2130969601,
      2130969644, 2130969645};

  public static int[] styleableTabAttrs = new int[] {2130969177, 2130969179, 2130969180};

  public static int[] styleableCardAttrs = new int[] {2130968812, 2130968815};

  public static int[] styleableFabAttrs = new int[] {2130968813, 2130969383, 2130969602};

  /**
   * Twenty-four entries, all from the larger range. Valid positions run from 0 to 23.
   */
  public static int[] styleableDialogAttrs = new int[] {2130968827, 2130968828, 2130968829, 2130968921, 2130969043,
      2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969058, 2130969123,
      2130969408, 2130969584, 2130969586, 2130969691, 2130969845, 2130969847, 2130969848, 2130969855, 2130969858,
      2130969861};

  public static int[] styleableBadgeAttrs = new int[] {2130969237, 2130969238};

  public static int[] styleableChipAttrs = new int[] {16843173, 16843551, 16844359, 2130968627, 2130969222};

  public static int[] styleableSnackbarAttrs = new int[] {16843015, 2130968733, 2130968743, 2130968744};

  /**
   * Holds 124 entries. In this array, the id 2130969239 sits at position 55. In
   * styleableNavigationAttrs it sits at 57 and in styleableAppBarAttrs at 59, so the same id needs
   * a different position in each of the three arrays.
   */
  public static int[] styleableTextInputAttrs = new int[] {16842948, 16842960, 16842972, 16842996, 16842997,
      16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
      16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
      2130968631, 2130968634, 2130968689, 2130968690, 2130968691, 2130968765, 2130968903, 2130968904, 2130968990,
      2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100,
      2130969101, 2130969102, 2130969103, 2130969104, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
      2130969131, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
      2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
      2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
      2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
      2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
      2130969283, 2130969284, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
      2130969293, 2130969294, 2130969297, 2130969302, 2130969469, 2130969470, 2130969516, 2130969523, 2130969532,
      2130969551, 2130969552, 2130969553, 2130969888, 2130969890, 2130969892, 2130969914};

  /**
   * Holds 115 entries and shares a long run of ids with styleableTextInputAttrs. It also includes
   * ids that array lacks, such as 2130969231 at position 56, which pushes the shared run two
   * places later than it is there.
   */
  public static int[] styleableNavigationAttrs = new int[] {16842948, 16842965, 16842966, 16842967, 16842968,
      16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
      16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968689,
      2130968690, 2130968691, 2130968765, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968900,
      2130968903, 2130968904, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
      2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969106, 2130969107, 2130969108,
      2130969109, 2130969110, 2130969131, 2130969231, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
      2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
      2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
      2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
      2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
      2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969286, 2130969287, 2130969288, 2130969289,
      2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969297, 2130969298, 2130969302};

  public static int[] styleableDividerAttrs = new int[] {2130968906, 2130969528};

  /**
   * Holds 122 entries. Within the run that starts at 2130969239, it leaves out 2130969257 and
   * 2130969280, both of which styleableTextInputAttrs includes. As a result, the offset between
   * matching positions changes along the run: 2130969239 is at 59 here against 55 there, but
   * 2130969258 is at 77 here against 74 there.
   */
  public static int[] styleableAppBarAttrs = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
      16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
      16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
      16843840, 2130968631, 2130968634, 2130968689, 2130968690, 2130968691, 2130968765, 2130968899, 2130968903,
      2130968904, 2130968973, 2130968990, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
      2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969106, 2130969107,
      2130969108, 2130969109, 2130969110, 2130969131, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
      2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
      2130969253, 2130969254, 2130969255, 2130969256, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
      2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
      2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281,
      2130969282, 2130969283, 2130969284, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
      2130969292, 2130969293, 2130969294, 2130969297, 2130969302, 2130969469, 2130969470, 2130969516, 2130969523,
      2130969532, 2130969553, 2130969890, 2130969892};

  public static int[] styleableSliderAttrs = new int[] {2130969221, 2130969689};

  public static int[] styleableSpinnerAttrs = new int[] {16842931, 2130969234, 2130969235, 2130969236, 2130969285,
      2130969295, 2130969296};

  public static int[] styleableSearchAttrs = new int[] {2130968645, 2130968949, 2130968950, 2130968951, 2130968952,
      2130968953, 2130968954, 2130968956, 2130968957, 2130968958, 2130969416};

  public static int[] styleableListAttrs = new int[] {2130968642, 2130968643, 2130968686, 2130968835, 2130968995,
      2130969127, 2130969652, 2130969816};

  /**
   * Single entry, the same id that styleableMainAttrs holds at position 12.
   */
  public static int[] styleableGridAttrs = new int[] {2130969011};

  public static int[] styleableRadioAttrs = new int[] {2130968826, 2130969011, 2130969051, 2130969052, 2130969141,
      2130969622, 2130969635};

  public static int[] styleableCompoundAttrs = new int[] {2130968692, 2130968693};

  public static int[] styleableButtonAttrs = new int[] {16842766, 2130968667, 2130968668, 2130968707, 2130969011,
      2130969027, 2130969066, 2130969067, 2130969141, 2130969155, 2130969407, 2130969547, 2130969576, 2130969604,
      2130969612, 2130969622, 2130969901};

  /**
   * Its one id is the first entry of styleableCompoundAttrs, kept here in a separate array.
   */
  public static int[] styleableImageAttrs = new int[] {2130968692};

  public static int[] styleableFrameAttrs = new int[] {2130969209, 2130969308};

  public static int[] styleableFlowAttrs = new int[] {2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
      2130969118, 2130969119};

  public static int[] styleableCarouselAttrs = new int[] {16844082, 16844083, 16844095, 16844143, 16844144,
      2130969111, 2130969120, 2130969121, 2130969122, 2130969897};

  public static int[] styleableStackAttrs = new int[] {16843017, 16843264, 2130969125};

  public static int[] styleableHeaderAttrs = new int[] {16842755, 16842960, 16842961};

  public static int[] styleableFooterAttrs = new int[] {16842755, 16842961};

  public static int[] styleableCollapsingAttrs = new int[] {16843165, 16843166, 16843169, 16843170, 16843171,
      16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

  public static int[] styleableToggleAttrs = new int[] {16843173, 16844052};

  public static int[] styleableHintAttrs = new int[] {2130968629, 2130968704, 2130968726, 2130968922, 2130968944,
      2130969170, 2130969171, 2130969172, 2130969173, 2130969498, 2130969578, 2130969579, 2130969581, 2130969916};

  public static int[] styleableErrorAttrs = new int[] {2130969352, 2130969353, 2130969354, 2130969500, 2130969502,
      2130969503, 2130969505, 2130969507};

  public static int[] styleableMaterialAttrs = new int[] {16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
      16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968948, 2130969126, 2130969469, 2130969471,
      2130969888, 2130969890, 2130969892};

  public static int[] styleableOutlineAttrs = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
      16843559, 16843560, 16843770, 16843840, 2130968948, 2130969126, 2130969469, 2130969471, 2130969890, 2130969892,
      2130969918, 2130969919, 2130969920, 2130969921, 2130969922};

  public static int[] styleableRippleAttrs = new int[] {2130968948, 2130968990, 2130969126, 2130969219, 2130969471,
      2130969516, 2130969518, 2130969519, 2130969520, 2130969521, 2130969646, 2130969890};

  public static int[] styleableElevationAttrs = new int[] {16843551, 16843554, 16843555, 16843556, 16843557,
      16843558, 16843559, 16843560, 16843770, 16843840, 2130968948, 2130969126, 2130969469, 2130969471, 2130969890,
      2130969892, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921};

  public static int[] styleableAlphaAttrs = new int[] {2130969126, 2130969471, 2130969472, 2130969473, 2130969490,
      2130969492, 2130969493, 2130969894, 2130969895, 2130969896, 2130969911, 2130969912, 2130969913};

  /**
   * Holds 76 entries. It skips 2130969273, which styleableTextInputAttrs includes, so the
   * positions of ids after that point no longer keep the same offset between the two arrays.
   */
  public static int[] styleableCornerAttrs = new int[] {16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
      16843002, 16843701, 16843702, 2130968689, 2130968690, 2130968691, 2130968765, 2130968903, 2130968904,
      2130969131, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
      2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
      2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
      2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969274,
      2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
      2130969284, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
      2130969294, 2130969297, 2130969302, 2130969406, 2130969411, 2130969418, 2130969422};

  public static int[] styleableBackgroundAttrs = new int[] {16842927, 16842948, 16843046, 16843047, 16843048,
      2130968979, 2130968984, 2130969412, 2130969620};

  /**
   * Its first id is the single entry of styleableEnabledAttrs.
   */
  public static int[] styleableForegroundAttrs = new int[] {16842931, 16842996, 16842997, 16843137};

  public static int[] styleableTintAttrs = new int[] {2130969174, 2130969178, 2130969884};

  public static int[] styleableOffsetAttrs = new int[] {16843436, 16843437};

  public static int[] styleableAccentAttrs = new int[] {2130968660, 2130968661, 2130968662, 2130968663, 2130968667};

  public static int[] styleablePivotAttrs = new int[] {2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
      2130969360};

  public static int[] styleableArrowAttrs = new int[] {16843296, 16843916, 2130969003, 2130969639, 2130969640,
      2130969641, 2130969642};

  public static int[] styleableCategoryAttrs = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
      2130968667, 2130968668, 2130968932, 2130969011, 2130969156, 2130969158, 2130969159, 2130969160, 2130969162,
      2130969163, 2130969576, 2130969604, 2130969612, 2130969693, 2130969694, 2130969860};

  public static int[] styleableDropdownAttrs = new int[] {16842766, 2130968770, 2130969601, 2130969645};

  public static int[] styleableFastScrollAttrs = new int[] {16843277, 2130968667, 2130968961, 2130968962, 2130968963,
      2130968964, 2130969485, 2130969558, 2130969937, 2130969938, 2130969939};

  public static int[] styleableEditableAttrs = new int[] {16843191, 16843192, 16843193, 16843194, 2130969190,
      2130969202, 2130969203, 2130969210, 2130969211, 2130969216};

  public static int[] styleableHighlightAttrs = new int[] {16843237, 2130968748, 2130968772, 2130968774, 2130968775,
      2130968776, 2130968777, 2130969576, 2130969604, 2130969612, 2130969683, 2130969693, 2130969694};

  /**
   * Positions 5 and 10 hold the two ids of styleableUnfoldAttrs. The first of those ids is also at
   * position 2 of styleableSnackbarAttrs.
   */
  public static int[] styleableEdgeAttrs = new int[] {16843015, 2130968733, 2130968735, 2130968737, 2130968738,
      2130968743, 2130968764, 2130968779, 2130969029, 2130969036, 2130969903};

  public static int[] styleableSquareAttrs = new int[] {2130969684, 2130969685};

  public static int[] styleableTickAttrs = new int[] {2130968980, 2130968982, 2130968983, 2130968985, 2130969228};

  /**
   * Its second id alone makes up styleableDayOfWeekAttrs. Unfold positions 0 and 1 read these ids
   * from this array only; in styleableEdgeAttrs the same ids sit at 5 and 10.
   */
  public static int[] styleableUnfoldAttrs = new int[] {2130968743, 2130969903};

  /**
   * The same two ids sit together at positions 21 and 22 of styleableScrollAttrs, 37 and 38 of
   * styleableCoordinatorAttrs, and 62 and 63 of styleableConstraintAttrs. Positions 0 and 1 only
   * address them in this two-entry array.
   */
  public static int[] styleableColorPairAttrs = new int[] {2130969604, 2130969612};

  public static int[] styleableLabelSliderAttrs = new int[] {2130969820, 2130969821, 2130969822, 2130969823,
      2130969879, 2130969880, 2130969881};

  public static int[] styleableConnectionAttrs = new int[] {16843958, 16844159, 2130969307};

  public static int[] styleableConnectionAltAttrs = new int[] {16842804, 16844159, 2130969307};

  public static int[] styleableExpandAttrs = new int[] {2130968667, 2130968814, 2130969220};

  public static int[] styleableCropAttrs = new int[] {2130969326, 2130969328, 2130969479, 2130969702, 2130969846};

  public static int[] styleableLineAttrs = new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

  public static int[] styleableBarAttrs = new int[] {16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
      16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614,
      2130968628, 2130968907, 2130969162, 2130969163, 2130969488, 2130969618, 2130969868};

  public static int[] styleableTypefaceAttrs = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
      16843057, 2130969546, 2130969695};

  public static int[] styleableMapAttrs = new int[] {2130969423, 2130969424, 2130969425, 2130969426, 2130969427,
      2130969428};

  public static int[] styleableCornerFamilyAttrs = new int[] {2130968631, 2130968634, 2130968990, 2130969468,
      2130969470, 2130969516, 2130969551, 2130969552, 2130969553, 2130969890};

  public static int[] styleableCloseAttrs = new int[] {2130969491, 2130969494};

  public static int[] styleableCheckedAttrs = new int[] {2130968639, 2130968945, 2130969231, 2130969429, 2130969469,
      2130969623};

  public static int[] styleableDiffAttrs = new int[] {2130968965, 2130969232};

  public static int[] styleableCornerTripleAttrs = new int[] {2130969747, 2130969748, 2130969749};

  /**
   * Five entries: three smaller ids, then two larger ones. Its last id is the first of the pair in
   * styleableColorPairAttrs.
   */
  public static int[] styleableBaseColorAttrs = new int[] {16843093, 16843097, 16843173, 2130969351, 2130969604};

  public static int[] styleableHandleAttrs = new int[] {2130968615, 2130968667, 2130969011, 2130969188, 2130969189,
      2130969194, 2130969195, 2130969199, 2130969200, 2130969201, 2130969213, 2130969214, 2130969215, 2130969216,
      2130969225, 2130969413};

  public static int[] styleableCornerSizeAttrs = new int[] {2130969134, 2130969197, 2130969415, 2130969500,
      2130969505, 2130969507, 2130969604, 2130969612};

  public static int[] styleableDimensionAttrs = new int[] {16842931, 16842964, 16842973, 16843039, 2130968710,
      2130968982, 2130968983, 2130969001, 2130969011, 2130969134, 2130969189, 2130969191, 2130969193, 2130969194,
      2130969195, 2130969196, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
      2130969208, 2130969212, 2130969214, 2130969216, 2130969217, 2130969413, 2130969604, 2130969612, 2130969696,
      2130969697, 2130969698, 2130969699, 2130969869};

  public static int[] styleableDonutAttrs = new int[] {2130968811, 2130969745};

  public static int[] styleableTrackAttrs = new int[] {2130968647, 2130968987, 2130968988, 2130968989, 2130969306,
      2130969402, 2130969410, 2130969474, 2130969483, 2130969496, 2130969577, 2130969664, 2130969665, 2130969666,
      2130969667, 2130969668, 2130969870, 2130969871, 2130969872};

  public static int[] styleableShapeAppearanceAttrs = new int[] {16843126, 16843465, 2130969497};

  public static int[] styleableCircleAttrs = new int[] {2130969680};

  public static int[] styleableErrorTextAttrs = new int[] {16842972, 16843551, 2130969273, 2130969469, 2130969914};

  public static int[] styleableStyleAttrs = new int[] {2130969383};

  public static int[] styleableDisplayAttrs = new int[] {2130969420, 2130969906};

  public static int[] styleableHeaderTextAttrs = new int[] {2130969499, 2130969506};

  public static int[] styleablePageAttrs = new int[] {16842948, 16842987, 16842993, 2130969068, 2130969069,
      2130969070, 2130969071, 2130969072, 2130969233, 2130969575, 2130969651, 2130969670};

  public static int[] styleableFamilyAttrs = new int[] {2130969183};

  public static int[] styleableMinimizedAttrs = new int[] {2130968699};

  public static int[] styleableBitmapAttrs = new int[] {16842804, 16843087, 16843088, 2130968667, 2130968966,
      2130968968, 2130969011, 2130969124, 2130969142, 2130969479, 2130969693, 2130969694, 2130969844};

  public static int[] styleableContainerAttrs = new int[] {16842804, 16842970, 16843039, 16843087, 16843088,
      16843296, 16843364, 2130968632, 2130968633, 2130968649, 2130968657, 2130968667, 2130968816, 2130968897,
      2130968967, 2130969129, 2130969134, 2130969142, 2130969164, 2130969230, 2130969554, 2130969555, 2130969592,
      2130969593, 2130969594, 2130969700, 2130969709, 2130969902, 2130969915};

  /**
   * Ten entries in ascending order, so calendar positions 0 to 9 reach every slot.
   */
  public static int[] styleableCalendarAttrs = new int[] {2130968927, 2130968928, 2130968929, 2130968930, 2130968931,
      2130968933, 2130968934, 2130968935, 2130968936, 2130968937};

  public static int[] styleableAlertAttrs = new int[] {2130968914, 2130968915, 2130968916, 2130968917, 2130968918,
      2130968919, 2130968920, 2130969604, 2130969612, 2130969693, 2130969694};

  public static int[] styleableDragAttrs = new int[] {16843039, 16843040, 16843840, 2130968667, 2130968694,
      2130968926, 2130969604, 2130969612};

  public static int[] styleablePopupAttrs = new int[] {16842766, 16842788, 16843078, 16843486, 16843487, 2130969132,
      2130969133, 2130969223, 2130969224, 2130969421, 2130969817, 2130969818, 2130969819, 2130969824, 2130969825,
      2130969826, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969838, 2130969839, 2130969840,
      2130969875, 2130969876, 2130969877, 2130969882, 2130969883, 2130969884};

  public static int[] styleableRadioButtonAttrs = new int[] {2130969648, 2130969649, 2130969650};

  public static int[] styleableTitleAttrs = new int[] {16843039, 2130968613, 2130968636, 2130968664, 2130968667,
      2130968668, 2130969011, 2130969403, 2130969604, 2130969612};

  public static int[] styleableForegroundColorAttrs = new int[] {16842930, 16843126, 16843131, 16843362, 2130969540};

  public static int[] styleableCongestionAttrs = new int[] {16842960, 2130968905};

  /**
   * Same contents as styleableTextAttrs, held in a separate array, so the two can diverge if
   * either is written.
   */
  public static int[] styleableSelectionAttrs = new int[] {16843036, 16843156, 16843157, 16843158, 16843532,
      16843533};

  public static int[] styleableSingleGravityAttrs = new int[] {16843161};

  public static int[] styleableSingleTextAttrs = new int[] {2130968969};

  public static int[] styleableTipAttrs = new int[] {16843044, 16843045, 16843074, 2130969624, 2130969663,
      2130969711, 2130969712, 2130969714, 2130969827, 2130969828, 2130969829, 2130969874, 2130969886, 2130969887};

  public static int[] styleableDayOfWeekAttrs = new int[] {2130969903};

  public static int[] styleableLineGravityAttrs = new int[] {16842754, 16842994, 16843087};

  public static int[] styleableTileAttrs = new int[] {2130969715, 2130969716, 2130969717, 2130969718, 2130969719,
      2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728,
      2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969738,
      2130969739, 2130969741, 2130969742, 2130969743};

  /**
   * Sixteen entries: twelve smaller ids followed by four larger ones, so letter positions up to 11
   * read the smaller group.
   */
  public static int[] styleableLetterAttrs = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
      16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969112, 2130969121, 2130969750, 2130969805};

  public static int[] styleableInactiveTextAttrs = new int[] {2130969800};

  /**
   * Holds 74 entries whose values rise strictly from first to last: seven smaller ids, then 67
   * larger ones. Any position taken from the constraint family therefore has to stay within 0 to
   * 73.
   */
  public static int[] styleableConstraintAttrs = new int[] {16842766, 16842906, 16843039, 16843071, 16843088,
      16843095, 16843098, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721,
      2130968722, 2130968723, 2130968724, 2130968725, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942,
      2130968943, 2130968946, 2130968947, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022,
      2130969023, 2130969024, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969037,
      2130969038, 2130969042, 2130969136, 2130969137, 2130969138, 2130969139, 2130969147, 2130969148, 2130969149,
      2130969150, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969525, 2130969526, 2130969527,
      2130969543, 2130969544, 2130969545, 2130969604, 2130969612, 2130969673, 2130969674, 2130969675, 2130969676,
      2130969677, 2130969678, 2130969679, 2130969706, 2130969707, 2130969708};

  public static int[] styleableStringAttrs = new int[] {16842804, 2130969025, 2130969026};

  public static int[] styleableBottomNavigationAttrs = new int[] {16842927, 16843072, 2130968734, 2130968824,
      2130968825, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130969325, 2130969327,
      2130969404, 2130969413, 2130969477, 2130969478, 2130969540, 2130969701, 2130969703, 2130969704, 2130969845,
      2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969856, 2130969857};

  public static int[] styleableAlphaButtonAttrs = new int[] {16842804, 16842904, 16842965, 16842998, 16843071,
      16843072, 16843087, 2130968667, 2130969621};

  public static int[] styleableColorSchemeAttrs = new int[] {16843552, 16843553, 16843554, 16843555, 16843556,
      16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969888};

  public static int[] styleableActionBarSplitAttrs = new int[] {16842960, 2130968655, 2130968901, 2130968902,
      2130969006, 2130969232, 2130969466, 2130969516, 2130969671, 2130969889, 2130969891};

  public static int[] styleableInsetAttrs = new int[] {2130968905, 2130969567, 2130969568, 2130969569, 2130969570};

  public static int[] styleableChainAttrs = new int[] {16842752, 16842970, 2130969501, 2130969504, 2130969815};

  public static int[] styleableOverlayAttrs = new int[] {16842964, 2130968667, 2130968668};

  /**
   * Its one id is the same id that opens styleableTextInputAttrs, styleableNavigationAttrs,
   * styleableAppBarAttrs, styleableCornerAttrs and styleablePageAttrs.
   */
  public static int[] styleableSingleAttrs = new int[] {16842948};

  /**
   * Three entries. Its first id also opens styleableLabelAttrs and styleableCongestionAttrs.
   */
  public static int[] styleableCheckableAttrs = new int[] {16842960, 16842994, 16842995};
}
