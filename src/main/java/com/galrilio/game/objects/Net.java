/*
 * A scrolling gap obstacle: an upper post from y to y + height, a 45-pixel gap, then a lower post
 * down to groundY, with a 24-wide, 6-high cap at each post's gap end. It always scrolls along x
 * and rebuilds its four hitboxes after every move. Recycling through reset(float) rerolls its
 * height.
 */
package com.galrilio.game.objects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class Net extends Moving {
    private boolean isScored = false;
    private Random r;
    private Rectangle NetUp, NetDown, capUp, capDown;
    private float groundY;
    public static final int GAP = 45;

    public Net(float x, float y, int width, int height, float movSpeed, float groundY) {
        super(x, y, width, height, movSpeed, 0);
        r = new Random();
        NetUp = new Rectangle();
        NetDown = new Rectangle();
        capUp = new Rectangle();
        capDown = new Rectangle();

        this.groundY = groundY;
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        NetUp.set(position.x, position.y, width, height);
        // With y 0 and height 60, the upper post spans 0 to 60, the gap 60 to 105, and the lower
        // post 105 to groundY.
        NetDown.set(position.x, position.y + height + GAP, width, groundY - (position.y + height + GAP));
        // (24 - width) / 2 is integer division, so width 22 gives 1 and the caps span x-1 to x+23.
        capUp.set(position.x - (24 - width) / 2, position.y + height - 6, 24, 6);
        capDown.set(position.x - (24 - width) / 2, position.y + height + GAP, 24, 6);
    }

    @Override
    public void reset(float newX) {
        super.reset(newX);
        // nextInt(90) + 15 gives 15 to 104; the hitboxes follow at the next update.
        height = r.nextInt(90) + 15;
        isScored = false;
    }

    @Override
    public void reset(float newX, float newY) {
        super.reset(newX, newY);
        isScored = false;
    }

    @Override
    public void reset(float newY, int side) {
        super.reset( newY,side);
        isScored = false;
    }

    public boolean collides(Ball ball) {
        // A hit counts only once the net's left edge is before the ball's right edge.
        return (position.x < ball.getX() + ball.getWidth()) && (Intersector.overlaps(ball.getCircle(), NetUp) ||
                Intersector.overlaps(ball.getCircle(), NetDown) || Intersector.overlaps(ball.getCircle(), capDown)
                || Intersector.overlaps(ball.getCircle(), capUp));
    }

    public void setScored(boolean scored) {
        isScored = scored;
    }

    public boolean isScored() {
        return isScored;
    }

    public void onRestart(float x, float y, int movSpeed) {
        // velocity is set directly so that a stopped net moves again. The hitboxes are rebuilt
        // here so collides sees the new place before the next update. The height is kept, not
        // rerolled.
        this.velocity.x = movSpeed;
        reset(x, y);
        NetUp.set(position.x, position.y, width, height);
        NetDown.set(position.x, position.y + height + GAP, width, groundY - (position.y + height + GAP));
        capUp.set(position.x - (24 - width) / 2, position.y + height - 6, 24, 6);
        capDown.set(position.x - (24 - width) / 2, position.y + height + GAP, 24, 6);
    }
}
