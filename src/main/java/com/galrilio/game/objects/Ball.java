/*
 * Moves the player ball under constant downward gravity of 460 px/s² (positive y is down) in a
 * mode held in gmode: in 0 taps set an upward speed, in 1 taps jump only from the ground line, in
 * 2 taps bounce the ball between walls at x 33 and 86, and entering 3 clears all velocity. update
 * adds acceleration to velocity, then velocity to position, clamps to the screen limits and
 * refreshes the collision circle. updateReady and updateGameOver take its place before and after
 * play.
 */
package com.galrilio.game.objects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.galrilio.game.loader.ResourceLoader;

public class Ball {

	private Vector2 position, velocity, acceleration;

	private float rotation; // For handling rotation

	private int width, height,midPointY,gmode;
	
	

	public boolean isAlive;

	private Circle circle;
	private float originalY;

	public Ball(float x, float y, int width, int height, int midPointY, int gmode) {
		this.width = width;
		this.height = height;

		circle= new Circle();
		isAlive = true;
		position = new Vector2(x, y);
		velocity = new Vector2(0, 0);
		acceleration = new Vector2(0, 460);
		this.midPointY=midPointY;
		this.gmode=gmode;
		originalY = y;
		
	}

	public boolean isFalling() {
		// Over 110 px/s downward counts as falling; update caps the speed at 200.
		return velocity.y > 110;
	}

	public boolean notFlap() {
		return !isAlive;
	}

	public void onClick() {
		// Jump!
		if (isAlive) {
			if (gmode ==0){
		velocity.y = -140f;
		ResourceLoader.bit.play();
		}
			else if (gmode == 1) {
		        // midPointY + 66 is the ground line update clamps to, so this jump fires only
		        // while resting on it.
		        if (position.y >= (midPointY + 66)) {
		        	velocity.y = -228f;
		        	ResourceLoader.bit.play();
		        }
		        }
			else if(gmode== 2)
			{
				if (position.x  <= 33) {
					velocity.x = 240f;
					ResourceLoader.bit.play();
		        }
				else if (position.x >= 86){
				velocity.x= -240f;
				ResourceLoader.bit.play();
			}
		}
		}
	}

	public void update(float delta) {

		velocity.add(acceleration.cpy().scl(delta));

		// Terminal downward speed: at 60 fps the ball moves at most about 3.3 px per frame.
		if (velocity.y > 200) {
			velocity.y = 200;
		}

		// Keep the ball from leaving the top of the screen
		if (position.y < -13) {
			position.y = -13;
			velocity.y = 0;
			
		}

		position.add(velocity.cpy().scl(delta));
		
		// Only position is clamped, so while resting velocity.y grows to the 200 cap.
		if (position.y > (midPointY + 66)) { // ground limit
 	            position.y = midPointY + 66;
 	    }
		
		if (gmode==2 || gmode==3){
		 if (position.x  <= 33) {
        position.x = 33;
		 }
		 if (position.x >= 86){
			 position.x = 86;
		 }
		 if ( position.y > midPointY*5) {
	         position.y = midPointY*5;
	         
	  }
		}
		
		

		// Update the collision circle
		circle.set(position.x+9, position.y+9, 8.5f);
	}

	/**
	 * this function is called when the ball hits an object it then sets the
	 * velocity of the y to zero
	 */
	public void die() {
		// Horizontal velocity and gravity remain, so updateGameOver keeps moving the ball after
		// death.
		isAlive = false;
		velocity.y = 0;
	}
	
	
	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public float getRotation() {
		return rotation;
	}
	
	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
	
	public Circle getCircle(){
		return circle;
	}

	public boolean isAlive() {
		return isAlive;
	}
	
	public void cling() {
		acceleration.y = 460;
	}
	
	
	public void setGmode(int gmode) {
		int oldgm=this.gmode;
		this.gmode = gmode;
				 // Gravity still applies on later updates, so mode 3 stops the ball only for the
				 // moment.
				 if(gmode == 3) velocity.set(0, 0);
		 else if(gmode ==0){
			velocity.x =0;
			// Leaving mode 3 for mode 0 launches the ball upward at 300 px/s.
			if(oldgm == 3) 
			jumpUp();
		 }else if (gmode== 2){
			 ResourceLoader.bit.play();
		 }
		
	}
	
	public void jump(){
		// Skips when the ball is at the left wall or already moving left at full speed, so
		// repeated calls replay no sound.
		if (position.x  >33 && velocity.x!= -240f) {
			velocity.x = -240f; 
			ResourceLoader.bit.play();
		}
	}

	public void jumpUp(){
		velocity.set(0, -300);
		ResourceLoader.bit.play();
	}
	
	/**
	 * Returns to mode 0 with default gravity; the collision circle follows on the next update.
	 */
	public void onRestart(int x, int y) {
		position.x = x;
		position.y = y;
		velocity.x = 0;
		velocity.y = 0;
		acceleration.x= 0;
		acceleration.y = 460;
		isAlive= true;
		gmode = 0;
		
	}
	
	 public void updateReady(float runTime) {
	        // Bobs 3 px either side of the constructor's y; at 7 rad/s one cycle lasts about 0.9
	        // s.
	        position.y = 3 * (float) Math.sin(7 * runTime) + originalY;
	    }

	    public void updateGameOver(float delta) {
           // Unlike update, there is no speed cap or top clamp, and mode 3 gets no clamps at all.
           velocity.add(acceleration.cpy().scl(delta));
			position.add(velocity.cpy().scl(delta));
		
			
			 if (gmode ==0 ||gmode ==1 ){
				 if ( position.y > (midPointY + 66)) {
	 	            position.y = midPointY + 66;
	 	    			 }
			 }
			 else if (gmode ==2)
			 {
				 if (position.x  <= 33) {
						position.x = 33;
						}
				 if (position.x >= 86){
					 position.x = 86;
						}
				 
				 if ( position.y > midPointY*5) {
					 position.y = midPointY*5;
					 
				  }
			 } 
	    }
	    
}
