package id.selsaro.plus;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ThisApp that owns the singleton component and injects the application in onCreate,
 * before subclass code runs.
 */
public abstract class Hilt_ThisApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  // The component is built lazily, on the first generatedComponent call.
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The component gets this application as its context, so bindings that ask for the
      // application context resolve to this instance.
      return DaggerThisApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ThisApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so a subclass's @Inject fields are already set when
    // its own onCreate code runs after its super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes injection run at most once per instance.
    if (!injected) {
      // The flag is set before injecting, so a call made again during injection does not inject a
      // second time.
      injected = true;
      ((ThisApp_GeneratedInjector) generatedComponent()).injectThisApp(UnsafeCasts.<ThisApp>unsafeCast(this));
    }
  }
}
