package com.galrilio.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.galrilio.game.loader.ResourceLoader;

import org.mockito.stubbing.Answer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Runs the game with no display: libGDX's headless backend, a mock of GL20 whose shaders compile
 * and link, a 272 by 408 screen (2 pixels a game unit, 204 units high) with 1/60 s frames, an
 * input that keeps its processor, and the preferences in a temporary folder.
 */
public final class GameHarness {
   public static final int SCALE = 2;
   private static String prefsDir;

   static {
      try {
         Path home = Paths.get(System.getProperty("user.home")).toAbsolutePath();
         Path dir = Files.createTempDirectory("ballrun-prefs").toAbsolutePath();
         // The headless backend keeps preferences below the home folder.
         prefsDir = home.relativize(dir).toString();
      } catch (IOException e) {
         throw new IllegalStateException(e);
      }
      HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
      config.updatesPerSecond = -1;
      config.preferencesDirectory = prefsDir;
      new HeadlessApplication(new ApplicationAdapter() {}, config);

      GL20 gl = mock(GL20.class, withSettings().stubOnly());
      when(gl.glCreateShader(anyInt())).thenReturn(1);
      when(gl.glCreateProgram()).thenReturn(1);
      Answer<Void> success = invocation -> {
         ((IntBuffer) invocation.getArgument(2)).put(0, 1);
         return null;
      };
      doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
      doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
      Gdx.gl = Gdx.gl20 = gl;
      Gdx.graphics = new MockGraphics() {
         @Override
         public int getWidth() {
            return 136 * SCALE;
         }

         @Override
         public int getHeight() {
            return 204 * SCALE;
         }

         @Override
         public float getDeltaTime() {
            return 1 / 60f;
         }
      };
      Gdx.input = new MockInput() {
         private InputProcessor processor;

         @Override
         public void setInputProcessor(InputProcessor processor) {
            this.processor = processor;
         }

         @Override
         public InputProcessor getInputProcessor() {
            return processor;
         }
      };
   }

   private GameHarness() {
   }

   /** Loads the resources for tests that use them without a game. */
   public static void load() {
      ResourceLoader.load();
   }

   /** A new game on its menu, with no best score saved. */
   public static MainGame start() {
      Preferences preferences = Gdx.app.getPreferences("BallRun");
      preferences.clear();
      preferences.flush();
      MainGame game = new MainGame();
      game.create();
      return game;
   }

   /** The best score as stored on disk, or null when none was saved. */
   public static Integer savedHighScore() {
      Preferences stored = new HeadlessPreferences("BallRun", prefsDir);
      return stored.contains("highScore") ? stored.getInteger("highScore") : null;
   }

   public static void frames(MainGame game, int count) {
      for (int i = 0; i < count; i++) {
         game.render();
      }
   }

   /** A press at one point and a release at another, in game units. */
   public static void touch(float downX, float downY, float upX, float upY) {
      InputProcessor input = Gdx.input.getInputProcessor();
      input.touchDown((int) (downX * SCALE), (int) (downY * SCALE), 0, 0);
      input.touchUp((int) (upX * SCALE), (int) (upY * SCALE), 0, 0);
   }

   public static void touch(float x, float y) {
      touch(x, y, x, y);
   }

   /** A private int of the game's, for the stage each part is in. */
   public static int intField(Object owner, String name) {
      try {
         Field field = owner.getClass().getDeclaredField(name);
         field.setAccessible(true);
         return field.getInt(owner);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
