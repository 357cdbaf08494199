package com.galrilio.game.ui;

import com.badlogic.gdx.InputProcessor;
import com.galrilio.game.game.GameWorld;
import com.galrilio.game.loader.ResourceLoader;
import com.galrilio.game.objects.Ball;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns touches into game actions. Screen coordinates are divided by the screen-to-game scale, so
 * the buttons are checked in game units (136 wide, y down).
 */
public class InputHandler implements InputProcessor {

	private GameWorld myWorld;
	private Ball myBall;
	private List<PlayButton> menuButtons;
	private PlayButton playButton;
	private float scaleFactor;

	public InputHandler(GameWorld myWorld, float scaleFactor) {
		this.myWorld = myWorld;
		myBall = myWorld.getBall();
		this.scaleFactor = scaleFactor;

		int midPointX = myWorld.getMidPointX();
		int midPointY = myWorld.getMidPointY();

		// Centred under the logo and the bobbing ball of the menu.
		menuButtons = new ArrayList<PlayButton>();
		playButton = new PlayButton(midPointX - 15, midPointY + 5, 30, 16,
				ResourceLoader.buttonOff, ResourceLoader.buttonOn);
		menuButtons.add(playButton);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		screenX = scale(screenX);
		screenY = scale(screenY);

		if (myWorld.isMenu()) {
			playButton.isTouchDown(screenX, screenY);
		} else if (myWorld.isReady()) {
			myWorld.start();
			myBall.onClick();
		} else if (myWorld.isRunning()) {
			myBall.onClick();
		} else if (myWorld.isGameOver() || myWorld.isHighScore()) {
			myWorld.restart();
		}
		// While the ball falls after a hit (NEWParam) a touch does nothing.
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		screenX = scale(screenX);
		screenY = scale(screenY);

		if (myWorld.isMenu() && playButton.isTouchUp(screenX, screenY)) {
			myWorld.ready();
			return true;
		}
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	private int scale(int screenCoordinate) {
		return (int) (screenCoordinate / scaleFactor);
	}

	public List<PlayButton> getMenuButtons() {
		return menuButtons;
	}
}
