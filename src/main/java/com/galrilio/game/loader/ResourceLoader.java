/*
 * Static holder for the game's shared assets and saved high score: load reads one texture atlas
 * into sprites and two looping ball animations, opens sounds, music and three fonts, and opens the
 * preferences store. load must run before any field is read or either high-score method is called,
 * because every field starts null. dispose frees the atlas, audio and fonts, after which no sprite
 * or animation frame built from the atlas can be drawn.
 */
package com.galrilio.game.loader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ResourceLoader {

	public static Sprite logo, surfboard, wood, cloud, Wall,ground,ground1,netCap,
			BallRun,bunting,NetUpDown, gameOver, TapToGo, retry;
	public static Sprite buttonOn,buttonOff, background,background1,HighScore;	
	public static Sprite ball1, ball2, ball3, ball4, ball5, ball6;
	public static Animation<TextureRegion> BallRunAnim,BallRunAnim2; 
	public static Sound bit, dead, coin;
	public static Music fly,sea,rain;
	private static TextureAtlas atlas;
	public static Sprite starOn,starOff;
	public static Preferences preferences;
	public static BitmapFont shadow, font, whiteFont; 

	public static void load() {

		// The true argument loads every region flipped vertically, the orientation the sprites and
		// the negative font scales below share.
		atlas = new TextureAtlas(Gdx.files.internal("texture/texture.pack"), true);
		logo = new Sprite(atlas.findRegion("logo"));
		// A second vertical flip on top of the flipped atlas leaves the logo in its source
		// orientation.
		logo.flip(false, true);
		buttonOff = new Sprite(atlas.findRegion("buttonOff"));
		NetUpDown= new Sprite(atlas.findRegion("NetUpDown"));
		background = new Sprite(atlas.findRegion("background"));
		background1 = new Sprite(atlas.findRegion("background1"));
		Wall = new Sprite(atlas.findRegion("Wall"));
		surfboard = new Sprite(atlas.findRegion("surfboard"));
		cloud = new Sprite(atlas.findRegion("cloud"));
		BallRun = new Sprite(atlas.findRegion("BallRun"));
		wood = new Sprite(atlas.findRegion("wood"));
		bunting = new Sprite(atlas.findRegion("bunting"));
		HighScore = new Sprite(atlas.findRegion("highScore"));
		gameOver = new Sprite(atlas.findRegion("gameOver"));
		TapToGo = new Sprite(atlas.findRegion("TapToGo"));
		ball1 = new Sprite(atlas.findRegion("ball1"));
		ball2 = new Sprite(atlas.findRegion("ball2"));
		ball3 = new Sprite(atlas.findRegion("ball3"));
		ball4 = new Sprite(atlas.findRegion("ball4"));
		ball5 = new Sprite(atlas.findRegion("ball5"));
		ball6 = new Sprite(atlas.findRegion("ball6"));
		buttonOn = new Sprite(atlas.findRegion("buttonOn"));
		starOn = new Sprite(atlas.findRegion("starOn"));
		starOff = new Sprite(atlas.findRegion("starOff"));
		retry= new Sprite(atlas.findRegion("retry"));
		ground= new Sprite(atlas.findRegion("ground"));
		ground1 = new Sprite(atlas.findRegion("ground1"));
		netCap = new Sprite(atlas.findRegion("stanga"));
	
		// Each animation gets four frames; at 0.11 s per frame one loop lasts 0.44 s.
		TextureRegion[] balltext = { ball1,  ball2, ball3, ball5};
		
		TextureRegion[] balltext1= { ball1,ball5, ball3, ball6};
		


		BallRunAnim = new Animation(0.11f, balltext);
		BallRunAnim.setPlayMode(Animation.PlayMode.LOOP);
		
		BallRunAnim2 = new Animation(0.11f, balltext1);
		BallRunAnim2.setPlayMode(Animation.PlayMode.LOOP);
		
	

		bit = Gdx.audio.newSound(Gdx.files.internal("sounds/bit.mp3"));
		dead = Gdx.audio.newSound(Gdx.files.internal("sounds/dead.mp3"));
		coin = Gdx.audio.newSound(Gdx.files.internal("sounds/coin.wav"));
		fly = Gdx.audio.newMusic(Gdx.files.internal("sounds/fly.mp3"));
		sea=Gdx.audio.newMusic(Gdx.files.internal("sounds/sea.mp3"));
		rain= Gdx.audio.newMusic(Gdx.files.internal("sounds/rain.mp3"));
		font = new BitmapFont(Gdx.files.internal("fonts/text.fnt"));
		// The negative y scale flips glyphs to match the flipped atlas; 0.25 draws them at a
		// quarter size, and whiteFont below at a tenth.
		font.getData().setScale(.25f, -.25f);
		whiteFont = new BitmapFont(Gdx.files.internal("fonts/whitetext.fnt"));
		whiteFont.getData().setScale(.1f, -.1f);
		shadow = new BitmapFont(Gdx.files.internal("fonts/shadow.fnt"));
		shadow.getData().setScale(.25f, -.25f);
		
		// Preferences persist across launches; highScore is the only key used here.
		preferences = Gdx.app.getPreferences("BallRun");

		// Seeding 0 gives getHighScore a stored value; the write is not flushed here, so it
		// reaches storage only with a later flush such as the one in setHighScore.
		if (!preferences.contains("highScore")) {
			preferences.putInteger("highScore", 0);
		}

	}

	/**
	 * Overwrites unconditionally, so callers decide whether val beats the stored score; flush
	 * writes it to storage at once.
	 */
	public static void setHighScore(int val) {
		preferences.putInteger("highScore", val);
		preferences.flush();
	}

	public static int getHighScore() {
		// Yields 0 when the key is absent, the library's default.
		return preferences.getInteger("highScore");
	}

	/**
	 * Sprites and animations own no textures, so freeing the atlas frees the images behind all of
	 * them; call once, after the last draw.
	 */
	public static void dispose() {
		// We must dispose of the texture when we are finished.
		atlas.dispose();

		// Dispose the sounds
		dead.dispose();
		coin.dispose();
		fly.dispose();
		bit.dispose();
		sea.dispose();
		rain.dispose();

		// Dispose the fonts
		shadow.dispose();
		whiteFont.dispose();
		font.dispose();
	}

}
