/*
 * Draws one frame for the mode in gmode in three passes: filled sky and sand rectangles through
 * the ShapeRenderer, sprites through the SpriteBatch, then a fading full-screen overlay. Both
 * renderers share one y-down orthographic camera 136 units wide, so a larger y is lower on screen
 * and midPointY + 66 is the ground line. Positions come from the Ball and MovHandler objects taken
 * from GameWorld, and the choice of UI follows GameWorld's state queries. GameWorld calls
 * prepareTransition, setWallSide and setVarsMode to change what later frames draw, and render also
 * starts and stops the music for the mode.
 */
package com.galrilio.game.game;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.galrilio.game.loader.ResourceLoader;
import com.galrilio.game.objects.Ball;
import com.galrilio.game.objects.Cloud;
import com.galrilio.game.objects.Ground;
import com.galrilio.game.objects.MovHandler;
import com.galrilio.game.objects.Net;
import com.galrilio.game.objects.Surfboard;
import com.galrilio.game.objects.Wall;
import com.galrilio.game.tools.Value;
import com.galrilio.game.tools.ValueAccessor;
import com.galrilio.game.ui.InputHandler;
import com.galrilio.game.ui.PlayButton;

import java.util.List;

public class GameRender {
   /**
    * Opacity of the transition overlay, tweened from 1 down to 0; drawTransition stops drawing
    * once it reaches 0.
    */
   private Value alpha = new Value();
   /**
    * Replaced on every prepareTransition call, so only the most recently started fade advances.
    */
   private TweenManager manager;

   private Ball myBall;
   private Surfboard surf1,surf2,surf3;
   private MovHandler movHandler;
   private Ground frontGround, backGround;
   private Net net1, net2,net3;
   private Wall backWall, frontWall;
   private Cloud cl1,cl2,cl3,cl4;

   private OrthographicCamera camera;
   private SpriteBatch batch;
   private ShapeRenderer shapeRenderer;

   private Sprite surfboard,cloud,wall,ground1, retry, netCap, ground, wood, ballLogo, bunting, gameOver,highScore,ready;
   private Sprite NetUpDown;
   private Sprite background, background2, ballMid;
   private Animation<TextureRegion> ballAnimation, ballAnimation2;
   private Sprite starOn, starOff;
   /**
    * Picks the ball animation in mode 2; it holds 33 until GameWorld first calls setWallSide.
    */
   private float wallSide;

   private Color transitionColor;

   private Music music,music1,music2;

   /**
    * Vertical centre in world units; most UI and scenery positions are offsets from it.
    */
   private int midPointY;
   private int midPointX;
   private boolean changeMode;
   private List<PlayButton> menuButtons;

   private GameWorld mWorld;
   /**
    * Game mode; the drawing branches test the values 0 to 3, and music gives 0 and 1 their own
    * tracks and every other value a third.
    */
   private int gmode;
   public GameRender(GameWorld world, int gameHeight, int midPointY, int midPointX,boolean changeMode,int gmode){
      mWorld = world;
      this.midPointX = midPointX;
      this.midPointY = midPointY;
      // The active input processor must already be an InputHandler when this runs, or the cast
      // throws.
      this.menuButtons = ((InputHandler)Gdx.input.getInputProcessor()).getMenuButtons();
      camera = new OrthographicCamera();
      // The true flag makes y grow downward from the top left; the width is fixed at 136 units and
      // the height is gameHeight.
      camera.setToOrtho(true, 136, gameHeight);
      batch = new SpriteBatch();
      batch.setProjectionMatrix(camera.combined);
      shapeRenderer = new ShapeRenderer();
      shapeRenderer.setProjectionMatrix(camera.combined);
      // Object references are read from mWorld, so mWorld has to be assigned before this call.
      initGameObjects();
      initAssets();
      // transitionColor must exist before prepareTransition writes into it; every new renderer
      // begins with a half-second white fade-in.
      transitionColor = new Color();
      prepareTransition(255, 255, 255,  .5f);
      this.changeMode = changeMode;
      this.gmode = gmode;
      wallSide = 33.0f;
   }

