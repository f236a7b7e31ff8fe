/*
 * Maps terse letter-and-digit field names to fixed int values, and fourteen descriptive names to
 * values read from R.string. Every field is public, static and non-final, so callers read them
 * without an instance and any code can reassign them at run time. Because none is a compile-time
 * constant, none can serve as a switch case label. The initializers run once, in textual order,
 * when the class is first initialized, so the literal fields and the R.string copies are set
 * together.
 */
package app.resources2;

/**
 * Abstract although it declares no abstract methods, so new ColorIds() does not compile; every
 * member is static and is reached through the class name.
 */
public abstract class ColorIds {
    /**
     * Fields are listed by name, uppercase before lowercase, with each letter followed by its
     * digit variants (A, A0, A1, A2, A3, B, ...), and this is not value order. Values rise
     * strictly along a–z, A–Z, a0–z0, A0–Z0, a1–z1, A1–Z1 and so on up to j4, so no two literals
     * collide; for example z is 2132083229 and A is 2132083230.
     */
    public static int A = 2132083230;
    /**
     * Each suffix-0 uppercase field sits above every suffix-0 lowercase one: z0 is 2132083569 and
     * A0 follows at 2132083570.
     */
    public static int A0 = 2132083570;
    /**
     * Suffix 1 repeats the same handoff: z1 is 2132083635 and A1 is 2132083636, while a1
     * (2132083602) starts just after Z0 (2132083601).
     */
    public static int A1 = 2132083636;
    public static int A2 = 2132083695;
    /**
     * Suffix 3 holds the top uppercase block, running from A3 (2132083763) to Z3 (2132083821), and
     * a4 continues at 2132083822.
     */
    public static int A3 = 2132083763;
    public static int B = 2132083231;
    public static int B0 = 2132083571;
    public static int B1 = 2132083637;
    public static int B2 = 2132083696;
    public static int B3 = 2132083764;
    public static int C = 2132083232;
    public static int C0 = 2132083574;
    public static int C1 = 2132083638;
    public static int C2 = 2132083697;
    public static int C3 = 2132083765;
    public static int D = 2132083233;
    public static int D0 = 2132083575;
    public static int D1 = 2132083639;
    /**
     * D2 is 2132083702, five above C2 (2132083697); in suffix 2 the lowercase values are
     * consecutive except at r2 and v2.
     */
    public static int D2 = 2132083702;
    public static int D3 = 2132083766;
    public static int E = 2132083234;
    public static int E0 = 2132083577;
    public static int E1 = 2132083640;
    public static int E2 = 2132083703;
    public static int E3 = 2132083767;
    public static int F = 2132083235;
    public static int F0 = 2132083578;
    public static int F1 = 2132083644;
    public static int F2 = 2132083704;
    public static int F3 = 2132083768;
    public static int G = 2132083236;
    public static int G0 = 2132083579;
    public static int G1 = 2132083645;
    public static int G2 = 2132083705;
    public static int G3 = 2132083769;
    public static int H = 2132083237;
    public static int H0 = 2132083582;
    public static int H1 = 2132083646;
    public static int H2 = 2132083706;
    public static int H3 = 2132083770;
    public static int I = 2132083238;
    public static int I0 = 2132083584;
    public static int I1 = 2132083647;
    public static int I2 = 2132083708;
    public static int I3 = 2132083771;
    public static int J = 2132083239;
    public static int J0 = 2132083585;
    public static int J1 = 2132083648;
    public static int J2 = 2132083710;
    public static int J3 = 2132083772;
    public static int K = 2132083240;
    public static int K0 = 2132083586;
    public static int K1 = 2132083649;
    public static int K2 = 2132083712;
    public static int K3 = 2132083773;
    public static int L = 2132083241;
    public static int L0 = 2132083587;
    public static int L1 = 2132083650;
    public static int L2 = 2132083713;
    public static int L3 = 2132083774;
    public static int M = 2132083242;
    public static int M0 = 2132083588;
    public static int M1 = 2132083651;
    public static int M2 = 2132083714;
    public static int M3 = 2132083775;
    public static int N = 2132083243;
    public static int N0 = 2132083589;
    public static int N1 = 2132083652;
    public static int N2 = 2132083715;
    public static int N3 = 2132083776;
    public static int O = 2132083244;
    public static int O0 = 2132083590;
    public static int O1 = 2132083653;
    public static int O2 = 2132083716;
    /**
     * Steps widen from here: N3 is 2132083776 but O3 is 2132083793, so a value cannot be recovered
     * by adding one to a neighbour.
     */
    public static int O3 = 2132083793;
    /**
     * P is two above O (2132083244 to 2132083246), and gaps like this recur in every group, so a
     * new field cannot be numbered by counting on from the one before it.
     */
    public static int P = 2132083246;
    public static int P0 = 2132083591;
    public static int P1 = 2132083654;
    public static int P2 = 2132083717;
    public static int P3 = 2132083797;
    public static int Q = 2132083247;
    public static int Q0 = 2132083592;
    public static int Q1 = 2132083655;
    public static int Q2 = 2132083718;
    public static int Q3 = 2132083808;
    public static int R = 2132083248;
    public static int R0 = 2132083593;
    public static int R1 = 2132083656;
    public static int R2 = 2132083719;
    public static int R3 = 2132083809;
    public static int S = 2132083249;
    public static int S0 = 2132083594;
    public static int S1 = 2132083657;
    public static int S2 = 2132083720;
    public static int S3 = 2132083811;
    public static int T = 2132083250;
    public static int T0 = 2132083595;
    public static int T1 = 2132083658;
    public static int T2 = 2132083721;
    public static int T3 = 2132083814;
    public static int U = 2132083251;
    public static int U0 = 2132083596;
    public static int U1 = 2132083659;
    public static int U2 = 2132083722;
    public static int U3 = 2132083815;
    /**
     * Unsuffixed uppercase values jump from U (2132083251) to V (2132083315) yet stay below Z
     * (2132083330), which is one under a0 (2132083331).
     */
    public static int V = 2132083315;
    public static int V0 = 2132083597;
    public static int V1 = 2132083660;
    public static int V2 = 2132083723;
    public static int V3 = 2132083816;
    public static int W = 2132083316;
    public static int W0 = 2132083598;
    public static int W1 = 2132083661;
    public static int W2 = 2132083724;
    public static int W3 = 2132083817;
    public static int X = 2132083317;
    public static int X0 = 2132083599;
    public static int X1 = 2132083662;
    public static int X2 = 2132083725;
    public static int X3 = 2132083818;
    public static int Y = 2132083318;
    public static int Y0 = 2132083600;
    public static int Y1 = 2132083663;
    public static int Y2 = 2132083726;
    public static int Y3 = 2132083819;
    public static int Z = 2132083330;
    public static int Z0 = 2132083601;
    public static int Z1 = 2132083664;
    public static int Z2 = 2132083727;
    public static int Z3 = 2132083821;
    /**
     * The smallest literal in the class, so a starts the value sequence and every other literal
     * field holds a larger number.
     */
    public static int a = 2132082807;
    public static int a0 = 2132083331;
    public static int a1 = 2132083602;
    public static int a2 = 2132083665;
    public static int a3 = 2132083728;
    /**
     * Suffix 4 is declared only for a through j; no fields k4 through z4 exist, so from k onward
     * the digit ladder ends at 3.
     */
    public static int a4 = 2132083822;
    public static int b = 2132082829;
    public static int b0 = 2132083336;
    public static int b1 = 2132083603;
    public static int b2 = 2132083666;
    public static int b3 = 2132083729;
    public static int b4 = 2132083823;
    public static int c = 2132082830;
    public static int c0 = 2132083367;
    public static int c1 = 2132083604;
    public static int c2 = 2132083667;
    public static int c3 = 2132083730;
    public static int c4 = 2132083824;
    public static int d = 2132082831;
    public static int d0 = 2132083375;
    public static int d1 = 2132083605;
    public static int d2 = 2132083668;
    public static int d3 = 2132083731;
    public static int d4 = 2132083825;
    public static int e = 2132082832;
    public static int e0 = 2132083396;
    public static int e1 = 2132083606;
    public static int e2 = 2132083669;
    public static int e3 = 2132083732;
    public static int e4 = 2132083826;
    public static int f = 2132082880;
    public static int f0 = 2132083405;
    public static int f1 = 2132083609;
    public static int f2 = 2132083670;
    public static int f3 = 2132083734;
    public static int f4 = 2132083827;
    public static int g = 2132082925;
    public static int g0 = 2132083458;
    public static int g1 = 2132083610;
    public static int g2 = 2132083671;
    public static int g3 = 2132083735;
    public static int g4 = 2132083828;
    public static int h = 2132082929;
    public static int h0 = 2132083476;
    public static int h1 = 2132083611;
    public static int h2 = 2132083672;
    public static int h3 = 2132083736;
    public static int h4 = 2132083832;
    public static int i = 2132082954;
    public static int i0 = 2132083496;
    public static int i1 = 2132083612;
    public static int i2 = 2132083673;
    public static int i3 = 2132083738;
    /**
     * i4 jumps to 2132083874 from h4 at 2132083832, and j4 at 2132083875 is the largest literal in
     * the class.
     */
    public static int i4 = 2132083874;
    public static int j = 2132082956;
    public static int j0 = 2132083544;
    public static int j1 = 2132083614;
    public static int j2 = 2132083674;
    public static int j3 = 2132083740;
    public static int j4 = 2132083875;
    /**
     * From k the unsuffixed lowercase values spread further apart, running from k at 2132083048 to
     * r at 2132083098, before s resumes single steps.
     */
    public static int k = 2132083048;
    public static int k0 = 2132083545;
    public static int k1 = 2132083615;
    public static int k2 = 2132083675;
    public static int k3 = 2132083741;
    public static int l = 2132083070;
    public static int l0 = 2132083547;
    public static int l1 = 2132083616;
    public static int l2 = 2132083676;
    public static int l3 = 2132083743;
    public static int m = 2132083071;
    public static int m0 = 2132083549;
    public static int m1 = 2132083617;
    public static int m2 = 2132083677;
    public static int m3 = 2132083744;
    public static int n = 2132083074;
    public static int n0 = 2132083550;
    public static int n1 = 2132083619;
    public static int n2 = 2132083678;
    public static int n3 = 2132083745;
    public static int o = 2132083075;
    public static int o0 = 2132083553;
    public static int o1 = 2132083620;
    public static int o2 = 2132083679;
    public static int o3 = 2132083746;
    public static int p = 2132083093;
    public static int p0 = 2132083554;
    public static int p1 = 2132083622;
    public static int p2 = 2132083680;
    public static int p3 = 2132083747;
    public static int q = 2132083094;
    public static int q0 = 2132083555;
    public static int q1 = 2132083623;
    public static int q2 = 2132083681;
    public static int q3 = 2132083748;
    public static int r = 2132083098;
    public static int r0 = 2132083556;
    public static int r1 = 2132083624;
    public static int r2 = 2132083684;
    public static int r3 = 2132083750;
    /**
     * s through z hold consecutive values, 2132083222 to 2132083229, so the lowercase run ends
     * exactly one below A.
     */
    public static int s = 2132083222;
    public static int s0 = 2132083558;
    public static int s1 = 2132083625;
    public static int s2 = 2132083685;
    public static int s3 = 2132083751;
    public static int t = 2132083223;
    public static int t0 = 2132083559;
    public static int t1 = 2132083626;
    public static int t2 = 2132083686;
    public static int t3 = 2132083752;
    public static int u = 2132083224;
    public static int u0 = 2132083563;
    public static int u1 = 2132083629;
    public static int u2 = 2132083687;
    public static int u3 = 2132083755;
    public static int v = 2132083225;
    public static int v0 = 2132083564;
    public static int v1 = 2132083630;
    public static int v2 = 2132083690;
    public static int v3 = 2132083756;
    public static int w = 2132083226;
    public static int w0 = 2132083566;
    public static int w1 = 2132083631;
    public static int w2 = 2132083691;
    public static int w3 = 2132083757;
    public static int x = 2132083227;
    public static int x0 = 2132083567;
    public static int x1 = 2132083633;
    public static int x2 = 2132083692;
    public static int x3 = 2132083758;
    public static int y = 2132083228;
    public static int y0 = 2132083568;
    public static int y1 = 2132083634;
    public static int y2 = 2132083693;
    public static int y3 = 2132083759;
    public static int z = 2132083229;
    public static int z0 = 2132083569;
    public static int z1 = 2132083635;
    public static int z2 = 2132083694;
    public static int z3 = 2132083761;

