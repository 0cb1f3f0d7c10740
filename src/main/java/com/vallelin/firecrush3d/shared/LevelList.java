/*
 * Builds a fixed in-memory table of 60 stages, numbered 1 to 60. Each stage is a StageData holding
 * its number and three ItemInfo entries, marked ONE, TWO and THREE in the trailing comments.
 * Everything is created in the constructor, which appends the stages in stage-number order, so
 * stage n sits at index n - 1 unless entries are later added or removed. Each ItemInfo takes an
 * integer and then three string slots. Where a slot is filled, its string follows the pattern
 * line_<slot>_<k>, with slot equal to the argument position and k between 1 and 4; any slot can
 * instead be null.
 */
package com.vallelin.firecrush3d.shared;

import com.vallelin.firecrush3d.model.ItemInfo;
import com.vallelin.firecrush3d.model.StageData;
import java.util.ArrayList;

/**
 * Package-private and final, so only code in com.vallelin.firecrush3d.shared can name it, and it
 * cannot be subclassed. Because it extends ArrayList, callers get the full mutable List API, so an
 * add, remove or set after construction changes what later index lookups return. Removing stage 5,
 * for example, would shift stage 6 from index 5 to index 4.
 */
final class LevelList extends ArrayList<StageData> {

    /**
     * Fills the whole table in one pass. Every construction creates new StageData and ItemInfo
     * objects, so two LevelList instances never share an entry object, and changing one instance
     * leaves the other untouched.
     */
    LevelList() {
        super();

        // Stage 1 lands at index 0. Traced against the slot pattern, ONE has the integer 12,
        // line_1_1 in the first slot, line_2_2 in the second and null in the third. TWO keeps the
        // first slot, leaves the second null and fills the third. THREE fills all three slots.
        this.add(new StageData(1,
                new ItemInfo(12, "line_1_1", "line_2_2", null), // ONE
                new ItemInfo(13, "line_1_1", null, "line_3_3"),  // TWO
                new ItemInfo(14, "line_1_1", "line_2_2", "line_3_1")));       // THREE

        // The integers of a stage's three entries are not kept in ascending order. Here ONE has
        // 16, TWO has 10 and THREE has 20, and nothing in this class sorts them, so any order has
        // to be imposed by whoever reads the list.
        this.add(new StageData(2,
                new ItemInfo(16, "line_1_2", null, "line_3_3"),  // ONE
                new ItemInfo(10, "line_1_2", "line_2_2", null), // TWO
                new ItemInfo(20, "line_1_3", null, "line_3_2")));      // THREE

        // A THREE entry does not always fill every slot: here its third slot is null. TWO leaves
        // its first slot null, which shows that a null can sit in the first position as well as in
        // the later ones.
        this.add(new StageData(3,
                new ItemInfo(19, "line_1_2", "line_2_1", null), // ONE
                new ItemInfo(22, null, "line_2_2", "line_3_3"), // TWO
                new ItemInfo(28, "line_1_1", "line_2_2", null)));       // THREE

        this.add(new StageData(4,
                new ItemInfo(25, "line_1_1", null, "line_3_3"),  // ONE
                new ItemInfo(26, "line_1_3", "line_2_2", null),  // TWO
                new ItemInfo(29, "line_1_4", "line_2_1", null))); // THREE


        this.add(new StageData(5,
                new ItemInfo(27, "line_1_3", "line_2_2", null),  // ONE
                new ItemInfo(30, "line_1_4", null, "line_3_1"), // TWO
                new ItemInfo(32, "line_1_2", "line_2_1", "line_3_1")));       // THREE

        this.add(new StageData(6,
                new ItemInfo(29, null, "line_2_4", "line_3_2"), // ONE
                new ItemInfo(32, "line_1_2", null, "line_3_1"), // TWO
                new ItemInfo(35, "line_1_4", "line_2_1", null)));       // THREE


        this.add(new StageData(7,
                new ItemInfo(31, "line_1_2", "line_2_4", null),  // ONE
                new ItemInfo(35, "line_1_3", null, "line_3_2"), // TWO
                new ItemInfo(40, null, "line_2_4", "line_3_1")));       // THREE


        // This is the first ONE entry with all three slots filled. In stages 1 to 7 every ONE
        // entry has exactly one null, but that holds only up to here, so the number of filled
        // slots cannot be inferred from the entry's position.
        this.add(new StageData(8,
                new ItemInfo(32, "line_1_1", "line_2_1", "line_3_1"), // ONE
                new ItemInfo(42, "line_1_2", "line_2_2", null),  // TWO
                new ItemInfo(44, "line_1_3", null, "line_3_3"))); // THREE


        this.add(new StageData(9,
                new ItemInfo(34, "line_1_4", "line_2_2", null), // ONE
                new ItemInfo(42, null, "line_2_1", "line_3_1"), // TWO
                new ItemInfo(45, "line_1_2", "line_2_1", "line_3_1"))); // THREE

        this.add(new StageData(10,
                new ItemInfo(37, "line_1_1", null, "line_3_4"), // ONE
                new ItemInfo(44, "line_1_3", "line_2_3", null), // TWO
                new ItemInfo(48, "line_1_1", "line_2_3", "line_3_2"))); // THREE


        // The integers do not rise steadily from stage to stage either. Stage 10's smallest value
        // is 37, while stage 11's ONE is 29, so a higher stage number does not imply larger
        // values.
        this.add(new StageData(11,
                new ItemInfo(29, null, "line_2_2", "line_3_2"),  // ONE
                new ItemInfo(37, "line_1_3", null, "line_3_3"),  // TWO
                new ItemInfo(40, "line_1_2", "line_2_4", "line_3_2"))); // THREE

        this.add(new StageData(12,
                new ItemInfo(31, "line_1_1", "line_2_4", null), // ONE
                new ItemInfo(41, "line_1_2", "line_2_3", null), // TWO
                new ItemInfo(52, "line_1_1", "line_2_4", "line_3_1"))); // THREE



        this.add(new StageData(13,
                new ItemInfo(37, "line_1_2", null, "line_3_1"),  // ONE
                new ItemInfo(47, "line_1_1", null, "line_3_1"),  // TWO
                new ItemInfo(51, "line_1_1", "line_2_1", "line_3_2"))); // THREE



        this.add(new StageData(14,
                new ItemInfo(40, null, "line_2_3", "line_3_1"), // ONE
                new ItemInfo(48, "line_1_2", "line_2_1", null), // TWO
                new ItemInfo(52, "line_1_2", "line_2_3", "line_3_1"))); // THREE


        this.add(new StageData(15,
                new ItemInfo(42, "line_1_3", "line_2_3", null), // ONE
                new ItemInfo(44, "line_1_4", null, "line_3_2"),  // TWO
                new ItemInfo(55, "line_1_2", "line_2_2", "line_3_1"))); // THREE

        this.add(new StageData(16,
                new ItemInfo(43, null, "line_2_4", "line_3_2"),  // ONE
                new ItemInfo(50, "line_1_4", null, "line_3_1"),  // TWO
                new ItemInfo(51, "line_1_4", "line_2_1", null))); // THREE

        this.add(new StageData(17,
                new ItemInfo(44, "line_1_3", null, "line_3_3"),  // ONE
                new ItemInfo(45, null, "line_2_1", "line_3_2"),  // TWO
                new ItemInfo(52, "line_1_3", "line_2_1", "line_3_1")));  // THREE


        this.add(new StageData(18,
                new ItemInfo(45, "line_1_3", "line_2_3", null), // ONE
                new ItemInfo(51, null, "line_2_4", "line_3_1"), // TWO
                new ItemInfo(60, "line_1_2", "line_2_1", "line_3_4"))); // THREE


        this.add(new StageData(19,
                new ItemInfo(46, null, "line_2_3", "line_3_1"), // ONE
                new ItemInfo(49, "line_1_3", null, "line_3_2"), // TWO
                new ItemInfo(58, "line_1_2", "line_2_4", null))); // THREE


        // ONE and TWO differ only in their first slot, line_1_1 against line_1_2. Both leave the
        // second slot null and share line_3_4 in the third, so two entries can be close without
        // being equal.
        this.add(new StageData(20,
                new ItemInfo(50, "line_1_1", null, "line_3_4"), // ONE
                new ItemInfo(52, "line_1_2", null, "line_3_4"), // TWO
                new ItemInfo(57, "line_1_3", "line_2_3", "line_3_1"))); // THREE


        this.add(new StageData(21,
                new ItemInfo(52, "line_1_4", null, "line_3_3"), // ONE
                new ItemInfo(48, null, "line_2_3", "line_3_1"), // TWO
                new ItemInfo(58, "line_1_2", "line_2_3", "line_3_4"))); // THREE



        this.add(new StageData(22,
                new ItemInfo(55, "line_1_1", "line_2_4", null), // ONE
                new ItemInfo(43, "line_1_2", "line_2_3", "line_3_2"), // TWO
                new ItemInfo(50, null, "line_2_3", "line_3_4"))); // THREE


        // ONE and THREE both carry the integer 51, so values can repeat within a single stage.
        // Stages 34 (64 twice) and 47 (78 twice) repeat values the same way.
        this.add(new StageData(23,
                new ItemInfo(51, "line_1_4", null, "line_3_2"), // ONE
                new ItemInfo(36, null, "line_2_3", "line_3_4"), // TWO
                new ItemInfo(51, "line_1_3", "line_2_1", "line_3_3"))); // THREE


        this.add(new StageData(24,
                new ItemInfo(44, "line_1_2", "line_2_3", null), // ONE
                new ItemInfo(49, "line_1_3", "line_2_3", null), // TWO
                new ItemInfo(57, "line_1_2", "line_2_1", "line_3_4"))); // THREE



        this.add(new StageData(25,
                new ItemInfo(39, "line_1_1", "line_2_4", null), // ONE
                new ItemInfo(49, "line_1_3", "line_2_3", null), // TWO
                new ItemInfo(60, "line_1_2", "line_2_3", "line_3_3"))); // THREE


        this.add(new StageData(26,
                new ItemInfo(42, null, "line_2_3", "line_3_1"), // ONE
                new ItemInfo(52, null, "line_2_4", "line_3_1"), // TWO
                new ItemInfo(62, "line_1_2", "line_2_3", "line_3_3"))); // THREE



        this.add(new StageData(27,
                new ItemInfo(44, null, "line_2_1", "line_3_1"), // ONE
                new ItemInfo(54, "line_1_3", null, "line_3_1"), // TWO
                new ItemInfo(64, "line_1_2", "line_2_3", "line_3_4"))); // THREE



        this.add(new StageData(28,
                new ItemInfo(41, "line_1_1", "line_2_1", "line_3_1"), // ONE
                new ItemInfo(51, "line_1_2", "line_2_2", "line_3_2"), // TWO
                new ItemInfo(61, "line_1_3", "line_2_3", "line_3_1"))); // THREE



        this.add(new StageData(29,
                new ItemInfo(57, "line_1_1", "line_2_4", null), // ONE
                new ItemInfo(47, "line_1_2", "line_2_1", "line_3_1"), // TWO
                new ItemInfo(67, "line_1_1", "line_2_2", "line_3_3"))); // THREE



        this.add(new StageData(30,
                new ItemInfo(39, "line_1_4", "line_2_1", null), // ONE
                new ItemInfo(49, "line_1_3", null, "line_3_4"), // TWO
                new ItemInfo(59, "line_1_1", "line_2_4", "line_3_1"))); // THREE


        this.add(new StageData(31,
                new ItemInfo(64, null, "line_2_1", "line_3_3"), // ONE
                new ItemInfo(38, "line_1_3", "line_2_3", null), // TWO
                new ItemInfo(60, "line_1_2", "line_2_3", "line_3_1"))); // THREE


        this.add(new StageData(32,
                new ItemInfo(68, "line_1_1", null, "line_3_1"), // ONE
                new ItemInfo(55, "line_1_2", "line_2_3", null), // TWO
                new ItemInfo(69, "line_1_3", null, "line_3_4"))); // THREE


        this.add(new StageData(33,
                new ItemInfo(58, "line_1_4", "line_2_1", "line_3_1"), // ONE
                new ItemInfo(45, "line_1_2", "line_2_3", null), // TWO
                new ItemInfo(63, "line_1_3", "line_2_1", "line_3_4"))); // THREE



        this.add(new StageData(34,
                new ItemInfo(59, "line_1_2", "line_2_2", null), // ONE
                new ItemInfo(64, "line_1_4", "line_2_1", "line_3_2"), // TWO
                new ItemInfo(64, "line_1_3", "line_2_1", "line_3_3"))); // THREE


        this.add(new StageData(35,
                new ItemInfo(60, "line_1_3", null, "line_3_1"), // ONE
                new ItemInfo(64, "line_1_2", "line_2_3", "line_3_1"), // TWO
                new ItemInfo(65, "line_1_1", "line_2_4", "line_3_1"))); // THREE


        this.add(new StageData(36,
                new ItemInfo(52, "line_1_4", null, "line_3_1"), // ONE
                new ItemInfo(63, "line_1_2", "line_2_1", "line_3_2"), // TWO
                new ItemInfo(46, "line_1_1", "line_2_3", "line_3_4"))); // THREE


        // ONE has only its second slot filled and both of the others null. This is one of two
        // entries in the table with two nulls; the other is stage 41's ONE.
        this.add(new StageData(37,
                new ItemInfo(44, null, "line_2_1", null), // ONE
                new ItemInfo(60, "line_1_3", "line_2_3", "line_3_1"), // TWO
                new ItemInfo(67, "line_1_2", null, "line_3_4"))); // THREE


        this.add(new StageData(38,
                new ItemInfo(53, "line_1_2", "line_2_1", null), // ONE
                new ItemInfo(61, "line_1_4", "line_2_1", null), // TWO
                new ItemInfo(70, "line_1_1", "line_2_4", "line_3_1"))); // THREE


        this.add(new StageData(39,
                new ItemInfo(54, null, "line_2_3", "line_3_1"), // ONE
                new ItemInfo(59, "line_1_3", "line_2_2", "line_3_1"), // TWO
                new ItemInfo(72, "line_1_2", "line_2_3", "line_3_2"))); // THREE


        this.add(new StageData(40,
                new ItemInfo(61, "line_1_1", "line_2_1", "line_3_1"), // ONE
                new ItemInfo(68, null, "line_2_3", "line_3_1"), // TWO
                new ItemInfo(69, "line_1_1", "line_2_2", "line_3_3"))); // THREE


        // ONE keeps only its first slot and leaves the second and third null. All three entries of
        // this stage share line_1_4 and differ in how many of the later slots they fill: none, one
        // and then two.
        this.add(new StageData(41,
                new ItemInfo(47, "line_1_4", null, null), // ONE
                new ItemInfo(58, "line_1_4", null, "line_3_1"), // TWO
                new ItemInfo(71, "line_1_4", "line_2_1", "line_3_1"))); // THREE


        this.add(new StageData(42,
                new ItemInfo(60, "line_1_2", "line_2_1", null),  // ONE
                new ItemInfo(71, "line_1_3", "line_2_1", "line_3_2"), // TWO
                new ItemInfo(77, "line_1_1", "line_2_4", "line_3_1"))); // THREE


        this.add(new StageData(43,
                new ItemInfo(62, "line_1_3", null, "line_3_1"), // ONE
                new ItemInfo(70, "line_1_1", "line_2_4", null), // TWO
                new ItemInfo(74, "line_1_4", "line_2_1", "line_3_1"))); // THREE



        this.add(new StageData(44,
                new ItemInfo(72, null, "line_2_1", "line_3_1"), // ONE
                new ItemInfo(74, "line_1_3", "line_2_3", "line_3_1"), // TWO
                new ItemInfo(76, "line_1_2", "line_2_3", "line_3_4"))); // THREE


        this.add(new StageData(45,
                new ItemInfo(58, "line_1_1", null, "line_3_4"), // ONE
                new ItemInfo(70, "line_1_1", "line_2_4", null),  // TWO
                new ItemInfo(81, "line_1_2", "line_2_3", "line_3_2"))); // THREE


        this.add(new StageData(46,
                new ItemInfo(76, "line_1_2", "line_2_2", null), // ONE
                new ItemInfo(77, null, "line_2_3", "line_3_1"), // TWO
                new ItemInfo(79, "line_1_3", "line_2_2", "line_3_1"))); // THREE


        // ONE and THREE share the integer 78 but differ in their strings, so an integer on its own
        // does not identify an entry within a stage.
        this.add(new StageData(47,
                new ItemInfo(78, "line_1_3", null, "line_3_3"), // ONE
                new ItemInfo(55, "line_1_3", "line_2_1", "line_3_1"), // TWO
                new ItemInfo(78, "line_1_4", null, "line_3_1"))); // THREE


        this.add(new StageData(48,
                new ItemInfo(67, "line_1_2", null, "line_3_4"), // ONE
                new ItemInfo(70, "line_1_3", "line_2_2", null), // TWO
                new ItemInfo(73, "line_1_2", "line_2_3", "line_3_1"))); // THREE


        this.add(new StageData(49,
                new ItemInfo(70, null, "line_2_1", "line_3_4"), // ONE
                new ItemInfo(72, "line_1_3", "line_2_2", "line_3_1"), // TWO
                new ItemInfo(76, "line_1_4", null, "line_3_3"))); // THREE


        // All three entries reuse line_1_3 in the first slot. Stage 52 does the same with
        // line_1_3, and stages 41 and 53 do it with line_1_4.
        this.add(new StageData(50,
                new ItemInfo(72, "line_1_3", "line_2_2", "line_3_1"), // ONE
                new ItemInfo(76, "line_1_3", null, "line_3_1"), // TWO
                new ItemInfo(78, "line_1_3", "line_2_3", "line_3_1"))); // THREE


        this.add(new StageData(51,
                new ItemInfo(75, "line_1_4", "line_2_1", null), // ONE
                new ItemInfo(70, "line_1_4", null, "line_3_2"), // TWO
                new ItemInfo(80, "line_1_2", "line_2_4", "line_3_1"))); // THREE


        this.add(new StageData(52,
                new ItemInfo(79, "line_1_3", "line_2_1", null), // ONE
                new ItemInfo(80, "line_1_3", "line_2_2", "line_3_1"), // TWO
                new ItemInfo(81, "line_1_3", "line_2_3", "line_3_1"))); // THREE


        // Every slot is filled in all three entries, and the entries differ only in the second
        // slot, which steps through line_2_1, line_2_2 and line_2_3.
        this.add(new StageData(53,
                new ItemInfo(74, "line_1_4", "line_2_1", "line_3_1"), // ONE
                new ItemInfo(76, "line_1_4", "line_2_2", "line_3_1"), // TWO
                new ItemInfo(83, "line_1_4", "line_2_3", "line_3_1"))); // THREE


        this.add(new StageData(54,
                new ItemInfo(77, null, "line_2_4", "line_3_1"), // ONE
                new ItemInfo(81, "line_1_3", null, "line_3_1"), // TWO
                new ItemInfo(86, "line_1_3", "line_2_2", "line_3_2"))); // THREE


        this.add(new StageData(55,
                new ItemInfo(81, "line_1_1", "line_2_2", "line_3_2"), // ONE
                new ItemInfo(80, "line_1_1", "line_2_3", "line_3_3"), // TWO
                new ItemInfo(88, "line_1_2", "line_2_3", "line_3_3"))); // THREE


        this.add(new StageData(56,
                new ItemInfo(78, "line_1_4", null, "line_3_1"), // ONE
                new ItemInfo(82, "line_1_3", "line_2_1", "line_3_1"), // TWO
                new ItemInfo(90, "line_1_4", "line_2_1", "line_3_1"))); // THREE


        this.add(new StageData(57,
                new ItemInfo(81, null, "line_2_4", "line_3_3"), // ONE
                new ItemInfo(85, "line_1_2", "line_2_2", "line_3_2"), // TWO
                new ItemInfo(92, "line_1_3", "line_2_3", "line_3_1"))); // THREE


        this.add(new StageData(58,
                new ItemInfo(85, "line_1_3", "line_2_1", "line_3_1"), // ONE
                new ItemInfo(88, "line_1_4", "line_2_1", "line_3_1"), // TWO
                new ItemInfo(95, "line_1_3", "line_2_2", "line_3_1"))); // THREE


        this.add(new StageData(59,
                new ItemInfo(87, "line_1_1", "line_2_1", "line_3_1"), // ONE
                new ItemInfo(96, "line_1_2", "line_2_3", "line_3_1"), // TWO
                new ItemInfo(99, "line_1_2", "line_2_1", "line_3_4"))); // THREE


        // This is the last stage, at index 59, which leaves the list with a size of 60. Its THREE
        // integer of 100 is the largest in the table; the smallest is the 10 in stage 2's TWO
        // entry.
        this.add(new StageData(60,
                new ItemInfo(90, "line_1_2", "line_2_2", "line_3_2"), // ONE
                new ItemInfo(95, "line_1_3", "line_2_2", "line_3_3"), // TWO
                new ItemInfo(100, "line_1_4", "line_2_1", "line_3_2"))); // THREE

    }
}
