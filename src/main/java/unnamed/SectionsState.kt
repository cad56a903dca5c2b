package unnamed

import ir.pririvik.framework.ui.ErrorModel
import ir.pririvik.learn.domain.model.course.SectionModel
import java.util.UUID

data class SectionsState(
    val courseId: UUID = defaultUuid(),
    val isLoading: Boolean = false,
    val error: ErrorModel = ErrorModel(),
    val sections: List<SectionModel> = emptyList(),
)
