/*
 * Maps twenty tower ids to floats: "tower_1" gets 0, "tower_2" gets 2.25, and "tower_3" to
 * "tower_20" each get 5. Any other key, such as "tower_21", returns null from get.
 */
package com.vallelin.firecrush3d.shared;

import java.util.HashMap;

final class TowerDelays extends HashMap<String, Float>{
		TowerDelays(){
			put("tower_1",0.0F);
			put("tower_2",2.25F);
			put("tower_3",5.0F);
			put("tower_4",5.0F);
			put("tower_5",5.0F);
			put("tower_6",5.0F);
			put("tower_7",5.0F);
			put("tower_8",5.0F);
			put("tower_9",5.0F);
			put("tower_10",5.0F);
			put("tower_11",5.0F);
			put("tower_12",5.0F);
			put("tower_13",5.0F);
			put("tower_14",5.0F);			
			put("tower_15",5.0F);
			put("tower_16",5.0F);
			put("tower_17",5.0F);
			put("tower_18",5.0F);			
			put("tower_19",5.0F);
			put("tower_20",5.0F);		
				
		}
	}
