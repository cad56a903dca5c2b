/*
 * Declares what every course model must expose: identity, title, storage type, device playability
 * and pricing. It derives the discounted state from the pricing getters.
 */
package ir.pririvik.learn.domain.model.course;

import ir.pririvik.framework.storage.StorageType;

import java.util.UUID;

import unnamed.DefaultConstructorMarker;
import unnamed.Constants;
import unnamed.NonNull;
import unnamed.Nullable;

@Constants
public abstract class BaseCourseModel {

    // Entry point for subclasses; the marker argument is ignored
    public BaseCourseModel(DefaultConstructorMarker marker) {
        this();
    }

    protected BaseCourseModel() {
    }

    public abstract boolean getCanBePlayedOnDevice();
    @NonNull
    public abstract UUID getId();
    @NonNull
    public abstract StorageType getStorageType();
    public abstract void setStorageType(@NonNull StorageType storageType);
    @NonNull
    public abstract String getTitle();
    public abstract boolean isFree();
    @Nullable
    public abstract Integer getPrice();
    @Nullable
    public abstract Integer getPriceWithDiscount();

    public final boolean isDiscounted() {
        // A course is discounted only when it is not free and both prices are non-null. For
        // example, price 100 with discounted price 80 gives true, but a null discounted price
        // gives false. The two prices are never compared.
        return !isFree() && getPrice() != null && getPriceWithDiscount() != null;
    }
}