    // The reader's named strings.
    public static int cancelButton = app.resources2.R.string.reader_cancel;
    /**
     * Like cancelButton, this field and the twelve after it copy an R.string field during class
     * initialization, in the order written, so each holds whatever its source holds at that
     * moment; unlike the literals above, their numbers are not written in this file.
     */
    public static int closeButton = app.resources2.R.string.reader_close;
    public static int confirmMessage = app.resources2.R.string.reader_confirm_message;
    public static int confirmTitle = app.resources2.R.string.reader_confirm_title;
    public static int deselectedMessage = app.resources2.R.string.reader_deselected;
    public static int selectedMessage = app.resources2.R.string.reader_selected;
    /**
     * The five bookmark fields copy five separate R.string fields, one per bookmark message, so
     * each can differ from the others.
     */
    public static int bookmarkAdded = app.resources2.R.string.reader_bookmark_added;
    public static int bookmarkAddFailed = app.resources2.R.string.reader_bookmark_add_failed;
    public static int bookmarkExists = app.resources2.R.string.reader_bookmark_exists;
    public static int bookmarkRemoved = app.resources2.R.string.reader_bookmark_removed;
    public static int bookmarkRemoveFailed = app.resources2.R.string.reader_bookmark_remove_failed;
    public static int chapterNumber = app.resources2.R.string.reader_chapter_number;
    /**
     * Being non-final like the rest, statusDownloaded and the fields around it can be overwritten
     * at run time, and every later read anywhere in the program sees the new value.
     */
    public static int statusDownloaded = app.resources2.R.string.reader_downloaded;
    public static int statusPlaying = app.resources2.R.string.reader_playing;
}
