/*
 * Both ids come from brineLio resource names: the list destination and its action to the detail
 * screen.
 */
package resources;

/** Learn-Quran letter navigation ids (learn_nav_graph). */
public final class Ids {
    public static final int actionLetterListFragmentToLetterContentFragment = R.id.action_brineLioFragment_to_brineLioDetailFragment;
    public static final int letterListFragment = R.id.brineLioFragment;
}
