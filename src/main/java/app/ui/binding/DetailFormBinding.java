/*
 * Wraps an existing LinearLayout form hierarchy with typed references to eleven required children:
 * text views, an icon, an edit field and an inner LinearLayout. There is no inflate here, so
 * callers obtain the root elsewhere and pass it to bind. bind checks the children in a fixed order
 * and throws on the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;

    public final class DetailFormBinding implements ViewBinding {
        public final AppCompatTextView titleView;
        public final AppCompatTextView subtitleView;
        public final AppCompatImageView iconView;
        public final AppCompatTextView labelView;
        public final AppCompatTextView valueView;
        public final AppCompatTextView unitView;
        /**
         * rowContainer is a LinearLayout found by id below the root and is a separate object from
         * rootView. Its own children are not bound here.
         */
        public final LinearLayout rowContainer;
        public final AppCompatEditText inputField;
        public final AppCompatTextView firstActionView;
        public final AppCompatTextView secondActionView;
        public final AppCompatTextView thirdActionView;
        /**
         * Only getRoot exposes the root, typed as LinearLayout to match the cast in bind.
         */
        private final LinearLayout rootView;

        private DetailFormBinding(LinearLayout rootView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatImageView iconView, AppCompatTextView labelView, AppCompatTextView valueView, AppCompatTextView unitView, LinearLayout rowContainer, AppCompatEditText inputField, AppCompatTextView firstActionView, AppCompatTextView secondActionView, AppCompatTextView thirdActionView) {
            this.rootView = rootView;
            this.titleView = titleView;
            this.subtitleView = subtitleView;
            this.iconView = iconView;
            this.labelView = labelView;
            this.valueView = valueView;
            this.unitView = unitView;
            this.rowContainer = rowContainer;
            this.inputField = inputField;
            this.firstActionView = firstActionView;
            this.secondActionView = secondActionView;
            this.thirdActionView = thirdActionView;
        }

        /**
         * Each lookup is nested inside the success of the previous one, so the order of ids fixes
         * which error a broken layout reports. For example, a layout lacking the views for id4 and
         * id9 throws for id4 from the matching else path and never looks up id5 through id10.
         */
        public static DetailFormBinding bind(View rootView) {
            int id0 = LayoutIds.b;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id0);
            if (titleView != null) {
                int id1 = LayoutIds.f0;
                AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id1);
                if (subtitleView != null) {
                    int id2 = LayoutIds.j0;
                    AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id2);
                    if (iconView != null) {
                        int id3 = LayoutIds.p0;
                        AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id3);
                        if (labelView != null) {
                            int id4 = LayoutIds.v0;
                            AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id4);
                            if (valueView != null) {
                                int id5 = LayoutIds.y0;
                                AppCompatTextView unitView = ViewBindings.findChildViewById(rootView, id5);
                                if (unitView != null) {
                                    int id6 = LayoutIds.p1;
                                    LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id6);
                                    if (rowContainer != null) {
                                        int id7 = LayoutIds.O1;
                                        // The view at id7 must be an AppCompatEditText or a
                                        // subclass. Otherwise this assignment throws
                                        // ClassCastException before the null check is reached.
                                        AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id7);
                                        if (inputField != null) {
                                            int id8 = LayoutIds.P1;
                                            AppCompatTextView firstActionView = ViewBindings.findChildViewById(rootView, id8);
                                            if (firstActionView != null) {
                                                int id9 = LayoutIds.S1;
                                                AppCompatTextView secondActionView = ViewBindings.findChildViewById(rootView, id9);
                                                if (secondActionView != null) {
                                                    int id10 = LayoutIds.g3;
                                                    AppCompatTextView thirdActionView = ViewBindings.findChildViewById(rootView, id10);
                                                    // rootView is cast to LinearLayout only after all
                                                    // eleven children are found, so a root of another
                                                    // class fails here with ClassCastException rather
                                                    // than with a missing-view error.
                                                    if (thirdActionView != null)
                                                        return new DetailFormBinding((LinearLayout) rootView, titleView, subtitleView, iconView, labelView, valueView, unitView, rowContainer, inputField, firstActionView, secondActionView, thirdActionView);
                                                    // Each throw sits in the else path of exactly one
                                                    // null check and names that check's id.
                                                    throw missingViewException(rootView, id10);
                                                }
                                                throw missingViewException(rootView, id9);
                                            }
                                            throw missingViewException(rootView, id8);
                                        }
                                        throw missingViewException(rootView, id7);
                                    }
                                    throw missingViewException(rootView, id6);
                                }
                                throw missingViewException(rootView, id5);
                            }
                            throw missingViewException(rootView, id4);
                        }
                        throw missingViewException(rootView, id3);
                    }
                    throw missingViewException(rootView, id2);
                }
                throw missingViewException(rootView, id1);
            }
            throw missingViewException(rootView, id0);
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }

        /**
         * Builds the exception but does not throw it, so callers can write throw and every path of
         * bind ends in either a return or a throw. The message appends the name from
         * getResourceName in package:type/entry form. An id the resources do not know makes that
         * call throw Resources.NotFoundException instead.
         */
        private static NullPointerException missingViewException(View rootView, int id) {
            String resourceName = rootView.getResources().getResourceName(id);
            return new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
