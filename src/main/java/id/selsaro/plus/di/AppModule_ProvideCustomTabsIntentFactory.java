/*
 * Supplies a CustomTabsIntent, which AndroidX Browser uses to open web pages in a custom tab,
 * built by AppModule.INSTANCE from the application Context. get fetches the Context and builds a
 * new intent on every call.
 */
package id.selsaro.plus.di;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideCustomTabsIntentFactory implements Factory<CustomTabsIntent> {
  private final Provider<Context> appContextProvider;

  private AppModule_ProvideCustomTabsIntentFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CustomTabsIntent get() {
    // No instance is cached here, so repeated get calls ask the module again each time.
    return provideCustomTabsIntent(appContextProvider.get());
  }

  public static AppModule_ProvideCustomTabsIntentFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideCustomTabsIntentFactory(appContextProvider);
  }

  public static CustomTabsIntent provideCustomTabsIntent(Context appContext) {
    // The module's result must be non-null, or checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCustomTabsIntent(appContext));
  }
}
