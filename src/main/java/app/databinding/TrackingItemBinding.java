/*
 * Declares the date text and the five prayer icons together with the TrackingModel slot. The
 * subclass implements setTrackingModel by storing into mTrackingModel and scheduling a rebind, and
 * getTrackingModel reads that field back. inflate builds the concrete binding from item_tracking.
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

import com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingModel;
import prayerlayout.LayoutIds;

/** One day of the tracking list (item_tracking): its date and the five prayers' status icons. */
public abstract class TrackingItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateText;
    @NonNull
    public final AppCompatImageView imageFajr;
    @NonNull
    public final AppCompatImageView imageDhuhr;
    @NonNull
    public final AppCompatImageView imageAsr;
    @NonNull
    public final AppCompatImageView imageMaghrib;
    @NonNull
    public final AppCompatImageView imageIsha;

    /**
     * Null until setTrackingModel runs; the subclass reads it for the date text.
     */
    protected TrackingModel mTrackingModel;

    /**
     * The six views arrive already found by the subclass, in the order date, fajr, dhuhr, asr,
     * maghrib, isha.
     */
    protected TrackingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dateText, AppCompatImageView imageFajr, AppCompatImageView imageDhuhr,
            AppCompatImageView imageAsr, AppCompatImageView imageMaghrib, AppCompatImageView imageIsha) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.imageFajr = imageFajr;
        this.imageDhuhr = imageDhuhr;
        this.imageAsr = imageAsr;
        this.imageMaghrib = imageMaghrib;
        this.imageIsha = imageIsha;
    }

    public abstract void setTrackingModel(@Nullable TrackingModel trackingModel);

    @Nullable
    public TrackingModel getTrackingModel() {
        return mTrackingModel;
    }

    @NonNull
    public static TrackingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes no binding component and casts the result to this base type, so the layout must
        // map to a subclass of it. The root and the attach flag go straight to the framework's
        // inflation.
        return (TrackingItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_tracking, root, attachToRoot, null);
    }
}
