/*
 * Wraps the platform MultiWindowManager behind device feature checks. The static methods ask the
 * package manager for system features; the constructor builds the helper only when the base
 * multi-window feature is present, and each instance method checks multiWindowSupported first,
 * returning null or doing nothing when it is false. Public style codes are turned into helper
 * flags by getStyleFlags before intent creation and running-task queries. Drops reaching
 * dropHandler go to the listener stored by setSMultiWindowDropListener.
 */
package com.samsung.spen.lib.multiwindow;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.sec.multiwindow.MultiWindowManager;
import android.util.Log;
import android.view.DragEvent;


import java.util.List;

public class SMultiWindowManager
{
	public static final String TAG = "SMultiWindowManager";
	
	/**
	 * Public style codes taken by makeMultiWindowAppIntent and getRunningMultiWindowAppList and
	 * turned into helper flags by getStyleFlags.
	 */
	public static final int FREE_STYLE = 0;
	public static final int PINUP_STYLE = 1;
	public static final int FREE_AND_PINUP_STYLE = 2;

	public static final int SPLIT_ZONE_A = 4;
	public static final int SPLIT_ZONE_B = 5;

	private static String multiWindowFeature		= "com.sec.feature.multiwindow";
	private static String multiWindowPhoneFeature	= "com.sec.feature.multiwindow.phone";
	private static String multiWindowTabletFeature	= "com.sec.feature.multiwindow.tablet";
	
	private MultiWindowManager multiWindowHelper;
	/**
	 * True only once the helper has been built, so methods that check it can use the helper
	 * without a null test.
	 */
	private boolean multiWindowSupported = false;

	public SMultiWindowManager (Context context)
	{		
		if (isMultiWindowSupport (context) == false)
		{
			// Returning here leaves the helper null and support false, so every instance method
			// becomes a no-op.
			Log.e (TAG, "This Model is not supported in MultiWindow.");
			return;
		}
		multiWindowHelper = new MultiWindowManager (context);
		multiWindowSupported = true;
	}

	public static boolean isMultiWindowSupport (Context context)
	{
		PackageManager pm = context.getPackageManager ();

		if (pm != null)
			return pm.hasSystemFeature (multiWindowFeature);

		return false;
	}
	
	public static boolean isSplitMultiWindowSupport (Context context)
	{
		PackageManager pm = context.getPackageManager ();

		if (pm != null)
		{
			boolean isSplit;
			
			isSplit = pm.hasSystemFeature (multiWindowPhoneFeature);
			// The non-short-circuit OR queries both features; either the phone or the tablet
			// feature counts as split support.
			return isSplit | pm.hasSystemFeature (multiWindowTabletFeature);
		}

		return false;
	}
	
	public static boolean isFreeStyleMultiWindowSupport(Context context)
	{
		PackageManager pm = context.getPackageManager ();

		// Free-style support depends only on the tablet feature.
		if (pm != null)
			return pm.hasSystemFeature (multiWindowTabletFeature);

		return false;		
	}

	public List <ActivityInfo> getRegisteredMultiWindowAppList ()
	{
		if (multiWindowSupported == false)
		{
			return null;
		}
		
		if (multiWindowHelper != null)
		{
			return multiWindowHelper.getRegisteredMultiWindowAppList();
		}
		
		return null;
	}

	// maps a public style constant to the helper's window flags
	private int getStyleFlags (int style)
	{
		// Any unlisted style maps to 0. Split zones add a zone flag to the free-style flag.
		return ((style  == FREE_STYLE) ? MultiWindowManager.FREE_STYLE :
			(style  == PINUP_STYLE) ? MultiWindowManager.PINUP_STYLE :
				(style  == FREE_AND_PINUP_STYLE) ? (MultiWindowManager.FREE_STYLE | MultiWindowManager.PINUP_STYLE) :
					(style  == SPLIT_ZONE_A) ? (MultiWindowManager.FREE_STYLE | MultiWindowManager.ZONE_A) :
						(style  == SPLIT_ZONE_B) ? (MultiWindowManager.FREE_STYLE | MultiWindowManager.ZONE_B) : 0);
	}
	
	public Intent makeMultiWindowAppIntent (int style, Rect bounds)
	{	
		Intent multiWindowIntent = null;
		
		if (multiWindowSupported == false)
		{
			return multiWindowIntent;
		}
		
		int styleFlags = getStyleFlags (style);
		
		// For example, SPLIT_ZONE_B passes FREE_STYLE | ZONE_B with the given bounds.
		multiWindowIntent = multiWindowHelper.makeMultiWindowIntent (styleFlags, bounds);
		
		return multiWindowIntent;
	}

	public List <ActivityManager.RunningTaskInfo> getRunningMultiWindowAppList (int style)
	{
		if (multiWindowSupported == false)
			return null;
		
		int styleFlags = getStyleFlags (style);
		return multiWindowHelper.getRunningMultiWindowAppList (styleFlags);	
	}
	
	public void setSMultiWindowDropListener (SMultiWindowDropListener listener)
	{
		if (multiWindowSupported == false)
			return;
		
		// Ignored on unsupported devices, so dropListener stays null there.
		dropListener = listener;
	};
	
	SMultiWindowDropListener dropListener = null;

	/**
	 * Checks support and the listener on each drop, so with no listener set a drop is ignored.
	 */
	MultiWindowManager.OnDropListener dropHandler = new MultiWindowManager.OnDropListener ()
	{
		@Override
		public void onDrop (DragEvent event)
		{
			if (multiWindowSupported == false)
				return;
			
			if (dropListener == null)
				return;
			else
				dropListener.onDrop (event);
		}
	};
	
}
