package res;

/** The icon that marks the harakat list item which opens the tanvin screen. */
public final class HarakatIcons {
    public static final int placeholder = R.drawable.harakat_tanwin;
}