   /**
    * Draw order sets the layering: each later pass paints over earlier ones, so the overlay from
    * drawTransition covers everything else.
    */
   public void render(float delta, float runTime) {
      Gdx.gl.glClearColor(.93f,.93f,.93f,.93f);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      shapeRenderer.begin(ShapeType.Filled);
      if(gmode==0) {
         // Mode 0 fills the sky from the top down to the ground line at midPointY + 66, then a
         // 64-unit sand band below it.
         shapeRenderer.setColor(28 / 255.0f, 182 / 255.0f, 286 / 255.0f, 1);
         shapeRenderer.rect(0, 0, 136, midPointY + 66);
         shapeRenderer.setColor(222 / 255.0f, 216 / 255.0f, 149 / 255.0f, 1);
         shapeRenderer.rect(0, midPointY + 66, 136, 64);
      }
      else if(gmode==1 || gmode==2 || gmode==3){
         if(gmode==1 ) {
            shapeRenderer.setColor(84 / 255.0f, 149 / 255.0f, 219 / 255.0f, 1);
            shapeRenderer.rect(0, 0, 136, midPointY + 66);
            shapeRenderer.setColor(255 / 255.0f, 232 / 255.0f, 177 / 255.0f, 1);
            shapeRenderer.rect(0, midPointY + 66, 136, 64);
         }
         else if(gmode==2 || gmode==3){
            shapeRenderer.setColor(84 / 255.0f, 149 / 255.0f, 219 / 255.0f, 1);
            // The sum reduces to frontGround.getY(), so the sky reaches the moving ground's top.
            // Past 2 * midPointY the sky is clamped to 2 * midPointY + 5 and no sand is drawn:
            // with midPointY 100, ground y 180 gives a sky 180 tall, and ground y 210 gives 205.
            if( midPointY+66 + (frontGround.getY()-(midPointY+66)) <= midPointY*2)
               shapeRenderer.rect(0, 0, 136, midPointY + 66 + (frontGround.getY()-(midPointY+66)));
            else
               shapeRenderer.rect(0, 0, 136, 2*midPointY + 5);
            if(midPointY+66 + (frontGround.getY()-(midPointY+66)) <= midPointY*2){
               shapeRenderer.setColor(255 / 255.0f, 232 / 255.0f, 177 / 255.0f, 1); // o pata amu la playu
               shapeRenderer.rect(0, midPointY + 66  + (frontGround.getY()-(midPointY+66)), 136, 64);
            }
         }
      }
      shapeRenderer.end();

      batch.begin();

      // The opaque backdrop strip is drawn with blending off, and blending is switched back on
      // before any sprite that has transparency.
      batch.disableBlending();
      if(gmode==0)
         batch.draw(background, 0, midPointY + 23, 136, 43);
      else if(gmode==1 || gmode==2 || gmode==3){
         if(gmode==1)
              batch.draw(background2, 0, midPointY + 23, 136, 43);
         else if((gmode==2||gmode==3) && midPointY + 23 + (frontGround.getY()-(midPointY+66)) <= midPointY*2)
            batch.draw(background2, 0, midPointY + 23 + (frontGround.getY()-(midPointY+66)), 136, 43);
      }
      batch.enableBlending();

      if(gmode==0){
         drawNets();
         drawCaps();
      }
      else if(gmode==1){
         drawSurfboards();
      }
      // Ground is drawn in every mode; the mode 2 clouds are drawn after it and so lie on top.
      drawGround();
      if(gmode==2)
         drawClouds();

      // The checks form one else-if chain, so one set of UI is drawn per frame at most; the
      // post-hit fall keeps the running score on screen.
      if (mWorld.isRunning() || mWorld.isNew())   {
         drawBall(runTime);
         drawScore();
      }

      else if (mWorld.isReady()) {
         drawBall(runTime);
         drawReady();
      }
      else if (mWorld.isMenu()) {
         drawBallCentered(runTime);
         drawMenuUI();
      }
      else if (mWorld.isGameOver()) {
         drawScoreBoard();
         drawBall(runTime);
         drawGameOver();
         drawRetry();
      } else if (mWorld.isHighScore()) {
         drawScoreBoard();
         drawBall(runTime);
         drawHighScore();
         drawRetry();
      }
      batch.end();
      // Drawn after batch.end so the overlay lies over the finished frame and the ShapeRenderer is
      // not begun while the batch is still active.
      drawTransition(delta);

      // While the ball is alive the track for the current mode plays and the other two are
      // stopped; once it dies all three stop.
      if(myBall.isAlive) {

         if (gmode == 0) {
            music1.stop();
            music2.stop();
            music.play();
            music.isLooping();
         } else if (gmode == 1) {
            music.stop();
            music1.stop();
            music2.play();
            music2.isLooping();
         } else {
            music.stop();
            music2.stop();
            music1.play();
            music1.isLooping();
         }
      }
      else{
            music1.stop();
            music.stop();
            music2.stop();
      }
   }

