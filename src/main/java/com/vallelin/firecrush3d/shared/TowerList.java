package com.vallelin.firecrush3d.shared;

import com.badlogic.gdx.graphics.Color;
import com.vallelin.firecrush3d.model.Theme;

import java.util.ArrayList;

/**
 * Themes are told apart by position, not by tower id. The 60 entries form three blocks of 20, and
 * each block uses every tower id from tower_1 to tower_20 exactly once. So every id appears three
 * times, each time with different colors. Inserting, removing or reordering an entry shifts the
 * theme at every later index.
 */
final class TowerList extends ArrayList<Theme> {
		TowerList(){
			// Indices 0 to 19 give tower_1 to tower_20 in order, each with its own five-color tail
			// after the fourth argument. The later blocks only recombine these 20 tails with other
			// tower ids. In every entry the first two strings are equal and the third is water_1.
			// A new tower id needs matching entries in TowerDelays and in whatever resolves the
			// model by name.
			add(new Theme("tower_1", "tower_1", "water_1", (Color.ORANGE), Palette.GROUP_0_0, Palette.GROUP_0_1, Palette.GROUP_0_2, (Color.PINK), (Color.DARK_GRAY)));
			// The Color constants here are shared libGDX objects, and libGDX colors are mutable.
			// Changing one in place recolors every theme that holds it and every other user of
			// that constant.
			add(new Theme("tower_2", "tower_2", "water_1", (Color.ORANGE), (Color.YELLOW), (Color.CYAN), (Color.BLUE), (Color.RED), Palette.GROUP_5_6));
			add(new Theme("tower_3", "tower_3", "water_1", (Color.ORANGE), Palette.GROUP_7_0, (Color.PINK), (Color.MAGENTA), Palette.GROUP_8_0, Palette.GROUP_8_1));
			add(new Theme("tower_4", "tower_4", "water_1", (Color.ORANGE), Palette.GROUP_9_0, (Color.CORAL), (Color.ORANGE), Palette.GROUP_10_0, Palette.GROUP_10_1));
			// GOLD in the fourth slot appears only with the GROUP_11/GROUP_12 tail. Its copies at
			// indices 36 and 57 keep GOLD as well; all other entries use ORANGE.
			add(new Theme("tower_5", "tower_5", "water_1", (Color.GOLD), Palette.GROUP_11_0, Palette.GROUP_11_1, (Color.FOREST), Palette.GROUP_12_0, Palette.GROUP_12_1));
			add(new Theme("tower_6", "tower_6", "water_1", (Color.ORANGE), Palette.GROUP_13_0, Palette.GROUP_13_1, Palette.GROUP_13_2, Palette.GROUP_14_0, Palette.GROUP_14_1));
			// The tails of tower_7 and tower_11 both carry YELLOW and GOLDENROD but differ in
			// their Palette groups, so they are distinct tails.
			add(new Theme("tower_7", "tower_7", "water_1", (Color.ORANGE), Palette.GROUP_15_0, (Color.YELLOW), (Color.GOLDENROD), Palette.GROUP_16_0, Palette.GROUP_16_1));
			add(new Theme("tower_8", "tower_8", "water_1", (Color.ORANGE), (Color.SKY), (Color.BLUE), (Color.ROYAL), Palette.GROUP_17_0, Palette.GROUP_17_1));
			add(new Theme("tower_9", "tower_9", "water_1", (Color.ORANGE), (Color.YELLOW), Palette.GROUP_18_0, Palette.GROUP_18_1, Palette.GROUP_19_0, Palette.GROUP_19_1));
			add(new Theme("tower_10", "tower_10", "water_1", (Color.ORANGE), Palette.GROUP_20_0, Palette.GROUP_20_1, Palette.GROUP_20_2, Palette.GROUP_21_0, Palette.GROUP_21_1));
			add(new Theme("tower_11", "tower_11", "water_1", (Color.ORANGE), Palette.GROUP_22_0, (Color.YELLOW), (Color.GOLDENROD), Palette.GROUP_23_0, Palette.GROUP_23_1));
			add(new Theme("tower_12", "tower_12", "water_1", (Color.ORANGE), Palette.GROUP_24_0, Palette.GROUP_24_1, Palette.GROUP_24_2, Palette.GROUP_25_0, Palette.GROUP_25_1));
			add(new Theme("tower_13", "tower_13", "water_1", (Color.ORANGE), Palette.GROUP_26_0, Palette.GROUP_26_1, Palette.GROUP_26_2, Palette.GROUP_27_0, Palette.GROUP_27_1));
			add(new Theme("tower_14", "tower_14", "water_1", (Color.ORANGE), Palette.GROUP_28_0, Palette.GROUP_28_1, Palette.GROUP_28_2, Palette.GROUP_29_0, Palette.GROUP_29_1));
			add(new Theme("tower_15", "tower_15", "water_1", (Color.ORANGE), Palette.GROUP_30_0, Palette.GROUP_30_1, Palette.GROUP_30_2, Palette.GROUP_31_0, Palette.GROUP_31_1));
			add(new Theme("tower_16", "tower_16", "water_1", (Color.ORANGE), Palette.GROUP_32_0, Palette.GROUP_32_1, Palette.GROUP_32_2, Palette.GROUP_33_0, Palette.GROUP_33_1));
			add(new Theme("tower_17", "tower_17", "water_1", (Color.ORANGE), Palette.GROUP_34_0, Palette.GROUP_34_1, Palette.GROUP_34_2, Palette.GROUP_35_0, Palette.GROUP_35_1));
			add(new Theme("tower_18", "tower_18", "water_1", (Color.ORANGE), Palette.GROUP_36_0, Palette.GROUP_36_1, Palette.GROUP_36_2, Palette.GROUP_37_0, Palette.GROUP_37_1));
			add(new Theme("tower_19", "tower_19", "water_1", (Color.ORANGE), Palette.GROUP_38_0, Palette.GROUP_38_1, Palette.GROUP_38_2, Palette.GROUP_39_0, Palette.GROUP_39_1));
			add(new Theme("tower_20", "tower_20", "water_1", (Color.ORANGE), Palette.GROUP_40_0, Palette.GROUP_40_1, Palette.GROUP_40_2, Palette.GROUP_41_0, Palette.GROUP_41_1));	
			// Indices 20 to 39 use each of the 20 tails exactly once, on a tower id other than the
			// one it had at indices 0 to 19. For example, this tower_4 takes the tail of tower_9
			// at index 8.
			add(new Theme("tower_4", "tower_4", "water_1", (Color.ORANGE), (Color.YELLOW), Palette.GROUP_18_0, Palette.GROUP_18_1, Palette.GROUP_19_0, Palette.GROUP_19_1));
			add(new Theme("tower_12", "tower_12", "water_1", (Color.ORANGE), Palette.GROUP_0_0, Palette.GROUP_0_1, Palette.GROUP_0_2, (Color.PINK), (Color.DARK_GRAY)));	
			add(new Theme("tower_3", "tower_3", "water_1", (Color.ORANGE), Palette.GROUP_20_0, Palette.GROUP_20_1, Palette.GROUP_20_2, Palette.GROUP_21_0, Palette.GROUP_21_1));	
			add(new Theme("tower_8", "tower_8", "water_1", (Color.ORANGE), Palette.GROUP_22_0, (Color.YELLOW), (Color.GOLDENROD), Palette.GROUP_23_0, Palette.GROUP_23_1));
			add(new Theme("tower_19", "tower_19", "water_1", (Color.ORANGE), (Color.YELLOW), (Color.CYAN), (Color.BLUE), (Color.RED), Palette.GROUP_5_6));
			add(new Theme("tower_10", "tower_10", "water_1", (Color.ORANGE), Palette.GROUP_7_0, (Color.PINK), (Color.MAGENTA), Palette.GROUP_8_0, Palette.GROUP_8_1));
			add(new Theme("tower_2", "tower_2", "water_1", (Color.ORANGE), Palette.GROUP_38_0, Palette.GROUP_38_1, Palette.GROUP_38_2, Palette.GROUP_39_0, Palette.GROUP_39_1));
			add(new Theme("tower_14", "tower_14", "water_1", (Color.ORANGE), Palette.GROUP_40_0, Palette.GROUP_40_1, Palette.GROUP_40_2, Palette.GROUP_41_0, Palette.GROUP_41_1));
			add(new Theme("tower_9", "tower_9", "water_1", (Color.ORANGE), Palette.GROUP_9_0, (Color.CORAL), (Color.ORANGE), Palette.GROUP_10_0, Palette.GROUP_10_1));
			add(new Theme("tower_11", "tower_11", "water_1", (Color.ORANGE), (Color.SKY), (Color.BLUE), (Color.ROYAL), Palette.GROUP_17_0, Palette.GROUP_17_1));
			add(new Theme("tower_13", "tower_13", "water_1", (Color.ORANGE), Palette.GROUP_36_0, Palette.GROUP_36_1, Palette.GROUP_36_2, Palette.GROUP_37_0, Palette.GROUP_37_1));
			add(new Theme("tower_1", "tower_1", "water_1", (Color.ORANGE), Palette.GROUP_24_0, Palette.GROUP_24_1, Palette.GROUP_24_2, Palette.GROUP_25_0, Palette.GROUP_25_1));
			add(new Theme("tower_18", "tower_18", "water_1", (Color.ORANGE), Palette.GROUP_26_0, Palette.GROUP_26_1, Palette.GROUP_26_2, Palette.GROUP_27_0, Palette.GROUP_27_1));
			add(new Theme("tower_20", "tower_20", "water_1", (Color.ORANGE), Palette.GROUP_28_0, Palette.GROUP_28_1, Palette.GROUP_28_2, Palette.GROUP_29_0, Palette.GROUP_29_1));
			add(new Theme("tower_5", "tower_5", "water_1", (Color.ORANGE), Palette.GROUP_30_0, Palette.GROUP_30_1, Palette.GROUP_30_2, Palette.GROUP_31_0, Palette.GROUP_31_1));
			add(new Theme("tower_6", "tower_6", "water_1", (Color.ORANGE), Palette.GROUP_34_0, Palette.GROUP_34_1, Palette.GROUP_34_2, Palette.GROUP_35_0, Palette.GROUP_35_1));
			add(new Theme("tower_15", "tower_15", "water_1", (Color.GOLD), Palette.GROUP_11_0, Palette.GROUP_11_1, (Color.FOREST), Palette.GROUP_12_0, Palette.GROUP_12_1));
			add(new Theme("tower_17", "tower_17", "water_1", (Color.ORANGE), Palette.GROUP_13_0, Palette.GROUP_13_1, Palette.GROUP_13_2, Palette.GROUP_14_0, Palette.GROUP_14_1));
			add(new Theme("tower_7", "tower_7", "water_1", (Color.ORANGE), Palette.GROUP_32_0, Palette.GROUP_32_1, Palette.GROUP_32_2, Palette.GROUP_33_0, Palette.GROUP_33_1));
			add(new Theme("tower_16", "tower_16", "water_1", (Color.ORANGE), Palette.GROUP_15_0, (Color.YELLOW), (Color.GOLDENROD), Palette.GROUP_16_0, Palette.GROUP_16_1));
			// Indices 40 to 59 are a third shuffle of the same kind: each tail and each tower id
			// appears once. Here tower_17 takes the tail of tower_2 at index 1.
			add(new Theme("tower_17", "tower_17", "water_1", (Color.ORANGE), (Color.YELLOW), (Color.CYAN), (Color.BLUE), (Color.RED), Palette.GROUP_5_6));
			add(new Theme("tower_19", "tower_19", "water_1", (Color.ORANGE), Palette.GROUP_13_0, Palette.GROUP_13_1, Palette.GROUP_13_2, Palette.GROUP_14_0, Palette.GROUP_14_1));
			add(new Theme("tower_7", "tower_7", "water_1", (Color.ORANGE), (Color.SKY), (Color.BLUE), (Color.ROYAL), Palette.GROUP_17_0, Palette.GROUP_17_1));	
			add(new Theme("tower_13", "tower_13", "water_1", (Color.ORANGE), Palette.GROUP_0_0, Palette.GROUP_0_1, Palette.GROUP_0_2, (Color.PINK), (Color.DARK_GRAY)));
			add(new Theme("tower_20", "tower_20", "water_1", (Color.ORANGE), Palette.GROUP_7_0, (Color.PINK), (Color.MAGENTA), Palette.GROUP_8_0, Palette.GROUP_8_1));
			add(new Theme("tower_15", "tower_15", "water_1", (Color.ORANGE), (Color.YELLOW), Palette.GROUP_18_0, Palette.GROUP_18_1, Palette.GROUP_19_0, Palette.GROUP_19_1));	
			add(new Theme("tower_12", "tower_12", "water_1", (Color.ORANGE), Palette.GROUP_22_0, (Color.YELLOW), (Color.GOLDENROD), Palette.GROUP_23_0, Palette.GROUP_23_1));	
			add(new Theme("tower_3", "tower_3", "water_1", (Color.ORANGE), Palette.GROUP_40_0, Palette.GROUP_40_1, Palette.GROUP_40_2, Palette.GROUP_41_0, Palette.GROUP_41_1));
			add(new Theme("tower_11", "tower_11", "water_1", (Color.ORANGE), Palette.GROUP_24_0, Palette.GROUP_24_1, Palette.GROUP_24_2, Palette.GROUP_25_0, Palette.GROUP_25_1));
			add(new Theme("tower_1", "tower_1", "water_1", (Color.ORANGE), Palette.GROUP_26_0, Palette.GROUP_26_1, Palette.GROUP_26_2, Palette.GROUP_27_0, Palette.GROUP_27_1));
			add(new Theme("tower_8", "tower_8", "water_1", (Color.ORANGE), Palette.GROUP_15_0, (Color.YELLOW), (Color.GOLDENROD), Palette.GROUP_16_0, Palette.GROUP_16_1));
			add(new Theme("tower_4", "tower_4", "water_1", (Color.ORANGE), Palette.GROUP_28_0, Palette.GROUP_28_1, Palette.GROUP_28_2, Palette.GROUP_29_0, Palette.GROUP_29_1));
			add(new Theme("tower_9", "tower_9", "water_1", (Color.ORANGE), Palette.GROUP_30_0, Palette.GROUP_30_1, Palette.GROUP_30_2, Palette.GROUP_31_0, Palette.GROUP_31_1));
			add(new Theme("tower_16", "tower_16", "water_1", (Color.ORANGE), Palette.GROUP_20_0, Palette.GROUP_20_1, Palette.GROUP_20_2, Palette.GROUP_21_0, Palette.GROUP_21_1));	
			add(new Theme("tower_10", "tower_10", "water_1", (Color.ORANGE), Palette.GROUP_32_0, Palette.GROUP_32_1, Palette.GROUP_32_2, Palette.GROUP_33_0, Palette.GROUP_33_1));
			add(new Theme("tower_5", "tower_5", "water_1", (Color.ORANGE), Palette.GROUP_36_0, Palette.GROUP_36_1, Palette.GROUP_36_2, Palette.GROUP_37_0, Palette.GROUP_37_1));
			add(new Theme("tower_2", "tower_2", "water_1", (Color.ORANGE), Palette.GROUP_34_0, Palette.GROUP_34_1, Palette.GROUP_34_2, Palette.GROUP_35_0, Palette.GROUP_35_1));
			add(new Theme("tower_18", "tower_18", "water_1", (Color.GOLD), Palette.GROUP_11_0, Palette.GROUP_11_1, (Color.FOREST), Palette.GROUP_12_0, Palette.GROUP_12_1));
			add(new Theme("tower_6", "tower_6", "water_1", (Color.ORANGE), Palette.GROUP_38_0, Palette.GROUP_38_1, Palette.GROUP_38_2, Palette.GROUP_39_0, Palette.GROUP_39_1));
			add(new Theme("tower_14", "tower_14", "water_1", (Color.ORANGE), Palette.GROUP_9_0, (Color.CORAL), (Color.ORANGE), Palette.GROUP_10_0, Palette.GROUP_10_1));
		}
	}
