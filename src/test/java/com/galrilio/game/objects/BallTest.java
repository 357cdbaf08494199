/*
 * Builds 17 by 17 balls straight from the constructor at chosen spots and stages, then checks a
 * tap and one to three 0.1 s updates against the ground line, the top bound and the walls.
 */
package com.galrilio.game.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galrilio.game.GameHarness;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A ball whose ground line is at y 152 (midPointY 86 + 66). The flap of the nets stage is played
 * through the game in MainGameTest.
 */
public class BallTest {
   private static final float DELTA = .1f;

   /**
    * Calling GameHarness first runs its static block, which brings up the headless backend, so the
    * resources load without a game.
    */
   @BeforeClass
   public static void loadSounds() {
      GameHarness.load();
   }

   private static Ball ball(float x, float y, int gmode) {
      return new Ball(x, y, 17, 17, 86, gmode);
   }

   @Test
   public void tapJumpsOnlyFromTheGround() {
      // At y 152 the ball sits on the ground line, so a stage 1 tap lifts it; at y 100 it is
      // airborne, the tap is ignored and it keeps falling.
      Ball resting = ball(33, 152, 1);
      resting.onClick();
      resting.update(DELTA);
      assertTrue(resting.getY() < 152);

      Ball flying = ball(33, 100, 1);
      flying.onClick();
      flying.update(DELTA);
      assertTrue(flying.getY() > 100);
   }

   @Test
   public void tapPushesOffTheWallTheBallRestsOn() {
      // Stage 2 worked numbers: from the left wall at x 33 a tap moves it 24 right to 57, from the
      // right wall at 86 it moves 24 left to 62, and at 60 it touches neither wall and stays.
      Ball left = ball(33, 152, 2);
      left.onClick();
      left.update(DELTA);
      assertEquals(57, left.getX(), 0.01);

      Ball right = ball(86, 152, 2);
      right.onClick();
      right.update(DELTA);
      assertEquals(62, right.getX(), 0.01);

      Ball between = ball(60, 152, 2);
      between.onClick();
      between.update(DELTA);
      assertEquals(60, between.getX(), 0.01);
   }

   @Test
   public void ballIsKeptBelowTheTopAboveTheGroundAndBetweenTheWalls() {
      // A ball at y -20 is pulled back to -13, one at 150 settles on 152, and one jumped from x 80
      // ends on the left wall at 33.
      Ball high = ball(33, -20, 0);
      high.update(DELTA);
      assertEquals(-13, high.getY(), 0.01);

      Ball low = ball(33, 150, 0);
      low.update(DELTA);
      assertEquals(152, low.getY(), 0.01);

      Ball pushed = ball(80, 152, 2);
      pushed.jump();
      pushed.update(DELTA);
      pushed.update(DELTA);
      pushed.update(DELTA);
      assertEquals(33, pushed.getX(), 0.01);
   }
}
