/*
 * Implements the home screen binding with a single dirty-bit word. Each setter and each observed
 * slot sets its own bit, and executeBindings snapshots and clears the word, then updates only the
 * views whose masks intersect it. During a pass, LiveData slots are re-registered on the current
 * view models so that observers follow replaced models. Bit 0x10000, set by invalidateAll, is part
 * of every mask and forces a full pass. The five included bindings share this binding's lifecycle
 * owner, invalidation and pending checks, and they are executed at the end of every pass, after
 * this binding's own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel;
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel;
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityViewModel;
import com.dradaro.qiblafinder.muslim.android2023.ui.home.HomeFragment;
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper.CompassView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.ConfigViewModel;
import app.home2.HomeViewModel;
import app.home2.RecyclerBindings;
import daily.DailyViewModel;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import enums.ScriptureType;

public class HomeLayoutBindingImpl extends HomeLayoutBinding {

    /**
     * Tells mapBindings that container index 1 hosts the five includes; it is filled in the static
     * block.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indices 13–28 for the views found by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The LinearLayout at index 1 that hosts the included layouts. It has no public field and is
     * kept only so its tag can be cleared.
     */
    private final LinearLayout scrollContainer;
    /**
     * Holds one bit per slot or setter: 0x1–0x200 for observable slots 0–9, 0x400–0x8000 for the
     * six setters, and 0x10000 for a full rebind. It starts at -1, but the constructor's
     * invalidateAll replaces it with 0x10000 before any pass runs.
     */
    private long dirtyFlags = -1L;

    public HomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 29 views: indices 0–7 are found by binding tag, 8–12 are the includes, and 13–28 are
        // found by view id (see the static block).
        this(bindingComponent, view, mapBindings(bindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    /**
     * Called with the slot index of the changed observable. Each handler marks that slot's bit,
     * and returning true lets the base class request a rebind. Unknown slots return false and
     * cause nothing.
     */
    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldType) {
        switch (fieldId) {
            case 0:
                return onChangeCountdown((androidx.lifecycle.LiveData) object, fieldType);
            case 1:
                return onChangeCityName((androidx.lifecycle.LiveData) object, fieldType);
            case 2:
                return onChangeAsmaItem((ScriptureItemBindingBase) object, fieldType);
            case 3:
                return onChangeAdhanItem((SeekBarLayoutBinding) object, fieldType);
            case 4:
                return onChangeAyahItem((ScriptureDetailBindingBase) object, fieldType);
            case 5:
                return onChangeAsmaLoading((androidx.lifecycle.LiveData) object, fieldType);
            case 6:
                return onChangeAsmaState((androidx.lifecycle.LiveData) object, fieldType);
            case 7:
                return onChangeDuaItem((ScriptureDetailBindingBase) object, fieldType);
            case 8:
                return onChangeScripture((androidx.lifecycle.LiveData) object, fieldType);
            case 9:
                return onChangeHadithItem((ScriptureDetailBindingBase) object, fieldType);
            default:
                return false;
        }
    }

    /**
     * Slot 0 is registered to countdown.getSecondary(), so bit 0x1 rebinds countdownText.
     */
    private boolean onChangeCountdown(androidx.lifecycle.LiveData object, int fieldType) {
        // Only a change reported with field type 0 marks the bit; any other type is ignored and no
        // rebind follows. The lock pairs with the snapshot in executeBindings, so a bit set during
        // a pass is kept for the next one.
        if (fieldType == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered in executeBindings to countdown.getPrimaryMapped(), so its changes
     * rebind textNextPrayer.
     */
    private boolean onChangeCityName(androidx.lifecycle.LiveData object, int fieldType) {
        if (fieldType == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x4, 0x8, 0x10, 0x80 and 0x200, for the included bindings, enter no mask in
     * executeBindings. They only make a pass run, and every include is executed at the end of each
     * pass anyway.
     */
    private boolean onChangeAsmaItem(ScriptureItemBindingBase object, int fieldType) {
        if (fieldType == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdhanItem(SeekBarLayoutBinding object, int fieldType) {
        if (fieldType == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAyahItem(ScriptureDetailBindingBase object, int fieldType) {
        if (fieldType == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is registered to city.getSelectedCity(), so bit 0x20 rebinds textCity and
     * textCountry.
     */
    private boolean onChangeAsmaLoading(androidx.lifecycle.LiveData object, int fieldType) {
        if (fieldType == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is registered to prayerTimes.getDailyModels(). Bit 0x40 rebinds the asmaList
     * RecyclerView.
     */
    private boolean onChangeAsmaState(androidx.lifecycle.LiveData object, int fieldType) {
        if (fieldType == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDuaItem(ScriptureDetailBindingBase object, int fieldType) {
        if (fieldType == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHadithItem(ScriptureDetailBindingBase object, int fieldType) {
        if (fieldType == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is registered to the HomeViewModel's getCategories(), so bit 0x100 rebinds
     * recyclerCategories.
     */
    private boolean onChangeScripture(androidx.lifecycle.LiveData object, int fieldType) {
        if (fieldType == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwarded to every include so that LiveData observed inside them follows the same owner as
     * this binding's own slots.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.layoutAudio.setLifecycleOwner(owner);
        this.layoutAyat.setLifecycleOwner(owner);
        this.layoutHadith.setLifecycleOwner(owner);
        this.layoutDua.setLifecycleOwner(owner);
        this.layoutAsma.setLifecycleOwner(owner);
    }

    /**
     * Bit 0x4000 makes the next pass move slot 5 from the old selected-city LiveData to the new
     * model's, then refresh both city texts.
     */
    @Override
    public void setCity(CityViewModel viewModel) {
        this.cityViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 makes the next pass re-register slot 6 on the new model's getDailyModels() and
     * refill recyclerDaily.
     */
    @Override
    public void setPrayerTimes(DailyViewModel viewModel) {
        this.prayerTimesViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 makes the next pass re-register both countdown slots 0 and 1 and refresh
     * countdownText and textNextPrayer.
     */
    @Override
    public void setCountdown(ConfigViewModel viewModel) {
        this.countdownViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bit 0x400 reaches only the four scripture includes, through setHomeFragment.
     */
    @Override
    public void setFragment(HomeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 0x8000 makes the next pass move slot 8 to the new model's getCategories() and refill
     * recyclerCategories.
     */
    @Override
    public void setAsma(HomeViewModel viewModel) {
        this.asmaViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Bit 0x800 passes the model to the four scripture includes; a null model is passed on as it
     * is.
     */
    @Override
    public void setScripture(ScriptureViewModel viewModel) {
        this.scriptureViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Runs one binding pass. It takes and clears the dirty word and reads the six models once.
     * Then, for each group whose mask hits the snapshot, it re-registers that group's LiveData,
     * reads the current value and updates the views. Example: after setCity alone the snapshot is
     * 0x4000, so only the 0x14020 group runs and sets textCity and textCountry; every other view
     * keeps its value, while the includes still execute.
     */
    @Override
    protected void executeBindings() {
        long dirty;
        androidx.lifecycle.LiveData masjidsLiveData;
        List asmaList;
        String primaryMappedValue;
        String secondaryValue;
        List ayahList;
        String countryName;
        String cityName;
        // Taken under the lock and zeroed at once, so any bit set while this pass runs survives
        // for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each model is read into a local once, so the whole pass works on one consistent set even
        // if a setter runs meanwhile.
        HomeFragment fragment = this.fragment;
        ScriptureViewModel scripture = this.scriptureViewModel;
        ConfigViewModel countdown = this.countdownViewModel;
        DailyViewModel prayerTimes = this.prayerTimesViewModel;
        CityViewModel city = this.cityViewModel;
        HomeViewModel asmaModel = this.asmaViewModel;
        // Each mask pairs a setter bit with 0x10000: 0x10400 means setFragment or a full rebind,
        // and 0x10800 means setScripture or a full rebind.
        long fragmentMask = dirty & 0x10400;
        long scriptureMask = dirty & 0x10800;
        // The outer check covers both countdown values (setter 0x1000, slots 0 and 1, and
        // 0x10000). Each inner mask then limits the work to the value whose slot changed, so a
        // change on slot 0 alone re-reads only getSecondary().
        if ((0x11003 & dirty) != 0) {
            if ((dirty & 0x11001) != 0) {
                if (countdown != null) {
                    masjidsLiveData = countdown.getSecondary();
                } else {
                    masjidsLiveData = null;
                }
                // Registering a null LiveData drops the old observer, and registering a new one
                // moves the observer, so a replaced view model stops driving this binding.
                updateLiveDataRegistration(0, masjidsLiveData);
                if (masjidsLiveData != null) {
                    secondaryValue = (String) masjidsLiveData.getValue();
                } else {
                    secondaryValue = null;
                }
            } else {
                secondaryValue = null;
            }
            if ((dirty & 0x11002) != 0) {
                if (countdown != null) {
                    masjidsLiveData = countdown.getPrimaryMapped();
                } else {
                    masjidsLiveData = null;
                }
                updateLiveDataRegistration(1, masjidsLiveData);
                if (masjidsLiveData != null) {
                    primaryMappedValue = (String) masjidsLiveData.getValue();
                } else {
                    primaryMappedValue = null;
                }
            } else {
                primaryMappedValue = null;
            }
        } else {
            secondaryValue = null;
            primaryMappedValue = null;
        }
        // 0x12040 covers setPrayerTimes, slot 6 or a full rebind. A null model or a null value
        // hands a null list to the adapter binding.
        long asmaListMask = dirty & 0x12040;
        if (asmaListMask != 0) {
            androidx.lifecycle.LiveData stateLiveData;
            if (prayerTimes != null) {
                stateLiveData = prayerTimes.getDailyModels();
            } else {
                stateLiveData = null;
            }
            updateLiveDataRegistration(6, stateLiveData);
            if (stateLiveData != null) {
                asmaList = (List) stateLiveData.getValue();
            } else {
                asmaList = null;
            }
        } else {
            asmaList = null;
        }
        // 0x14020 covers setCity, slot 5 or a full rebind. A missing city model sets both the city
        // and country text to null.
        long cityNameMask = dirty & 0x14020;
        if (cityNameMask != 0) {
            if (city != null) {
                masjidsLiveData = city.getSelectedCity();
            } else {
                masjidsLiveData = null;
            }
            updateLiveDataRegistration(5, masjidsLiveData);
            CityModel cityModel = null;
            if (masjidsLiveData != null) {
                cityModel = (CityModel) masjidsLiveData.getValue();
            }
            if (cityModel != null) {
                countryName = cityModel.getCountryName();
                cityName = cityModel.getCityName();
            } else {
                countryName = null;
                cityName = null;
            }
        } else {
            countryName = null;
            cityName = null;
        }
        // 0x18100 covers setAsma, slot 8 or a full rebind.
        long ayahListMask = dirty & 0x18100;
        if (ayahListMask != 0) {
            androidx.lifecycle.LiveData stateLiveData;
            if (asmaModel != null) {
                stateLiveData = asmaModel.getCategories();
            } else {
                stateLiveData = null;
            }
            updateLiveDataRegistration(8, stateLiveData);
            if (stateLiveData != null) {
                ayahList = (List) stateLiveData.getValue();
            } else {
                ayahList = null;
            }
        } else {
            ayahList = null;
        }
        if (fragmentMask != 0) {
            this.layoutAyat.setHomeFragment(fragment);
            this.layoutDua.setHomeFragment(fragment);
            this.layoutHadith.setHomeFragment(fragment);
            this.layoutAsma.setHomeFragment(fragment);
        }
        // ScriptureType is assigned only on a full rebind. The setters never reassign it, so each
        // include keeps its type between passes.
        if ((dirty & 0x10000) != 0) {
            this.layoutAyat.setItemModel(ScriptureType.AYAT);
            this.layoutDua.setItemModel(ScriptureType.DUA);
            this.layoutHadith.setItemModel(ScriptureType.HADITH);
            this.layoutAsma.setItemModel(ScriptureType.ASMA);
        }
        if (scriptureMask != 0) {
            this.layoutAyat.setScripture(scripture);
            this.layoutDua.setScripture(scripture);
            this.layoutHadith.setScripture(scripture);
            this.layoutAsma.setScripture(scripture);
        }
        // recyclerCategories gets the list read from slot 8 and recyclerDaily the list from slot
        // 6, each only when its own mask is dirty.
        if (ayahListMask != 0) {
            RecyclerBindings.setHomeAdapterCategories(this.recyclerCategories, ayahList);
        }
        if (asmaListMask != 0) {
            RecyclerBindings.setHomeAdapterDetails(this.recyclerDaily, asmaList);
        }
        if (cityNameMask != 0) {
            TextViewBindingAdapter.setText(this.textCity, cityName);
            TextViewBindingAdapter.setText(this.textCountry, countryName);
        }
        // These reuse the inner countdown masks, so a text is written only when its value was
        // actually read above; otherwise the null default would blank it.
        if ((dirty & 0x11002) != 0) {
            TextViewBindingAdapter.setText(this.textNextPrayer, primaryMappedValue);
        }
        if ((dirty & 0x11001) != 0) {
            TextViewBindingAdapter.setText(this.countdownText, secondaryValue);
        }
        // The includes run on every pass, after this binding's own views, whatever bits were
        // dirty.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutAudio);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutAyat);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutHadith);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutDua);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutAsma);
    }

    /**
     * True while this binding has any dirty bit or any include still has pending work. The
     * includes are checked only after this binding's own flags read zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutAudio.hasPendingBindings()) {
            return true;
        }
        if (this.layoutAyat.hasPendingBindings()) {
            return true;
        }
        if (this.layoutHadith.hasPendingBindings()) {
            return true;
        }
        if (this.layoutDua.hasPendingBindings()) {
            return true;
        }
        if (this.layoutAsma.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the word with 0x10000 instead of OR-ing it in. That bit is in every mask, so the
     * next pass rebuilds all views, re-registers every LiveData slot and reassigns ScriptureType;
     * the includes are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10000L;
        }
        this.layoutAudio.invalidateAll();
        this.layoutAyat.invalidateAll();
        this.layoutHadith.invalidateAll();
        this.layoutDua.invalidateAll();
        this.layoutAsma.invalidateAll();
        requestRebind();
    }

    /**
     * Casts each mapped object in the order the base constructor expects. objects[0] is the
     * NestedScrollView root and objects[1] the include container. objects[10] becomes layoutHadith
     * and objects[11] becomes layoutDua, so swapping those indices would swap which include gets
     * the HADITH and DUA types.
     */
    private HomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 10 is the number of observable slots, one for each case in onFieldChange.
        super(bindingComponent, view, 10,
                (ScriptureDetailBindingBase) objects[9],
                (LinearLayout) objects[23],
                (CompassView) objects[21],
                (ScriptureDetailBindingBase) objects[11],
                (Guideline) objects[16],
                (ScriptureDetailBindingBase) objects[10],
                (ScriptureItemBindingBase) objects[12],
                (SeekBarLayoutBinding) objects[8],
                (LinearLayout) objects[22],
                (NestedScrollView) objects[0],
                (TextView) objects[20],
                (TextView) objects[18],
                (TextView) objects[19],
                (RecyclerView) objects[7],
                (RecyclerView) objects[6],
                (AppCompatImageView) objects[14],
                (TextView) objects[4],
                (TextView) objects[5],
                (TextView) objects[2],
                (TextView) objects[3],
                (LinearLayout) objects[17],
                (TextView) objects[13],
                (LottieAnimationView) objects[15],
                (TextView) objects[24],
                (AppCompatImageView) objects[25],
                (LinearLayout) objects[26],
                (AppCompatImageView) objects[27],
                (AppCompatImageView) objects[28]
        );
        // Links each include to this binding as its container, so rebind requests from the
        // includes are handled through this binding.
        setContainedBinding(this.layoutAyat);
        setContainedBinding(this.layoutDua);
        setContainedBinding(this.layoutHadith);
        setContainedBinding(this.layoutAsma);
        setContainedBinding(this.layoutAudio);
        this.scrollContainer = (LinearLayout) objects[1];
        // Clears the binding tags that mapBindings used to find views 0–7, so those tags do not
        // stay on the views.
        this.scrollContainer.setTag(null);
        this.scrollView.setTag(null);
        this.recyclerCategories.setTag(null);
        this.recyclerDaily.setTag(null);
        this.textCity.setTag(null);
        this.textCountry.setTag(null);
        this.textNextPrayer.setTag(null);
        this.countdownText.setTag(null);
        // Stores this binding on the root view so that a later lookup of the view's binding finds
        // it.
        setRootTag(view);
        // Sets bit 0x10000 so the first pass fills every view. The includes must be assigned
        // before this call, because invalidateAll touches each of them.
        invalidateAll();
    }

    // Included layouts of the root container and the view ids mapped to their binding indices
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // Index 1 is the container. Its five includes take indices 8–12 in this order, and three
        // of them inflate the same home_daily_scripture layout.
        sIncludes.setIncludes(1, new String[]{"layout_home_adhan", "home_daily_scripture", "home_daily_scripture", "home_daily_scripture", "home_daily_asma"},
                new int[]{8, 9, 10, 11, 12},
                new int[]{LayoutIds.layout_home_adhan, LayoutIds.home_daily_scripture, LayoutIds.home_daily_scripture, LayoutIds.home_daily_scripture, LayoutIds.home_daily_asma});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.time_text, 13);
        sViewsWithIds.put(ViewIds.flag_image, 14);
        sViewsWithIds.put(ViewIds.lottie_view, 15);
        sViewsWithIds.put(ViewIds.guideline, 16);
        sViewsWithIds.put(ViewIds.bottom_layout, 17);
        sViewsWithIds.put(ViewIds.subtitle_text, 18);
        sViewsWithIds.put(ViewIds.date_text, 19);
        sViewsWithIds.put(ViewIds.title_text, 20);
        sViewsWithIds.put(ViewIds.compass_view, 21);
        sViewsWithIds.put(ViewIds.info_layout, 22);
        sViewsWithIds.put(ViewIds.city_layout, 23);
        sViewsWithIds.put(ViewIds.text_time_suffix, 24);
        sViewsWithIds.put(ViewIds.toolbar_premium, 25);
        sViewsWithIds.put(ViewIds.layout_daily, 26);
        sViewsWithIds.put(ViewIds.settings_fragment, 27);
        sViewsWithIds.put(ViewIds.button_compass_settings, 28);
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
