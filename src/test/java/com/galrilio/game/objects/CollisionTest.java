package com.galrilio.game.objects;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A 17 by 17 ball's circle: centre (x + 9, y + 9), radius 8.5. */
public class CollisionTest {

   private static Ball ballAt(float x, float y) {
      Ball ball = new Ball(x, y, 17, 17, 500, 0);
      ball.update(0);
      return ball;
   }

   @Test
   public void netHitsOnItsBarsAndCapsButNotInTheGap() {
      // Bars at x 30 to 52: the top one down to y 60, the bottom one from 105 to the ground at
      // 168. The caps reach one unit further on each side.
      Net net = new Net(30, 0, 22, 60, -59, 168);
      net.update(0);

      assertFalse(net.collides(ballAt(33, 70)));
      assertTrue(net.collides(ballAt(33, 45)));
      assertTrue(net.collides(ballAt(33, 110)));
      assertTrue(net.collides(ballAt(52, 99)));
      assertFalse(net.collides(ballAt(53, 99)));
   }

   @Test
   public void surfboardHitsBelowItsTopTenUnits() {
      // Drawn from y 123, it hits from y 133 down.
      Surfboard surfboard = new Surfboard(40, 123, 16, 60, -59, 168);
      surfboard.update(0);

      assertFalse(surfboard.collides(ballAt(40, 114)));
      assertTrue(surfboard.collides(ballAt(40, 117)));
   }

   @Test
   public void cloudHitsTheBallOnItsSideOnly() {
      // A cloud hugging the right bound spans x 9 to 84: it meets a ball at the left wall only.
      Cloud cloud = new Cloud(9, 100, 75, 25, 159, 168);
      cloud.update(0);

      assertTrue(cloud.collides(ballAt(33, 110)));
      assertFalse(cloud.collides(ballAt(86, 110)));
      assertFalse(cloud.collides(ballAt(33, 70)));
   }
}
