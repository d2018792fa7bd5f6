package id.selsaro.plus.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.AppDatabase;

/**
 * Supplies AppDatabase from the application Context; each get calls the module again, so the
 * singleton scope is kept by the component.
 */
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> appContextProvider;

  private DatabaseModule_ProvideAppDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    // Every get reaches the module again; one database per app holds only if the component wraps
    // this factory.
    return provideAppDatabase(appContextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(
      Provider<Context> appContextProvider) {
    // The factory keeps the Context provider and asks it on each get.
    return new DatabaseModule_ProvideAppDatabaseFactory(appContextProvider);
  }

  public static AppDatabase provideAppDatabase(Context appContext) {
    // A null AppDatabase from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppDatabase(appContext));
  }
}
