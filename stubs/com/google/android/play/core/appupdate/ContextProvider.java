// Stand-in for Play Core's context module provider (library role): hands out the context it was given.
package com.google.android.play.core.appupdate;

import inject.Provider;

import updates.UpdateContextFactory;

public final class ContextProvider implements Provider {
    public final UpdateContextFactory contextFactory;

    public ContextProvider(UpdateContextFactory contextFactory) {
        this.contextFactory = contextFactory;
    }

    @Override
    public Object createProvider() {
        return contextFactory.context;
    }
}
