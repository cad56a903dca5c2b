/*
 * Holds one course section, with an id, a title and an optional list of lessons, and derives two
 * flags from those lessons. The attendance flag reads only the first lesson, while the free-lesson
 * flag scans all of them. Both flags are false for a null or empty list.
 */
package ir.pririvik.learn.domain.model.course;

import ir.pririvik.learn.domain.model.lesson.LessonModel;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.annotation.Nullable;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public final class SectionModel {
    @NonNull
    private final UUID id;
    @Nullable
    private final List<LessonModel> lessons;
    @NonNull
    private final String title;

    /**
     * A null id or title throws from the Kotlin null check. Lessons may be null and are stored as
     * given.
     */
    public SectionModel(@NonNull UUID id, @NonNull String title, @Nullable List<LessonModel> lessons) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.lessons = lessons;
    }

    @NonNull
    public final UUID getId() {
        return this.id;
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final List<LessonModel> getLessons() {
        return this.lessons;
    }

    public final boolean getCourseCanBePlayedOnDeviceAndCourseAttended() {
        List<LessonModel> list = this.lessons;
        LessonModel lessonModel;
        if (list != null) {
            lessonModel = (LessonModel) CollectionsKt.firstOrNull(list);
        } else {
            lessonModel = null;
        }
        // Checks stop at the first false, so the playability getter is not read when the first
        // lesson is not attended.
        return lessonModel != null && lessonModel.getAttendedToCourse() && lessonModel.getCourseCanBePlayedOnDevice();
    }

    public final boolean getHasFreeLesson() {
        List<LessonModel> list = this.lessons;
        if (list != null) {
            for (LessonModel lessonModel : list) {
                // Returns true at the first free lesson, without looking at the rest.
                if (lessonModel.getFree()) {
                    return true;
                }
            }
        }
        return false;
    }
}
