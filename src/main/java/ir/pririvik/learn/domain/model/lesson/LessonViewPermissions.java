/*
 * Enumerates the possible lesson view permission states, from permitted, through refusals and
 * device attendance steps, to missing device data.
 */
package ir.pririvik.learn.domain.model.lesson;

import androidx.annotation.Keep;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;

@Keep
public enum LessonViewPermissions {
    PERMITTED,
    NOT_PERMITTED,
    NOT_PERMITTED_TO_ADD_NEW_DEVICE,
    NOT_ATTENDED,
    SHOULD_ADD_DEVICE_TO_ATTENDANCE,
    SHOULD_ADD_FIRST_DEVICE_TO_ATTENDANCE,
    SHOULD_ASK_TO_ADD_DEVICE_TO_ATTENDANCE,
    SHOULD_ASK_TO_ADD_FIRST_DEVICE_TO_ATTENDANCE,
    NO_CURRENT_DEVICES_DATA;

    @NonNull
    public static EnumEntries<LessonViewPermissions> getEntries() {
        return entries;
    }

    /**
     * Built once at class load from values(), so getEntries lists all nine constants in
     * declaration order.
     */
    private static final EnumEntries<LessonViewPermissions> entries = EnumEntriesKt.enumEntries(values());
}
