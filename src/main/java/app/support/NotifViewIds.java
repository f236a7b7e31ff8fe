/*
 * Re-exports the static notification layout's view ids: six numbered item slots, a large banner
 * and a list root.
 */
package app.support;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** View ids of the static notification's layout. */
public final class NotifViewIds {
    /**
     * The items are numbered 1 to 6, and each number matches its R.id name.
     */
    public static final int NOTIF_ITEM1 = R.id.notif_item1;
    public static final int NOTIF_ITEM2 = R.id.notif_item2;
    public static final int NOTIF_ITEM3 = R.id.notif_item3;
    public static final int NOTIF_ITEM4 = R.id.notif_item4;
    public static final int NOTIF_ITEM5 = R.id.notif_item5;
    public static final int NOTIF_ITEM6 = R.id.notif_item6;
    public static final int NOTIF_LARGE_BANNER = R.id.notif_large_banner;
    public static final int NOTIF_LIST_ROOT = R.id.notif_list_root;
}
