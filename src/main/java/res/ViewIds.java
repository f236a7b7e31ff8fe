package res;

/** View ids of the prayer screens, as their bindings name them. */
public final class ViewIds {
    public static final int actionButton = R.id.actionButton;
    public static final int arrowImage = R.id.arrowImage;
    public static final int button = R.id.button;
    public static final int categoryIcon = R.id.categoryIcon;
    public static final int centerImage = R.id.centerImage;
    public static final int compassImage = R.id.compassImage;
    public static final int confirmButton = R.id.confirmButton;
    public static final int degreesText = R.id.degreesText;
    public static final int distanceText = R.id.distanceText;
    public static final int footer = R.id.footer;
    public static final int footerLayout = R.id.footerLayout;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int header = R.id.header;
    public static final int iconImage = R.id.iconImage;
    public static final int iconView = R.id.iconView;
    public static final int labelText = R.id.labelText;
    public static final int listContainer = R.id.listContainer;
    public static final int locationIcon = R.id.locationIcon;
    public static final int middleLayout = R.id.middleLayout;
    public static final int needleImage = R.id.needleImage;
    public static final int overlayLayout = R.id.overlayLayout;
    public static final int pager = R.id.pager;
    public static final int pagerGuideline = R.id.pagerGuideline;
    public static final int prayerList = R.id.prayerList;
    public static final int recyclerView = R.id.recyclerView;
    public static final int reminderDivider = R.id.reminderDivider;
    public static final int reminderHintText = R.id.reminderHintText;
    public static final int reminderImage = R.id.reminderImage;
    public static final int reminderSubtitleText = R.id.reminderSubtitleText;
    public static final int reminderValueText = R.id.reminderValueText;
    public static final int searchInput = R.id.searchInput;
    public static final int seekBar = R.id.seekBar;
    public static final int seekBarIcon = R.id.seekBarIcon;
    public static final int seekBarText = R.id.seekBarText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int textGuideline = R.id.textGuideline;
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;
    public static final int topLayout = R.id.topLayout;
    public static final int valueText = R.id.valueText;
}
