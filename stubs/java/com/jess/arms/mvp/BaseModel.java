package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

/** Replacement for MVPArms' BaseModel (MVPArms is not served here): a model reads through the repository. */
public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
