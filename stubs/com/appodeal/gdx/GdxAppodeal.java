// Stand-in for the ad SDK's libGDX plug-in, which no open registry serves. It shows no ad: it only
// logs that an ad would be shown now.
package com.appodeal.gdx;

import com.badlogic.gdx.Gdx;

public class GdxAppodeal {

	public static void show(int adTypes) {
		Gdx.app.log("GdxAppodeal", "stand-in: an ad of type " + adTypes + " would be shown now");
	}
}
