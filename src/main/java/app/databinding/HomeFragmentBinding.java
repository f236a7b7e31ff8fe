/*
 * Abstract data-binding holder for the home screen: it exposes the city label and container,
 * loading bar, two lists and the method, city and country texts, and it stores five variables.
 * Each variable has an abstract setter implemented by the concrete subclass, which also decides
 * which of them drive a rebind; the getters return the stored fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.calculation.CalculationViewModel;

import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity;
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesViewModel;
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  public final TextView cityLabel;

  public final LinearLayout cityContainer;

  public final ProgressBar loadingBar;

  public final RecyclerView prayerList;

  public final RecyclerView categoryList;

  public final TextView methodText;

  public final TextView cityNameText;

  public final TextView countryNameText;

  /**
   * Source of the selected calculation method and the list of methods that the subclass binds.
   */
  protected CalculationViewModel mCalculationMethod;

  /**
   * Stored by setPrayerTimes; the concrete subclass neither observes it nor rebinds when it
   * changes.
   */
  protected PrayerTimesViewModel mPrayerTimes;

  /**
   * This is app.notification.NotificationViewModel, a different class from the PrayerTimesViewModel type
   * of mPrayerTimes despite the shared simple name.
   */
  protected app.notification.NotificationViewModel mCityCalculation;

  /**
   * Supplies the selected city whose city and country names fill the two name texts.
   */
  protected CityViewModel mCityModel;

  /**
   * Passed with the methods list to the city label's click-listener binding.
   */
  protected MainActivity mActivity;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cityLabel, LinearLayout cityContainer, ProgressBar loadingBar,
      RecyclerView prayerList, RecyclerView categoryList, TextView methodText,
      TextView cityNameText, TextView countryNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityLabel = cityLabel;
    this.cityContainer = cityContainer;
    this.loadingBar = loadingBar;
    this.prayerList = prayerList;
    this.categoryList = categoryList;
    this.methodText = methodText;
    this.cityNameText = cityNameText;
    this.countryNameText = countryNameText;
  }

  public abstract void setActivity(MainActivity activity);

  public MainActivity getActivity() {
    return mActivity;
  }

  public abstract void setCalculationMethod(CalculationViewModel calculationMethod);

  public CalculationViewModel getCalculationMethod() {
    return mCalculationMethod;
  }

  public abstract void setCityModel(CityViewModel cityModel);

  public CityViewModel getCityModel() {
    return mCityModel;
  }

  public abstract void setCityCalculation(app.notification.NotificationViewModel cityCalculation);

  public app.notification.NotificationViewModel getCityCalculation() {
    return mCityCalculation;
  }

  /** The screen hands its notification view model in under this name. */
  public void setNotificationViewModel(app.notification.NotificationViewModel notificationViewModel) {
    // Goes through the abstract setter so that the subclass's dirty-flag handling and rebind
    // request still apply.
    setCityCalculation(notificationViewModel);
  }

  public abstract void setPrayerTimes(PrayerTimesViewModel prayerTimes);

  public PrayerTimesViewModel getPrayerTimes() {
    return mPrayerTimes;
  }
}
