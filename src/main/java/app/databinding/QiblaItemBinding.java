/*
 * Binds one feature card from a ModuleInfo and an enabled flag. The item supplies text resources
 * and drawables. The flag decides which of two paired controls is shown and clickable, and which
 * image becomes the container background. The setters raise bits 0x1 (item) and 0x2 (flag),
 * invalidateAll sets 0x4, and executeBindings picks its blocks by masking those bits. A resource
 * id of 0 means "nothing" and yields an empty text or a null drawable.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.core.content.ContextCompat;
import app.info.ModuleInfo;

public class QiblaItemBinding extends ItemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @SuppressLint("RestrictedApi")
    public QiblaItemBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // sViewsWithIds is null, so mapBindings fills all nine slots without an id table.
        this(component, view, mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int id, Object obj, int values) {
        return false;
    }

    @Override
    public void setItem(@Nullable ModuleInfo module) {
        this.item = module;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean boo) {
        this.enabled = boo;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        long oldFlags;
        synchronized (this) {
            oldFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ModuleInfo module = this.item;
        Boolean bo = this.enabled;

        int extraRes;
        int buttonRes;
        int iconRes;
        int titleRes;
        int descriptionRes;
        Drawable drawable;
        // Mask 5 is 0x1 | 0x4, meaning the item changed or a full invalidation happened. A null
        // item maps every resource to 0.
        if ((oldFlags & 5) != 0) {
            int helpRes;
            if (module != null) {
                extraRes = module.getExtraRes();
                helpRes = module.getHelpRes();
                buttonRes = module.getButtonRes();
                // The hint shows the short title; the icon is the disabled background below.
                iconRes = module.getShortTitleRes();
                titleRes = module.getTitleRes();
                descriptionRes = module.getDescriptionRes();
            } else {
                extraRes = 0;
                helpRes = 0;
                buttonRes = 0;
                iconRes = 0;
                titleRes = 0;
                descriptionRes = 0;
            }
            // The helpRes drawable becomes the background of both titleText and subtitleText
            // further down.
            drawable = helpRes == 0 ? null : ContextCompat.getDrawable(
                    this.getRoot().getContext(),
                    helpRes
            );
        } else {
            drawable = null;
            descriptionRes = 0;
            extraRes = 0;
            buttonRes = 0;
            iconRes = 0;
            titleRes = 0;
        }

        boolean isEnabled = false;
        int goneSub = 0;
        boolean visibleSub = false;
        boolean visiblePre = false;
        int visibleFirstRight = 0;
        // Mask 7 covers any change. safeUnbox treats a null Boolean as false, so a card whose flag
        // was never set behaves as disabled.
        if ((oldFlags & 7) != 0) {
            isEnabled = ViewDataBinding.safeUnbox(bo);
            if ((oldFlags & 6) != 0) {
                if (isEnabled) {
                    oldFlags |= 0x1450L;
                } else {
                    oldFlags |= 0xa28L;
                }
            }
            // Bit 0x100 (enabled) or bit 0x80 (disabled) records which background must be loaded
            // below. Example: with the flag true, 0x100 is set, the image drawable loads and the
            // icon drawable stays null.
            if ((oldFlags & 7) != 0) {
                if (isEnabled) {
                    oldFlags |= 0x100L;
                } else {
                    oldFlags |= 0x80L;
                }
            }
            // Mask 6 is 0x2 | 0x4. The values 0 and 4 are View.VISIBLE and View.INVISIBLE. When
            // enabled, titleText, firstIcon and valueText are shown and subtitleText, secondIcon
            // and summaryText are hidden; when disabled, the two groups swap.
            if ((oldFlags & 6) != 0) {
                visibleSub = isEnabled;
                visiblePre = !isEnabled;
                goneSub = !isEnabled ? 0 : 4;
                visibleFirstRight = isEnabled ? 0 : 4;
            }
        }
        Drawable drawable3 = null;
        Drawable drawable4 = null;
        // 0x180 is 0x80 | 0x100, so this block runs whenever either background choice was made
        // above.
        if ((oldFlags & 0x180) != 0) {
            if ((oldFlags & 0x80) != 0) {
                int shortTitleRes;
                if (module != null) {
                    shortTitleRes = module.getIconRes();
                } else {
                    int shortTitleRes2 = 0;
                    shortTitleRes = shortTitleRes2;
                }
                drawable3 = shortTitleRes == 0 ? null : ContextCompat.getDrawable(
                        this.getRoot().getContext(),
                        shortTitleRes
                );
            }
            if ((oldFlags & 0x100) != 0) {
                int imageRes;
                if (module != null) {
                    imageRes = module.getImageRes();
                } else {
                    int imageRes2 = 0;
                    imageRes = imageRes2;
                }
                drawable4 = imageRes == 0 ? null : ContextCompat.getDrawable(
                        this.getRoot().getContext(),
                        imageRes
                );
            }
        }

        Drawable drawable5 = null;
        // Example: after setItem alone, the flags are 0x1. That fails mask 6, so visibility stays
        // unchanged, but it passes mask 7, so the background is rebuilt from the new item using
        // the current flag.
        if ((oldFlags & 7) != 0) {
            if (isEnabled) {
                drawable5 = drawable4;
            } else {
                drawable5 = drawable3;
            }
        }

        long oldRoot = oldFlags & 7L;
        if (oldRoot != 0L) {
            ViewBindingAdapter.setBackground(this.container, drawable5);
        }
        if ((oldFlags & 5) != 0) {
            ViewBindingAdapter.setBackground(this.titleText, drawable);
            // titleText shows the button text and subtitleText shows the extra text, and both sit
            // on the help drawable.
            setTextRes(this.titleText, buttonRes);
            ViewBindingAdapter.setBackground(this.subtitleText, drawable);
            setTextRes(this.subtitleText, extraRes);

            setTextRes(this.valueText, descriptionRes);
            setTextRes(this.summaryText, titleRes);
            setTextRes(this.hintText, iconRes);
        }

        if ((oldFlags & 6) != 0) {
            this.titleText.setClickable(visibleSub);
            this.titleText.setEnabled(visibleSub);
            this.titleText.setVisibility(visibleFirstRight);

            this.subtitleText.setClickable(visiblePre);
            this.subtitleText.setEnabled(visiblePre);
            this.subtitleText.setVisibility(goneSub);

            this.firstIcon.setClickable(visibleSub);
            this.firstIcon.setEnabled(visibleSub);
            this.firstIcon.setVisibility(visibleFirstRight);

            this.secondIcon.setClickable(visiblePre);
            this.secondIcon.setEnabled(visiblePre);
            this.secondIcon.setVisibility(goneSub);

            this.valueText.setVisibility(visibleFirstRight);
            this.summaryText.setVisibility(goneSub);

        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private QiblaItemBinding(DataBindingComponent component, View view, Object[] views) {
        // Slot 0 is the root, and the others go to ItemDetailBinding in its parameter order. A
        // localFieldCount of 0 matches the absence of observed fields.
        super(
                component,
                view,
                0,
                (FrameLayout) views[1],
                (TextView) views[7],
                (TextView)views[8],
                (ImageView) views[2],
                (ImageView)views[3],
                (TextView)views[5],
                (TextView)views[6],
                (TextView)views[4]
        );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);

        this.valueText.setTag(null);
        this.summaryText.setTag(null);
        this.hintText.setTag(null);

        this.rootLayout = (ConstraintLayout)views[0];
        this.rootLayout.setTag(null);

        this.setRootTag(view);
        invalidateAll();
    }

    /**
     * A resource id of 0 would make setText(int) throw Resources.NotFoundException, so 0 is
     * written as an empty string instead.
     */
    private static void setTextRes(TextView view, int res) {
        if (res != 0) {
            view.setText(res);
        } else {
            view.setText("");
        }
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
