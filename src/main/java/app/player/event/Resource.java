/*
 * Pairs a ResourceStatus with optional data and an optional message, with value equality over all
 * three fields. ResourceFactory.error builds an ERROR resource and requires a non-null message,
 * while its data may be null. The public constructor accepts any combination, including a null
 * status, so code reading a Resource built that way must not assume any field is set.
 */
package app.player.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {
    /**
     * Shared factory instance; callers reach error through Resource.factory.
     */
    public static final ResourceFactory factory = new ResourceFactory(null);
    public final T data;
    public final String message;
    public final ResourceStatus status;

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Resource) {
                Resource<?> resource = (Resource) other;
                // The type argument is erased at runtime, so only status, data and message decide
                // equality.
                if (Intrinsics.areEqual(this.status, resource.status) && Intrinsics.areEqual(this.data, resource.data) && Intrinsics.areEqual(this.message, resource.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        ResourceStatus resourceStatus = this.status;
        int result = 0;
        // Nulls add 0; for example, status ERROR with null data and message hashes to
        // ERROR.hashCode() * 31 * 31.
        int hashCode = (resourceStatus != null ? resourceStatus.hashCode() : 0) * 31;
        T t = this.data;
        int hashCode2 = (hashCode + (t != null ? t.hashCode() : 0)) * 31;
        String message = this.message;
        if (message != null) {
            result = message.hashCode();
        }
        return hashCode2 + result;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("Resource(status=");
        sb.append(this.status);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", message=");
        return sb.append(this.message).append(")").toString();
    }

    /**
     * Nothing is null-checked here; only the factory enforces a message.
     */
    public Resource(ResourceStatus resourceStatus, T t, String message) {
        this.status = resourceStatus;
        this.data = t;
        this.message = message;
    }

    public static final class ResourceFactory {
        public ResourceFactory(DefaultConstructorMarker marker) {
        }

        public ResourceFactory() {
        }

        public final <T> Resource<T> error(String message, T data) {
            Intrinsics.checkNotNullParameter(message, "message");
            // The arguments are reordered to the constructor's order of status, data, message.
            return new Resource<>(ResourceStatus.ERROR, data, message);
        }
    }
}
