// Stand-in for Play Core's context module provider (library role): hands out the context it was given.
package com.google.android.play.core.appupdate;

import inject.Provider;

import updates.UpdateContextFactory;

public final class g_2 implements Provider {
    public final UpdateContextFactory b;

    public g_2(UpdateContextFactory b) {
        this.b = b;
    }

    @Override
    public Object createProvider() {
        return b.a;
    }
}
