/*
 * Moves a box by its velocity times delta along one axis and latches an off-screen flag once the
 * box passes its mode's limit. Owners call update each frame, read isOffScreen, and then call
 * reset, which moves the box and clears the flag. stop and start zero and restore the speed on the
 * current axis.
 */
package com.galrilio.game.objects;

import com.badlogic.gdx.math.Vector2;

/**
 * Base for scrolling objects. gMode picks the axis: 0 moves along x and is gone off the left edge,
 * 1 moves along y and is gone past gameHeight, 2 moves along y and is gone above gameHeight.
 */
public class Moving {
    protected Vector2 position;
    protected Vector2 velocity;
    protected int width, height;
    protected boolean isOffScreen;
    /**
     * Kept apart from velocity so that start can restore it after stop.
     */
    private float movSpeed;
    protected int gMode;
    private float rightside;
    private float leftside;
    private float gameHeight;

    /**
     * A gMode other than 0, 1 or 2 leaves velocity null.
     */
    public Moving(float x, float y, int width, int height, float movSpeed, int gMode) {
        this.movSpeed = movSpeed;
        position = new Vector2(x, y);
        this.width = width;
        this.height = height;
        isOffScreen = false;
        this.gMode = gMode;
        if (gMode == 0) {
            velocity = new Vector2(movSpeed, 0);
        } else if (gMode == 1 || gMode == 2) {
            velocity = new Vector2(0, movSpeed);
        }
        leftside = 0;
        rightside = 136;
        gameHeight = 0;
    }

    public void update(float delta) {
        if (gMode == 0) {
            // cpy keeps the stored velocity from being scaled in place; at speed -59 x drops 29.5
            // in half a second, and with width 22 the flag latches once x is below -23.
            position.add(velocity.cpy().scl(delta));
            if (position.x + width + 1 < 0) {
                isOffScreen = true;
            }
        } else if (gMode == 1) {
            position.add(velocity.cpy().scl(delta));
            if (position.y + 1 > gameHeight) {
                isOffScreen = true;
            }
        } else if (gMode == 2) {
            position.add(velocity.cpy().scl(delta));
            if (position.y + height + 1 < gameHeight) {
                isOffScreen = true;
            }
        }
    }

    /**
     * newX is taken as y in modes 1 and 2.
     */
    public void reset(float newX) {
        if (gMode == 0) {
            position.x = newX;
            isOffScreen = false;
        } else if (gMode == 1 || gMode == 2) {
            position.y = newX;
            isOffScreen = false;
        }
    }

    public void reset(float newX, float newY) {
        position.x = newX;
        position.y = newY;
        isOffScreen = false;
    }

    /**
     * Side 0 puts the right edge 19 inside rightside, and any other value puts the left edge 19
     * inside leftside; with the defaults 0 and 136 and width 22 that gives x 95 or 19.
     */
    public void reset(float newY,int side) {
        position.y = newY;
        if (side == 0) {
            position.x = rightside - 19 - width;
        } else {
            position.x = leftside + 19;
        }
        isOffScreen = false;
    }

    public void stop() {
        if (gMode == 0) {
            velocity.x = 0;
        } else if (gMode == 1) {
            velocity.y = 0;
        } else if (gMode == 2) {
            velocity.y = 0;
        }
    }

    public void start() {
        if (gMode == 0) {
            velocity.x = movSpeed;
        }
        if (gMode == 1 || gMode == 2) {
            velocity.y = movSpeed;
        }
    }

    public boolean isOffScreen() {
        return isOffScreen;
    }

    public float getTailX() {
        return position.x + width;
    }

    /**
     * This is where an object of the same height sits directly above this one.
     */
    public float getTailY() {
        return position.y - height;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Takes effect only at the next start or setgMode.
     */
    public void setMovSpeed(float movSpeed) {
        this.movSpeed = movSpeed;
    }

    /**
     * Rebuilds velocity from the stored speed on the new axis and zeroes the other; the off-screen
     * flag is left as it was.
     */
    public void setgMode(int gMode) {
        this.gMode = gMode;
        if (gMode == 1) {
            velocity.set(0, movSpeed);
        } else if (gMode == 0) {
            velocity.set(movSpeed, 0);
        } else if (gMode == 2) {
            velocity.set(0, movSpeed);
        }
    }

    public void setGameHeight(float gameHeight) {
        this.gameHeight = gameHeight;
    }

    public void setRightside(float rightside) {
        this.rightside = rightside;
    }

    public void setLeftside(float leftside) {
        this.leftside = leftside;
    }
}
