// Minimal form of LearnUseCases (learn area) with the one member the push service calls; delete when unnamed/LearnUseCases.kt is built.
package unnamed

import ir.pririvik.framework.storage.StorageType
import java.util.UUID

class LearnUseCases(val updateCourseStorageType: suspend (UUID, StorageType) -> Unit)
