/*
 * Gives each harakat mark a Large and a Small drawable id for the list screens.
 */
package app.harakat.res;

import com.app.learn_quran.R;

/** Harakat list icons. */
public final class HarakatIcons {
    /**
     * Each Large and Small pair points to the same drawable, so any size difference comes from the
     * view that shows it. Changing one field of a pair here does not change the other.
     */
    public static final int dammaLarge = R.drawable.harakat_damma;
    public static final int dammaSmall = R.drawable.harakat_damma;
    public static final int fathaLarge = R.drawable.harakat_fatha;
    public static final int fathaSmall = R.drawable.harakat_fatha;
    public static final int kasraLarge = R.drawable.harakat_kasra;
    public static final int kasraSmall = R.drawable.harakat_kasra;
    public static final int shaddaLarge = R.drawable.harakat_shadda;
    public static final int shaddaSmall = R.drawable.harakat_shadda;
    public static final int sukunLarge = R.drawable.harakat_sukun;
    public static final int sukunSmall = R.drawable.harakat_sukun;
    public static final int tanwinLarge = R.drawable.harakat_tanwin;
    public static final int tanwinSmall = R.drawable.harakat_tanwin;
}
