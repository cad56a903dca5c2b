// Stands in for the whynotimagecarousel library's ImageCarousel (org.imaginativeworld.whynotimagecarousel); not the
// library: a horizontal, snapping RecyclerView of the items, each slide from the listener's binding or an image loaded by Glide.
package org.imaginativeworld.whynotimagecarousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.Glide;
import java.util.ArrayList;
import java.util.List;
import me.relex.circleindicator.CircleIndicator2;
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public class ImageCarousel extends FrameLayout {
    private final RecyclerView recyclerView;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final Adapter adapter = new Adapter();
    private final List<CarouselItem> items = new ArrayList<>();
    private CarouselListener carouselListener;

    public ImageCarousel(Context context) {
        this(context, null);
    }

    public ImageCarousel(Context context, AttributeSet attrs) {
        // attrs go only to FrameLayout, so the library's carousel attributes (auto-play, infinite
        // scrolling, scale type and others) have no effect; the list here is finite and never
        // scrolls by itself.
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        snapHelper.attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Does nothing here; the library observes the owner's lifecycle to pause and resume auto-play.
     */
    public void registerLifecycle(LifecycleOwner lifecycleOwner) {
    }

    public void setData(List<CarouselItem> data) {
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    public void setIndicator(CircleIndicator2 indicator) {
        indicator.attachToRecyclerView(recyclerView, snapHelper);
        adapter.registerAdapterDataObserver(indicator.getAdapterDataObserver());
    }

    public CarouselListener getCarouselListener() {
        return carouselListener;
    }

    public void setCarouselListener(CarouselListener listener) {
        carouselListener = listener;
        recyclerView.setAdapter(adapter);
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        Holder(View view, ViewBinding binding) {
            super(view);
            this.binding = binding;
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewBinding binding = carouselListener == null ? null
                    : carouselListener.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
            // Without a binding each slide is a bare ImageView with no caption, where the library
            // inflates its own item layout.
            View view = binding != null ? binding.getRoot() : new ImageView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new Holder(view, binding);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CarouselItem item = items.get(position);
            if (holder.binding != null) {
                carouselListener.onBindViewHolder(holder.binding, item, position);
            } else {
                ImageView image = (ImageView) holder.itemView;
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(image).load(item.getImageUrl()).into(image);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

