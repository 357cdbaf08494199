/*
 * Owns the two ground pieces, the two walls and every obstacle, and each frame moves them,
 * recycles whichever has left the screen and carries out any pending stage change. update first
 * moves objects and only then reads their off-screen flags, so recycling and transitions act on
 * this frame's positions. A change always runs the same way: the old stage's objects are stopped
 * as they leave, and once all have gone the next stage's objects are placed and started,
 * changeMode is cleared and GameWorld is told. collides scores and hit-tests only the current
 * stage's obstacles, and onRestart restores the constructor layout.
 */
package com.galrilio.game.objects;

import com.galrilio.game.game.GameWorld;
import com.galrilio.game.loader.ResourceLoader;

import java.util.Random;

/**
 * Drives the scrolling scenery through four stages held in gmode: 0 nets, 1 surfboards, 2 clouds
 * with the walls climbing, 3 walls and ground returning before the nets start again. A stage only
 * changes after setChangeMode(true), and each change is reported through resetVarsGameMode.
 */
public class MovHandler {
    private Ground frontGround, backGround;
    private Net net1, net2, net3;
    private Surfboard surf1, surf2, surf3;
    private Wall frontWall, backWall;
    private Cloud cloud1, cloud2, cloud3, cloud4;
    /**
     * Cleared by update after every stage change, including one where the roll keeps the same
     * stage.
     */
    private boolean changeMode;
    private int gmode;
    /**
     * Drawn with nextInt(3), so 0 to 2; a 0 cancels the next change request in stage 0 or 1, about
     * one time in three, and a new roll is drawn after each change.
     */
    private int changeRoll;
    private Random r;
    private GameWorld gameworld;
    /**
     * yPos is the ground's resting y, which stage 3 snaps the ground back to; midPointY * 2 + 1 is
     * the bottom limit past which walls and clouds count as off screen.
     */
    private float yPos,midPointY;

    /**
     * Negative speeds move toward smaller x or y and positive toward larger; the ground and walls
     * take the y speeds only after their mode is switched to vertical.
     */
    public static final int MOV_SPEED = -59, MOV_SPEED_NET = -59, MOV_SPEED_SURF = -59, MOV_SPEED_UP = 159, MOV_SPEED_DOWN = -500,
            MOV_SPEED_CLOUD = 159;
    /**
     * Space from one obstacle's tail to the next one's start; clouds also add their own height to
     * CLOUDGAP.
     */
    public static final int CLOUDGAP = 50;
    public static final int NETGAP = 65;
    public static final int SURFGAP = 65;

    /**
     * Builds every object at a fixed start whatever gmode is passed: grounds side by side (the
     * back one at x 407), walls stopped and stacked above the screen at y -407 and -814, nets from
     * x 210 with 65 between (210, 297, 384 for width 22), and surfboards and clouds parked until
     * their stage begins.
     */
    public MovHandler(GameWorld gameworld, float yPos, int gmode, boolean changeMode, float midPointY) {
        this.gameworld = gameworld;
        frontGround = new Ground(0, yPos, 407, 30, MOV_SPEED);
        backGround = new Ground(frontGround.getTailX(), yPos, 407, 30, MOV_SPEED);
        frontWall = new Wall(-117, -407, 150, 407, 59, 1);
        frontWall.stop();
        backWall = new Wall(-117, -814, 150, 407, 59, 1);
        backWall.stop();
        net1 = new Net(210, 0, 22, 60, MOV_SPEED, yPos);
        net2 = new Net(net1.getTailX() + NETGAP, 0, 22, 70, MOV_SPEED, yPos);
        net3 = new Net(net2.getTailX() + NETGAP, 0, 22, 80, MOV_SPEED, yPos);
        surf1 = new Surfboard(-20, yPos - 45, 16, 60, MOV_SPEED, yPos);
        surf2 = new Surfboard(-20, yPos - 45, 16, 60, MOV_SPEED, yPos);
        surf3 = new Surfboard(-20, yPos - 45, 16, 60, MOV_SPEED, yPos);
        cloud1 = new Cloud(18, -30, 75, 25, MOV_SPEED_CLOUD, yPos);
        cloud1.setLeftside(33);
        cloud1.setRightside(103);
        cloud1.setGameHeight(2 * midPointY + 1);
        cloud1.stop();
        cloud2 = new Cloud(18, -30, 75, 25, MOV_SPEED_CLOUD, yPos);
        cloud2.setLeftside(33);
        cloud2.setRightside(103);
        cloud2.setGameHeight(2 * midPointY + 1);
        cloud2.stop();
        cloud3 = new Cloud(18, -30, 75, 25, MOV_SPEED_CLOUD, yPos);
        cloud3.setLeftside(33);
        cloud3.setRightside(103);
        cloud3.setGameHeight(2 * midPointY + 1);
        cloud3.stop();
        cloud4 = new Cloud(18, -30, 75, 25, MOV_SPEED_CLOUD, yPos);
        cloud4.setLeftside(33);
        cloud4.setRightside(103);
        cloud4.setGameHeight(2 * midPointY + 1);
        cloud4.stop();

        this.changeMode = changeMode;
        this.gmode = gmode;
        this.midPointY = midPointY;
        this.yPos = yPos;
        r = new Random();
        changeRoll = r.nextInt(3);
    }

