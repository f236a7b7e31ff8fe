package res;

/** Menus of the prayer screens, as their screens name them. */
public final class MenuIds {
    public static final int qiblaMenu = R.menu.qibla_menu;
}
