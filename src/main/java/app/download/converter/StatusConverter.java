/*
 * Room type converter that stores a TaskStatus as its string value and reads it back by comparing
 * the stored string with each known status value in turn.
 */
package app.download.converter;

import androidx.room.TypeConverter;

import app.download2.TaskStatus;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class StatusConverter implements Serializable {
    @TypeConverter
    public final String encode(TaskStatus value) {
        // A null status is stored as null.
        return value != null ? value.getValue() : null;
    }

    // Unknown values fall back to PENDING.
    @TypeConverter
    public final TaskStatus decode(String value) {
        // The checks run in a fixed order and the first equal value wins. Any TaskStatus constant
        // not among these seven would not survive a round trip and would come back as PENDING.
        return Intrinsics.areEqual(value, TaskStatus.FAIL.getValue()) ? TaskStatus.FAIL : Intrinsics.areEqual(value, TaskStatus.COMPLETED.getValue()) ? TaskStatus.COMPLETED : Intrinsics.areEqual(value, TaskStatus.DOWNLOADING.getValue()) ? TaskStatus.DOWNLOADING : Intrinsics.areEqual(value, TaskStatus.PENDING.getValue()) ? TaskStatus.PENDING : Intrinsics.areEqual(value, TaskStatus.PAUSE.getValue()) ? TaskStatus.PAUSE : Intrinsics.areEqual(value, TaskStatus.FAIL_EXPIRED.getValue()) ? TaskStatus.FAIL_EXPIRED : Intrinsics.areEqual(value, TaskStatus.FAIL_NETWORK.getValue()) ? TaskStatus.FAIL_NETWORK : TaskStatus.PENDING;
    }
}