   /**
    * Copies sprite, animation and music references from ResourceLoader's static fields, which must
    * already be loaded when a GameRender is built.
    */
   private void initAssets(){
      background = ResourceLoader.background;
      background2 = ResourceLoader.background1;
      ballAnimation = ResourceLoader.BallRunAnim;
      ballAnimation2 = ResourceLoader.BallRunAnim2;
      ballMid = ResourceLoader.ball3;
      netCap = ResourceLoader.netCap;
      NetUpDown = ResourceLoader.NetUpDown;
      retry = ResourceLoader.retry;
      ballLogo = ResourceLoader.BallRun;
      gameOver = ResourceLoader.gameOver;
      highScore = ResourceLoader.HighScore;
      wood = ResourceLoader.wood;
      starOn = ResourceLoader.starOn;
      starOff = ResourceLoader.starOff;
      music = ResourceLoader.fly;
      music1 = ResourceLoader.rain;
      music2 = ResourceLoader.sea;
      wall = ResourceLoader.Wall;

      ground = ResourceLoader.ground;
      ground1 = ResourceLoader.ground1;

      bunting = ResourceLoader.bunting;
      cloud = ResourceLoader.cloud;
      surfboard = ResourceLoader.surfboard;
      ready = ResourceLoader.TapToGo;
   }

   
   /**
    * Fetched once during construction and never refreshed, so every later frame reads its
    * positions from these same objects.
    */
   private void initGameObjects(){
      this.myBall = mWorld.getBall();
      this.movHandler = mWorld.getMovHandler();
      this.frontGround = movHandler.getFrontGround();
      this.backGround = movHandler.getBackGround();
      this.net1 = movHandler.getNet1();
      this.net2 = movHandler.getNet2();
      this.net3 = movHandler.getNet3();
      this.surf1 = movHandler.getSurf1();
      this.surf2 = movHandler.getSurf2();
      this.surf3 = movHandler.getSurf3();
      this.cl1 = movHandler.getCloud1();
      this.cl2 = movHandler.getCloud2();
      this.cl3 = movHandler.getCloud3();
      this.cl4 = movHandler.getCloud4();
      this.backWall = movHandler.getBackWall();
      this.frontWall = movHandler.getFrontWall();
   }
   



