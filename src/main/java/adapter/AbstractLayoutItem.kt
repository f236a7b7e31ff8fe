/*
 * Item that is its own view holder factory. getViewHolder inflates getLayoutRes into the parent
 * without attaching it and passes the view to createViewHolder. Subclasses can override
 * inflateItemView to build the view another way.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import adapter.api.ViewHolderFactory

abstract class AbstractLayoutItem : AbstractItem(), ViewHolderFactory {

    override fun getViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createViewHolder(inflateItemView(parent.context, parent))
    }

    open fun inflateItemView(ctx: Context, parent: ViewGroup?): View {
        return LayoutInflater.from(ctx).inflate(getLayoutRes(), parent, false)
    }

    @LayoutRes
    abstract fun getLayoutRes(): Int
    abstract fun createViewHolder(view: View): RecyclerView.ViewHolder

}
