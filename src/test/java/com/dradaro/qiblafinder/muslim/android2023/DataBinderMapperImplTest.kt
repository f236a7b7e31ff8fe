/*
 * Tests DataBinderMapperImpl, which turns layout ids and root-view tags into binding objects, both
 * directly and through DataBindingUtil. The first test inflates each listed layout through
 * DataBindingUtil, which also reaches the mapper among the dependencies. For each layout it checks
 * the binding's class and that the root view leads back to that same binding. It also uses
 * reflection to check that every View field is filled. The other tests call the mapper itself: tag
 * lookup, refusing a root whose tag is missing or belongs to another layout, and answering null
 * for layouts it does not own.
 */
package com.dradaro.qiblafinder.muslim.android2023

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.databinding.AdhanItemBindingImpl
import app.databinding.AsmaUlHusnaItemBinding
import app.databinding.CalculationMethodItemBinding2
import app.databinding.CategoryItemBindingImpl
import app.databinding.CityItemBinding2
import app.databinding.CityListBinding
import app.databinding.CitySearchBindingImpl
import app.databinding.CompassItemBinding2
import app.databinding.DailyItemBindingImpl
import app.databinding.DailyPrayerItemBindingImpl
import app.databinding.DhikrItemBindingImpl
import app.databinding.DuaItemBindingImpl
import app.databinding.FormEditBindingImpl
import app.databinding.HomeFragmentBindingImpl
import app.databinding.HomeLayoutBindingImpl
import app.databinding.ImageCardBindingImpl
import app.databinding.ListScreenBindingImpl
import app.databinding.MainScreenBinding2
import app.databinding.MainScreenBindingImpl
import app.databinding.MethodListBinding
import app.databinding.MonthlyDetailItemBinding
import app.databinding.PickerLayoutBinding
import app.databinding.PrayerCardBindingImpl
import app.databinding.PrayerListBindingImpl
import app.databinding.PrayerListItemBindingImpl
import app.databinding.QiblaBinding
import app.databinding.QiblaItemBinding
import app.databinding.RecyclerContainerBinding
import app.databinding.RecyclerContentBindingImpl
import app.databinding.ReminderDayItemBindingImpl
import app.databinding.ReminderItemBinding
import app.databinding.ReminderSettingsBinding
import app.databinding.ScriptureDetailBinding
import app.databinding.ScriptureDetailBindingImpl
import app.databinding.ScriptureItemBinding2
import app.databinding.SeekBarLayoutBinding2
import app.databinding.SettingsBindingImpl
import app.databinding.SingleEditBindingImpl
import app.databinding.TimePickerBinding2
import app.databinding.TrackingDetailBindingImpl
import app.databinding.TrackingItemBindingImpl
import app.rating.dialog.OverrideLayoutIds
import org.junit.Assert.assertEquals
import overridebinding.ZDialogPaywallLoadingBinding
import overridebinding.ZDialogRedirectBinding
import overridebinding.ZItemAppsBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prayerlayout.LayoutIds

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    /**
     * The Robolectric application; the inflater and every view built here come from it.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val inflater = LayoutInflater.from(context)
    /**
     * A fresh mapper, used only by the tests that call it directly rather than through
     * DataBindingUtil.
     */
    private val mapper = DataBinderMapperImpl()

    @Test
    fun dataBindingUtilInflatesEachLayoutToItsBindingWithEveryViewBound() {
        // Each layout id maps to the exact binding class its inflation must produce; the class
        // names are taken as they stand and need not echo the layout names.
        val expected = mapOf(
            LayoutIds.compass_view to ImageCardBindingImpl::class.java,
            LayoutIds.dialog_add_dhikr to FormEditBindingImpl::class.java,
            LayoutIds.dialog_dhikr_target to SingleEditBindingImpl::class.java,
            LayoutIds.dialog_module_info to QiblaItemBinding::class.java,
            LayoutIds.dialog_number_picker to PickerLayoutBinding::class.java,
            LayoutIds.dialog_saved_dhikrs to MethodListBinding::class.java,
            LayoutIds.fragment_adhan to CityListBinding::class.java,
            LayoutIds.fragment_asma_detail to ScriptureItemBinding2::class.java,
            LayoutIds.fragment_asma_list to ScriptureDetailBinding::class.java,
            LayoutIds.fragment_calculation_method to HomeFragmentBindingImpl::class.java,
            LayoutIds.fragment_categories to RecyclerContentBindingImpl::class.java,
            LayoutIds.fragment_city to CitySearchBindingImpl::class.java,
            LayoutIds.fragment_daily to PrayerCardBindingImpl::class.java,
            LayoutIds.fragment_date_converter to TimePickerBinding2::class.java,
            LayoutIds.fragment_dhikr to MainScreenBindingImpl::class.java,
            LayoutIds.fragment_home to HomeLayoutBindingImpl::class.java,
            LayoutIds.fragment_monthly to PrayerListBindingImpl::class.java,
            LayoutIds.fragment_onboarding to MainScreenBinding2::class.java,
            LayoutIds.fragment_qibla to QiblaBinding::class.java,
            LayoutIds.fragment_qibla_compass_style to RecyclerContainerBinding::class.java,
            LayoutIds.fragment_reminder to ReminderSettingsBinding::class.java,
            LayoutIds.fragment_settings to SettingsBindingImpl::class.java,
            LayoutIds.fragment_tracking to ListScreenBindingImpl::class.java,
            LayoutIds.home_daily_asma to AsmaUlHusnaItemBinding::class.java,
            LayoutIds.home_daily_scripture to ScriptureDetailBindingImpl::class.java,
            LayoutIds.item_adhan to AdhanItemBindingImpl::class.java,
            LayoutIds.item_calculation to CalculationMethodItemBinding2::class.java,
            LayoutIds.item_city to CityItemBinding2::class.java,
            LayoutIds.item_compass_style to CompassItemBinding2::class.java,
            LayoutIds.item_daily to DailyPrayerItemBindingImpl::class.java,
            LayoutIds.item_dua_list to DuaItemBindingImpl::class.java,
            LayoutIds.item_home_category to CategoryItemBindingImpl::class.java,
            LayoutIds.item_home_detail to DailyItemBindingImpl::class.java,
            LayoutIds.item_monthly to PrayerListItemBindingImpl::class.java,
            LayoutIds.item_monthly_detail to MonthlyDetailItemBinding::class.java,
            LayoutIds.item_reminder_days to ReminderDayItemBindingImpl::class.java,
            LayoutIds.item_reminder_prayer_times to ReminderItemBinding::class.java,
            LayoutIds.item_saved_dhikr to DhikrItemBindingImpl::class.java,
            LayoutIds.item_tracking to TrackingItemBindingImpl::class.java,
            LayoutIds.item_tracking_enum to TrackingDetailBindingImpl::class.java,
            LayoutIds.layout_home_adhan to SeekBarLayoutBinding2::class.java,
            // The rating and paywall module's layouts, through its mapper among the dependencies.
            OverrideLayoutIds.z_dialog_paywall_loading to ZDialogPaywallLoadingBinding::class.java,
            OverrideLayoutIds.z_dialog_redirect to ZDialogRedirectBinding::class.java,
            OverrideLayoutIds.z_item_apps to ZItemAppsBinding::class.java,
        )
        for ((layout, type) in expected) {
            // The layout's entry name labels every assertion, so a failure points at the layout.
            val name = context.resources.getResourceEntryName(layout)
            // The FrameLayout parent gives the root its layout params, while false leaves it
            // unattached, so binding.root is the layout's own root view.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(context), false)
            // A null binding means no mapper recognised this layout.
            assertNotNull(name, binding)
            assertSame(name, type, binding.javaClass)
            // Looking the binding up from its root must return this very object, so the root is
            // tied to the binding just inflated.
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            // Walks from the binding class up to, but not including, ViewDataBinding, because View
            // fields can sit in the Impl class or in the binding class it extends.
            var clazz: Class<*> = type
            while (clazz != ViewDataBinding::class.java) {
                clazz.declaredFields.filter { View::class.java.isAssignableFrom(it.type) }.forEach {
                    // Makes non-public fields readable through get.
                    it.isAccessible = true
                    // A null View field means that view was not found in the inflated layout; the
                    // message names the layout and the field.
                    assertNotNull("$name.${it.name}", it.get(binding))
                }
                clazz = clazz.superclass
            }
        }
    }

    @Test
    fun tagsLookUpTheirLayoutsAndUnknownTagsGiveZero() {
        // Tags read layout/<name>_<index>, and the index must match as well: item_dua_list_0
        // resolves, while _1 and null both give 0.
        assertEquals(LayoutIds.item_dua_list, mapper.getLayoutId("layout/item_dua_list_0"))
        assertEquals(0, mapper.getLayoutId("layout/item_dua_list_1"))
        assertEquals(0, mapper.getLayoutId(null))
    }

    @Test
    fun aRootWithAnotherLayoutsTagOrNoTagIsRefused() {
        val view = View(context)
        // runCatching turns the expected throw into a value, so both its type and its message can
        // be checked.
        val missing = runCatching { mapper.getDataBinder(null, view, LayoutIds.item_dua_list) }.exceptionOrNull()
        assertTrue(missing is RuntimeException && missing.message == "view must have a tag")
        // A tag of another known layout is still refused when it does not match the requested
        // layout id.
        view.tag = "layout/item_home_category_0"
        val wrong = runCatching { mapper.getDataBinder(null, view, LayoutIds.item_dua_list) }.exceptionOrNull()
        assertTrue(wrong is IllegalArgumentException)
    }

    @Test
    fun aLayoutThatThisMapperDoesNotOwnIsLeftToTheOthers() {
        val view = View(context).apply { tag = "layout/z_item_apps_0" }
        // z_item_apps belongs to the dependency's mapper, so this mapper answers null and leaves
        // the layout to the others.
        assertNull(mapper.getDataBinder(null, view, R.layout.z_item_apps))
        // The View-array overload serves layouts with several roots, and it too gives null for
        // item_dua_list.
        assertNull(mapper.getDataBinder(null, arrayOf(view), LayoutIds.item_dua_list))
    }
}