   /**
    * Uses the still sprite when notFlap() is true. In mode 2 the animation is chosen by wallSide,
    * which GameWorld sets to 0 at x 33 and to 1 at x 86.
    */
   private void drawBall(float runTime) {
      if(myBall.notFlap())
         batch.draw(ballMid,myBall.getX(),myBall.getY(), myBall.getWidth(), myBall.getHeight());
      else if(gmode!=2)
         batch.draw(ResourceLoader.BallRunAnim.getKeyFrame(runTime), myBall.getX(), myBall.getY(), myBall.getWidth(), myBall.getHeight());
      else if(wallSide ==0)
         batch.draw(ResourceLoader.BallRunAnim2.getKeyFrame(runTime), myBall.getX(), myBall.getY(), myBall.getWidth(), myBall.getHeight());
      else if(wallSide ==1)
         batch.draw(ResourceLoader.BallRunAnim.getKeyFrame(runTime), myBall.getX(), myBall.getY(), myBall.getWidth(), myBall.getHeight());
   }
   /**
    * Mode 0 draws ground twice, from frontGround and backGround. Modes 1 to 3 use ground1 and hide
    * it once frontGround's y passes 2 * midPointY + 5, but they draw the walls either way.
    */
   private void drawGround(){
      if(this.gmode==0){
         batch.draw(ground, frontGround.getX(), frontGround.getY(), frontGround.getWidth(), frontGround.getHeight());
         batch.draw(ground, backGround.getX(), backGround.getY(), backGround.getWidth(), backGround.getHeight());
      }
      else if(gmode==1 || gmode==2 || gmode==3){
         if(frontGround.getY() <= midPointY*2+5) {
            batch.draw(ground1, frontGround.getX(), frontGround.getY(), frontGround.getWidth(), frontGround.getHeight());
            batch.draw(ground1, backGround.getX(), backGround.getY(), backGround.getWidth(), backGround.getHeight());
         }

         // Each wall object is drawn twice, with the second copy one wall width plus 70 units to
         // the right, so each object yields a pair of walls.
         batch.draw(wall, frontWall.getX(), frontWall.getY(), frontWall.getWidth(), frontWall.getHeight() );
         batch.draw(wall, frontWall.getX() + frontWall.getWidth() + 70, frontWall.getY(), frontWall.getWidth(), frontWall.getHeight() );
         batch.draw(wall, backWall.getX(), backWall.getY(), backWall.getWidth(), backWall.getHeight() );
         batch.draw(wall, backWall.getX() + backWall.getWidth() + 70, backWall.getY(), backWall.getWidth(), backWall.getHeight() );
      }

   }
   /**
    * Each net has an upper piece and a lower piece with Net.GAP between them. With midPointY 100
    * and net height 40, the lower piece starts 85 below the net's y and is 166 - 85 = 81 tall, so
    * it ends at the horizon when the net's y is 0.
    */
   private void drawNets(){

      batch.draw(NetUpDown, net1.getX(), net1.getY(), net1.getWidth(), net1.getHeight());
      batch.draw(NetUpDown, net1.getX(), net1.getY() + net1.getHeight() + Net.GAP, net1.getWidth(),midPointY+66 -(net1.getHeight() + Net.GAP));

      batch.draw(NetUpDown, net2.getX(), net2.getY(), net2.getWidth(), net2.getHeight());
      batch.draw(NetUpDown, net2.getX(), net2.getY() + net2.getHeight() + Net.GAP, net2.getWidth(),midPointY+66 -(net2.getHeight() + Net.GAP));


      batch.draw(NetUpDown, net3.getX(), net3.getY(), net3.getWidth(), net3.getHeight());
      batch.draw(NetUpDown, net3.getX(), net3.getY() + net3.getHeight() + Net.GAP, net3.getWidth(),midPointY+66 -(net3.getHeight() + Net.GAP));

   }
   /**
    * Each net gets two 24 by 6 caps, shifted one unit left of the net: one ending at the bottom of
    * the upper piece and one starting at the top of the lower piece, so they frame the Net.GAP
    * opening.
    */
   private void drawCaps(){
      batch.draw(netCap, net1.getX()-1, net1.getY()+net1.getHeight()-6, 24, 6);
      batch.draw(netCap, net1.getX()-1, net1.getY()+net1.getHeight()+Net.GAP, 24, 6);

      batch.draw(netCap, net2.getX()-1, net2.getY()+net2.getHeight()-6, 24, 6);
      batch.draw(netCap, net2.getX()-1, net2.getY()+net2.getHeight()+Net.GAP, 24, 6);

      batch.draw(netCap, net3.getX()-1, net3.getY()+net3.getHeight()-6, 24, 6);
      batch.draw(netCap, net3.getX()-1, net3.getY()+net3.getHeight()+Net.GAP, 24, 6);

   }
   
   /**
    * Takes channel values from 0 to 255 and restarts the fade: alpha jumps to 1, then eases out to
    * 0 over duration seconds. The fresh TweenManager drops any fade still running; a hit uses
    * white over 0.3 s and ready() uses black over 1 s.
    */
   public void prepareTransition(int r, int g, int b, float duration){
      transitionColor.set(r / 255.0f, g / 255.0f, b / 255.0f, 1);
      alpha.setVal(1);
      // The accessor is registered on every call; Tween needs it to change a Value.
      Tween.registerAccessor(Value.class, new ValueAccessor());
      manager = new TweenManager();
      Tween.to(alpha, -1, duration).target(0).ease(TweenEquations.easeOutQuad).start(manager);
   }
   private void drawTransition(float delta)  {
      // The tween advances only inside this check, driven by the frame delta, so once alpha
      // reaches 0 both updating and drawing stop until the next prepareTransition.
      if (alpha.getVal() > 0) {
         manager.update(delta);
         // GL blending is switched on just for the translucent overlay and switched off again
         // afterwards.
         Gdx.gl.glEnable(GL20.GL_BLEND);
         Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
         shapeRenderer.begin(ShapeType.Filled);
         shapeRenderer.setColor(transitionColor.r, transitionColor.g, transitionColor.b, alpha.getVal());
         shapeRenderer.rect(0, 0, 136, 300);
         shapeRenderer.end();
         Gdx.gl.glDisable(GL20.GL_BLEND);
      }
   }
   public void setVarsMode(boolean changeMode, int gmode) {
      this.changeMode = changeMode;
      this.gmode = gmode;
   }
   private void drawSurfboards() {

      batch.draw(surfboard, surf1.getX(), surf1.getY(), surf1.getWidth(), surf1.getHeight());
      batch.draw(surfboard, surf2.getX(), surf2.getY(), surf2.getWidth(), surf2.getHeight());
      batch.draw(surfboard, surf3.getX(), surf3.getY(), surf3.getWidth(), surf3.getHeight());
   }
   private void drawClouds() {
      batch.draw(cloud, cl1.getX(), cl1.getY(), cl1.getWidth(), cl1.getHeight());
      batch.draw(cloud, cl2.getX(), cl2.getY(), cl2.getWidth(), cl2.getHeight());
      batch.draw(cloud, cl3.getX(), cl3.getY(), cl3.getWidth(), cl3.getHeight());
      batch.draw(cloud, cl4.getX(), cl4.getY(), cl4.getWidth(), cl4.getHeight());

   }
   /**
    * Called by GameWorld while running; drawBall compares the value against exactly 0 and 1.
    */
   public void setWallSide(float wallSide) {
      this.wallSide = wallSide;
   }
   //drawings

