/*
 * Holds direct references to the views of the native ad banner layout: a LinearLayout root with an
 * image, a header, a headline, a description and a call-to-action button. inflate builds the
 * layout and hands it to bind. bind looks up each required view by id and throws with the resource
 * name of the first one missing.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.pririvik.learn.presentation.R;

public final class LearniaAdNativeAdBannerLayoutBinding implements ViewBinding {

    /**
     * The root of the inflated layout, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    // views
    @NonNull
    public final ImageView learniaAdImage;
    @NonNull
    public final ConstraintLayout learniaAdBannerNativeAdHeader;
    @NonNull
    public final TextView learniaAdHeadline;
    @NonNull
    public final TextView learniaAdDescription;
    @NonNull
    public final MaterialButton learniaAdCallToAction;

    private LearniaAdNativeAdBannerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView learniaAdImage, @NonNull ConstraintLayout learniaAdBannerNativeAdHeader, @NonNull TextView learniaAdHeadline, @NonNull TextView learniaAdDescription, @NonNull MaterialButton learniaAdCallToAction) {
    this.rootView = rootView;
    this.learniaAdImage = learniaAdImage;
    this.learniaAdBannerNativeAdHeader = learniaAdBannerNativeAdHeader;
    this.learniaAdHeadline = learniaAdHeadline;
    this.learniaAdDescription = learniaAdDescription;
    this.learniaAdCallToAction = learniaAdCallToAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LearniaAdNativeAdBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attach set to false so the call returns the new view rather than root,
        // while root still supplies layout params. When attachToRoot is true, root must not be
        // null, since addView is called on it.
        View rootView = inflater.inflate(R.layout.learnia_ad_native_ad_banner_layout, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static LearniaAdNativeAdBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and attachToRoot is false, so root is never touched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LearniaAdNativeAdBannerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so after a break id names the missing view.
        // Lookups run in the order header, button, description, headline, image, and the first
        // failure ends the search.
        missingId: {
            id = R.id.learnia_ad_banner_native_ad_header;
            ConstraintLayout learniaAdBannerNativeAdHeader = ViewBindings.findChildViewById(rootView, id);
            if (learniaAdBannerNativeAdHeader == null) {
                break missingId;
            }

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

            id = R.id.learnia_ad_image;
            ImageView learniaAdImage = ViewBindings.findChildViewById(rootView, id);
            if (learniaAdImage == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; any other type makes this cast throw
            // ClassCastException.
            return new LearniaAdNativeAdBannerLayoutBinding((LinearLayout) rootView, learniaAdImage,
                    learniaAdBannerNativeAdHeader, learniaAdHeadline, learniaAdDescription,
                    learniaAdCallToAction);
        }
        // Turns the numeric id into its full resource name for the message. Views found before the
        // failing one are simply dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
