package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import id.selsaro.plus.glide.ProgressAppGlideModule;
import id.selsaro.plus.glide.svg.SvgModule;
import java.util.Collections;
import java.util.Set;

/**
 * The index Glide looks up by name at start: the app module (ProgressAppGlideModule) and the
 * library modules the indexer names (SvgModule). Library modules register first, so the app
 * module's replacements win.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final ProgressAppGlideModule appGlideModule;

  /**
   * One ProgressAppGlideModule instance serves every callback, so applyOptions and
   * registerComponents act on the same object.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new ProgressAppGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    new SvgModule().registerComponents(context, glide, registry);
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // When this returns true, Glide also loads the modules declared in the manifest, besides the
    // ones named here.
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // No module is excluded, so SvgModule is always applied.
    return Collections.emptySet();
  }
}
