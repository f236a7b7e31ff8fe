/*
 * Declares the views and variables of the home screen binding: one final field per bound view or
 * included binding, filled once by the constructor, and six protected model references with
 * abstract setters and plain getters. HomeLayoutBindingImpl supplies the setters, each of which
 * stores its model, marks a dirty bit and requests a rebind. It reads these fields in
 * executeBindings to fill the city, countdown and recycler views and to feed the four scripture
 * includes. Getters return the field as stored, so each is null until its setter runs.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel;
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityViewModel;
import com.dradaro.qiblafinder.muslim.android2023.ui.home.HomeFragment;
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper.CompassView;

import app.home.ConfigViewModel;
import app.home2.HomeViewModel;
import daily.DailyViewModel;

public abstract class HomeLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * layoutAyat, layoutDua and layoutHadith share DailyItemBinding and the same included layout.
     * What each shows depends on the ScriptureType the implementation assigns to it.
     */
    public final ScriptureDetailBindingBase layoutAyat;
    public final LinearLayout cityLayout;
    public final CompassView compass;
    public final ScriptureDetailBindingBase layoutDua;
    public final Guideline guideline;
    public final ScriptureDetailBindingBase layoutHadith;
    /**
     * Unlike the three scripture detail includes, the asma include has its own binding type,
     * though the implementation still gives it the fragment, the scripture model and a
     * ScriptureType.
     */
    public final ScriptureItemBindingBase layoutAsma;
    /**
     * Holds the included layout_home_adhan binding. The implementation sets no variables on it; it
     * only forwards the lifecycle owner, invalidation, pending checks and execution.
     */
    public final SeekBarLayoutBinding layoutAudio;
    public final LinearLayout infoLayout;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final RecyclerView recyclerCategories;
    public final RecyclerView recyclerDaily;
    public final AppCompatImageView flagImage;
    public final TextView textCity;
    public final TextView textCountry;
    public final TextView textNextPrayer;
    public final TextView countdownText;
    public final LinearLayout bottomLayout;
    public final TextView textTime;
    public final LottieAnimationView lottieView;
    public final TextView textTimeSuffix;
    public final AppCompatImageView toolbarPremium;
    public final LinearLayout layoutDaily;
    public final AppCompatImageView settingsFragment;
    public final AppCompatImageView buttonCompassSettings;
    /**
     * Set by setFragment and passed by the implementation to the ayat, dua, hadith and asma
     * includes through setHomeFragment. No view of this binding reads it directly.
     */
    protected HomeFragment fragment;
    /**
     * Holds the HomeViewModel given to setAsma; its getCategories list fills recyclerCategories.
     */
    protected HomeViewModel asmaViewModel;
    /**
     * Holds the ConfigViewModel given to setCountdown. Its getSecondary value fills countdownText
     * and its getPrimaryMapped value fills textNextPrayer.
     */
    protected ConfigViewModel countdownViewModel;
    /**
     * Set by setPrayerTimes; its getDailyModels list fills recyclerDaily.
     */
    protected DailyViewModel prayerTimesViewModel;
    /**
     * Set by setCity. The CityModel in getSelectedCity supplies textCity and textCountry, and a
     * null model or value sets both to null.
     */
    protected CityViewModel cityViewModel;
    /**
     * Handed unchanged to all four scripture includes; this binding reads nothing from it itself.
     */
    protected ScriptureViewModel scriptureViewModel;

    /**
     * The implementation stores the model and asks for a rebind, so the views change on the next
     * binding pass rather than inside this call.
     */
    public abstract void setCity(CityViewModel cityViewModel);

    public CityViewModel getCity() {
        return cityViewModel;
    }

    public abstract void setPrayerTimes(DailyViewModel prayerTimesViewModel);

    public DailyViewModel getPrayerTimes() {
        return prayerTimesViewModel;
    }

    public abstract void setCountdown(ConfigViewModel configViewModel);

    public ConfigViewModel getCountdown() {
        return countdownViewModel;
    }

    public abstract void setFragment(HomeFragment homeFragment);

    public HomeFragment getFragment() {
        return fragment;
    }

    public abstract void setAsma(HomeViewModel homeViewModel);

    public HomeViewModel getAsma() {
        return asmaViewModel;
    }

    public abstract void setScripture(ScriptureViewModel scriptureViewModel);

    public ScriptureViewModel getScripture() {
        return scriptureViewModel;
    }

    /**
     * Views must arrive in exactly this order. Several parameters share a type, so swapping two of
     * them binds the wrong view without any cast failing. The second and third DailyItemBinding
     * become layoutDua and layoutHadith.
     */
    protected HomeLayoutBinding(Object bindingObj, View rootView, int layoutType,
                        ScriptureDetailBindingBase dailyItemBinding, LinearLayout linearLayout, CompassView compass,
                        ScriptureDetailBindingBase dailyItemBinding2, Guideline guideline, ScriptureDetailBindingBase dailyItemBinding3, ScriptureItemBindingBase asmaItemBinding, SeekBarLayoutBinding adhanItemBinding,
                        LinearLayout linearLayout2, NestedScrollView nestedScrollView,
                        TextView textView, TextView textView2, TextView textView3, RecyclerView recyclerView, RecyclerView recyclerView2, AppCompatImageView appCompatImageView,
                        TextView textView4, TextView textView5, TextView textView6, TextView textView7, LinearLayout linearLayout3, TextView textView8, LottieAnimationView lottieAnimationView,
                        TextView textTimeSuffix, AppCompatImageView toolbarPremium, LinearLayout layoutDaily,
                        AppCompatImageView settingsFragment, AppCompatImageView buttonCompassSettings) {
        // The third argument is forwarded as the count of observable slots. The implementation
        // passes 10, one for each case in its onFieldChange.
        super(bindingObj, rootView, layoutType);
        this.layoutAyat = dailyItemBinding;
        this.cityLayout = linearLayout;
        this.compass = compass;
        this.layoutDua = dailyItemBinding2;
        this.guideline = guideline;
        this.layoutHadith = dailyItemBinding3;
        this.layoutAsma = asmaItemBinding;
        this.layoutAudio = adhanItemBinding;
        this.infoLayout = linearLayout2;
        this.scrollView = nestedScrollView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.dateText = textView3;
        this.recyclerCategories = recyclerView;
        this.recyclerDaily = recyclerView2;
        this.flagImage = appCompatImageView;
        this.textCity = textView4;
        this.textCountry = textView5;
        this.textNextPrayer = textView6;
        this.countdownText = textView7;
        this.bottomLayout = linearLayout3;
        this.textTime = textView8;
        this.lottieView = lottieAnimationView;
        this.textTimeSuffix = textTimeSuffix;
        this.toolbarPremium = toolbarPremium;
        this.layoutDaily = layoutDaily;
        this.settingsFragment = settingsFragment;
        this.buttonCompassSettings = buttonCompassSettings;
    }
}
