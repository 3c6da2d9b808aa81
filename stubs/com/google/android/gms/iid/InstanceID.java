// Stand-in for Google Play services' instance id: makes a registration token for a sender id and
// refuses an empty one.
package com.google.android.gms.iid;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private static final String ID = UUID.randomUUID().toString();

    public static InstanceID getInstance(Context context) {
        return new InstanceID();
    }

    public String getToken(String authorizedEntity, String scope) throws IOException {
        if (TextUtils.isEmpty(authorizedEntity)) {
            throw new IOException("INVALID_SENDER");
        }
        // Built locally, unlike Play services, which fetches the token over the network.
        return ID + ":" + scope + ":" + authorizedEntity;
    }
}
