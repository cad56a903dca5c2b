/*
 * Immutable event holding an optional code, a required payload and priority, and optional product
 * data. The constructor rejects a null payload or priority. equals, hashCode and toString all use
 * the same four fields, so equal events hash alike.
 */
package unnamed;

import androidx.annotation.Nullable;

final class Event<T> extends BaseEvent<T> {
    public final Integer code;
    public final T payload;
    public final Priority priority;
    public final ProductData productData;

    /**
     * payload is checked before priority, so a call with both null fails with "Null payload".
     */
    public Event(@Nullable Integer code, T payload, Priority priority, @Nullable ProductData productData) {
        this.code = code;
        if (payload != null) {
            this.payload = payload;
            if (priority != null) {
                this.priority = priority;
                this.productData = productData;
                return;
            }
            throw new NullPointerException("Null priority");
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    @Nullable
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    @Override
    @Nullable
    public final ProductData getProductData() {
        return this.productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the BaseEvent getters, so an event can equal another BaseEvent
        // implementation that holds the same values.
        if (obj instanceof BaseEvent) {
            BaseEvent<T> other = (BaseEvent<T>) obj;
            Integer num = this.code;
            // Two null codes count as equal; a null code against a non-null one does not.
            if (num == null ? other.getCode() == null : num.equals(other.getCode())) {
                if (this.payload.equals(other.getPayload()) && this.priority.equals(other.getPriority())) {
                    ProductData data = this.productData;
                    if (data == null) {
                        if (other.getProductData() == null) {
                            return true;
                        }
                    } else if (data.equals(other.getProductData())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.code;
        int hashCode = num == null ? 0 : num.hashCode();
        int hashCode2 = this.payload.hashCode();
        int hashCode3 = this.priority.hashCode();
        ProductData data = this.productData;
        // Each field hash is folded in by xor and then multiplied by 1000003, and a null code or
        // productData counts as 0. For example, a null code starts the chain at (0 ^ 1000003) *
        // 1000003.
        return ((((((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ (data != null ? data.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.code);
        String valueOf2 = String.valueOf(this.payload);
        String valueOf3 = String.valueOf(this.priority);
        String valueOf4 = String.valueOf(this.productData);
        // The capacity is only a sizing hint; the builder grows past it if needed.
        StringBuilder sb = new StringBuilder(valueOf.length() + 86 + valueOf2.length() + valueOf3.length() + valueOf4.length());
        sb.append("Event{code=");
        sb.append(valueOf);
        sb.append(", payload=");
        sb.append(valueOf2);
        sb.append(", priority=");
        sb.append(valueOf3);
        sb.append(", productData=");
        sb.append(valueOf4);
        sb.append("}");
        return sb.toString();
    }
}
