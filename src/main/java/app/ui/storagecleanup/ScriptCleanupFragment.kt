/*
 * Lists every entry in the scripts directory together with the size that ScriptRepository reports
 * for it. When the view is created, the footer is shown and the directory is scanned on the IO
 * dispatcher. The results are then posted back to the main scope, which attaches the adapter and
 * hides the footer. A new MainScope is created for each view and cancelled in onDestroyView, so
 * later launches on it do not run.
 */
package app.ui.storagecleanup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.fonts.ScriptRepository
import app.network.FileUtils
import app.resources2.ColorIds
import app.resources2.StringIds
import app.ui.binding.RecyclerBinding
import com.tordanex.android.components.storageCleanup.ScriptCleanupItemModel
import adapters.ScriptAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ScriptCleanupFragment : BaseCleanupFragment() {
    private lateinit var fileUtils: FileUtils
    private var scope: CoroutineScope = MainScope()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(StringIds.recycler, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fileUtils = FileUtils.from(view.context)

        // A scope cancelled by an earlier onDestroyView cannot launch again, so a fresh one is
        // needed here.
        scope = MainScope()

        val binding = RecyclerBinding.bind(view)

        loadScripts(binding)
    }

    override fun onDestroyView() {
        scope.cancel()
        super.onDestroyView()
    }

    private fun loadScripts(binding: RecyclerBinding) {
        binding.footer.visibility = View.VISIBLE
        scope.launch(Dispatchers.IO) {
            val scripts = mutableListOf<ScriptCleanupItemModel>()

            // A null from listFiles yields no items; otherwise each entry becomes one item named
            // without its extension, so name.ext gives name.
            fileUtils.scriptsDir().listFiles()?.forEach { file ->
                val scriptCode = file.nameWithoutExtension
                // Only the second component of the result, the size, is kept, and it is converted
                // with toInt for the item model.
                val (_, scriptSize) = ScriptRepository.scriptInfo(
                    binding.root.context,
                    scriptCode
                )
                scripts.add(
                    ScriptCleanupItemModel(
                        scriptCode,
                        scriptSize.toInt()
                    )
                )
            }

            // The adapter setup is posted back to the main scope because views must be touched on
            // the main thread.
            scope.launch {
                setupRecyclerView(binding, scripts)
            }
        }
    }

    private fun setupRecyclerView(
        binding: RecyclerBinding,
        scripts: MutableList<ScriptCleanupItemModel>
    ) {
        val adapter = ScriptAdapter(scripts, fileUtils)

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.root.context)

        // The footer is hidden after the list is attached, even when the directory held nothing.
        binding.footer.visibility = View.GONE
    }

    override fun getTitle(ctx: Context): String {
        return ctx.getString(ColorIds.scriptsCleanupTitle)
    }
}
