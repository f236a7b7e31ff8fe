package app.adhan.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.ListLayoutBinding
import app.prefs.AdhanDownloader
import app.prefs.AlarmHelper
import app.prefs.SettingsPrefs
import app.util.DeviceUtils
import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesViewModel
import ids.LayoutIds

/**
 * Picks the adhan of one prayer reminder (the "reminderModel" argument) from the adhans that the
 * backend lists. The choice is saved to the reminder and its alarms are re-armed; an adhan that is
 * not on the device yet is downloaded first, and the reminder then takes the downloaded file.
 */
class AdhanFragment : Fragment(LayoutIds.listLayout) {

    private val viewModel by viewModels<AdhanViewModel>()

    /** Activity-scoped, so a save after a download outlives this screen. */
    private val timesViewModel by activityViewModels<ReminderPrayerTimesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val reminderModel = AdhanFragmentArgs.fromBundle(requireArguments()).reminderModel
        val binding = ListLayoutBinding.inflate(view)
        binding.titleText.text = DeviceUtils.getLocalizedLabel(view.context, reminderModel.key)
        val adapter = AdhanAdapter { adhan -> onAdhanChosen(reminderModel, adhan) }
        adapter.setSelectedId(reminderModel.selectedId)
        binding.recyclerView.adapter = adapter
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
    }

    private fun onAdhanChosen(reminderModel: ReminderPrayerTimesModel, adhan: AdhanModel) {
        val activity = requireActivity()
        val chosen = reminderModel.copy(
            selectedId = adhan.id,
            adhanName = adhan.name,
            adhanPath = adhan.downloadedPath
        )
        save(activity, chosen)
        if (adhan.downloadedPath == null) {
            AdhanDownloader.downloadAdhan(activity, SettingsPrefs(activity), adhan) { path ->
                save(activity, chosen.copy(adhanPath = path))
            }
        }
    }

    private fun save(activity: FragmentActivity, model: ReminderPrayerTimesModel) {
        timesViewModel.saveModel(model).invokeOnCompletion { AlarmHelper.refreshAlarms(activity) }
    }
}
