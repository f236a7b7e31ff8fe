/*
 * Action and destination ids of the harakat screens; listDetailDestination resolves to
 * harakatFragment, the start of both harakatDetailAction and tanvinAction.
 */
package res;

/** Learn-Quran navigation ids (learn_nav_graph). */
public final class NavIds {
    public static final int harakatDetailAction = R.id.action_harakatFragment_to_harakatDetailFragment;
    public static final int harakatDetailDestination = R.id.harakatDetailFragment;
    public static final int harakatExampleAction = R.id.action_harakatDetailFragment_to_harakatExampleFragment;
    public static final int listDetailDestination = R.id.harakatFragment;
    public static final int tanvinAction = R.id.action_harakatFragment_to_tanvinFragment;
}
