/*
 * Builds the content and window of a custom alert dialog from values set beforehand. Callers set
 * the title, message, buttons and window options through the setters, in bulk through
 * AlertParams.apply. installContent then styles the window and inflates the dialog layout, and
 * setupView fills the title, content and button panels in that order. Each button click goes
 * through one listener. It posts the button's Message and, unless turned off for that button, a
 * dismiss message to a handler on the main looper. setMessage, setTitle2 and setButton also update
 * views that are already built; the other setters only store values that the build steps read
 * later.
 */
package app.dialog;

import res.Attrs;
import res.Colors;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Resources;

import ui.util.DisplayUtils;
import extensions.ViewKtKt;
import ui.util.WindowUtils;

import androidx.core.content.ContextCompat;
import app.res.ResourceHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.core.widget.TextViewCompat;

import java.lang.ref.WeakReference;

public class AlertController {
    private final Context context;
    /**
     * ButtonHandler bound to the main looper; it runs button listeners and dismisses the dialog
     * for both the click listener and the messages made by setButton.
     */
    final Handler handler;
    private final AlertDialogBuilder dialog;

    private CharSequence titleText;
    protected CharSequence message;

    private View customView;
    private View listView;
    protected NestedScrollView scrollView;
    private ViewGroup contentPanelView;

    protected TextView messageView;
    private TextView titleView;

    private boolean fullScreen;
    private int titleTextAppearance;
    private LinearLayout buttonPanel;
    private View customTitleView;
    private boolean noDim;
    /**
     * Both alignments take View.TEXT_ALIGNMENT_* values and are read only when the title and
     * message views are created, so changing them afterwards has no visible effect.
     */
    public int titleAlignment = View.TEXT_ALIGNMENT_CENTER;
    public int messageAlignment = View.TEXT_ALIGNMENT_CENTER;

    private CharSequence positiveButtonText;
    private CharSequence negativeButtonText;
    private CharSequence neutralButtonText;
    /**
     * When false, a click on that button still delivers its message but leaves the dialog open.
     */
    boolean dismissOnNegative = true;
    boolean dismissOnPositive = true;
    boolean dismissOnNeutral = true;

    TextView positiveButton;
    /**
     * Each button's message is a template; clicks send a copy of it, so the stored one can be sent
     * again on later clicks.
     */
    Message positiveButtonMessage;
    TextView negativeButton;
    Message negativeButtonMessage;
    TextView neutralButton;
    Message neutralButtonMessage;

    // 0 = chosen automatically, 1 = buttons side by side, 2 = buttons stacked vertically
    private int layoutMode = 0;
    // 5 = top, 6 = bottom, anything else is centered
    private int windowPosition = 4;
    /**
     * -1 means unset, in which case setupWindow uses a 16dp elevation instead.
     */
    private float elevation = -1F;
    private float dimAmount = 0.6F;
    /**
     * -1 means no layout: inflating it fails and setupView falls back to customView or the message
     * view.
     */
    private int customViewLayoutId = -1;

