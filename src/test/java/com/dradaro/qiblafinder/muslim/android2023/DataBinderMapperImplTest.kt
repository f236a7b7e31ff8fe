package com.dradaro.qiblafinder.muslim.android2023

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.databinding.CategoryItemBindingImpl
import app.databinding.DuaItemBindingImpl
import app.databinding.FormEditBindingImpl
import app.databinding.ImageCardBindingImpl
import app.databinding.ListScreenBindingImpl
import app.databinding.PickerLayoutBinding
import app.databinding.ReminderDayItemBindingImpl
import app.databinding.ScriptureItemBinding2
import app.databinding.SingleEditBindingImpl
import org.junit.Assert.assertEquals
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

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val inflater = LayoutInflater.from(context)
    private val mapper = DataBinderMapperImpl()

    @Test
    fun dataBindingUtilInflatesEachLayoutToItsBindingWithEveryViewBound() {
        val expected = mapOf(
            LayoutIds.compass_view to ImageCardBindingImpl::class.java,
            LayoutIds.dialog_add_dhikr to FormEditBindingImpl::class.java,
            LayoutIds.dialog_dhikr_target to SingleEditBindingImpl::class.java,
            LayoutIds.dialog_number_picker to PickerLayoutBinding::class.java,
            LayoutIds.fragment_asma_detail to ScriptureItemBinding2::class.java,
            LayoutIds.fragment_tracking to ListScreenBindingImpl::class.java,
            LayoutIds.item_dua_list to DuaItemBindingImpl::class.java,
            LayoutIds.item_home_category to CategoryItemBindingImpl::class.java,
            LayoutIds.item_reminder_days to ReminderDayItemBindingImpl::class.java,
        )
        for ((layout, type) in expected) {
            val name = context.resources.getResourceEntryName(layout)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(context), false)
            assertNotNull(name, binding)
            assertSame(name, type, binding.javaClass)
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            var clazz: Class<*> = type
            while (clazz != ViewDataBinding::class.java) {
                clazz.declaredFields.filter { View::class.java.isAssignableFrom(it.type) }.forEach {
                    it.isAccessible = true
                    assertNotNull("$name.${it.name}", it.get(binding))
                }
                clazz = clazz.superclass
            }
        }
    }

    @Test
    fun tagsLookUpTheirLayoutsAndUnknownTagsGiveZero() {
        assertEquals(LayoutIds.item_dua_list, mapper.getLayoutId("layout/item_dua_list_0"))
        assertEquals(0, mapper.getLayoutId("layout/item_dua_list_1"))
        assertEquals(0, mapper.getLayoutId(null))
    }

    @Test
    fun aRootWithAnotherLayoutsTagOrNoTagIsRefused() {
        val view = View(context)
        val missing = runCatching { mapper.getDataBinder(null, view, LayoutIds.item_dua_list) }.exceptionOrNull()
        assertTrue(missing is RuntimeException && missing.message == "view must have a tag")
        view.tag = "layout/item_home_category_0"
        val wrong = runCatching { mapper.getDataBinder(null, view, LayoutIds.item_dua_list) }.exceptionOrNull()
        assertTrue(wrong is IllegalArgumentException)
    }

    @Test
    fun aLayoutThatThisMapperDoesNotOwnIsLeftToTheOthers() {
        val view = View(context).apply { tag = "layout/z_item_apps_0" }
        assertNull(mapper.getDataBinder(null, view, R.layout.z_item_apps))
        assertNull(mapper.getDataBinder(null, arrayOf(view), LayoutIds.item_dua_list))
    }
}
