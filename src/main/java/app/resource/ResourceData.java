/*
 * Bundles a ResourceState with an optional payload, message and error, so callers can report a
 * load phase through one immutable value. The static loading and success helpers go through the
 * nested Companion, which builds instances with the int-flag constructor; that constructor keeps
 * only the state and the data. The constructor that takes DefaultConstructorMarker is the only one
 * that stores message and errorException.
 */
package app.resource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ResourceData<T> {
    /**
     * Shared factory instance used by the static helpers.
     */
    public static final Companion Companion = new Companion(null);
    public final ResourceState status;
    public final T data;
    public final String message;
    public final Throwable errorException;

    public static final  class Companion {
        public Companion() {
        }

        /**
         * Returns STATE_LOADING with null data, whatever data and i hold. A null companion throws
         * NullPointerException.
         */
        public static ResourceData loading(Companion companion, Object data, int i) {
            Objects.requireNonNull(companion);
            return new ResourceData<>(ResourceState.STATE_LOADING, null, null, null, 8);
        }

        /**
         * Wraps t, which may be null, in a STATE_SUCCESS result with no message or error.
         */
        public final <T> ResourceData<T> success(T t) {
            return new ResourceData<>(ResourceState.STATE_SUCCESS, t, null, null, 8);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public static <T> ResourceData<T> success(T t) {
        return Companion.success(t);
    }

    public static <T> ResourceData<T> loading() {
        return Companion.loading(Companion, null, 1);
    }

    // Message and error are always left null here.
    public ResourceData(ResourceState resourceState, Object data, String message, Throwable errorException, int i) {
        this.status = resourceState;
        // Unchecked cast. Generics are erased, so a payload of the wrong type is not caught here
        // but only where a caller reads data as T.
        this.data = (T) data;
        this.message = null;
        this.errorException = null;
    }

    public ResourceData(ResourceState resourceState, Object data, String message, Throwable errorException, DefaultConstructorMarker defaultConstructorMarker) {
        this.status = resourceState;
        this.data = (T) data;
        this.message = message;
        this.errorException = errorException;
    }

    @Override 
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ResourceData) {
                ResourceData resourceData = (ResourceData) obj;
                if (Intrinsics.areEqual(this.status, resourceData.status) && Intrinsics.areEqual(this.data, resourceData.data) && Intrinsics.areEqual(this.message, resourceData.message) && Intrinsics.areEqual(this.errorException, resourceData.errorException)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override 
    public int hashCode() {
        ResourceState resourceState = this.status;
        int i = 0;
        // Folds the four fields with multiplier 31, and nulls add 0, so instances that are equal
        // under equals hash alike. With null data, message and error, the result reduces to
        // status.hashCode()*31*31*31.
        int hashCode = (resourceState != null ? resourceState.hashCode() : 0) * 31;
        T t = this.data;
        int hashCode2 = (hashCode + (t != null ? t.hashCode() : 0)) * 31;
        String message = this.message;
        int hashCode3 = (hashCode2 + (message != null ? message.hashCode() : 0)) * 31;
        Throwable errorException = this.errorException;
        if (errorException != null) {
            i = errorException.hashCode();
        }
        return hashCode3 + i;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ResourceData(status=");
        sb.append(this.status);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", errorException=");
        sb.append(this.errorException);
        sb.append(")");
        return sb.toString();
    }

}
