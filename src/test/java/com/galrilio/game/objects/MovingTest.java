package com.galrilio.game.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MovingTest {

   @Test
   public void goneTestFollowsTheMode() {
      // Mode 0: gone once the right edge is more than 1 left of x 0.
      Moving left = new Moving(-22, 0, 22, 10, -59, 0);
      left.update(0);
      assertFalse(left.isOffScreen());
      left.reset(-23.5f);
      left.update(0);
      assertTrue(left.isOffScreen());

      // Mode 1: gone once the top edge is more than 1 below gameHeight.
      Moving down = new Moving(0, 199, 10, 25, 159, 1);
      down.setGameHeight(200);
      down.update(0);
      assertFalse(down.isOffScreen());
      down.reset(199.5f);
      down.update(0);
      assertTrue(down.isOffScreen());

      // Mode 2: gone once the bottom edge is more than 1 above gameHeight.
      Moving up = new Moving(0, 0, 10, 407, 0, 1);
      up.setMovSpeed(-500);
      up.setgMode(2);
      up.reset(-408);
      up.update(0);
      assertFalse(up.isOffScreen());
      up.reset(-408.5f);
      up.update(0);
      assertTrue(up.isOffScreen());
   }

   @Test
   public void modeTwoMovesUpAndStartsAgainAfterAStop() {
      Moving up = new Moving(0, 0, 10, 407, -500, 2);
      up.update(0.1f);
      assertEquals(-50, up.getY(), 0.001f);
      up.stop();
      up.update(0.1f);
      assertEquals(-50, up.getY(), 0.001f);
      up.start();
      up.update(0.1f);
      assertEquals(-100, up.getY(), 0.001f);
   }
}
