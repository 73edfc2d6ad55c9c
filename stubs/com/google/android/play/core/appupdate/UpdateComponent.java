// Stand-in for Play Core's update component (library role): wires the context, the update service and the manager.
package com.google.android.play.core.appupdate;

import android.content.Context;

import app.ui.ComponentWrapper;

import inject.Provider;

import updates.UpdateContextFactory;

public final class UpdateComponent {
    public final Provider managerProvider;

    public UpdateComponent(UpdateContextFactory contextFactory) {
        ContextProvider context = new ContextProvider(contextFactory);
        PlayStoreService store = new PlayStoreService();
        Provider service = new ComponentWrapper(context, 0, (Provider) () -> store);
        AppUpdateManager manager = new AppUpdateManager((AppUpdateService) service.get(), (Context) context.get());
        managerProvider = () -> manager;
    }
}
