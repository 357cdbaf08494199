/*
 * Runs the game state machine and, through update, advances the ball and the MovHandler every
 * frame. MENU and READY only run the idle updates; RUNNING moves everything and tests for a hit. A
 * hit switches to NEWParam, where the ball falls until it reaches its floor and the game ends in
 * GAMEOVER or HIGHSCORE. The renderer must be attached with setRenderer before play, because
 * running, hits, ready() and resetVarsGameMode call into it.
 */
package com.galrilio.game.game;

import com.appodeal.gdx.GdxAppodeal;
import com.galrilio.game.loader.ResourceLoader;
import com.galrilio.game.objects.Ball;
import com.galrilio.game.objects.MovHandler;

public class GameWorld {
   /**
    * Counts update calls spent running, not seconds, up to the 600 that turn on changeMode.
    */
   private int count;
   private int score = 0;
   private float runTime = 0;
   /**
    * Starting at 3 means the first ad shows on the second game over, then on every fifth.
    */
   private int appodealcount = 3;
   private int midPointY, midPointX;
   private Ball ball;
   private GameRender renderer;
   private MovHandler movHandler;
   private boolean changeMode;
   private int gmode;


   public enum GameState {
      MENU, READY, RUNNING, GAMEOVER, HIGHSCORE, NEWParam
   }
   
   private GameState currentState = GameState.MENU;

   public GameWorld(int midPointY,int midPointX, boolean changeMode, int gmode){
      this.midPointX = midPointX;
      this.midPointY = midPointY;
      // The ball starts at x 33 and y midPointY - 5, the same spot restart returns it to.
      ball = new Ball(33, midPointY - 5,17,17,midPointY - 16, gmode);
      // MovHandler receives the ground line midPointY + 66, the same line GameRender draws.
      movHandler = new MovHandler(this, midPointY + 66,gmode, changeMode, midPointY);
      this.count=0;
      this.changeMode = changeMode;
      this.gmode = gmode;

   }
   
   public Ball getBall() {
      return ball;
   }
   
   public void update(float delta) {
      // runTime accumulates in every state; updateReady passes it to the ball.
      runTime += delta;

      switch (currentState) {
         case READY:
         case MENU:

            updateReady(delta);
            break;

         case RUNNING:

            updateRunning(delta);
            break;

         // NEWParam is the fall after a hit. It ends on the ground line in modes 0 and 1, and at 2
         // * midPointY + 20 in modes 2 and 3.
         case NEWParam:
            updateNew(delta);
            break;

         case HIGHSCORE:
         case GAMEOVER:
            updateGameOver(delta);
            break;

         default:
            break;
      }

   }

   private void updateReady(float delta) {
      ball.updateReady(runTime);
      movHandler.updateReady(delta);
   }

    private void updateNew(float delta) {

        ball.updateGameOver(delta);

        // midPointY - 16 + 66 is midPointY + 50, so with midPointY 100 the fall ends once y
        // reaches 150.
        if((gmode==0 || gmode==1) && ball.getY() >= midPointY - 16 + 66) {
            AppodealShow();
            currentState = GameState.GAMEOVER;
            // The new best score is saved before the state switch, so the scoreboard already shows
            // it as the high score.
            if (score > ResourceLoader.getHighScore()) {
                ResourceLoader.setHighScore(score);
                currentState = GameState.HIGHSCORE;
            }
        }

        if((gmode==2 || gmode==3) && ball.getY()>=2*midPointY + 20){
            AppodealShow();
            currentState = GameState.GAMEOVER;
            if (score > ResourceLoader.getHighScore()) {
                ResourceLoader.setHighScore(score);
                currentState = GameState.HIGHSCORE;
            }
        }

    }

   private void updateGameOver(float delta) {
      ball.updateGameOver(delta);
   }
   
   public void updateRunning(float delta) {
      // Cap the time step at 0.15 seconds.
      if (delta > .15f) {
         delta = .15f;
      }

      // After 600 running frames changeMode turns on once and is passed to MovHandler; while it
      // stays true neither branch runs, and resetVarsGameMode clears both.
      if(count<600 && changeMode ==false)
         count++;
      else if(count>=600 && changeMode ==false) {
         changeMode = true;
         movHandler.setChangeMode(changeMode);
      }

      ball.update(delta);

      // This is an exact float match, so wallSide changes only when the ball sits exactly at 33 or
      // 86.
      if(ball.getX()==33)
         renderer.setWallSide(0);
      else if(ball.getX()==86){
         renderer.setWallSide(1);
      }

      if(gmode==3) {
         // Mode 3 jumps on every frame the ball is away from x 33.
         if(ball.getX()!=33)
            ball.jump();
      }

      movHandler.update(delta);

      // Leaving RUNNING for NEWParam means this block runs once per hit; the ball stops, a 0.3 s
      // white flash starts and the fall begins.
      if (movHandler.collides(ball) && ball.isAlive()) {
         movHandler.stop();
         ball.die();
         ball.cling();
         ResourceLoader.dead.play();
         renderer.prepareTransition(255, 255, 255, .3f);
         currentState = GameState.NEWParam;
      }

         

   }

   public MovHandler getMovHandler() {
      return movHandler;
   }
   public void setRenderer(GameRender renderer) {
      this.renderer = renderer;
   }
   public void resetVarsGameMode(int gmode) {
      changeMode=false;
      count = 0;
      this.gmode=gmode;
      // The renderer learns the new mode at once, but the ball's mode changes only while running.
      renderer.setVarsMode(changeMode,gmode);
      if(isRunning())
         ball.setGmode(gmode);

   }

   public int getScore() {
      return score;
   }

   public void addScore(int increment) {
      score += increment;
   }
   
   /**
    * Also stops the hit sound if it is still playing, and starts a one-second fade from black.
    */
   public void ready() {
      currentState = GameState.READY;
      renderer.prepareTransition(0, 0, 0, 1f);
      ResourceLoader.dead.stop();
   }

   public void start() {
      currentState = GameState.RUNNING;
   }
   
   /**
    * Resets the score, the ball and the obstacles before ready(), so the READY frame shows a fresh
    * layout.
    */
   public void restart() {
      score = 0;
      ball.onRestart(33,midPointY-5);
      movHandler.onRestart();
      ready();
   }


   public boolean isReady() {
      return currentState == GameState.READY;
   }
   
   public boolean isGameOver() {
      return currentState == GameState.GAMEOVER;
   }
   
   public boolean isHighScore() {
      return currentState == GameState.HIGHSCORE;
   }
   
   public boolean isMenu() {
      return currentState == GameState.MENU;
   }
   
   public boolean isRunning() {
      return currentState == GameState.RUNNING;
   }

   public boolean isNew(){
      return currentState == GameState.NEWParam;
   }

   public int getMidPointY() {
      return midPointY;
   }

   public int getMidPointX() {
      return midPointX;
   }

   public void AppodealShow() {
      appodealcount++;

      // The counter cycles through 0 to 4; reaching 5 shows an ad and starts over, giving one ad
      // per five calls.
      if (appodealcount>=5){
         appodealcount=0;
         GdxAppodeal.show(129);
      }

   }

}
