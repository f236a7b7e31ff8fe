/*
 * Abstract data-binding base for the settings screen. It holds fourteen views in public final
 * fields, plus two bindable variables: the hosting activity and the settings fragment. bind
 * attaches it to an inflated view through ViewDataBinding.bind with LayoutIds.settings. The
 * setters are abstract, so a subclass stores the values, while the getters return the protected
 * fields as they stand.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity;
import com.dradaro.qiblafinder.muslim.android2023.ui.settings.SettingsFragment;

import app.res.LayoutIds;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * Both variables are protected so that a subclass setter can assign them.
     */
    protected MainActivity activity;
    protected SettingsFragment fragment;

    public final LinearLayout aboutLayout;
    public final LinearLayout feedbackLayout;
    public final LinearLayout layoutAdSettings;
    public final LinearLayout layoutOverlayPermission;
    public final LinearLayout notificationLayout;
    public final LinearLayout prayerLayout;
    public final LinearLayout privacyLayout;
    public final LinearLayout qiblaLayout;
    public final LinearLayout rateLayout;
    public final LinearLayout shareLayout;
    public final SwitchCompat soundSwitch;
    public final SwitchCompat vibrationSwitch;
    public final TextView titleText;
    public final TextView versionText;

    /**
     * Parameter order does not follow field order. It runs about, rate, share, privacy, feedback,
     * notification, qibla and prayer, then the sound and vibration switches, the version and title
     * texts, and finally the ad-settings and overlay-permission layouts. A subclass must keep this
     * order, since same-typed LinearLayout arguments compile in any position.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout aboutLayout, LinearLayout rateLayout,
                              LinearLayout shareLayout, LinearLayout privacyLayout,
                              LinearLayout feedbackLayout, LinearLayout notificationLayout,
                              LinearLayout qiblaLayout, LinearLayout prayerLayout,
                              SwitchCompat soundSwitch, SwitchCompat vibrationSwitch,
                              TextView versionText, TextView titleText,
                              LinearLayout layoutAdSettings, LinearLayout layoutOverlayPermission
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutLayout = aboutLayout;
        this.rateLayout = rateLayout;
        this.shareLayout = shareLayout;
        this.privacyLayout = privacyLayout;
        this.feedbackLayout = feedbackLayout;
        this.notificationLayout = notificationLayout;
        this.qiblaLayout = qiblaLayout;
        this.prayerLayout = prayerLayout;
        this.soundSwitch = soundSwitch;
        this.vibrationSwitch = vibrationSwitch;
        this.versionText = versionText;
        this.titleText = titleText;
        this.layoutAdSettings = layoutAdSettings;
        this.layoutOverlayPermission = layoutOverlayPermission;
    }

    /**
     * DataBindingUtil.getDefaultComponent() runs before the call continues with a null component.
     */
    public static SettingsBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The component is passed to ViewDataBinding.bind as is; the one-argument overload supplies
     * null.
     */
    public static SettingsBinding bind(View view, Object component) {
        // The cast throws ClassCastException if ViewDataBinding.bind returns anything but a SettingsBinding.
        return (SettingsBinding)ViewDataBinding.bind(component, view, LayoutIds.settings);
    }

    /**
     * Abstract here; getActivity returns only what an implementation has stored in activity.
     */
    public abstract void setActivity(MainActivity activity);

    public MainActivity getActivity() {
        return activity;
    }

    public abstract void setFragment(SettingsFragment fragment);

    public SettingsFragment getFragment() {
        return fragment;
    }

}
