/*
 * Binds a banner model's image URL and a click listener onto a single RoundedImageView that is the
 * layout's root. setBanner and setClickListener each store their value, OR a bit into mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits under the lock and updates only
 * the parts they cover: the listener under mask 0x6 and the image under mask 0x5.
 */
package ir.pririvik.learn.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.learn.presentation.BR;

public class HomePageVerticalBannerListItemBindingImpl extends HomePageVerticalBannerListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomePageVerticalBannerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot: the root image view at index 0 is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomePageVerticalBannerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[0]
            );
        this.courseItemImage.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x4, which both masks in executeBindings contain. The first pass
        // therefore sets the listener and calls loadImage even before setBanner, with a null URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than banner and clickListener, so the caller knows the
        // variable was not applied.
        if (BR.banner == variableId) {
            setBanner((ir.pririvik.learn.domain.model.homePage.HomePageBannerModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable ir.pririvik.learn.domain.model.homePage.HomePageBannerModel Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.banner);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass marks its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ir.pririvik.learn.domain.model.homePage.HomePageBannerModel banner = mBanner;
        java.lang.String bannerImageUrl = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null banner leaves bannerImageUrl null, and that null is still passed to
                // loadImage.
                if (banner != null) {
                    // read banner.imageUrl
                    bannerImageUrl = banner.getImageUrl();
                }
        }
        // Example: after setClickListener alone the flags are 0x2. Since 0x2 & 0x6 is nonzero and
        // 0x2 & 0x5 is zero, the listener is replaced and the image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {

            this.courseItemImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ir.pririvik.framework.ui.ViewBindingsKt.loadImage(this.courseItemImage, bannerImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
