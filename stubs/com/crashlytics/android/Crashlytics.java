package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/** Stand-in for the old Crashlytics kit (Fabric is not served): crash reports are not sent anywhere. */
public class Crashlytics extends Kit {
}
