/*
 * Abstract drawable state that shares its state-set array with the given prior state, or else
 * allocates one empty slot per default state.
 */
package com.raldarel.gallery.photomanager;

import android.content.res.Resources;

public abstract class BaseDrawableState extends DrawableBase 
{
	public BaseDrawableState(BaseDrawableState bds, ResourceMapper resmap, Resources res)
	{
		super(bds, resmap, res);
		if (bds != null)
		{
			stateSets = bds.stateSets;
		}
		else
		{
			stateSets = new int[DEFAULT_STATES.length][];
		}
	}
	public int[][] stateSets;
}
