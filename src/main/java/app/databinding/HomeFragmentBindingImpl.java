/*
 * Concrete binding for the home screen that turns five LiveData sources on three view models into
 * view state. The loading flag toggles the progress bar against the category list, the daily
 * models feed the category list, the selected city fills the city and country texts, and the
 * calculation methods drive the prayer list, the method text and the city label's click listener.
 * Setters and LiveData callbacks only set dirty bits under the object lock and request a rebind;
 * executeBindings then snapshots and clears the bits, re-registers the observers it needs and
 * updates only the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home2.RecyclerBindings;
import app.ids.ViewIds;
import app.ui.calculation.CalculationViewModel;
import app.ui.calculation.CalculationViews;

import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity;
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesViewModel;
import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel;
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel;
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityViewModel;

import java.util.List;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the city container is found by id, into slot 8; every other view is located by its
    // binding tag, and executeBindings never writes the container.
    sViewsWithIds.put(ViewIds.cityContainer, 8);
  }

  private final LinearLayout rootLayout;

  // Bits 0x1-0x10 mark the observed LiveData fields, 0x20-0x200 the variables, 0x400 a full rebind.
  private long dirtyFlags = -1L;

  public HomeFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Nine slots: 0 root, 1 city name, 2 country name, 3 method text, 4 loading bar, 5 category
    // list, 6 prayer list, 7 city label, 8 city container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  /**
   * Each onChange handler reacts only to fieldId 0, sets the dirty bit of its LiveData and returns
   * true so that the base class schedules a rebind.
   */
  private boolean onChangeCalculationMethods(LiveData _liveData, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    return true;
  }

  private boolean onChangeSelectedMethod(LiveData _liveData, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    return true;
  }

  private boolean onChangeSelectedCity(LiveData _liveData, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    return true;
  }

  private boolean onChangeDetails(LiveData _liveData, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    return true;
  }

  private boolean onChangeLoading(LiveData _liveData, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0 selected
    // method, 1 loading, 2 methods list, 3 selected city, 4 daily models.
    switch(localFieldId) {
      case 0 :
        return onChangeSelectedMethod((LiveData) object, fieldId);
      case 1 :
        return onChangeLoading((LiveData) object, fieldId);
      case 2 :
        return onChangeCalculationMethods((LiveData) object, fieldId);
      case 3 :
        return onChangeSelectedCity((LiveData) object, fieldId);
      case 4 :
        return onChangeDetails((LiveData) object, fieldId);
    }
    return false;
  }

  @Override
  public void setActivity(MainActivity activity) {
    this.mActivity = activity;
    synchronized(this) {
      // Bit 0x200 rebinds the city label's click listener, which captures the activity.
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setCalculationMethod(CalculationViewModel calculationMethod) {
    this.mCalculationMethod = calculationMethod;
    synchronized(this) {
      // Bit 0x100 makes executeBindings re-read both calculation LiveData sources from the new
      // view model.
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setCityModel(CityViewModel cityModel) {
    this.mCityModel = cityModel;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setCityCalculation(app.notification.NotificationViewModel cityCalculation) {
    this.mCityCalculation = cityCalculation;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setPrayerTimes(PrayerTimesViewModel prayerTimes) {
    // Only stores the view model: no dirty bit is set, no rebind is requested, and executeBindings
    // never reads it.
    this.mPrayerTimes = prayerTimes;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes arriving during binding set bits for the next
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    app.notification.NotificationViewModel cityCalculation = this.mCityCalculation;
    CityViewModel cityModel = this.mCityModel;
    CalculationViewModel calculationMethod = this.mCalculationMethod;
    MainActivity activity = this.mActivity;
    List calculationMethods = null;
    int categoryListVisibility;
    int loadingBarVisibility;
    List details;
    // 0x432 covers a full rebind, a new notification view model, the daily models and the loading
    // flag.
    if ((dirtyFlags & 0x432L) != 0) {
      long loadingDirty = dirtyFlags & 0x422L;
      if (loadingDirty != 0) {
        LiveData loadingLiveData;
        if (cityCalculation != null) {
          loadingLiveData = cityCalculation.getLoadingLiveData();
        } else {
          loadingLiveData = null;
        }
        // Registering under id 1 replaces any earlier observation, so the new view model's
        // LiveData is followed and the old one is dropped; a null LiveData only drops it.
        updateLiveDataRegistration(1, loadingLiveData);
        // A null LiveData or a null value unboxes to false.
        boolean loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
        if (loadingDirty != 0) {
          dirtyFlags |= loading ? 0x4000L : 0x2000L;
        }
        categoryListVisibility = View.GONE;
        // Example: loading true gives the bar VISIBLE and the category list GONE; false shows the
        // list and hides the bar.
        loadingBarVisibility = loading ? View.VISIBLE : View.GONE;
        if ((dirtyFlags & 0x422L) != 0) {
          dirtyFlags |= !loading ? 0x1000L : 0x800L;
        }
        if (!loading) {
          categoryListVisibility = View.VISIBLE;
        }
      } else {
        // These zeros are never applied, because the visibility update below uses the same 0x422
        // mask.
        categoryListVisibility = 0;
        loadingBarVisibility = 0;
      }
      if ((dirtyFlags & 0x430L) != 0) {
        LiveData detailsLiveData;
        if (cityCalculation != null) {
          detailsLiveData = cityCalculation.getDailyModels();
        } else {
          detailsLiveData = null;
        }
        updateLiveDataRegistration(4, detailsLiveData);
        if (detailsLiveData != null) {
          details = (List) detailsLiveData.getValue();
        } else {
          details = null;
        }
      } else {
        details = null;
      }
    } else {
      categoryListVisibility = 0;
      loadingBarVisibility = 0;
      details = null;
    }
    // 0x488 means a full rebind, a new city view model or a new selected city value.
    long cityDirty = dirtyFlags & 0x488L;
    String countryName;
    String cityName;
    if (cityDirty != 0) {
      LiveData selectedCityLiveData;
      if (cityModel != null) {
        selectedCityLiveData = cityModel.getSelectedCity();
      } else {
        selectedCityLiveData = null;
      }
      updateLiveDataRegistration(3, selectedCityLiveData);
      CityModel selectedCity;
      if (selectedCityLiveData != null) {
        selectedCity = (CityModel) selectedCityLiveData.getValue();
      } else {
        selectedCity = null;
      }
      // A missing city, LiveData or view model passes null to both name texts.
      if (selectedCity != null) {
        countryName = selectedCity.getCountryName();
        cityName = selectedCity.getCityName();
      } else {
        cityName = null;
        countryName = null;
      }
    } else {
      cityName = null;
      countryName = null;
    }
    String calculationAuthority;
    // 0x705 groups the calculation inputs: full rebind, activity, calculation view model, methods
    // list and selected method.
    if ((dirtyFlags & 0x705L) != 0) {
      if ((dirtyFlags & 0x501L) != 0) {
        LiveData selectedMethodLiveData;
        if (calculationMethod != null) {
          selectedMethodLiveData = calculationMethod.getSelectedMethod();
        } else {
          selectedMethodLiveData = null;
        }
        updateLiveDataRegistration(0, selectedMethodLiveData);
        CalculationMethodModel selectedMethod;
        if (selectedMethodLiveData != null) {
          selectedMethod = (CalculationMethodModel) selectedMethodLiveData.getValue();
        } else {
          selectedMethod = null;
        }
        if (selectedMethod != null) {
          calculationAuthority = selectedMethod.getCalculationAuthority();
        } else {
          calculationAuthority = null;
        }
      } else {
        calculationAuthority = null;
      }
      // The activity bit is included because the click listener below needs the current methods
      // list whenever it is rebuilt.
      if ((dirtyFlags & 0x704L) != 0) {
        LiveData calculationMethodsLiveData;
        if (calculationMethod != null) {
          calculationMethodsLiveData = calculationMethod.getCalculationMethods();
        } else {
          calculationMethodsLiveData = null;
        }
        updateLiveDataRegistration(2, calculationMethodsLiveData);
        if (calculationMethodsLiveData != null) {
          // calculationMethods stays null if the view model or its LiveData is missing.
          calculationMethods = (List) calculationMethodsLiveData.getValue();
        }
      }
    } else {
      calculationAuthority = null;
    }
    if ((dirtyFlags & 0x704L) != 0) {
      CalculationViews.bindClickListener(this.cityLabel, activity, calculationMethods);
    }
    if ((dirtyFlags & 0x422L) != 0) {
      this.loadingBar.setVisibility(loadingBarVisibility);
      this.categoryList.setVisibility(categoryListVisibility);
    }
    // The prayer list is resubmitted for a new view model or methods list, but not for an activity
    // change alone.
    if ((dirtyFlags & 0x504L) != 0) {
      CalculationViews.submitCalculations(this.prayerList, calculationMethods);
    }
    if ((dirtyFlags & 0x430L) != 0) {
      // The category list receives the daily models here, separately from its visibility above.
      RecyclerBindings.setHomeAdapterDetails(this.categoryList, details);
    }
    if ((dirtyFlags & 0x501L) != 0) {
      TextViewBindingAdapter.setText(this.methodText, calculationAuthority);
    }
    if (cityDirty != 0) {
      TextViewBindingAdapter.setText(this.cityNameText, cityName);
      TextViewBindingAdapter.setText(this.countryNameText, countryName);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // A full rebind sets only 0x400, which every mask in executeBindings includes.
      dirtyFlags = 0x400L;
    }
    requestRebind();
  }

  private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five local fields, one for each observed LiveData id from 0 to 4.
    super(bindingComponent, root, 5
        , (TextView) bindings[7]
        , (LinearLayout) bindings[8]
        , (ProgressBar) bindings[4]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.cityLabel.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingBar.setTag(null);
    this.prayerList.setTag(null);
    this.categoryList.setTag(null);
    this.methodText.setTag(null);
    this.cityNameText.setTag(null);
    this.countryNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /** No BR ids are kept here: each variable is set through its own setter. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
