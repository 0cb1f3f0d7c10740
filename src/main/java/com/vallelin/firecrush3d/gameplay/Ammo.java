/*
 * Ammunition for one stage, held as a magazine that consume drains before the reserve.
 */
package com.vallelin.firecrush3d.gameplay;

public class Ammo
{
   public int magazine;
   public int reserve;

   public Ammo(final int rounds, final int reserveRounds) {
      this.magazine = rounds;
      this.reserve = reserveRounds;
   }

   /**
    * Looks at the reserve alone; the magazine count plays no part.
    */
   public boolean isEmpty() {
      return this.reserve == 0;
   }

   public void consume() {
      if (this.magazine != 0) {
         --this.magazine;
      }
      else {
         --this.reserve;
      }
   }

   public int total() {
      return this.magazine + this.reserve;
   }
}
