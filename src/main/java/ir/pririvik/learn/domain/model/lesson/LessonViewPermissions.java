package ir.pririvik.learn.domain.model.lesson;

import unnamed.Constants;
import unnamed.EnumList;
import unnamed.EnumEntriesFactory;
import unnamed.NonNull;

@Constants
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
    public static EnumList<LessonViewPermissions> getEntries() {
        return entries;
    }

    private static final EnumList<LessonViewPermissions> entries = EnumEntriesFactory.enumEntries(values());
}
