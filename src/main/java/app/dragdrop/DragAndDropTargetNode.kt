package app.dragdrop

import androidx.compose.ui.Modifier
import app.dragdrop.b_2
import app.dragdrop.d_2
import app.dragdrop.f_2
import app.dragdrop.g_2
import app.dragdrop.i_2
import w0.a_2
import z0.D0_2
import z0.E0_2
import z0.F0_2
import z0.k_2

/**
 * A modifier node that creates its own drag and drop target through [targetFactory] and
 * passes drag events on to the descendant node that contains the drag position.
 *
 * It keeps two references:
 * 1. [childTarget], the target this node's factory created for the current session.
 * 2. [currentTarget], the descendant node that currently contains the drag position.
 */
class DragAndDropTargetNode(
    private val targetFactory: (b_2) -> g_2?
) : Modifier.Node(), E0_2, d_2 {

    /**
     * Every instance returns the same private Sentinel from I(), so no code outside this class can
     * produce an equal key.
     */
    private val traversalKey: Any = Sentinel

    companion object {
        private object Sentinel
    }

    /** The target this node's factory created for the current session. */
    private var childTarget: g_2? = null

    /** The descendant node that currently contains the drag position. */
    private var currentTarget: d_2? = null

    override fun I(): Any = traversalKey

    /** Asks every attached node in this subtree for a target; returns whether any was created. */
    fun dispatchDragStarted(event: b_2): Boolean {
        var dragAndDropTargetWillAcceptDrag = false

        f_2.c(this) {
            if (!it.r1()) {
                // If the node is not attached, we should skip it.
                return@c D0_2.SkipSubtreeAndContinueTraversal
            }
            // childTarget is cleared only by X0 and v1, so a non-null value here means neither ran
            // after the previous session.
            if (it.childTarget != null) {
                a_2.b("DragAndDropTarget self reference must be null at the " +
                    "start of a drag and drop session")
            }
            // Assigned even when the factory returns null, so a node that declines holds no target
            // from an earlier session.
            it.childTarget = it.targetFactory(event)
            val createdTarget = it.childTarget != null
            if (createdTarget) {
                k_2.n(this).dragAndDropManager.a(it)
            }
            // The traversal does not stop at the first success, so every attached node in the
            // subtree gets a chance to create its own target.
            dragAndDropTargetWillAcceptDrag =
                dragAndDropTargetWillAcceptDrag || createdTarget
            D0_2.ContinueTraversal
        }

        return dragAndDropTargetWillAcceptDrag
    }

    /** Asks the current target first, then this node's own target. */
    override fun Q(event: b_2): Boolean {
        // childTarget is asked only when there is no currentTarget; with neither, the answer is
        // false.
        return currentTarget?.Q(event) ?: run {
            childTarget?.Q(event) ?: false
        }
    }

    override fun G0(event: b_2) {
        /* Keep the current target while it still contains the drag position;
           otherwise look for the first registered descendant that contains it. */
        val currentTargetState = currentTarget
        val newTarget: d_2? =
            if (currentTargetState != null && f_2.a(currentTargetState, i_2.a(event))) {
                currentTargetState
            } else if (!h0().r1()) {
                null
            } else {
                var found: E0_2? = null
                F0_2.f(this) {
                    // The cast assumes the traversal only yields DragAndDropTargetNode instances.
                    val node = it as DragAndDropTargetNode
                    val isTarget =
                        k_2.n(this).dragAndDropManager.b(
                            node
                        )
                    // The first registered node containing the position wins and stops the
                    // traversal.
                    if (isTarget && f_2.a(node, i_2.a(event))) {
                        found = it
                        D0_2.CancelTraversal
                    } else {
                        D0_2.ContinueTraversal
                    }
                }
                found as d_2?
            }

        // Moving from this node's own target to a descendant: f_2.b goes to the new target, then
        // childTarget gets i0.
        if (newTarget != null && currentTargetState == null) {
            f_2.b(newTarget, event)

            childTarget?.i0(event)
        } else if (newTarget == null && currentTargetState != null) {
            // Moving from a descendant back to this node: childTarget gets f_2.b, then the old
            // descendant gets i0.
            childTarget?.let { f_2.b(it, event) }

            currentTargetState.i0(event)
        } else if (newTarget != currentTargetState) {
            newTarget?.let { f_2.b(it, event) }

            currentTargetState?.i0(event)
        } else {
            // newTarget == currentTarget
            newTarget?.G0(event) ?: run {
                childTarget?.G0(event)
            }
        }

        // Updated only after dispatch, because every branch above compares against the old value.
        currentTarget = newTarget
    }

    override fun w0(event: b_2) {
        // Unlike Q, w0 and Y0 go to childTarget first and reach currentTarget only when
        // childTarget is null.
        childTarget?.let { target ->
            target.w0(event)
        } ?: run {
            currentTarget?.w0(event)
        }
    }

    override fun Y0(event: b_2) {
        childTarget?.let { target ->
            target.Y0(event)
        } ?: run {
            currentTarget?.Y0(event)
        }
    }

    override fun i0(event: b_2) {
        childTarget?.i0(event)
        currentTarget?.i0(event)
        // currentTarget is dropped here, but childTarget stays until X0 or v1.
        currentTarget = null
    }

    override fun X0(event: b_2) {
        // traverse the tree and reset the state for subsequent drag and drop sessions
        f_2.c(this) {
            // Detached subtrees are skipped, so their targets are not reset by this call.
            if (!it.h0().r1()) {
                // If the node is not attached, we should skip it.
                return@c D0_2.SkipSubtreeAndContinueTraversal
            }
            // X0 is delivered to childTarget before the reference is cleared.
            it.childTarget?.X0(event)
            it.childTarget = null
            it.currentTarget = null
            D0_2.ContinueTraversal
        }
    }

    /**
     * Both references are dropped without sending i0 or X0 to either target.
     */
    override fun v1() {
        // Clears both targets.
        childTarget = null
        currentTarget = null
    }
}
