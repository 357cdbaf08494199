package com.galrilio.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.galrilio.game.MainGame;

public class DesktopLauncher {
   public static void main(String[] args) {
      Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
      config.setTitle("Ball Run");
      // A portrait window, twice the game's 136 units wide. GameWorld counts frames, so the frame
      // rate is capped at 60.
      config.setWindowedMode(272, 408);
      config.setResizable(false);
      config.setForegroundFPS(60);
      new Lwjgl3Application(new MainGame(), config);
   }
}
