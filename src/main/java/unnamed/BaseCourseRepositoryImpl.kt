/*
 * Tags courses with a storage type through FileEntryDao. Each method inserts a CourseStorageEntity
 * for every course and nested course, then calls deleteByIds on the same ids. It then copies the
 * storageType of the matching returned entity into the model via CourseStorageMapper, mapping
 * nested courses one level deep with an empty child list.
 */
package unnamed

import ir.pririvik.framework.storage.StorageType
import ir.pririvik.learn.domain.model.course.CourseDetailsModel
import ir.pririvik.learn.domain.model.course.CourseModel

open class BaseCourseRepositoryImpl(
    val dao: FileEntryDao,
) {

    /**
     *  Fill nested courses.
     */
    suspend fun fillNestedCourseDetailsModelStorageType(
        details: CourseDetailsModel,
        storageType: StorageType
    ): CourseDetailsModel {
        dao.insertAll(listOf(CourseStorageEntity(details.id, storageType)))
        if (details.nestedCourses.items != null) {
            dao.insertAll(details.nestedCourses.items!!.map {
                CourseStorageEntity(it.id, storageType)
            })
        }
        val deletedIds = (details.nestedCourses.items?.map { it.id }
            ?: emptyList()) + details.id
        val deleted = dao.deleteByIds(deletedIds.toTypedArray())
        // first throws NoSuchElementException when the returned list has no entity for an id, so
        // every id passed in must come back from deleteByIds.
        val domain = deleted.first {
            it.courseId == details.id
        }
        return CourseStorageMapper.detailsWithStorageType(
            details,
            domain.storageType,
            details.nestedCourses.items?.map { course ->
                CourseStorageMapper.courseWithStorageType(
                    course,
                    deleted.first { it.courseId == course.id }.storageType,
                    emptyList(),
                )
            } ?: emptyList()
        )
    }

    suspend fun fillNestedCourseModelsStorageType(
        courseModels: List<CourseModel>,
        storageType: StorageType
    ): List<CourseModel> {
        val nestedCourses =
            courseModels.flatMap { model -> model.nestedCourses.items ?: emptyList() }
        // distinctBy keeps the first model per id, so a child shared by two parents writes one
        // row: A and C both nesting B gives rows A, C, B.
        val all = (courseModels
                + nestedCourses).distinctBy { it.id }
        dao.insertAll(all.map {
            CourseStorageEntity(
                it.id, storageType
            )
        })
        val deleted = dao.deleteByIds(all.map { it.id }
            .toTypedArray())
        // Only the top-level models are returned; nested ones appear solely inside their parent's
        // mapped list.
        return courseModels.map { course ->
            val domain = deleted.first {
                it.courseId == course.id
            }
            CourseStorageMapper.courseWithStorageType(
                course,
                domain.storageType,
                course.nestedCourses.items
                    ?.map { courseChild ->
                        CourseStorageMapper.courseWithStorageType(
                            courseChild,
                            deleted.first {
                                it.courseId == courseChild.id
                            }.storageType,
                            emptyList(),
                        )
                    } ?: emptyList()
            )
        }

    }
}
