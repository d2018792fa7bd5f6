package id.selsaro.plus.ui.component.main.home;

/**
 * The Hilt component implements this to inject the home fragment's members.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
