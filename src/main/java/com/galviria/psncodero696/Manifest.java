/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.galviria.psncodero696;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.galviria.psncodero696.permission.C2D_MESSAGE";
    }
}