    /**
     * Objects outside the current stage are neither moved nor recycled, so they stay wherever they
     * were left.
     */
    public void update(float delta) {

        frontGround.update(delta);
        backGround.update(delta);
        //noinspection Duplicates
        if (gmode == 0) {
            net1.update(delta);
            net2.update(delta);
            net3.update(delta);
        } else if (gmode == 1) {
            surf1.update(delta);
            surf2.update(delta);
            surf3.update(delta);
        } else if (gmode == 2) {
            cloud1.update(delta);
            cloud2.update(delta);
            cloud3.update(delta);
            cloud4.update(delta);
            frontWall.update(delta);
            backWall.update(delta);
        } else if (gmode == 3) {
            frontWall.update(delta);
            backWall.update(delta);
        }

        // At most one net is recycled per frame, placed NETGAP past the net cyclically ahead of it
        // (net1 behind net3, net2 behind net1, net3 behind net2); Net.reset also rerolls its
        // height.
        if (gmode == 0 && !changeMode) {
            if (net1.isOffScreen()) {
                net1.reset(net3.getTailX() + NETGAP);
            } else if (net2.isOffScreen()) {
                net2.reset(net1.getTailX() + NETGAP);
            } else if (net3.isOffScreen()) {
                net3.reset(net2.getTailX() + NETGAP);
            }
        } else if (gmode == 0 && changeMode) {
            // A roll of 0 cancels the change: the stage stays 0, but GameWorld is still told and a
            // new roll is drawn.
            if (changeRoll == 0) {
                changeRoll = r.nextInt(3);
                gmode = 0;
                changeMode = false;
                gameworld.resetVarsGameMode(gmode);
            } else {
                // Leaving nets are stopped instead of recycled, so the rest drain off the left
                // edge and no new ones come in.
                if (net1.isOffScreen()) {
                    net1.stop();
                } else if (net2.isOffScreen()) {
                    net2.stop();
                } else if (net3.isOffScreen()) {
                    net3.stop();
                }

                if (net1.isOffScreen() && net2.isOffScreen() && net3.isOffScreen()) {
                    // maxX is the largest getTailX() plus width, which is x plus twice the width;
                    // a net at x -30 with width 22 gives 14, so surf1 starts at 194.
                    float maxX = net1.getTailX() + net1.getWidth();
                    if (maxX < net2.getTailX() + net2.getWidth()) {
                        maxX = net2.getTailX() + net2.getWidth();
                    }
                    if (maxX < net3.getTailX() + net3.getWidth()) {
                        maxX = net3.getTailX() + net3.getWidth();
                    }

                    surf1.reset(maxX + 180);
                    surf1.start();
                    surf2.reset(surf1.getTailX() + SURFGAP);
                    surf2.start();
                    surf3.reset(surf2.getTailX() + SURFGAP);
                    surf3.start();
                    changeRoll = r.nextInt(3);
                    gmode = 1;
                    changeMode = false;
                    gameworld.resetVarsGameMode(gmode);
                }
            }
        } else if (gmode == 1 && !changeMode) {
            // Same cyclic recycling as the nets, spaced by SURFGAP.
            if (surf1.isOffScreen()) {
                surf1.reset(surf3.getTailX() + SURFGAP);
            } else if (surf2.isOffScreen()) {
                surf2.reset(surf1.getTailX() + SURFGAP);
            } else if (surf3.isOffScreen()) {
                surf3.reset(surf2.getTailX() + SURFGAP);
            }
        } else if (gmode == 1 && changeMode) {
            if (changeRoll == 0) {
                changeRoll = r.nextInt(3);
                gmode = 1;
                changeMode = false;
                gameworld.resetVarsGameMode(gmode);
            } else {
                if (surf1.isOffScreen()) {
                    surf1.stop();
                } else if (surf2.isOffScreen()) {
                    surf2.stop();
                } else if (surf3.isOffScreen()) {
                    surf3.stop();
                }

                if (surf1.isOffScreen() && surf2.isOffScreen() && surf3.isOffScreen()) {
                    // Speeds are set before the mode switch because in Moving, setgMode and start
                    // build the velocity from the stored speed; setMovSpeed alone changes nothing
                    // that is already moving.
                    frontGround.setMovSpeed(MOV_SPEED_UP);
                    backGround.setMovSpeed(MOV_SPEED_UP);
                    frontWall.setMovSpeed(MOV_SPEED_UP);
                    backWall.setMovSpeed(MOV_SPEED_UP);
                    frontWall.setgMode(1);
                    backWall.setgMode(1);
                    frontGround.setgMode(1);
                    backGround.setgMode(1);
                    // The walls get the same bottom limit the clouds were given.
                    backWall.setGameHeight(midPointY * 2 + 1);
                    frontWall.setGameHeight(midPointY * 2 + 1);
                    backWall.start();
                    frontWall.start();

                    // (int) (Math.random() * 2) is 0 or 1 and picks the side a cloud hugs; clouds
                    // are stacked upward 75 apart (CLOUDGAP plus height 25): y -30, -105, -180,
                    // -255.
                    int side;
                    side = (int) (Math.random() * 2);
                    cloud1.reset(-30, side);
                    side = (int) (Math.random() * 2);
                    cloud2.reset(cloud1.getY() - CLOUDGAP - 25, side);
                    side = (int) (Math.random() * 2);
                    cloud3.reset(cloud2.getY() - CLOUDGAP - 25, side);
                    side = (int) (Math.random() * 2);
                    cloud4.reset(cloud3.getY() - CLOUDGAP - 25, side);
                    cloud1.start();
                    cloud2.start();
                    cloud3.start();
                    cloud4.start();
                    gmode = 2;
                    changeMode = false;
                    gameworld.resetVarsGameMode(gmode);
                }
            }
        } else if (gmode == 2 && !changeMode) {
            // An off-screen cloud is moved above the cloud cyclically ahead of it, CLOUDGAP plus
            // its own height higher, on a random side.
            int side;
            if (cloud1.isOffScreen()) {
                side = (int) (Math.random() * 2);
                cloud1.reset(cloud4.getY() - CLOUDGAP - cloud1.getHeight(), side);
            } else if (cloud2.isOffScreen()) {
                side = (int) (Math.random() * 2);
                cloud2.reset(cloud1.getY() - CLOUDGAP - cloud2.getHeight(), side);
            } else if (cloud3.isOffScreen()) {
                side = (int) (Math.random() * 2);
                cloud3.reset(cloud2.getY() - CLOUDGAP - cloud3.getHeight(), side);
            } else if (cloud4.isOffScreen()) {
                side = (int) (Math.random() * 2);
                cloud4.reset(cloud3.getY() - CLOUDGAP - cloud4.getHeight(), side);
            }
        } else if (gmode == 2 && changeMode) {
            // There is no roll in stage 2, so a change request here always leads to stage 3 once
            // all four clouds have left.
            if (cloud1.isOffScreen()) {
                cloud1.stop();
            } else if (cloud2.isOffScreen()) {
                cloud2.stop();
            } else if (cloud3.isOffScreen()) {
                cloud3.stop();
            } else if (cloud4.isOffScreen()) {
                cloud4.stop();
            }

            if (cloud1.isOffScreen() && cloud2.isOffScreen() && cloud3.isOffScreen() && cloud4.isOffScreen()) {
                // Ground and walls reverse at -500, faster than the 159 they came down at; under
                // Moving's mode 2 with a game height of 0, a wall counts as off once its bottom
                // edge passes above y 0.
                frontGround.setMovSpeed(MOV_SPEED_DOWN);
                backGround.setMovSpeed(MOV_SPEED_DOWN);
                frontGround.setgMode(1);
                backGround.setgMode(1);
                frontWall.setMovSpeed(MOV_SPEED_DOWN);
                backWall.setMovSpeed(MOV_SPEED_DOWN);
                frontWall.setgMode(2);
                backWall.setgMode(2);
                frontWall.setGameHeight(0);
                backWall.setGameHeight(0);
                gmode = 3;
                changeMode = false;
                gameworld.resetVarsGameMode(gmode);
            }
        } else if (gmode == 3) {
            // Each wall is stopped and parked back at its constructor y (-814 or -407) once it is
            // off screen and the check against the ground's y holds, so the exact values compared
            // below can be reached.
            if (backWall.getY() + backWall.getHeight() + 814 + yPos >= frontGround.getY() && backWall.isOffScreen()) {
                backWall.stop();
                backWall.reset(-814);
            }
            if (frontWall.getY() + frontWall.getHeight() + 407 + yPos >= frontGround.getY() && frontWall.isOffScreen()) {
                frontWall.stop();
                frontWall.reset(-407);
            }
            // At -500 the ground can pass yPos within one frame; y is snapped back to yPos, x is
            // kept, and sideways scrolling at MOV_SPEED resumes.
            if (frontGround.getY() <= yPos) {
                frontGround.setMovSpeed(MOV_SPEED);
                backGround.setMovSpeed(MOV_SPEED);
                frontGround.setgMode(0);
                backGround.setgMode(0);
                frontGround.reset(frontGround.getX(), yPos);
                backGround.reset(backGround.getX(), yPos);
            }
            // The exact float comparisons can hold because the resets above assign these very
            // values; nets restart at x 180, then 267 and 354 for width 22, with heights rerolled.
            if (frontGround.getY() == yPos && backWall.getY() == -814 && frontWall.getY() == -407) {
                net1.reset(180);
                net1.start();
                net2.reset(net1.getTailX() + NETGAP);
                net2.start();
                net3.reset(net2.getTailX() + NETGAP);
                net3.start();
                gmode = 0;
                changeMode = false;
                gameworld.resetVarsGameMode(gmode);
            }
        }

        // The ground pieces leapfrog only while scrolling sideways; in stages 2 and 3 the vertical
        // moves above handle them.
        if (gmode == 0 || gmode == 1) {
            if (frontGround.isOffScreen()) {
                frontGround.reset(backGround.getTailX());

            } else if (backGround.isOffScreen()) {
                backGround.reset(frontGround.getTailX());
            }
        } else if (gmode == 2) {
            // Moving down, a leaving wall goes to the other's getTailY, one wall height above it;
            // both checks run, so both walls can move in one frame.
            if (frontWall.isOffScreen()) {
                frontWall.reset(backWall.getTailY());
            }
            if (backWall.isOffScreen()) {
                backWall.reset(frontWall.getTailY());
            }
        } else if (gmode == 3) {
            // Moving up, a leaving wall goes directly below the other, at its y plus height.
            if (frontWall.isOffScreen()) {
                frontWall.reset(backWall.getY() + backWall.getHeight());
            }
            if (backWall.isOffScreen()) {
                backWall.reset(frontWall.getY() + frontWall.getHeight());
            }
        }
    }

