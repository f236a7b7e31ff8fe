/*
 * Declares the icon, label and count views plus the status and view-model slots. The subclass
 * implements the abstract setters by storing into mTrackingEnum and mTrackingItem and scheduling a
 * rebind, and the getters read those fields back. inflate creates the concrete binding from
 * item_tracking_enum.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingDbViewModel;
import prayerlayout.LayoutIds;
import tracking.PrayerStatus;

/** One counter of the tracking screen (item_tracking_enum): status icon, label and count. */
public abstract class TrackingDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView textView;

    /**
     * Null until setTrackingEnum runs; the subclass reads it when binding the icon and label.
     */
    protected PrayerStatus mTrackingEnum;
    /**
     * Stored by the subclass setter and returned by getTrackingItem.
     */
    protected TrackingDbViewModel mTrackingItem;

    protected TrackingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconImage, TextView labelText, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.textView = textView;
    }

    public abstract void setTrackingEnum(@Nullable PrayerStatus trackingEnum);

    @Nullable
    public PrayerStatus getTrackingEnum() {
        return mTrackingEnum;
    }

    public abstract void setTrackingItem(@Nullable TrackingDbViewModel trackingItem);

    @Nullable
    public TrackingDbViewModel getTrackingItem() {
        return mTrackingItem;
    }

    @NonNull
    public static TrackingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // No binding component is passed, and the result is cast to this base type, so the layout
        // must map to a subclass of it.
        return (TrackingDetailBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_tracking_enum, root, attachToRoot, null);
    }
}
