/*
 * Wraps an inflated NestedScrollView whose content holds a PeaceRadioGroup and three
 * PeaceRadioButtons. Both inflate overloads end in bind, which looks up the three buttons and then
 * the group. It throws on the first one missing, so every field is non-null on a built instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.widgets.radio.PeaceRadioButton;
import com.tordanex.android.widgets.radio.PeaceRadioGroup;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

    public final class RadioScrollBinding implements ViewBinding {
        public final PeaceRadioButton firstRadio;
        public final PeaceRadioButton secondRadio;
        public final PeaceRadioButton thirdRadio;
        public final PeaceRadioGroup radioGroup;
        /**
         * The root is the scroll view itself, returned by getRoot typed as NestedScrollView.
         */
        private final NestedScrollView rootView;

        private RadioScrollBinding(NestedScrollView rootView, PeaceRadioButton firstRadio, PeaceRadioButton secondRadio, PeaceRadioButton thirdRadio, PeaceRadioGroup radioGroup) {
            this.rootView = rootView;
            this.firstRadio = firstRadio;
            this.secondRadio = secondRadio;
            this.thirdRadio = thirdRadio;
            this.radioGroup = radioGroup;
        }

        public static RadioScrollBinding inflate(LayoutInflater inflater) {
            // A null parent with attach false gives no parent layout params and no addView call.
            return inflate(inflater, null, false);
        }

        public static RadioScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            View rootView = inflater.inflate(StringIds.B, parent, false);
            if (attachToParent) parent.addView(rootView);
            return bind(rootView);
        }

        public static RadioScrollBinding bind(View rootView) {
            int id0 = LayoutIds.j;
            // findChildViewById searches beneath the root, so the buttons are found by id wherever
            // they sit in the tree. This binding does not check that they are inside radioGroup.
            PeaceRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id0);
            if (firstRadio != null) {
                int id1 = LayoutIds.k;
                PeaceRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id1);
                if (secondRadio != null) {
                    int id2 = LayoutIds.l;
                    PeaceRadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id2);
                    if (thirdRadio != null) {
                        int id3 = LayoutIds.m;
                        PeaceRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id3);
                        // The root is cast to NestedScrollView only after all four lookups, so a
                        // different root class throws ClassCastException here.
                        if (radioGroup != null)
                            return new RadioScrollBinding((NestedScrollView) rootView, firstRadio, secondRadio, thirdRadio, radioGroup);
                        throw missingViewException(rootView, id3);
                    }
                    throw missingViewException(rootView, id2);
                }
                throw missingViewException(rootView, id1);
            }
            // A layout missing several of these ids reports only the first in the chain.
            throw missingViewException(rootView, id0);
        }

        @Override
        public NestedScrollView getRoot() {
            return rootView;
        }

        private static NullPointerException missingViewException(View rootView, int id) {
            String resourceName = rootView.getResources().getResourceName(id);
            return new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
