/*
 * Exposes one identifier, assigned at class initialization rather than as a compile-time constant.
 */
package app.res2;

public abstract class MiscIds {
    public static final int miscId;

    static {
        miscId = 2132082695;
    }
}
