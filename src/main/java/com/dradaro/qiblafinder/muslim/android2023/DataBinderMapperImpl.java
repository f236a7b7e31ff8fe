/*
 * Maps this module's layout resource ids to their data binding classes for the androidx data
 * binding library. A layout id is first turned into a small local index through layoutIds.
 * getDataBinder then switches on that index, checks that the root view's tag names the same
 * layout, and constructs the matching binding; ids it does not know yield null. getLayoutId runs
 * the reverse path, from a tag string through the map in PrayerLayoutIdLookup to a resource id, so
 * both tables must list the same layouts, and collectDependencies names the further mappers
 * returned alongside this one.
 */
package com.dradaro.qiblafinder.muslim.android2023;

import prayerlayout.LayoutIds;

import app.databinding.AdhanItemBindingImpl;
import app.databinding.AsmaUlHusnaItemBinding;
import app.databinding.CalculationMethodItemBinding2;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.CityItemBinding2;
import app.databinding.CityListBinding;
import app.databinding.CitySearchBindingImpl;
import app.databinding.CompassItemBinding2;
import app.databinding.DailyItemBindingImpl;
import app.databinding.DailyPrayerItemBindingImpl;
import app.databinding.DhikrItemBindingImpl;
import app.databinding.DuaItemBindingImpl;
import app.databinding.FormEditBindingImpl;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.HomeLayoutBindingImpl;
import app.databinding.ImageCardBindingImpl;
import app.databinding.ListScreenBindingImpl;
import app.databinding.MainScreenBinding2;
import app.databinding.MainScreenBindingImpl;
import app.databinding.MethodListBinding;
import app.databinding.MonthlyDetailItemBinding;
import app.databinding.PickerLayoutBinding;
import app.databinding.PrayerCardBindingImpl;
import app.databinding.PrayerListBindingImpl;
import app.databinding.PrayerListItemBindingImpl;
import app.databinding.QiblaBinding;
import app.databinding.QiblaItemBinding;
import app.databinding.RecyclerContainerBinding;
import app.databinding.RecyclerContentBindingImpl;
import app.databinding.ReminderDayItemBindingImpl;
import app.databinding.ReminderItemBinding;
import app.databinding.ReminderSettingsBinding;
import app.databinding.ScriptureDetailBinding;
import app.databinding.ScriptureDetailBindingImpl;
import app.databinding.ScriptureItemBinding2;
import app.databinding.SeekBarLayoutBinding2;
import app.databinding.SettingsBindingImpl;
import app.databinding.SingleEditBindingImpl;
import app.databinding.TimePickerBinding2;
import app.databinding.TrackingDetailBindingImpl;
import app.databinding.TrackingItemBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are LayoutIds resource values, and values are the local indexes used as case labels in
   * getDataBinder. Index 0 is reserved: SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value not above 0 as "not handled here", so no entry may use 0. The
   * 45 is only an initial capacity, and the array grows if more entries are put.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(45);

  static {
    // Insertion order does not matter, because SparseIntArray keeps its keys sorted for binary
    // search. What matters is that each index here has the same case label in getDataBinder and
    // that the layout also appears in PrayerLayoutIdLookup.
    layoutIds.put(LayoutIds.compass_view, 1);
    layoutIds.put(LayoutIds.dialog_add_dhikr, 2);
    layoutIds.put(LayoutIds.dialog_dhikr_target, 3);
    layoutIds.put(LayoutIds.dialog_module_info, 4);
    layoutIds.put(LayoutIds.dialog_number_picker, 5);
    // Index 6 is skipped here and has no case in getDataBinder either, so the indexes need not be
    // contiguous.
    layoutIds.put(LayoutIds.dialog_saved_dhikrs, 7);
    layoutIds.put(LayoutIds.fragment_adhan, 8);
    layoutIds.put(LayoutIds.fragment_asma_detail, 9);
    layoutIds.put(LayoutIds.fragment_asma_list, 10);
    layoutIds.put(LayoutIds.fragment_calculation_method, 11);
    layoutIds.put(LayoutIds.fragment_categories, 12);
    layoutIds.put(LayoutIds.fragment_city, 13);
    layoutIds.put(LayoutIds.fragment_daily, 14);
    layoutIds.put(LayoutIds.fragment_date_converter, 15);
    layoutIds.put(LayoutIds.fragment_dhikr, 16);
    layoutIds.put(LayoutIds.fragment_home, 17);
    layoutIds.put(LayoutIds.fragment_monthly, 18);
    layoutIds.put(LayoutIds.fragment_onboarding, 19);
    layoutIds.put(LayoutIds.fragment_qibla, 20);
    // Index 21 is not used, matching the absent case 21 in the switch.
    layoutIds.put(LayoutIds.fragment_qibla_compass_style, 22);
    layoutIds.put(LayoutIds.fragment_reminder, 23);
    layoutIds.put(LayoutIds.fragment_settings, 24);
    layoutIds.put(LayoutIds.fragment_tracking, 25);
    layoutIds.put(LayoutIds.home_daily_asma, 26);
    layoutIds.put(LayoutIds.home_daily_scripture, 27);
    layoutIds.put(LayoutIds.item_adhan, 28);
    // Index 29 is skipped here and in the switch alike.
    layoutIds.put(LayoutIds.item_calculation, 30);
    layoutIds.put(LayoutIds.item_city, 31);
    layoutIds.put(LayoutIds.item_compass_style, 32);
    layoutIds.put(LayoutIds.item_daily, 33);
    layoutIds.put(LayoutIds.item_dua_list, 34);
    layoutIds.put(LayoutIds.item_home_category, 35);
    layoutIds.put(LayoutIds.item_home_detail, 36);
    layoutIds.put(LayoutIds.item_monthly, 37);
    layoutIds.put(LayoutIds.item_monthly_detail, 38);
    layoutIds.put(LayoutIds.item_reminder_days, 39);
    layoutIds.put(LayoutIds.item_reminder_prayer_times, 40);
    layoutIds.put(LayoutIds.item_saved_dhikr, 41);
    // Index 42 is skipped; 41 layouts are listed in all, with indexes running from 1 to 45.
    layoutIds.put(LayoutIds.item_tracking, 43);
    layoutIds.put(LayoutIds.item_tracking_enum, 44);
    // 45 is the highest index in use.
    layoutIds.put(LayoutIds.layout_home_adhan, 45);
    // fragment_monthly (18) is bound by PrayerListBindingImpl.
    // Indexes of layouts with no binding class (dialog_rewarded, fragment_monthly,
    // fragment_qibla_calibrate,
    // item_asma, item_saved_dhikr, item_scripture, item_tracking, item_tracking_enum,
    // layout_home_adhan) stay unused. A further layout would take 46 here, get a matching case
    // 46 in getDataBinder and get its own entry in PrayerLayoutIdLookup.
  }

  /**
   * Builds a fresh list on each call holding three mappers, in the order they are added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added. Layouts not found in layoutIds are left to these
    // mappers. A layout owned by one of those modules, such as com.lanrerel, therefore gives
    // null here rather than an exception.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base adapters mapper, built with its no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanrerel.DataBinderMapperImpl());
    result.add(new com.garvalix.labs.androidquran.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. It looks up the local index, requires a non-null
   * tag, then requires the tag to equal "layout/<name>_0" for the layout that index stands for.
   * For example, layoutId LayoutIds.fragment_qibla gives index 20; a view tagged
   * "layout/fragment_qibla_0" yields a new QiblaBinding. A view tagged "layout/fragment_qibla_1"
   * or "layout/fragment_home_0" instead throws IllegalArgumentException naming fragment_qibla and
   * the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table gives 0 here, which falls straight through to the final
    // return null without reading the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view whose layout is not listed here may be
      // untagged without any error from this method.
      final Object tag = view.getTag();
      // A known layout with an untagged root is reported with a RuntimeException rather than a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: one string comparison, then either a new binding built from
      // component and view, or an IllegalArgumentException. equals is called on the string
      // literal, so a tag of any other type simply fails the comparison instead of causing a cast
      // error.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/compass_view_0".equals(tag)) {
            return new ImageCardBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag, so a tag from the
          // wrong layout, such as "layout/item_city_0", shows up in the exception text.
          throw new IllegalArgumentException("The tag for compass_view is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_add_dhikr_0".equals(tag)) {
            // dialog_add_dhikr at index 2 and dialog_dhikr_target at index 3 get two different
            // edit bindings: FormEditBindingImpl here and SingleEditBindingImpl in the next case.
            return new FormEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_dhikr is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_dhikr_target_0".equals(tag)) {
            return new SingleEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dhikr_target is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_module_info_0".equals(tag)) {
            return new QiblaItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_module_info is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_number_picker_0".equals(tag)) {
            return new PickerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_number_picker is invalid. Received: " + tag);
        }
        // No label exists for 6, so the switch steps from 5 to 7, the same as the table.
        case  7: {
          if ("layout/dialog_saved_dhikrs_0".equals(tag)) {
            return new MethodListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_saved_dhikrs is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_adhan_0".equals(tag)) {
            return new CityListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adhan is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_asma_detail_0".equals(tag)) {
            return new ScriptureItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asma_detail is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_asma_list_0".equals(tag)) {
            // ScriptureDetailBinding here and ScriptureDetailBindingImpl at index 27 are two
            // distinct classes, each reached only through its own index and tag.
            return new ScriptureDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asma_list is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_calculation_method_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calculation_method is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new RecyclerContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_city_0".equals(tag)) {
            return new CitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_daily_0".equals(tag)) {
            return new PrayerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_date_converter_0".equals(tag)) {
            return new TimePickerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_converter is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_dhikr_0".equals(tag)) {
            // MainScreenBindingImpl at index 16 and MainScreenBinding2 at index 19 are separate
            // classes; fragment_dhikr gets only the first and fragment_onboarding only the second.
            return new MainScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dhikr is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_monthly_0".equals(tag)) {
            return new PrayerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monthly is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new MainScreenBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_qibla_0".equals(tag)) {
            return new QiblaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qibla is invalid. Received: " + tag);
        }
        // Index 22 comes from LayoutIds.fragment_qibla_compass_style; the qibla screen itself is
        // index 20 and gets a different class.
        case  22: {
          if ("layout/fragment_qibla_compass_style_0".equals(tag)) {
            return new RecyclerContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qibla_compass_style is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_reminder_0".equals(tag)) {
            return new ReminderSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminder is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_tracking_0".equals(tag)) {
            return new ListScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracking is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/home_daily_asma_0".equals(tag)) {
            return new AsmaUlHusnaItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_daily_asma is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/home_daily_scripture_0".equals(tag)) {
            return new ScriptureDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_daily_scripture is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_adhan_0".equals(tag)) {
            return new AdhanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adhan is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_calculation_0".equals(tag)) {
            return new CalculationMethodItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calculation is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/item_city_0".equals(tag)) {
            return new CityItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_compass_style_0".equals(tag)) {
            return new CompassItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_compass_style is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_daily_0".equals(tag)) {
            return new DailyPrayerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_dua_list_0".equals(tag)) {
            return new DuaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dua_list is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_home_category_0".equals(tag)) {
            return new CategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_category is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_home_detail_0".equals(tag)) {
            return new DailyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_detail is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_monthly_0".equals(tag)) {
            return new PrayerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_monthly is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_monthly_detail_0".equals(tag)) {
            return new MonthlyDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_monthly_detail is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_reminder_days_0".equals(tag)) {
            return new ReminderDayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reminder_days is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_reminder_prayer_times_0".equals(tag)) {
            return new ReminderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reminder_prayer_times is invalid. Received: " + tag);
        }
        // Index 41 comes from LayoutIds.item_saved_dhikr, a separate layout from
        // dialog_saved_dhikrs at index 7, and each has its own binding class.
        case  41: {
          if ("layout/item_saved_dhikr_0".equals(tag)) {
            return new DhikrItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_dhikr is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/item_tracking_0".equals(tag)) {
            return new TrackingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tracking is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_tracking_enum_0".equals(tag)) {
            return new TrackingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tracking_enum is invalid. Received: " + tag);
        }
        // This is the last case. A layout given a new index needs a label here too, or a correctly
        // tagged view would drop out of the switch and get null.
        case  45: {
          if ("layout/layout_home_adhan_0".equals(tag)) {
            return new SeekBarLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_adhan is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts missing from the table. It is also reached for an index that is in the
    // table but has no case label; a tagged view then gets null instead of an exception.
    return null;
  }

  /**
   * Variant for several root views. It returns null when views is null or empty, and throws
   * RuntimeException when the first view of a known layout has no tag. In every other case it
   * returns null, for known and unknown layouts alike, because no case here builds a binding from
   * several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so the views[0] read below never meets a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the later views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR table is kept here, so no variable id has a name.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id that getDataBinder
   * takes as layoutId; null or unknown tags give 0. For example, "layout/item_city_0" gives
   * LayoutIds.item_city, which getDataBinder turns into index 31 and a CityItemBinding2.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 without touching the map, so a null tag does not even trigger the initialization
    // of PrayerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = PrayerLayoutIdLookup.layoutIdMap.get(tag);
    // A hit is unboxed; a miss becomes 0, the same value layoutIds uses for "unknown".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag map in its own nested class, so the map is built by the class initializer on the
   * first getLayoutId call with a non-null tag, not when the mapper is loaded. Being abstract, it
   * is never instantiated; only its static field is used.
   */
  private static abstract class PrayerLayoutIdLookup {
    /**
     * Capacity 45 rounds up to a table of 64 buckets. With the default 0.75 load factor that gives
     * a resize threshold of 48, so the 41 entries fit without rehashing.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<>(45);
    static {
      // Each key is the same "layout/<name>_0" string that getDataBinder compares the view tag
      // against, and each value is the LayoutIds constant that keys layoutIds. Adding or renaming
      // a layout means changing all three places together.
      layoutIdMap.put("layout/compass_view_0", LayoutIds.compass_view);
      layoutIdMap.put("layout/dialog_add_dhikr_0", LayoutIds.dialog_add_dhikr);
      layoutIdMap.put("layout/dialog_dhikr_target_0", LayoutIds.dialog_dhikr_target);
      layoutIdMap.put("layout/dialog_module_info_0", LayoutIds.dialog_module_info);
      layoutIdMap.put("layout/dialog_number_picker_0", LayoutIds.dialog_number_picker);
      layoutIdMap.put("layout/dialog_saved_dhikrs_0", LayoutIds.dialog_saved_dhikrs);
      layoutIdMap.put("layout/fragment_adhan_0", LayoutIds.fragment_adhan);
      layoutIdMap.put("layout/fragment_asma_detail_0", LayoutIds.fragment_asma_detail);
      layoutIdMap.put("layout/fragment_asma_list_0", LayoutIds.fragment_asma_list);
      layoutIdMap.put("layout/fragment_calculation_method_0", LayoutIds.fragment_calculation_method);
      layoutIdMap.put("layout/fragment_categories_0", LayoutIds.fragment_categories);
      layoutIdMap.put("layout/fragment_city_0", LayoutIds.fragment_city);
      layoutIdMap.put("layout/fragment_daily_0", LayoutIds.fragment_daily);
      layoutIdMap.put("layout/fragment_date_converter_0", LayoutIds.fragment_date_converter);
      layoutIdMap.put("layout/fragment_dhikr_0", LayoutIds.fragment_dhikr);
      layoutIdMap.put("layout/fragment_home_0", LayoutIds.fragment_home);
      layoutIdMap.put("layout/fragment_monthly_0", LayoutIds.fragment_monthly);
      layoutIdMap.put("layout/fragment_onboarding_0", LayoutIds.fragment_onboarding);
      layoutIdMap.put("layout/fragment_qibla_0", LayoutIds.fragment_qibla);
      layoutIdMap.put("layout/fragment_qibla_compass_style_0", LayoutIds.fragment_qibla_compass_style);
      layoutIdMap.put("layout/fragment_reminder_0", LayoutIds.fragment_reminder);
      layoutIdMap.put("layout/fragment_settings_0", LayoutIds.fragment_settings);
      layoutIdMap.put("layout/fragment_tracking_0", LayoutIds.fragment_tracking);
      layoutIdMap.put("layout/home_daily_asma_0", LayoutIds.home_daily_asma);
      layoutIdMap.put("layout/home_daily_scripture_0", LayoutIds.home_daily_scripture);
      layoutIdMap.put("layout/item_adhan_0", LayoutIds.item_adhan);
      layoutIdMap.put("layout/item_calculation_0", LayoutIds.item_calculation);
      layoutIdMap.put("layout/item_city_0", LayoutIds.item_city);
      layoutIdMap.put("layout/item_compass_style_0", LayoutIds.item_compass_style);
      layoutIdMap.put("layout/item_daily_0", LayoutIds.item_daily);
      layoutIdMap.put("layout/item_dua_list_0", LayoutIds.item_dua_list);
      layoutIdMap.put("layout/item_home_category_0", LayoutIds.item_home_category);
      layoutIdMap.put("layout/item_home_detail_0", LayoutIds.item_home_detail);
      layoutIdMap.put("layout/item_monthly_0", LayoutIds.item_monthly);
      layoutIdMap.put("layout/item_monthly_detail_0", LayoutIds.item_monthly_detail);
      layoutIdMap.put("layout/item_reminder_days_0", LayoutIds.item_reminder_days);
      layoutIdMap.put("layout/item_reminder_prayer_times_0", LayoutIds.item_reminder_prayer_times);
      layoutIdMap.put("layout/item_saved_dhikr_0", LayoutIds.item_saved_dhikr);
      layoutIdMap.put("layout/item_tracking_0", LayoutIds.item_tracking);
      layoutIdMap.put("layout/item_tracking_enum_0", LayoutIds.item_tracking_enum);
      layoutIdMap.put("layout/layout_home_adhan_0", LayoutIds.layout_home_adhan);
    }
  }
}
