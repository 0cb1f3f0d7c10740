/*
 * Serializable save that GameScreen stores under its world key: level, stage, score, gun name and
 * unlock map.
 */
package com.vallelin.firecrush3d.gameplay;

import com.vallelin.firecrush3d.model.LevelProgress;
import java.io.Serializable;
import java.util.HashMap;

public class SaveData implements Serializable {
   public HashMap<String, LevelProgress> unlocks;
   public int level;
   public int score;
   public int stage;
   public String gunName;

   public SaveData() {
      unlocks = new HashMap<>();
   }
}
