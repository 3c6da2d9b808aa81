package com.taltevan;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Cloud-to-device message permission, named under the application package.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.x3m.aow3.permission.C2D_MESSAGE";
    }
}
