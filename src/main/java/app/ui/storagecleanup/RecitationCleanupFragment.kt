/*
 * Lists the recitation folders found on disk together with how many files each one holds. When the
 * view is created, the footer is shown, RecitationRepository.load is started on the IO dispatcher,
 * and its callback scans the recitations directory. The finished list is handed back to the main
 * scope, which builds the RecyclerView and hides the footer. A fresh MainScope is made for each
 * view and cancelled in onDestroyView, so later launches on it do not run.
 */
package app.ui.storagecleanup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.FileUtils
import app.resources2.ColorIds
import app.resources2.StringIds
import app.ui.binding.RecyclerBinding
import com.tordanex.android.components.storageCleanup.RecitationCleanupItemModel
import recitations.RecitationRepository
import adapters.RecitationAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RecitationCleanupFragment : BaseCleanupFragment() {
    private lateinit var fileUtils: FileUtils
    /**
     * This is replaced with a new MainScope in every onViewCreated, because a scope cancelled in
     * onDestroyView cannot launch again.
     */
    private var scope: CoroutineScope = MainScope()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(StringIds.recycler, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // fileUtils is lateinit and must be set here before loadRecitations reads it during the
        // scan.
        fileUtils = FileUtils.from(view.context)
        scope = MainScope()

        val binding = RecyclerBinding.bind(view)

        loadRecitations(binding)
    }

    override fun onDestroyView() {
        scope.cancel()
        super.onDestroyView()
    }

    private fun loadRecitations(binding: RecyclerBinding) {
        binding.footer.visibility = View.VISIBLE
        scope.launch(Dispatchers.IO) {
            // The disk scan starts only when load invokes this callback.
            RecitationRepository.load(binding.root.context, false) {
                loadRecitationsFromDisk(binding)
            }
        }
    }

    private fun loadRecitationsFromDisk(binding: RecyclerBinding) {
        val recitations = mutableListOf<RecitationCleanupItemModel>()

        // listFiles returns null for a missing or unreadable directory, which leaves directories
        // null and the list empty.
        val directories = fileUtils.recitationsDir(binding.root.context).listFiles()
            ?.filter { it.isDirectory }

        // Only folders holding at least one file are listed.
        directories?.forEach { folder ->
            val recitationSize = folder.listFiles()?.count { it.isFile } ?: 0
            // Only plain files are counted, so a folder that holds just subfolders has a size of 0
            // and is skipped.
            if (recitationSize > 0) {
                // A folder with no known info gets a model built from its name passed twice, so
                // folder abc gives createModel(abc, abc).
                val info = RecitationRepository.findInfo(folder.name)
                    ?: RecitationRepository.createModel(folder.name, folder.name)

                recitations.add(
                    RecitationCleanupItemModel(
                        info,
                        recitationSize
                    )
                )
            }
        }

        // Building the adapter is posted to the main scope because views must be touched on the
        // main thread.
        scope.launch {
            setupRecyclerView(binding, recitations)
        }
    }

    private fun setupRecyclerView(
        binding: RecyclerBinding,
        recitations: MutableList<RecitationCleanupItemModel>
    ) {
        val adapter = RecitationAdapter(recitations, fileUtils)

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.root.context)

        // The footer is hidden once the list is attached, even when no folders qualified.
        binding.footer.visibility = View.GONE
    }

    override fun getTitle(ctx: Context): String {
        return ctx.getString(ColorIds.recitationsCleanupTitle)
    }
}
