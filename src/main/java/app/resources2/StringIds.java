/*
 * Maps terse letter-and-digit field names to fixed int values, and twenty-five descriptive names
 * to values read from R.layout. All fields are public, static and non-final, so they are read
 * without an instance and any code can reassign them, and none is a compile-time constant. The
 * literals are listed by name, but their values rise strictly along a–z, A–Z, a0–z0, A0–M0, so no
 * two collide. Initializers run once, in textual order, when the class is first initialized.
 */
package app.resources2;

/**
 * Abstract with no abstract methods, so new StringIds() does not compile; its members are reached
 * statically.
 */
public abstract class StringIds {
    public static int A = 2131624167;
    public static int A0 = 2131624236;
    public static int B = 2131624169;
    public static int B0 = 2131624237;
    public static int C = 2131624170;
    public static int C0 = 2131624238;
    public static int D = 2131624171;
    public static int D0 = 2131624239;
    public static int E = 2131624172;
    public static int E0 = 2131624243;
    public static int F = 2131624174;
    public static int F0 = 2131624244;
    public static int G = 2131624175;
    public static int G0 = 2131624246;
    public static int H = 2131624176;
    public static int H0 = 2131624247;
    public static int I = 2131624177;
    public static int I0 = 2131624248;
    public static int J = 2131624178;
    public static int J0 = 2131624252;
    public static int K = 2131624179;
    public static int K0 = 2131624253;
    public static int L = 2131624182;
    public static int L0 = 2131624254;
    public static int M = 2131624183;
    /**
     * M0 at 2131624260 is the largest literal in the class and the last of the uppercase suffix-0
     * fields.
     */
    public static int M0 = 2131624260;
    public static int N = 2131624184;
    /**
     * From N on, uppercase letters have only the unsuffixed field; N0 through Z0 are not declared.
     */
    public static int O = 2131624185;
    public static int P = 2131624188;
    public static int Q = 2131624189;
    public static int R = 2131624191;
    public static int S = 2131624192;
    public static int T = 2131624193;
    public static int U = 2131624194;
    public static int V = 2131624195;
    public static int W = 2131624196;
    public static int X = 2131624197;
    public static int Y = 2131624198;
    public static int Z = 2131624199;
    /**
     * a (2131623965) is the smallest literal here; a through o climb in small steps to 2131623985.
     */
    public static int a = 2131623965;
    /**
     * a0 at 2131624200 is one above Z (2131624199), so the suffix-0 lowercase block continues
     * directly after the uppercase letters.
     */
    public static int a0 = 2131624200;
    public static int b = 2131623967;
    public static int b0 = 2131624201;
    public static int c = 2131623968;
    public static int c0 = 2131624203;
    public static int d = 2131623969;
    public static int d0 = 2131624204;
    public static int e = 2131623970;
    public static int e0 = 2131624206;
    public static int f = 2131623973;
    public static int f0 = 2131624207;
    public static int g = 2131623974;
    public static int g0 = 2131624208;
    public static int h = 2131623978;
    public static int h0 = 2131624209;
    public static int i = 2131623979;
    public static int i0 = 2131624211;
    public static int j = 2131623980;
    public static int j0 = 2131624212;
    public static int k = 2131623981;
    public static int k0 = 2131624213;
    public static int l = 2131623982;
    public static int l0 = 2131624217;
    public static int m = 2131623983;
    public static int m0 = 2131624218;
    public static int n = 2131623984;
    public static int n0 = 2131624220;
    public static int o = 2131623985;
    public static int o0 = 2131624221;
    /**
     * After a jump from o, p through z are consecutive, 2131624089 to 2131624099; the sequence
     * then resumes at A, 2131624167.
     */
    public static int p = 2131624089;
    public static int p0 = 2131624223;
    public static int q = 2131624090;
    public static int q0 = 2131624224;
    public static int r = 2131624091;
    public static int r0 = 2131624225;
    public static int s = 2131624092;
    public static int s0 = 2131624226;
    public static int t = 2131624093;
    public static int t0 = 2131624227;
    public static int u = 2131624094;
    public static int u0 = 2131624228;
    public static int v = 2131624095;
    public static int v0 = 2131624229;
    public static int w = 2131624096;
    public static int w0 = 2131624230;
    public static int x = 2131624097;
    public static int x0 = 2131624231;
    public static int y = 2131624098;
    public static int y0 = 2131624232;
    public static int z = 2131624099;
    public static int z0 = 2131624235;

    // The reader's named layouts.
    public static int activity_downloads = app.resources2.R.layout.activity_downloads;
    public static int bismillahTitle = app.resources2.R.layout.bismillah_title;
    public static int cardText = app.resources2.R.layout.card_text;
    public static int chapterIcon = app.resources2.R.layout.chapter_icon;
    public static int checkBox = app.resources2.R.layout.check_box;
    public static int chipGroup = app.resources2.R.layout.chip_group;
    public static int constraintCard = app.resources2.R.layout.constraint_card;
    public static int constraintCardItem = app.resources2.R.layout.constraint_card_item;
    public static int controls = app.resources2.R.layout.controls;
    public static int headerItem = app.resources2.R.layout.header_item;
    public static int iconList = app.resources2.R.layout.icon_list;
    public static int iconText = app.resources2.R.layout.icon_text;
    public static int iconTextItem = app.resources2.R.layout.icon_text_item;
    public static int iconTextRow = app.resources2.R.layout.icon_text_row;
    public static int image = app.resources2.R.layout.image;
    public static int itemOption = app.resources2.R.layout.item_option;
    public static int pageHead = app.resources2.R.layout.page_head;
    public static int radioGroup = app.resources2.R.layout.radio_group;
    public static int radioItem = app.resources2.R.layout.radio_item;
    public static int radioOptions = app.resources2.R.layout.radio_options;
    public static int radioRow = app.resources2.R.layout.radio_row;
    public static int radioScroll = app.resources2.R.layout.radio_scroll;
    public static int relativeTitle = app.resources2.R.layout.relative_title;
    public static int textOnly = app.resources2.R.layout.text_only;
    /**
     * This is the last initializer to run; like every field here it stays writable, so a
     * reassignment at run time is seen by every later read in the program.
     */
    public static int threeText = app.resources2.R.layout.three_text_rows;
}
