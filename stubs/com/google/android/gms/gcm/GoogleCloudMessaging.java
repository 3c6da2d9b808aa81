// Stand-in for Google Play services' GCM client: only the scope that registration tokens use.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
