/*
 * Declares the abstract component classes of the app's Hilt graph, one for each Android scope, and
 * the injector interfaces each scope must serve. The singleton component is the root. The
 * activity-retained component hangs off it and parents both the activity and view-model
 * components. The activity component parents the fragment and view components, and fragments
 * parent view-with-fragment components, while services hang off the singleton. Each nested Builder
 * is what a component manager uses to create that child. An injected activity, fragment or service
 * is reached by casting its component to the injector interface listed on the matching class here.
 */
package unnamed;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import ir.pririvik.PririvikApp_GeneratedInjector;
import ir.pririvik.auth.presentation.otpLogin.OtpLoginFragment_GeneratedInjector;
import ir.pririvik.auth.presentation.passwordLogin.PasswordLoginFragment_GeneratedInjector;
import ir.pririvik.auth.presentation.sendOtp.SendOtpFragment_GeneratedInjector;
import ir.pririvik.learn.presentation.attendedCourses.AttendedCoursesFragment_GeneratedInjector;
import ir.pririvik.learn.presentation.contents.ContentsFragment_GeneratedInjector;
import ir.pririvik.learn.presentation.courseDetail.CourseDetailsFragment_GeneratedInjector;
import ir.pririvik.learn.presentation.home.HomeFragment_GeneratedInjector;
import ir.pririvik.learn.presentation.lessons.LessonsFragment_GeneratedInjector;
import ir.pririvik.learn.presentation.sections.SectionsFragment_GeneratedInjector;
import ir.pririvik.learn.presentation.teacher.TeacherDetailsFragment_GeneratedInjector;
import ir.pririvik.learn.presentation.teachers.TeachersFragment_GeneratedInjector;
import ir.pririvik.presentation.bugReport.BugReportFragment_GeneratedInjector;
import ir.pririvik.presentation.decision.DecisionFragment_GeneratedInjector;
import ir.pririvik.presentation.help.HelpFragment_GeneratedInjector;
import ir.pririvik.presentation.myPririvik.MyPririvikFragment_GeneratedInjector;
import ir.pririvik.presentation.privacyPolicy.PrivacyPolicyFragment_GeneratedInjector;
import ir.pririvik.presentation.push.service.PushReceiverService_GeneratedInjector;
import ir.pririvik.presentation.splash.SplashActivity_GeneratedInjector;
import ir.pririvik.presentation.update.UpdateDialogFragment_GeneratedInjector;
import ir.pririvik.presentation.storageHelp.StorageHelpFragment_GeneratedInjector;
import ir.pririvik.presentation.teacherRegister.TeacherRegisterFragment_GeneratedInjector;
import ir.pririvik.profile.presentation.profileChangePassword.ProfileChangePasswordFragment_GeneratedInjector;
import ir.pririvik.profile.presentation.profileDetails.ProfileDetailsFragment_GeneratedInjector;
import ir.pririvik.profile.presentation.profileSetPassword.ProfileSetPasswordFragment_GeneratedInjector;
import ir.pririvik.profile.presentation.setName.SetNameFragment_GeneratedInjector;
import ir.pririvik.profile.presentation.setPassword.SetPasswordFragment_GeneratedInjector;

/**
 * The component types DaggerAppComponent implements, as Hilt generates them: each names the entry points of its
 * scope and the Hilt runtime's entry-point interfaces that the component managers cast it to.
 */
public final class PririvikApp_HiltComponents {
    /**
     * The private constructor keeps the class from being instantiated; it only groups the nested
     * component types.
     */
    private PririvikApp_HiltComponents() {
    }

    /**
     * Application-wide root. It builds activity-retained components and service components,
     * supplies the FragmentGetContextFix flag, injects PririvikApp and also serves
     * DownloadReceiverInjector from singleton scope.
     */
    public abstract static class SingletonC implements SingletonComponent, GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            PririvikApp_GeneratedInjector,
            DownloadReceiverInjector {
    }

    /**
     * Outlives configuration changes of its activity. It creates the activity components and
     * exposes the retained lifecycle, so objects held here survive a recreated activity.
     */
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * The retained-component manager uses this builder to create the component from the
         * singleton.
         */
        public interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Per-activity component. It supplies the default view-model factories to activities, builds
     * the fragment and view components, injects MainActivity and SplashActivity, and also
     * implements VideoPlayerActivityComponent.
     */
    public abstract static class ActivityC implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            MainActivity_GeneratedInjector,
            SplashActivity_GeneratedInjector,
            VideoPlayerActivityComponent {
        /**
         * The activity component manager uses this builder to create one component for each
         * activity instance.
         */
        public interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Per-fragment component, child of the activity component. Each listed injector lets one
     * fragment type receive its fields. It also gives fragments their view-model factories and
     * builds the components for views inside fragments.
     */
    public abstract static class FragmentC implements FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            AttendedCoursesFragment_GeneratedInjector,
            BugReportFragment_GeneratedInjector,
            ContentsFragment_GeneratedInjector,
            CourseDetailsFragment_GeneratedInjector,
            DecisionFragment_GeneratedInjector,
            HelpFragment_GeneratedInjector,
            HomeFragment_GeneratedInjector,
            LessonsFragment_GeneratedInjector,
            MyPririvikFragment_GeneratedInjector,
            OtpLoginFragment_GeneratedInjector,
            PasswordLoginFragment_GeneratedInjector,
            PrivacyPolicyFragment_GeneratedInjector,
            ProfileChangePasswordFragment_GeneratedInjector,
            ProfileDetailsFragment_GeneratedInjector,
            ProfileSetPasswordFragment_GeneratedInjector,
            SectionsFragment_GeneratedInjector,
            SendOtpFragment_GeneratedInjector,
            SetNameFragment_GeneratedInjector,
            SetPasswordFragment_GeneratedInjector,
            StorageHelpFragment_GeneratedInjector,
            TeacherDetailsFragment_GeneratedInjector,
            TeacherRegisterFragment_GeneratedInjector,
            TeachersFragment_GeneratedInjector,
            UpdateDialogFragment_GeneratedInjector {
        /**
         * The fragment component manager uses this builder to create one component for each
         * fragment instance.
         */
        public interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Component for views attached directly to an activity. It lists no injector interface, so no
     * view class is injected at this scope.
     */
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        public interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Component for views inside a fragment. It can reach fragment-scoped bindings but, like the
     * view component, lists no injector interface.
     */
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        public interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Holds view-model dependencies. Its factories entry point gives HiltViewModelFactory the
     * providers it uses to build each view model.
     */
    public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        public interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Per-service component, child of the singleton; it injects PushReceiverService.
     */
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
            PushReceiverService_GeneratedInjector {
        /**
         * The service component manager uses this builder to create one component for each service
         * instance.
         */
        public interface Builder extends ServiceComponentBuilder {
        }
    }
}
