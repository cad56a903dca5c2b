/*
 * Wires the app's object graph as a tree of nested components: one application-wide singleton
 * component, then activity-retained, activity, fragment, view, view-with-fragment, view-model and
 * service components, each keeping references to the components above it. Every component comes
 * from a builder-style class that rejects null inputs at the setter and missing ones at build().
 * Bindings come from switching providers: each Provider carries an integer id, and its get()
 * switches on that id, pulling dependencies lazily from fields of the enclosing components. A
 * DoubleCheck wrapper caches the first result per component instance, while unwrapped view model
 * providers construct a new object on every call.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import ir.pririvik.PririvikApp;
import ir.pririvik.auth.presentation.otpLogin.OtpLoginFragment;
import ir.pririvik.auth.presentation.otpLogin.OtpLoginViewModel;
import ir.pririvik.auth.presentation.passwordLogin.PasswordLoginFragment;
import ir.pririvik.auth.presentation.passwordLogin.PasswordLoginViewModel;
import ir.pririvik.auth.presentation.sendOtp.SendOtpFragment;
import ir.pririvik.auth.presentation.sendOtp.SendOtpViewModel;
import ir.pririvik.learn.data.local.AppDatabase;
import ir.pririvik.learn.presentation.attendedCourses.AttendedCoursesFragment;
import ir.pririvik.learn.presentation.attendedCourses.AttendedCoursesViewModel;
import ir.pririvik.learn.presentation.contents.ContentsFragment;
import ir.pririvik.learn.presentation.contents.ContentsViewModel;
import ir.pririvik.learn.presentation.courseDetail.CourseDetailsFragment;
import ir.pririvik.learn.presentation.courseDetail.CourseDetailsViewModel;
import ir.pririvik.learn.presentation.download.SystemDownloadBroadcastReceiver;
import ir.pririvik.learn.presentation.home.HomeFragment;
import ir.pririvik.learn.presentation.home.HomeViewModel;
import ir.pririvik.learn.presentation.lessons.LessonsFragment;
import ir.pririvik.learn.presentation.lessons.LessonsViewModel;
import ir.pririvik.learn.presentation.player.VideoPlayerActivity;
import ir.pririvik.learn.presentation.player.VideoPlayerViewModel;
import ir.pririvik.learn.presentation.sections.SectionsFragment;
import ir.pririvik.learn.presentation.sections.SectionsViewModel;
import ir.pririvik.learn.presentation.teacher.TeacherDetailsFragment;
import ir.pririvik.learn.presentation.teacher.TeacherDetailsViewModel;
import ir.pririvik.learn.presentation.teachers.TeachersFragment;
import ir.pririvik.learn.presentation.teachers.TeachersViewModel;
import ir.pririvik.learniaad.presentation.LearniaAdUseCases;
import ir.pririvik.presentation.bugReport.BugReportFragment;
import ir.pririvik.presentation.bugReport.BugReportViewModel;
import ir.pririvik.presentation.decision.DecisionFragment;
import ir.pririvik.presentation.decision.DecisionViewModel;
import ir.pririvik.presentation.help.HelpFragment;
import ir.pririvik.presentation.help.HelpViewModel;
import ir.pririvik.presentation.main.MainActivity;
import ir.pririvik.presentation.main.MainViewModel;
import ir.pririvik.presentation.myPririvik.MyPririvikFragment;
import ir.pririvik.presentation.myPririvik.MyPririvikViewModel;
import ir.pririvik.presentation.privacyPolicy.PrivacyPolicyFragment;
import ir.pririvik.presentation.privacyPolicy.PrivacyPolicyViewModel;
import ir.pririvik.presentation.push.service.PushReceiverService;
import ir.pririvik.presentation.splash.SplashActivity;
import ir.pririvik.presentation.splash.SplashViewModel;
import ir.pririvik.presentation.storageHelp.StorageHelpFragment;
import ir.pririvik.presentation.storageHelp.StorageHelpViewModel;
import ir.pririvik.presentation.teacherRegister.TeacherRegisterFragment;
import ir.pririvik.presentation.teacherRegister.TeacherRegisterViewModel;
import ir.pririvik.presentation.update.UpdateDialogFragment;
import ir.pririvik.presentation.update.UpdateViewModel;
import ir.pririvik.profile.presentation.profileChangePassword.ProfileChangePasswordFragment;
import ir.pririvik.profile.presentation.profileChangePassword.ProfileChangePasswordViewModel;
import ir.pririvik.profile.presentation.profileDetails.ProfileDetailsFragment;
import ir.pririvik.profile.presentation.profileDetails.ProfileDetailsViewModel;
import ir.pririvik.profile.presentation.profileSetPassword.ProfileSetPasswordFragment;
import ir.pririvik.profile.presentation.profileSetPassword.ProfileSetPasswordViewModel;
import ir.pririvik.profile.presentation.setName.SetNameFragment;
import ir.pririvik.profile.presentation.setName.SetNameViewModel;
import ir.pririvik.profile.presentation.setPassword.SetPasswordFragment;
import ir.pririvik.profile.presentation.setPassword.SetPasswordViewModel;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.matomo.sdk.Tracker;

/**
 * Holds the whole component tree as nested static classes. Callers start at builder() and reach
 * the lower components through the builder methods that each component exposes.
 */
@DaggerGenerated
@SuppressWarnings("all")
public final class DaggerAppComponent {

    /**
     * Returns a fresh Builder on each call; builders share no state, and nothing is created until
     * build() runs.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Its only input is the ApplicationContextModule, because every binding that needs the
     * application Context reads it through that module.
     */
    public static final class Builder {
        /**
         * Stays null until the setter is called, and build() refuses to proceed while it is null.
         */
        public ApplicationContextModule applicationContextModule;

        /**
         * Fails fast: checkNotNull throws a NullPointerException on a null module here instead of
         * deferring the error to build().
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Throws IllegalStateException if the module was never supplied, otherwise creates a new
         * AppComponentImpl. Calling build() twice yields two independent singleton graphs with
         * separate databases, HTTP clients and caches.
         */
        public PririvikApp_HiltComponents.SingletonC build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new AppComponentImpl(applicationContextModule);
        }

