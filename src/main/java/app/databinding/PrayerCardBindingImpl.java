/*
 * Fills a prayer card from a DailyViewModel through two observed LiveData. prayerTimesModel
 * supplies a PrayerTimesDbModel whose city name and country go into two text views, and the daily
 * models list goes to the prayer RecyclerView. LiveData changes raise bit 0x1 or 0x2, setViewModel
 * raises 0x4, and invalidateAll sets 0x8. executeBindings takes and clears these bits under the
 * lock, then uses masks 0xd and 0xe so the texts and the list refresh independently.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

import daily.DailyViewModel;
import app.home2.RecyclerBindings;

import res.ViewIds;

public class PrayerCardBindingImpl extends PrayerCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon, title, subtitle and confirm button are found by id at indices 4 to 7, and this
        // class never writes to them.
        sViewsWithIds.put(ViewIds.iconView, 4);
        sViewsWithIds.put(ViewIds.titleText, 5);
        sViewsWithIds.put(ViewIds.subtitleText, 6);
        sViewsWithIds.put(ViewIds.confirmButton, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public PrayerCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 8: index 0 is the root, 1 and 2 the two texts bound here, 3 the prayer list,
        // and 4 to 7 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrayerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for prayerTimesModel and 1 for the list LiveData, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.prayerList.setTag(null);
        this.dateText.setTag(null);
        this.locationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentIndex) {
        switch (localFieldId) {
            case 0 :
                return onChangePrayerTimesViewModelPrayerTimesModel((LiveData) variable, bindingComponentIndex);
            case 1 :
                return onChangePrayerTimesViewModelPrayerList((LiveData) variable, bindingComponentIndex);
        }
        return false;
    }
    private boolean onChangePrayerTimesViewModelPrayerTimesModel(LiveData PrayerTimesViewModelPrayerTimesModel, int fieldId) {
        // Only an id of 0 marks bit 0x1 and returns true to schedule a rebind; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangePrayerTimesViewModelPrayerList(LiveData PrayerTimesViewModelPrayerList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DailyViewModel prayerTimesViewModel) {
        this.prayerTimesViewModel = prayerTimesViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new view model re-registers both LiveData
            // slots and refreshes both the texts and the list.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field values
        LiveData prayerTimesViewModelPrayerTimesModel = null;
        DailyViewModel prayerTimesViewModel = this.prayerTimesViewModel;
        java.lang.String prayerTimesModelCountry = null;
        List prayerTimesViewModelPrayerListGetValue = null;
        PrayerTimesDbModel prayerTimesModelGetValue = null;
        java.lang.String prayerTimesModelCity = null;
        LiveData prayerTimesViewModelPrayerList = null;

        // 0xf covers every bit, so this outer test skips the reads only when nothing is pending.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {



                    if (prayerTimesViewModel != null) {
                        // read prayerTimesViewModel.prayerTimesModel
                        prayerTimesViewModelPrayerTimesModel = prayerTimesViewModel.getPrayerTimesModel();
                    }
                    // Moves slot 0's observer to the current LiveData, or drops it when the view
                    // model is null, so later emissions call
                    // onChangePrayerTimesViewModelPrayerTimesModel.
                    updateLiveDataRegistration(0, prayerTimesViewModelPrayerTimesModel);




                    if (prayerTimesViewModelPrayerTimesModel != null) {
                        // read prayerTimesViewModel.prayerTimesModel.getValue()
                        prayerTimesModelGetValue = (PrayerTimesDbModel) prayerTimesViewModelPrayerTimesModel.getValue();
                    }


                    // A missing model or a null value leaves the city and country null, and both
                    // texts are then set to null.
                    if (prayerTimesModelGetValue != null) {
                        // read prayerTimesViewModel.prayerTimesModel.getValue().country
                        prayerTimesModelCountry = prayerTimesModelGetValue.getCountry();
                        // read prayerTimesViewModel.prayerTimesModel.getValue().cityName
                        prayerTimesModelCity = prayerTimesModelGetValue.getCityName();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (prayerTimesViewModel != null) {
                        // read prayerTimesViewModel.prayerList
                        prayerTimesViewModelPrayerList = prayerTimesViewModel.getDailyModels();
                    }
                    // Slot 1 now follows the daily models LiveData; its emissions raise bit 0x2.
                    updateLiveDataRegistration(1, prayerTimesViewModelPrayerList);




                    if (prayerTimesViewModelPrayerList != null) {
                        // read prayerTimesViewModel.prayerList.getValue()
                        prayerTimesViewModelPrayerListGetValue = (List) prayerTimesViewModelPrayerList.getValue();
                    }
            }
        }
        // Example: when the list LiveData emits, it raises 0x2. Since 0x2 & 0xe is nonzero, the
        // adapter gets the list. Since 0x2 & 0xd is zero, the texts are left alone.
        if ((dirtyFlags & 0xeL) != 0) {

            RecyclerBindings.setHomeAdapterDetails(this.prayerList, prayerTimesViewModelPrayerListGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // dateText receives the city name, and locationText receives the country.
            TextViewBindingAdapter.setText(this.dateText, prayerTimesModelCity);
            TextViewBindingAdapter.setText(this.locationText, prayerTimesModelCountry);
        }
    }
    /* flag mapping
        flag 0 (0x1L): prayerTimesViewModel.prayerTimesModel
        flag 1 (0x2L): prayerTimesViewModel.prayerList
        flag 2 (0x4L): prayerTimesViewModel
        flag 3 (0x8L): null
    flag mapping end*/

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
