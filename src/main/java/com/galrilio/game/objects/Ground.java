/*
 * Ground piece built on Moving; onRestart repositions it, restores horizontal speed and zeroes
 * vertical speed.
 */
package com.galrilio.game.objects;

public class Ground extends Moving {
 

	public Ground(float x, float y, int width, int height, float movSpeed) {
		super(x, y, width, height, movSpeed,0);
	
	}

	 public void onRestart(float x, float yPos, int movSpeed) {
			gMode = 0;
		    reset(x, yPos);
		    velocity.x = movSpeed;
			velocity.y = 0;
		}
}
