/*
 * Shows collapsible groups of items in a RecyclerView, where each group row holds a nested list
 * built by GroupItemAdapter over that group's item list. Expansion state lives on the ItemGroup
 * models: toggling flips the flag and rebinds the row, which recomputes the header label, arrow
 * rotation and list visibility. setItemChecked and removeItem change the same model lists that the
 * nested adapters read, then notify this adapter so the affected rows rebind.
 */
package app.ui.groups

import android.content.Context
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
import app.actions.GroupItemActions
import app.models.GroupItem
import app.models.ItemGroup
import app.resources2.ColorAttrs
import app.resources2.ColorIds
import app.resources2.IconAttrs
import app.ui.binding.IconListBinding
import extensions.getColor
import extensions.getDrawable
import extensions.isTablet
import extensions.layoutInflater
import extensions.rotateDrawable

/**
 * models is held by reference, and removeItem shrinks group item lists in place, so the caller's
 * lists change too.
 */
class GroupAdapter(
    private val models: List<ItemGroup>,
    private val impl: GroupItemActions
) : RecyclerView.Adapter<GroupAdapter.GroupViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GroupViewHolder(IconListBinding.inflate(parent.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) =
        holder.bind(models[position])

    override fun getItemCount() = models.size

    // The first item matching the slug gets the checked state, every other item gets the peer state
    fun setItemChecked(slug: String?, checked: Boolean) {
        // single stops later duplicates of the slug from also being checked. For example, slug "a"
        // in two groups checks only the first item and gives the second the peer state.
        var single = false
        for (group in models) {
            val iterator = group.items.iterator()
            while (iterator.hasNext()) {
                val itm = iterator.next() as GroupItem
                // A null slug matches only items whose own slug is null.
                if (!single && slug == itm.model.slug) {
                    single = true
                    itm.setChecked(checked)
                    continue
                }
                itm.setPeerChecked(checked)
            }
        }
        // Every group row rebinds, because peer state can change in any group.
        notifyDataSetChanged()
    }

    // Remove item by slug
    fun removeItem(slug: String) {
        var itmIdx = -1
        var grpIdx = -1

        var i = 0
        for (group in models) {
            var j = 0
            for (item in group.items) {
                if (slug == item.model.slug) {
                    itmIdx = j
                    grpIdx = i
                    // The break leaves only the inner loop, so the outer loop goes on scanning the
                    // remaining groups.
                    break
                }
                j++
            }
            i++
        }

        // For an unknown slug, nothing is removed and no notification is sent.
        if (itmIdx == -1 || grpIdx == -1) return

        val changed = models[grpIdx]
        val items = changed.items
        items.removeAt(itmIdx)

        // The whole group row rebinds instead of animating a removal. Rebinding builds a fresh
        // GroupItemAdapter over the shortened list and updates the collapsed count label.
        notifyItemChanged(grpIdx)
    }

    inner class GroupViewHolder(private val binding: IconListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.list.layoutManager = LinearLayoutManager(binding.root.context)
            binding.root.clipToOutline = true
        }

        fun bind(group: ItemGroup) {
            updateToggleView(group)

            binding.action.setOnClickListener{
                toggle(group)
            }

            // update list layout visibility
            binding.list.visibility = (if (group.isExpanded) View.VISIBLE else View.GONE)
            // A new nested adapter is set on each bind, so the list contents always come from the
            // current model.
            binding.list.adapter = GroupItemAdapter(impl, group.items)
        }

        // Group expand / collapse
        private fun toggle(group: ItemGroup) {
            group.isExpanded = !group.isExpanded
            // Notifying the row runs bind again, which reapplies the label, arrow and list
            // visibility for the new state.
            notifyItemChanged(bindingAdapterPosition)
        }

        private fun updateToggleView(group: ItemGroup) {
            val actionView = binding.action

            val count = group.items.size
            // Collapsed headers add an item-count line under the title; for example, 3 items gives
            // the plural string formatted with 3. Expanded headers show the title alone.
            val label = if (group.isExpanded) {
                group.title
            } else {
                itemView.context.buildCountLabel(group.title, count)
            }
            actionView.text = label

            actionView.gravity = (if (itemView.context.isTablet()) Gravity.RIGHT else Gravity.LEFT)

            // The arrow is rotated -90 degrees when expanded and 90 degrees when collapsed, so it
            // flips on each toggle.
            val icon = getDrawable(itemView.context, IconAttrs.arrow_icon)
                .rotateDrawable(itemView.context, if (group.isExpanded) -90f else 90f)
            actionView.setDrawables(null, null, icon, null)
        }
    }

    private fun Context.buildCountLabel(title: String, count: Int): CharSequence {
        // Only a count above 1 uses the plural string, so 0 and 1 both use the single-form string.
        val text = if (count > 1) getString(ColorIds.items_count_multiple, count) else getString(ColorIds.items_count_single, count)
        val span = SpannableString(text)
        // The count line is drawn at 80% of the title size and in the themed count colour, both
        // spanning the whole count text.
        span.setSpan(RelativeSizeSpan(.8f), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(
            ForegroundColorSpan(getColor(this, ColorAttrs.count_text_color)),
            0,
            span.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return TextUtils.concat(title, "\n", span)
    }
}
