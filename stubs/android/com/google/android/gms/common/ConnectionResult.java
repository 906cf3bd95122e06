// Stand-in for Google Play services' ConnectionResult (the Play services app can't run here).
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
