/*
 * Declares the app's Dagger component tree: SingletonC is the root, ActivityRetainedC and ServiceC
 * are its children, ActivityC and ViewModelC sit under ActivityRetainedC, FragmentC and ViewC sit
 * under ActivityC, and ViewWithFragmentC sits under FragmentC. A parent gains a child by
 * installing that child's builder module. That module's subcomponents attribute makes the link,
 * and its @Binds exposes the child's Builder as the matching Hilt builder type. Hilt's component
 * managers reach those builders through the entry-point interfaces each parent implements, and the
 * injector interfaces give each component inject methods for the classes it serves.
 */
package id.selsaro.plus;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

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
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import id.selsaro.plus.di.ApiModule;
import id.selsaro.plus.di.AppModule;
import id.selsaro.plus.di.DatabaseModule;
import id.selsaro.plus.service.download.DownloadRequestWorker_HiltModule;
import id.selsaro.plus.service.firebase.FcmService_GeneratedInjector;
import id.selsaro.plus.ui.base.BaseActivity;
import id.selsaro.plus.ui.base.BaseActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.account.AccountViewModel_HiltModules;
import id.selsaro.plus.ui.component.account.details.AccountActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.account.update.UpdateAccountActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.collection.CollectionCaseFragment_GeneratedInjector;
import id.selsaro.plus.ui.component.comment.CommentActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.comment.CommentFragment_GeneratedInjector;
import id.selsaro.plus.ui.component.comment.CommentViewModel_HiltModules;
import id.selsaro.plus.ui.component.content.ContentViewModel_HiltModules;
import id.selsaro.plus.ui.component.content.catalogue.CatalogueActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.content.featured.FeaturedActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.content.library.LibraryActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.content.popular.PopularActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.download.DownloadViewModel_HiltModules;
import id.selsaro.plus.ui.component.download.details.DownloadActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.download.offline.DownloadOfflineActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.download.selection.DownloadSelectionActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.legal.LegalActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.main.MainActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.main.MainViewModel_HiltModules;
import id.selsaro.plus.ui.component.main.account.AccountFragment_GeneratedInjector;
import id.selsaro.plus.ui.component.main.community.CommunityFragment_GeneratedInjector;
import id.selsaro.plus.ui.component.main.home.HomeFragment_GeneratedInjector;
import id.selsaro.plus.ui.component.main.library.LibraryFragment_GeneratedInjector;
import id.selsaro.plus.ui.component.main.library.LibraryViewModel_HiltModules;
import id.selsaro.plus.ui.component.main.library.bookmark.BookmarkFragment_GeneratedInjector;
import id.selsaro.plus.ui.component.main.library.collection.CollectionFragment_GeneratedInjector;
import id.selsaro.plus.ui.component.main.library.download.DownloadFragment_GeneratedInjector;
import id.selsaro.plus.ui.component.main.library.history.HistoryFragment_GeneratedInjector;
import id.selsaro.plus.ui.component.main.news.NewsFragment_GeneratedInjector;
import id.selsaro.plus.ui.component.main.news.NewsViewModel_HiltModules;
import id.selsaro.plus.ui.component.main.news.content.ContentFragment_GeneratedInjector;
import id.selsaro.plus.ui.component.notification.NotificationActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.notification.NotificationViewModel_HiltModules;
import id.selsaro.plus.ui.component.premium.PremiumFragment_GeneratedInjector;
import id.selsaro.plus.ui.component.product.ProductActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.product.ProductViewModel_HiltModules;
import id.selsaro.plus.ui.component.purchase.PurchaseViewModel_HiltModules;
import id.selsaro.plus.ui.component.purchase.details.PurchaseActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.purchase.list.PurchaseListActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.reader.ReaderActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.reader.ReaderViewModel_HiltModules;
import id.selsaro.plus.ui.component.reply.ReplyActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.reply.ReplyFragment_GeneratedInjector;
import id.selsaro.plus.ui.component.reply.ReplyViewModel_HiltModules;
import id.selsaro.plus.ui.component.report.ReportActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.report.ReportViewModel_HiltModules;
import id.selsaro.plus.ui.component.search.SearchActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.search.SearchViewModel_HiltModules;
import id.selsaro.plus.ui.component.series.SeriesActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.series.SeriesViewModel_HiltModules;
import id.selsaro.plus.ui.component.settings.SettingsActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.sign_in.SignInActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.sign_in.SignInViewModel_HiltModules;
import id.selsaro.plus.ui.component.splash.SplashActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.splash.SplashViewModel_HiltModules;
import id.selsaro.plus.ui.component.updater.UpdaterActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.user.UserViewModel_HiltModules;
import id.selsaro.plus.ui.component.user.list.UserListActivity_GeneratedInjector;
import id.selsaro.plus.ui.component.web.WebActivity_GeneratedInjector;
import id.selsaro.plus.ui.sheet.SheetCollectionCase_GeneratedInjector;
import id.selsaro.plus.ui.sheet.SheetInput_GeneratedInjector;

import jakarta.inject.Singleton;

public final class ThisApp_HiltComponents {
  /**
   * Serves only as a namespace for the nested modules and components; the private constructor
   * stops anyone creating an instance.
   */
  private ThisApp_HiltComponents() {}

