package com.ixsafen.GoogleCloudMessaging;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Same permission string as the other generated Manifest classes, one application package.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.x3m.aow3.permission.C2D_MESSAGE";
    }
}
