/*
 * A mutable float holder that starts at 1.0 until it is set.
 */
package com.galrilio.game.tools;

public class Value {
	private float val;
	
	public Value() {
		val = 1.0f;
	}
	
	public float getVal() {
		return val;
	}

	public void setVal(float val) {
		this.val = val;
	}
}
