package res;

/** Dimensions under the names the code reads them by. */
public final class DimenIds {
    public static final int item_spacing = R.dimen.item_spacing;
}
