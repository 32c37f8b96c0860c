/*
 * Declares the Dagger component tree that Hilt uses for this app. SingletonC is the root, and each
 * nested builder module makes the subcomponent it names a child of whichever component installs
 * it. The tree runs SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC
 * and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC. A parent's
 * bindings are visible to all its descendants, but not the reverse. The *_GeneratedInjector
 * interfaces each component implements decide which app classes are injected from that component.
 */
package com.evbeno.pagem.di;

import com.evbeno.pagem.activities.AddPageeActivity_GeneratedInjector;
import com.evbeno.pagem.activities.DirectoryActivity_GeneratedInjector;
import com.evbeno.pagem.activities.FullScreenAlertActivity_GeneratedInjector;
import com.evbeno.pagem.activities.MainActivity_GeneratedInjector;
import com.evbeno.pagem.activities.TermsActivity_GeneratedInjector;
import com.evbeno.pagem.activities.ViewBusinessActivity_GeneratedInjector;
import com.evbeno.pagem.activities.ViewGroupActivity_GeneratedInjector;
import com.evbeno.pagem.activities.ViewPageeActivity_GeneratedInjector;
import com.evbeno.pagem.addPageeToGroup.AddPageeToGroupActivity_GeneratedInjector;
import com.evbeno.pagem.addPageeToGroup.AddPageeToGroupViewModel_HiltModules;
import com.evbeno.pagem.fragments.DirectoryFragment_GeneratedInjector;
import com.evbeno.pagem.fragments.HistoryFragment_GeneratedInjector;
import com.evbeno.pagem.login.LoginActivity_GeneratedInjector;
import com.evbeno.pagem.login.LoginViewModel_HiltModules;
import com.evbeno.pagem.moreview.MoreFragment_GeneratedInjector;
import com.evbeno.pagem.moreview.MoreViewModel_HiltModules;
import com.evbeno.pagem.moreview.SnoozeViewModel_HiltModules;
import com.evbeno.pagem.notifications.FirebaseMessagingServiceImpl_GeneratedInjector;
import com.evbeno.pagem.notifications.PushyNotificationReceiver_GeneratedInjector;
import com.evbeno.pagem.receivers.AlertNotificationButtonReceiver_GeneratedInjector;
import com.evbeno.pagem.viewmodels.AddPageeViewModel_HiltModules;
import com.evbeno.pagem.viewmodels.FullScreenAlertViewModel_HiltModules;
import com.evbeno.pagem.viewmodels.HistoryViewModel_HiltModules;
import com.evbeno.pagem.viewmodels.PageeViewModel_HiltModules;
import com.evbeno.pagem.viewmodels.SplashViewModel_HiltModules;
import com.evbeno.pagem.viewmodels.TermsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MyApp_HiltComponents {
    /**
     * Only a namespace for the nested types, so it is never instantiated.
     */
    private MyApp_HiltComponents() {
    }

    /**
     * Leaf of the tree and a child of FragmentC. It installs no modules, so it sees only what
     * FragmentC and its ancestors bind.
     */
    @Subcomponent
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {}
    }

    /**
     * Built once per fragment from the FragmentC.Builder that ActivityC exposes. The three
     * fragment injectors let DirectoryFragment, HistoryFragment and MoreFragment receive activity,
     * retained and singleton bindings. FragmentEntryPoint lets a fragment fetch its default view
     * model factory. The builder entry point, together with ViewWithFragmentCBuilderModule, lets
     * views under the fragment open ViewWithFragmentC.
     */
    @Subcomponent(
            modules = ViewWithFragmentCBuilderModule.class
    )
    public static abstract class FragmentC implements DirectoryFragment_GeneratedInjector, HistoryFragment_GeneratedInjector, MoreFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {}
    }

    /**
     * Child of ActivityC for views that need only activity-level bindings. It lists no view
     * injector, so no app view is injected from this component.
     */
    @Subcomponent
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {}
    }

    /**
     * Created per view model from the ViewModelC.Builder that ActivityRetainedC exposes, so it
     * sees retained and singleton bindings. Each BindsModule here pairs with a KeyModule of the
     * same view model in ActivityRetainedC, and HiltViewModelFactory's entry point reads from
     * both. Keep the two lists in step when a view model is added or removed. ViewModelModule adds
     * the ConnectivityManager and Handler these view models can take.
     */
    @Subcomponent(
            modules = {
                    AddPageeToGroupViewModel_HiltModules.BindsModule.class,
                    AddPageeViewModel_HiltModules.BindsModule.class,
                    FullScreenAlertViewModel_HiltModules.BindsModule.class,
                    HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
                    HistoryViewModel_HiltModules.BindsModule.class,
                    LoginViewModel_HiltModules.BindsModule.class,
                    MoreViewModel_HiltModules.BindsModule.class,
                    PageeViewModel_HiltModules.BindsModule.class,
                    SnoozeViewModel_HiltModules.BindsModule.class,
                    SplashViewModel_HiltModules.BindsModule.class,
                    TermsViewModel_HiltModules.BindsModule.class,
                    ViewModelModule.class
            }
    )
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {}
    }

    /**
     * One per activity, built from the ActivityC.Builder that ActivityRetainedC exposes, so
     * activity bindings sit alongside the retained ones. The ten activity injectors name the
     * activities injected here. The entry points and the FragmentC and ViewC builder modules let
     * Hilt's component managers open fragment and view components under this activity, and give
     * activities their default view model factory.
     */
    @Subcomponent(
            modules = {
                    HiltWrapper_ActivityModule.class,
                    HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
                    FragmentCBuilderModule.class,
                    ViewCBuilderModule.class
            }
    )
    public static abstract class ActivityC implements AddPageeActivity_GeneratedInjector, DirectoryActivity_GeneratedInjector, FullScreenAlertActivity_GeneratedInjector, MainActivity_GeneratedInjector, TermsActivity_GeneratedInjector, ViewBusinessActivity_GeneratedInjector, ViewGroupActivity_GeneratedInjector, ViewPageeActivity_GeneratedInjector, AddPageeToGroupActivity_GeneratedInjector, LoginActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {}
    }

    @Subcomponent(
            modules = {
                    AddPageeToGroupViewModel_HiltModules.KeyModule.class,
                    AddPageeViewModel_HiltModules.KeyModule.class,
                    FullScreenAlertViewModel_HiltModules.KeyModule.class,
                    HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
                    HiltWrapper_SavedStateHandleModule.class,
                    HistoryViewModel_HiltModules.KeyModule.class,
                    LoginViewModel_HiltModules.KeyModule.class,
                    MoreViewModel_HiltModules.KeyModule.class,
                    ActivityCBuilderModule.class,
                    ViewModelCBuilderModule.class,
                    PageeViewModel_HiltModules.KeyModule.class,
                    SnoozeViewModel_HiltModules.KeyModule.class,
                    SplashViewModel_HiltModules.KeyModule.class,
                    TermsViewModel_HiltModules.KeyModule.class
            }
    )
    @dagger.hilt.android.scopes.ActivityRetainedScoped
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {}
    }

    /**
     * Per-service child of SingletonC. Only FirebaseMessagingServiceImpl is injected here, so it
     * sees singleton bindings but nothing at activity level.
     */
    @Subcomponent
    public static abstract class ServiceC implements FirebaseMessagingServiceImpl_GeneratedInjector, ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {}
    }

    @Component(
            modules = {
                    AppModule.class,
                    ApplicationContextModule.class,
                    HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
                    InterfaceModule.class,
                    ActivityRetainedCBuilderModule.class,
                    ServiceCBuilderModule.class
            }
    )
    @Singleton
    public static abstract class SingletonC implements MyApp_GeneratedInjector, PushyNotificationReceiver_GeneratedInjector, AlertNotificationButtonReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {}

    @dagger.Module(
            subcomponents = ViewWithFragmentC.class
    )
    interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Installed by ActivityC, which makes FragmentC its child.
     */
    @dagger.Module(
            subcomponents = FragmentC.class
    )
    interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Installed by ActivityC, which makes ViewC its child.
     */
    @dagger.Module(
            subcomponents = ViewC.class
    )
    interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Installed by ActivityRetainedC, so view model components are built under the retained
     * component rather than under each activity instance.
     */
    @dagger.Module(
            subcomponents = ViewModelC.class
    )
    interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Installed by ActivityRetainedC, which makes ActivityC its child.
     */
    @dagger.Module(
            subcomponents = ActivityC.class
    )
    interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Installed by SingletonC, which makes ActivityRetainedC its child.
     */
    @dagger.Module(
            subcomponents = ActivityRetainedC.class
    )
    interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Installed by SingletonC, which makes ServiceC its child.
     */
    @dagger.Module(
            subcomponents = ServiceC.class
    )
    interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
}
