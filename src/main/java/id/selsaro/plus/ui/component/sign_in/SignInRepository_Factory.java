/*
 * Builds SignInRepository instances for Dagger. create stores an ApiService provider, and each get
 * call takes an ApiService from it and passes it to newInstance.
 */
package id.selsaro.plus.ui.component.sign_in;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.remote.ApiService;

public final class SignInRepository_Factory implements Factory<SignInRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private SignInRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SignInRepository get() {
    // Constructs a new repository on every call, so any reuse depends on how this factory is
    // wrapped.
    return newInstance(apiServiceProvider.get());
  }

  public static SignInRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SignInRepository_Factory(apiServiceProvider);
  }

  public static SignInRepository newInstance(ApiService apiService) {
    return new SignInRepository(apiService);
  }
}
