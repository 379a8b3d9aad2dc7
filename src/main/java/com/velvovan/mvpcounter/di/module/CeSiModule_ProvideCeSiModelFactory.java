/*
 * Supplies CeSiContract.Model by taking a CeSiModel from modelProvider and passing it to
 * provideCeSiModel on the stored module. The static create method only wraps its arguments in a
 * new factory. The static provideCeSiModel can be called without a factory instance, and get goes
 * through that same static path.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.CeSiContract;
import com.velvovan.mvpcounter.mvp.model.CeSiModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CeSiModule_ProvideCeSiModelFactory
    implements Factory<CeSiContract.Model> {
  private final CeSiModule module;

  private final Provider<CeSiModel> modelProvider;

  public CeSiModule_ProvideCeSiModelFactory(
      CeSiModule module, Provider<CeSiModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CeSiContract.Model get() {
    return provideCeSiModel(module, modelProvider.get());
  }

  public static CeSiModule_ProvideCeSiModelFactory create(
      CeSiModule module, Provider<CeSiModel> modelProvider) {
    return new CeSiModule_ProvideCeSiModelFactory(module, modelProvider);
  }

  public static CeSiContract.Model provideCeSiModel(
      CeSiModule instance, CeSiModel model) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on to the caller.
    return
        Preconditions.checkNotNull(
            instance.provideCeSiModel(model),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
