/*
 * Makes each lazy layout item the pinnable container that its content sees, linked to the
 * enclosing container.
 */
package app.lazylayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.LocalPinnableContainer

/**
 * Helper composable that provides the item of a lazy layout as the pinnable container for its content.
 */
@Composable
fun PinnableItem(
    key: Any?,
    index: Int,
    itemProvider: LazyLayoutItemProvider,
    content: @Composable () -> Unit
) {
    // Recreated only when key or itemProvider changes; the index and parent container are
    // refreshed on every recomposition.
    val pinnableItem = remember(key, itemProvider) {
        LazyPinnableItem(key, itemProvider)
    }
    pinnableItem.updateIndex(index)
    pinnableItem.updateParentContainer(LocalPinnableContainer.current)

    // onDisposed runs when the item leaves composition or when a new pinnableItem replaces this
    // one.
    DisposableEffect(pinnableItem) {
        object : DisposableEffectResult {
            override fun dispose() {
                pinnableItem.onDisposed()
            }
        }
    }
    CompositionLocalProvider(
        LocalPinnableContainer provides pinnableItem,
        content = content
    )
}
