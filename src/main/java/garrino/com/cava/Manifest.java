/*
 * Holds the app's custom permission names as string constants; MainActivity.registerReceivers
 * builds a name of the same form from the package name.
 */
package garrino.com.cava;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "garrino.com.cava.permission.C2D_MESSAGE";
        public static final String RECEIVE_ADM_MESSAGE = "garrino.com.cava.permission.RECEIVE_ADM_MESSAGE";
    }
}