    public Ground getFrontGround() {
        return frontGround;
    }

    public Ground getBackGround() {
        return backGround;
    }

    public Net getNet1() {
        return net1;
    }

    public Net getNet2() {
        return net2;
    }

    public Net getNet3() {
        return net3;
    }

    /**
     * Freezes every object, whatever the current stage.
     */
    public void stop() {
        frontGround.stop();
        backGround.stop();
        frontWall.stop();
        backWall.stop();
        net1.stop();
        net2.stop();
        net3.stop();
        surf1.stop();
        surf2.stop();
        surf3.stop();
        cloud1.stop();
        cloud2.stop();
        cloud3.stop();
        cloud4.stop();
    }

    /**
     * Scores at most one obstacle per call: the first unscored one whose middle has passed the
     * ball's far edge. For nets and surfboards this is x + width/2 against the ball's right edge,
     * with integer halving, so 22 gives 11; for clouds it is y - height/2 against the ball's y
     * minus its height. The hit test runs whether or not a point was scored, and stage 3 never
     * collides.
     */
    public boolean collides(Ball ball) {
        boolean c = false;
        if (gmode == 0) {
            if (!net1.isScored() && (net1.getX() + net1.getWidth() / 2) < (ball.getX() + ball.getWidth())) {
                addScore(1);
                net1.setScored(true);
                ResourceLoader.coin.play();
            } else if (!net2.isScored() && (net2.getX() + net2.getWidth() / 2) < (ball.getX() + ball.getWidth())) {
                addScore(1);
                net2.setScored(true);
                ResourceLoader.coin.play();
            } else if (!net3.isScored() && (net3.getX() + net3.getWidth() / 2) < (ball.getX() + ball.getWidth())) {
                addScore(1);
                net3.setScored(true);
                ResourceLoader.coin.play();
            }
            if (net1.collides(ball) || net2.collides(ball) || net3.collides(ball)) {
                c = true;
            }
        } else if (gmode == 1) {
            if (!surf1.isScored() && (surf1.getX() + surf1.getWidth() / 2) < (ball.getX() + ball.getWidth())) {
                addScore(1);
                surf1.setScored(true);
                ResourceLoader.coin.play();
            } else if (!surf2.isScored() && (surf2.getX() + surf2.getWidth() / 2) < (ball.getX() + ball.getWidth())) {
                addScore(1);
                surf2.setScored(true);
                ResourceLoader.coin.play();
            } else if (!surf3.isScored() && (surf3.getX() + surf3.getWidth() / 2) < (ball.getX() + ball.getWidth())) {
                addScore(1);
                surf3.setScored(true);
                ResourceLoader.coin.play();
            }
            if (surf1.collides(ball) || surf2.collides(ball) || surf3.collides(ball)) {
                c = true;
            }
        } else if (gmode == 2) {
            if (!cloud1.isScored() && (cloud1.getY() - cloud1.getHeight() / 2) > (ball.getY() - ball.getHeight())) {
                addScore(1);
                cloud1.setScored(true);
                ResourceLoader.coin.play();
            } else if (!cloud2.isScored() && (cloud2.getY() - cloud2.getHeight() / 2) > (ball.getY() - ball.getHeight())) {
                addScore(1);
                cloud2.setScored(true);
                ResourceLoader.coin.play();
            } else if (!cloud3.isScored() && (cloud3.getY() - cloud3.getHeight() / 2) > (ball.getY() - ball.getHeight())) {
                addScore(1);
                cloud3.setScored(true);
                ResourceLoader.coin.play();
            } else if (!cloud4.isScored() && (cloud4.getY() - cloud4.getHeight() / 2) > (ball.getY() - ball.getHeight())) {
                addScore(1);
                cloud4.setScored(true);
                ResourceLoader.coin.play();
            }
            if (cloud1.collides(ball) || cloud2.collides(ball) || cloud3.collides(ball) || cloud4.collides(ball)) {
                c = true;
            }
        }
        return c;
    }

