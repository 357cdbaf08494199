/*
 * A Moving obstacle whose restart sets gMode to 1, repositions it, then zeroes both velocity
 * components.
 */
package com.galrilio.game.objects;

public class Wall extends Moving {
	
	public Wall(float x, float y, int width, int height, float movSpeed, int gMode) {
		super(x, y, width, height, movSpeed, gMode);
	}

	public void onRestart(float newX, float newY) {
		gMode = 1;
		reset(newX, newY);
		velocity.x = 0;
		velocity.y = 0;
	}
}
