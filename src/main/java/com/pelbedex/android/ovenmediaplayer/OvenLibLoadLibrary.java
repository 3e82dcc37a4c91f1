package com.pelbedex.android.ovenmediaplayer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.File;

/**
 * Tries three locations in order and stops at the first library that loads.
 */
class OvenLibLoadLibrary
{
    // OvenMediaPlayer Library Load
    //
    // The loading of the library is divided into three stages
    // You can adjust if desired.

    private final static String TAG = "OvenPlayerLib";
    public static String libName = "OvenPlayerCore";

    private String mNativeLibDir = "";
    private String mNativeDataDir = "";

    public OvenLibLoadLibrary(Context context)
    {
        ApplicationInfo aInfo = context.getApplicationInfo();
        mNativeLibDir = aInfo.nativeLibraryDir;
        mNativeDataDir = aInfo.dataDir;
    }

    public boolean loadLib()
    {
        try
        {
            //Point 1. If there are libraries in the Shared Library Path
            Log.i(TAG,"ready to load " + libName + " library from shared location");
            // Searches the system library path for libOvenPlayerCore.so.
            System.loadLibrary("OvenPlayerCore");
            return true;
        }
        catch (UnsatisfiedLinkError ule)
        {
            Log.i(TAG,"failed load library from system location. try another location.");

            //Point 2. If there is a library in the location where the native library exists.
            if( new File(mNativeLibDir + "/libOvenPlayerCore.so").exists() )
            {
                try {
                    Log.i(TAG, "ready to load " + mNativeLibDir + "/libOvenPlayerCore.sof rom native library location");
                    System.load(mNativeLibDir + "/libOvenPlayerCore.so");
                    return true;
                }
                catch (UnsatisfiedLinkError e)
                {
                    Log.i(TAG,"failed load library from native library location.");
                    return false;
                }
            }
            else
            {
                try
                {
                    //Point 3. If the library exists in the default Data location
                    Log.i(TAG,"ready to load " + mNativeDataDir + "/libOvenPlayerCore.sofrom data location");
                    // Only UnsatisfiedLinkError is caught; other errors from System.load propagate
                    // to the caller.
                    System.load(mNativeDataDir + "/libOvenPlayerCore.so");
                    return true;
                }
                catch (UnsatisfiedLinkError f)
                {
                    Log.i(TAG,"failed load library from data location.");
                    return false;
                }
            }
        }
    }
}
