package ir.pririvik.presentation.teacherRegister

sealed class TeacherRegisterEvent {

    /**
     * Loading has started.
     */
    object LoadingStarted : TeacherRegisterEvent()

    /**
     * Loading has finished.
     */
    object LoadingFinished : TeacherRegisterEvent()

}
