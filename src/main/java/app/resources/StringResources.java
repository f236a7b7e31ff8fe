/*
 * Fifteen mutable static int fields, stringResA through stringResO, with no methods. Because they
 * are not final they are not compile-time constants, so callers read them at runtime, and
 * reassigning one changes what later readers see.
 */
package app.resources;

public abstract class StringResources {
    public static int stringResA = 2132082891;
    public static int stringResB = 2132082892;
    public static int stringResC = 2132082893;
    public static int stringResD = 2132082894;
    public static int stringResE = 2132082895;
    public static int stringResF = 2132082896;
    public static int stringResG = 2132082897;
    public static int stringResH = 2132082898;
    public static int stringResI = 2132082900;
    public static int stringResJ = 2132082901;
    public static int stringResK = 2132082902;
    public static int stringResL = 2132082903;
    public static int stringResM = 2132082904;
    public static int stringResN = 2132082905;
    public static int stringResO = 2132082906;
}
