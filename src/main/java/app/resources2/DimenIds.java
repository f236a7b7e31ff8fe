/*
 * Holds twenty-two public, static, non-final int values named a through v, each larger than the
 * one before in letter order.
 */
package app.resources2;

public abstract class DimenIds {
    public static int a = 2132148521;
    public static int b = 2132148577;
    public static int c = 2132148602;
    public static int d = 2132148603;
    public static int e = 2132148604;
    public static int f = 2132148612;
    public static int g = 2132148614;
    public static int h = 2132148615;
    public static int i = 2132148769;
    public static int j = 2132148770;
    public static int k = 2132148771;
    public static int l = 2132148773;
    public static int m = 2132148774;
    public static int n = 2132148775;
    public static int o = 2132148776;
    public static int p = 2132148779;
    public static int q = 2132148921;
    public static int r = 2132148922;
    public static int s = 2132148923;
    public static int t = 2132148924;
    /**
     * u jumps to 2132149039 from t at 2132148924; the gaps are uneven throughout, so a value
     * cannot be derived from its letter.
     */
    public static int u = 2132149039;
    public static int v = 2132149040;
}
