/*
 * Supplies CeSiContract.View by reading the view held by the stored CeSiModule. Its get method
 * delegates to the static provideCeSiView, which can also be called on its own.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.CeSiContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CeSiModule_ProvideCeSiViewFactory
    implements Factory<CeSiContract.View> {
  private final CeSiModule module;

  public CeSiModule_ProvideCeSiViewFactory(CeSiModule module) {
    this.module = module;
  }

  @Override
  public CeSiContract.View get() {
    return provideCeSiView(module);
  }

  public static CeSiModule_ProvideCeSiViewFactory create(CeSiModule module) {
    return new CeSiModule_ProvideCeSiViewFactory(module);
  }

  public static CeSiContract.View provideCeSiView(CeSiModule instance) {
    // Throws a NullPointerException if the module was built with a null view.
    return
        Preconditions.checkNotNull(
            instance.provideCeSiView(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
