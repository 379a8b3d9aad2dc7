/*
 * Routes requests for TeamAssignContract.Model to TeamAssignModel, so dependents can declare only
 * the contract type.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.TeamAssignContract;
import com.velvovan.mvpcounter.mvp.model.TeamAssignModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TeamAssignModule {

    @Binds
    abstract TeamAssignContract.Model bindTeamAssignModel(TeamAssignModel model);
}
