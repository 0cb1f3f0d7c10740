/*
 * Maps sixteen gun ids, "gun_1" to "gun_16", to LevelProgress values set up in the constructor.
 * The number rises with the id, from 10 for gun_1 to 3950 for gun_16.
 */
package com.vallelin.firecrush3d.shared;

import com.vallelin.firecrush3d.model.LevelProgress;

import java.util.HashMap;

final class GunTable extends HashMap<String, LevelProgress> {
		GunTable(){
			// Only gun_1 passes false as the second argument; every other entry passes true.
			put ("gun_1",new LevelProgress(10,false));
			put ("gun_2",new LevelProgress(25,true));
			put ("gun_3",new LevelProgress(90,true));
			put ("gun_4",new LevelProgress(150,true));
			put ("gun_5",new LevelProgress(250,true));
			put ("gun_6",new LevelProgress(490,true));
			put ("gun_7",new LevelProgress(880,true));
			put ("gun_8",new LevelProgress(1170,true));
			put ("gun_9",new LevelProgress(1350,true));
			put ("gun_10",new LevelProgress(1560,true));
			put ("gun_11",new LevelProgress(2000,true));
			put ("gun_12",new LevelProgress(2345,true));
			put ("gun_13",new LevelProgress(2670,true));
			put ("gun_14",new LevelProgress(3125,true));
			put ("gun_15",new LevelProgress(3480,true));
			put ("gun_16",new LevelProgress(3950,true));
		}
	}
