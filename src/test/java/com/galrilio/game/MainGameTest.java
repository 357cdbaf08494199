package com.galrilio.game;

import static com.galrilio.game.GameHarness.frames;
import static com.galrilio.game.GameHarness.intField;
import static com.galrilio.game.GameHarness.savedHighScore;
import static com.galrilio.game.GameHarness.start;
import static com.galrilio.game.GameHarness.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.galrilio.game.game.GameWorld;
import com.galrilio.game.loader.ResourceLoader;
import com.galrilio.game.objects.Ball;
import com.galrilio.game.objects.MovHandler;
import com.galrilio.game.ui.InputHandler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's jobs, played through MainGame as the desktop window runs it: 136 by 204 game units,
 * midPointY 102, the play button around (68, 115), the ball at x 33 and the first net 60 high,
 * so its gap spans y 60 to 105.
 */
public class MainGameTest {
   private static final float PLAY_X = 68, PLAY_Y = 115;

   /** From the menu to a running game, the ball flapped once. */
   private static GameWorld run(MainGame game) {
      touch(PLAY_X, PLAY_Y);
      touch(68, 150);
      return game.world;
   }

   /** Flaps whenever the ball sinks below y 84, which keeps it in the first net's gap. */
   private static void flyThroughFirstNet(MainGame game) {
      for (int i = 0; i < 210; i++) {
         frames(game, 1);
         if (game.world.getBall().getY() > 84) {
            touch(68, 150);
         }
      }
   }


   @Test
   public void startLoadsEveryAssetAndShowsTheMenu() {
      MainGame game = start();
      frames(game, 30);

      assertTrue(game.world.isMenu());
      assertEquals(1, ((InputHandler) Gdx.input.getInputProcessor()).getMenuButtons().size());
   }

   @Test
   public void playButtonGivesReadyOnlyWhenReleasedOnIt() {
      MainGame game = start();

      touch(PLAY_X, PLAY_Y, PLAY_X, 20);
      assertTrue(game.world.isMenu());

      touch(PLAY_X, PLAY_Y);
      assertTrue(game.world.isReady());
   }

   @Test
   public void touchesFlapTheBallThroughANetAndScore() {
      MainGame game = start();
      touch(PLAY_X, PLAY_Y);
      float readyY = game.world.getBall().getY();

      touch(68, 150);
      assertTrue(game.world.isRunning());
      frames(game, 10);
      assertTrue(game.world.getBall().getY() < readyY);

      flyThroughFirstNet(game);
      assertTrue(game.world.isRunning());
      assertEquals(1, game.world.getScore());
   }

   @Test
   public void crashEndsOnGameOverOrOnANewBest() {
      // A ball left to fall meets the first net with 0, which ties the best of 0: nothing saved.
      MainGame game = start();
      GameWorld world = run(game);
      for (int i = 0; i < 400 && world.isRunning(); i++) {
         frames(game, 1);
      }
      frames(game, 2);
      assertTrue(world.isGameOver());
      assertNull(savedHighScore());

      // Through the first net, then up into the second net's top bar: the ball falls, a touch
      // does nothing meanwhile, and it lands on a new best of 1, which is saved.
      game = start();
      world = run(game);
      flyThroughFirstNet(game);
      for (int i = 0; i < 120 && world.isRunning(); i++) {
         touch(68, 150);
         frames(game, 1);
      }
      assertTrue(world.isNew());
      float hitY = world.getBall().getY();
      touch(68, 150);
      frames(game, 5);
      assertTrue(world.isNew());
      assertTrue(world.getBall().getY() > hitY);
      for (int i = 0; i < 200 && world.isNew(); i++) {
         frames(game, 1);
      }
      assertTrue(world.isHighScore());
      assertEquals(1, world.getScore());
      assertEquals(Integer.valueOf(1), savedHighScore());
      assertEquals(1, ResourceLoader.getHighScore());
   }

   @Test
   public void retryGivesReadyWithEverythingBackAtTheStart() {
      MainGame game = start();
      GameWorld world = run(game);
      flyThroughFirstNet(game);
      for (int i = 0; i < 300 && !world.isHighScore(); i++) {
         frames(game, 1);
      }
      assertTrue(world.isHighScore());

      touch(68, 150);
      assertTrue(world.isReady());
      assertEquals(0, world.getScore());
      Ball ball = world.getBall();
      assertEquals(33, ball.getX(), 0);
      assertEquals(97, ball.getY(), 0);
      MovHandler movHandler = world.getMovHandler();
      assertEquals(210, movHandler.getNet1().getX(), 0);
      assertEquals(297, movHandler.getNet2().getX(), 0);
      assertEquals(384, movHandler.getNet3().getX(), 0);
   }

   @Test
   public void stagesGoFromNetsToSurfboardsCloudsDescentAndBackToNets() {
      MainGame game = start();
      GameWorld world = run(game);
      // A dead ball meets nothing, so the run goes on through every stage.
      world.getBall().die();
      MovHandler movHandler = world.getMovHandler();

      List<Integer> stages = new ArrayList<Integer>();
      int stage = 0;
      int firstChange = 0;
      for (int frame = 1; frame <= 60000 && stages.size() < 4; frame++) {
         game.render();
         int now = intField(movHandler, "gmode");
         if (now != stage) {
            if (stages.isEmpty()) {
               firstChange = frame;
            }
            stage = now;
            stages.add(now);
            assertEquals(now, intField(game.renderer, "gmode"));
            assertEquals(now, intField(world.getBall(), "gmode"));
         }
      }
      assertEquals(Arrays.asList(1, 2, 3, 0), stages);
      assertTrue(firstChange > 600);
      assertTrue(world.isRunning());
      assertFalse(movHandler.getNet1().isOffScreen());
   }
}
