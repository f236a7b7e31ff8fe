/*
 * Gives each reader view id an int field named exactly like the id, so code can find views through
 * res.Ids; renaming a view id in a layout means renaming its field here.
 */
package res;

/**
 * The reader's view ids, as its bindings name them.
 */
public final class Ids {
    public static final int actionIcon = R.id.actionIcon;
    public static final int appBar = R.id.appBar;
    public static final int back = R.id.back;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int cardText = R.id.cardText;
    public static final int checkBox = R.id.checkBox;
    public static final int close = R.id.close;
    public static final int container = R.id.container;
    public static final int contentLayout = R.id.contentLayout;
    public static final int contentPanel = R.id.contentPanel;
    public static final int etiquette = R.id.etiquette;
    public static final int fab = R.id.fab;
    public static final int featuredDua = R.id.featuredDua;
    public static final int featuredReading = R.id.featuredReading;
    public static final int firstSection = R.id.firstSection;
    public static final int fragmentContainer = R.id.fragmentContainer;
    /**
     * container, fragmentContainer, frameContainer and frameLayout are separate ids, so each
     * lookup must use the one its layout declares.
     */
    public static final int frameContainer = R.id.frameContainer;
    public static final int frameLayout = R.id.frameLayout;
    public static final int header = R.id.header;
    public static final int icon = R.id.icon;
    public static final int iconedText = R.id.iconedText;
    public static final int iconView = R.id.iconView;
    public static final int imageView = R.id.imageView;
    public static final int itemsList = R.id.itemsList;
    /**
     * list, itemsList and recyclerView are likewise three separate ids.
     */
    public static final int list = R.id.list;
    public static final int prophets = R.id.prophets;
    public static final int readHistory = R.id.readHistory;
    public static final int recyclerView = R.id.recyclerView;
    public static final int rootView = R.id.rootView;
    public static final int scrollView = R.id.scrollView;
    public static final int searchContainer = R.id.searchContainer;
    public static final int searchInput = R.id.searchInput;
    public static final int secondaryImage = R.id.secondaryImage;
    public static final int secondSection = R.id.secondSection;
    public static final int sectionsContainer = R.id.sectionsContainer;
    public static final int settingsItems = R.id.settingsItems;
    public static final int solutionVerses = R.id.solutionVerses;
    public static final int switchLabel = R.id.switchLabel;
    public static final int switchView = R.id.switchView;
    public static final int text = R.id.text;
    public static final int titlePanel = R.id.titlePanel;
    public static final int titleText = R.id.titleText;
    public static final int topPanel = R.id.topPanel;
    public static final int webView = R.id.webView;
}
