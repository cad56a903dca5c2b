/*
 * Passes the path and storage type, either of which may be null, to the repository unchanged.
 */
package unnamed

import ir.pririvik.framework.storage.StorageType

class TeacherLoader(private val teacherRepository: TeacherRepository) {
    suspend fun loadTeachers(path: String?, storageType: StorageType?) = teacherRepository.getTeachers(path, storageType)
}
