/*
 * Lists sixty Theme entries in a fixed order, as three rounds of twenty. Each round names every id
 * from "tower_1" to "tower_20" once and uses each of twenty colour sets once. Each Theme gets the
 * tower id twice, "water_1", a leading colour and five more colours taken from libGDX Color
 * constants and Palette fields. Because this is an ArrayList, position matters: each id appears at
 * three indices, for example tower_7 at 6, 38 and 42.
 */
package com.vallelin.firecrush3d.shared;

import com.badlogic.gdx.graphics.Color;
import com.vallelin.firecrush3d.model.Theme;

import java.util.ArrayList;

final class TowerList extends ArrayList<Theme> {
		TowerList(){
			// First round, indices 0 to 19: tower_n sits at index n − 1. Below, "set n" means the
			// colours that tower_n has in this round; later rounds reuse these sets under other
			// ids.
			add(new Theme("tower_1", "tower_1", "water_1", (Color.ORANGE), Palette.palette01, Palette.palette02, Palette.palette03, (Color.PINK), (Color.DARK_GRAY)));
			// Set 2 returns at index 24 for tower_19 and at index 40 for tower_17.
			add(new Theme("tower_2", "tower_2", "water_1", (Color.ORANGE), (Color.YELLOW), (Color.CYAN), (Color.BLUE), (Color.RED), Palette.palette04));
			add(new Theme("tower_3", "tower_3", "water_1", (Color.ORANGE), Palette.palette05, (Color.PINK), (Color.MAGENTA), Palette.palette06, Palette.palette07));
			add(new Theme("tower_4", "tower_4", "water_1", (Color.ORANGE), Palette.palette08, (Color.CORAL), (Color.ORANGE), Palette.palette09, Palette.palette10));
			// Set 5 is the only one that leads with GOLD instead of ORANGE. GOLD stays with the
			// set wherever it is reused, under tower_15 and tower_18.
			add(new Theme("tower_5", "tower_5", "water_1", (Color.GOLD), Palette.palette11, Palette.palette12, (Color.FOREST), Palette.palette13, Palette.palette14));
			add(new Theme("tower_6", "tower_6", "water_1", (Color.ORANGE), Palette.palette15, Palette.palette16, Palette.palette17, Palette.palette18, Palette.palette19));
			add(new Theme("tower_7", "tower_7", "water_1", (Color.ORANGE), Palette.palette20, (Color.YELLOW), (Color.GOLDENROD), Palette.palette21, Palette.palette22));
			add(new Theme("tower_8", "tower_8", "water_1", (Color.ORANGE), (Color.SKY), (Color.BLUE), (Color.ROYAL), Palette.palette23, Palette.palette24));
			add(new Theme("tower_9", "tower_9", "water_1", (Color.ORANGE), (Color.YELLOW), Palette.palette25, Palette.palette26, Palette.palette27, Palette.palette28));
			add(new Theme("tower_10", "tower_10", "water_1", (Color.ORANGE), Palette.palette29, Palette.palette30, Palette.palette31, Palette.palette32, Palette.palette33));
			add(new Theme("tower_11", "tower_11", "water_1", (Color.ORANGE), Palette.palette34, (Color.YELLOW), (Color.GOLDENROD), Palette.palette35, Palette.palette36));
			add(new Theme("tower_12", "tower_12", "water_1", (Color.ORANGE), Palette.palette37, Palette.palette38, Palette.palette39, Palette.palette40, Palette.palette41));
			add(new Theme("tower_13", "tower_13", "water_1", (Color.ORANGE), Palette.palette42, Palette.palette43, Palette.palette44, Palette.palette45, Palette.palette46));
			// Set 14 reappears for tower_20 at index 33 and for tower_4 at index 51.
			add(new Theme("tower_14", "tower_14", "water_1", (Color.ORANGE), Palette.palette47, Palette.palette48, Palette.palette49, Palette.palette50, Palette.palette51));
			add(new Theme("tower_15", "tower_15", "water_1", (Color.ORANGE), Palette.palette52, Palette.palette53, Palette.palette54, Palette.palette55, Palette.palette56));
			add(new Theme("tower_16", "tower_16", "water_1", (Color.ORANGE), Palette.palette57, Palette.palette58, Palette.palette59, Palette.palette60, Palette.palette61));
			add(new Theme("tower_17", "tower_17", "water_1", (Color.ORANGE), Palette.palette62, Palette.palette63, Palette.palette64, Palette.palette65, Palette.palette66));
			add(new Theme("tower_18", "tower_18", "water_1", (Color.ORANGE), Palette.palette67, Palette.palette68, Palette.palette69, Palette.palette70, Palette.palette71));
			add(new Theme("tower_19", "tower_19", "water_1", (Color.ORANGE), Palette.palette72, Palette.palette73, Palette.palette74, Palette.palette75, Palette.palette76));
			// Round one ends here at index 19, with tower_20 on set 20.
			add(new Theme("tower_20", "tower_20", "water_1", (Color.ORANGE), Palette.palette77, Palette.palette78, Palette.palette79, Palette.palette80, Palette.palette81));	
			// Second round, indices 20 to 39: the same twenty ids and twenty sets, reshuffled so
			// that no tower gets the set it had in round one. Here tower_4 takes set 9.
			add(new Theme("tower_4", "tower_4", "water_1", (Color.ORANGE), (Color.YELLOW), Palette.palette25, Palette.palette26, Palette.palette27, Palette.palette28));
			// tower_12 borrows set 1, the colours tower_1 has at index 0.
			add(new Theme("tower_12", "tower_12", "water_1", (Color.ORANGE), Palette.palette01, Palette.palette02, Palette.palette03, (Color.PINK), (Color.DARK_GRAY)));	
			add(new Theme("tower_3", "tower_3", "water_1", (Color.ORANGE), Palette.palette29, Palette.palette30, Palette.palette31, Palette.palette32, Palette.palette33));	
			add(new Theme("tower_8", "tower_8", "water_1", (Color.ORANGE), Palette.palette34, (Color.YELLOW), (Color.GOLDENROD), Palette.palette35, Palette.palette36));
			add(new Theme("tower_19", "tower_19", "water_1", (Color.ORANGE), (Color.YELLOW), (Color.CYAN), (Color.BLUE), (Color.RED), Palette.palette04));
			add(new Theme("tower_10", "tower_10", "water_1", (Color.ORANGE), Palette.palette05, (Color.PINK), (Color.MAGENTA), Palette.palette06, Palette.palette07));
			// tower_2 borrows set 19, which tower_6 takes again at index 58.
			add(new Theme("tower_2", "tower_2", "water_1", (Color.ORANGE), Palette.palette72, Palette.palette73, Palette.palette74, Palette.palette75, Palette.palette76));
			add(new Theme("tower_14", "tower_14", "water_1", (Color.ORANGE), Palette.palette77, Palette.palette78, Palette.palette79, Palette.palette80, Palette.palette81));
			add(new Theme("tower_9", "tower_9", "water_1", (Color.ORANGE), Palette.palette08, (Color.CORAL), (Color.ORANGE), Palette.palette09, Palette.palette10));
			add(new Theme("tower_11", "tower_11", "water_1", (Color.ORANGE), (Color.SKY), (Color.BLUE), (Color.ROYAL), Palette.palette23, Palette.palette24));
			// tower_13 gets set 18, which returns for tower_5 at index 55.
			add(new Theme("tower_13", "tower_13", "water_1", (Color.ORANGE), Palette.palette67, Palette.palette68, Palette.palette69, Palette.palette70, Palette.palette71));
			add(new Theme("tower_1", "tower_1", "water_1", (Color.ORANGE), Palette.palette37, Palette.palette38, Palette.palette39, Palette.palette40, Palette.palette41));
			add(new Theme("tower_18", "tower_18", "water_1", (Color.ORANGE), Palette.palette42, Palette.palette43, Palette.palette44, Palette.palette45, Palette.palette46));
			add(new Theme("tower_20", "tower_20", "water_1", (Color.ORANGE), Palette.palette47, Palette.palette48, Palette.palette49, Palette.palette50, Palette.palette51));
			// tower_5 now leads with ORANGE because it carries set 15. Its own set 5, with GOLD,
			// moves to tower_15 two entries below.
			add(new Theme("tower_5", "tower_5", "water_1", (Color.ORANGE), Palette.palette52, Palette.palette53, Palette.palette54, Palette.palette55, Palette.palette56));
			add(new Theme("tower_6", "tower_6", "water_1", (Color.ORANGE), Palette.palette62, Palette.palette63, Palette.palette64, Palette.palette65, Palette.palette66));
			add(new Theme("tower_15", "tower_15", "water_1", (Color.GOLD), Palette.palette11, Palette.palette12, (Color.FOREST), Palette.palette13, Palette.palette14));
			add(new Theme("tower_17", "tower_17", "water_1", (Color.ORANGE), Palette.palette15, Palette.palette16, Palette.palette17, Palette.palette18, Palette.palette19));
			add(new Theme("tower_7", "tower_7", "water_1", (Color.ORANGE), Palette.palette57, Palette.palette58, Palette.palette59, Palette.palette60, Palette.palette61));
			// Round two ends at index 39, with tower_16 on set 7.
			add(new Theme("tower_16", "tower_16", "water_1", (Color.ORANGE), Palette.palette20, (Color.YELLOW), (Color.GOLDENROD), Palette.palette21, Palette.palette22));
			// Third round, indices 40 to 59: again each id once and each set once, opening with
			// tower_17 on set 2. No id repeats a set it had in an earlier round, so every tower
			// appears with three different sets.
			add(new Theme("tower_17", "tower_17", "water_1", (Color.ORANGE), (Color.YELLOW), (Color.CYAN), (Color.BLUE), (Color.RED), Palette.palette04));
			add(new Theme("tower_19", "tower_19", "water_1", (Color.ORANGE), Palette.palette15, Palette.palette16, Palette.palette17, Palette.palette18, Palette.palette19));
			add(new Theme("tower_7", "tower_7", "water_1", (Color.ORANGE), (Color.SKY), (Color.BLUE), (Color.ROYAL), Palette.palette23, Palette.palette24));	
			// tower_13 takes set 1, making it the third id on those colours after tower_1 and
			// tower_12.
			add(new Theme("tower_13", "tower_13", "water_1", (Color.ORANGE), Palette.palette01, Palette.palette02, Palette.palette03, (Color.PINK), (Color.DARK_GRAY)));
			add(new Theme("tower_20", "tower_20", "water_1", (Color.ORANGE), Palette.palette05, (Color.PINK), (Color.MAGENTA), Palette.palette06, Palette.palette07));
			add(new Theme("tower_15", "tower_15", "water_1", (Color.ORANGE), (Color.YELLOW), Palette.palette25, Palette.palette26, Palette.palette27, Palette.palette28));	
			add(new Theme("tower_12", "tower_12", "water_1", (Color.ORANGE), Palette.palette34, (Color.YELLOW), (Color.GOLDENROD), Palette.palette35, Palette.palette36));	
			// tower_3 takes set 20, first used by tower_20 and then by tower_14 at index 27.
			add(new Theme("tower_3", "tower_3", "water_1", (Color.ORANGE), Palette.palette77, Palette.palette78, Palette.palette79, Palette.palette80, Palette.palette81));
			add(new Theme("tower_11", "tower_11", "water_1", (Color.ORANGE), Palette.palette37, Palette.palette38, Palette.palette39, Palette.palette40, Palette.palette41));
			add(new Theme("tower_1", "tower_1", "water_1", (Color.ORANGE), Palette.palette42, Palette.palette43, Palette.palette44, Palette.palette45, Palette.palette46));
			add(new Theme("tower_8", "tower_8", "water_1", (Color.ORANGE), Palette.palette20, (Color.YELLOW), (Color.GOLDENROD), Palette.palette21, Palette.palette22));
			// tower_4 gets set 14; across the three rounds it carries sets 4, 9 and 14.
			add(new Theme("tower_4", "tower_4", "water_1", (Color.ORANGE), Palette.palette47, Palette.palette48, Palette.palette49, Palette.palette50, Palette.palette51));
			add(new Theme("tower_9", "tower_9", "water_1", (Color.ORANGE), Palette.palette52, Palette.palette53, Palette.palette54, Palette.palette55, Palette.palette56));
			add(new Theme("tower_16", "tower_16", "water_1", (Color.ORANGE), Palette.palette29, Palette.palette30, Palette.palette31, Palette.palette32, Palette.palette33));	
			add(new Theme("tower_10", "tower_10", "water_1", (Color.ORANGE), Palette.palette57, Palette.palette58, Palette.palette59, Palette.palette60, Palette.palette61));
			add(new Theme("tower_5", "tower_5", "water_1", (Color.ORANGE), Palette.palette67, Palette.palette68, Palette.palette69, Palette.palette70, Palette.palette71));
			add(new Theme("tower_2", "tower_2", "water_1", (Color.ORANGE), Palette.palette62, Palette.palette63, Palette.palette64, Palette.palette65, Palette.palette66));
			// Set 5 keeps GOLD as its leading colour again, now under tower_18.
			add(new Theme("tower_18", "tower_18", "water_1", (Color.GOLD), Palette.palette11, Palette.palette12, (Color.FOREST), Palette.palette13, Palette.palette14));
			add(new Theme("tower_6", "tower_6", "water_1", (Color.ORANGE), Palette.palette72, Palette.palette73, Palette.palette74, Palette.palette75, Palette.palette76));
			// Last entry, index 59: tower_14 closes the list on set 4, the colours tower_4 has at
			// index 3.
			add(new Theme("tower_14", "tower_14", "water_1", (Color.ORANGE), Palette.palette08, (Color.CORAL), (Color.ORANGE), Palette.palette09, Palette.palette10));
		}
	}
