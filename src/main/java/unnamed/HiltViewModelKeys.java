/*
 * Pairs each of twenty-seven view models with a key module and two string key holders. Each
 * KeyModule.provide returns true with no input, and the provide-side and binds-side holders of one
 * view model carry the same fully qualified class name. Nothing here creates a view model or holds
 * state beyond static values, so the classes can be read in any order. The view models are grouped
 * by package: auth, learn, app-wide and profile.
 */
package unnamed;

// Generated-style view-model keys that DaggerAppComponent names (Hilt writes one module and two key holders per
// @HiltViewModel): the key lists the class name, the module says the view model is present.

final class OtpLoginViewModel_HiltModules {
    /**
     * Nested static class, reached through the outer class name without creating either class.
     */
    static final class KeyModule {
        /**
         * No parameters and no branch: every call returns true.
         */
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Provide-side key of the otpLogin view model; the static field is read without an instance.
 */
final class OtpLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.auth.presentation.otpLogin.OtpLoginViewModel";
}

/**
 * Binds-side key; its string matches the provide-side one character for character.
 */
final class OtpLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.auth.presentation.otpLogin.OtpLoginViewModel";
}

/**
 * Key module of the passwordLogin view model, built like the otpLogin one above.
 */
final class PasswordLoginViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Both passwordLogin holders name the same class, each spelling it out separately.
 */
final class PasswordLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.auth.presentation.passwordLogin.PasswordLoginViewModel";
}

final class PasswordLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.auth.presentation.passwordLogin.PasswordLoginViewModel";
}

/**
 * Last of the three auth view models; its provide returns true without a condition.
 */
final class SendOtpViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Each sendOtp key includes the whole package path, so the string is a complete class name on its
 * own.
 */
final class SendOtpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.auth.presentation.sendOtp.SendOtpViewModel";
}

final class SendOtpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.auth.presentation.sendOtp.SendOtpViewModel";
}

/**
 * First of the learn presentation view models, from the attendedCourses package.
 */
final class AttendedCoursesViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * The provide-side and binds-side keys hold one value, the attendedCourses view model's full name.
 */
final class AttendedCoursesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.attendedCourses.AttendedCoursesViewModel";
}

final class AttendedCoursesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.attendedCourses.AttendedCoursesViewModel";
}

/**
 * Key module of the contents view model in the learn presentation package.
 */
final class ContentsViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Each contents holder spells the class name separately, so a rename has to change both strings.
 */
final class ContentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.contents.ContentsViewModel";
}

final class ContentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.contents.ContentsViewModel";
}

/**
 * The package segment here is courseDetail, singular, while the class is CourseDetailsViewModel.
 */
final class CourseDetailsViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Both holders keep that singular courseDetail segment in their strings.
 */
final class CourseDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.courseDetail.CourseDetailsViewModel";
}

final class CourseDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.courseDetail.CourseDetailsViewModel";
}

/**
 * Key module of the home view model of the learn area.
 */
final class HomeViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Provide-side key of the home view model; the binds-side one below repeats it.
 */
final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.home.HomeViewModel";
}

final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.home.HomeViewModel";
}

/**
 * Key module of the lessons view model; provide returns true.
 */
final class LessonsViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Both lessons holders carry the same class name.
 */
final class LessonsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.lessons.LessonsViewModel";
}

final class LessonsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.lessons.LessonsViewModel";
}

/**
 * The video player view model sits in a package named player, not after its class.
 */
final class VideoPlayerViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Both keys use that player package path.
 */
final class VideoPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.player.VideoPlayerViewModel";
}

final class VideoPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.player.VideoPlayerViewModel";
}

/**
 * Key module of the sections view model.
 */
final class SectionsViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * The sections holders repeat one class name.
 */
final class SectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.sections.SectionsViewModel";
}

final class SectionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.sections.SectionsViewModel";
}

/**
 * teacherDetails here and teachers below are two separate view models with separate keys.
 */
final class TeacherDetailsViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Keys of the teacherDetails view model.
 */
final class TeacherDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.teacher.TeacherDetailsViewModel";
}

final class TeacherDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.teacher.TeacherDetailsViewModel";
}

/**
 * Key module of the teachers view model, the last of the learn area.
 */
final class TeachersViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Both teachers holders carry the same name.
 */
final class TeachersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.teachers.TeachersViewModel";
}

final class TeachersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.learn.presentation.teachers.TeachersViewModel";
}

/**
 * First of the app-wide view models, whose package path has no auth, learn or profile segment.
 */
