package com.galrilio.game.tools;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Lets the tween engine read and write the one value of a Value. The tween type is not used.
 */
public class ValueAccessor implements TweenAccessor<Value> {

	@Override
	public int getValues(Value target, int tweenType, float[] returnValues) {
		returnValues[0] = target.getVal();
		return 1;
	}

	@Override
	public void setValues(Value target, int tweenType, float[] newValues) {
		target.setVal(newValues[0]);
	}
}