    /**
     * Only records the request; update carries it out over later frames once the old objects have
     * left.
     */
    public void setChangeMode(boolean changeMode) {
        this.changeMode = changeMode;
    }

    public Surfboard getSurf1() {
        return surf1;
    }

    public Surfboard getSurf2() {
        return surf2;
    }

    public Surfboard getSurf3() {
        return surf3;
    }

    public Wall getFrontWall() {
        return frontWall;
    }

    public Wall getBackWall() {
        return backWall;
    }

    public Cloud getCloud1() {
        return cloud1;
    }

    public Cloud getCloud2() {
        return cloud2;
    }

    public Cloud getCloud3() {
        return cloud3;
    }

    public Cloud getCloud4() {
        return cloud4;
    }

    /**
     * Scores go straight to GameWorld; this class keeps no count.
     */
    private void addScore(int increment) {
        gameworld.addScore(increment);
    }

    /**
     * net1 and frontGround are restored first because the others are placed from their tails;
     * changeRoll keeps its current value.
     */
    public void onRestart() {
        frontGround.onRestart(0, yPos, MOV_SPEED);
        backGround.onRestart(frontGround.getTailX(), yPos, MOV_SPEED);
        net1.onRestart(210, 0, MOV_SPEED);
        net2.onRestart(net1.getTailX() + NETGAP, 0, MOV_SPEED);
        net3.onRestart(net2.getTailX() + NETGAP, 0, MOV_SPEED);
        frontWall.onRestart(-117, -407);
        backWall.onRestart(-117, -814);
        surf1.onRestart(-20, yPos - 45, MOV_SPEED);
        surf2.onRestart(-20, yPos - 45, MOV_SPEED);
        surf3.onRestart(-20, yPos - 45, MOV_SPEED);
        cloud1.onRestart(18,-30);
        cloud2.onRestart(18,-30);
        cloud3.onRestart(18,-30);
        cloud4.onRestart(18,-30);

        gmode = 0;
        changeMode = false;
        gameworld.resetVarsGameMode(gmode);
    }

    /**
     * On the ready screen only the ground scrolls.
     */
    public void updateReady(float delta) {
        frontGround.update(delta);
        backGround.update(delta);

        // At most one piece moves per frame, and it goes to the other's tail so the pair stays
        // joined.
        if (frontGround.isOffScreen()) {
            frontGround.reset(backGround.getTailX());

        } else if (backGround.isOffScreen()) {
            backGround.reset(frontGround.getTailX());
        }
    }
}
