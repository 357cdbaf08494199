/*
 * An on-screen button drawn from one of two texture regions, chosen by a pressed flag. A touch
 * down inside the fixed bounds sets the flag. A touch up counts as a click only if it lands inside
 * after such a press, and then it plays a sound.
 */
package com.galrilio.game.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.galrilio.game.loader.ResourceLoader;

public class PlayButton {

	private boolean isPressed = false;

	private float x, y, width, height;
	private TextureRegion ButtonUp, ButtonDown;
	
	private Rectangle bounds;
	
	public PlayButton(float x, float y, float width, float height, TextureRegion buttonUp, TextureRegion buttonDown) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.ButtonUp = buttonUp;
		this.ButtonDown = buttonDown;
		
		bounds = new Rectangle(x, y, width, height);
	}
	
	public void draw(SpriteBatch batch) {
		if (isPressed) {
			batch.draw(ButtonDown, x, y, width, height);
		}
		else {
			batch.draw(ButtonUp, x, y, width, height);
		}
	}
	
	public boolean isTouchDown(int screenX, int screenY) {
		
		if(bounds.contains(screenX, screenY)) {
			isPressed = true;
			return true;
		}
		return false;
	}
	
	public boolean isTouchUp(int screenX, int screenY) {
		
		if (bounds.contains(screenX, screenY) && isPressed) {
			isPressed = false;
			ResourceLoader.bit.play();
			return true;
		}
		// A release outside the bounds, or one with no prior press, still clears the flag so the
		// button draws as up again.
		isPressed = false;
		return false;
	}
}
