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
import app.prayertimes.PrayerTimesViewModel;

/**
 * Views and variables of the home screen layout. Included sections (ayah, dua, hadith, asma,
 * adhan) are exposed as their own bindings. HomeLayoutBindingImpl implements the setters and
 * rebinds only what each one touches.
 */
public abstract class HomeLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * dailyAyah, dailyDua and dailyHadith share DailyItemBinding and the same included layout.
     * What each shows depends on the ScriptureType the implementation assigns to it.
     */
    public final DailyItemBinding dailyAyah;
    public final LinearLayout cityLayout;
    public final CompassView compassView;
    public final DailyItemBinding dailyDua;
    public final Guideline guideline;
    public final DailyItemBinding dailyHadith;
    public final AsmaItemBinding dailyAsma;
    public final AdhanItemBinding adhanItem;
    public final LinearLayout infoLayout;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final RecyclerView ayahList;
    public final RecyclerView asmaList;
    public final AppCompatImageView flagImage;
    public final TextView cityNameText;
    public final TextView countryNameText;
    public final TextView nextPrayerText;
    public final TextView countdownText;
    public final LinearLayout bottomLayout;
    public final TextView timeText;
    public final LottieAnimationView lottieView;
    /**
     * Variables read by the implementation's executeBindings. Each is replaced only through its
     * setter.
     */
    protected HomeFragment fragment;
    protected HomeViewModel asmaViewModel;
    protected ConfigViewModel countdownViewModel;
    protected PrayerTimesViewModel prayerTimesViewModel;
    protected CityViewModel cityViewModel;
    protected ScriptureViewModel scriptureViewModel;

    public abstract void setCity(CityViewModel cityViewModel);

    public CityViewModel getCity() {
        return cityViewModel;
    }

    public abstract void setPrayerTimes(PrayerTimesViewModel prayerTimesViewModel);

    public PrayerTimesViewModel getPrayerTimes() {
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
     * become dailyDua and dailyHadith.
     */
    protected HomeLayoutBinding(Object bindingObj, View rootView, int layoutType,
                        DailyItemBinding dailyItemBinding, LinearLayout linearLayout, CompassView compassView,
                        DailyItemBinding dailyItemBinding2, Guideline guideline, DailyItemBinding dailyItemBinding3, AsmaItemBinding asmaItemBinding, AdhanItemBinding adhanItemBinding,
                        LinearLayout linearLayout2, NestedScrollView nestedScrollView,
                        TextView textView, TextView textView2, TextView textView3, RecyclerView recyclerView, RecyclerView recyclerView2, AppCompatImageView appCompatImageView,
                        TextView textView4, TextView textView5, TextView textView6, TextView textView7, LinearLayout linearLayout3, TextView textView8, LottieAnimationView lottieAnimationView) {
        // The third argument is the base class's count of observed slots; the implementation
        // passes 10.
        super(bindingObj, rootView, layoutType);
        this.dailyAyah = dailyItemBinding;
        this.cityLayout = linearLayout;
        this.compassView = compassView;
        this.dailyDua = dailyItemBinding2;
        this.guideline = guideline;
        this.dailyHadith = dailyItemBinding3;
        this.dailyAsma = asmaItemBinding;
        this.adhanItem = adhanItemBinding;
        this.infoLayout = linearLayout2;
        this.scrollView = nestedScrollView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.dateText = textView3;
        this.ayahList = recyclerView;
        this.asmaList = recyclerView2;
        this.flagImage = appCompatImageView;
        this.cityNameText = textView4;
        this.countryNameText = textView5;
        this.nextPrayerText = textView6;
        this.countdownText = textView7;
        this.bottomLayout = linearLayout3;
        this.timeText = textView8;
        this.lottieView = lottieAnimationView;
    }
}
