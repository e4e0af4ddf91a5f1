/*
 * Holds fixed integer data as static fields: a long run of named int constants, then many int
 * arrays of large id numbers. No method here reads or changes them, so other code can use them
 * only by name. No array refers to any of the constants, so the two groups share no state. Within
 * every array the ids run in ascending order, and one id often appears in several arrays at
 * different positions.
 */
package app.resources;

/**
 * Marked final, so no subclass can add to it. Since no constructor is written, Java supplies a
 * default one, but every member is static, so an instance would carry no data of its own.
 */
public final class ResourceIds {
  /**
   * Each of these is a compile-time constant, so javac copies its value into every class that
   * reads it; after a value changes, those classes must be recompiled or they keep the old number.
   * Every value is its own literal, so adding, removing or reordering declarations never shifts
   * another constant's value.
   */
  public static final int resIndex1 = 5;
  public static final int resIndex2 = 19;
  public static final int resIndex3 = 7;
  /**
   * Values repeat across names: resIndex4, resIndex31 and resIndex33 all hold 2. Code cannot tell
   * which constant a value came from, and a switch that uses two of them as case labels fails to
   * compile with a duplicate case label.
   */
  public static final int resIndex4 = 2;
  public static final int resIndex5 = 6;
  /**
   * The values from 42 upward climb by one every few declarations: 42 here, 43 at resIndex12, 44
   * at resIndex16, 45 at resIndex19, and so on up to 51 at resIndex55. The smaller values between
   * them do not follow declaration order.
   */
  public static final int resIndex6 = 42;
  public static final int resIndex7 = 6;
  public static final int resIndex8 = 20;
  public static final int resIndex9 = 8;
  public static final int resIndex10 = 3;
  public static final int resIndex11 = 7;
  public static final int resIndex12 = 43;
  public static final int resIndex13 = 21;
  public static final int resIndex14 = 9;
  public static final int resIndex15 = 8;
  public static final int resIndex16 = 44;
  public static final int resIndex17 = 22;
  public static final int resIndex18 = 9;
  public static final int resIndex19 = 45;
  public static final int resIndex20 = 0;
  public static final int resIndex21 = 23;
  public static final int resIndex22 = 0;
  public static final int resIndex23 = 10;
  public static final int resIndex24 = 46;
  public static final int resIndex25 = 1;
  public static final int resIndex26 = 24;
  public static final int resIndex27 = 1;
  public static final int resIndex28 = 0;
  public static final int resIndex29 = 12;
  public static final int resIndex30 = 47;
  public static final int resIndex31 = 2;
  public static final int resIndex32 = 25;
  public static final int resIndex33 = 2;
  public static final int resIndex34 = 1;
  public static final int resIndex35 = 14;
  public static final int resIndex36 = 48;
  public static final int resIndex37 = 3;
  public static final int resIndex38 = 26;
  public static final int resIndex39 = 0;
  public static final int resIndex40 = 3;
  public static final int resIndex41 = 2;
  public static final int resIndex42 = 49;
  public static final int resIndex43 = 4;
  public static final int resIndex44 = 27;
  public static final int resIndex45 = 1;
  public static final int resIndex46 = 4;
  public static final int resIndex47 = 3;
  public static final int resIndex48 = 0;
  public static final int resIndex49 = 50;
  public static final int resIndex50 = 5;
  public static final int resIndex51 = 28;
  public static final int resIndex52 = 2;
  public static final int resIndex53 = 8;
  public static final int resIndex54 = 4;
  public static final int resIndex55 = 51;
  public static final int resIndex56 = 6;
  public static final int resIndex57 = 29;
  public static final int resIndex58 = 3;
  public static final int resIndex59 = 9;
  public static final int resIndex60 = 5;
  public static final int resIndex61 = 0;
  /**
   * After the 51 of resIndex55 this jumps to 54, and no constant in the class holds 52 or 53. This
   * upper run ends at 61 in resIndex99, the largest value declared.
   */
  public static final int resIndex62 = 54;
  public static final int resIndex63 = 7;
  public static final int resIndex64 = 30;
  public static final int resIndex65 = 6;
  public static final int resIndex66 = 1;
  public static final int resIndex67 = 55;
  public static final int resIndex68 = 8;
  public static final int resIndex69 = 31;
  public static final int resIndex70 = 0;
  public static final int resIndex71 = 7;
  public static final int resIndex72 = 2;
  public static final int resIndex73 = 56;
  public static final int resIndex74 = 9;
  public static final int resIndex75 = 32;
  public static final int resIndex76 = 0;
  public static final int resIndex77 = 1;
  public static final int resIndex78 = 3;
  public static final int resIndex79 = 57;
  public static final int resIndex80 = 10;
  public static final int resIndex81 = 33;
  public static final int resIndex82 = 4;
  public static final int resIndex83 = 58;
  public static final int resIndex84 = 11;
  public static final int resIndex85 = 34;
  public static final int resIndex86 = 0;
  public static final int resIndex87 = 0;
  public static final int resIndex88 = 5;
  public static final int resIndex89 = 59;
  public static final int resIndex90 = 35;
  public static final int resIndex91 = 1;
  public static final int resIndex92 = 1;
  public static final int resIndex93 = 6;
  public static final int resIndex94 = 60;
  public static final int resIndex95 = 0;
  public static final int resIndex96 = 36;
  public static final int resIndex97 = 2;
  public static final int resIndex98 = 7;
  public static final int resIndex99 = 61;
  public static final int resIndex100 = 1;
  public static final int resIndex101 = 38;
  public static final int resIndex102 = 3;
  public static final int resIndex103 = 0;
  public static final int resIndex104 = 8;
  public static final int resIndex105 = 2;
  public static final int resIndex106 = 39;
  public static final int resIndex107 = 4;
  public static final int resIndex108 = 1;
  public static final int resIndex109 = 9;
  public static final int resIndex110 = 0;
  public static final int resIndex111 = 3;
  public static final int resIndex112 = 40;
  public static final int resIndex113 = 5;
  public static final int resIndex114 = 0;
  public static final int resIndex115 = 10;
  public static final int resIndex116 = 1;
  public static final int resIndex117 = 4;
  public static final int resIndex118 = 6;
  public static final int resIndex119 = 0;
  public static final int resIndex120 = 1;
  public static final int resIndex121 = 11;
  public static final int resIndex122 = 2;
  public static final int resIndex123 = 5;
  public static final int resIndex124 = 0;
  public static final int resIndex125 = 7;
  public static final int resIndex126 = 1;
  public static final int resIndex127 = 2;
  public static final int resIndex128 = 12;
  public static final int resIndex129 = 6;
  public static final int resIndex130 = 1;
  public static final int resIndex131 = 8;
  public static final int resIndex132 = 3;
  public static final int resIndex133 = 13;
  public static final int resIndex134 = 7;
  public static final int resIndex135 = 2;
  public static final int resIndex136 = 9;
  public static final int resIndex137 = 0;
  public static final int resIndex138 = 4;
  public static final int resIndex139 = 14;
  public static final int resIndex140 = 8;
  public static final int resIndex141 = 3;
  public static final int resIndex142 = 10;
  public static final int resIndex143 = 1;
  public static final int resIndex144 = 5;
  public static final int resIndex145 = 15;
  public static final int resIndex146 = 9;
  public static final int resIndex147 = 4;
  public static final int resIndex148 = 11;
  public static final int resIndex149 = 2;
  public static final int resIndex150 = 6;
  public static final int resIndex151 = 16;
  public static final int resIndex152 = 10;
  public static final int resIndex153 = 5;
  public static final int resIndex154 = 12;
  public static final int resIndex155 = 7;
  public static final int resIndex156 = 17;
  public static final int resIndex157 = 11;
  public static final int resIndex158 = 6;
  public static final int resIndex159 = 13;
  public static final int resIndex160 = 8;
  public static final int resIndex161 = 18;
  public static final int resIndex162 = 14;
  public static final int resIndex163 = 9;
  public static final int resIndex164 = 19;
  public static final int resIndex165 = 15;
  public static final int resIndex166 = 10;
  public static final int resIndex167 = 20;
  public static final int resIndex168 = 3;
  public static final int resIndex169 = 16;
  public static final int resIndex170 = 11;
  public static final int resIndex171 = 21;
  public static final int resIndex172 = 19;
  public static final int resIndex173 = 12;
  public static final int resIndex174 = 22;
  /**
   * Here the values restart at 0 and stay small: resIndex174 is 22 but resIndex175 is 0. A larger
   * suffix does not mean a larger value.
   */
  public static final int resIndex175 = 0;
  public static final int resIndex176 = 20;
  public static final int resIndex177 = 13;
  public static final int resIndex178 = 23;
  public static final int resIndex179 = 1;
  public static final int resIndex180 = 14;
  public static final int resIndex181 = 24;
  public static final int resIndex182 = 2;
  public static final int resIndex183 = 15;
  public static final int resIndex184 = 25;
  public static final int resIndex185 = 3;
  public static final int resIndex186 = 1;
  public static final int resIndex187 = 16;
  public static final int resIndex188 = 26;
  public static final int resIndex189 = 4;
  public static final int resIndex190 = 2;
  public static final int resIndex191 = 17;
  public static final int resIndex192 = 27;
  public static final int resIndex193 = 5;
  public static final int resIndex194 = 0;
  public static final int resIndex195 = 3;
  public static final int resIndex196 = 0;
  public static final int resIndex197 = 18;
  public static final int resIndex198 = 28;
  public static final int resIndex199 = 0;
  public static final int resIndex200 = 6;
  public static final int resIndex201 = 1;
  public static final int resIndex202 = 4;
  public static final int resIndex203 = 19;
  public static final int resIndex204 = 29;
  public static final int resIndex205 = 1;
  public static final int resIndex206 = 7;
  public static final int resIndex207 = 5;
  public static final int resIndex208 = 20;
  public static final int resIndex209 = 30;
  public static final int resIndex210 = 8;
  public static final int resIndex211 = 6;
  public static final int resIndex212 = 0;
  public static final int resIndex213 = 21;
  public static final int resIndex214 = 31;
  public static final int resIndex215 = 9;
  public static final int resIndex216 = 0;
  public static final int resIndex217 = 7;
  public static final int resIndex218 = 1;
  public static final int resIndex219 = 22;
  public static final int resIndex220 = 32;
  public static final int resIndex221 = 10;
  public static final int resIndex222 = 8;
  public static final int resIndex223 = 2;
  public static final int resIndex224 = 23;
  public static final int resIndex225 = 33;
  public static final int resIndex226 = 11;
  public static final int resIndex227 = 0;
  public static final int resIndex228 = 3;
  public static final int resIndex229 = 24;
  public static final int resIndex230 = 34;
  public static final int resIndex231 = 12;
  public static final int resIndex232 = 1;
  public static final int resIndex233 = 0;
  public static final int resIndex234 = 4;
  public static final int resIndex235 = 35;
  public static final int resIndex236 = 13;
  public static final int resIndex237 = 1;
  public static final int resIndex238 = 5;
  public static final int resIndex239 = 0;
  public static final int resIndex240 = 36;
  public static final int resIndex241 = 0;
  public static final int resIndex242 = 14;
  public static final int resIndex243 = 2;
  public static final int resIndex244 = 6;
  public static final int resIndex245 = 1;
  public static final int resIndex246 = 37;
  public static final int resIndex247 = 1;
  public static final int resIndex248 = 15;
  public static final int resIndex249 = 3;
  public static final int resIndex250 = 7;
  public static final int resIndex251 = 2;
  public static final int resIndex252 = 38;
  public static final int resIndex253 = 2;
  public static final int resIndex254 = 16;
  public static final int resIndex255 = 0;
  public static final int resIndex256 = 4;
  public static final int resIndex257 = 8;
  public static final int resIndex258 = 3;
  public static final int resIndex259 = 39;
  public static final int resIndex260 = 3;
  public static final int resIndex261 = 17;
  public static final int resIndex262 = 1;
  public static final int resIndex263 = 5;
  public static final int resIndex264 = 9;
  public static final int resIndex265 = 4;
  public static final int resIndex266 = 40;
  public static final int resIndex267 = 4;
  public static final int resIndex268 = 18;
  public static final int resIndex269 = 2;
  public static final int resIndex270 = 6;
  public static final int resIndex271 = 5;
  /**
   * Last int constant. The arrays below are literal lists that use none of these constants, so
   * changing a constant never alters an array.
   */
  public static final int resIndex272 = 41;
  /**
   * First array field. Reading a constant above does not start class initialization, but reading
   * any array field does, and that builds every array. This array has 29 ids, so its valid
   * positions run from 0 to 28. The id 2130968893 sits at position 12 here, at 3 in dialogAttrIds
   * and at 1 in chipAttrIds, so a position means something only together with its array.
   */
  public static final int[] themeAttrIds = {2130968645, 2130968652, 2130968653, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968846, 2130968867, 2130968868, 2130968893, 2130968980, 2130968988, 2130968997, 2130968998, 2130969001, 2130969012, 2130969026, 2130969137, 2130969213, 2130969266, 2130969275, 2130969276, 2130969370, 2130969373, 2130969462, 2130969472};
  /**
   * Holds a single id, so 0 is its only valid position. The same id also opens attrIds10 and
   * attrIds24.
   */
  public static final int[] backgroundAttrIds = {16842931};
  /**
   * Holds a single id, which is also the first id of attrIds2 and sits at position 3 of attrIds68.
   */
  public static final int[] maxWidthAttrIds = {16843071};
  /**
   * Has zero length: a loop over it runs no times, and indexing it at any position, 0 included,
   * throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] emptyAttrIds = {};
  /**
   * Five of its six ids also appear in themeAttrIds, but at different positions: 2130968980 is at
   * position 3 here and at 13 there.
   */
  public static final int[] toolbarAttrIds = {2130968645, 2130968652, 2130968755, 2130968980, 2130969373, 2130969472};
  /**
   * Because the ids are ascending, Arrays.binarySearch(spinnerAttrIds, 2130969013) returns 1. For
   * an id below 2130968914 it returns -1, which is the negative form of insertion point 0. An id
   * inserted out of order would make such searches unreliable.
   */
  public static final int[] spinnerAttrIds = {2130968914, 2130969013};
  /**
   * Holds eight ids. Its first id, 16842994, is also at position 1 of attrIds61 and of attrIds72.
   */
  public static final int[] textAppearanceAttrIds = {16842994, 2130968703, 2130968704, 2130969126, 2130969127, 2130969209, 2130969323, 2130969335};
  /**
   * Has the same six ids in the same order as attrIds57, but the two are separate objects: ==
   * between them is false while Arrays.equals is true.
   */
  public static final int[] marginAttrIds = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  public static final int[] paddingAttrIds = {16842960, 16843161};
  /**
   * Its first id, 16843161, is also the last id of paddingAttrIds and the only id of attrIds58.
   */
  public static final int[] colorAttrIds = {16843161, 16843849, 16843850, 16843851};
  public static final int[] dialogAttrIds = {16842964, 16843919, 16844096, 2130968893, 2130968915, 2130969117, 2130969118, 2130969364};
  public static final int[] buttonAttrIds = {2130969358, 2130969359, 2130969361, 2130969362};
  public static final int[] cardAttrIds = {2130969115, 2130969116};
  public static final int[] gradientAttrIds = {16843033, 2130969348, 2130969460, 2130969461};
  public static final int[] shapeAttrIds = {16843074, 2130969456, 2130969457, 2130969458};
  public static final int[] sizeAttrIds = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
  /**
   * Holds 21 ids, at positions 0 to 20. Its ids 2130968960, 2130968969, 2130969414 and 2130969442
   * are also the last four of attrIds63.
   */
  public static final int[] tabLayoutAttrIds = {16842804, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968876, 2130968877, 2130968878, 2130968879, 2130968881, 2130968882, 2130968883, 2130968884, 2130968938, 2130968960, 2130968969, 2130969048, 2130969120, 2130969414, 2130969442};
  /**
   * By far the longest array. Because its ids are ascending, a binary search finds a position in a
   * handful of comparisons, while a linear scan may walk the whole array before reporting that an
   * id is absent.
   */
  public static final int[] navigationAttrIds = {16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968613, 2130968619, 2130968620, 2130968621, 2130968622, 2130968637, 2130968678, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968705, 2130968706, 2130968718, 2130968725, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968774, 2130968775, 2130968781, 2130968817, 2130968864, 2130968865, 2130968866, 2130968869, 2130968871, 2130968887, 2130968888, 2130968890, 2130968891, 2130968892, 2130968997, 2130969011, 2130969122, 2130969123, 2130969124, 2130969125, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969237, 2130969238, 2130969239, 2130969265, 2130969267, 2130969280, 2130969282, 2130969283, 2130969284, 2130969308, 2130969309, 2130969310, 2130969311, 2130969345, 2130969346, 2130969381, 2130969425, 2130969427, 2130969428, 2130969429, 2130969431, 2130969432, 2130969433, 2130969434, 2130969437, 2130969438, 2130969474, 2130969475, 2130969476, 2130969477, 2130969509, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527};
  public static final int[] progressAttrIds = {2130968646, 2130968656, 2130968658, 2130968999, 2130969182, 2130969217, 2130969508};
  public static final int[] chipAttrIds = {2130968654, 2130968893, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968989, 2130969229, 2130969231, 2130969232};
  public static final int[] checkboxAttrIds = {2130968654, 2130968893, 2130969018, 2130969021, 2130969023, 2130969024, 2130969027, 2130969039, 2130969040, 2130969041, 2130969047, 2130969189};
  public static final int[] switchAttrIds = {16843840, 2130968654, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130968974, 2130969313, 2130969316};
  /**
   * Holds one id, so position 0 is its only valid index.
   */
  public static final int[] attrIds1 = {2130968623};
  public static final int[] attrIds2 = {16843071, 16843072, 2130968709, 2130968710, 2130968711, 2130968713, 2130968714, 2130968715, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814};
  public static final int[] attrIds3 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968721, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968741, 2130968742, 2130968743, 2130968745, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968904, 2130968987, 2130969002, 2130969006, 2130969294, 2130969313, 2130969316, 2130969320, 2130969439, 2130969443};
  public static final int[] attrIds4 = {2130968720, 2130968737, 2130968738, 2130968739, 2130969312, 2130969336, 2130969337};
  public static final int[] attrIds5 = {2130968758, 2130968759, 2130968815, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130969185, 2130969298, 2130969300, 2130969365, 2130969462, 2130969463, 2130969473};
  public static final int[] attrIds6 = {2130969057, 2130969058};
  public static final int[] attrIds7 = {16843173, 16843551, 2130968624};
  public static final int[] attrIds8 = {16843015, 2130968701, 2130968707, 2130968708};
  public static final int[] attrIds9 = {2130969044, 2130969363};
  public static final int[] attrIds10 = {16842931, 2130969054, 2130969055, 2130969056, 2130969101, 2130969110, 2130969111};
  public static final int[] attrIds11 = {2130968634, 2130968635, 2130968659, 2130968760, 2130968880, 2130968973, 2130969344, 2130969446};
  public static final int[] attrIds12 = {2130968893, 2130968923, 2130968987, 2130969320, 2130969333};
  public static final int[] attrIds13 = {2130968664, 2130968665};
  public static final int[] attrIds14 = {16842766, 2130968654, 2130968655, 2130968677, 2130968893, 2130968904, 2130968930, 2130968931, 2130968987, 2130969000, 2130969184, 2130969273, 2130969294, 2130969313, 2130969316, 2130969320, 2130969502};
  /**
   * Its one id is the first id of attrIds13, so attrIds15 is a prefix of that array.
   */
  public static final int[] attrIds15 = {2130968664};
  public static final int[] attrIds16 = {2130969035, 2130969121};
  public static final int[] attrIds17 = {2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967};
  public static final int[] attrIds18 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968959, 2130968968, 2130968969, 2130968970, 2130969499};
  public static final int[] attrIds19 = {16843017, 16843264, 2130968971};
  public static final int[] attrIds20 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
  public static final int[] attrIds21 = {16843173, 16844052};
  /**
   * Matches the last three ids of chipAttrIds in order, but starts at position 0 here instead of
   * 8.
   */
  public static final int[] attrIds22 = {2130969229, 2130969231, 2130969232};
  public static final int[] attrIds23 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968868, 2130968870, 2130969188, 2130969319};
  public static final int[] attrIds24 = {16842931, 16842996, 16842997, 16843137};
  public static final int[] attrIds25 = {16843436, 16843437};
  public static final int[] attrIds26 = {2130968647, 2130968648, 2130968649, 2130968650};
  public static final int[] attrIds27 = {2130969159, 2130969160, 2130969161, 2130969162, 2130969163};
  /**
   * Its only id is also at position 2 of attrIds50.
   */
  public static final int[] attrIds28 = {16843296};
  public static final int[] attrIds29 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655, 2130968825, 2130968893, 2130969001, 2130969003, 2130969004, 2130969005, 2130969007, 2130969008, 2130969294, 2130969313, 2130969316, 2130969366, 2130969367};
  public static final int[] attrIds30 = {2130968719, 2130969312, 2130969337};
  public static final int[] attrIds31 = {16843277, 2130968851, 2130968852, 2130968853, 2130968854, 2130969281, 2130969529, 2130969530, 2130969531};
  public static final int[] attrIds32 = {16843191, 16843192, 16843193, 16843194, 2130969019, 2130969028, 2130969029, 2130969036, 2130969037, 2130969041};
  public static final int[] attrIds33 = {16843237, 2130968712, 2130968721, 2130968723, 2130969294, 2130969313, 2130969316, 2130969360, 2130969366, 2130969367};
  public static final int[] attrIds34 = {2130968707, 2130969503};
  /**
   * Has the same contents as attrIds34 but is a separate array object. Its second id is the only
   * id of attrIds60.
   */
  public static final int[] attrIds35 = {2130968707, 2130969503};
  /**
   * This pair of ids also turns up, in the same order, in attrIds3, attrIds14, attrIds29,
   * attrIds33, attrIds52, attrIds65 and switchAttrIds, and it forms the first two ids of
   * attrIds52.
   */
  public static final int[] attrIds36 = {2130969313, 2130969316};
  public static final int[] attrIds37 = {16844159, 2130969120};
  /**
   * Equals attrIds37 with 16842804 put in front, so each id shared with attrIds37 sits one
   * position later here.
   */
  public static final int[] attrIds38 = {16842804, 16844159, 2130969120};
  public static final int[] attrIds39 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
  public static final int[] attrIds40 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968625, 2130968803, 2130969007, 2130969008, 2130969218, 2130969318, 2130969479};
  public static final int[] attrIds41 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969272, 2130969368};
  public static final int[] attrIds42 = {16842964, 16842973, 16843039, 2130968893, 2130968979, 2130969018, 2130969020, 2130969022, 2130969023, 2130969024, 2130969025, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969038, 2130969041, 2130969189};
  public static final int[] attrIds43 = {16843126, 16843465, 2130969226};
  /**
   * attrIds44, attrIds45, attrIds48 and attrIds49 each hold one id, so position 0 is the only
   * valid index in each of them.
   */
  public static final int[] attrIds44 = {2130969357};
  public static final int[] attrIds45 = {2130969507};
  public static final int[] attrIds46 = {2130969228, 2130969236};
  public static final int[] attrIds47 = {16842948, 16842987, 16842993, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130969053, 2130969292, 2130969343, 2130969349};
  public static final int[] attrIds48 = {2130969015};
  public static final int[] attrIds49 = {2130968671};
  public static final int[] attrIds50 = {16842970, 16843039, 16843296, 16843364, 2130968748, 2130968794, 2130968857, 2130968975, 2130969010, 2130969050, 2130969278, 2130969279, 2130969306, 2130969307, 2130969369, 2130969377, 2130969511};
  public static final int[] attrIds51 = {2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830};
  public static final int[] attrIds52 = {2130969313, 2130969316, 2130969366, 2130969367};
  public static final int[] attrIds53 = {16842788, 16843078, 16843486, 16843487, 2130968977, 2130968978, 2130969045, 2130969046, 2130969447, 2130969448, 2130969449, 2130969453, 2130969454, 2130969455, 2130969485, 2130969486, 2130969487, 2130969488};
  public static final int[] attrIds54 = {2130969340, 2130969341, 2130969342};
  public static final int[] attrIds55 = {16843039, 2130968611, 2130968628, 2130968651, 2130968654, 2130968655, 2130968893, 2130969180};
  public static final int[] attrIds56 = {16842930, 16843126, 16843131, 16843362, 2130969266};
  public static final int[] attrIds57 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  public static final int[] attrIds58 = {16843161};
  public static final int[] attrIds59 = {16843044, 16843045, 16843074, 2130969322, 2130969347, 2130969379, 2130969380, 2130969382, 2130969450, 2130969451, 2130969452, 2130969484, 2130969489, 2130969490};
  public static final int[] attrIds60 = {2130969503};
  public static final int[] attrIds61 = {16842754, 16842994, 16843087};
  /**
   * Holds 25 ids: 2130969383 through 2130969404 without a break, then 2130969406 to 2130969408,
   * skipping 2130969405. Position 22 therefore holds 2130969406, not 2130969405.
   */
  public static final int[] attrIds62 = {2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969406, 2130969407, 2130969408};
  public static final int[] attrIds63 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968960, 2130968969, 2130969414, 2130969442};
  public static final int[] attrIds64 = {2130969440};
  /**
   * Begins with three smaller ids, then continues in ascending order through a long run of larger
   * ones, which keeps the array sorted as a whole.
   */
  public static final int[] attrIds65 = {16842766, 16842906, 16843088, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968981, 2130968982, 2130968983, 2130968984, 2130968993, 2130968994, 2130968995, 2130968996, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969253, 2130969254, 2130969255, 2130969269, 2130969270, 2130969271, 2130969313, 2130969316, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969374, 2130969375, 2130969376};
  public static final int[] attrIds66 = {16842804, 2130968902, 2130968903};
  public static final int[] attrIds67 = {16842927, 16843072, 2130968702, 2130968756, 2130968757, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130969137, 2130969138, 2130969181, 2130969189, 2130969211, 2130969212, 2130969266, 2130969370, 2130969371, 2130969372, 2130969462, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471};
  public static final int[] attrIds68 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968654};
  public static final int[] attrIds69 = {16842752, 16842970, 2130969230, 2130969233, 2130969444};
  public static final int[] attrIds70 = {16842964, 2130968654, 2130968655};
  public static final int[] attrIds71 = {16842948};
  /**
   * Last array. Its first id matches the first of paddingAttrIds, and its second matches the first
   * of textAppearanceAttrIds.
   */
  public static final int[] attrIds72 = {16842960, 16842994, 16842995};
}
