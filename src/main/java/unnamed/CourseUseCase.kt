/*
 * Holds a CourseRepository and defines no operations.
 */
package unnamed

class CourseUseCase(private val courseRepository: CourseRepository) {

}
