// Stands in for the StfalconImageViewer library (com.stfalcon.imageviewer); not the library: a full-screen dialog with a
// pager of the images, each loaded through the caller's ImageLoader; the view it opens from is hidden while it shows.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.stfalcon.imageviewer.listeners.OnDismissListener;
import com.stfalcon.imageviewer.loader.ImageLoader;
import java.util.ArrayList;
import java.util.List;

public class StfalconImageViewer<T> {
    private final Builder<T> builder;
    private final Dialog dialog;

    private StfalconImageViewer(Builder<T> builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (!builder.hiddenStatusBar) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ViewPager2 pager = new ViewPager2(builder.context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new Pages());
        pager.setCurrentItem(builder.startPosition, false);
        dialog.setContentView(pager);
        dialog.setOnDismissListener(d -> {
            if (builder.dismissListener != null) {
                builder.dismissListener.onDismiss();
            }
        });
    }

    public void show(boolean animate) {
        if (builder.transitionView != null) {
            builder.transitionView.setVisibility(ImageView.INVISIBLE);
        }
        if (!animate) {
            dialog.getWindow().setWindowAnimations(0);
        }
        dialog.show();
    }

    private class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Each page is a plain ImageView scaled to fit, without the pinch zoom and
            // swipe-to-dismiss that the library's viewer offers.
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            builder.imageLoader.loadImage((ImageView) holder.itemView, builder.images.get(position));
        }

        @Override
        public int getItemCount() {
            return builder.images.size();
        }
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private int startPosition;
        private boolean hiddenStatusBar = true;
        private ImageView transitionView;
        private OnDismissListener dismissListener;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = new ArrayList<>(images);
            this.imageLoader = imageLoader;
        }

        public Builder<T> withStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder<T> withHiddenStatusBar(boolean hidden) {
            hiddenStatusBar = hidden;
            return this;
        }

        public Builder<T> withTransitionFrom(ImageView imageView) {
            transitionView = imageView;
            return this;
        }

        public Builder<T> withDismissListener(OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public StfalconImageViewer<T> show(boolean animate) {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.show(animate);
            return viewer;
        }
    }
}
