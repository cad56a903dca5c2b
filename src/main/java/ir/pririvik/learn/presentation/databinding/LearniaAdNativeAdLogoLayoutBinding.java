/*
 * Holds direct references to the views of the native ad logo layout: a LinearLayout root with a
 * call-to-action button, a description, a headline, a rounded icon and a header. inflate builds
 * the layout and passes it to bind. bind finds each required view by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.pririvik.learn.presentation.R;

public final class LearniaAdNativeAdLogoLayoutBinding implements ViewBinding {

    /**
     * The inflated root, returned by getRoot. Its type fixes what bind accepts.
     */
    @NonNull
    private final LinearLayout rootView;

    // views
    @NonNull
    public final MaterialButton learniaAdCallToAction;
    @NonNull
    public final TextView learniaAdDescription;
    @NonNull
    public final TextView learniaAdHeadline;
    @NonNull
    public final RoundedImageView learniaAdIcon;
    @NonNull
    public final ConstraintLayout learniaAdLogoNativeAdHeader;

    private LearniaAdNativeAdLogoLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton learniaAdCallToAction, @NonNull TextView learniaAdDescription, @NonNull TextView learniaAdHeadline, @NonNull RoundedImageView learniaAdIcon, @NonNull ConstraintLayout learniaAdLogoNativeAdHeader) {
    this.rootView = rootView;
    this.learniaAdCallToAction = learniaAdCallToAction;
    this.learniaAdDescription = learniaAdDescription;
    this.learniaAdHeadline = learniaAdHeadline;
    this.learniaAdIcon = learniaAdIcon;
    this.learniaAdLogoNativeAdHeader = learniaAdLogoNativeAdHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LearniaAdNativeAdLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attach false makes the call return the new view itself, while root still
        // supplies layout params. A true attachToRoot with a null root fails at addView.
        View rootView = inflater.inflate(R.layout.learnia_ad_native_ad_logo_layout, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static LearniaAdNativeAdLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, root is never used.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LearniaAdNativeAdLogoLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the lookup, so a break leaves id pointing at the missing
        // view. The order is button, description, headline, icon, header, and only the first
        // missing one is reported.
        missingId: {
            id = R.id.learnia_ad_call_to_action;
            MaterialButton learniaAdCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (learniaAdCallToAction == null) {
                break missingId;
            }

            id = R.id.learnia_ad_description;
            TextView learniaAdDescription = ViewBindings.findChildViewById(rootView, id);
            if (learniaAdDescription == null) {
                break missingId;
            }

            id = R.id.learnia_ad_headline;
            TextView learniaAdHeadline = ViewBindings.findChildViewById(rootView, id);
            if (learniaAdHeadline == null) {
                break missingId;
            }

            id = R.id.learnia_ad_icon;
            RoundedImageView learniaAdIcon = ViewBindings.findChildViewById(rootView, id);
            if (learniaAdIcon == null) {
                break missingId;
            }

            id = R.id.learnia_ad_logo_native_ad_header;
            ConstraintLayout learniaAdLogoNativeAdHeader = ViewBindings.findChildViewById(rootView, id);
            if (learniaAdLogoNativeAdHeader == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other view type throws
            // ClassCastException here.
            return new LearniaAdNativeAdLogoLayoutBinding((LinearLayout) rootView, learniaAdCallToAction,
                    learniaAdDescription, learniaAdHeadline, learniaAdIcon,
                    learniaAdLogoNativeAdHeader);
        }
        // getResourceName gives the full package:type/entry name, which makes the failure message
        // name the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