  /**
   * FragmentC installs this module, which is what makes ViewWithFragmentC a child of the fragment
   * component. Without it, the ViewWithFragmentComponentBuilder that FragmentC hands out through
   * its entry point would have no binding, and the graph would fail to build.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so every FragmentC is created beneath an activity component and can
   * see that component's bindings.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed by ActivityC, so plain view components hang off the activity, while
   * ViewWithFragmentC hangs off a fragment.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, so each ViewModelC is created beneath
   * the retained component.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so activity components and view-model components share that
   * same parent.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, which links the retained component directly to the root.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so service components sit right under the root with no activity layer
   * between them.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extending ViewWithFragmentComponentBuilder is what lets ViewWithFragmentCBuilderModule bind
     * this Builder; each Builder interface below follows the same rule for its own Hilt builder
     * type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC that creates ViewWithFragmentC through its installed builder module and
   * hands that builder to the view component manager through its entry point. Each injector
   * interface it implements adds an inject method for one fragment or sheet, so a fragment type
   * not listed here gets no inject method from this component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      CollectionCaseFragment_GeneratedInjector, CommentFragment_GeneratedInjector,
      AccountFragment_GeneratedInjector, CommunityFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector, LibraryFragment_GeneratedInjector,
      BookmarkFragment_GeneratedInjector, CollectionFragment_GeneratedInjector,
      DownloadFragment_GeneratedInjector, HistoryFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector, ContentFragment_GeneratedInjector,
      PremiumFragment_GeneratedInjector, ReplyFragment_GeneratedInjector,
      SheetCollectionCase_GeneratedInjector, SheetInput_GeneratedInjector {
    /**
     * Bound as FragmentComponentBuilder inside ActivityC and reached through
     * FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound as ViewComponentBuilder inside ActivityC and reached through
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.BindsModule.class,
          CommentViewModel_HiltModules.BindsModule.class,
          ContentViewModel_HiltModules.BindsModule.class,
          DownloadViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          ProductViewModel_HiltModules.BindsModule.class,
          PurchaseViewModel_HiltModules.BindsModule.class,
          ReaderViewModel_HiltModules.BindsModule.class,
          ReplyViewModel_HiltModules.BindsModule.class,
          ReportViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SeriesViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelCBuilderModule binds this Builder as ViewModelComponentBuilder, the type the Hilt
    // view-model factory uses to create a ViewModelC for the view models it builds.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC that installs the builder modules for FragmentC and ViewC, and
   * exposes both builders through the FragmentComponentManager and ViewComponentManager entry
   * points. The long injector list, BaseActivity included, supplies one inject method per activity
   * type; an activity absent from it gets no inject method of its own here.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      BaseActivity_GeneratedInjector, AccountActivity_GeneratedInjector,
      UpdateAccountActivity_GeneratedInjector, CommentActivity_GeneratedInjector,
      CatalogueActivity_GeneratedInjector, FeaturedActivity_GeneratedInjector,
      LibraryActivity_GeneratedInjector, PopularActivity_GeneratedInjector,
      DownloadActivity_GeneratedInjector, DownloadOfflineActivity_GeneratedInjector,
      DownloadSelectionActivity_GeneratedInjector, LegalActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, NotificationActivity_GeneratedInjector,
      ProductActivity_GeneratedInjector, PurchaseActivity_GeneratedInjector,
      PurchaseListActivity_GeneratedInjector, ReaderActivity_GeneratedInjector,
      ReplyActivity_GeneratedInjector, ReportActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector, SeriesActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector, SignInActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector, UpdaterActivity_GeneratedInjector,
      UserListActivity_GeneratedInjector, WebActivity_GeneratedInjector {
    // Bound as ActivityComponentBuilder inside ActivityRetainedC, which passes it to the activity
    // component manager through ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the KeyModule of the same eighteen view models whose BindsModule is in ViewModelC, so
   * both lists change together when a view model is added or removed. It also installs the
   * lifecycle and saved-state modules and the builder modules for ActivityC and ViewModelC, which
   * makes it the common parent of both. Its ActivityComponentBuilderEntryPoint lets the activity
   * component manager obtain an ActivityC builder.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.KeyModule.class,
          CommentViewModel_HiltModules.KeyModule.class,
          ContentViewModel_HiltModules.KeyModule.class,
          DownloadViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          ProductViewModel_HiltModules.KeyModule.class,
          PurchaseViewModel_HiltModules.KeyModule.class,
          ReaderViewModel_HiltModules.KeyModule.class,
          ReplyViewModel_HiltModules.KeyModule.class,
          ReportViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SeriesViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          UserViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound as ActivityRetainedComponentBuilder in the module SingletonC installs; SingletonC
    // hands it out through the retained-builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules of its own. FcmService_GeneratedInjector is the only
   * service injector it implements, so any other service needs its own entry here to get an inject
   * method.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      FcmService_GeneratedInjector {
    /**
     * Bound as ServiceComponentBuilder inside SingletonC and handed out through
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApiModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          DownloadRequestWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, ThisApp_GeneratedInjector, BaseActivity.AppFactory {
  }
}