    private boolean positiveButtonBold, neutralButtonBold, negativeButtonBold;
    /**
     * 0 means no explicit color; createButton then uses the accent color for bold buttons and the
     * theme color otherwise.
     */
    private int positiveButtonTextColor = 0;
    private int negativeButtonTextColor = 0;
    private int neutralButtonTextColor = 0;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Message m = null;
            boolean dismiss = true;
            if (v == positiveButton) {
                // Message.obtain copies the template, because the looper recycles a message once
                // it has been dispatched.
                if (positiveButtonMessage != null) m = Message.obtain(positiveButtonMessage);
                dismiss = dismissOnPositive;
            } else if (v == negativeButton) {
                if (negativeButtonMessage != null) m = Message.obtain(negativeButtonMessage);
                dismiss = dismissOnNegative;
            } else if (v == neutralButton) {
                if (neutralButtonMessage != null) m = Message.obtain(neutralButtonMessage);
                dismiss = dismissOnNeutral;
            }
            if (m != null) {
                m.sendToTarget();
            }
            // This is posted after the button message, so when both go to the same handler the
            // listener runs before the dialog is dismissed.
            if (dismiss) {
                handler.obtainMessage(ButtonHandler.MSG_DISMISS_DIALOG, dialog).sendToTarget();
            }
        }
    };

    /**
     * Handles two kinds of message: button clicks, whose what is a negative BUTTON_* constant and
     * whose obj is the listener, and MSG_DISMISS_DIALOG, whose obj is the dialog.
     */
    private static final class ButtonHandler extends Handler {
        // Button clicks use the DialogInterface.BUTTON_* constant as Message.what
        private static final int MSG_DISMISS_DIALOG = 1;

        /**
         * The dialog is held weakly, so once it has been collected get() yields null and listeners
         * receive a null dialog.
         */
        private final WeakReference dialogRef;

        public ButtonHandler(DialogInterface dialog) {
            super(Looper.getMainLooper());
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface)dialogRef.get(), msg.what);
                    break;

                case MSG_DISMISS_DIALOG:
                    ((DialogInterface) msg.obj).dismiss();
            }
        }
    }

    /**
     * Needs a dialog whose window already exists, because the no-title feature must be requested
     * before any content is set.
     */
    protected AlertController(Context context, AlertDialogBuilder dialog) {
        this.context = context;
        this.dialog = dialog;
        this.handler = new ButtonHandler(dialog);

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Runs only while layoutMode is 0, so the first choice sticks for later rebuilds. Buttons are
     * stacked only when all three exist and the device is not a tablet; for example, two buttons
     * on a phone give mode 1.
     */
    private void chooseLayoutMode(boolean hasAllButtons) {
        if (layoutMode != 0) return;

        layoutMode = (!hasAllButtons || WindowUtils.isTablet(context)) ? 1 : 2;
    }

    /**
     * Positions 5 and 6 pin the window to the top or bottom with a 20dp or 30dp offset.
     * Full-screen dialogs are always centred with y 0 and use the dark centre animation; the
     * default of 4 falls through to the centre case as well.
     */
    private void applyWindowParams(int windowPosition, WindowManager.LayoutParams windowManagerParams) {
        if (!fullScreen && windowPosition == 5) {
            windowManagerParams.y = DisplayUtils.dpToPx(getContext(), 20f);
            windowManagerParams.gravity = android.view.Gravity.TOP;
            windowManagerParams.windowAnimations = Resources.animTop;
        } else if (!fullScreen && windowPosition == 6) {
            windowManagerParams.y = DisplayUtils.dpToPx(getContext(), 30f);
            windowManagerParams.gravity = android.view.Gravity.BOTTOM;
            windowManagerParams.windowAnimations = Resources.animBottom;
        } else {
            windowManagerParams.gravity = android.view.Gravity.CENTER;
            windowManagerParams.y = 0;
            if (fullScreen) {
                windowManagerParams.windowAnimations = Resources.animCenterDark;
            } else {
                windowManagerParams.windowAnimations = Resources.animCenter;
            }
        }
    }

    public static AlertController create(Context context, AlertDialogBuilder dialog) {
        return new AlertController(context, dialog);
    }

    /**
     * A weight of 1 makes the buttons split a horizontal panel evenly; in stacked mode
     * MATCH_PARENT makes each one span the full width. An explicit color wins over the bold accent
     * default.
     */
    private TextView createButton(Context context, int textColor, boolean bold) {
        AppCompatTextView button = new AppCompatTextView(new android.view.ContextThemeWrapper(context, Resources.buttonTheme));

        int measuredWidth = (layoutMode == 1) ? LinearLayout.LayoutParams.WRAP_CONTENT: LinearLayout.LayoutParams.MATCH_PARENT;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(measuredWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        button.setLayoutParams(layoutParams);

        button.setTypeface(button.getTypeface(), bold? Typeface.BOLD: Typeface.NORMAL);

        if (textColor != 0) {
            button.setTextColor(textColor);
        } else if (bold) {
            button.setTextColor(ContextCompat.getColor(context, Colors.accent));
        }

        button.setOnClickListener(clickListener);

        return button;
    }

    /**
     * Adds a 1dp line between buttons: a vertical line with 20px top and bottom margins in a
     * side-by-side panel, or a horizontal line with 30px side margins when the buttons are
     * stacked.
     */
    private void addDivider(ViewGroup parent) {
        View dividerView = new View(context);
        boolean buttonPanelIsHorizontal = layoutMode == 1;
        int width = buttonPanelIsHorizontal ? DisplayUtils.dpToPx(getContext(), 1f): ViewGroup.LayoutParams.MATCH_PARENT;
        int height = buttonPanelIsHorizontal ? ViewGroup.LayoutParams.MATCH_PARENT : DisplayUtils.dpToPx(getContext(), 1f);
        LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(width, height);

        dividerLayoutParams.setMargins(buttonPanelIsHorizontal ? 0: 30, buttonPanelIsHorizontal ? 20: 0, buttonPanelIsHorizontal ? 0 : 30, buttonPanelIsHorizontal ? 20: 0);

        dividerView.setLayoutParams(dividerLayoutParams);
        dividerView.setBackgroundColor(resolveDividerColor(context));
        parent.addView(dividerView);
    }

    /**
     * Fails for a null view and for a view that can't take focus.
     */
    private boolean tryRequestFocus(View v) {
        return v != null && v.requestFocus();
    }

    /**
     * Gives focus to the first visible button, checking positive, then negative, then neutral.
     */
    private void focusFirstButton() {
        if (positiveButton != null && positiveButton.getVisibility() == View.VISIBLE) {
            positiveButton.requestFocus();
        } else if (negativeButton != null && negativeButton.getVisibility() == View.VISIBLE) {
            negativeButton.requestFocus();
        } else if (neutralButton != null && neutralButton.getVisibility() == View.VISIBLE) {
            neutralButton.requestFocus();
        }
    }

    /**
     * Returns the raw data of the resolved theme attribute, which is used directly as a color int.
     */
    private int resolveDividerColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(Attrs.dividerColor, typedValue, true);
        return typedValue.data;
    }

    private int resolveStatusBarColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(Attrs.statusBarColor, typedValue, true);
        return typedValue.data;
    }

    private int getLayoutId() {
        return Layouts.dialogLayout;
    }

    public void setWindowPosition(int windowPosition) {
        this.windowPosition = windowPosition;
    }

    public void setDimAmount(float dim) {
        this.dimAmount = dim;
    }

    public void setDismissOnNegative(boolean dismissOnNegative) {
        this.dismissOnNegative = dismissOnNegative;
    }

    public void setDismissOnNeutral(boolean dismissOnNeutral) {
        this.dismissOnNeutral = dismissOnNeutral;
    }

    public void setDismissOnPositive(boolean dismissOnPositive) {
        this.dismissOnPositive = dismissOnPositive;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public void setNegativeButtonBold(boolean negativeButtonBold) {
        this.negativeButtonBold = negativeButtonBold;
    }

    public void setNeutralButtonBold(boolean neutralButtonBold) {
        this.neutralButtonBold = neutralButtonBold;
    }

    public void setPositiveButtonBold(boolean positiveButtonBold) {
        this.positiveButtonBold = positiveButtonBold;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * Stores the text, and updates the message view if it already exists. If the dialog was built
     * with an empty message, the view has no parent yet, so it is added here and the content panel
     * is shown again.
     */
    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
            if (messageView.getParent() == null && !android.text.TextUtils.isEmpty(message)) {
                scrollView.addView(messageView);
                contentPanelView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setMessageAlignment(int messageAlignment) {
        this.messageAlignment = messageAlignment;
    }

    /**
     * Updates the built title view, hides it when the text is empty, and also sets the window
     * title.
     */
    public void setTitle2(CharSequence text) {
        this.titleText = text;
        if (titleView != null) {
            titleView.setText(text);
            titleView.setVisibility(android.text.TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
        dialog.getWindow().setTitle(text);
    }

    public void setTitleAlignment(int titleAlignment) {
        this.titleAlignment = titleAlignment;
    }

    public void setTitleTextAppearance(int titleTextAppearance) {
        this.titleTextAppearance = titleTextAppearance;
    }

    public void setCustomViewLayoutId(int customViewLayoutId) {
        this.customViewLayoutId = customViewLayoutId;
    }

    public void setCustomView(View view) {
        this.customView = view;
    }

    /**
     * Rebuilds the button panel from scratch, so it can run again after setButton. Buttons are
     * added in the order neutral, negative, positive, with a divider between each pair that is
     * present. A button whose text is empty or null is left out.
     */
    protected void setupMessageView(final LinearLayout buttonPanel) {
        this.buttonPanel = buttonPanel;

        buttonPanel.removeAllViews();

        boolean positiveExists = !android.text.TextUtils.isEmpty(positiveButtonText);
        boolean negativeExists = !android.text.TextUtils.isEmpty(negativeButtonText);
        boolean neutralExists = !android.text.TextUtils.isEmpty(neutralButtonText);

        chooseLayoutMode(neutralExists && negativeExists && positiveExists);

        boolean verticalButtonPanel = layoutMode == 2;

        buttonPanel.setOrientation(verticalButtonPanel? LinearLayout.VERTICAL: LinearLayout.HORIZONTAL);
        // Measuring with the largest child is used only side by side, so the buttons get equal
        // widths.
        buttonPanel.setMeasureWithLargestChildEnabled(!verticalButtonPanel);

        // Bit mask of the buttons added, with neutral 4, negative 2 and positive 1; for example,
        // negative plus positive gives 3. The mask only decides whether the panel is shown.
        int whichButtons = 0;
        if (neutralExists) {
            neutralButton = createButton(context, neutralButtonTextColor, neutralButtonBold);

            neutralButton.setText(neutralButtonText);
            buttonPanel.addView(neutralButton);
            whichButtons = whichButtons | 4;
            if (negativeExists || positiveExists) {
                addDivider(buttonPanel);
            }
        }

        if (negativeExists) {
            negativeButton = createButton(context, negativeButtonTextColor, negativeButtonBold);
            negativeButton.setText(negativeButtonText);
            buttonPanel.addView(negativeButton);
            whichButtons = whichButtons | 2;
            if (positiveExists) {
                addDivider(buttonPanel);
            }
        }

        if (positiveExists) {
            positiveButton = createButton(context, positiveButtonTextColor, positiveButtonBold);
            positiveButton.setText(positiveButtonText);
            buttonPanel.addView(positiveButton);
            whichButtons = whichButtons | 1;
        }

        if (whichButtons == 0) {
            buttonPanel.setVisibility(View.GONE);
        } else {
            buttonPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the content panel. An inflated custom layout takes precedence over customView, which
     * takes precedence over the message. When a custom view is used, the method returns early, no
     * message view is created, and setMessage later leaves the view untouched.
     */
    protected void setupView(ViewGroup viewGroup) {
        contentPanelView = viewGroup;
        scrollView = viewGroup.findViewById(Ids.scrollView);
        // The scroll view itself is kept out of focus, so keyboard focus goes to the content panel
        // or the buttons.
        scrollView.setFocusable(false);

        View customPanel = null;
        // The inflater throws when the id names no layout, as with the default -1; that case is
        // swallowed and simply means there is no custom layout.
        try {
            customPanel = dialog.getWindow().getLayoutInflater().inflate(customViewLayoutId, scrollView, false);
        } catch (Exception e) { }

        if (customPanel != null) {
            customView = customPanel;
        }

        if (customView != null) {
            // A view can have only one parent, so it is detached from any earlier parent first;
            // otherwise addView would throw.
            ViewKtKt.removeFromParent(customView);
            scrollView.addView(customView);
            return;
        } else {
            messageView = createMessageView(context);
        }

        // The message view is always created in this branch, but it is attached only when the
        // message is non-empty; setMessage can attach it later.
        boolean messageExists = messageView != null && !android.text.TextUtils.isEmpty(message);
        boolean listExists = listView != null;

        if (messageExists) {
            scrollView.addView(messageView);
        }

        if (listExists) {
            viewGroup.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // With neither a message nor a list, the whole content panel is hidden.
        if (!messageExists && !listExists) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the three panels of the inflated root in order: title, content, then buttons. When the
     * device is not in touch mode, focus goes to the content panel, or else to the first visible
     * button.
     */
    protected void setupView(final View root) {
        ViewGroup topPanel = root.findViewById(Ids.topPanel);
        ViewGroup contentPanel = root.findViewById(Ids.contentPanel);
        LinearLayout buttonPanel = root.findViewById(Ids.buttonPanel);

        setupTitle(topPanel);
        setupView(contentPanel);
        setupMessageView(buttonPanel);

        if (!root.isInTouchMode()) {
            if (!tryRequestFocus(contentPanel)) {
                focusFirstButton();
            }
        }

        // The scroll bar is replaced by 25dp fading edges.
        if (scrollView != null) {
            scrollView.setVerticalFadingEdgeEnabled(true);
            scrollView.setFadingEdgeLength(DisplayUtils.dpToPx(getContext(), 25f));
            scrollView.setVerticalScrollBarEnabled(false);
        }

        if (listView != null) {
            listView.setVerticalFadingEdgeEnabled(true);
            listView.setFadingEdgeLength(DisplayUtils.dpToPx(getContext(), 25f));
            listView.setVerticalScrollBarEnabled(false);
        }
    }

    /**
     * A custom title is inserted at index 0, and the view with the titlePanel id is removed.
     * Otherwise a title view is added to that panel, hidden while the title text is empty.
     */
    protected void setupTitle(ViewGroup root) {
        if (customTitleView != null) {
            ViewGroup.LayoutParams customTitlePanelLayoutParams = new ViewGroup.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            root.addView(customTitleView, 0, customTitlePanelLayoutParams);

            View divider = root.findViewById(Ids.titlePanel);
            root.removeView(divider);
        } else {
            ViewGroup titlePanelLayout = root.findViewById(Ids.titlePanel);

            titleView = createTitleView(context);
            if (titleView != null) {
                titlePanelLayout.addView(titleView);

                if (android.text.TextUtils.isEmpty(titleText)) {
                    titleView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Styles the dialog window: background, elevation, position and animation, then either
     * full-screen system-bar colors or dimming. Nothing happens when the dialog has no window.
     */
    protected void setupWindow() {
        Window window = dialog.getWindow();

        if (window == null) {
            return;
        }

        WindowManager.LayoutParams windowParams = window.getAttributes();

        int windowBackground = fullScreen? Drawables.dialogBackgroundDark: Drawables.dialogBackground;

        window.setBackgroundDrawable(ResourceHelper.getDrawable(context, windowBackground));
        // Clips the window content to the outline of the decor view, which the background drawable
        // provides.
        window.getDecorView().setClipToOutline(true);

        if (elevation != -1F) {
            window.setElevation(elevation);
        } else {
            window.setElevation(DisplayUtils.dpToPx(getContext(), 16f));
        }

        applyWindowParams(windowPosition, windowParams);
        window.setAttributes(windowParams);

        if (fullScreen) {
            windowParams.dimAmount = 0f;
            int statusBarColor = resolveStatusBarColor(context);
            // Painting the bars with setStatusBarColor and setNavigationBarColor needs the
            // translucent flags cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set; both bars get
            // the theme's statusBarColor.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
            window.setNavigationBarColor(statusBarColor);
        } else {
            windowParams.dimAmount = dimAmount;
        }

        // With noDim, nothing behind the dialog is dimmed and touches outside it pass to the
        // windows behind; otherwise the reverse flags are applied.
        if (noDim) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    /**
     * Builds the message view and caps its width. A measure pass with spec 0, which is
     * UNSPECIFIED, gives its natural width. A dialog with a fixed width forces that width;
     * otherwise the width is capped at getMaxHeight, the screen width times the theme fraction.
     * For example, 1080px times 0.65 caps a wider message at 702px.
     */
    protected TextView createMessageView(Context context) {
        AppCompatTextView messageView = new AppCompatTextView(new android.view.ContextThemeWrapper(context, Resources.messageTheme));
        messageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageView.setTextAlignment(messageAlignment);
        messageView.setText(message);

        messageView.measure(0, 0);

        int viewWidth = messageView.getMeasuredWidth();
        int maxWidth = getMaxHeight();

        AlertDialogBuilder dialog_ = ((AlertDialogBuilder)dialog);
        if (dialog_.hasFixedWidth()) {
            messageView.getLayoutParams().width = dialog_.fixedWidth;
            messageView.measure(messageView.getLayoutParams().width, View.MeasureSpec.AT_MOST);
        } else {
            if (viewWidth > maxWidth) {
                messageView.getLayoutParams().width = maxWidth;
                messageView.measure(messageView.getLayoutParams().width, View.MeasureSpec.AT_MOST);
            }
        }

        return messageView;
    }

    /**
     * The title style comes from the theme's windowTitleStyle. titleTextAppearance is applied on
     * top of it only when it is non-zero.
     */
    protected TextView createTitleView(Context context) {
        AppCompatTextView title = new AppCompatTextView(new android.view.ContextThemeWrapper(context, getTitleStyle(context)));
        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        title.setText(titleText);
        title.setTextAlignment(titleAlignment);

        if (titleTextAppearance != 0) {
            TextViewCompat.setTextAppearance(title, titleTextAppearance);
        }

        return title;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Returns the screen height minus the status bar height and 10dp; for example, 2400 - (80 +
     * 30) = 2290 at density 3.
     */
    public int getDialogWidth() {
        int navBarHeight = DisplayUtils.getStatusBarHeight(context);
        int displayHeight = DisplayUtils.getScreenHeight(getContext()) - (navBarHeight + DisplayUtils.dpToPx(getContext(), 10f));
        return displayHeight;
    }

    /**
     * Returns the screen width scaled by getWidthFraction, truncated to an int.
     */
    public int getMaxHeight() {
        return (int) (DisplayUtils.getScreenWidth(getContext()) * getWidthFraction(context));
    }

    public int getMinimumHeight() {
        int minHeight = DisplayUtils.dpToPx(getContext(), 150f);
        return minHeight;
    }

    /**
     * Inflates the dialog layout without a parent and fills it from the view with the rootView id.
     * It returns the whole inflated layout, not just that root.
     */
    protected View createView() {
        int layoutId = getLayoutId();

        View dialogContent = dialog.getWindow().getLayoutInflater().inflate(layoutId, null, false);
        View root = dialogContent.findViewById(Ids.rootView);

        setupView(root);

        return dialogContent;
    }

    /**
     * The window is styled before the content view is set.
     */
    public void installContent() {
        setupWindow();

        Window dialogWindow = dialog.getWindow();

        if (dialogWindow != null) {
            dialogWindow.setContentView(createView());
        }
    }

    /**
     * Key events go to the scroll view so keys can scroll long content; without a scroll view, the
     * method returns false and the caller handles the key.
     */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        return scrollView != null && scrollView.executeKeyEvent(event);
    }

    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        return scrollView != null && scrollView.executeKeyEvent(event);
    }

    protected void onInstall() { }

    /**
     * Tablets read windowMinWidthMajor and other devices windowMinWidthMinor. getFraction(1, 1)
     * turns a value such as 65% into 0.65.
     */
    protected float getWidthFraction(Context context) {
        int windowMinWidthAttr = WindowUtils.isTablet(context) ? android.R.attr.windowMinWidthMajor : android.R.attr.windowMinWidthMinor;
        TypedValue widthAttr = new TypedValue ();
        context.getTheme().resolveAttribute(windowMinWidthAttr, widthAttr, true);
        return widthAttr.getFraction(1F, 1F);
    }

    protected int getTitleStyle(Context context) {
        TypedValue titleStyleAttr = new TypedValue ();
        context.getTheme().resolveAttribute(android.R.attr.windowTitleStyle, titleStyleAttr, true);
        return titleStyleAttr.resourceId;
    }

    public void setNoDim(Boolean disableDim) {
        noDim = disableDim;
    }

    /**
     * Without an explicit message, the listener is wrapped in a handler message whose what is the
     * button constant, which ButtonHandler dispatches back to the listener. With neither a message
     * nor a listener, a click can only dismiss the dialog.
     */
    public void setButton(final int whichButton, final CharSequence text, int color, Message msg, final DialogInterface.OnClickListener listener) {

        if (msg == null && listener != null) {
            msg = handler.obtainMessage(whichButton, listener);
        }

        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveButtonText = text;
                positiveButtonMessage = msg;
                positiveButtonTextColor = color;
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                negativeButtonText = text;
                negativeButtonMessage = msg;
                negativeButtonTextColor = color;
                break;

            case DialogInterface.BUTTON_NEUTRAL:
                neutralButtonText = text;
                neutralButtonMessage = msg;
                neutralButtonTextColor = color;
                break;

            // Only the three DialogInterface.BUTTON_* constants are accepted.
            default:
                throw new IllegalArgumentException("Button does not exist");
        }

        // The panel is rebuilt only once it exists and the dialog is showing; before that, the
        // values wait for setupMessageView.
        if (dialog.isShowing() && buttonPanel != null) {
            setupMessageView(buttonPanel);
        }
    }

    /**
     * 0 lets chooseLayoutMode decide on the next build, 1 places buttons side by side, and 2
     * stacks them.
     */
    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public void setCustomTitle(View customTitleView) {
        this.customTitleView = customTitleView;
    }
}
