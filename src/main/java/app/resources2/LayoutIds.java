package app.resources2;

/**
 * Every field is a plain static int, neither final nor a compile-time constant, so javac does not
 * copy these values into callers. A later assignment here is what every reader sees, and none of
 * these fields can appear as a switch case label. The class is abstract and declares only fields,
 * so it is only ever read statically.
 */
public abstract class LayoutIds {
    /**
     * Uppercase A..Z take 2131427643 through 2131427712, all above the single lowercase letters,
     * which end at z = 2131427641.
     */
    public static int A = 2131427643;
    /**
     * A0 climbs to Z0 = 2131428122, just below a1 = 2131428123.
     */
    public static int A0 = 2131427923;
    /**
     * A1..Z1 span 2131428294 to 2131428487, sitting between z1 = 2131428293 and a2 = 2131428488.
     */
    public static int A1 = 2131428294;
    public static int A2 = 2131428544;
    /**
     * A3..Z3 span 2131428923 to 2131429001, above z3 = 2131428922.
     */
    public static int A3 = 2131428923;
    public static int B = 2131427647;
    public static int B0 = 2131427927;
    public static int B1 = 2131428334;
    public static int B2 = 2131428545;
    public static int B3 = 2131428927;
    public static int C = 2131427648;
    public static int C0 = 2131427928;
    public static int C1 = 2131428342;
    public static int C2 = 2131428546;
    public static int C3 = 2131428929;
    public static int D = 2131427649;
    public static int D0 = 2131427940;
    public static int D1 = 2131428343;
    public static int D2 = 2131428550;
    public static int D3 = 2131428931;
    public static int E = 2131427651;
    public static int E0 = 2131427952;
    public static int E1 = 2131428344;
    public static int E2 = 2131428555;
    public static int E3 = 2131428933;
    public static int F = 2131427652;
    public static int F0 = 2131427954;
    public static int F1 = 2131428352;
    public static int F2 = 2131428556;
    public static int F3 = 2131428934;
    public static int G = 2131427653;
    public static int G0 = 2131427955;
    public static int G1 = 2131428373;
    public static int G2 = 2131428560;
    public static int G3 = 2131428935;
    public static int H = 2131427654;
    public static int H0 = 2131427958;
    public static int H1 = 2131428374;
    public static int H2 = 2131428567;
    public static int H3 = 2131428936;
    public static int I = 2131427655;
    public static int I0 = 2131427959;
    public static int I1 = 2131428375;
    public static int I2 = 2131428571;
    public static int I3 = 2131428939;
    public static int J = 2131427656;
    public static int J0 = 2131427960;
    public static int J1 = 2131428376;
    public static int J2 = 2131428619;
    public static int J3 = 2131428953;
    public static int K = 2131427657;
    public static int K0 = 2131427963;
    public static int K1 = 2131428380;
    public static int K2 = 2131428627;
    public static int K3 = 2131428954;
    public static int L = 2131427659;
    public static int L0 = 2131427965;
    public static int L1 = 2131428381;
    public static int L2 = 2131428628;
    public static int L3 = 2131428957;
    public static int M = 2131427660;
    public static int M0 = 2131427997;
    public static int M1 = 2131428382;
    public static int M2 = 2131428629;
    public static int M3 = 2131428968;
    public static int N = 2131427661;
    public static int N0 = 2131428015;
    public static int N1 = 2131428383;
    public static int N2 = 2131428630;
    public static int N3 = 2131428969;
    public static int O = 2131427662;
    public static int O0 = 2131428020;
    public static int O1 = 2131428391;
    public static int O2 = 2131428631;
    public static int O3 = 2131428970;
    public static int P = 2131427664;
    public static int P0 = 2131428022;
    public static int P1 = 2131428392;
    public static int P2 = 2131428642;
    public static int P3 = 2131428971;
    public static int Q = 2131427665;
    public static int Q0 = 2131428023;
    public static int Q1 = 2131428402;
    public static int Q2 = 2131428643;
    public static int Q3 = 2131428975;
    public static int R = 2131427667;
    public static int R0 = 2131428024;
    public static int R1 = 2131428406;
    public static int R2 = 2131428644;
    public static int R3 = 2131428993;
    public static int S = 2131427668;
    public static int S0 = 2131428032;
    public static int S1 = 2131428411;
    public static int S2 = 2131428645;
    public static int S3 = 2131428994;
    public static int T = 2131427680;
    public static int T0 = 2131428033;
    public static int T1 = 2131428427;
    public static int T2 = 2131428648;
    public static int T3 = 2131428995;
    public static int U = 2131427707;
    public static int U0 = 2131428044;
    public static int U1 = 2131428430;
    public static int U2 = 2131428650;
    public static int U3 = 2131428996;
    public static int V = 2131427708;
    public static int V0 = 2131428116;
    public static int V1 = 2131428435;
    public static int V2 = 2131428651;
    public static int V3 = 2131428997;
    public static int W = 2131427709;
    public static int W0 = 2131428117;
    public static int W1 = 2131428437;
    public static int W2 = 2131428658;
    public static int W3 = 2131428998;
    public static int X = 2131427710;
    public static int X0 = 2131428120;
    public static int X1 = 2131428438;
    public static int X2 = 2131428660;
    public static int X3 = 2131428999;
    public static int Y = 2131427711;
    public static int Y0 = 2131428121;
    public static int Y1 = 2131428447;
    public static int Y2 = 2131428673;
    public static int Y3 = 2131429000;
    public static int Z = 2131427712;
    public static int Z0 = 2131428122;
    public static int Z1 = 2131428487;
    public static int Z2 = 2131428685;
    public static int Z3 = 2131429001;
    /**
     * Values rise strictly in the order a..z, A..Z, a0..z0, A0..Z0, a1 and so on up to f4, but the
     * fields are declared grouped by letter rather than in that order. The lowest value is a =
     * 2131427468 and the highest is f4 = 2131429026, so no value repeats and every value in this
     * class falls inside that span.
     */
    public static int a = 2131427468;
    /**
     * The a0..z0 run starts at 2131427713, directly after Z, and ends at z0 = 2131427864. The next
     * run, A0..Z0, only begins at 2131427923.
     */
    public static int a0 = 2131427713;
    public static int a1 = 2131428123;
    public static int a2 = 2131428488;
    public static int a3 = 2131428686;
    /**
     * The suffix-4 run has only a4 through f4, 2131429007 to 2131429026, and holds the largest
     * values in the class.
     */
    public static int a4 = 2131429007;
    /**
     * Neighbouring names are not neighbouring numbers. a = 2131427468 and b = 2131427496 differ by
     * 28, while c and d differ by 1, so no id here can be derived from another by adding an
     * offset.
     */
    public static int b = 2131427496;
    public static int b0 = 2131427714;
    public static int b1 = 2131428124;
    public static int b2 = 2131428500;
    public static int b3 = 2131428709;
    public static int b4 = 2131429008;
    public static int c = 2131427506;
    public static int c0 = 2131427715;
    public static int c1 = 2131428125;
    public static int c2 = 2131428501;
    public static int c3 = 2131428710;
    public static int c4 = 2131429019;
    public static int d = 2131427507;
    public static int d0 = 2131427716;
    public static int d1 = 2131428126;
    public static int d2 = 2131428502;
    public static int d3 = 2131428721;
    public static int d4 = 2131429020;
    public static int e = 2131427532;
    public static int e0 = 2131427717;
    public static int e1 = 2131428127;
    public static int e2 = 2131428503;
    public static int e3 = 2131428727;
    public static int e4 = 2131429023;
    public static int f = 2131427537;
    public static int f0 = 2131427718;
    public static int f1 = 2131428128;
    public static int f2 = 2131428504;
    public static int f3 = 2131428734;
    public static int f4 = 2131429026;
    public static int g = 2131427539;
    public static int g0 = 2131427719;
    public static int g1 = 2131428129;
    public static int g2 = 2131428508;
    public static int g3 = 2131428738;
    public static int h = 2131427540;
    public static int h0 = 2131427723;
    public static int h1 = 2131428130;
    public static int h2 = 2131428510;
    public static int h3 = 2131428739;
    public static int i = 2131427569;
    public static int i0 = 2131427729;
    public static int i1 = 2131428158;
    public static int i2 = 2131428511;
    public static int i3 = 2131428744;
    public static int j = 2131427575;
    public static int j0 = 2131427734;
    public static int j1 = 2131428159;
    public static int j2 = 2131428516;
    public static int j3 = 2131428749;
    public static int k = 2131427576;
    public static int k0 = 2131427737;
    public static int k1 = 2131428160;
    public static int k2 = 2131428517;
    public static int k3 = 2131428750;
    public static int l = 2131427577;
    public static int l0 = 2131427758;
    public static int l1 = 2131428161;
    public static int l2 = 2131428521;
    public static int l3 = 2131428752;
    public static int m = 2131427578;
    public static int m0 = 2131427759;
    public static int m1 = 2131428162;
    public static int m2 = 2131428522;
    public static int m3 = 2131428754;
    public static int n = 2131427579;
    public static int n0 = 2131427766;
    public static int n1 = 2131428164;
    public static int n2 = 2131428523;
    public static int n3 = 2131428755;
    public static int o = 2131427580;
    public static int o0 = 2131427773;
    public static int o1 = 2131428166;
    public static int o2 = 2131428526;
    public static int o3 = 2131428756;
    public static int p = 2131427586;
    public static int p0 = 2131427790;
    public static int p1 = 2131428231;
    public static int p2 = 2131428529;
    public static int p3 = 2131428775;
    public static int q = 2131427587;
    public static int q0 = 2131427792;
    public static int q1 = 2131428232;
    public static int q2 = 2131428530;
    public static int q3 = 2131428780;
    public static int r = 2131427592;
    public static int r0 = 2131427794;
    public static int r1 = 2131428237;
    public static int r2 = 2131428531;
    public static int r3 = 2131428783;
    public static int s = 2131427611;
    public static int s0 = 2131427796;
    public static int s1 = 2131428252;
    public static int s2 = 2131428535;
    public static int s3 = 2131428784;
    public static int t = 2131427615;
    public static int t0 = 2131427817;
    public static int t1 = 2131428253;
    public static int t2 = 2131428536;
    public static int t3 = 2131428785;
    public static int u = 2131427618;
    public static int u0 = 2131427819;
    public static int u1 = 2131428254;
    public static int u2 = 2131428537;
    public static int u3 = 2131428786;
    public static int v = 2131427620;
    public static int v0 = 2131427820;
    public static int v1 = 2131428257;
    public static int v2 = 2131428538;
    public static int v3 = 2131428860;
    public static int w = 2131427633;
    public static int w0 = 2131427822;
    public static int w1 = 2131428288;
    public static int w2 = 2131428539;
    public static int w3 = 2131428912;
    public static int x = 2131427636;
    public static int x0 = 2131427831;
    public static int x1 = 2131428289;
    public static int x2 = 2131428541;
    public static int x3 = 2131428920;
    public static int y = 2131427637;
    public static int y0 = 2131427845;
    public static int y1 = 2131428290;
    public static int y2 = 2131428542;
    public static int y3 = 2131428921;
    public static int z = 2131427641;
    public static int z0 = 2131427864;
    public static int z1 = 2131428293;
    public static int z2 = 2131428543;
    public static int z3 = 2131428922;
}