        public Builder() {
        }
    }

    /**
     * Application-scoped component. Every binding field is a DoubleCheck-wrapped
     * SwitchingProvider, so each object is created at most once, on the first get(), and then
     * reused by every lower component that reads the same field. The ids passed to
     * SwitchingProvider do not follow field order; for example appDatabaseProvider uses id 4 and
     * learnUseCasesProvider uses id 1, and only the id decides which case of
     * SwitchingProvider.get() runs.
     */
    public static final class AppComponentImpl extends PririvikApp_HiltComponents.SingletonC {
        /**
         * Single database instance from case 4. The FileEntryDao in userApiProvider (case 3) and
         * the DownloadDetailDao in downloadDaoProvider (case 21) are both obtained from it, so one
         * database backs both DAOs.
         */
        public Provider<AppDatabase> appDatabaseProvider;
        /**
         * Holds the FileEntryDao from case 3, which the user data store, home, lesson and teacher
         * repositories all receive.
         */
        public Provider<FileEntryDao> userApiProvider;
        /**
         * Holds the Gson instance from case 6. It goes to the user remote, home, lesson, teacher,
         * configurations and section API factories, to both authentication service factories, and
         * to PushReceiverService.
         */
        public Provider<Gson> userRepositoryProvider;
        /**
         * Holds the NetworkConnectionCheckerInterceptor from case 12, built from the application
         * Context. The same instance goes into both OkHttpClient instances and into the section
         * API.
         */
        public Provider<NetworkConnectionCheckerInterceptor> fileDownloaderProvider;
        public Provider<DnsSelector> dnsSelectorProvider;
        /**
         * Second OkHttpClient, from case 11, assembled only from the connection interceptor and
         * the DnsSelector. Unlike httpClientProvider it receives no TokenAuthenticator or
         * AuthenticationInterceptor, and case 10 is its only consumer.
         */
        public Provider<OkHttpClient> refreshHttpClientProvider;
        public Provider<AuthenticationApi> refreshAuthenticationServiceProvider;
        /**
         * Context produced by case 15 from the module's application Context; appDataStore() reads
         * it each time it builds an AppDataStore.
         */
        public Provider<Context> contextProvider;
        public Provider<Tracker> trackerProvider;
        public Provider<AuthenticationDataStore> authenticationDataStoreProvider;
        public Provider<AuthenticationRepository> refreshAuthenticationApiProvider;
        public Provider<TokenAuthenticator> authenticationApi2Provider;
        public Provider<AuthenticationInterceptor> authenticationInterceptorProvider;
        /**
         * Main OkHttpClient from case 7. Its first get() builds the whole token-refresh chain: the
         * TokenAuthenticator (8) needs the refresh repository (9), which needs the refresh service
         * (10) on the second client (11) and the AuthenticationDataStore (14).
         */
        public Provider<OkHttpClient> httpClientProvider;
        public Provider<AttendanceApi> userRemoteApiProvider;
        public Provider<CourseRepository> userDataStoreProvider;
        public Provider<HomeApi> homeApiProvider;
        public Provider<HomeRepository> homeRepositoryProvider;
        public Provider<DownloadDetailDao> downloadDaoProvider;
        public Provider<LessonApi> authenticationRepositoryProvider;
        public Provider<LessonRepository> lessonRepositoryProvider;
        public Provider<TeacherApi> teacherApiProvider;
        public Provider<TeacherRepository> teacherRepositoryProvider;
        public Provider<DownloadRepository> downloadRepositoryProvider;
        public Provider<LearnUseCases> learnUseCasesProvider;
        public Provider<SystemDownloader> downloadHandlerProvider;
        public Provider<ConfigurationsApi> configurationsApiProvider;
        public Provider<ConfigurationsDataStore> configurationsDataStoreProvider;
        public Provider<ConfigurationsRepository> configurationsRepositoryProvider;
        public Provider<ContentDownloadManager> contentDownloadManagerProvider;
        public Provider<AdApi> sectionApiProvider;
        public Provider<AdRepository> sectionRepositoryProvider;
        public Provider<AuthenticationApi> authenticationServiceProvider;
        public Provider<AuthenticationRepository> authenticationApiProvider;
        public Provider<ProfileApi> profileApiProvider;
        public Provider<ProfileRepository> profileRepositoryProvider;
        /**
         * Self reference handed to every SwitchingProvider and child builder, so lower components
         * always reach this instance's singleton fields.
         */
        public final AppComponentImpl component = this;
        /**
         * Kept so that cases needing the application Context can call
         * ApplicationContextModule_ProvideContextFactory.provideContext(module) directly rather
         * than going through a cached provider.
         */
        public final ApplicationContextModule module;

        /**
         * The init methods only create provider wrappers, so constructing the component allocates
         * no database, client or repository. Every field is assigned before the constructor
         * returns; that matters because each SwitchingProvider reads sibling fields such as
         * httpClientProvider when get() runs, and a field read before assignment would be null.
         */
        public AppComponentImpl(ApplicationContextModule moduleParam) {
            this.module = moduleParam;
            initGroupOne(moduleParam);
            initGroupTwo(moduleParam);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Each call returns a new service builder bound to this singleton component; the
            // service component it builds reads app-scoped bindings through that reference.
            return new ServiceComponentBuilderImpl(this.component);
        }

        /**
         * PririvikApp receives no members from this component, so this call does nothing.
         */
        @Override
        public void injectPririvikApp(PririvikApp param0) {
        }

        /**
         * Hands off to injectReceiver, which fills the receiver's download handler from the
         * app-scoped SystemDownloader.
         */
        @Override
        public void injectSystemDownloadBroadcastReceiver(SystemDownloadBroadcastReceiver injectArg) {
            this.injectReceiver(injectArg);
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Returns an empty set on every call; since no binding contributes a value, the Hilt
            // runtime keeps its default handling of a fragment's getContext().
            return ImmutableSet.of();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Returns a new builder per call; each ActivityRetainedComponentImpl built from it
            // gets its own lifecycle provider while sharing this singleton component.
            return new ActivityRetainedComponentBuilderImpl(this.component);
        }

        /**
         * Not cached: every call constructs a new AppDataStore around the shared Context. Cases 14
         * and 28 both call it and are each DoubleCheck-cached, so the authentication data store
         * and the configurations data store each wrap their own AppDataStore.
         */
        public AppDataStore appDataStore() {
            return new AppDataStore(this.contextProvider.get());
        }

        /**
         * Creates 25 provider wrappers without calling get() on any of them. The assignment order
         * is free, because a SwitchingProvider looks up its dependencies only inside get(), and by
         * then both init methods have finished. Together the two init methods cover ids 0 through
         * 35, each exactly once.
         */
        public final void initGroupOne(ApplicationContextModule moduleParam) {
            this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 4));
            this.userApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 3));
            this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 6));
            this.fileDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 12));
            this.dnsSelectorProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 13));
            this.refreshHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 11));
            this.refreshAuthenticationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 10));
            this.contextProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 15));
            this.trackerProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 16));
            this.authenticationDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 14));
            this.refreshAuthenticationApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 9));
            this.authenticationApi2Provider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 8));
            this.authenticationInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 17));
            this.httpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 7));
            this.userRemoteApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 5));
            this.userDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 2));
            this.homeApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 19));
            this.homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 18));
            this.downloadDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 21));
            this.authenticationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 22));
            this.lessonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 20));
            this.teacherApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 24));
            this.teacherRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 23));
            this.downloadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 25));
            this.learnUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 1));
        }

        /**
         * Creates the remaining 11 wrappers, ids 0 and 26 through 35. The download handler (id 0)
         * and the content download manager (id 29) both read learnUseCasesProvider from the first
         * group, so the same LearnUseCases singleton feeds both.
         */
        public final void initGroupTwo(ApplicationContextModule moduleParam) {
            this.downloadHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 0));
            this.configurationsApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 27));
            this.configurationsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 28));
            this.configurationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 26));
            this.contentDownloadManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 29));
            this.sectionApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 31));
            this.sectionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 30));
            this.authenticationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 33));
            this.authenticationApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 32));
            this.profileApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 35));
            this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this.component, 34));
        }

        /**
         * The get() here builds the SystemDownloader on first use, and with it LearnUseCases, the
         * database and the main HTTP client if they do not exist yet; later receivers reuse the
         * same handler. Returns the instance it was given.
         */
        public final SystemDownloadBroadcastReceiver injectReceiver(SystemDownloadBroadcastReceiver instance) {
            SystemDownloadBroadcastReceiver_MembersInjector.injectDownloadHandler(instance, this.downloadHandlerProvider.get());
            return instance;
        }

        /**
         * One class serves as 36 distinct providers, and the id fixed at construction decides
         * which case get() runs. It caches nothing itself, so all caching comes from the
         * DoubleCheck wrapper applied in the init methods.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final AppComponentImpl component;

            /**
             * Valid range is 0 to 35; any other value reaches the default branch and throws
             * AssertionError.
             */
            public final int providerId;

            public SwitchingProvider(AppComponentImpl componentParam, int providerIdParam) {
                this.component = componentParam;
                this.providerId = providerIdParam;
            }

            // Builds the singleton binding selected by providerId.
            @Override
            public T get() {
                // Each case takes its inputs from the component's cached providers, so calling
                // get() on a high-level binding recursively builds everything below it. Example:
                // learnUseCasesProvider.get() enters case 1, which requests cases 2, 18, 20, 23
                // and 25; case 2 in turn pulls 3 and 5, and so on down to the database (4) and
                // Gson (6). The (T) casts are unchecked, so an id paired with the wrong field type
                // fails only where the value is used.
                switch (this.providerId) {
                    case 0:
                        // The download handler takes the module's application Context directly
                        // rather than contextProvider, plus the app-scoped LearnUseCases.
                        return (T) ProvideDownloadHandlerFactory.provideDownloadHandler(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module), this.component.learnUseCasesProvider.get());
                    case 1:
                        return (T) ProvideLearnUseCasesFactory.provideLearnUseCases(this.component.userDataStoreProvider.get(), this.component.homeRepositoryProvider.get(), this.component.lessonRepositoryProvider.get(), this.component.teacherRepositoryProvider.get(), this.component.downloadRepositoryProvider.get());
                    case 2:
                        return (T) ProvideUserDataStoreFactory.provideUserDataStore(this.component.userApiProvider.get(), this.component.userRemoteApiProvider.get());
                    case 3:
                        return (T) ProvideUserApiFactory.provideUserApi(this.component.appDatabaseProvider.get());
                    case 4:
                        // The database comes from the module's application Context; cases 3 and 21
                        // both read it through appDatabaseProvider.
                        return (T) ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    case 5:
                        return (T) ProvideUserRemoteApiFactory.provideUserRemoteApi(this.component.userRepositoryProvider.get(), this.component.httpClientProvider.get());
                    case 6:
                        // Leaf binding with no inputs. Recursion through the graph stops here and
                        // at cases 4, 12, 13, 15 and 16, which need only the application Context.
                        return (T) ProvideUserRepositoryFactory.provideUserRepository();
                    case 7:
                        // The main client combines the TokenAuthenticator,
                        // AuthenticationInterceptor, connection interceptor and DnsSelector. None
                        // of those inputs depends on httpClientProvider, so building this client
                        // never asks for itself.
                        return (T) ProvideHttpClientFactory.provideHttpClient(this.component.authenticationApi2Provider.get(), this.component.authenticationInterceptorProvider.get(), this.component.fileDownloaderProvider.get(), this.component.dnsSelectorProvider.get());
                    case 8:
                        return (T) ProvideAuthenticationApi2Factory.provideAuthenticationApi2(this.component.refreshAuthenticationApiProvider.get());
                    case 9:
                        // The refresh repository uses the refresh service built on the second
                        // client together with the authentication data store; that same data store
                        // instance also feeds the AuthenticationInterceptor in case 17.
                        return (T) ProvideRefreshAuthenticationApiFactory.provideRefreshAuthenticationApi(this.component.refreshAuthenticationServiceProvider.get(), this.component.authenticationDataStoreProvider.get());
                    case 10:
                        return (T) ProvideRefreshAuthenticationServiceFactory.provideRefreshAuthenticationService(this.component.refreshHttpClientProvider.get(), this.component.userRepositoryProvider.get());
                    case 11:
                        // Reuses the cached interceptor and DnsSelector, so both OkHttpClient
                        // instances hold the same two objects.
                        return (T) ProvideRefreshHttpClientFactory.provideRefreshHttpClient(this.component.fileDownloaderProvider.get(), this.component.dnsSelectorProvider.get());
                    case 12:
                        return (T) ProvideFileDownloaderFactory.provideFileDownloader(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    case 13:
                        return (T) ProvideDnsSelectorFactory.provideDnsSelector(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    case 14:
                        // Calls appDataStore(), which builds a new AppDataStore from
                        // contextProvider, and adds the tracker. Once cached, this one data store
                        // is shared by the interceptor (17) and both AuthenticationRepository
                        // bindings (9 and 32).
                        return (T) ProvideAuthenticationDataStoreFactory.provideAuthenticationDataStore(this.component.appDataStore(), this.component.trackerProvider.get());
                    case 15:
                        return (T) ProvideAppContextFactory.provideAppContext(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    case 16:
                        // Tracker built from the application Context. It is app-scoped, so the
                        // view models, the authentication data store and the push service all
                        // receive the same instance.
                        return (T) ProvideTrackerFactory.provideTracker(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    case 17:
                        return (T) ProvideAuthenticationInterceptorFactory.provideAuthenticationInterceptor(this.component.authenticationDataStoreProvider.get());
                    case 18:
                        return (T) ProvideHomeRepositoryFactory.provideHomeRepository(this.component.userApiProvider.get(), this.component.homeApiProvider.get());
                    case 19:
                        return (T) ProvideHomeApiFactory.provideHomeApi(this.component.userRepositoryProvider.get(), this.component.httpClientProvider.get());
                    case 20:
                        // The lesson repository pairs the FileEntryDao with the LessonApi from
                        // case 22, which is held in the field named
                        // authenticationRepositoryProvider.
                        return (T) ProvideLessonRepositoryFactory.provideLessonRepository(this.component.userApiProvider.get(), this.component.authenticationRepositoryProvider.get());
                    case 21:
                        return (T) ProvideDownloadDaoFactory.provideDownloadDao(this.component.appDatabaseProvider.get());
                    case 22:
                        return (T) ProvideLessonApiFactory.provideLessonApi(this.component.userRepositoryProvider.get(), this.component.httpClientProvider.get());
                    case 23:
                        return (T) ProvideTeacherRepositoryFactory.provideTeacherRepository(this.component.userApiProvider.get(), this.component.teacherApiProvider.get());
                    case 24:
                        return (T) ProvideTeacherApiFactory.provideTeacherApi(this.component.userRepositoryProvider.get(), this.component.httpClientProvider.get());
                    case 25:
                        return (T) ProvideDownloadRepositoryFactory.provideDownloadRepository(this.component.downloadDaoProvider.get());
                    case 26:
                        // Combines the remote configurations API (27) with the configurations data
                        // store (28); every ConfigurationsUseCases in the service and view model
                        // components is built from this one repository.
                        return (T) ProvideConfigurationsRepositoryFactory.provideConfigurationsRepository(this.component.configurationsApiProvider.get(), this.component.configurationsDataStoreProvider.get());
                    case 27:
                        return (T) ProvideConfigurationsApiFactory.provideConfigurationsApi(this.component.httpClientProvider.get(), this.component.userRepositoryProvider.get());
                    case 28:
                        return (T) ProvideConfigurationsDataStoreFactory.provideConfigurationsDataStore(this.component.appDataStore());
                    case 29:
                        return (T) ProvideContentDownloadManagerFactory.provideContentDownloadManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module), this.component.learnUseCasesProvider.get());
                    case 30:
                        return (T) ProvideSectionRepositoryFactory.provideSectionRepository(this.component.sectionApiProvider.get());
                    case 31:
                        // The section API receives Gson and the connection interceptor instead of
                        // an OkHttpClient; every other API or service case receives one of the two
                        // clients.
                        return (T) ProvideSectionApiFactory.provideSectionApi(this.component.userRepositoryProvider.get(), this.component.fileDownloaderProvider.get());
                    case 32:
                        // A second AuthenticationRepository, separate from case 9: it uses the
                        // service on the main client (33) instead of the refresh client, while
                        // sharing the same data store.
                        return (T) ProvideAuthenticationApiFactory.provideAuthenticationApi(this.component.authenticationServiceProvider.get(), this.component.authenticationDataStoreProvider.get());
                    case 33:
                        return (T) ProvideAuthenticationServiceFactory.provideAuthenticationService(this.component.httpClientProvider.get(), this.component.userRepositoryProvider.get());
                    case 34:
                        return (T) ProvideProfileRepositoryFactory.provideProfileRepository(this.component.profileApiProvider.get());
                    case 35:
                        return (T) ProvideProfileApiFactory.provideProfileApi(this.component.userRepositoryProvider.get(), this.component.httpClientProvider.get());
                    default:
                        // Reached only for an id outside 0 to 35, which means a provider field was
                        // wired with an id that has no case.
                        throw new AssertionError(providerId);
                }
            }
        }
    }

    /**
     * Collects the SavedStateHandleHolder that build() requires. A null holder throws at the
     * setter and a missing one throws IllegalStateException at build().
     */
    public static final class ActivityRetainedComponentBuilderImpl implements PririvikApp_HiltComponents.ActivityRetainedC.Builder {
        public final AppComponentImpl component;

        public SavedStateHandleHolder savedStateHandleHolder;

        public ActivityRetainedComponentBuilderImpl(AppComponentImpl componentParam) {
            this.component = componentParam;
        }

        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder val) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(val);
            return this;
        }

        @Override
        public PririvikApp_HiltComponents.ActivityRetainedC build() {
            Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
            // Every call creates a new retained component, and thus a new cached lifecycle, that
            // still points to the same singleton component.
            return new ActivityRetainedComponentImpl(component, savedStateHandleHolder);
        }
    }

    /**
     * Carries the singleton and retained components down so the activity component can pass both
     * to its own children; the Activity must be set before build().
     */
    public static final class ActivityComponentBuilderImpl implements PririvikApp_HiltComponents.ActivityC.Builder {
        public final AppComponentImpl component;

        public final ActivityRetainedComponentImpl parent;

        public Activity activity;

        public ActivityComponentBuilderImpl(AppComponentImpl componentParam,
                                            ActivityRetainedComponentImpl parentParam) {
            this.component = componentParam;
            this.parent = parentParam;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity val) {
            this.activity = Preconditions.checkNotNull(val);
            return this;
        }

        @Override
        public PririvikApp_HiltComponents.ActivityC build() {
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityComponentImpl(component, parent, activity);
        }
    }

    /**
     * Needs all three ancestors because FragmentComponentImpl forwards view model factory lookups
     * to the activity component and hands all three on to view builders.
     */
    public static final class FragmentComponentBuilderImpl implements PririvikApp_HiltComponents.FragmentC.Builder {
        public final AppComponentImpl component;

        public final ActivityRetainedComponentImpl parent;

        public final ActivityComponentImpl activityComponent;

        public Fragment fragment;

        public FragmentComponentBuilderImpl(AppComponentImpl componentParam,
                                            ActivityRetainedComponentImpl parentParam,
                                            ActivityComponentImpl activityComponentParam) {
            this.component = componentParam;
            this.parent = parentParam;
            this.activityComponent = activityComponentParam;
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment val) {
            this.fragment = Preconditions.checkNotNull(val);
            return this;
        }

        @Override
        public PririvikApp_HiltComponents.FragmentC build() {
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            // Passes the ancestors in the same order the fragment component's constructor expects
            // them: singleton, retained, activity, then the fragment.
            return new FragmentComponentImpl(component, parent, activityComponent, fragment);
        }
    }

    /**
     * Builds components for views attached under a fragment, so it holds the fragment component in
     * addition to the three components above it.
     */
    public static final class ViewWithFragmentComponentBuilderImpl implements PririvikApp_HiltComponents.ViewWithFragmentC.Builder {
        public final AppComponentImpl component;

        public final ActivityRetainedComponentImpl parent;

        public final ActivityComponentImpl activityComponent;

        public final FragmentComponentImpl fragmentComponent;

        public View view;

        public ViewWithFragmentComponentBuilderImpl(AppComponentImpl componentParam,
                                                    ActivityRetainedComponentImpl parentParam,
                                                    ActivityComponentImpl activityComponentParam,
                                                    FragmentComponentImpl fragmentComponentParam) {
            this.component = componentParam;
            this.parent = parentParam;
            this.activityComponent = activityComponentParam;
            this.fragmentComponent = fragmentComponentParam;
        }

        @Override
        public ViewWithFragmentComponentBuilderImpl view(View val) {
            this.view = Preconditions.checkNotNull(val);
            return this;
        }

        @Override
        public PririvikApp_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewWithFragmentComponentImpl(component, parent, activityComponent, fragmentComponent, view);
        }
    }

    /**
     * Builds components for views attached directly under an activity; unlike the
     * view-with-fragment builder it has no fragment ancestor.
     */
    public static final class ViewComponentBuilderImpl implements PririvikApp_HiltComponents.ViewC.Builder {
        public final AppComponentImpl component;

        public final ActivityRetainedComponentImpl parent;

        public final ActivityComponentImpl activityComponent;

        public View view;

        public ViewComponentBuilderImpl(AppComponentImpl componentParam,
                                        ActivityRetainedComponentImpl parentParam,
                                        ActivityComponentImpl activityComponentParam) {
            this.component = componentParam;
            this.parent = parentParam;
            this.activityComponent = activityComponentParam;
        }

        @Override
        public ViewComponentBuilderImpl view(View val) {
            this.view = Preconditions.checkNotNull(val);
            return this;
        }

        @Override
        public PririvikApp_HiltComponents.ViewC build() {
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewComponentImpl(component, parent, activityComponent, view);
        }
    }

    /**
     * Both inputs are mandatory and checked in order at build(), so when neither was set the
     * SavedStateHandle error is the one reported.
     */
    public static final class ViewModelComponentBuilderImpl implements PririvikApp_HiltComponents.ViewModelC.Builder {
        public final AppComponentImpl component;

        public final ActivityRetainedComponentImpl parent;

        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle owner;

        public ViewModelComponentBuilderImpl(AppComponentImpl componentParam,
                                             ActivityRetainedComponentImpl parentParam) {
            this.component = componentParam;
            this.parent = parentParam;
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle val) {
            this.savedStateHandle = Preconditions.checkNotNull(val);
            return this;
        }

        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle val) {
            // Stores the lifecycle in the field named owner, which build() checks and passes as
            // the last constructor argument.
            this.owner = Preconditions.checkNotNull(val);
            return this;
        }

        @Override
        public PririvikApp_HiltComponents.ViewModelC build() {
            Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.owner, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(component, parent, savedStateHandle, owner);
        }
    }

    /**
     * Needs only the singleton component: services sit directly under the application scope, with
     * no retained or activity parent.
     */
    public static final class ServiceComponentBuilderImpl implements PririvikApp_HiltComponents.ServiceC.Builder {
        public final AppComponentImpl component;

        public Service service;

        public ServiceComponentBuilderImpl(AppComponentImpl componentParam) {
            this.component = componentParam;
        }

        @Override
        public ServiceComponentBuilderImpl service(Service val) {
            this.service = Preconditions.checkNotNull(val);
            return this;
        }

        @Override
        public PririvikApp_HiltComponents.ServiceC build() {
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceComponentImpl(component, service);
        }
    }

    /**
     * Holds one ActivityRetainedLifecycle, cached by DoubleCheck, and passes itself as parent to
     * the activity components it builds; those hand it on to view model builders, so view models
     * reach the app singletons through the same chain.
     */
    public static final class ActivityRetainedComponentImpl extends PririvikApp_HiltComponents.ActivityRetainedC {
        public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;
        public final AppComponentImpl parent;

        public final ActivityRetainedComponentImpl component = this;

        public ActivityRetainedComponentImpl(AppComponentImpl parentParam,
                                             SavedStateHandleHolder savedStateHandleHolderParam) {
            this.parent = parentParam;
            initActivityRetained(savedStateHandleHolderParam);
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Passes the singleton component first and this retained component second, matching
            // the builder's constructor order.
            return new ActivityComponentBuilderImpl(this.parent, this.component);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The first call creates the lifecycle and later calls return the same object, so
            // everything built under this retained component observes one lifecycle.
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        public final void initActivityRetained(SavedStateHandleHolder savedStateHandleHolderParam) {
            // This component has only id 0; ActivityRetainedProvider throws AssertionError for any
            // other id.
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedProvider<>(this.parent, this.component, 0));
        }

        /**
         * Same switching scheme as the singleton component's provider, reduced to a single case.
         */
        public static final class ActivityRetainedProvider<T> implements Provider<T> {
            public final AppComponentImpl parent;

            public final ActivityRetainedComponentImpl component;

            public final int providerId;

            public ActivityRetainedProvider(AppComponentImpl parentParam,
                                            ActivityRetainedComponentImpl componentParam, int providerIdParam) {
                this.parent = parentParam;
                this.component = componentParam;
                this.providerId = providerIdParam;
            }

            @Override
            public T get() {
                switch (providerId) {
                    case 0:
                        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    default:
                        throw new AssertionError(providerId);
                }
            }
        }
    }

    /**
     * Per-service component. It keeps its own cached ConfigurationsUseCases and LearnUseCases,
     * built from the same app-scoped repositories the view model component uses, so a service sees
     * the shared data layer through separate use-case objects.
     */
    public static final class ServiceComponentImpl extends PririvikApp_HiltComponents.ServiceC {
        public final AppComponentImpl parent;

        public final ServiceComponentImpl component = this;

        public Provider<ConfigurationsUseCases> configurationsUseCasesProvider;
        public Provider<LearnUseCases> learnUseCasesProvider;

        public ServiceComponentImpl(AppComponentImpl parentParam, Service serviceParam) {
            this.parent = parentParam;
            initService(serviceParam);
        }

        public final void initService(Service serviceParam) {
            // Both wrappers are DoubleCheck-cached, so repeated injections into services built
            // from this component reuse the same two use-case objects.
            this.configurationsUseCasesProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(this.parent, this.component, 0));
            this.learnUseCasesProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(this.parent, this.component, 1));
        }

        @Override
        public void injectPushReceiverService(PushReceiverService injectArg) {
            // Hands off to injectPushService, which fills all four of the service's injected
            // members.
            this.injectPushService(injectArg);
        }

        /**
         * Sets four members in order: Gson and Tracker straight from the singleton component, then
         * the two service-scoped use cases. The get() calls here may build the configurations
         * repository and the whole learn graph on first use.
         */
        public final PushReceiverService injectPushService(PushReceiverService instance) {
            PushReceiverService_MembersInjector.injectUserRepository(instance, parent.userRepositoryProvider.get());
            PushReceiverService_MembersInjector.injectTracker(instance, parent.trackerProvider.get());
            PushReceiverService_MembersInjector.injectConfigurationsUseCases(instance, this.configurationsUseCasesProvider.get());
            PushReceiverService_MembersInjector.injectLearnUseCases(instance, this.learnUseCasesProvider.get());
            return instance;
        }

        /**
         * The parent field gives access to app-scoped repositories, while component refers to the
         * owning service component.
         */
        public static final class ServiceSwitchingProvider<T> implements Provider<T> {
            public final AppComponentImpl parent;

            public final ServiceComponentImpl component;

            public final int providerId;

            public ServiceSwitchingProvider(AppComponentImpl parentParam, ServiceComponentImpl componentParam,
                                            int providerIdParam) {
                this.parent = parentParam;
                this.component = componentParam;
                this.providerId = providerIdParam;
            }

            @Override
            public T get() {
                switch (providerId) {
                    case 0:
                        // Wraps the app-scoped configurations repository; cached per service
                        // component.
                        return (T) ProvideServiceConfigurationsUseCasesFactory.provideConfigurationsUseCases(this.parent.configurationsRepositoryProvider.get());
                    case 1:
                        // Uses ProvideServiceLearnUseCasesFactory with the same five repositories
                        // as the app's case 1, so the service holds a LearnUseCases object
                        // distinct from AppComponentImpl.learnUseCasesProvider.
                        return (T) ProvideServiceLearnUseCasesFactory.provideLearnUseCases(this.parent.userDataStoreProvider.get(), this.parent.homeRepositoryProvider.get(), this.parent.lessonRepositoryProvider.get(), this.parent.teacherRepositoryProvider.get(), this.parent.downloadRepositoryProvider.get());
                    default:
                        throw new AssertionError(providerId);
                }
            }
        }
    }

    /**
     * One per activity. It does not inject activity members; its work is building fragment, view
     * and view model builders and supplying the view model key set.
     */
    public static final class ActivityComponentImpl extends PririvikApp_HiltComponents.ActivityC {
        public final AppComponentImpl component;

        public final ActivityRetainedComponentImpl parent;

        public final ActivityComponentImpl self = this;

        public ActivityComponentImpl(AppComponentImpl componentParam,
                                     ActivityRetainedComponentImpl parentParam, Activity activityParam) {
            this.component = componentParam;
            this.parent = parentParam;
        }

        /**
         * This method, like the SplashActivity and VideoPlayerActivity ones below, is empty, so
         * those activities receive no members from this component.
         */
        @Override
        public void injectMainActivity(MainActivity injectArg) {
        }

        @Override
        public void injectSplashActivity(SplashActivity injectArg) {
        }

        @Override
        public void injectVideoPlayerActivity(VideoPlayerActivity injectArg) {
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes itself as the activity ancestor so the fragment component can later forward
            // view model factory lookups back here.
            return new FragmentComponentBuilderImpl(this.component, this.parent, this.self);
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Each call returns a new builder, so each ViewModelComponentImpl built through it
            // gets its own use-case caches.
            return new ViewModelComponentBuilderImpl(this.component, this.parent);
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Pairs the view model key set with a fresh ViewModelComponentBuilderImpl; the key set
            // names the view model classes Hilt can create, and the builder makes a
            // ViewModelComponentImpl when one is needed.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.component, this.parent));
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilderImpl(this.component, this.parent, this.self);
        }

        @Override
        public Map getViewModelKeys() {
            // Lists 27 view model classes by class-name string, and LazyClassKeyMap matches those
            // strings against classes only at lookup time. The expected size of 27 matches the
            // number of puts, and getHiltViewModelMap() in ViewModelComponentImpl covers the same
            // 27 view models.
            return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(27).put(AttendedCoursesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AttendedCoursesViewModel_HiltModules.KeyModule.provide()).put(BugReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BugReportViewModel_HiltModules.KeyModule.provide()).put(ContentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ContentsViewModel_HiltModules.KeyModule.provide()).put(CourseDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CourseDetailsViewModel_HiltModules.KeyModule.provide())
                    .put(DecisionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DecisionViewModel_HiltModules.KeyModule.provide()).put(HelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HelpViewModel_HiltModules.KeyModule.provide()).put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide()).put(LessonsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LessonsViewModel_HiltModules.KeyModule.provide()).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide())
                    .put(MyPririvikViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyPririvikViewModel_HiltModules.KeyModule.provide()).put(OtpLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OtpLoginViewModel_HiltModules.KeyModule.provide()).put(PasswordLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PasswordLoginViewModel_HiltModules.KeyModule.provide()).put(PrivacyPolicyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PrivacyPolicyViewModel_HiltModules.KeyModule.provide()).put(ProfileChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileChangePasswordViewModel_HiltModules.KeyModule.provide())
                    .put(ProfileDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileDetailsViewModel_HiltModules.KeyModule.provide()).put(ProfileSetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileSetPasswordViewModel_HiltModules.KeyModule.provide()).put(SectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SectionsViewModel_HiltModules.KeyModule.provide()).put(SendOtpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SendOtpViewModel_HiltModules.KeyModule.provide()).put(SetNameViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SetNameViewModel_HiltModules.KeyModule.provide())
                    .put(SetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SetPasswordViewModel_HiltModules.KeyModule.provide()).put(SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SplashViewModel_HiltModules.KeyModule.provide()).put(StorageHelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StorageHelpViewModel_HiltModules.KeyModule.provide()).put(TeacherDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TeacherDetailsViewModel_HiltModules.KeyModule.provide()).put(TeacherRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TeacherRegisterViewModel_HiltModules.KeyModule.provide())
                    .put(TeachersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TeachersViewModel_HiltModules.KeyModule.provide()).put(UpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UpdateViewModel_HiltModules.KeyModule.provide()).put(VideoPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VideoPlayerViewModel_HiltModules.KeyModule.provide()).build());
        }
    }

    /**
     * Has no bindings or inject methods of its own; it keeps references to its three ancestors.
     */
    public static final class ViewComponentImpl extends PririvikApp_HiltComponents.ViewC {
        public final AppComponentImpl component;

        public final ActivityRetainedComponentImpl parent;

        public final ActivityComponentImpl activityComponent;

        public final ViewComponentImpl self = this;

        public ViewComponentImpl(AppComponentImpl componentParam,
                                 ActivityRetainedComponentImpl parentParam,
                                 ActivityComponentImpl activityComponentParam, View viewParam) {
            this.component = componentParam;
            this.parent = parentParam;
            this.activityComponent = activityComponentParam;
        }
    }

    /**
     * Like ViewComponentImpl but also keeps the fragment component it was built under; it declares
     * no bindings of its own.
     */
    public static final class ViewWithFragmentComponentImpl extends PririvikApp_HiltComponents.ViewWithFragmentC {
        public final AppComponentImpl component;

        public final ActivityRetainedComponentImpl parent;

        public final ActivityComponentImpl activityComponent;

        public final FragmentComponentImpl fragmentComponent;

        public final ViewWithFragmentComponentImpl self = this;

        public ViewWithFragmentComponentImpl(AppComponentImpl componentParam,
                                             ActivityRetainedComponentImpl parentParam,
                                             ActivityComponentImpl activityComponentParam,
                                             FragmentComponentImpl fragmentComponentParam, View viewParam) {
            this.component = componentParam;
            this.parent = parentParam;
            this.activityComponent = activityComponentParam;
            this.fragmentComponent = fragmentComponentParam;
        }
    }

    /**
     * Shared helper bindings (learn, configurations, authentication and profile use cases and the
     * two section bindings) are DoubleCheck-cached, so all view models built from one instance
     * share them. The 27 view model providers are not cached, so every get() constructs a new view
     * model.
     */
    public static final class ViewModelComponentImpl extends PririvikApp_HiltComponents.ViewModelC {
        public final AppComponentImpl component;

        public final ActivityRetainedComponentImpl parent;

        public final ViewModelComponentImpl viewModelComponent = this;

        public Provider<LearnUseCases> learnUseCasesProvider;
        public Provider<ConfigurationsUseCases> configurationsUseCasesProvider;
        public Provider<AttendedCoursesViewModel> attendedCoursesViewModelProvider;
        public Provider<BugReportViewModel> bugReportViewModelProvider;
        /**
         * Case 6 builds this LearniaAdUseCases from the app-scoped section repository, and case 5
         * turns it into the value of sectionUseCasesProvider, which the contents and lessons view
         * models receive.
         */
        public Provider<LearniaAdUseCases> sectionServiceProvider;
        public Provider<LearniaAdProvider> sectionUseCasesProvider;
        public Provider<ContentsViewModel> contentsViewModelProvider;
        public Provider<CourseDetailsViewModel> courseDetailsViewModelProvider;
        public Provider<AuthenticationUseCases> authenticationUseCasesProvider;
        public Provider<DecisionViewModel> decisionViewModelProvider;
        public Provider<HelpViewModel> helpViewModelProvider;
        public Provider<HomeViewModel> homeViewModelProvider;
        public Provider<LessonsViewModel> lessonsViewModelProvider;
        public Provider<MainViewModel> mainViewModelProvider;
        public Provider<ProfileUseCases> profileUseCasesProvider;
        public Provider<MyPririvikViewModel> myPririvikViewModelProvider;
        public Provider<OtpLoginViewModel> otpLoginViewModelProvider;
        public Provider<PasswordLoginViewModel> passwordLoginViewModelProvider;
        public Provider<PrivacyPolicyViewModel> privacyPolicyViewModelProvider;
        public Provider<ProfileChangePasswordViewModel> profileChangePasswordViewModelProvider;
        public Provider<ProfileDetailsViewModel> profileDetailsViewModelProvider;
        public Provider<ProfileSetPasswordViewModel> profileSetPasswordViewModelProvider;
        public Provider<SectionsViewModel> sectionsViewModelProvider;
        public Provider<SendOtpViewModel> sendOtpViewModelProvider;
        public Provider<SetNameViewModel> setNameViewModelProvider;
        public Provider<SetPasswordViewModel> setPasswordViewModelProvider;
        public Provider<SplashViewModel> splashViewModelProvider;
        public Provider<StorageHelpViewModel> storageHelpViewModelProvider;
        public Provider<TeacherDetailsViewModel> teacherDetailsViewModelProvider;
        public Provider<TeacherRegisterViewModel> teacherRegisterViewModelProvider;
        public Provider<TeachersViewModel> teachersViewModelProvider;
        public Provider<UpdateViewModel> updateViewModelProvider;
        public Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

        /**
         * Stores its ancestors, then runs both init methods; as in the singleton component, every
         * provider field is assigned before any view model can be requested.
         */
        public ViewModelComponentImpl(AppComponentImpl componentParam,
                                      ActivityRetainedComponentImpl parentParam, SavedStateHandle savedStateHandleParam,
                                      ViewModelLifecycle owner) {
            this.component = componentParam;
            this.parent = parentParam;
            initGroupOne(savedStateHandleParam, owner);
            initGroupTwo(savedStateHandleParam, owner);
        }

        @Override
        public Map getHiltViewModelMap() {
            // Maps each view model's class-name key to its uncached provider, so a lookup returns
            // a Provider and the caller decides when to construct. Example: the SplashViewModel
            // key yields splashViewModelProvider (id 26), whose get() builds a new SplashViewModel
            // from the cached ConfigurationsUseCases.
            return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(27).put(AttendedCoursesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, attendedCoursesViewModelProvider).put(BugReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, bugReportViewModelProvider).put(ContentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, contentsViewModelProvider).put(CourseDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, courseDetailsViewModelProvider).put(DecisionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, decisionViewModelProvider).put(HelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, helpViewModelProvider).put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, homeViewModelProvider)
                    .put(LessonsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, lessonsViewModelProvider).put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainViewModelProvider).put(MyPririvikViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, myPririvikViewModelProvider).put(OtpLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, otpLoginViewModelProvider).put(PasswordLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, passwordLoginViewModelProvider).put(PrivacyPolicyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, privacyPolicyViewModelProvider).put(ProfileChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, profileChangePasswordViewModelProvider)
                    .put(ProfileDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, profileDetailsViewModelProvider).put(ProfileSetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, profileSetPasswordViewModelProvider).put(SectionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sectionsViewModelProvider).put(SendOtpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sendOtpViewModelProvider).put(SetNameViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, setNameViewModelProvider).put(SetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, setPasswordViewModelProvider).put(SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, splashViewModelProvider)
                    .put(StorageHelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, storageHelpViewModelProvider).put(TeacherDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, teacherDetailsViewModelProvider).put(TeacherRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, teacherRegisterViewModelProvider).put(TeachersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, teachersViewModelProvider).put(UpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, updateViewModelProvider).put(VideoPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, videoPlayerViewModelProvider).build());
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // Empty: no view model here is registered for assisted creation, so every one is
            // served from getHiltViewModelMap().
            return ImmutableMap.of();
        }

        /**
         * Creates 25 providers for ids 0 to 24, wrapping only the helper bindings in DoubleCheck.
         * The order is free here too, because dependencies are looked up only inside get().
         */
        public final void initGroupOne(SavedStateHandle savedStateHandleParam, ViewModelLifecycle owner) {
            this.learnUseCasesProvider = DoubleCheck.provider(new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 1));
            this.configurationsUseCasesProvider = DoubleCheck.provider(new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 2));
            this.attendedCoursesViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 0);
            this.bugReportViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 3);
            this.sectionServiceProvider = DoubleCheck.provider(new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 6));
            this.sectionUseCasesProvider = DoubleCheck.provider(new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 5));
            this.contentsViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 4);
            this.courseDetailsViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 7);
            this.authenticationUseCasesProvider = DoubleCheck.provider(new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 9));
            this.decisionViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 8);
            this.helpViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 10);
            this.homeViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 11);
            this.lessonsViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 12);
            this.mainViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 13);
            this.profileUseCasesProvider = DoubleCheck.provider(new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 15));
            this.myPririvikViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 14);
            this.otpLoginViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 16);
            this.passwordLoginViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 17);
            this.privacyPolicyViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 18);
            this.profileChangePasswordViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 19);
            this.profileDetailsViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 20);
            this.profileSetPasswordViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 21);
            this.sectionsViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 22);
            this.sendOtpViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 23);
            this.setNameViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 24);
        }

        /**
         * Adds the last eight view model providers, ids 25 to 32; all of them are uncached.
         */
        public final void initGroupTwo(SavedStateHandle savedStateHandleParam, ViewModelLifecycle owner) {
            this.setPasswordViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 25);
            this.splashViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 26);
            this.storageHelpViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 27);
            this.teacherDetailsViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 28);
            this.teacherRegisterViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 29);
            this.teachersViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 30);
            this.updateViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 31);
            this.videoPlayerViewModelProvider = new ViewModelSwitchingProvider<>(this.component, this.parent, this.viewModelComponent, 32);
        }

        /**
         * The module field holds the singleton AppComponentImpl and supplies app-scoped bindings
         * such as the tracker and repositories; the component field is the owning
         * ViewModelComponentImpl and supplies the cached use cases.
         */
        public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
            public final AppComponentImpl module;

            public final ActivityRetainedComponentImpl parent;

            public final ViewModelComponentImpl component;

            public final int providerId;

            public ViewModelSwitchingProvider(AppComponentImpl moduleParam,
                                              ActivityRetainedComponentImpl parentParam,
                                              ViewModelComponentImpl componentParam, int providerIdParam) {
                this.module = moduleParam;
                this.parent = parentParam;
                this.component = componentParam;
                this.providerId = providerIdParam;
            }

            // Builds the view model or view-model-scoped binding selected by providerId.
            @Override
            public T get() {
                // Example: homeViewModelProvider.get() reaches case 11, which asks the component
                // for LearnUseCases (case 1, built on first call from five app-scoped
                // repositories) and ConfigurationsUseCases (case 2), then the app tracker, and
                // returns a new HomeViewModel. A second get() reuses both use cases but builds
                // another HomeViewModel.
                switch (providerId) {
                    case 0:
                        return (T) new AttendedCoursesViewModel(this.component.learnUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 1:
                        // Same five repositories as the app-scoped case 1 but a different factory;
                        // the result is cached per view model component and is a separate object
                        // from the app's LearnUseCases.
                        return (T) ProvideViewModelLearnUseCasesFactory.provideLearnUseCases(this.module.userDataStoreProvider.get(), this.module.homeRepositoryProvider.get(), this.module.lessonRepositoryProvider.get(), this.module.teacherRepositoryProvider.get(), this.module.downloadRepositoryProvider.get());
                    case 2:
                        return (T) ProvideConfigurationsUseCasesFactory.provideConfigurationsUseCases(this.module.configurationsRepositoryProvider.get());
                    case 3:
                        return (T) new BugReportViewModel(this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 4:
                        // The only view model that receives the app-scoped ContentDownloadManager;
                        // it also takes sectionUseCasesProvider, which pulls cases 5 and 6 on
                        // first use.
                        return (T) new ContentsViewModel(this.component.learnUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.module.contentDownloadManagerProvider.get(), this.component.sectionUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 5:
                        return (T) ProvideSectionUseCasesFactory.provideSectionUseCases(this.component.sectionServiceProvider.get());
                    case 6:
                        return (T) ProvideSectionServiceFactory.provideSectionService(this.module.sectionRepositoryProvider.get());
                    case 7:
                        return (T) new CourseDetailsViewModel(this.component.learnUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 8:
                        return (T) new DecisionViewModel(this.component.configurationsUseCasesProvider.get(), this.component.authenticationUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 9:
                        // Wraps the AuthenticationRepository from app case 32, the one on the main
                        // HTTP client, not the refresh repository from case 9.
                        return (T) ProvideAuthenticationUseCasesFactory.provideAuthenticationUseCases(this.module.authenticationApiProvider.get());
                    case 10:
                        return (T) new HelpViewModel(this.module.trackerProvider.get());
                    case 11:
                        return (T) new HomeViewModel(this.component.learnUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 12:
                        return (T) new LessonsViewModel(this.component.learnUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.component.sectionUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 13:
                        return (T) new MainViewModel(this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 14:
                        return (T) new MyPririvikViewModel(this.component.configurationsUseCasesProvider.get(), this.component.authenticationUseCasesProvider.get(), this.component.profileUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 15:
                        // Wraps the app-scoped profile repository; the profile, name and password
                        // view models built from this component share the result.
                        return (T) ProvideProfileUseCasesFactory.provideProfileUseCases(this.module.profileRepositoryProvider.get());
                    case 16:
                        return (T) new OtpLoginViewModel(this.component.authenticationUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 17:
                        return (T) new PasswordLoginViewModel(this.component.authenticationUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 18:
                        return (T) new PrivacyPolicyViewModel(this.module.trackerProvider.get());
                    case 19:
                        return (T) new ProfileChangePasswordViewModel(this.component.profileUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 20:
                        return (T) new ProfileDetailsViewModel(this.component.profileUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 21:
                        return (T) new ProfileSetPasswordViewModel(this.component.profileUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 22:
                        return (T) new SectionsViewModel(this.component.learnUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 23:
                        return (T) new SendOtpViewModel(this.component.authenticationUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 24:
                        return (T) new SetNameViewModel(this.component.profileUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 25:
                        return (T) new SetPasswordViewModel(this.component.profileUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 26:
                        // The only view model here built without the tracker.
                        return (T) new SplashViewModel(this.component.configurationsUseCasesProvider.get());
                    case 27:
                        return (T) new StorageHelpViewModel(this.module.trackerProvider.get());
                    case 28:
                        return (T) new TeacherDetailsViewModel(this.component.learnUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 29:
                        return (T) new TeacherRegisterViewModel(this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 30:
                        return (T) new TeachersViewModel(this.component.learnUseCasesProvider.get(), this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    case 31:
                        return (T) new UpdateViewModel(this.module.trackerProvider.get());
                    case 32:
                        return (T) new VideoPlayerViewModel(this.component.configurationsUseCasesProvider.get(), this.module.trackerProvider.get());
                    default:
                        // Reached only for an id outside 0 to 32.
                        throw new AssertionError(providerId);
                }
            }
        }
    }

    /**
     * One per fragment. None of its 24 inject methods sets any member, so fragments receive
     * nothing by member injection here, and their view models come through
     * getHiltInternalFactoryFactory().
     */
    public static final class FragmentComponentImpl extends PririvikApp_HiltComponents.FragmentC {
        public final AppComponentImpl component;

        public final ActivityRetainedComponentImpl parent;

        public final ActivityComponentImpl activityComponent;

        public final FragmentComponentImpl self = this;

        public FragmentComponentImpl(AppComponentImpl componentParam,
                                     ActivityRetainedComponentImpl parentParam,
                                     ActivityComponentImpl activityComponentParam, Fragment fragmentParam) {
            this.component = componentParam;
            this.parent = parentParam;
            this.activityComponent = activityComponentParam;
        }

        @Override
        public void injectDecisionFragment(DecisionFragment injectArg) {
        }

        @Override
        public void injectSendOtpFragment(SendOtpFragment injectArg) {
        }

        @Override
        public void injectSetNameFragment(SetNameFragment injectArg) {
        }

        @Override
        public void injectSetPasswordFragment(SetPasswordFragment injectArg) {
        }

        @Override
        public void injectStorageHelpFragment(StorageHelpFragment injectArg) {
        }

        @Override
        public void injectProfileChangePasswordFragment(ProfileChangePasswordFragment injectArg) {
        }

        @Override
        public void injectPrivacyPolicyFragment(PrivacyPolicyFragment injectArg) {
        }

        @Override
        public void injectHelpFragment(HelpFragment injectArg) {
        }

        @Override
        public void injectHomeFragment(HomeFragment injectArg) {
        }

        @Override
        public void injectProfileSetPasswordFragment(ProfileSetPasswordFragment injectArg) {
        }

        @Override
        public void injectPasswordLoginFragment(PasswordLoginFragment injectArg) {
        }

        @Override
        public void injectTeacherRegisterFragment(TeacherRegisterFragment injectArg) {
        }

        @Override
        public void injectTeacherDetailsFragment(TeacherDetailsFragment injectArg) {
        }

        @Override
        public void injectTeachersFragment(TeachersFragment injectArg) {
        }

        @Override
        public void injectUpdateDialogFragment(UpdateDialogFragment injectArg) {
        }

        @Override
        public void injectSectionsFragment(SectionsFragment injectArg) {
        }

        @Override
        public void injectAttendedCoursesFragment(AttendedCoursesFragment injectArg) {
        }

        @Override
        public void injectBugReportFragment(BugReportFragment injectArg) {
        }

        @Override
        public void injectContentsFragment(ContentsFragment injectArg) {
        }

        @Override
        public void injectLessonsFragment(LessonsFragment injectArg) {
        }

        @Override
        public void injectProfileDetailsFragment(ProfileDetailsFragment injectArg) {
        }

        @Override
        public void injectMyPririvikFragment(MyPririvikFragment injectArg) {
        }

        @Override
        public void injectCourseDetailsFragment(CourseDetailsFragment injectArg) {
        }

        @Override
        public void injectOtpLoginFragment(OtpLoginFragment injectArg) {
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Forwards to the activity component, so fragment-owned view models use the same
            // 27-key set; each call still gets a new factory object and a new view model builder.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Passes itself as the fragment ancestor, so views created under a fragment keep a
            // link to it as well as to the activity, retained and singleton components.
            return new ViewWithFragmentComponentBuilderImpl(component, parent, activityComponent, self);
        }
    }
}