   private void drawMenuUI() {
      // The 96-wide logo is centred on midPointX by subtracting half its width.
      batch.draw(ballLogo, midPointX - (48), midPointY - 60, 96, 25);
      for(PlayButton button : menuButtons) {
         button.draw(batch);
      }

   }
   /**
    * Five grey stars are drawn first, then lit ones over them from the right as the score passes
    * 2, 17, 50, 80 and 120; a score of 60 lights the stars at x 73, 61 and 49.
    */
   private void drawScoreBoard() {
      batch.draw(wood, 22, midPointY-30, 97, 37);
      batch.draw(starOff, 25, midPointY-15, 10,10);
      batch.draw(starOff, 37, midPointY-15, 10,10);
      batch.draw(starOff, 49, midPointY-15, 10,10);
      batch.draw(starOff, 61, midPointY-15, 10,10);
      batch.draw(starOff, 73, midPointY-15, 10,10);

      if (mWorld.getScore() > 2)
         batch.draw(starOn, 73, midPointY - 15, 10, 10);
      if (mWorld.getScore() > 17)
         batch.draw(starOn, 61, midPointY - 15, 10, 10);
      if (mWorld.getScore() > 50)
         batch.draw(starOn, 49, midPointY - 15, 10, 10);
      if (mWorld.getScore() > 80)
         batch.draw(starOn, 37, midPointY - 15, 10, 10);
      if (mWorld.getScore() > 120)
         batch.draw(starOn, 25, midPointY - 15, 10, 10);

      int length= (""+mWorld.getScore()).length();
      // Shifting left 2 units per digit keeps the score roughly right-aligned: 7 starts at x 102,
      // 120 at x 98.
      ResourceLoader.whiteFont.draw(batch, ""+mWorld.getScore(), 104 - 2*length, midPointY-20);

      int length2= (""+ResourceLoader.getHighScore()).length();
      // The stored best score shifts 2.5 units per digit, so 45 starts at x 99.
      ResourceLoader.whiteFont.draw(batch, ""+ResourceLoader.getHighScore(), (104f - 2.5f*length2), midPointY-3);
      
   }
   public void drawRetry() {
      batch.draw(retry, 40, midPointY+10, 54, 10);
   }
   public void drawReady() {
      batch.draw(ready, 36, midPointY-30, 30*2.0f, 5*2.0f);
   }
   public void drawGameOver() {
      batch.draw(gameOver, 30, midPointY-42, 41*2, 5*2);
   }

   public void drawScore() {
      int length= (""+mWorld.getScore()).length();
      // x = 68 - 3 per digit keeps the number near the centre of the 136-wide screen, so 12 starts
      // at 62. The shadow is drawn first and one unit lower, so the main font lies over it.
      ResourceLoader.shadow.draw(batch, ""+mWorld.getScore(), 68 -3*length, midPointY-82);
      ResourceLoader.font.draw(batch, ""+mWorld.getScore(), 68 -3*length, midPointY-83);
   }

   public void drawHighScore() {
      batch.draw(highScore, 22, midPointY-50, 48*2, 7*2);
   }

   public void drawBallCentered(float runTime){
      // The menu ball is drawn at a fixed x of 59, rotated 90 degrees about its own centre, with
      // its y taken from the ball and raised by 17.
      batch.draw(ballAnimation.getKeyFrame(runTime), 59, myBall.getY() - 17, myBall.getWidth()/2, myBall.getHeight()/2, myBall.getWidth(), myBall.getHeight(),1,1,90);
   }

}
