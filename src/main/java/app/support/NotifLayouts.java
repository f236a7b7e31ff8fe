package app.support;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Notification layouts under the names the code reads them by. */
public final class NotifLayouts {
    public static final int STATIC_NOTIF_LAYOUT = R.layout.static_notification;
}
