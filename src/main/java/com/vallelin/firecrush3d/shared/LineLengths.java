/*
 * Maps twelve line ids to floats, where "line_k_j" holds 36 times j in each of the three groups,
 * so "line_2_3" gives 36 × 3 = 108.
 */
package com.vallelin.firecrush3d.shared;

import java.util.HashMap;

final class  LineLengths extends HashMap<String,Float> {
		LineLengths(){
			put("line_1_1",36.0F);
			put("line_1_2",72.0F);
			put("line_1_3",108.0F);	
			put("line_1_4",144.0F);
			put("line_2_1",36.0F);
			put("line_2_2",72.0F);
			put("line_2_3",108.0F);	
			put("line_2_4",144.0F);
			put("line_3_1",36.0F);
			put("line_3_2",72.0F);
			put("line_3_3",108.0F);	
			put("line_3_4",144.0F);
		}
	}
