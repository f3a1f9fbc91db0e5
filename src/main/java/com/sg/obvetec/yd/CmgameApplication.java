/*
 * Loads a native library when the application process starts.
 */
package com.sg.obvetec.yd;

import android.app.Application;

public class CmgameApplication extends Application{
	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
	}

}
