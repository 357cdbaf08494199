/*
 * A Moving obstacle that keeps a collision rectangle tracking its position, tests that rectangle
 * against a ball's circle, and carries a scored flag that every reset clears.
 */
package com.galrilio.game.objects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

public class Surfboard extends Moving {
	private boolean isScored = false;
	private Rectangle surfboard;
	private float groundY;
	
	public Surfboard(float x, float y, int width, int height, float movSpeed, float groundY) {
		super(x, y, width, height, movSpeed, 0);
		
		surfboard = new Rectangle();
		this.groundY = groundY;
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		// Collision box is offset by 10 units on y and 10 units shorter than the sprite
		surfboard.set(position.x, position.y + 10, width, height - 10);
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
	
	/**
	 * The overlap test runs only when the board's left edge lies left of the ball's right edge;
	 * otherwise the result is false straight away.
	 */
	public boolean collides(Ball ball) {
		if (position.x < ball.getX() + ball.getWidth()) {
			return (Intersector.overlaps(ball.getCircle(), surfboard));
		}
		
		return false;
	}
	
	public void setScored(boolean f) {
		isScored = f;
	}
	
	public boolean isScored() {
		return isScored;
	}
	
	public void onRestart(float newX, float newY, int movSpeedSurf) {
		velocity.x = movSpeedSurf;
		reset(newX, newY);
		// The collision box is rebuilt here so it matches the new position at once, rather than
		// keeping the old box until the next update.
		surfboard.set(position.x, position.y + 10, width, height - 10);
	}
}
