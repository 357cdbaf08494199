/*
 * Obstacle moved by its Moving base that keeps a rectangle hitbox matching its position after each
 * update, plus a scored flag that every reset overload clears so a recycled cloud can score again.
 */
package com.galrilio.game.objects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

public class Cloud extends Moving {

	private Rectangle cloud;
	private boolean isScored = false;
	private float groundY;

	
	public Cloud(float x, float y, int width, int height, float movSpeed, float groundY) {
		super(x, y, width, height, movSpeed,1);
		cloud = new Rectangle();
		this.groundY = groundY;
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		cloud.set(position.x, position.y, width, height);
		
		
	}
	
	@Override
	public void reset(float newX) {
		super.reset(newX);
		isScored = false;
	}
	@Override
	public void reset(float newX, float newY) {
	    super.reset(newX, newY);
	    isScored = false;
	}
	@Override
	public void reset(float newY, int side) {
	    super.reset(newY, side);
	    isScored = false;
	}
	
	public boolean collides(Ball ball) {
			// The exact overlap test runs only when the cloud's top lies above the ball's bottom
			// edge.
			if (position.y < ball.getY() + ball.getHeight()) {
			return (Intersector.overlaps(ball.getCircle(), cloud));
		}
		return false;
	}

	public boolean isScored() {
		return isScored;
	}

	public void setScored(boolean b) {
		isScored = b;
	}
	 public void onRestart(float x, float yPos) {
			velocity.y = 0;
			velocity.x = 0;
		    reset(x, yPos);
			// Rebuilding the hitbox now keeps collides correct before the next update.
			cloud.set(position.x, position.y, width, height);
		}
	
}