final class BugReportViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Provide-side key of the bugReport view model.
 */
final class BugReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.bugReport.BugReportViewModel";
}

final class BugReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.bugReport.BugReportViewModel";
}

/**
 * Key module of the decision view model; provide returns true.
 */
final class DecisionViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Both decision holders repeat the same name.
 */
final class DecisionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.decision.DecisionViewModel";
}

final class DecisionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.decision.DecisionViewModel";
}

/**
 * Key module of the help view model.
 */
final class HelpViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Provide-side key of the help view model; the binds-side key matches it.
 */
final class HelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.help.HelpViewModel";
}

final class HelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.help.HelpViewModel";
}

/**
 * Key module of the main view model.
 */
final class MainViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Both main holders carry the same fully qualified name.
 */
final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.main.MainViewModel";
}

final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.main.MainViewModel";
}

/**
 * Key module of the next app-wide view model, whose package and class share one name.
 */
final class MyPririvikViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Its provide-side and binds-side keys repeat that one string.
 */
final class MyPririvikViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.myPririvik.MyPririvikViewModel";
}

final class MyPririvikViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.myPririvik.MyPririvikViewModel";
}

/**
 * Key module of the privacyPolicy view model.
 */
final class PrivacyPolicyViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Both privacyPolicy holders carry the same name.
 */
final class PrivacyPolicyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.privacyPolicy.PrivacyPolicyViewModel";
}

final class PrivacyPolicyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.privacyPolicy.PrivacyPolicyViewModel";
}

/**
 * Key module of the splash view model; provide returns true.
 */
final class SplashViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Provide-side key of the splash view model.
 */
final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.splash.SplashViewModel";
}

final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.splash.SplashViewModel";
}

/**
 * Key module of the storageHelp view model.
 */
final class StorageHelpViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Both storageHelp holders carry the same name.
 */
final class StorageHelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.storageHelp.StorageHelpViewModel";
}

final class StorageHelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.storageHelp.StorageHelpViewModel";
}

/**
 * Key module of the teacherRegister view model, separate from the learn area's teacher view
 * models.
 */
final class TeacherRegisterViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Its keys name the teacherRegister package of the app-wide group.
 */
final class TeacherRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.teacherRegister.TeacherRegisterViewModel";
}

final class TeacherRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.teacherRegister.TeacherRegisterViewModel";
}

/**
 * Key module of the update view model, last of the app-wide group.
 */
final class UpdateViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Both update holders carry the same name.
 */
final class UpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.update.UpdateViewModel";
}

final class UpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.presentation.update.UpdateViewModel";
}

/**
 * First of the five profile view models, from the profileChangePassword package.
 */
final class ProfileChangePasswordViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Both profileChangePassword keys repeat the full package path.
 */
final class ProfileChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.profile.presentation.profileChangePassword.ProfileChangePasswordViewModel";
}

final class ProfileChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.profile.presentation.profileChangePassword.ProfileChangePasswordViewModel";
}

/**
 * Key module of the profileDetails view model.
 */
final class ProfileDetailsViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Provide-side key of profileDetails; the binds-side one matches.
 */
final class ProfileDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.profile.presentation.profileDetails.ProfileDetailsViewModel";
}

final class ProfileDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.profile.presentation.profileDetails.ProfileDetailsViewModel";
}

/**
 * profileSetPassword here and setPassword further down are separate view models with separate
 * keys.
 */
final class ProfileSetPasswordViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Keys of the profileSetPassword view model.
 */
final class ProfileSetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.profile.presentation.profileSetPassword.ProfileSetPasswordViewModel";
}

final class ProfileSetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.profile.presentation.profileSetPassword.ProfileSetPasswordViewModel";
}

/**
 * Key module of the setName view model; provide returns true.
 */
final class SetNameViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Both setName holders carry the same name.
 */
final class SetNameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.profile.presentation.setName.SetNameViewModel";
}

final class SetNameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.profile.presentation.setName.SetNameViewModel";
}

/**
 * Last key module of the set; setPassword has its own package, apart from profileSetPassword.
 */
final class SetPasswordViewModel_HiltModules {
    static final class KeyModule {
        static boolean provide() {
            return true;
        }
    }
}

/**
 * Provide-side key of the setPassword view model.
 */
final class SetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.profile.presentation.setPassword.SetPasswordViewModel";
}

/**
 * Final binds-side holder, matching its provide-side string exactly.
 */
final class SetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static String lazyClassKeyName = "ir.pririvik.profile.presentation.setPassword.SetPasswordViewModel";
}
