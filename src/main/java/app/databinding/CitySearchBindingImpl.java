/*
 * Keeps two RecyclerViews in step with LiveData. cityList receives the CityViewModel's cities
 * list, and searchResults receives the SearchAndPrayerViewModel's search results. The same model's
 * loading Boolean decides which list is visible. Each setter and each observed LiveData sets its
 * own dirty bit, and executeBindings takes and clears the bits under the lock, then masks them so
 * only the affected part is re-read and rebound. LiveData slots 0 to 2 report through
 * onFieldChange, whose handlers raise 0x1, 0x2 or 0x4 and return true to schedule a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import api.viewmodel.SearchAndPrayerViewModel;

import citylist.CityListBinder;

import res.ViewIds;

import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityViewModel;

public class CitySearchBindingImpl extends CitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views are found by view id at indices 3 to 5. The root and the two
        // RecyclerViews are found through their binding tags.
        sViewsWithIds.put(ViewIds.listContainer, 3);
        sViewsWithIds.put(ViewIds.searchInput, 4);
        sViewsWithIds.put(ViewIds.locationIcon, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public CitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers index 0 for the root, 1 and 2 for the lists, and 3 to 5 for the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots match the three onFieldChange cases: cities, searchResults and
        // loading.
        super(bindingComponent, root, 3
            , (AppCompatEditText) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cityList.setTag(null);
        this.searchResults.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-refresh bit. It is part of every mask executeBindings checks, so a
            // full invalidate rebinds both lists and both visibilities.
            dirtyFlags = 0x20L;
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
                // Slot 0 is registered on the cities LiveData in executeBindings, so a change here
                // means the city list must be re-read.
                return onChangeCityViewModelCityItems((LiveData) variable, bindingComponentIndex);
            case 1 :
                return onChangeCityListModelSearchResults((LiveData) variable, bindingComponentIndex);
            case 2 :
                return onChangeCityListModelCityListSelected((LiveData) variable, bindingComponentIndex);
        }
        return false;
    }
    private boolean onChangeCityViewModelCityItems(LiveData CityViewModelCityItems, int fieldId) {
        // Only an id of 0 counts as a change. The handler then raises its bit and returns true so
        // the superclass schedules a rebind; any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCityListModelSearchResults(LiveData CityListModelSearchResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCityListModelCityListSelected(LiveData CityListModelCityListSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCityViewModel(@Nullable CityViewModel cityViewModel) {
        this.cityViewModel = cityViewModel;
        synchronized(this) {
            // Bit 0x8 is part of mask 0x29, so a new CityViewModel causes its cities LiveData to
            // be re-read and slot 0 to be re-registered on it.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
@Override
    public void setCityListModel(@Nullable SearchAndPrayerViewModel cityListModel) {
        this.cityListModel = cityListModel;
        synchronized(this) {
            // Bit 0x10 sits in masks 0x32 and 0x34, so a new list model refreshes both the search
            // results and the loading state. It leaves the cityList data alone.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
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
        LiveData cityViewModelCityItems = null;
        List cityViewModelCityItemsGetValue = null;
        LiveData cityListModelCityListSelected = null;
        CityViewModel cityViewModel = this.cityViewModel;
        LiveData cityListModelSearchResults = null;
        boolean cityListModelCityListSelectedGetValue = false;
        List cityListModelSearchResultsGetValue = null;
        SearchAndPrayerViewModel cityListModel = this.cityListModel;
        int cityListModelCityListSelectedCityListViewVISIBLECityListViewGONE = 0;
        int cityListModelCityListSelectedCityListViewGONECityListViewVISIBLE = 0;

        // Mask 0x29 means the cities changed (0x1), the cityViewModel was replaced (0x8), or a
        // full refresh is pending (0x20).
        if ((dirtyFlags & 0x29L) != 0) {



            if (cityViewModel != null) {
                // read cityViewModel.cities
                cityViewModelCityItems = cityViewModel.getCities();
            }
            // Registers the LiveData found in slot 0, or null when the view model is absent, so
            // the observer follows the current source and later emissions reach
            // onChangeCityViewModelCityItems.
            updateLiveDataRegistration(0, cityViewModelCityItems);




            if (cityViewModelCityItems != null) {
                // read cityViewModel.cities.getValue()
                cityViewModelCityItemsGetValue = (List) cityViewModelCityItems.getValue();
            }
        }
        // 0x36 is the union of the search-results mask 0x32 and the loading mask 0x34, so this
        // outer test skips both reads when neither applies.
        if ((dirtyFlags & 0x36L) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {



                    if (cityListModel != null) {
                        // read cityListModel.searchResults
                        cityListModelSearchResults = cityListModel.getSearchResults();
                    }
                    // Slot 1 now follows the current searchResults LiveData; its emissions raise
                    // bit 0x2.
                    updateLiveDataRegistration(1, cityListModelSearchResults);




                    if(cityListModelSearchResults != null) {
                        // read cityListModel.searchResults.getValue()
                        cityListModelSearchResultsGetValue = (List) cityListModelSearchResults.getValue();
                    }
            }


            if ((dirtyFlags & 0x34L) != 0) {



                    if (cityListModel != null) {
                        // read cityListModel.loading
                        cityListModelCityListSelected = cityListModel.getLoading();
                    }
                    // Slot 2 now follows the loading LiveData; its emissions raise bit 0x4.
                    updateLiveDataRegistration(2, cityListModelCityListSelected);




                    // read cityListModel.loading.getValue(), false when absent
                    cityListModelCityListSelectedGetValue = safeUnbox(cityListModelCityListSelected != null ? (Boolean) cityListModelCityListSelected.getValue() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(cityListModelCityListSelectedGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read cityListModel.loading.getValue() ? View.VISIBLE : View.GONE
                    cityListModelCityListSelectedCityListViewVISIBLECityListViewGONE = ((cityListModelCityListSelectedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read cityListModel.loading.getValue() ? View.GONE : View.VISIBLE
                    cityListModelCityListSelectedCityListViewGONECityListViewVISIBLE = ((cityListModelCityListSelectedGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The loading value unboxes to false when the list model, its LiveData or the value is
        // missing. Example: with no list model, cityList becomes VISIBLE and searchResults GONE.
        // While loading is true, the two swap.
        if ((dirtyFlags & 0x34L) != 0) {

            this.cityList.setVisibility(cityListModelCityListSelectedCityListViewGONECityListViewVISIBLE);
            this.searchResults.setVisibility(cityListModelCityListSelectedCityListViewVISIBLECityListViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The list is null when the view model or its value is absent, and it is passed on
            // unchanged.
            CityListBinder.setCities(this.cityList, cityViewModelCityItemsGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            CityListBinder.setCities(this.searchResults, cityListModelSearchResultsGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): cityViewModel.cities
        flag 1 (0x2L): cityListModel.searchResults
        flag 2 (0x4L): cityListModel.loading
        flag 3 (0x8L): cityViewModel
        flag 4 (0x10L): cityListModel
        flag 5 (0x20L): null
        flag 6 (0x40L), flag 8 (0x100L): cityListModel.loading.getValue() is false
        flag 7 (0x80L), flag 9 (0x200L): cityListModel.loading.getValue() is true
    flag mapping end*/

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
