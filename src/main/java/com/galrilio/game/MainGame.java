package com.galrilio.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.galrilio.game.game.GameRender;
import com.galrilio.game.game.GameWorld;
import com.galrilio.game.loader.ResourceLoader;
import com.galrilio.game.ui.InputHandler;

/**
 * Loads the resources and joins the world, the input handler and the renderer. The game is 136
 * units wide; its height follows the screen's shape.
 */
public class MainGame extends ApplicationAdapter {
   GameWorld world;
   GameRender renderer;
   private float runTime;

   @Override
   public void create() {
      ResourceLoader.load();

      float screenWidth = Gdx.graphics.getWidth();
      float screenHeight = Gdx.graphics.getHeight();
      float gameWidth = 136;
      float gameHeight = screenHeight / (screenWidth / gameWidth);
      int midPointY = (int) (gameHeight / 2);
      int midPointX = 68;

      world = new GameWorld(midPointY, midPointX, false, 0);
      // GameRender reads the menu buttons from the input processor, so it is set first.
      Gdx.input.setInputProcessor(new InputHandler(world, screenWidth / gameWidth));
      renderer = new GameRender(world, (int) gameHeight, midPointY, midPointX, false, 0);
      world.setRenderer(renderer);
   }

   @Override
   public void render() {
      float delta = Gdx.graphics.getDeltaTime();
      runTime += delta;
      world.update(delta);
      renderer.render(delta, runTime);
   }

   @Override
   public void dispose() {
      ResourceLoader.dispose();
   }
}
