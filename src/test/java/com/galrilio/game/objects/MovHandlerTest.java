/*
 * Builds handlers in stages 0, 1 and 2 with a null world, moves one object past its recycling
 * point by hand, and runs a single 1/60 s update to see where it comes back.
 */
package com.galrilio.game.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Recycling within one stage; stage changes are played through the game in MainGameTest. A
 * handler built in a stage needs no world until that stage ends or something scores.
 */
public class MovHandlerTest {
   private static final float DELTA = 1 / 60f;

   @Test
   public void netsAndSurfboardsAreRecycledAfterTheLastOne() {
      // Net1 at x -24, marked scored, must return NETGAP behind net3's tail, unscored, with a new
      // height from 15 to 104.
      MovHandler nets = new MovHandler(null, 168, 0, false, 102);
      Net net1 = nets.getNet1();
      net1.reset(-24f, 0f);
      net1.setScored(true);
      nets.update(DELTA);
      assertEquals(nets.getNet3().getTailX() + MovHandler.NETGAP, net1.getX(), 0.01);
      assertFalse(net1.isScored());
      assertTrue(net1.getHeight() >= 15 && net1.getHeight() <= 104);

      MovHandler surfs = new MovHandler(null, 168, 1, false, 102);
      Surfboard surf1 = surfs.getSurf1(), surf2 = surfs.getSurf2(), surf3 = surfs.getSurf3();
      // The boards start 81 apart from x 100; surf2 is then sent to x -18 and marked scored, so
      // after the update it sits SURFGAP behind surf1's tail.
      surf1.reset(100);
      surf2.reset(181);
      surf3.reset(262);
      surf2.reset(-18, surf2.getY());
      surf2.setScored(true);
      surfs.update(DELTA);
      assertEquals(surf1.getTailX() + MovHandler.SURFGAP, surf2.getX(), 0.01);
      assertFalse(surf2.isScored());
   }

   @Test
   public void cloudsAndWallsAreRecycledAboveTheOthers() {
      MovHandler climb = new MovHandler(null, 168, 2, false, 102);
      Cloud cloud1 = climb.getCloud1(), cloud4 = climb.getCloud4();
      // Cloud1 at y 206 lies below the 168 height, so it is stacked CLOUDGAP plus its own height
      // above cloud4, hugging either side.
      cloud4.reset(-60, 1);
      cloud1.reset(206, 0);
      climb.update(DELTA);
      assertEquals(cloud4.getY() - MovHandler.CLOUDGAP - cloud1.getHeight(), cloud1.getY(), 0.01);
      assertTrue(cloud1.getX() == 9 || cloud1.getX() == 52);

      // The side picks the bound that the cloud hugs, 19 inside it.
      cloud1.reset(0, 0);
      // Side 0 hugs the right bound 103 with a 75-wide cloud: 103 - 19 - 75 = 9; side 1 hugs the
      // left bound 33: 52.
      assertEquals(103 - 19 - 75, cloud1.getX(), 0);
      cloud1.reset(0, 1);
      assertEquals(33 + 19, cloud1.getX(), 0);

      Wall front = climb.getFrontWall(), back = climb.getBackWall();
      // With the height raised to 205, a front wall at y 206 is off screen and is stacked with its
      // bottom on the back wall's top.
      front.setGameHeight(205);
      front.reset(206);
      climb.update(DELTA);
      assertEquals(back.getY() - back.getHeight(), front.getY(), 0.01);
   }
}
