/*
 * Shows each TafsirGroup as a collapsible row: a header with the title and a rotated expand icon,
 * and a nested list of the group's models shown only when expanded. Expansion and checked state
 * live on the model objects themselves. A toggle flips isExpanded and rebinds one row. A nested
 * selection clears the checks in every group, checks the chosen model and rebinds everything, so
 * at most one model stays checked.
 */
package app.ui.tafsir

import models.TafsirGroup
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.resources2.ColorAttrs
import app.resources2.ColorIds
import app.resources2.IconAttrs
import app.ui.binding.IconListBinding
import com.tordanex.android.widgets.IconedTextView
import extensions.getColorCompat
import extensions.getDrawableCompat
import extensions.layoutInflater
import extensions.isTablet
import extensions.rotateDrawable

class TafsirInfoAdapter(private val models: List<TafsirGroup>) : RecyclerView.Adapter<TafsirInfoAdapter.GroupViewHolder>() {
    override fun getItemCount(): Int = models.size

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = IconListBinding.inflate(parent.layoutInflater, parent, false)
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: GroupViewHolder, position: Int) {
        holder.bind(models[position])
    }

    inner class GroupViewHolder(private val binding: IconListBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Change animations are turned off so that rebinding a row after a toggle does not
         * cross-fade, and the root clips its children to its outline.
         */
        init {
            binding.list.setLayoutManager(LinearLayoutManager(binding.root.context))
            val itemAnimator = binding.list.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.setSupportsChangeAnimations(false)
            }
            binding.root.clipToOutline = true
        }

        fun bind(group: TafsirGroup) {
            val action: IconedTextView = binding.action
            // Only collapsed headers carry the extra count line beneath the title.
            action.text = if (group.isExpanded) group.title() else buildGroupTitle(
                group.title(), group.models().size
            )

            // Tablets align the header text to the right, other devices to the left.
            action.setGravity(if ((itemView.context.isTablet)) Gravity.RIGHT else Gravity.LEFT)

            val drawable = itemView.context.getDrawableCompat(IconAttrs.expandIcon)
            // The same expand icon is rotated -90 degrees when expanded and 90 degrees when
            // collapsed.
            action.setDrawables(
                null, null, drawable.rotateDrawable(itemView.context, if ((group.isExpanded)) -90f else 90f), null
            )
            action.setOnClickListener { onToggleClicked(group) }

            binding.list.visibility = if (group.isExpanded) View.VISIBLE else View.GONE
            // A fresh nested adapter is created on every bind; its callback reports a position
            // within this group's models.
            binding.list.adapter = ModelListAdapter(group.models()) { selectModel(it) }
        }

        private fun onToggleClicked(group: TafsirGroup) {
            group.isExpanded = !group.isExpanded
            notifyItemChanged(this.bindingAdapterPosition)
        }

        private fun selectModel(position: Int) {
            for (model in models) {
                for (subModels in model.models()) {
                    subModels.setChecked(false)
                }
            }

            // For example, tapping the third model of the second group checks
            // models[1].models()[2]; the full refresh lets the other groups' nested lists drop
            // their old checks.
            models[this.bindingAdapterPosition].models()[position].setChecked(true)
            notifyDataSetChanged()
        }

        private fun buildGroupTitle(text: String?, count: Int): CharSequence {
            // A count of 0 or 1 uses the singular string; for example, 3 formats itemCountOther
            // with 3.
            val countText = if (count <= 1) itemView.context.getString(ColorIds.itemCountOne, count)
            else itemView.context.getString(ColorIds.itemCountOther, count)

            val span = SpannableString(countText)
            // The count is drawn at 80% size in the secondary text colour and appended on a new
            // line after the title.
            span.setSpan(RelativeSizeSpan(.8f), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(
                ForegroundColorSpan(itemView.context.getColorCompat(ColorAttrs.textSecondary)),
                0,
                span.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return TextUtils.concat(text, "\n", span)
        }
    }
}
