/*
 * Declares the views of a city search screen (a search field, a location icon, a list container
 * and two RecyclerViews) and two view-model variables. Each getter returns whatever a subclass
 * setter last stored. The setters are abstract, so the concrete binding can mark its dirty bits
 * and rebind when a model changes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import api.viewmodel.SearchAndPrayerViewModel;

import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityViewModel;

public abstract class CitySearchBinding extends ViewDataBinding {
    /**
     * Stays null until setCityViewModel runs; getCityViewModel returns it as is.
     */
    protected CityViewModel cityViewModel;
    protected SearchAndPrayerViewModel cityListModel;
    // views
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatImageView locationIcon;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView cityList;
    @NonNull
    public final RecyclerView searchResults;

    @SuppressWarnings("unchecked")
    protected CitySearchBinding(Object bindingComponent, View root, int localFieldCount, 
        AppCompatEditText searchInput, 
        AppCompatImageView locationIcon, 
        LinearLayout listContainer, 
        RecyclerView cityList, 
        RecyclerView searchResults
    ) {
        // The superclass reserves localFieldCount observation slots, which the concrete binding
        // fills with the LiveData it watches.
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.locationIcon = locationIcon;
        this.listContainer = listContainer;
        this.cityList = cityList;
        this.searchResults = searchResults;
     }
    /**
     * An implementation must store the value in cityViewModel, since getCityViewModel reads that
     * field.
     */
    public abstract void setCityViewModel(@Nullable CityViewModel cityViewModel);

    @Nullable
    public CityViewModel getCityViewModel() {
        return cityViewModel;
    }

    public abstract void setCityListModel(@Nullable SearchAndPrayerViewModel cityListModel);

    @Nullable
    public SearchAndPrayerViewModel getCityListModel() {
        return cityListModel;
    }
}
