package com.x3m.aow3;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * This class's package matches the permission prefix, the application's own.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.x3m.aow3.permission.C2D_MESSAGE";
    }
}
